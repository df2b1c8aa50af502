/*
 * Binds album images for selection, with a thumbnail loaded from the path and a selector that
 * mirrors isChecked.
 */
package flc.ast.adpter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemRvChooseAlbumStyleBinding;

import shuffle.sfile.commit.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PhotoAlbumAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvChooseAlbumStyleBinding> {
    public PhotoAlbumAdapter() {
        super(R.layout.item_rv_choose_album_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChooseAlbumStyleBinding> holder, SelectMediaEntity item) {
        super.convert(holder, item);
        ItemRvChooseAlbumStyleBinding binding = holder.getDataBinding();
        // The Glide request is tied to the image view's context.
        Glide.with(binding.ivImage.getContext()).load(item.getPath()).into(binding.ivImage);
        // The selector is set on every bind so that recycled rows do not keep another item's
        // state.
        binding.ivSelector.setSelected(item.isChecked());
    }
}
