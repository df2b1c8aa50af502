/*
 * Abstract binding whose single final field, ivSticker, is filled by the constructor from the view
 * ItemStickerBindingImpl maps.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * References to the image of a sticker item.
 */
public abstract class ItemStickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSticker;

  /**
   * The subclass passes 0 for localFieldCount.
   */
  public ItemStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSticker = ivSticker;
  }
}
