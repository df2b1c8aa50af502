/*
 * Binds a top bar layout under a RelativeLayout root, looking up the back icon, title and save
 * views and passing them to the parent binding class. No variables are bound, so the work is
 * bookkeeping: the constructor marks the binding dirty, requestRebind schedules executeBindings,
 * and that only resets the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import shuffle.sfile.commit.R;

public class ItemTopPartStyleBindingImpl extends ItemTopPartStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 3 in the order back, title, save; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSave, 3);
    }

    public ItemTopPartStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemTopPartStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views in field order ivBack, tvSave, tvTitle, so slot 3 (tvSave) is
        // passed ahead of slot 2 (tvTitle).
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view once the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so running the bindings only marks them done.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
