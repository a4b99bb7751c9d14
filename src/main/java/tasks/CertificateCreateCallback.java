/*
 * Handles the server's reply to a certificate request for the profile screen. The progress
 * indicator is hidden on every outcome, and an empty or failed reply shows the generic error
 * message. Otherwise the flag picks which link of the reply goes back to the activity.
 */
package tasks;

import androidx.annotation.NonNull;

import com.torlania.java.models.certificate.ModelCertificateDownload;
import com.torlania.java.modules.settings.profile.ProfileActivity;

import common.MessageUtils;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the profile's create-certificate request: the PDF is downloaded, or the image loaded
 * to be shared.
 */
public final class CertificateCreateCallback implements Callback<ModelCertificateDownload> {

    public final ProfileActivity activity;
    public final boolean shouldGenerateCertificateImage;

    public CertificateCreateCallback(ProfileActivity activity, boolean shouldGenerateCertificateImage) {
        this.activity = activity;
        this.shouldGenerateCertificateImage = shouldGenerateCertificateImage;
    }

    @Override
    public void onResponse(@NonNull Call<ModelCertificateDownload> call, @NonNull Response<ModelCertificateDownload> response) {
        activity.hideProgress();
        ModelCertificateDownload certificate = response.body();
        // Retrofit leaves body null for responses outside the 2xx range, so a server error lands
        // here as well as an empty body.
        if (certificate == null) {
            MessageUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
        } else if (shouldGenerateCertificateImage) {
            activity.startCertificateDownload(certificate.getCertpdflink());
        } else {
            activity.loadCertificateImage(certificate.getCertimagelink());
        }
    }

    @Override
    public void onFailure(@NonNull Call<ModelCertificateDownload> call, @NonNull Throwable t) {
        activity.hideProgress();
        MessageUtils.showMessage(activity, activity.getString(R.string.msg_error), false, null);
    }
}
