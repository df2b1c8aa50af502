/*
 * Shows mosaic image thumbnails from path strings and highlights one row. convert loads the image,
 * and onBindViewHolder then shows the selector only at selectedPosition, which the owner updates.
 */
package flc.ast.adpter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemIeMosaicImgBinding;

import shuffle.sfile.commit.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class MosaicImgAdapter extends BaseDBRVAdapter<String, ItemIeMosaicImgBinding> {

    /**
     * Adapter position of the highlighted row. The default NO_POSITION (-1) matches no position,
     * so no selector shows until a caller sets it and notifies rows.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public MosaicImgAdapter() {
        super(R.layout.item_ie_mosaic_img, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemIeMosaicImgBinding> holder, String item) {
        // Unlike the other adapters here, this one does not call super.convert before binding.
        ItemIeMosaicImgBinding binding = holder.getDataBinding();
        Glide.with(binding.image)
                .load(item)
                .into(binding.image);
    }

    @Override
    public void onBindViewHolder(BaseDataBindingHolder<ItemIeMosaicImgBinding> holder, int position) {
        // The selector is handled here rather than in convert because this override receives the
        // position.
        super.onBindViewHolder(holder, position);
        ItemIeMosaicImgBinding binding = holder.getDataBinding();
        binding.selector.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
    }
}
