/*
 * Shows each FilterBean's icon and name. The selected filter is highlighted with a selector and a
 * different text colour, and the caller keeps the selected flags in the beans.
 */
package flc.ast.adpter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemFilterBinding;

import bean.FilterBean;

import shuffle.sfile.commit.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Adapter of the filter list.
 */
public class ImageFilterAdapter extends BaseDBRVAdapter<FilterBean, ItemFilterBinding> {
    public ImageFilterAdapter() {
        super(R.layout.item_filter, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemFilterBinding> holder, FilterBean item) {
        super.convert(holder, item);
        ItemFilterBinding binding = holder.getDataBinding();
        binding.tvName.setText(item.name);
        binding.ivImage.setImageResource(item.iconResId);
        // Both branches set the text colour and the selector visibility. This is needed because
        // recycled rows would otherwise keep the previous item's highlight.
        if (item.selected) {
            binding.tvName.setTextColor(Color.parseColor("#8A80FF"));
            binding.ivSelector.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the selector's space, so the row layout does not shift when the
            // selection moves.
            binding.ivSelector.setVisibility(View.INVISIBLE);
            binding.tvName.setTextColor(Color.parseColor("#A9A8BA"));
        }
    }
}
