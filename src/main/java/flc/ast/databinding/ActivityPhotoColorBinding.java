/*
 * Holds the included layout's binding, one ImageView, three SeekBars and three TextViews whose
 * names pair them with the Light, Contrast and Saturation bars. Nothing here reacts to the bars;
 * the fields only give callers typed access, and the subclass constructor fills them once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * References to the id'd views of the colour adjust layout and the included top bar binding.
 */
public abstract class ActivityPhotoColorBinding extends ViewDataBinding {
  @NonNull
  public final ItemTopPartStyleBinding itemTopPartStyle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final SeekBar sbContrast;

  @NonNull
  public final SeekBar sbLight;

  @NonNull
  public final SeekBar sbSaturation;

  @NonNull
  public final TextView tvContrast;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvSaturation;

  /**
   * Parameter order differs from layout order: sbContrast, the first SeekBar parameter, is layout
   * slot 4, while sbLight is slot 3.
   */
  public ActivityPhotoColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTopPartStyleBinding itemTopPartStyle, ImageView ivImage, SeekBar sbContrast,
      SeekBar sbLight, SeekBar sbSaturation, TextView tvContrast, TextView tvLight,
      TextView tvSaturation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTopPartStyle = itemTopPartStyle;
    this.ivImage = ivImage;
    this.sbContrast = sbContrast;
    this.sbLight = sbLight;
    this.sbSaturation = sbSaturation;
    this.tvContrast = tvContrast;
    this.tvLight = tvLight;
    this.tvSaturation = tvSaturation;
  }
}
