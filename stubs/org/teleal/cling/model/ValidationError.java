// Stands in for Cling 1.x org.teleal.cling.model.ValidationError (not served), handed on to
// org.jupnp.model.ValidationError.
package org.teleal.cling.model;

public class ValidationError extends org.jupnp.model.ValidationError {

    public ValidationError(Class clazz, String propertyName, String message) {
        super(clazz, propertyName, message);
    }
}
