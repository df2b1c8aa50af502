/*
 * Shows a colour swatch per ColorBean and marks the selected one with a tick. The caller sets each
 * bean's colour string and selected flag, then refreshes the list.
 */
package flc.ast.adpter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemColorStyleBinding;

import bean.ColorBean;

import shuffle.sfile.commit.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ColorAdapter extends BaseDBRVAdapter<ColorBean, ItemColorStyleBinding> {
    public ColorAdapter() {
        super(R.layout.item_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemColorStyleBinding> holder, ColorBean item) {
        super.convert(holder, item);
        ItemColorStyleBinding binding = holder.getDataBinding();
        // The cast assumes the layout gives viewColor a GradientDrawable background. Any other
        // drawable type throws ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) binding.viewColor.getBackground();
        // Color.parseColor needs a form such as "#RRGGBB". A null or malformed string throws
        // IllegalArgumentException.
        gradientDrawable.setColor(Color.parseColor(item.color));
        // GONE hides the tick without reserving space, and the branch resets recycled rows.
        binding.ivSelected.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }
}
