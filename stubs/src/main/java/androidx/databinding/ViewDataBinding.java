// Stand-in for androidx.databinding.ViewDataBinding (the data binding runtime is not served):
// the members the hand-written bindings in flc.ast.databinding call. Views are found by id, and an
// included layout by the "layout/<name>_0" tag on its root, as the data binding compiler tags them.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // bindingComponent and localFieldCount are dropped here; the library keeps the component
        // and sizes its field-observer array from the count.
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // This stub only stores the owner; the library also observes the owner's lifecycle so that
        // pending bindings run when it starts.
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Binds at once: the bindings here hold no expressions that could wait for a frame. */
    protected void requestRebind() {
        executePendingBindings();
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    /**
     * This stub does nothing, where the library records this binding as the given binding's
     * container.
     */
    protected void setContainedBinding(ViewDataBinding binding) {
    }

    /**
     * This stub does nothing, where the library tags the view with its binding so that
     * DataBindingUtil.getBinding can find it.
     */
    protected void setRootTag(View view) {
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(bindingComponent, root, 0, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(DataBindingComponent component, View view, int index, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (bindInclude(component, child, index, bindings, includes)) {
                continue;
            }
            int childIndex = -1;
            if (viewsWithIds != null && child.getId() != View.NO_ID) {
                childIndex = viewsWithIds.get(child.getId(), -1);
                if (childIndex >= 0 && bindings[childIndex] == null) {
                    bindings[childIndex] = child;
                }
            }
            mapChildren(component, child, childIndex >= 0 ? childIndex : index, bindings, includes, viewsWithIds);
        }
    }

    private static boolean bindInclude(DataBindingComponent component, View child, int parentIndex, Object[] bindings,
                                       IncludedLayouts includes) {
        Object tag = child.getTag();
        if (includes == null || !(tag instanceof String) || !((String) tag).startsWith("layout/")
                || includes.layouts[parentIndex] == null) {
            return false;
        }
        String name = ((String) tag).substring("layout/".length(), ((String) tag).lastIndexOf('_'));
        String[] layouts = includes.layouts[parentIndex];
        for (int k = 0; k < layouts.length; k++) {
            int slot = includes.indexes[parentIndex][k];
            if (layouts[k].equals(name) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(component, child, includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
