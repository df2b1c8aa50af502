/*
 * Abstract binding for a row of the receive list, holding its icon, name, phone and date views as
 * final fields; ItemReceiveListBindingImpl maps them from the inflated row and passes them in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemReceiveListBinding extends ViewDataBinding {

    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phone;

    /**
     * Arguments come in alphabetical field order, date, icon, name, phone, not in the order of
     * their slots.
     */
    public ItemReceiveListBinding(Object bindingComponent, View root, int localFieldCount
                                      , TextView date
                                      , ImageView icon
                                      , TextView name
                                      , TextView phone
    ) {
        super(bindingComponent, root, localFieldCount);
        this.date = date;
        this.icon = icon;
        this.name = name;
        this.phone = phone;
    }
}
