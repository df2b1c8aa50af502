/*
 * Inflation reads two static tables: sIncludes places the included layout, and sViewsWithIds gives
 * the other views' slots, so mapBindings fills a five-slot array from both. Invalidating, checking
 * for pending work, setting the lifecycle owner and executing all pass from this binding into the
 * included one. Dirty state uses two bits: 0x2 for a full invalidate and 0x1 for a change reported
 * by the included binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shuffle.sfile.commit.R;

/**
 * Binding for the photo crop layout. With no expressions of its own, it only keeps the included
 * top bar binding current.
 */
public class ActivityPhotoClipsBindingImpl extends ActivityPhotoClipsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 5 like the bindings array. setIncludes(0, ...) records that the root at slot 0
        // holds one include, item_top_part_style, whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"item_top_part_style"},
                new int[] {1},
                new int[] {R.layout.item_top_part_style});
        // Slot 1 is taken by the include, so the plain id'd views start at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.cropImgView, 3);
        sViewsWithIds.put(R.id.rvClip, 4);
    }

    public ActivityPhotoClipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoClipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observed field, which the included binding
        // fills.
        super(bindingComponent, root, 1
                , (com.stark.imgedit.view.CropImageView) bindings[3]
                , (flc.ast.databinding.ItemTopPartStyleBinding) bindings[1]
                , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        // Must follow super, because only then is itemTopPartStyle assigned.
        setContainedBinding(this.itemTopPartStyle);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so a full rebind refreshes its views even when it
        // had no changes of its own.
        itemTopPartStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; the included binding can still
        // report work.
        return itemTopPartStyle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTopPartStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included top bar; field id 0 means all of it changed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are reset first, then the included binding's pending work runs in the same pass.
        executeBindingsOn(itemTopPartStyle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
