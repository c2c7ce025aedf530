/*
 * Serializable holder for a play list: the account and header it belongs to, a position index and
 * the items, reachable both as public fields and through getters and setters.
 */
package com.zentalia.lpmdpkit.bean;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

public class LPPlayMusicList implements Serializable {
    private static final String TAG = "LPPlayMusicList";
    public LPAccount account;
    public LPPlayHeader header;
    public int index;
    public List<LPPlayItem> list;

    public LPPlayMusicList() {
    }

    public LPPlayMusicList(int index) {
        this.index = index;
    }

    public LPAccount getAccount() {
        return this.account;
    }

    public LPPlayHeader getHeader() {
        return this.header;
    }

    public int getIndex() {
        return this.index;
    }

    public List<LPPlayItem> getList() {
        return this.list;
    }

    public void setAccount(LPAccount account) {
        this.account = account;
    }

    public void setHeader(LPPlayHeader header) {
        this.header = header;
    }

    public void setIndex(int i) {
        this.index = i;
    }

    /**
     * Accepts a list of any LPPlayItem subtype; the cast changes only the static type, so the
     * caller's own list object is stored and later changes to it show through getList.
     */
    public void setList(List<? extends LPPlayItem> list2) {
        try {
            this.list = (List<LPPlayItem>) list2;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "setList error = " + e.getMessage());
        }
    }
}
