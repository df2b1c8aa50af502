/*
 * Lists videos for selection in a multi-type adapter. StkEmptyProvider covers the empty state, and
 * VideoItemProvider, under view type 1, binds each video with a thumbnail, a selector mirroring
 * isChecked and a duration label. The owner toggles the checked flags and refreshes the rows.
 */
package flc.ast.adpter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import util.DateFormatUtil;

import shuffle.sfile.commit.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.view.RoundImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class VideoSelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public VideoSelectAdapter() {
        addItemProvider(new StkEmptyProvider<SelectMediaEntity>(120));
        addItemProvider(new VideoItemProvider());
    }

    /**
     * Renders one video row from a SelectMediaEntity, so every row given view type 1 must hold
     * that type.
     */
    public class VideoItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            SelectMediaEntity videoEntity = (SelectMediaEntity) o;
            // Glide loads the thumbnail from the video path. The cast requires ivVideoImage to be
            // a RoundImageView.
            Glide.with(getContext()).load(videoEntity.getPath()).into((RoundImageView) baseViewHolder.getView(R.id.ivVideoImage));
            baseViewHolder.getView(R.id.ivSelector).setSelected(videoEntity.isChecked());
            // MediaUtil.getDuration is called on every bind, including while scrolling. The result
            // is formatted with the "mm:ss" pattern through DateFormatUtil.
            baseViewHolder.setText(R.id.tvDuration, DateFormatUtil.format(MediaUtil.getDuration(videoEntity.getPath()), "mm:ss"));
        }
    }
}
