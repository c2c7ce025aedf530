// Stands in for Cling 1.x org.teleal.cling.model.types.UnsignedIntegerFourBytes (not served): a
// UPnP ui4 value. jUPnP's own class is final, so action arguments hand this on by its text form.
package org.teleal.cling.model.types;

/**
 * Not an UnsignedVariableInteger and has no increment, unlike Cling's.
 */
public class UnsignedIntegerFourBytes {
    private final long value;

    public UnsignedIntegerFourBytes(long value) {
        // Throws NumberFormatException outside 0..4294967295, as jUPnP's ui4 does.
        this.value = new org.jupnp.model.types.UnsignedIntegerFourBytes(value).getValue();
    }

    public Long getValue() {
        return value;
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
