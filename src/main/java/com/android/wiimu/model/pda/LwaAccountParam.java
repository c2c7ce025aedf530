/*
 * Mutable bean for an account's client id, endpoint, certificate, private key, account info and
 * host info. Every field starts as an empty string, so getters return "" rather than null until a
 * setter stores something else.
 */
package com.android.wiimu.model.pda;

public class LwaAccountParam {
    /**
     * The fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    String clientId = "";
    String endPoint = "";
    String certificateCrt = "";
    String privateKey = "";
    String zentaliaAccountInfo = "";
    String zentaliaHostInfo ="";

    public LwaAccountParam(){}

    public String getCertificateCrt() {
        return certificateCrt;
    }

    public void setCertificateCrt(String certificateCrt) {
        this.certificateCrt = certificateCrt;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getZentaliaHostInfo() {
        return zentaliaHostInfo;
    }

    public void setZentaliaHostInfo(String zentaliaHostInfo) {
        this.zentaliaHostInfo = zentaliaHostInfo;
    }

    public String getZentaliaAccountInfo() {
        return zentaliaAccountInfo;
    }

    public void setZentaliaAccountInfo(String zentaliaAccountInfo) {
        this.zentaliaAccountInfo = zentaliaAccountInfo;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    /**
     * Lists every field verbatim in single quotes under the label LWAAccountParam; quotes inside
     * values are not escaped.
     */
    @Override
    public String toString() {
        return "LWAAccountParam{" +
                "clientId='" + clientId + '\'' +
                ", endPoint='" + endPoint + '\'' +
                ", certificateCrt='" + certificateCrt + '\'' +
                ", privateKey='" + privateKey + '\'' +
                ", zentalia_account_info='" + zentaliaAccountInfo + '\'' +
                ", zentaliaHostInfo='" + zentaliaHostInfo + '\'' +
                '}';
    }
}
