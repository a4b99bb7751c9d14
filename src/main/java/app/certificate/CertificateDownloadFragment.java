/*
 * Shows a course certificate image, lets the user download its PDF and shares the image to social
 * apps or a system chooser. initView reads the arguments: either a language id, title and user
 * name set, or ready PDF and image URLs. With no image URL it calls requestCertificate, whose
 * server reply supplies pdfUrl and the image link for loadCertificateImage. The loaded bitmap is
 * kept in certificateBitmap, and shareCertificate writes it to a JPEG, wraps it in a FileProvider
 * URI and passes it to a per-target share helper. Download and share clicks check storage
 * permission first; a missing grant is requested with code 504 or 505, and onPermissionResult
 * resumes the matching action.
 */
package app.certificate;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.torlania.java.PhApplication;
import com.torlania.java.models.certificate.ModelCertificateDownload;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.course.FullCourseCompletionActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ui.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.databinding.CertificateDownloadBinding;

import base.BaseActivity;
import base.BaseFragment;

import utils.StoragePermissions;

import common.FileUtils;
import common.MessageUtils;

import transform.ImageTransform;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.facebook.share.widget.ShareDialog;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

public class CertificateDownloadFragment extends BaseFragment implements BaseActivity.PermissionResultListener {

    /**
     * Sent as the language of the certificate request; stays 0 unless the "currId" argument set
     * it.
     */
    public int languageId = 0;
    public boolean isFromShowCertificate;
    /**
     * Kept so onDestroy can cancel a download still pending or running.
     */
    public AsyncTask<Void, Void, String> downloadTask;
    public CertificateDownloadBinding binding;
    public String title = "";
    public String userName = "";
    /**
     * Null until the arguments or the server reply supply it; downloadCertificate refuses to start
     * while it is empty.
     */
    public String pdfUrl = null;
    public String imageUrl = null;
    public NotificationManager notificationManager;
    /**
     * Id of the share button last clicked, kept across a permission request because
     * onPermissionResult only receives the request code.
     */
    public int shareViewId;
    /**
     * Set only when the image load succeeds; until then shareCertificate shows the can't-share
     * message.
     */
    public Bitmap certificateBitmap;
    public static final int defaultCode = 0;

    /**
     * Uses the "currId" key, which initView checks first, so a fragment made here leaves imageUrl
     * null and always fetches its certificate from the server.
     */
    public static CertificateDownloadFragment newInstance(int languageId, String title, String userName) {
        CertificateDownloadFragment fragment = new CertificateDownloadFragment();
        Bundle args = new Bundle();
        args.putInt("currId", languageId);
        args.putString("currTitle", title);
        args.putString("user.data", userName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null or empty URL does nothing, leaving the progress bar and certificateBitmap untouched.
     * Both listener callbacks return false so Glide still puts the bitmap, or the error
     * placeholder, into the view itself.
     */
    public final void loadCertificateImage(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .asBitmap()
                    .load(imgUrl)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // This stored bitmap is what shareCertificate writes to disk.
                            certificateBitmap = bitmap;
                            binding.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            binding.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .transform(ImageTransform.DEFAULT)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_certificate_mockup)
                            .error(R.drawable.ic_certificate_mockup))
                    .into(binding.ivCertificate);
        }
    }

    /**
     * Writes certificateBitmap as a quality-100 JPEG to the path from
     * getCertificateFilePath(true), replacing any earlier file with that name, then shares it to
     * the target chosen by viewId. A failure while writing the file reaches the outer catch and
     * shows a snackbar. A failure after that, while building the URI or sharing, is only recorded
     * to Crashlytics, and the user sees nothing.
     */
    public final void shareCertificate(int viewId) {
        String filePath = getCertificateFilePath(true);
        try {
            // Without a loaded bitmap or a usable path there is nothing to share, so the user gets
            // the can't-share snackbar.
            if (certificateBitmap != null && filePath != null) {
                try (FileOutputStream fileOutputStream = new FileOutputStream(filePath)) {
                    certificateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
                try {
                    // getUriForFile throws IllegalArgumentException when the file is outside the
                    // paths configured for this provider authority; the inner catch then records
                    // it.
                    Uri fileUri = FileProvider.getUriForFile(activity,
                            "react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.fileprovider",
                            new File(filePath));
                    // Each branch logs the target before sharing. An id that matches none of these
                    // neither logs nor shares.
                    if (viewId == R.id.btnShareOnLinkedIn) {
                        trackShare("linkedin");
                        shareToApp("linkedin", fileUri, "https://www.linkedin.com/feed");
                    } else if (viewId == R.id.ivFb) {
                        trackShare("Facebook");
                        shareToFacebook(fileUri);
                    } else if (viewId == R.id.ivTwitter) {
                        trackShare("twitter");
                        // The web URL is opened only when no installed share target matches
                        // "twitter". The text is URL-encoded so '#' and spaces survive in the
                        // query, e.g. "#CodeLearner #Certificate #Java" becomes
                        // "%23CodeLearner+%23Certificate+%23Java".
                        shareToApp("twitter", fileUri, "https://twitter.com/intent/tweet?text=" + URLEncoder.encode(getShareText(), "UTF-8"));
                    } else if (viewId == R.id.ivInsta) {
                        trackShare("instagram");
                        shareToApp("instagram", fileUri, "https://www.instagram.com/create/style?text=" + URLEncoder.encode(getShareText(), "UTF-8"));
                    } else if (viewId == R.id.ivShare) {
                        trackShare("shareIntent");
                        shareGeneric(fileUri);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                // Same styled snackbar as in downloadCertificate: white text on the gray-blue
                // background.
                String message = getString(R.string.msg_cant_share_certificate);
                if (activity != null) {
                    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                    snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
            }
        } catch (Exception e) {
            String message = getString(R.string.msg_cant_share_certificate);
            if (activity != null) {
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                snackbar.show();
            }
        }
    }

    /**
     * Logs one analytics event per share, with the certificate title as the language and the
     * target label passed by shareCertificate.
     */
    public final void trackShare(String shareVia) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("Language", title);
        properties.put("ShareVia", shareVia);
        PhApplication.instance.analytics.logEvent("reactDevFlavorCertificateShare", properties);
    }

    @Override
    public void onPermissionResult(int requestCode, boolean isGranted) {
        if (isGranted) {
            if (requestCode == 504) {
                downloadCertificate();
            } else if (requestCode == 505) {
                shareCertificate(shareViewId);
            }
        } else {
            String message = getString(R.string.storage_permission_needed);
            if (activity != null) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnDownload) {
            // When StoragePermissions reports no permission is needed, the action runs at once
            // without a request.
            if (StoragePermissions.isRequired()) {
                if (StoragePermissions.isGranted()) {
                    downloadCertificate();
                } else {
                    activity.requestStoragePermission(this, 504);
                }
            } else {
                downloadCertificate();
            }
        } else if (v == binding.btnShareOnLinkedIn ||
                v == binding.ivFb ||
                v == binding.ivTwitter ||
                v == binding.ivInsta ||
                v == binding.ivShare) {
            // Saved before any permission request so the later callback shares to the same target.
            shareViewId = v.getId();
            if (StoragePermissions.isRequired()) {
                if (StoragePermissions.isGranted()) {
                    shareCertificate(shareViewId);
                } else {
                    activity.requestStoragePermission(this, 505);
                }
            } else {
                shareCertificate(shareViewId);
            }
        } else if (v == binding.btnContinue) {
            // Both branches return RESULT_OK with the language id and finish. Coming from the
            // show-certificate path, the course-completion screen is also started first. The host
            // activity must be CertificateActivity, or the cast throws.
            if (isFromShowCertificate) {
                CertificateActivity certificateActivity = (CertificateActivity) requireActivity();
                Intent intent = new Intent();
                intent.putExtra("languageId", certificateActivity.currentLanguage.getLanguageId());
                certificateActivity.setResult(Activity.RESULT_OK, intent);
                certificateActivity.startActivity(FullCourseCompletionActivity.newIntent(certificateActivity,
                        certificateActivity.currentLanguage.getName(),
                        certificateActivity.currentLanguage.getLanguageId()));
                certificateActivity.finish();
            } else {
                CertificateActivity certificateActivity = (CertificateActivity) requireActivity();
                Intent intent = new Intent();
                intent.putExtra("languageId", certificateActivity.currentLanguage.getLanguageId());
                certificateActivity.setResult(Activity.RESULT_OK, intent);
                certificateActivity.finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 26 and above, notifications can only be posted to a channel that exists, so the
        // "Download" channel is created here. Creating it again with the same id does not add a
        // second channel.
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Download",
                    "Download",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("All Downloading Tasks");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is first assigned here, so initView and every other method that touches binding
        // must run after this.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_certificate_download, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt a running download; a finished task is left alone.
        if (downloadTask != null && (downloadTask.getStatus() == AsyncTask.Status.RUNNING || downloadTask.getStatus() == AsyncTask.Status.PENDING)) {
            downloadTask.cancel(true);
        }
    }

    @Override
    public void initView() {
        // When both "currId" and "pdfUrl" are present, "currId" wins. The pdfUrl branch sets
        // neither languageId nor userName, so if it also lacks "imgUrl", the request is sent with
        // language 0 and the login name.
        binding.setClickListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("currId")) {
                languageId = bundle.getInt("currId");
                title = bundle.getString("currTitle");
                userName = bundle.getString("user.data");
            } else if (bundle.containsKey("pdfUrl")) {
                pdfUrl = bundle.getString("pdfUrl");
                imageUrl = bundle.getString("imgUrl");
                title = bundle.getString("currTitle");
                isFromShowCertificate = bundle.getBoolean("isFromShowCertificate", false);
            }
        }

        // Without an image URL the certificate is requested. When offline, a message is shown
        // whose action retries the request.
        if (TextUtils.isEmpty(imageUrl)) {
            if (MessageUtils.isNetworkAvailable(activity)) {
                requestCertificate();
            } else {
                MessageUtils.showMessage(activity, getString(R.string.err_no_internet), true, () -> requestCertificate());
            }
        } else {
            loadCertificateImage(imageUrl);
        }
    }

    /**
     * Builds the request from the login user id and today's date. The name prefers the userName
     * argument and falls back to the login name. Content is hidden behind the progress bar until a
     * reply or failure arrives.
     */
    public final void requestCertificate() {
        ModelCertificateRequest request = new ModelCertificateRequest();
        request.getData().setUserId(UserManager.getInstance().getLoginData().getUserid());
        request.getData().setName(!TextUtils.isEmpty(userName) ? userName : UserManager.getInstance().getLoginData().getName());
        request.getData().setLanguageId(languageId);
        // The fixed pattern and English locale keep the date as month/day/year with Latin digits
        // whatever the device locale is.
        request.getData().setDate(new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.layoutContent.setVisibility(View.GONE);
        PhApplication.instance.getApiRepository().createCertificate(request).enqueue(new Callback<ModelCertificateDownload>() {
            @Override
            public void onResponse(@NonNull Call<ModelCertificateDownload> call, @NonNull Response<ModelCertificateDownload> response) {
                binding.progressBar.setVisibility(View.GONE);
                binding.layoutContent.setVisibility(View.VISIBLE);
                // Retrofit gives a null body for a non-2xx reply. The content is then shown again
                // with no image, no pdfUrl and no message.
                ModelCertificateDownload data = response.body();
                if (data != null) {
                    try {
                        loadCertificateImage(data.getCertimagelink());
                        // Set after the image load starts, so if loadCertificateImage throws,
                        // pdfUrl keeps its previous value.
                        pdfUrl = data.getCertpdflink();
                    } catch (Exception e) {
                        if (isAdded()) {
                            MessageUtils.showMessage(activity, getString(R.string.msg_error), false, null);
                        }
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelCertificateDownload> call, @NonNull Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                binding.layoutContent.setVisibility(View.VISIBLE);
                t.printStackTrace();
                // A screen left before the answer came shows no message.
                if (isAdded()) {
                    MessageUtils.showMessage(activity, getString(R.string.msg_error), false, null);
                }
            }
        });
    }

    @Nullable
    public final String getCertificateFilePath(boolean isImage) {
        try {
            File file = new File(activity.getExternalFilesDir(null) +
                    File.separator +
                    getString(R.string.app_name).replace(" ", ""));
            if (!file.exists()) {
                file.mkdirs();
            }
            File certificateFile = new File(file.getAbsolutePath() +
                    File.separator +
                    UserManager.getInstance().getLoginData().getName() +
                    "_" +
                    title +
                    (isImage ? ".jpg" : ".pdf"));
            return certificateFile.getAbsoluteFile().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts DownloadCertificateTask with this fragment and keeps the handle for onDestroy. With
     * no pdfUrl yet, for example before the server reply, it shows the can't-download snackbar
     * instead.
     */
    public final void downloadCertificate() {
        if (!TextUtils.isEmpty(pdfUrl)) {
            downloadTask = new DownloadCertificateTask(this).execute();
        } else {
            String message = getString(R.string.msg_cant_download_certificate);
            if (activity != null) {
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                snackbar.show();
            }
        }
    }

    /**
     * Maps the content URI back to a file, decodes it and opens the share dialog with the photo
     * and a hashtag. Any exception falls back to the generic chooser with the same URI.
     */
    public final void shareToFacebook(Uri uri) {
        try {
            Bitmap image = BitmapFactory.decodeFile(FileUtils.getFile(activity, uri).getAbsolutePath());

            SharePhoto photo = new SharePhoto.Builder().setBitmap(image).build();
            ShareHashtag shareHashtag = new ShareHashtag.Builder().setHashtag("#CodeLearner").build();
            ShareDialog.show(activity,
                    new SharePhotoContent.Builder()
                            .addPhoto(photo)
                            .setShareHashtag(shareHashtag)
                            .build());
        } catch (Exception e) {
            e.printStackTrace();
            shareGeneric(uri);
        }
    }

    /**
     * Offers every app that accepts an image, with the file as the stream and the hashtag text as
     * the message.
     */
    public final void shareGeneric(Uri uri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getShareText());
        startActivity(Intent.createChooser(shareIntent, "Share Certificate"));
    }

    @NonNull
    public final Uri getFileUri(File file) {
        return FileProvider.getUriForFile(activity,
                "react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.fileprovider",
                file);
    }

    @NonNull
    public final String getShareText() {
        StringBuilder hashTags = new StringBuilder();
        hashTags.append("#CodeLearner #Certificate ");
        if (!TextUtils.isEmpty(title)) {
            hashTags.append("#").append(title);
        }
        return hashTags.toString();
    }

    /**
     * Grants read and write access on the URI to the package of every activity that can handle the
     * intent, because content URIs are otherwise unreadable by other apps.
     */
    public final void grantUriPermissions(Intent intent, Uri uri) {
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            activity.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    /**
     * Queries every activity that can send an image and takes the first whose package or activity
     * name, lowercased, contains packageName. It grants that package read access on the URI and
     * opens a chooser limited to it. With no match it opens the web URL instead. If no activity
     * can send images at all, nothing happens.
     */
    public final void shareToApp(String packageName, Uri uri, String web) {
        boolean isAppFound = false;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");

        PackageManager pm = activity.getPackageManager();

        List<ResolveInfo> resInfoList = pm.queryIntentActivities(shareIntent, 0);
        if (!resInfoList.isEmpty()) {
            for (ResolveInfo resInfo : resInfoList) {
                String appPackageName = resInfo.activityInfo.packageName;
                String activityName = resInfo.activityInfo.name;
                // Only the resolved names are lowercased, so a match needs a lowercase
                // packageName; the callers in this file pass "linkedin", "twitter" and
                // "instagram".
                if (appPackageName.toLowerCase().contains(packageName) || activityName.toLowerCase().contains(packageName)) {
                    isAppFound = true;
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getShareText());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setPackage(resInfo.activityInfo.packageName);
                    activity.grantUriPermission(resInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    break;
                }
            }

            if (!isAppFound) {
                Intent intent = new Intent();
                intent.putExtra(Intent.EXTRA_TEXT, getShareText());
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(web));
                startActivity(intent);
                return;
            }
            startActivity(Intent.createChooser(shareIntent, "Select"));
        }
    }
}
