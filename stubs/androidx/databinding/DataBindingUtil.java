// Stands in for the androidx.databinding runtime (not served by any registry): written from the
// callers in com.dormerio.s1000a.databinding and ui/base/BaseActivity.kt.

package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Entry points for creating and finding bindings. Layouts are resolved through the app's
 * com.dormerio.s1000a.DataBinderMapperImpl and the mappers its collectDependencies() names.
 */
public class DataBindingUtil {

    /** The app's generated mapper; looked up by name so this runtime compiles without it. */
    private static final String APP_MAPPER = "com.dormerio.s1000a.DataBinderMapperImpl";

    private DataBindingUtil() {
    }

    /** The component used when a caller passes none. The app has no instance adapters: null. */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        // Always null in this stub. In the library this returns whatever setDefaultComponent last
        // stored, and this stub has no such setter.
        return null;
    }

    // ---- inflate ----

    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    /**
     * Inflates the layout and binds it. When it is attached to parent, the views it added to
     * parent are bound (one root, or several for a merge layout); otherwise the inflated root.
     */
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
                                                        @Nullable ViewGroup parent, boolean attachToParent,
                                                        @Nullable DataBindingComponent bindingComponent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!useChildren) {
            return bind(bindingComponent, view, layoutId);
        }
        final int added = parent.getChildCount() - startChildren;
        if (added == 1) {
            return bind(bindingComponent, parent.getChildAt(startChildren), layoutId);
        }
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) {
            roots[i] = parent.getChildAt(startChildren + i);
        }
        return bind(bindingComponent, roots, layoutId);
    }

    // ---- bind ----

    /** The binding of a layout root: the one kept on it, else a new one for the layout its tag names. */
    @Nullable
    public static <T extends ViewDataBinding> T bind(@NonNull View root) {
        return bind(root, getDefaultComponent());
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = 0;
        for (DataBinderMapper mapper : mappers()) {
            layoutId = mapper.getLayoutId((String) tag);
            if (layoutId != 0) {
                break;
            }
        }
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(bindingComponent, root, layoutId);
    }

    /** A new binding of layoutId over root, from the first mapper that knows the layout. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    // ---- find ----

    /** The binding whose root is view, or null. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(@NonNull View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    /**
     * The binding of the layout that contains view: the nearest binding kept on view or one of
     * its ancestors. Reaching the root of a layout that has not been bound gives null.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T findBinding(@NonNull View view) {
        View current = view;
        while (current != null) {
            ViewDataBinding binding = ViewDataBinding.getBinding(current);
            if (binding != null) {
                return (T) binding;
            }
            Object tag = current.getTag();
            // Any root tag that starts with "layout" and ends in "_0" stops the walk. The library
            // also checks what follows "layout": a '/' with no further slash, or a '-' qualifier
            // with exactly one slash.
            if (tag instanceof String && ((String) tag).startsWith("layout") && ((String) tag).endsWith("_0")) {
                return null;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    // ---- mappers ----

    private static List<DataBinderMapper> mappers() {
        List<DataBinderMapper> mappers = Mappers.ALL;
        if (mappers.isEmpty()) {
            throw new IllegalStateException(APP_MAPPER + " is not in the build");
        }
        return mappers;
    }

    /** The app's mapper followed by its dependencies (each class once), loaded on first use. */
    private static final class Mappers {
        static final List<DataBinderMapper> ALL = load();

        private static List<DataBinderMapper> load() {
            List<DataBinderMapper> result = new ArrayList<>();
            try {
                Class<?> appMapper = Class.forName(APP_MAPPER);
                result.add((DataBinderMapper) appMapper.getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                return Collections.emptyList();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + APP_MAPPER, e);
            }
            for (int i = 0; i < result.size(); i++) {
                List<DataBinderMapper> dependencies = result.get(i).collectDependencies();
                if (dependencies == null) {
                    continue;
                }
                for (DataBinderMapper dependency : dependencies) {
                    boolean known = false;
                    for (DataBinderMapper mapper : result) {
                        if (mapper.getClass() == dependency.getClass()) {
                            known = true;
                            break;
                        }
                    }
                    if (!known) {
                        result.add(dependency);
                    }
                }
            }
            return Collections.unmodifiableList(result);
        }
    }
}
