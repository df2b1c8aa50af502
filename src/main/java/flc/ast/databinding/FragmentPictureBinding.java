/*
 * Abstract binding for the fragment_picture layout that holds its empty-state text and its list;
 * FragmentPictureBindingImpl finds both views in the inflated tree and hands them to this
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPictureBinding extends ViewDataBinding {

    @NonNull
    public final TextView noDataText;
    @NonNull
    public final RecyclerView recyclerList;

    /**
     * localFieldCount counts the observable fields the binding watches; the subclass passes 0.
     */
    public FragmentPictureBinding(Object bindingComponent, View root, int localFieldCount
                                      , TextView noDataText
                                      , RecyclerView recyclerList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.noDataText = noDataText;
        this.recyclerList = recyclerList;
    }
}
