package com.torlania.java.models.certificate;

import java.util.List;

/**
 * The backend's answer on a language's certificate: a reason, and the certificate's links once it
 * exists.
 */
public class ModelCertificateStatus {
    private String reason;
    private List<CertificateData> data;

    public String getReason() {
        return reason;
    }

    public List<CertificateData> getData() {
        return data;
    }

    public static class CertificateData {
        private String certImgLink;
        private String certPDFLink;

        public String getCertImgLink() {
            return certImgLink;
        }

        public String getCertPDFLink() {
            return certPDFLink;
        }
    }
}
