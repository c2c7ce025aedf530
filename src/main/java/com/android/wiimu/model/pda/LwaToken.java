/*
 * Serializable holder for a code, token, expiry and user id, all kept as strings that start empty;
 * the expiry text is stored as given and not parsed here.
 */
package com.android.wiimu.model.pda;

import java.io.Serializable;

public class LwaToken implements Serializable {

    String code = "";
    String token = "";
    String expires = "";
    String userId = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
