/*
 * Holds an account as three strings, all empty until set.
 */
package com.zentalia.lpmdpkit.bean;

import java.io.Serializable;

/**
 * The account a play list was made with: the music service it belongs to (its source name) and
 * the user signed in there.
 */
public class LPAccount implements Serializable {

    /**
     * All three fields start empty, so the getters give "" rather than null until a setter stores
     * something else; the setters store whatever they get, null included.
     */
    private String source = "";
    private String userId = "";
    private String userName = "";

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
