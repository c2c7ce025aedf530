// Stands in for Cling 1.x org.teleal.cling.model.message.header.UpnpHeader (not served): a typed
// header value with its string form; subclasses say how the value reads and writes.
package org.teleal.cling.model.message.header;

/**
 * Has no Type enum or newInstance factory, unlike Cling's UpnpHeader.
 */
public abstract class UpnpHeader<T> {

    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /** Parses s into the value; throws InvalidHeaderException if s is not valid for this header. */
    public abstract void setString(String s) throws InvalidHeaderException;

    public abstract String getString();

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") '" + getString() + "'";
    }
}
