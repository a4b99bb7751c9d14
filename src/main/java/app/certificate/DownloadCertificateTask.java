package app.certificate;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import tasks.CertificateDownloadTask;

/**
 * The certificate screen's download: the same task as the profile's, with the fragment's PDF link,
 * file and uri permissions.
 */
public class DownloadCertificateTask extends CertificateDownloadTask {

    public final CertificateDownloadFragment fragment;

    public DownloadCertificateTask(CertificateDownloadFragment fragment) {
        super(fragment.activity, fragment.pdfUrl, fragment.getCertificateFilePath(false), fragment.notificationManager);
        this.fragment = fragment;
    }

    @Override
    public Uri getFileUri(File file) {
        return fragment.getFileUri(file);
    }

    @Override
    public void grantUriPermissions(Intent intent, Uri uri) {
        fragment.grantUriPermissions(intent, uri);
    }
}
