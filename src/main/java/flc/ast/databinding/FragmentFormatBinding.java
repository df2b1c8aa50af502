/*
 * Exposes two FrameLayout containers, three TextViews (imgToPdfLayout, noDataText, pdfToImgLayout)
 * and a RecyclerView as final fields; the concrete binding finds them in the inflated layout and
 * passes them in, and they never change after that. imgToPdfLayout and pdfToImgLayout are
 * TextViews, whatever their names suggest.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the format page: its id'd views,
 * set once by the constructor.
 */
public abstract class FragmentFormatBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container1;
    @NonNull
    public final FrameLayout container5;
    @NonNull
    public final TextView imgToPdfLayout;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final TextView pdfToImgLayout;
    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Parameters follow alphabetical field order, which differs from slot order, so the subclass
     * casts slots out of sequence; for example, container5 comes from slot 6.
     */
    public FragmentFormatBinding(Object bindingComponent, View root, int localFieldCount
                                      , FrameLayout container1
                                      , FrameLayout container5
                                      , TextView imgToPdfLayout
                                      , TextView noDataText
                                      , TextView pdfToImgLayout
                                      , RecyclerView recyclerList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container1 = container1;
        this.container5 = container5;
        this.imgToPdfLayout = imgToPdfLayout;
        this.noDataText = noDataText;
        this.pdfToImgLayout = pdfToImgLayout;
        this.recyclerList = recyclerList;
    }
}
