/*
 * Declares the backend's Retrofit calls: certificate status and creation, mobile number
 * verification and progress sync. PhApplication builds the implementation against the configured
 * base URL. Each method returns a Call that does nothing until the caller enqueues or executes it.
 */
package com.torlania.java;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.models.certificate.ModelCertificateDownload;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.torlania.java.models.certificate.ModelCertificateStatus;
import com.torlania.java.models.progresssync.RequestSyncProgress;
import com.torlania.java.models.progresssync.SyncToServer;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's backend.
 */
public interface ApiRepository {

    /**
     * The three values become query parameters, for example
     * certificate/status?userId=u1&languageId=3&quizStatus=1.
     */
    @GET("certificate/status")
    Call<ModelCertificateStatus> checkCertificateStatus(@Query("userId") String userId,
                                                       @Query("languageId") int languageId,
                                                       @Query("quizStatus") int quizStatus);

    /**
     * Gson serializes the request into the JSON body.
     */
    @POST("certificate/create")
    Call<ModelCertificateDownload> createCertificate(@Body ModelCertificateRequest request);

    /** Sends a code to mobile; it is entered to verify the number. */
    @POST("mobile/code")
    Call<BaseResponse> sendMobileCode(@Query("mobile") String mobile);

    /**
     * Both values go in the query string of this POST; no body is sent.
     */
    @POST("mobile/verify")
    Call<BaseResponse> verifyMobile(@Query("mobile") String mobile, @Query("code") String code);

    @POST("progress/sync")
    Call<SyncToServer> syncToServer(@Body RequestSyncProgress request);
}
