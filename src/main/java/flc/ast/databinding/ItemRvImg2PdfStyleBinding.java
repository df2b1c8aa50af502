/*
 * Holds the image, check mark, date, name and size views of one picture row as public final fields
 * that stay fixed for the binding's life; a subclass looks the views up and passes them to the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a picture row of the images-to-PDF screen: its id'd views,
 * set once by the constructor.
 */
public abstract class ItemRvImg2PdfStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;

    /**
     * The five view arguments follow the field order ivImage, ivSelector, tvDate, tvName, tvSize;
     * a subclass must match it, as the types alone cannot tell the two ImageViews or the three
     * TextViews apart.
     */
    public ItemRvImg2PdfStyleBinding(Object bindingComponent, View root, int localFieldCount
                                      , ImageView ivImage
                                      , ImageView ivSelector
                                      , TextView tvDate
                                      , TextView tvName
                                      , TextView tvSize
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.ivSelector = ivSelector;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }
}
