/*
 * Connects the photo text screen's inflated layout to the fields of its abstract binding and
 * forwards binding work to the included top bar. Construction runs mapBindings over the view tree
 * into nine slots, casts each slot to its field, makes this binding the container of the include
 * and triggers the first bind. After that, mDirtyFlags records pending work. invalidateAll and
 * include changes set bits, hasPendingBindings reads them together with the include's own state,
 * and executeBindings clears them before rebinding the include.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPhotoFontBindingImpl extends ActivityPhotoFontBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root LinearLayout at 0, the top bar include at 1, and the seven views
        // with ids at 2 to 8, in the order they are put below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_top_part_style"},
            new int[] {1},
            new int[] {shuffle.sfile.commit.R.layout.item_top_part_style});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(shuffle.sfile.commit.R.id.rl_container1, 2);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.flPhoto, 3);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.ivImage, 4);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.txtStickerView, 5);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.etAddText, 6);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.tvFontConfirm, 7);
        sViewsWithIds.put(shuffle.sfile.commit.R.id.rvList, 8);
    }

    public ActivityPhotoFontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id etAddText is put in slot 6, which the private constructor
        // casts to StkEditText for the first field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoFontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (stark.common.basic.view.StkEditText) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (flc.ast.databinding.ItemTopPartStyleBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (stark.common.basic.view.container.StkRecycleView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.stark.imgedit.view.TextStickerView) bindings[5]
            );
        // Makes this binding the container of the included one, so that the include's rebind
        // requests are handled through this binding.
        setContainedBinding(this.itemTopPartStyle);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the flag for this layout itself. Any nonzero value makes
                // hasPendingBindings return true until executeBindings runs.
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
        // The include keeps its own dirty state, so a clean parent can still report pending work.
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
        switch (localFieldId) {
            case 0 :
                return onChangeItemTopPartStyle((flc.ast.databinding.ItemTopPartStyleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 from the included binding means all of its properties changed. Setting bit 0x1 and
     * returning true tells the framework that a rebind is needed. Any other field id is ignored
     * and returns false.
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
        synchronized(this) {
            // The flags are cleared under the lock before the include is bound, so a change that
            // arrives during executeBindingsOn sets a fresh bit and is not lost.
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
