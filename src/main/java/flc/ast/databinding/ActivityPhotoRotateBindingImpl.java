/*
 * Links the photo rotate screen's inflated layout to its typed fields and makes the included top
 * bar part of this binding's rebind cycle. mapBindings collects nine slots, and the private
 * constructor casts them into the superclass arguments. setContainedBinding links the include, and
 * invalidateAll schedules the first bind. Later, invalidateAll and include changes set bits in
 * mDirtyFlags, and executeBindings clears them and binds only the include.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPhotoRotateBindingImpl extends ActivityPhotoRotateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root LinearLayout at 0, the include at 1, and the seven views with ids
        // at 2 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_top_part_style"},
            new int[] {1},
            new int[] {shuffle.sfile.commit.R.layout.item_top_part_style});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(shuffle.sfile.commit.R.id.flPhoto, 2);
        // For example, imageViewTouch is put in slot 3, which the private constructor casts to
        // ImageViewTouch.
        sViewsWithIds.put(shuffle.sfile.commit.R.id.imageViewTouch, 3);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.rotateImgView, 4);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.sbRotate, 5);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.ivRotate90, 6);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.ivRotateLr, 7);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.ivRotateUd, 8);
    }

    public ActivityPhotoRotateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoRotateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the single observed include. Slots 6, 7 and 8 are
        // cast to TextView for the three rotate controls.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (flc.ast.databinding.ItemTopPartStyleBinding) bindings[1]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.stark.imgedit.view.RotateImageView) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            );
        setContainedBinding(this.itemTopPartStyle);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Because this runs after the field initializer, mDirtyFlags becomes 0x2 rather than all
        // ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Setting the flag here does not rebind the include by itself, so it is invalidated
        // explicitly.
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
        // The include is checked after this binding's own flags, so either source can report
        // pending work.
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
        // Passes the same owner to the include so that both bindings share one lifecycle.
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
     * Only fieldId 0, meaning every property changed, sets bit 0x1 and returns true. Other ids
     * leave the flags alone and return false.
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
        // The lock guards mDirtyFlags, which invalidateAll and onChangeItemTopPartStyle also
        // change under the same lock.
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
