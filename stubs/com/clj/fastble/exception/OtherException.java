// Stands in for FastBle's OtherException (com.clj.fastble.exception, not served by any registry): a
// failure that is neither a GATT status nor a timeout.
package com.clj.fastble.exception;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
