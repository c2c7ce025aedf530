// Stands in for the androidx.databinding runtime (not served by any registry): written from the
// callers in com.dormerio.s1000a.databinding and com.dormerio.s1000a.model.

package androidx.databinding;

import java.io.Serializable;

/**
 * One observable value. Setting a different value (compared by identity) notifies the callbacks
 * with property id 0, which is what the bindings' onChange methods test for.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
