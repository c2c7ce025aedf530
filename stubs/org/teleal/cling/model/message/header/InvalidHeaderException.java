// Stands in for Cling 1.x org.teleal.cling.model.message.header.InvalidHeaderException (not served).
package org.teleal.cling.model.message.header;

public class InvalidHeaderException extends RuntimeException {

    public InvalidHeaderException(String s) {
        super(s);
    }
}
