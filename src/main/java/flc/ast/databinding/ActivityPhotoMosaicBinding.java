/*
 * Declares typed fields for the photo mosaic screen: a zoomable image view, a mosaic paint view,
 * pen and eraser image views, a size seek bar, a list and the included top bar binding. The
 * generated implementation builds it, passing views it found by id to the constructor, which
 * stores each in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPhotoMosaicBinding extends ViewDataBinding {
  @NonNull
  public final ItemTopPartStyleBinding itemTopPartStyle;

  @NonNull
  public final ImageViewTouch imageViewTouch;

  @NonNull
  public final ImageView ivEraser;

  @NonNull
  public final ImageView ivPen;

  @NonNull
  public final MosaicPaintView mosaicPaintView;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final SeekBar sbSize;

  /**
   * _localFieldCount is handed to ViewDataBinding as the count of observed fields. Each view
   * argument is stored in the same-named field.
   */
  public ActivityPhotoMosaicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTopPartStyleBinding itemTopPartStyle, ImageViewTouch imageViewTouch, ImageView ivEraser,
      ImageView ivPen, MosaicPaintView mosaicPaintView, StkRecycleView rvList, SeekBar sbSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTopPartStyle = itemTopPartStyle;
    this.imageViewTouch = imageViewTouch;
    this.ivEraser = ivEraser;
    this.ivPen = ivPen;
    this.mosaicPaintView = mosaicPaintView;
    this.rvList = rvList;
    this.sbSize = sbSize;
  }
}
