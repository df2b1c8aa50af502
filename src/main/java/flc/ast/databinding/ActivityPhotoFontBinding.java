/*
 * Declares typed fields for the photo text screen's views: an edit box, the photo frame, an image,
 * a text sticker view, a list, a confirm label and the included top bar binding. Each field is
 * final and set once by the constructor, which the generated implementation calls with views taken
 * from the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPhotoFontBinding extends ViewDataBinding {
  @NonNull
  public final StkEditText etAddText;

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final ItemTopPartStyleBinding itemTopPartStyle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final TextView tvFontConfirm;

  @NonNull
  public final TextStickerView txtStickerView;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it as the number of fields it can
   * observe. The view arguments arrive already cast from the implementation's binding array.
   */
  public ActivityPhotoFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEditText etAddText, FrameLayout flPhoto, ItemTopPartStyleBinding itemTopPartStyle,
      ImageView ivImage, StkRelativeLayout rlContainer1, StkRecycleView rvList, TextView tvFontConfirm,
      TextStickerView txtStickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddText = etAddText;
    this.flPhoto = flPhoto;
    this.itemTopPartStyle = itemTopPartStyle;
    this.ivImage = ivImage;
    this.rvList = rvList;
    this.tvFontConfirm = tvFontConfirm;
    this.txtStickerView = txtStickerView;
  }
}
