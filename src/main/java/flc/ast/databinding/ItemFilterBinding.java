/*
 * Abstract filter-item binding whose icon, selection mark and name fields are set once, by
 * ItemFilterBindingImpl, from the views it maps out of the row.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * References to the views of a filter item: icon, selection mark and name.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View ivSelector;

  @NonNull
  public final TextView tvName;

  /**
   * Parameter order is ivImage, ivSelector, tvName; the subclass must pass its mapped views in
   * that order.
   */
  public ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, View ivSelector, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivSelector = ivSelector;
    this.tvName = tvName;
  }
}
