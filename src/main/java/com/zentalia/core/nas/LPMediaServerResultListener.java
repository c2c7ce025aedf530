/*
 * Browse calls report here; the list is a raw List, so the compiler does not check its element
 * type.
 */
package com.zentalia.core.nas;

import java.util.List;

/**
 * Result of browsing a media server: the playable entries of one page, or the failure.
 */
public interface LPMediaServerResultListener {

    void onSuccess(List list);

    void onFailed(Exception e);
}
