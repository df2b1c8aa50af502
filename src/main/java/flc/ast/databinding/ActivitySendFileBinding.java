/*
 * Holds seven views of one layout as final fields: two ImageViews, a LinearLayout, a TabLayout, a
 * ViewPager and two TextViews. A subclass locates them and passes them to the constructor, which
 * hands the root and observed-field count to ViewDataBinding before storing each view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySendFileBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAll;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llAllSelect;
    @NonNull
    public final TabLayout myTab;
    @NonNull
    public final ViewPager myViewpager;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvSend;

    /**
     * Arguments bind by position, not by id: ivAll comes first here though it is slot 5 in the
     * subclass's table, so reordering the parameters means updating every cast.
     */
    public ActivitySendFileBinding(Object bindingComponent, View root, int localFieldCount
                                      , ImageView ivAll
                                      , ImageView ivBack
                                      , LinearLayout llAllSelect
                                      , TabLayout myTab
                                      , ViewPager myViewpager
                                      , TextView tvCount
                                      , TextView tvSend
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivAll = ivAll;
        this.ivBack = ivBack;
        this.llAllSelect = llAllSelect;
        this.myTab = myTab;
        this.myViewpager = myViewpager;
        this.tvCount = tvCount;
        this.tvSend = tvSend;
    }
}
