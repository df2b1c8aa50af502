/*
 * Abstract holder for a video picker item's views: a selector icon, a rounded thumbnail and a
 * duration label. The constructor stores each in a final field after passing the component, root
 * and local field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemSelectVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final RoundImageView ivVideoImage;
    @NonNull
    public final TextView tvDuration;

    public ItemSelectVideoBinding(Object bindingComponent, View root, int localFieldCount
                                     , ImageView ivSelector
                                     , RoundImageView ivVideoImage
                                     , TextView tvDuration
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivSelector = ivSelector;
        this.ivVideoImage = ivVideoImage;
        this.tvDuration = tvDuration;
    }
}
