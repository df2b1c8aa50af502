/*
 * Gives callers direct access to the image, selection mark, date, name and size views of one PDF
 * row; the fields are final, so the subclass must supply every view when it calls the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a PDF row of the PDF-to-images screen: its id'd views,
 * set once by the constructor.
 */
public abstract class ItemRvPdf2ImgStyleBinding extends ViewDataBinding {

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
     * The two ImageViews and three TextViews share types, so only argument order, ivImage,
     * ivSelector, tvDate, tvName, tvSize, decides which view lands in which field.
     */
    public ItemRvPdf2ImgStyleBinding(Object bindingComponent, View root, int localFieldCount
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
