/*
 * Stores four views (a back ImageView, a RecyclerView and two TextViews) in final fields that the
 * subclass sets through the constructor and callers then use directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * References to the id'd views of the album picker.
 */
public abstract class ActivitySelectPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNoData;

  /**
   * Parameters are positional; the subclass fills them from layout slots 1, 3, 2 and 4, in that
   * order.
   */
  public ActivitySelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvPhotoList, TextView tvConfirm, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvPhotoList = rvPhotoList;
    this.tvConfirm = tvConfirm;
    this.tvNoData = tvNoData;
  }
}
