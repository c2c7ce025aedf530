/*
 * Immutable pair whose two fields are set once in the constructor and never change; neither is
 * checked, so either may be null.
 */
package com.zentalia.alexa.alexainapp.model;

/**
 * An Alexa state the speaker pushes on its status connection ("AXX+VIS+LSN" listening,
 * "AXX+VIS+THK" thinking, "AXX+VIS+TTS" speaking, "AXX+VIS+IDL" idle), with the label of the
 * connection it came from.
 */
public class AlexaStatusMessage {
    private final String status;
    private final String label;

    public AlexaStatusMessage(String status, String label) {
        this.status = status;
        this.label = label;
    }

    public String getStatus() {
        return status;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Meant for logs; a null field prints as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "AlexaStatusMessage{" +
                "status='" + status + '\'' +
                ", label='" + label + '\'' +
                '}';
    }
}
