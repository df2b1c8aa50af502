/*
 * Binds the format layout: the static map numbers six id'd views 1 to 6, mapBindings fills a
 * seven-slot array with the LinearLayout root at 0, and the private constructor casts each slot to
 * the matching base field. The layout declares no variables or observed fields, so construction
 * only raises the dirty flag and requests a rebind, and the rebind pass clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import shuffle.sfile.commit.R;

public class FragmentFormatBindingImpl extends FragmentFormatBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container1, 1);
        sViewsWithIds.put(R.id.pdfToImgLayout, 2);
        sViewsWithIds.put(R.id.imgToPdfLayout, 3);
        sViewsWithIds.put(R.id.recyclerList, 4);
        sViewsWithIds.put(R.id.noDataText, 5);
        sViewsWithIds.put(R.id.container5, 6);
    }

    public FragmentFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six id'd views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in field order, so slots are taken out of sequence: container1 from 1,
        // container5 from 6, imgToPdfLayout from 3, noDataText from 5, pdfToImgLayout from 2 and
        // recyclerList from 4.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Any variable id is reported as set; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This never asks for a rebind, because no observable is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
