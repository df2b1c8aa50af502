/*
 * Declares typed fields for the photo sticker screen: the photo image, a container layout, a
 * sticker view, a list and the included top bar binding. Each is final and set once by the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPhotoStickerBinding extends ViewDataBinding {
  @NonNull
  public final ItemTopPartStyleBinding itemTopPartStyle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final StkRelativeLayout rlContainer1;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final StickerView stickerView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. Each view argument
   * is stored in the same-named field.
   */
  public ActivityPhotoStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTopPartStyleBinding itemTopPartStyle, ImageView ivImage, StkRelativeLayout rlContainer1,
      StkRecycleView rvList, StickerView stickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTopPartStyle = itemTopPartStyle;
    this.ivImage = ivImage;
    this.rlContainer1 = rlContainer1;
    this.rvList = rvList;
    this.stickerView = stickerView;
  }
}
