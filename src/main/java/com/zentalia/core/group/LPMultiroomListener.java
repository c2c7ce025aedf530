/*
 * Callers of group operations receive the outcome here: a message on success, the exception on
 * failure.
 */
package com.zentalia.core.group;

/**
 * Result of a group (multiroom) operation.
 */
public interface LPMultiroomListener {
    void success(String message);

    void failed(Exception exception);
}
