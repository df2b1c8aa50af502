/*
 * Builds this binding from an inflated root. mapBindings fills six slots, using sIncludes for the
 * included layout at slot 1 and sViewsWithIds for four more views, and the private constructor
 * hands them, cast, to the superclass. The included binding is the single observed field, and
 * invalidate, pending check, lifecycle owner and execute all carry on into it. Bit 0x2 marks a
 * full invalidate and bit 0x1 a change reported by the included binding.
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
 * Binding for the photo sticker layout. With no expressions of its own, it only keeps the included
 * top bar binding current.
 */
public class ActivityPhotoStickerBindingImpl extends ActivityPhotoStickerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six entries, one per bindings slot; only slot 0, the root, holds an include, and its
        // binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"item_top_part_style"},
                new int[] {1},
                new int[] {R.layout.item_top_part_style});
        // rl_container1 is the first plain view, at slot 2, and the StickerView comes after the
        // image, at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_container1, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.stickerView, 4);
        sViewsWithIds.put(R.id.rvList, 5);
    }

    public ActivityPhotoStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's parameter order: the included binding, then image (slot
        // 3), container (slot 2), list (slot 5) and StickerView (slot 4). A local field count of 1
        // leaves room for the included binding.
        super(bindingComponent, root, 1
                , (flc.ast.databinding.ItemTopPartStyleBinding) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
                , (stark.common.basic.view.container.StkRecycleView) bindings[5]
                , (com.stark.imgedit.view.StickerView) bindings[4]
        );
        // Must follow super, since itemTopPartStyle is assigned there.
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
        // The included binding is invalidated along with this one, so a full rebind always
        // refreshes it.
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
        return itemTopPartStyle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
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
        // After clearing flags, runs the included binding's pending work in the same pass.
        executeBindingsOn(itemTopPartStyle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
