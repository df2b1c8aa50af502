/*
 * Ten final view fields, two FrameLayouts and eight TextViews, are filled once by the constructor
 * from views the concrete binding has already found, and they stay fixed for the binding's
 * lifetime. Callers reach the page's views only through these fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * References to the id'd views of the photo tools page: the eight tool buttons and two event
 * containers.
 */
public abstract class FragmentPicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final TextView ivAdjust;

  @NonNull
  public final TextView ivClips;

  @NonNull
  public final TextView ivFilter;

  @NonNull
  public final TextView ivFont;

  @NonNull
  public final TextView ivGraffiti;

  @NonNull
  public final TextView ivMosaic;

  @NonNull
  public final TextView ivRotate;

  @NonNull
  public final TextView ivSticker;

  /**
   * The underscore-prefixed arguments go unchanged to ViewDataBinding; the ten views follow in
   * alphabetical field order, not in the slot order the concrete binding uses, so each argument
   * must be paired with its slot explicitly.
   */
  public FragmentPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container1, FrameLayout container5, TextView ivAdjust, TextView ivClips,
      TextView ivFilter, TextView ivFont, TextView ivGraffiti, TextView ivMosaic,
      TextView ivRotate, TextView ivSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.container5 = container5;
    this.ivAdjust = ivAdjust;
    this.ivClips = ivClips;
    this.ivFilter = ivFilter;
    this.ivFont = ivFont;
    this.ivGraffiti = ivGraffiti;
    this.ivMosaic = ivMosaic;
    this.ivRotate = ivRotate;
    this.ivSticker = ivSticker;
  }
}
