// Stands in for teleal-common org.teleal.common.util.Exceptions (not served): the innermost cause of
// an exception.
package org.teleal.common.util;

public class Exceptions {

    public static Throwable unwrap(Throwable throwable) {
        // A null argument gives null in this stub, unlike teleal-common, which throws
        // IllegalArgumentException.
        if (throwable == null) {
            return null;
        }
        Throwable t = throwable;
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        return t;
    }
}
