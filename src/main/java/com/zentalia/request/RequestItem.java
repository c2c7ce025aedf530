/*
 * Immutable pair of a device IP and a security value, passed to HttpRequestUtils and LPRequestUrl;
 * instances can be made only through Builder.
 */
package com.zentalia.request;

public class RequestItem {

    /**
     * The constructor always overwrites these "" defaults, so a Builder whose ip or security was
     * never set yields null here, not an empty string.
     */
    private String ip = "";
    private String security = "";

    private RequestItem(String ip, String security) {
        this.ip = ip;
        this.security = security;
    }

    public String getIp() {
        return ip;
    }

    public String getSecurity() {
        return security;
    }

    public static class Builder {
        private String security;

        private String ip;

        public RequestItem build() {
            return new RequestItem(this.ip, this.security);
        }

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder security(String security) {
            this.security = security;
            return this;
        }


    }

}
