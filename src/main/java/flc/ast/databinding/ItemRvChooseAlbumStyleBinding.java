package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * References to the views of an album cell: the picture and its check mark.
 */
public abstract class ItemRvChooseAlbumStyleBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivSelector;

  public ItemRvChooseAlbumStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivImage, ImageView ivSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivSelector = ivSelector;
  }
}
