/*
 * Tests the profile screen in Robolectric: its course and certificate lists, the avatar picker
 * sheet, and what a certificate row or its download icon does. Depending on the state, a row syncs
 * progress and opens the certificate screen, downloads or shares a created certificate, or shows
 * the reason or error the status call gives. Rows come from `certificateRow`, which forces a
 * layout because a `RecyclerView` creates no children until it is measured and laid out. Network
 * results arrive later, so tests poll with `waitUntil`, and `waitForStart` polls for the next
 * started intent. The static `handleCertificateStatus` and the permission callback are also called
 * directly, to reach branches a tap does not reach.
 */
package com.torlania.java.modules.settings.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.snackbarText;
import static testing.AppTesting.waitUntil;

import android.app.Notification;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.certificate.ModelCertificateStatus;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.signup.SignUpActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.certificate.CertificateMessageFragment;
import common.AppPreferences;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import testing.AppTest;
import ui.UserManager;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest extends AppTest {

    private static ProfileActivity open() {
        // Starts the profile through its full lifecycle with no extras.
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    private static List<String> names(RecyclerView list) {
        // Both list adapters expose their `ModelLanguage` items; any other adapter type fails the
        // cast.
        List<ModelLanguage> items = list.getAdapter() instanceof CourseAdapter
                ? ((CourseAdapter) list.getAdapter()).items : ((CertificateAdapter) list.getAdapter()).items;
        return items.stream().map(ModelLanguage::getName).collect(Collectors.toList());
    }

    /** The certificate row of the language at position, laid out as the user sees it. */
    private static View certificateRow(ProfileActivity activity, int position) {
        RecyclerView list = activity.binding.rvCertificates;
        // Unspecified measure specs followed by a 1000 by 2000 layout create the row views.
        // `getChildAt(position)` matches the adapter position only while every row fits in that
        // area.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    @Test
    public void profileShowsUserLanguagesAndCertificates() {
        ProfileActivity activity = open();

        assertEquals("Ada", activity.binding.tvUserName.getText().toString());
        // By progress, highest first, then by languageId.
        assertEquals(List.of("Java", "JavaScript", "Python"), names(activity.binding.rvCourses));
        // Only two of the three enrolled languages have a certificate row, which matches the
        // achieved count below.
        assertEquals(List.of("Java", "JavaScript"), names(activity.binding.rvCertificates));
        assertEquals("Certificates achieved: 2", activity.binding.tvAchievedCertifications.getText().toString());
        assertEquals("Courses enrolled: 3", activity.binding.tvTotalCertifications.getText().toString());

        activity.binding.imgBack.performClick();
        // The back button finishes the profile.
        assertTrue(activity.isFinishing());

        UserManager.getInstance().setLoginData(null);
        // With no login data, the profile finishes as soon as it is opened.
        assertTrue(open().isFinishing());
    }

    @Test
    public void avatarSheetChoosesAndShowsAnAvatar() {
        // The stored avatar position is zero-based, so position 1 shows the second drawable,
        // `ic_profile_2`.
        AppPreferences.getPreferences().edit().putInt("avatar.position", 1).commit();
        ProfileActivity activity = open();
        assertEquals(R.drawable.ic_profile_2, shadowOf(activity.binding.imgAvatar.getDrawable()).getCreatedFromResId());

        activity.binding.imgEditAvatar.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The blur view covers the profile while the avatar sheet is open.
        assertEquals(View.VISIBLE, activity.binding.blurView.getVisibility());
        RecyclerView avatars = sheet.findViewById(R.id.rvAvatar);
        // The avatar list also needs a layout before it has child views to click.
        avatars.measure(0, 0);
        avatars.layout(0, 0, 1000, 1000);
        assertEquals(3, avatars.getChildCount());
        ui.AvatarAdapter adapter = (ui.AvatarAdapter) avatars.getAdapter();
        assertTrue(adapter.items.get(1).isSelected());

        // Clicking the third avatar stores position 2, moves the selection, and updates the
        // profile image before anything is saved.
        avatars.getChildAt(2).performClick();
        assertEquals(2, AppPreferences.getAvatarPosition());
        assertTrue(adapter.items.get(2).isSelected() && !adapter.items.get(1).isSelected());
        assertEquals(R.drawable.ic_profile_3, shadowOf(activity.binding.imgAvatar.getDrawable()).getCreatedFromResId());

        // Saving closes the sheet and hides the blur view again.
        sheet.findViewById(R.id.btn_save_changes).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(View.GONE, activity.binding.blurView.getVisibility());
    }

    @Test
    public void certificateRowSyncsProgressThenOpensTheCertificateScreen() throws Exception {
        ProfileActivity activity = open();

        // Row 0 is Java. The adapter marks it as selected while the sync is in flight.
        certificateRow(activity, 0).performClick();
        assertEquals(0, activity.certificateAdapter.selectedPosition);
        Intent started = waitForStart(activity);

        assertEquals(CertificateActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("languageId", 0));
        assertTrue(started.getBooleanExtra("isFromShowCertificate", false));
        // After the certificate screen is started, the selection is cleared back to -1.
        assertEquals(-1, activity.certificateAdapter.selectedPosition);
        JsonObject synced = backend.progress.get("u1:2");
        // The sync sends the stored course URI and subtopic sequence, and records when it happened
        // in preferences.
        assertEquals("java/functions", synced.get("currentCourseUri").getAsString());
        assertEquals(2, synced.get("currentSubtopicSequence").getAsInt());
        assertNotNull(AppPreferences.getPreferences().getString("progress.updatedTime", null));
        try (Realm realm = Realm.getInstance(new RealmConfiguration.Builder().build())) {
            assertEquals("java/functions/practice",
                    realm.where(ModelProgress.class).equalTo("languageId", 2).findFirst().getSubtopicUri());
        }
    }

    private static Intent waitForStart(ProfileActivity activity) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it polled. `getNextStartedActivity`
        // removes the intent from the queue, so a second call would not return it.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** A certificate created for a pro learner who completed the course. */
    private void createOnBackend(String userId, int languageId) throws Exception {
        // Stores completed pro progress for the language before asking the backend to create the
        // certificate.
        storeProgress(languageId, true);
        backend.create(JsonParser.parseString("{\"data\":{\"userId\":\"" + userId + "\",\"name\":\"Ada\",\"languageId\":"
                + languageId + ",\"date\":\"01/02/2026\"}}").getAsJsonObject());
    }

    @Test
    public void createdCertificateIsDownloadedWithANotification() throws Exception {
        createOnBackend("u1", 2);
        ProfileActivity activity = open();

        // The row's download icon fetches the PDF and posts a notification when it is done.
        certificateRow(activity, 0).findViewById(R.id.ivDownload).performClick();
        waitUntil(() -> !shadowOf(activity.notificationManager).getAllNotifications().isEmpty());

        File pdf = new File(activity.getCertificateFilePath(false));
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
        Notification notification = shadowOf(activity.notificationManager).getAllNotifications().get(0);
        assertEquals("Download", notification.getChannelId());
        // Tapping the notification views the saved PDF through the URI the activity builds for it.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(activity.getFileUri(pdf), open.getData());
    }

    @Test
    public void createdCertificateImageIsShared() throws Exception {
        createOnBackend("u1", 2);
        ProfileActivity activity = open();

        // Once a certificate exists, tapping the row shares its image instead of opening the
        // certificate screen.
        certificateRow(activity, 0).performClick();
        Intent chooser = waitForStart(activity);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("#ProgrammingHub #Certificate #Java", share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(new File(activity.getCertificateFilePath(true)).length() > 0);
        // The progress overlay is hidden again once the share chooser starts.
        assertEquals(View.GONE, activity.binding.layoutProgress.getVisibility());
    }

    @Test
    public void statusReasonsAndErrorsEachTakeTheirBranch() throws Exception {
        // A user without an id gets a reason the screen only explains.
        UserManager.getInstance().setLoginData(new LoginData("Ada", "", "t1"));
        ProfileActivity activity = open();
        // Row 1 is JavaScript; the reason is explained in a message fragment in
        // `container_certificate`, which carries the language name.
        certificateRow(activity, 1).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_certificate) != null);
        CertificateMessageFragment message = (CertificateMessageFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.container_certificate);
        assertEquals("JavaScript", message.languageName);

        // Offline, no sync is sent and the certificate screen opens at once.
        UserManager.getInstance().setLoginData(new LoginData("Ada", "u1", "t1"));
        ProfileActivity offline = open();
        // Both the active network and the network list are cleared, so any connectivity check sees
        // no connection.
        shadowOf(offline.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(offline.getSystemService(android.net.ConnectivityManager.class)).clearAllNetworks();
        certificateRow(offline, 0).performClick();
        assertEquals(CertificateActivity.class.getName(), waitForStart(offline).getComponent().getClassName());
        // Offline, no progress reaches the backend.
        assertTrue(backend.progress.isEmpty());

        // No body, then no backend at all: the error message.
        AppPreferences.getPreferences().edit().putString("api.base_url", backend.baseUrl() + "missing/").commit();
        // Cleared so the next request uses the changed base URL.
        PhApplication.instance.apiRepository = null;
        ProfileActivity noBody = open();
        certificateRow(noBody, 0).performClick();
        waitUntil(() -> noBody.binding.layoutProgress.getVisibility() == View.GONE);
        assertEquals(noBody.getString(R.string.msg_error), snackbarText(noBody));
        backend.close();
        ProfileActivity failed = open();
        certificateRow(failed, 0).performClick();
        waitUntil(() -> failed.binding.layoutProgress.getVisibility() == View.GONE);
        assertEquals(failed.getString(R.string.msg_error), snackbarText(failed));

        // Signed out meanwhile: sign-up opens and the profile closes.
        ProfileActivity signedOut = open();
        // The login is cleared after the profile opened but before the tap, so the row tap finds
        // no user.
        UserManager.getInstance().setLoginData(null);
        certificateRow(signedOut, 0).performClick();
        Intent signUp = shadowOf(signedOut).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("Certificate", signUp.getStringExtra("source"));
        assertTrue(signedOut.isFinishing());
    }

    @Test
    public void certificateStatusDataAndPermissionResultsEachTakeTheirBranch() throws Exception {
        ProfileActivity activity = open();
        // Item 0 of the certificate list is Java.
        ModelLanguage java = activity.certificateAdapter.items.get(0);

        // Downloaded without an image link, the certificate is created and its PDF downloaded.
        createOnBackend("u1", 2);
        // The real PDF link is reused while the image link is left empty, so both branches must
        // create the certificate before they can use it.
        String pdfLink = backend.certificates.get("u1:2").get("certPDFLink").getAsString();
        ModelCertificateStatus pdfOnly = new Gson().fromJson(
                "{\"reason\":\"course_purchased\",\"data\":[{\"certImgLink\":\"\",\"certPDFLink\":\"" + pdfLink + "\"}]}",
                ModelCertificateStatus.class);
        // `true` takes the download branch; the test waits until the PDF file has content.
        ProfileActivity.handleCertificateStatus(activity, pdfOnly, java, true);
        waitUntil(() -> new File(activity.getCertificateFilePath(false)).length() > 0);
        // Shared without an image link, the certificate is created and its image shared.
        ProfileActivity.handleCertificateStatus(activity, pdfOnly, java, false);
        assertEquals(Intent.ACTION_CHOOSER, waitForStart(activity).getAction());

        // Without any data: the error, and the profile closes.
        ProfileActivity.handleCertificateStatus(activity,
                new Gson().fromJson("{\"reason\":\"course_purchased\",\"data\":[]}", ModelCertificateStatus.class), java, true);
        assertEquals(activity.getString(R.string.msg_error), snackbarText(activity));
        assertTrue(activity.isFinishing());

        // Permission granted for the download (504) without a link, for the share (505) without an
        // image, and refused.
        ProfileActivity permissions = open();
        permissions.requestStoragePermission(permissions, 504);
        // 0 is `PackageManager.PERMISSION_GRANTED`. This fresh screen holds no certificate link,
        // so the download branch can only report that it cannot download.
        permissions.onRequestPermissionsResult(504, new String[]{"w"}, new int[]{0});
        assertEquals(permissions.getString(R.string.msg_cant_download_certificate), snackbarText(permissions));
        ProfileActivity share = open();
        share.requestStoragePermission(share, 505);
        // Granted for the share branch with no image held, so it can only report that it cannot
        // share.
        share.onRequestPermissionsResult(505, new String[]{"w"}, new int[]{0});
        assertEquals(share.getString(R.string.msg_cant_share_certificate), snackbarText(share));
        // -1 is `PackageManager.PERMISSION_DENIED`, which shows the storage-permission toast
        // instead of a snackbar.
        share.onRequestPermissionsResult(505, new String[]{"w"}, new int[]{-1});
        assertEquals(share.getString(R.string.storage_permission_needed), ShadowToast.getTextOfLatestToast());
    }
}
