/*
 * Wires the photo drawing screen's layout to its typed fields and makes the included top bar part
 * of this binding's update cycle. mapBindings fills a nine-slot array that the private constructor
 * casts into fields. Rebinding is tracked by two bits in mDirtyFlags: 0x1 for a change reported by
 * the include, and 0x2 for a full invalidation. executeBindings does nothing for this layout's own
 * views; it only clears the bits and runs the include's bindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPhotoGraffitiBindingImpl extends ActivityPhotoGraffitiBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 the included binding, and slots 2 to 8 the seven
        // views with ids below. That gives nine slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_top_part_style"},
            new int[] {1},
            new int[] {shuffle.sfile.commit.R.layout.item_top_part_style});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot. For example, drawingView goes to slot 4, which is
        // later cast to DrawingView.
        sViewsWithIds.put(shuffle.sfile.commit.R.id.flPhoto, 2);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.ivImage, 3);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.drawingView, 4);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.sbSize, 5);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.ivPen, 6);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.ivEraser, 7);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.rvPenColor, 8);
    }

    public ActivityPhotoGraffitiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoGraffitiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the top bar include with id 0. Casts that do
        // not match the inflated view types would throw ClassCastException here.
        super(bindingComponent, root, 1
            , (com.vilyever.drawingview.DrawingView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (flc.ast.databinding.ItemTopPartStyleBinding) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (stark.common.basic.view.container.StkRecycleView) bindings[8]
            , (android.widget.SeekBar) bindings[5]
            );
        setContainedBinding(this.itemTopPartStyle);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit and schedules the first bind once the object is fully built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The invalidation is passed down so that the include rebinds too, not just this layout.
        itemTopPartStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are 0.
        if (itemTopPartStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding, so both follow one lifecycle.
        itemTopPartStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTopPartStyle((flc.ast.databinding.ItemTopPartStyleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning every property changed, marks bit 0x1 and returns true. Specific
     * property ids fall through to false.
     */
    private boolean onChangeItemTopPartStyle(flc.ast.databinding.ItemTopPartStyleBinding ItemTopPartStyle, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting to 0 drops both bits before the include binds. A later change sets a bit
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemTopPartStyle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemTopPartStyle
        flag 1 (0x2L): null
    flag mapping end*/
}
