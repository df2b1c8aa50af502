/*
 * Holds typed fields for the photo drawing screen: a DrawingView over a photo frame, the photo
 * image, pen and eraser image views, a size seek bar, a pen colour list and the included top bar
 * binding. Each field is final and filled once by the constructor from views the generated
 * implementation found.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPhotoGraffitiBinding extends ViewDataBinding {
  @NonNull
  public final DrawingView drawingView;

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final ItemTopPartStyleBinding itemTopPartStyle;

  @NonNull
  public final ImageView ivEraser;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPen;

  @NonNull
  public final StkRecycleView rvPenColor;

  @NonNull
  public final SeekBar sbSize;

  /**
   * The parameter order is not the layout order. For example, the implementation passes slot 7 as
   * ivEraser, slot 3 as ivImage and slot 6 as ivPen.
   */
  public ActivityPhotoGraffitiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawingView drawingView, FrameLayout flPhoto, ItemTopPartStyleBinding itemTopPartStyle,
      ImageView ivEraser, ImageView ivImage, ImageView ivPen, StkRecycleView rvPenColor,
      SeekBar sbSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawingView = drawingView;
    this.flPhoto = flPhoto;
    this.itemTopPartStyle = itemTopPartStyle;
    this.ivEraser = ivEraser;
    this.ivImage = ivImage;
    this.ivPen = ivPen;
    this.rvPenColor = rvPenColor;
    this.sbSize = sbSize;
  }
}
