/*
 * Unchecked exception that UpnpFacade throws when the UPnP service or a required callback is null;
 * each constructor forwards to IllegalArgumentException.
 */
package com.android.wiimu.upnp.impl;

public class UpnpArgumentException extends IllegalArgumentException {
    
    public UpnpArgumentException() {
	}
    
    public UpnpArgumentException(String message) {
		super(message);
	}

	public UpnpArgumentException(String message, Throwable cause) {
		super(message, cause);
	}

    public UpnpArgumentException(Throwable cause) {
		super(cause);
	}
    
    
}
