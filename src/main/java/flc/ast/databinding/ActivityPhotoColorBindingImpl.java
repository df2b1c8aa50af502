/*
 * Turns an inflated root into this binding. mapBindings uses sIncludes and sViewsWithIds to fill a
 * nine-slot array: the root in slot 0, the included binding in slot 1 and seven views after it.
 * The constructor casts each slot into the base fields, makes the included binding its one
 * observed field and starts with a full invalidate. Each later call (invalidate, pending check,
 * lifecycle owner, execute) does its own small part and then forwards to the included binding.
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
 * Binding for the colour adjust layout. With no expressions of its own, it only keeps the included
 * top bar binding current.
 */
public class ActivityPhotoColorBindingImpl extends ActivityPhotoColorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Size 9 matches the bindings array; the single include under the root is recorded at slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[] {"item_top_part_style"},
                new int[] {1},
                new int[] {R.layout.item_top_part_style});
        // Slots follow layout order: the image at 2, the Light, Contrast and Saturation bars at 3
        // to 5, then their labels at 6 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.sbLight, 3);
        sViewsWithIds.put(R.id.sbContrast, 4);
        sViewsWithIds.put(R.id.sbSaturation, 5);
        sViewsWithIds.put(R.id.tvLight, 6);
        sViewsWithIds.put(R.id.tvContrast, 7);
        sViewsWithIds.put(R.id.tvSaturation, 8);
    }

    public ActivityPhotoColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, so the slot numbers jump: sbContrast reads 4 and sbLight
        // 3, tvContrast 7 and tvLight 6.
        super(bindingComponent, root, 1
                , (flc.ast.databinding.ItemTopPartStyleBinding) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.SeekBar) bindings[4]
                , (android.widget.SeekBar) bindings[3]
                , (android.widget.SeekBar) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
        );
        setContainedBinding(this.itemTopPartStyle);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit, kept apart from the 0x1 bit that onFieldChange sets.
            mDirtyFlags = 0x2L;
        }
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
        // Forwards the owner so the included binding observes under the same lifecycle.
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
        // Clearing first and then executing the included binding lets one call refresh both
        // levels.
        executeBindingsOn(itemTopPartStyle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
