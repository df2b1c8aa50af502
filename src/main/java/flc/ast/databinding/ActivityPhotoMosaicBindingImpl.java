/*
 * Builds the photo mosaic screen's binding from its inflated layout and manages the included top
 * bar's rebinds. The public constructor lets mapBindings gather eight slots. The private one casts
 * them into fields, links the include and calls invalidateAll. mDirtyFlags and the include's own
 * state together decide hasPendingBindings, and executeBindings clears the flags and then binds
 * the include, since nothing else in this layout is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPhotoMosaicBindingImpl extends ActivityPhotoMosaicBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 for the root LinearLayout, 1 for the include, and 2 to 7 for the six
        // views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_top_part_style"},
            new int[] {1},
            new int[] {shuffle.sfile.commit.R.layout.item_top_part_style});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(shuffle.sfile.commit.R.id.imageViewTouch, 2);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.mosaicPaintView, 3);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.sbSize, 4);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.ivPen, 5);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.ivEraser, 6);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.rvList, 7);
    }

    public ActivityPhotoMosaicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings needs the same slot count as sIncludes; for example, rvList is put in slot
        // 7, the last index of an eight-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoMosaicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass fields, not the slot order. For example, slot
        // 6 becomes ivEraser and slot 5 becomes ivPen.
        super(bindingComponent, root, 1
            , (flc.ast.databinding.ItemTopPartStyleBinding) bindings[1]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.stark.imgedit.view.MosaicPaintView) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[7]
            , (android.widget.SeekBar) bindings[4]
            );
        // Links the include to this binding before invalidateAll, so the include's rebinds route
        // through this one.
        setContainedBinding(this.itemTopPartStyle);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the one set by a full invalidation; 0x1 is reserved for changes
                // from the include.
                mDirtyFlags = 0x2L;
        }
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
        itemTopPartStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only observed field, the top bar include. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTopPartStyle((flc.ast.databinding.ItemTopPartStyleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 from the include means all its properties changed. The method records bit 0x1
     * and returns true so a rebind is requested.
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
        // Clearing before executeBindingsOn means a change raised during that call leaves a new
        // bit rather than being wiped.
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
