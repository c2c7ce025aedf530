// Stands in for Cling 1.x org.teleal.cling.model.meta.LocalDevice (not served): a device hosted by
// this app. The app is a control point only and hosts none; the SDK only tests devices against this
// type before removing them from the registry.
package org.teleal.cling.model.meta;

/**
 * Abstract and empty here, unlike Cling's concrete LocalDevice.
 */
public abstract class LocalDevice implements Device {
}
