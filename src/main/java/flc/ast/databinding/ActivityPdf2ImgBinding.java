/*
 * Gives the activity typed, final access to a back icon, a RecyclerView and three TextViews of its
 * layout, with no findViewById calls. A subclass supplies all five through the constructor, and
 * the fields never change after that.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the PDF-to-images screen: its id'd views,
 * set once by the constructor.
 */
public abstract class ActivityPdf2ImgBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvNoData;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observed-field storage by
     * it; the subclass passes 0.
     */
    public ActivityPdf2ImgBinding(Object bindingComponent, View root, int localFieldCount
                                      , ImageView ivBack
                                      , RecyclerView rvList
                                      , TextView tvCancel
                                      , TextView tvConfirm
                                      , TextView tvNoData
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvNoData = tvNoData;
    }
}
