package com.torlania.java.models.certificate;

/**
 * The links of a created certificate's image and PDF.
 */
public class ModelCertificateDownload {
    private String certimagelink;
    private String certpdflink;

    public String getCertimagelink() {
        return certimagelink;
    }

    public String getCertpdflink() {
        return certpdflink;
    }
}
