package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * References to the views of a mosaic pattern item: the pattern and its selection mark.
 */
public abstract class ItemIeMosaicImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final View selector;

  public ItemIeMosaicImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, View selector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.selector = selector;
  }
}
