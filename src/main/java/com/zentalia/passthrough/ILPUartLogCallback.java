/*
 * Callback that takes over the pass-through log lines.
 */
package com.zentalia.passthrough;

/**
 * Takes over the pass-through channel's log lines from Android logging (see
 * {@link LPUartLogUtil#init}): error and info lines with their tag.
 */
public interface ILPUartLogCallback {

    void uart_log_e(String tag, String message);

    void uart_log_i(String tag, String message);
}
