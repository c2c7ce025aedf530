/*
 * Outcome of LinkTestPresenter.connectDevice, delivered on that test's own worker thread.
 */
package com.zentalia.bonjour.presenter;

/**
 * Result of a connection test to a speaker.
 */
public interface ILinkTest {
    void connectionSuccessful(LinkTestPresenter presenter);

    void onException(Exception e, int error);
}
