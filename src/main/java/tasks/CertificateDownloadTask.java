/*
 * Copies a certificate PDF from a URL into a file on a background thread. Back on the main thread,
 * it either shows a toast or posts a notification whose tap opens the file in a PDF viewer. The
 * file URI and the permission grants come from the ProfileActivity given to the public
 * constructor.
 */
package tasks;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.torlania.java.modules.settings.profile.ProfileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * Downloads a certificate's PDF to filePath, then posts a notification on the "Download" channel
 * that opens it. The result is the file's path, null when the download failed.
 */
public class CertificateDownloadTask extends AsyncTask<Void, Void, String> {

    public final Context context;
    public final String url;
    public final String filePath;
    public final NotificationManager notificationManager;
    public ProfileActivity activity;

    public CertificateDownloadTask(ProfileActivity activity) {
        this(activity, activity.downloadUrl, activity.getCertificateFilePath(false), activity.notificationManager);
        // activity is set only here; a task built through the protected constructor has it null,
        // so a subclass using that constructor must override getFileUri and grantUriPermissions.
        this.activity = activity;
    }

    protected CertificateDownloadTask(Context context, String url, String filePath, NotificationManager notificationManager) {
        this.context = context;
        this.url = url;
        this.filePath = filePath;
        this.notificationManager = notificationManager;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Both streams close on every path; the copy moves up to 8192 bytes at a time until read
        // returns -1 at the end of the stream.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(filePath)) {
            byte[] buffer = new byte[8192];
            for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
            return filePath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path == null) {
            Toast.makeText(context, R.string.msg_cant_download_certificate, Toast.LENGTH_LONG).show();
            return;
        }
        File file = new File(path);
        Uri uri = getFileUri(file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        grantUriPermissions(intent, uri);
        // On Android 8 and later the Download channel must already exist, or the notification is
        // not shown.
        Notification notification = new NotificationCompat.Builder(context, "Download")
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(file.getName())
                .setContentText(context.getString(R.string.msg_certificate_downloaded))
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build();
        // The id comes from the path, so downloading to the same file again replaces its earlier
        // notification instead of adding another.
        notificationManager.notify(path.hashCode(), notification);
    }

    public Uri getFileUri(File file) {
        return activity.getFileUri(file);
    }

    public void grantUriPermissions(Intent intent, Uri uri) {
        activity.grantUriPermissionToApps(intent, uri);
    }
}
