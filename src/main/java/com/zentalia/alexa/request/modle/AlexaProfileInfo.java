/*
 * Plain mutable holder of public fields with no checks or defaults, so any field stays null until
 * something sets it; toString then prints it as null inside the quotes.
 */
package com.zentalia.alexa.request.modle;

/**
 * What the speaker gives for signing it in to Alexa (getAlexaProfile, or getAvsDevInfo decrypted):
 * the product id (name), the client id and secret; plus the device serial number (dsn) and the
 * redirect url the app adds.
 */
public class AlexaProfileInfo {
    public String name;
    public String client_id;
    public String client_secret;
    public String dsn;
    public String url;

    // The secret is left out, so the text can go to the log.
    @Override
    public String toString() {
        return "AlexaProfileInfo{" +
                "name='" + name + '\'' +
                ", client_id='" + client_id + '\'' +
                ", dsn='" + dsn + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
