/*
 * Keeps references to an ImageView and two TextViews of one layout in final fields, all filled
 * once by the constructor. A subclass finds the views and passes them in, and the layout root and
 * observed-field count go on to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFileSendShowQrBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivQr;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTime;

    public ActivityFileSendShowQrBinding(Object bindingComponent, View root, int localFieldCount
                                      , ImageView ivQr
                                      , TextView tvSize
                                      , TextView tvTime
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivQr = ivQr;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
    }
}
