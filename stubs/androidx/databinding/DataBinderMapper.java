// Stands in for the androidx.databinding runtime (not served by any registry): written from the
// callers in com.dormerio.s1000a.databinding.

package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout (resource id or root tag) to the binding class that binds it. The app's
 * com.dormerio.s1000a.DataBinderMapperImpl extends this; DataBindingUtil asks it and the mappers
 * it depends on in turn.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout with one root, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout with several roots (a merge), or null when unknown. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout resource id for a root tag "layout/<name>_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** Further mappers to ask when this one does not know a layout; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
