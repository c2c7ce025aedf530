// Stands in for Cling 1.x org.teleal.cling.model.ValidationException (not served): carries the errors
// of a jUPnP org.jupnp.model.ValidationException as Cling 1.x types.
package org.teleal.cling.model;

import java.util.ArrayList;
import java.util.List;

public class ValidationException extends Exception {

    private final List<ValidationError> errors;

    public ValidationException(String s, List<ValidationError> errors) {
        super(s);
        this.errors = errors;
    }

    public static ValidationException from(org.jupnp.model.ValidationException e) {
        List<ValidationError> errors = new ArrayList<>();
        if (e.getErrors() != null) {
            for (org.jupnp.model.ValidationError error : e.getErrors()) {
                errors.add(new ValidationError(error.getClazz(), error.getPropertyName(), error.getMessage()));
            }
        }
        ValidationException result = new ValidationException(e.getMessage(), errors);
        result.initCause(e);
        return result;
    }

    public List<ValidationError> getErrors() {
        return errors;
    }
}
