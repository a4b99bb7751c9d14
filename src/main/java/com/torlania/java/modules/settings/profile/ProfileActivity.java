/*
 * Shows the signed-in user's profile: enrolled languages read from the local Realm store,
 * certificates for languages at progress 100, the user name and an avatar that can be changed in a
 * blurred bottom sheet. Certificate actions start in checkCertificateStatus, which asks the server
 * for the certificate status. Depending on the reason it returns, the screen either syncs
 * completed progress and opens CertificateActivity, or goes through handleCertificateStatus to
 * download the PDF, share the image or request a new certificate. The fields languageName,
 * downloadUrl and certificateBitmap carry data between these steps. Storage permission results
 * come back through onPermissionResult under request codes 504 (download) and 505 (share).
 */
package com.torlania.java.modules.settings.profile;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.certificate.CertificateMessageFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.torlania.java.models.certificate.ModelCertificateStatus;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.progresssync.RequestSyncProgress;
import com.torlania.java.models.progresssync.SyncToServer;
import com.torlania.java.models.signup.AvatarData;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import common.AppPreferences;
import common.MessageUtils;

import app.databinding.ProfileBinding;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

import eightbitlab.com.blurview.RenderScriptBlur;

import store.CourseStore;
import store.ErrorConsumer;
import store.SaveProgressTransaction;

import tasks.CertificateCreateCallback;
import tasks.CertificateDownloadTask;

import transform.ImageTransform;

import ui.AvatarAdapter;
import ui.UserManager;

import utils.StoragePermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapters and the avatar sheet get this activity as their listener, so their item callbacks
 * land here. Permission results come back through onPermissionResult.
 */
public class ProfileActivity extends BaseActivity
        implements CertificateAdapter.CertificateItemListener, CourseAdapter.CourseItemListener, BaseActivity.PermissionResultListener, AvatarAdapter.AvatarItemListener {

    /**
     * Set to true in onStart and to false in onStop. The certificate-status reply only acts while
     * it is true, so a reply that arrives while the screen is stopped just hides the progress
     * overlay. Because the field is static, every instance of this activity shares it.
     */
    public static boolean isStarted;

    /**
     * Assigned in initView. Nearly every other method reads it, so they assume initView has
     * already run.
     */
    public ProfileBinding binding;
    /**
     * languageName is set by handleCertificateStatus and is used in the certificate file name and
     * the share hashtag. downloadUrl is set by startCertificateDownload and checked by
     * downloadCertificate, including after a permission round trip.
     */
    public String languageName = "", downloadUrl = null;
    /**
     * Filled by the Glide listener in loadCertificateImage. shareCertificate writes it to disk as
     * a JPEG.
     */
    public Bitmap certificateBitmap;
    /**
     * Kept so that onDestroy can cancel a download that is still pending or running.
     */
    public AsyncTask<Void, Void, String> downloadTask;

    /**
     * Held as a field so the sync callbacks can reset its selection to -1 before they open the
     * certificate screen.
     */
    public CertificateAdapter certificateAdapter;

    public NotificationManager notificationManager;

    public int state = 2;

    @Override
    public final void initData() {

    }

    /**
     * Builds the whole screen in one pass: data binding, the download notification channel, the
     * course and certificate lists from Realm, the count labels, the user header and finally the
     * blur view.
     */
    @Override
    public final void initView() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_v2);

        binding.setClickHandler(this);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Download";
            String description = "All Downloading Tasks";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel id and the visible name are the same string, because the id comes from
            // name.toString().
            NotificationChannel channel = new NotificationChannel(name.toString(), name, importance);
            channel.setDescription(description);

            // getSystemService may return null, so the channel is created only when a manager
            // exists. Below API 26 no channel is made, because notification channels do not exist
            // there.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // The adapters receive these list objects while they are still empty. The lists are
        // cleared and filled below, and notifyDataSetChanged is then called on both adapters.
        List<ModelLanguage> enrolledItems = new ArrayList<>();
        List<ModelLanguage> certificateItems = new ArrayList<>();
        CourseAdapter courseAdapter = new CourseAdapter(this, enrolledItems, this);
        binding.rvCourses.setAdapter(courseAdapter);
        // Nested scrolling is turned off so the lists move with the outer scroll view instead of
        // scrolling on their own.
        binding.rvCourses.setNestedScrollingEnabled(false);

        certificateAdapter = new CertificateAdapter(this, certificateItems, this);
        binding.rvCertificates.setAdapter(certificateAdapter);
        binding.rvCertificates.setNestedScrollingEnabled(false);

        Realm.Q();
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // Both queries below run synchronously on the UI thread, which this flag allows.
        builder.allowQueriesOnUiThread(true);
        RealmConfiguration configuration = builder.build();

        enrolledItems.clear();
        List<ModelLanguage> languages;
        // try-with-resources closes each Realm instance. copyFromRealm returns unmanaged copies,
        // so the list items stay usable after the close.
        try (Realm realm = Realm.getInstance(configuration)) {
            // refresh moves this instance to the latest data before the query runs.
            realm.refresh();
            RealmQuery<ModelLanguage> query = realm.where(ModelLanguage.class);
            // Sorts by progress, highest first, and breaks ties by ascending languageId. For
            // example, (id 7, 100), (id 5, 40) and (id 2, 40) come out in the order 7, 2, 5.
            query.sort(new String[]{"progress", "languageId"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING});
            languages = realm.copyFromRealm(query.findAll());
        }
        enrolledItems.addAll(languages);

        certificateItems.clear();
        List<ModelLanguage> completedLanguages;
        try (Realm realm = Realm.getInstance(configuration)) {
            realm.refresh();
            RealmQuery<ModelLanguage> query = realm.where(ModelLanguage.class);
            // Only an exact progress of 100 counts. A language at 99 shows under courses but gets
            // no certificate row.
            query.equalTo("progress", 100);
            completedLanguages = realm.copyFromRealm(query.findAll());
        }
        certificateItems.addAll(completedLanguages);

        courseAdapter.notifyDataSetChanged();
        certificateAdapter.notifyDataSetChanged();

        // Each label fills its format string with a list size. For example, 5 enrolled and 2
        // completed languages give counts of 2 achieved and 5 total.
        binding.tvAchievedCertifications
                .setText(
                        String
                                .format(
                                        getString(R.string.achieved_certifications),
                                        certificateItems.size()));
        binding.tvTotalCertifications
                .setText(
                        String
                                .format(
                                        getString(R.string.total_certifications),
                                        enrolledItems.size()));
        // Posting defers the runnable to the UI thread until after initView returns. Once the
        // lists are filled, the profile starts at its top.
        binding.rvCourses.post(() -> binding.scrollView.scrollTo(0, 0));

        LoginData loginData = UserManager.getInstance().getLoginData();
        // Without a token the screen finishes. finish() does not return from this method, so the
        // blur setup below still runs.
        if (loginData != null && loginData.getToken() != null) {
            binding.tvUserName.setText(loginData.getName());

            // When no built-in avatar has been stored, the remote avatar URL is loaded if there is
            // one, with the robot drawable as placeholder and error image. Otherwise the stored
            // index chooses one of the three bundled drawables.
            if (!AppPreferences.getPreferences().contains("avatar.position")) {
                if (AppPreferences.getAvatarUrl() != null) {
                    Glide
                            .with(ProfileActivity.this)
                            .load(AppPreferences.getAvatarUrl())
                            .placeholder(R.drawable.ic_profile_robo)
                            .error(R.drawable.ic_profile_robo)
                            .into(binding.imgAvatar);
                }
            } else {
                int avatarPosition = AppPreferences.getAvatarPosition();
                // The indexes 0 to 2 match the three entries built in the avatar sheet. Any other
                // value leaves the image from the layout in place.
                switch (avatarPosition) {
                    case 0:
                        binding.imgAvatar.setImageResource(R.drawable.ic_profile_1);
                        break;
                    case 1:
                        binding.imgAvatar.setImageResource(R.drawable.ic_profile_2);
                        break;
                    case 2:
                        binding.imgAvatar.setImageResource(R.drawable.ic_profile_3);
                        break;
                }

            }
        } else {
            finish();
        }

        View decorView = getWindow().getDecorView();
        // The window's content view is the source the blur view draws from.
        ViewGroup layout = decorView.findViewById(android.R.id.content);

        // The blur view is attached to the window content and starts disabled. It is enabled
        // only while the avatar sheet is open.
        binding.blurView.setupWith(layout)
                .setFrameClearDrawable(decorView.getBackground())
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(5.0F);
        binding.blurView.setBlurEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, and then the clicked view is matched by identity.
        super.onClick(v);
        if (v == binding.imgEditAvatar) {
            View sheetView =
                    getLayoutInflater()
                            .inflate(
                                    R.layout.bs_change_avatar,
                                    null);
            if (sheetView != null) {
                final BottomSheetDialog sheetDialog =
                        new BottomSheetDialog(
                                this, R.style.StyleBottomSheetDialog);
                // Not cancelable, so the sheet closes only through the save or cross button. Both
                // go through dismissAvatarSheet, which hides and disables the blur view again.
                sheetDialog.setCancelable(false);
                sheetDialog.setContentView(sheetView);

                ImageView img_cross = sheetView.findViewById(R.id.img_cross);
                RecyclerView rvAvatar = sheetView.findViewById(R.id.rvAvatar);
                Button btn_save_changes = sheetView.findViewById(R.id.btn_save_changes);

                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
                // The avatars are laid out in a row with equal space around each one.
                layoutManager.setFlexDirection(FlexDirection.ROW);
                layoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
                rvAvatar.setLayoutManager(layoutManager);

                ArrayList<AvatarData> dataList = new ArrayList<>();
                // Builds three entries with ids "0", "1" and "2" and marks only the stored
                // position as selected. For example, a stored position of 1 selects just the
                // second avatar.
                for (int i = 0; i < 3; i++) {
                    AvatarData data = new AvatarData();
                    data.setAvatar("" + i);
                    data.setSelected(i == AppPreferences.getAvatarPosition());
                    dataList.add(data);
                }

                AvatarAdapter avatarAdapter = new AvatarAdapter(this, dataList, this);
                rvAvatar.setAdapter(avatarAdapter);

                // The save button only closes the sheet. This listener stores nothing itself.
                btn_save_changes.setOnClickListener(view -> dismissAvatarSheet(sheetDialog));

                img_cross.setOnClickListener(view -> dismissAvatarSheet(sheetDialog));

                // The blur is turned on just before the sheet appears, so it sits behind the sheet
                // while the sheet is open.
                binding.blurView.setBlurEnabled(true);
                binding.blurView.setVisibility(View.VISIBLE);

                sheetDialog.show();

            }
        } else if (v == binding.imgBack) {
            finish();
        }
    }

    /**
     * Hides and disables the blur first, then dismisses the dialog only if it is still showing, so
     * calling this twice is harmless.
     */
    public final void dismissAvatarSheet(BottomSheetDialog sheetDialog) {
        binding.blurView.setVisibility(View.GONE);
        binding.blurView.setBlurEnabled(false);
        if (sheetDialog.isShowing()) {
            sheetDialog.dismiss();
        }
    }

    @Override
    public void onPermissionResult(int requestCode, boolean status) {
        if (status) {
            // 504 comes from startCertificateDownload and 505 from loadCertificateImage. A grant
            // under any other code does nothing. A denial shows the same toast whatever the code.
            if (requestCode == 504) {
                downloadCertificate();
            } else if (requestCode == 505) {
                shareCertificate();
            }
        } else {
            Toast
                    .makeText(
                            ProfileActivity.this,
                            getString(R.string.storage_permission_needed),
                            Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a task that is pending or running is cancelled, with interruption. A finished task
        // is left alone.
        if (downloadTask != null
                && (downloadTask.getStatus() == AsyncTask.Status.RUNNING
                || downloadTask.getStatus() == AsyncTask.Status.PENDING)) {
            downloadTask.cancel(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStarted = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStarted = false;
    }

    /**
     * A null item shows the error and closes the screen. A user who is not logged in is sent to
     * SignUpActivity and the screen closes. Otherwise the quiz status is read from Realm and sent
     * to the server together with the user and language ids.
     */
    public final void checkCertificateStatus(ModelLanguage item, boolean shouldGenerateCertificateImage) {
        if (item != null) {
            if (UserManager.getInstance().isLoggedIn()) {

                showProgress();

                ModelQuiz quiz = null;
                Realm.Q();
                RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
                builder.allowQueriesOnUiThread(true);
                try (Realm realm = Realm.getInstance(builder.build())) {
                    realm.refresh();
                    RealmQuery<ModelQuiz> query = realm.where(ModelQuiz.class);
                    query.equalTo("languageId", item.getLanguageId());
                    ModelQuiz modelQuiz = query.findFirst();
                    if (modelQuiz != null) {
                        quiz = realm.copyFromRealm(modelQuiz);
                    }
                }

                PhApplication.instance
                        .getApiRepository()
                        .checkCertificateStatus(
                                UserManager.getInstance().getUserId(),
                                item.getLanguageId(),
                                quiz != null ? quiz.getQuizStatus() : 0)
                        .enqueue(
                                new Callback<ModelCertificateStatus>() {
                                    @Override
                                    public void onResponse(
                                            @NonNull Call<ModelCertificateStatus> call,
                                            @NonNull Response<ModelCertificateStatus> response) {
                                        // The progress overlay is hidden whether or not the
                                        // activity is still started.
                                        hideProgress();
                                        if (response.body() != null) {
                                            ModelCertificateStatus responseData = response.body();
                                            if (isStarted) {
                                                // Reasons are compared without regard to case. Four
                                                // of them try a progress sync first.
                                                // syncProgressToServer returns true only when it has
                                                // sent a request whose callbacks open the
                                                // certificate screen, so the screen is opened here
                                                // only when it returns false.
                                                if (responseData
                                                        .getReason()
                                                        .equalsIgnoreCase("course_not_completed")) {
                                                    if (!syncProgressToServer(item)) {
                                                        openCertificateScreen(item.getLanguageId());
                                                    }
                                                } else if (responseData
                                                        .getReason()
                                                        .equalsIgnoreCase("quiz_not_completed")) {
                                                    if (!syncProgressToServer(item)) {
                                                        openCertificateScreen(item.getLanguageId());
                                                    }
                                                } else if (responseData
                                                        .getReason()
                                                        .equalsIgnoreCase("certificate_already_created")) {
                                                    // An existing or purchased certificate goes to the
                                                    // static handler, which downloads, shares or creates
                                                    // it.
                                                    handleCertificateStatus(ProfileActivity.this, responseData, item, shouldGenerateCertificateImage);
                                                } else if (responseData
                                                        .getReason()
                                                        .equalsIgnoreCase("course_purchased")) {
                                                    handleCertificateStatus(ProfileActivity.this, responseData, item, shouldGenerateCertificateImage);
                                                } else if (responseData
                                                        .getReason()
                                                        .equalsIgnoreCase("certificate_not_created")) {
                                                    if (!syncProgressToServer(item)) {
                                                        openCertificateScreen(item.getLanguageId());
                                                    }
                                                } else if (responseData
                                                        .getReason()
                                                        .equalsIgnoreCase("user_not_pro")) {
                                                    if (!syncProgressToServer(item)) {
                                                        openCertificateScreen(item.getLanguageId());
                                                    }
                                                } else {
                                                    // Any reason not listed above shows the certificate
                                                    // message fragment in the container, passing false
                                                    // as its third argument.
                                                    addFragment(
                                                            R.id.container_certificate,
                                                            CertificateMessageFragment.newInstance(
                                                                    item.getLanguageId(),
                                                                    item.getName(),
                                                                    false));
                                                }
                                            }
                                        } else {
                                            // Retrofit gives a null body for a non-successful
                                            // response, so that case ends up here with the generic
                                            // error message.
                                            MessageUtils.showMessage(
                                                    ProfileActivity.this,
                                                    getString(R.string.msg_error),
                                                    false,
                                                    null);
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<ModelCertificateStatus> call, @NonNull Throwable t) {
                                        hideProgress();
                                        t.printStackTrace();
                                        MessageUtils.showMessage(
                                                ProfileActivity.this,
                                                getString(R.string.msg_error),
                                                false,
                                                null);
                                    }
                                });

            } else {
                Intent i = new Intent(this, SignUpActivity.class);
                // These extras tell the sign-up screen where the user came from and whether
                // skipping is allowed.
                i.putExtra("skip.status", false);
                i.putExtra("source", "Certificate");
                startActivity(i);
                finish();
            }
        } else {
            MessageUtils.showMessage(ProfileActivity.this, getString(R.string.msg_error), false, null);
            finish();
        }
    }

    /**
     * Static and given the activity explicitly. Only the first entry of the status data is used.
     * Null or empty data shows the error and closes the activity. An image link either downloads
     * the PDF or goes to loadCertificateImage, depending on shouldGenerateCertificateImage. An
     * empty image link sends a create-certificate request instead.
     */
    public static void handleCertificateStatus(ProfileActivity activity, ModelCertificateStatus responseData, ModelLanguage item, boolean shouldGenerateCertificateImage) {
        if (responseData.getData() != null && responseData.getData().size() > 0) {
            activity.languageName = item.getName();
            if (!TextUtils.isEmpty(responseData.getData().get(0).getCertImgLink())) {
                if (shouldGenerateCertificateImage) {
                    activity.startCertificateDownload(responseData.getData().get(0).getCertPDFLink());
                } else {
                    activity.loadCertificateImage(responseData.getData().get(0).getCertImgLink());
                }
            } else {
                // The create request uses the stored user name when it is not empty and otherwise
                // the login name.
                int languageId = item.getLanguageId();

                ModelCertificateRequest request = new ModelCertificateRequest();
                request.getData().setUserId(UserManager.getInstance().getLoginData().getUserid());
                request
                        .getData()
                        .setName(
                                !TextUtils.isEmpty(AppPreferences.getUserName())
                                        ? AppPreferences.getUserName()
                                        : UserManager.getInstance().getLoginData().getName());
                request.getData().setLanguageId(languageId);
                SimpleDateFormat simpleDateFormat =
                        new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                request.getData().setDate(simpleDateFormat.format(Calendar.getInstance().getTime()));

                // The overlay is shown before the request. The callback receives the activity and
                // the same flag.
                activity.showProgress();

                PhApplication.instance
                        .getApiRepository()
                        .createCertificate(request)
                        .enqueue(new CertificateCreateCallback(activity, shouldGenerateCertificateImage));
            }
        } else {
            MessageUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
            activity.finish();
        }
    }

    public final void startCertificateDownload(String link) {
        // The link is stored before the permission check, so downloadCertificate can still find it
        // after a 504 permission result.
        downloadUrl = link;

        if (StoragePermissions.isRequired()) {
            if (StoragePermissions.isGranted()) {
                downloadCertificate();
            } else {
                requestStoragePermission(this, 504);
            }
        } else {
            downloadCertificate();
        }
    }

    public final void downloadCertificate() {
        if (!TextUtils.isEmpty(downloadUrl)) {
            // The task gets the activity itself. Keeping the returned task lets onDestroy cancel
            // it.
            downloadTask =
                    new CertificateDownloadTask(
                            ProfileActivity.this)
                            .execute();
        } else {
            // With no download link, a white-on-gray-blue snackbar reports that the certificate
            // cannot be downloaded.
            String msg = getString(R.string.msg_cant_download_certificate);
            Snackbar snackBar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
            View view = snackBar.getView();
            TextView tv =
                    view.findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.WHITE);
            view.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
            snackBar.show();
        }
    }

    /**
     * An empty link does nothing at all, and no progress overlay is shown. Otherwise the image is
     * loaded as a bitmap, kept in certificateBitmap and then shared, first asking for storage
     * permission under code 505 when it is needed.
     */
    public final void loadCertificateImage(String link) {
        if (!TextUtils.isEmpty(link)) {
            showProgress();

            // set options
            RequestOptions options =
                    new RequestOptions()
                            .placeholder(R.drawable.ic_certificate_mockup)
                            .error(R.drawable.ic_certificate_mockup);

            Glide.with(ProfileActivity.this)
                    .asBitmap()
                    .load(link) // image url
                    .listener(
                            new RequestListener<Bitmap>() {
                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    certificateBitmap = resource;

                                    // shareCertificate
                                    if (StoragePermissions.isRequired()) {
                                        if (StoragePermissions.isGranted()) {
                                            shareCertificate();
                                        } else {
                                            requestStoragePermission(ProfileActivity.this, 505);
                                        }
                                    } else {
                                        shareCertificate();
                                    }

                                    hideProgress();
                                    // Returning false lets Glide still place the bitmap into
                                    // imgCertificate after this listener has run.
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // A failed load only hides the overlay. The error drawable is
                                    // shown and nothing is shared.
                                    hideProgress();
                                    return false;
                                }
                            })
                    .diskCacheStrategy(ImageTransform.CACHE_STRATEGY)
                    .apply(options) // image options
                    .into(binding.imgCertificate); // image view
        }
    }

    /**
     * Writes certificateBitmap to the .jpg path as a JPEG at quality 100, then offers it through a
     * send chooser. A missing bitmap or path, or a failed write, shows the cannot-share snackbar
     * and stops before any intent is built.
     */
    public final void shareCertificate() {
        String certificateFilePath = getCertificateFilePath(true); // should be image file
        try {
            if (certificateBitmap == null || certificateFilePath == null) {
                String msg = getString(R.string.msg_cant_share_certificate);
                Snackbar snackBar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
                View view = snackBar.getView();
                TextView tv =
                        view.findViewById(R.id.snackbar_text);
                tv.setTextColor(Color.WHITE);
                view.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
                snackBar.show();
                return;
            }
            FileOutputStream stream = new FileOutputStream(certificateFilePath);
            certificateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (Exception e) {
            String msg = getString(R.string.msg_cant_share_certificate);
            Snackbar snackBar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
            View view = snackBar.getView();
            TextView tv =
                    view.findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.WHITE);
            view.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
            snackBar.show();
            return;
        }

        try {
            // FileProvider turns the file into a content URI that the receiving app can read. Any
            // exception here, including a file outside the provider's configured paths, says the
            // certificate can't be shared.
            Uri fileUri = getFileUri(new File(certificateFilePath));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);

            // The fixed tags come first, then "#" and the language name when there is one. For
            // example, a language named Java adds "#Java" at the end.
            StringBuilder message = new StringBuilder("#ProgrammingHub #Certificate ");
            if (!TextUtils.isEmpty(languageName)) {
                message.append("#").append(languageName);
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, message.toString());

            startActivity(Intent.createChooser(shareIntent, "Share Certificate"));
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.showMessage(this, getString(R.string.msg_cant_share_certificate), false, null);
        }
    }

    /**
     * Builds the path in the app-specific external files directory, inside a folder named after
     * the app name with its spaces removed. Missing folders are created. The file name is the
     * login name, "_", languageName and then .jpg or .pdf. For example, the user User and the
     * language Java give User_Java.jpg. Any exception returns null, which shareCertificate treats
     * as not shareable.
     */
    @Nullable
    public final String getCertificateFilePath(boolean shouldSaveWithImageExtension) {
        try {
            final File direct = new File(getExternalFilesDir(null) + File.separator
                    + getString(R.string.app_name).replace(" ", ""));

            if (!direct.exists()) {
                direct.mkdirs();
            }

            return new File(direct.getAbsolutePath() + File.separator + UserManager.getInstance().getLoginData().getName() + "_" + languageName + (shouldSaveWithImageExtension ? ".jpg" : ".pdf"))
                    .getAbsoluteFile()
                    .getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void openCertificateScreen(int languageId) {
        Intent intent = new Intent(this, CertificateActivity.class);
        intent.putExtra("languageId", languageId);
        // The second extra tells CertificateActivity that it was opened to show a certificate.
        intent.putExtra("isFromShowCertificate", true);
        startActivity(intent);
    }

    public final void showProgress() {
        // The overlay covers the screen while a network or image request is running. Each path
        // that shows it also hides it in its callbacks.
        binding.layoutProgress.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        binding.layoutProgress.setVisibility(View.GONE);
    }

    /**
     * Marks the language as completed, locally and on the server, before its certificate screen is
     * opened. It returns false and does nothing when the user id is empty, no network is connected
     * or the item is null. Otherwise it stores the last subtopic of the last course as the current
     * progress, sends a sync request and returns true. Its callbacks then open the certificate
     * screen.
     */
    public final boolean syncProgressToServer(ModelLanguage item) {
        String userId = UserManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            boolean isConnected = false;
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            if (cm != null) {
                Network[] networks = cm.getAllNetworks();
                // Any single connected network is enough, and the loop stops at the first one
                // found.
                for (Network network : networks) {
                    NetworkInfo nInfo = cm.getNetworkInfo(network);
                    if (nInfo != null && nInfo.isConnected()) {
                        isConnected = true;
                        break;
                    }
                }
            }

            if (isConnected && item != null) {
                Realm.Q();
                CourseStore courseStore = new CourseStore();
                Realm.Q();
                RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
                builder.allowQueriesOnUiThread(true);
                RealmConfiguration configuration = builder.build();
                RealmResults<ModelCourse> courses = courseStore.getCourses(item.getLanguageId());
                // The last course returned by getCourses and its last subtopic are treated as the
                // end of the language.
                ModelCourse modelCourse = courses.get(courses.size() - 1);
                ModelProgress progressItem = new ModelProgress();
                if (modelCourse != null) {
                    RealmList<ModelSubtopic> modelSubtopics = modelCourse.getModelSubtopics();
                    if (modelSubtopics != null) {
                        ModelSubtopic subtopic = modelSubtopics.get(modelSubtopics.size() - 1);
                        if (subtopic != null) {
                            progressItem.setLanguageId(item.getLanguageId());
                            progressItem.setCourseUri(modelCourse.getUriKey());
                            progressItem.setSubtopicUri(subtopic.getUriKey());

                            try (Realm realm = Realm.getInstance(configuration)) {
                                // The progress is saved asynchronously, so the server request
                                // below does not wait for it.
                                realm.executeTransactionAsync(
                                        new SaveProgressTransaction(progressItem),
                                        () -> Log.d("Store", "Progress stored"),
                                        new ErrorConsumer(null));
                            }
                        }
                    }
                }

                // update on server
                RequestSyncProgress requestSyncProgress = new RequestSyncProgress();
                requestSyncProgress.setUserId(userId);
                ArrayList<LanguageItem> languages = new ArrayList<>();
                // The language entry is added only when a course key was set above. Otherwise the
                // request is sent with an empty language list.
                if (!TextUtils.isEmpty(progressItem.getCourseUri())) {
                    int currentCourseSequence = courseStore.getCourseSequence(progressItem.getCourseUri());
                    int currentSubtopicSequence = courseStore.getSubtopicSequence(progressItem.getSubtopicUri());

                    LanguageItem languageItem = new LanguageItem();
                    languageItem.setLanguageId(item.getLanguageId());
                    languageItem.setCurrentCourseSequence(currentCourseSequence);
                    languageItem.setCurrentCourseUri(progressItem.getCourseUri());
                    languageItem.setCurrentSubtopicSequence(currentSubtopicSequence);
                    languageItem.setCurrentSubtopicUri(progressItem.getSubtopicUri());
                    // Both flags are set to 1 so the server sees the language as pursued and
                    // completed. wasPro follows the current pro preference.
                    languageItem.setLanguagePursuing(1);
                    languageItem.setCourseCompleted(1);
                    languageItem.setWasPro(AppPreferences.isPro() ? 1 : 0);
                    languages.add(languageItem);
                }
                requestSyncProgress.setLanguage(languages);
                // The sequence lookups above use this store's Realm, so it is closed only after
                // they have run.
                courseStore.realm.close();

                PhApplication.instance
                        .getApiRepository()
                        .syncToServer(requestSyncProgress)
                        .enqueue(
                                new Callback<SyncToServer>() {
                                    @Override
                                    public void onResponse(
                                            @NonNull Call<SyncToServer> call,
                                            @NonNull Response<SyncToServer> response) {
                                        // Only an HTTP 200 reaches the certificate screen. Any
                                        // other code opens nothing and leaves the selection
                                        // unchanged.
                                        if (response.code() == HttpURLConnection.HTTP_OK) {
                                            SyncToServer responseServer = response.body();
                                            if (responseServer != null) {
                                                if (responseServer.getMessage() != null
                                                        && responseServer.getMessage().equals("SUCCESS")) {
                                                    // The server's update time is stored only when the
                                                    // message is exactly "SUCCESS".
                                                    AppPreferences.setUpdatedTime(responseServer.getData().getUpdated_time());
                                                }

                                            }

                                            if (certificateAdapter != null) {
                                                certificateAdapter.setSelectedPosition(-1);
                                            }
                                            openCertificateScreen(item.getLanguageId());
                                        }
                                    }

                                    @Override
                                    public void onFailure(
                                            @NonNull Call<SyncToServer> call, @NonNull Throwable t) {
                                        // A failed request still resets the selection and opens
                                        // the certificate screen.
                                        if (certificateAdapter != null) {
                                            certificateAdapter.setSelectedPosition(-1);
                                        }
                                        openCertificateScreen(item.getLanguageId());
                                    }
                                });
                return true;
            }
        }

        return false;
    }

    public final Uri getFileUri(File file) {
        // FileProvider returns a content URI for the file. The authority string has to match a
        // provider declared for the app, and the file has to lie inside that provider's configured
        // paths, or the call throws.
        return FileProvider.getUriForFile(
                this,
                "react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.fileprovider",
                file);
    }

    /**
     * Finds every activity that can handle the intent and grants each one's package read and write
     * access to the URI.
     */
    public final void grantUriPermissionToApps(Intent intent, Uri fileUri) {
        List<ResolveInfo> resInfoList =
                getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resInfoList != null) {
            for (ResolveInfo resInfo : resInfoList) {
                String packageName = resInfo.activityInfo.packageName;
                grantUriPermission(
                        packageName,
                        fileUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

}
