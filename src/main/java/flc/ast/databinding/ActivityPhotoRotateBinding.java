/*
 * Declares typed fields for the photo rotate screen: a zoomable image view, a rotate image view, a
 * rotation seek bar, three text views for rotation actions and the included top bar binding. Each
 * field is final and assigned once by the constructor, which the generated implementation calls
 * with views pulled from the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityPhotoRotateBinding extends ViewDataBinding {
  @NonNull
  public final ItemTopPartStyleBinding itemTopPartStyle;

  @NonNull
  public final ImageViewTouch imageViewTouch;

  @NonNull
  public final TextView ivRotate90;

  @NonNull
  public final TextView ivRotateLr;

  @NonNull
  public final TextView ivRotateUd;

  @NonNull
  public final RotateImageView rotateImgView;

  @NonNull
  public final SeekBar sbRotate;

  /**
   * The views arrive already cast by the implementation. _localFieldCount goes to ViewDataBinding,
   * which uses it for the number of fields it can observe.
   */
  public ActivityPhotoRotateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPhoto, ItemTopPartStyleBinding itemTopPartStyle,
      ImageViewTouch imageViewTouch, TextView ivRotate90, TextView ivRotateLr, TextView ivRotateUd,
      RotateImageView rotateImgView, SeekBar sbRotate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTopPartStyle = itemTopPartStyle;
    this.imageViewTouch = imageViewTouch;
    this.ivRotate90 = ivRotate90;
    this.ivRotateLr = ivRotateLr;
    this.ivRotateUd = ivRotateUd;
    this.rotateImgView = rotateImgView;
    this.sbRotate = sbRotate;
  }
}
