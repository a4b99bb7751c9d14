/*
 * Drives the certificate screen in Robolectric against the `backend` field inherited from
 * `AppTest`. It checks that the download fragment fetches and shows the certificate, refuses
 * download and share when there is no certificate or the request fails, and offers a retry action
 * when started offline. Each test opens the activity through `open`, which runs the full
 * lifecycle, and then polls with `waitUntil`, because the image, the PDF and the notification
 * arrive after the click or the start returns. The `@Before` hook stores Java progress as a pro
 * learner before every test. A test that needs another state stores it again, as
 * `learnerWhoIsNotProGetsNoCertificate` does.
 */
package com.torlania.java.modules.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.snackbarText;
import static testing.AppTesting.waitUntil;

import android.app.Activity;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlania.java.PhApplication;
import com.torlania.java.modules.course.FullCourseCompletionActivity;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.certificate.CertificateDownloadFragment;
import common.AppPreferences;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import testing.AppTest;

@RunWith(RobolectricTestRunner.class)
public class CertificateActivityTest extends AppTest {

    /** The certificate screen as the profile opens it. */
    private static CertificateActivity open(boolean isFromShowCertificate) {
        // `languageId` 2 is the language the screen names "Java", as the first test asserts.
        // `isFromShowCertificate` reaches the fragment and decides whether Continue also starts
        // the completion screen, as `continueReturnsTheLanguage` shows for both values.
        Intent intent = new Intent().putExtra("languageId", 2).putExtra("isFromShowCertificate", isFromShowCertificate);
        // `setup()` runs create, start, resume and makes the activity visible, so the fragment is
        // already attached when callers look it up.
        return Robolectric.buildActivity(CertificateActivity.class, intent).setup().get();
    }

    private static CertificateDownloadFragment fragment(CertificateActivity activity) {
        // The fragment is looked up in `R.id.container`; if anything else is hosted there, the
        // cast throws `ClassCastException`.
        return (CertificateDownloadFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the screen and waits until the certificate image has arrived. */
    private static CertificateDownloadFragment shown() throws InterruptedException {
        CertificateDownloadFragment fragment = fragment(open(true));
        // `certificateBitmap` is set only after the certificate request completes, so polling it
        // is how the helper knows the image is ready.
        waitUntil(() -> fragment.certificateBitmap != null);
        return fragment;
    }

    @Test
    public void screenCreatesAndShowsTheCertificate() throws Exception {
        CertificateActivity activity = open(true);
        assertEquals("Java", activity.currentLanguage.getName());
        CertificateDownloadFragment fragment = fragment(activity);
        waitUntil(() -> fragment.certificateBitmap != null);

        assertEquals("Java", fragment.title);
        assertTrue(fragment.isFromShowCertificate);
        // The backend keys certificates as `userId:languageId`, so "u1:2" is the signed-in user's
        // Java certificate, and the fragment must keep its PDF link for the download button.
        assertEquals(backend.certificates.get("u1:2").get("certPDFLink").getAsString(), fragment.pdfUrl);
        assertEquals(View.VISIBLE, fragment.binding.layoutContent.getVisibility());
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());
    }

    @Before
    public void javaCompletedAsAProLearner() {
        // Runs before every test; a test wanting other progress calls `storeProgress` again in its
        // own body, after this hook.
        storeProgress(2, true);
    }

    @Test
    public void learnerWhoIsNotProGetsNoCertificate() throws Exception {
        storeProgress(2, false);
        CertificateDownloadFragment fragment = fragment(open(true));
        // No certificate means the bitmap never arrives, so this waits for the progress bar to
        // hide instead.
        waitUntil(() -> fragment.binding.progressBar.getVisibility() == View.GONE);

        assertNull(fragment.pdfUrl);
        // A non-pro learner gets no certificate created on the backend at all.
        assertTrue(backend.certificates.isEmpty());
        fragment.binding.btnDownload.performClick();
        // With `pdfUrl` null, the download click can only show the cannot-download snackbar.
        assertEquals(fragment.getString(R.string.msg_cant_download_certificate), snackbarText(fragment.activity));
    }

    @Test
    public void offlineRetryAndFailureMessages() throws Exception {
        ConnectivityManager connectivity = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is saved so it can be restored once the offline part is done.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CertificateActivity offline = open(false);
        // Started offline, the screen shows the no-internet snackbar at once and sends nothing to
        // the backend.
        assertEquals(offline.getString(R.string.err_no_internet), snackbarText(offline));
        assertTrue(backend.certificates.isEmpty());
        // The snackbar action retries, and the image then arrives even though the network is still
        // reported absent at this point.
        offline.findViewById(R.id.snackbar_action).performClick();
        waitUntil(() -> fragment(offline).certificateBitmap != null);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the backend closed, the request fails. That exercises the generic error snackbar
        // and the messages of both buttons when no certificate is held.
        backend.close();
        CertificateActivity failed = open(false);
        waitUntil(() -> fragment(failed).binding.progressBar.getVisibility() == View.GONE);
        assertEquals(failed.getString(R.string.msg_error), snackbarText(failed));
        fragment(failed).binding.btnDownload.performClick();
        assertEquals(failed.getString(R.string.msg_cant_download_certificate), snackbarText(failed));
        fragment(failed).binding.ivShare.performClick();
        assertEquals(failed.getString(R.string.msg_cant_share_certificate), snackbarText(failed));

        // Left before the request fails: the failure ends the loading of the gone screen alone.
        CertificateDownloadFragment leftFragment;
        // A loopback socket with a backlog of 1 that is never accepted: the connection is queued
        // but no response ever comes, so the request stays pending. Closing the socket at the end
        // of the block then makes that request fail, after the activity has already been
        // destroyed.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // `commit()` writes synchronously, so the base URL is stored before the next
            // repository reads it.
            AppPreferences.getPreferences().edit().putString("api.base_url",
                    "http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort() + "/").commit();
            // Clearing the repository lets the next request use the changed base URL instead of a
            // cached client pointing at the old backend.
            PhApplication.instance.apiRepository = null;
            ActivityController<CertificateActivity> left = Robolectric.buildActivity(CertificateActivity.class,
                    new Intent().putExtra("languageId", 2)).setup();
            leftFragment = fragment(left.get());
            // The activity is torn down while the request is still waiting on the silent socket.
            left.pause().stop().destroy();
        }
        waitUntil(() -> leftFragment.binding.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void downloadSavesThePdfAndNotifies() throws Exception {
        CertificateDownloadFragment fragment = shown();
        fragment.binding.btnDownload.performClick();
        // The notification is the signal that the download finished, so the file is read only
        // after one is posted.
        waitUntil(() -> !shadowOf(fragment.notificationManager).getAllNotifications().isEmpty());

        // `false` selects the PDF file path; the share test passes `true` for the image file.
        File pdf = new File(fragment.getCertificateFilePath(false));
        // Every PDF file begins with the "%PDF" header, so this checks that real PDF bytes were
        // saved.
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
        Notification notification = shadowOf(fragment.notificationManager).getAllNotifications().get(0);
        assertEquals("Download", notification.getChannelId());
        // Tapping the notification opens the same file URI the fragment builds for the saved PDF.
        assertEquals(fragment.getFileUri(pdf), shadowOf(notification.contentIntent).getSavedIntent().getData());
    }

    /**
     * Registers an activity under the given package in the shadow package manager that accepts
     * `ACTION_SEND` for images, so intent resolution finds that package as an installed share
     * target.
     */
    private static void installShareApp(Activity activity, String packageName) {
        ComponentName component = new ComponentName(packageName, packageName + ".Share");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void shareGoesToTheAppFoundOrItsWebPage() throws Exception {
        CertificateDownloadFragment fragment = shown();
        Activity activity = fragment.activity;
        installShareApp(activity, "com.example.gallery");

        // Only the gallery package is installed, so this button finds no app of its own and falls
        // back to viewing its web feed page.
        fragment.binding.btnShareOnLinkedIn.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.linkedin.com/feed", web.getDataString());

        // Once a package with this name can receive images, the share is aimed at it directly
        // inside a chooser, carrying the hashtags and the image stream.
        installShareApp(activity, "com.twitter.android");
        fragment.binding.ivTwitter.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.twitter.android", share.getPackage());
        assertEquals("#CodeLearner #Certificate #Java", share.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Sharing first writes the certificate image to disk; `true` selects that image path.
        assertTrue(new File(fragment.getCertificateFilePath(true)).length() > 0);

        fragment.binding.ivShare.performClick();
        Intent generic = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, generic.getAction());
        // The generic share button leaves the package unset, so the chooser lists every app that
        // can receive images.
        assertNull(((Intent) generic.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());

        fragment.binding.ivFb.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // Each of the four share clicks above logs one event under the "Analytics" tag, so exactly
        // 4 matching entries are expected.
        assertEquals(4, ShadowLog.getLogsForTag("Analytics").stream()
                .filter(log -> log.msg.startsWith("reactDevFlavorCertificateShare")).count());
    }

    @Test
    public void continueReturnsTheLanguage() throws Exception {
        CertificateDownloadFragment fragment = shown();
        CertificateActivity activity = (CertificateActivity) fragment.activity;
        fragment.binding.btnContinue.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the language back to the caller that opened the screen.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("languageId", 0));
        assertTrue(activity.isFinishing());
        Intent completion = shadowOf(activity).getNextStartedActivity();
        // Opened with `isFromShowCertificate` true, Continue also starts the full-course
        // completion screen.
        assertEquals(FullCourseCompletionActivity.class.getName(), completion.getComponent().getClassName());
        // The completion screen is built from that started intent to check the text it shows for
        // the language.
        ViewGroup content = Robolectric.buildActivity(FullCourseCompletionActivity.class, completion).setup().get()
                .findViewById(android.R.id.content);
        assertEquals("You have completed every Java course!", ((TextView) content.getChildAt(0)).getText().toString());

        // Opened with `false`, Continue only finishes the activity and starts nothing.
        CertificateActivity notShown = open(false);
        fragment(notShown).binding.btnContinue.performClick();
        assertTrue(notShown.isFinishing());
        assertFalse(shadowOf(notShown).getNextStartedActivity() != null);
    }
}
