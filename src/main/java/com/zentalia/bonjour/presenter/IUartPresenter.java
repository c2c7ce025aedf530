/*
 * Callback interface of one UART connection; onException pairs the exception with an int error
 * code.
 */
package com.zentalia.bonjour.presenter;

/**
 * Events of a UART (TCP) connection to a speaker.
 */
public interface IUartPresenter {
    void onException(Exception e, int error);

    void connectionSuccessful(UartPresenter uartPresenter);

    void receivedMessage(String message);

    void heartbeatTimeout();
}
