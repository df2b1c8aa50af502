/*
 * Gives typed, final access to an included layout's binding, an ImageView, a StkRelativeLayout
 * container and a StkRecycleView list. A subclass must pass all four to the constructor, where the
 * container is the third argument even though it is declared first among the fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * References to the id'd views of the photo filter layout and the included top bar binding.
 */
public abstract class ActivityPhotoFilterBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout rlContainer1;

  @NonNull
  public final ItemTopPartStyleBinding itemTopPartStyle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final StkRecycleView rvList;

  /**
   * The count passed on becomes ViewDataBinding's number of observed fields.
   */
  public ActivityPhotoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTopPartStyleBinding itemTopPartStyle, ImageView ivImage,
      StkRelativeLayout rlContainer1, StkRecycleView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTopPartStyle = itemTopPartStyle;
    this.ivImage = ivImage;
    this.rlContainer1 = rlContainer1;
    this.rvList = rvList;
  }
}
