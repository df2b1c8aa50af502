/*
 * Exposes five TextViews, cancel, delete, detail, rename and share, as final fields; the concrete
 * binding finds them in the inflated layout and passes them in, and callers reach the dialog's
 * views only through these fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the file actions dialog: its id'd views,
 * set once by the constructor.
 */
public abstract class DialogChangeEditStyleBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvRename;
    @NonNull
    public final TextView tvShare;

    /**
     * Views are taken in alphabetical field order, not slot order, so the subclass must match each
     * slot to the right parameter by hand.
     */
    public DialogChangeEditStyleBinding(Object bindingComponent, View root, int localFieldCount
                                      , TextView tvCancel
                                      , TextView tvDelete
                                      , TextView tvDetail
                                      , TextView tvRename
                                      , TextView tvShare
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvDetail = tvDetail;
        this.tvRename = tvRename;
        this.tvShare = tvShare;
    }
}
