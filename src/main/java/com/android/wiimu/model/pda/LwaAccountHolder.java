/*
 * Serializable holder for an account id and name plus a nested LwaAccountDetails carrying
 * endpoint, certificate, private key, account info and host info strings. All fields are private
 * and are read and written only through plain accessors.
 */
package com.android.wiimu.model.pda;

import java.io.Serializable;

public class LwaAccountHolder implements Serializable {
    private String accountId;
    private String accountName;
    private LwaAccountDetails param;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public LwaAccountDetails getParam() {
        return param;
    }

    public void setParam(LwaAccountDetails param) {
        this.param = param;
    }

    /**
     * This nested class implements Serializable, so a holder whose param is set can be
     * serialized.
     */
    public static class LwaAccountDetails implements Serializable {
        /**
         * None of these fields has an initialiser, so each getter returns null until its setter
         * runs, unlike LwaAccountParam.
         */
        private String id;
        private String endPoint;
        private String certificate;
        private String privateKey;
        private String accountInfo;
        private String hostInfo;


        public String getEndPoint() {
            return endPoint;
        }

        /**
         * Setter parameter names here differ from the field names; each setter stores its argument
         * unchanged in the field its accessor name matches.
         */
        public void setEndPoint(String serverPath) {
            this.endPoint = serverPath;
        }

        public String getPrivateKey() {
            return privateKey;
        }

        public void setPrivateKey(String privateKey) {
            this.privateKey = privateKey;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificateCrt) {
            this.certificate = certificateCrt;
        }

        public String getAccountInfo() {
            return accountInfo;
        }

        public void setAccountInfo(String zentaliaAccountInfo) {
            this.accountInfo = zentaliaAccountInfo;
        }

        public String getId() {
            return id;
        }

        public void setId(String accountId) {
            this.id = accountId;
        }

        public String getHostInfo() {
            return hostInfo;
        }

        public void setHostInfo(String zentaliaHostInfo) {
            this.hostInfo = zentaliaHostInfo;
        }

    }
}
