/*
 * Listener of a speaker's pass-through link: state changes, each MCU message as text, and failures
 * with an error code.
 */
package com.zentalia.passthrough;

/**
 * Listener of a speaker's pass-through channel (the TCP link to its MCU, see {@link LPPassthrough}):
 * the link coming up, each message the MCU sends (as text), and failures with their error code
 * (1 opening the link, 2 completing the connect, 3 reading).
 */
public interface LPPassthroughListener {

    void connectionStateChanged(boolean connected);

    void passThroughMessageCome(String message);

    void onException(Exception e, int errorCode);
}
