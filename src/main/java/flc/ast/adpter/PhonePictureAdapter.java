/*
 * Shows phone pictures in a multi-type list. StkEmptyProvider covers the empty state, and
 * PictureItemProvider, under view type 1, binds image rows. Each image row loads a thumbnail from
 * the media path and shows a selector that mirrors the entity's checked flag.
 */
package flc.ast.adpter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import shuffle.sfile.commit.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class PhonePictureAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public PhonePictureAdapter() {
        // The constructor argument goes to StkProviderMultiAdapter, whereas VideoSelectAdapter
        // uses the no-argument constructor.
        super(3);
        addItemProvider(new StkEmptyProvider<SelectMediaEntity>(120));
        addItemProvider(new PictureItemProvider());
    }

    public class PictureItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_phone_picture;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            SelectMediaEntity mediaEntity = (SelectMediaEntity) o;
            // DiskCacheStrategy.RESOURCE stores only the decoded, transformed result on disk, not
            // the source data. The cast requires ivPictureImage to be a RoundImageView in
            // item_phone_picture.
            Glide.with(getContext()).load(mediaEntity.getPath()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((RoundImageView) baseViewHolder.getView(R.id.ivPictureImage));
            // The selected state follows isChecked, so a toggle shows only after the row is
            // rebound.
            baseViewHolder.getView(R.id.ivSelector).setSelected(mediaEntity.isChecked());
        }
    }
}
