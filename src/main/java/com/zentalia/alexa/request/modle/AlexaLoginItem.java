/*
 * Holds the token endpoint's JSON fields as strings, filled by parseAlexaLoginItem with missing
 * keys set empty; toString prints the tokens as well.
 */
package com.zentalia.alexa.request.modle;

public class AlexaLoginItem {
    public String access_token;
    public String refresh_token;
    public String token_type;
    public String expires_in;

    @Override
    public String toString() {
        return "AlexaLoginItem{" +
                "access_token='" + access_token + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", token_type='" + token_type + '\'' +
                ", expires_in='" + expires_in + '\'' +
                '}';
    }
}
