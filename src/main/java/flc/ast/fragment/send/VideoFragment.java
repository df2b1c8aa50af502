/*
 * Lists the device's videos in a three-column grid and keeps their checked state in step with the
 * shared TransferSelection. initView takes the singleton and builds the adapter, initData loads
 * the videos in RxUtil's background callback, a tap toggles one entry, and selectVideoSelectAll
 * sets or clears all of them. After each change the hosting SendFileActivity is told to refresh
 * its bottom data and its select-all state, so this fragment only works inside that activity.
 */
package flc.ast.fragment.send;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import bean.SelectFileBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.SendFileActivity;
import flc.ast.adpter.VideoSelectAdapter;
import flc.ast.databinding.FragmentPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;
import java.util.List;

import manager.TransferSelection;

import media.AlbumLoader;

import shuffle.sfile.commit.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

/**
 * Video tab of the send screen, the twin of PictureFragment: videos go into the shared
 * TransferSelection as type 2 and are matched by uri.
 */
public class VideoFragment extends BaseNoModelFragment<FragmentPictureBinding> {
    private VideoSelectAdapter mVideoAdapter;

    /**
     * Shared through getInstance; removals here filter on type 2, so beans of other types in
     * selectedFiles are kept.
     */
    private TransferSelection mInstance;

    // Removes from the shared selection the video with this uri, or every video when uri is null.
    private void clearVideo(String uri) {
        Iterator<SelectFileBean> iterator = mInstance.selectedFiles.iterator();
        while (iterator.hasNext()) {
            SelectFileBean bean = iterator.next();
            // Example: with uri "a", only type-2 beans whose uri equals "a" are removed; a bean of
            // another type with that uri stays.
            if (bean.type == 2 && (uri == null || uri.equals(bean.uri))) {
                iterator.remove();
            }
        }
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Uses the same type code 2 that the beans added by this fragment carry.
                emitter.onNext(AlbumLoader.loadMedia(mContext, 2));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // An empty result hides the grid and shows noDataText; the adapter still gets the
                // list, so later select-all loops find no entries.
                mDataBinding.noDataText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                mDataBinding.recyclerList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                // accept relies on mVideoAdapter, so initView must have run before the load
                // finishes.
                mVideoAdapter.setNewInstance(list);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_picture;
    }

    @Override
    public void initView() {
        mInstance = TransferSelection.getInstance();
        mDataBinding.recyclerList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mVideoAdapter = new VideoSelectAdapter();
        mDataBinding.recyclerList.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Flips the tapped entry, redraws, and recomputes the select-all state before the shared
        // selection is updated; that order holds because reportSelectAll reads only the checked
        // flags.
        SelectMediaEntity entity = mVideoAdapter.getItem(position);
        entity.setChecked(!entity.isChecked());
        mVideoAdapter.notifyDataSetChanged();
        reportSelectAll();
        if (entity.isChecked()) {
            // A newly checked video is added with getPath and false as the last argument, while
            // select-all passes getRealPath and true.
            mInstance.selectedFiles.add(new SelectFileBean(entity.getUri(), entity.getPath(), entity.getMediaName(), "", 2, entity.getSize(), false));
        } else {
            // Unchecking removes by uri, so every type-2 bean with that uri goes, not just one.
            clearVideo(entity.getUri());
        }
        ((SendFileActivity) mContext).refreshBottomData(mInstance);
    }

    public void selectVideoSelectAll(boolean selectAll) {
        for (SelectMediaEntity entity : mVideoAdapter.getData()) {
            // Only entries not yet checked are added, so re-running select-all does not add
            // duplicates: with 5 videos of which 2 are checked, true adds 3 beans.
            if (selectAll && !entity.isChecked()) {
                mInstance.selectedFiles.add(new SelectFileBean(entity.getUri(), entity.getRealPath(), entity.getMediaName(), "", 2, entity.getSize(), true));
            }
            entity.setChecked(selectAll);
        }
        // Clearing passes null, which drops every type-2 bean from the shared selection, including
        // any that are not in this adapter's list.
        if (!selectAll) clearVideo(null);
        mVideoAdapter.notifyDataSetChanged();
        ((SendFileActivity) mContext).refreshBottomData(mInstance);
    }

    /**
     * Casts mContext to SendFileActivity, which throws ClassCastException if another activity
     * hosts the fragment.
     */
    public void reportSelectAll() {
        // Starts true, so an empty list reports all selected; any unchecked entry turns it false,
        // and the loop keeps going without stopping early.
        boolean isAllSelect = true;
        for (SelectMediaEntity entity : mVideoAdapter.getData()) {
            if (!entity.isChecked()) {
                isAllSelect = false;
            }
        }
        ((SendFileActivity) mContext).refreshSelectAll(isAllSelect, 2);
    }
}
