/*
 * Shows sticker drawables in a grid. Each StickerBean supplies a resource id that Glide loads into
 * the row's image view.
 */
package flc.ast.adpter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemStickerBinding;

import bean.StickerBean;

import shuffle.sfile.commit.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class StickerAdapter extends BaseDBRVAdapter<StickerBean, ItemStickerBinding> {
    public StickerAdapter() {
        super(R.layout.item_sticker, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemStickerBinding> holder, StickerBean item) {
        super.convert(holder, item);
        ItemStickerBinding binding = holder.getDataBinding();
        // Passing the view to Glide.with ties the request to that view's lifecycle. Glide then
        // loads the drawable resource id rather than a path.
        Glide.with(binding.ivSticker)
                .load(item.resId)
                .into(binding.ivSticker);
    }
}
