/*
 * Shows one swatch per PenColor, with a tick on the selected entry. It reuses the item_color_style
 * layout that ColorAdapter also binds.
 */
package flc.ast.adpter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemColorStyleBinding;

import model.PenColor;

import shuffle.sfile.commit.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Adapter of the pen colours.
 */
public class PenColorAdapter extends BaseDBRVAdapter<PenColor, ItemColorStyleBinding> {
    public PenColorAdapter() {
        super(R.layout.item_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemColorStyleBinding> holder, PenColor item) {
        super.convert(holder, item);
        ItemColorStyleBinding binding = holder.getDataBinding();
        // The cast requires viewColor's background to be a GradientDrawable, or it throws
        // ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) binding.viewColor.getBackground();
        // PenColor.color is an int colour applied directly, so no string parsing happens here,
        // unlike in ColorAdapter.
        gradientDrawable.setColor(item.color);
        binding.ivSelected.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }
}
