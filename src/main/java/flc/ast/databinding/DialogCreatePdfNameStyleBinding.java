/*
 * Exposes an EditText etName and cancel and confirm TextViews as final fields set once from the
 * constructor; the concrete binding supplies them from the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the PDF name dialog: its id'd views,
 * set once by the constructor.
 */
public abstract class DialogCreatePdfNameStyleBinding extends ViewDataBinding {

    @NonNull
    public final EditText etName;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    /**
     * localFieldCount passes unchanged to ViewDataBinding; the three views follow in field order,
     * which here matches their slot numbers 1 to 3.
     */
    public DialogCreatePdfNameStyleBinding(Object bindingComponent, View root, int localFieldCount
                                      , EditText etName
                                      , TextView tvCancel
                                      , TextView tvConfirm
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etName = etName;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
