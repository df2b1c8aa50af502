/*
 * Abstract holder for a top bar's views: a back icon, a save label and a title label. The
 * constructor fills these final fields after passing the binding component, root and local field
 * count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTopPartStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;

    public ItemTopPartStyleBinding(Object bindingComponent, View root, int localFieldCount
                                      , ImageView ivBack
                                      , TextView tvSave
                                      , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }
}
