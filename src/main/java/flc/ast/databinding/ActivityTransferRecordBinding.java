/*
 * Holds the three id'd views of this layout, a back ImageView, a TabLayout and a ViewPager, as
 * final fields that are set once and never reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTransferRecordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TabLayout myTab;
    @NonNull
    public final ViewPager myViewpager;

    /**
     * The concrete subclass has already found these views; localFieldCount goes straight to
     * ViewDataBinding, which sizes its observed-field tracking from it.
     */
    public ActivityTransferRecordBinding(Object bindingComponent, View root, int localFieldCount
                                      , ImageView ivBack
                                      , TabLayout myTab
                                      , ViewPager myViewpager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.myTab = myTab;
        this.myViewpager = myViewpager;
    }
}
