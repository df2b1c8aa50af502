/*
 * Keeps final references to a crop view, a zoomable image view, a RecyclerView and an included
 * layout's binding. Views of the included layout are reached through itemTopPartStyle, and all
 * four fields are set once by the subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * References to the id'd views of the photo crop layout and the included top bar binding.
 */
public abstract class ActivityPhotoClipsBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImgView;

  /**
   * This is a binding, not a view; the subclass registers it as contained, so its rebinds follow
   * this one.
   */
  @NonNull
  public final ItemTopPartStyleBinding itemTopPartStyle;

  @NonNull
  public final ImageViewTouch ivImage;

  @NonNull
  public final RecyclerView rvClip;

  public ActivityPhotoClipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImgView, ItemTopPartStyleBinding itemTopPartStyle, ImageViewTouch ivImage,
      RecyclerView rvClip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImgView = cropImgView;
    this.itemTopPartStyle = itemTopPartStyle;
    this.ivImage = ivImage;
    this.rvClip = rvClip;
  }
}
