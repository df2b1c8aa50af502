package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * References to the views of a colour swatch: the swatch and its selection mark.
 */
public abstract class ItemColorStyleBinding extends ViewDataBinding {
  @NonNull
  public final View ivSelected;

  @NonNull
  public final View viewColor;

  public ItemColorStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivSelected, View viewColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.viewColor = viewColor;
  }
}
