/*
 * Exposes the image, date, name and size views of a converted-file row as public final fields for
 * callers to fill; ItemRvChangeRecordStyleBindingImpl looks the views up and hands them to the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a row of the converted files: its id'd views,
 * set once by the constructor.
 */
public abstract class ItemRvChangeRecordStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;

    /**
     * The view parameters run ivImage, tvDate, tvName, tvSize, and the subclass has to pass its
     * mapped slots in that order.
     */
    public ItemRvChangeRecordStyleBinding(Object bindingComponent, View root, int localFieldCount
                                      , ImageView ivImage
                                      , TextView tvDate
                                      , TextView tvName
                                      , TextView tvSize
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }
}
