package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the conversion done dialog: its id'd views,
 * set once by the constructor.
 */
public abstract class DialogChangeSuccessStyleBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    public DialogChangeSuccessStyleBinding(Object bindingComponent, View root, int localFieldCount
                                      , TextView tvCancel
                                      , TextView tvConfirm
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
