package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemSelectVideoBinding extends ViewDataBinding {

    /**
     * Views arrive in the order selector, video image, duration. This differs from their slot
     * order in the id map.
     */
    public ItemSelectVideoBinding(Object bindingComponent, View root, int localFieldCount
                                     , ImageView ivSelector
                                     , RoundImageView ivVideoImage
                                     , TextView tvDuration
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
