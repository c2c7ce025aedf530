// Stands in for Cling 1.x org.teleal.cling.binding.xml.DescriptorBindingException (not served): a
// device or service descriptor could not be read.
package org.teleal.cling.binding.xml;

public class DescriptorBindingException extends Exception {

    public DescriptorBindingException(String s) {
        super(s);
    }

    public DescriptorBindingException(String s, Throwable cause) {
        super(s, cause);
    }
}
