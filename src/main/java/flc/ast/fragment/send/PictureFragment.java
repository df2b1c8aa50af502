/*
 * Loads the device's images in RxUtil's doBackground and shows them in a three-column grid where
 * the user can tick them for sending. A tick flips the entity's checked flag and toggles a type-1
 * SelectFileBean, matched by uri, in the singleton TransferSelection's selectedFiles.
 * mSelectFileList keeps copies of what was added so clearPic can later remove matching shared
 * entries by uri. The adapter and mSelectMediaEntityList hold the same entity objects, so a flag
 * flipped through one is seen through the other. SendFileActivity is told about changes through
 * refreshBottomData and refreshSelectAll, so the host must be that activity.
 */
package flc.ast.fragment.send;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import bean.SelectFileBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.SendFileActivity;
import flc.ast.adpter.PhonePictureAdapter;
import flc.ast.databinding.FragmentPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import manager.TransferSelection;

import media.AlbumLoader;

import shuffle.sfile.commit.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

public class PictureFragment extends BaseNoModelFragment<FragmentPictureBinding> {
    private PhonePictureAdapter mPicAdapter;
    private List<SelectMediaEntity> mSelectMediaEntityList;
    private List<SelectFileBean> mSelectFileList;
    private List<SelectFileBean> mSelectFileBeans;

    private TransferSelection mInstance;

    // Removes the entries this fragment added from the shared selection.
    private void clearPic() {
        // mSelectFileBeans is the same list as mInstance.selectedFiles, so removing at i shifts
        // the rest left, and i-- rechecks that slot on the next pass.
        for (int i = 0; i < mSelectFileBeans.size(); i++) {
            for (int j = 0; j < mSelectFileList.size(); j++) {
                if (mSelectFileBeans.get(i).uri.equals(mSelectFileList.get(j).uri)) {
                    mInstance.selectedFiles.remove(i);
                    i--;
                    break;
                }
            }
        }
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Only images are requested from AlbumLoader.
                emitter.onNext(AlbumLoader.loadMedia(mContext, AlbumLoader.KIND_IMAGE));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // When nothing is found, only the views change; the adapter and
                // mSelectMediaEntityList keep what they already held.
                if (list == null || list.size() == 0) {
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                    mDataBinding.recyclerList.setVisibility(View.GONE);
                } else {
                    // Clearing first keeps refreshData from stacking a second copy of the album.
                    mSelectMediaEntityList.clear();
                    mSelectMediaEntityList.addAll(list);
                    mPicAdapter.setNewInstance(list);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                    mDataBinding.recyclerList.setVisibility(View.VISIBLE);
                    mPicAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_picture;
    }

    @Override
    public void initView() {
        mSelectMediaEntityList = new ArrayList<>();
        mSelectFileList = new ArrayList<>();
        mInstance = TransferSelection.getInstance();
        mSelectFileBeans = mInstance.selectedFiles;
        mDataBinding.recyclerList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPicAdapter = new PhonePictureAdapter();
        mDataBinding.recyclerList.setAdapter(mPicAdapter);
        mPicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        boolean isSelect = false;
        int count = -1;
        SelectMediaEntity selectMediaEntity = mPicAdapter.getItem(position);
        boolean isChecked = mPicAdapter.getItem(position).isChecked();
        // The checked state flips before reportSelectAll runs, so the select-all flag reflects
        // this tap.
        selectMediaEntity.setChecked(!isChecked);
        mPicAdapter.notifyDataSetChanged();
        reportSelectAll();
        // count is raised before each test and ends on the shared entry with this image's uri. A
        // match is removed. Otherwise a new bean is added and a copy is kept for clearPic.
        for (SelectFileBean fileInfo : mSelectFileBeans) {
            count++;
            if (mPicAdapter.getItem(position).getUri().equals(fileInfo.uri)) {
                isSelect = true;
                break;
            }
        }
        if (isSelect) {
            mInstance.selectedFiles.remove(count);
        } else {
            SelectFileBean fileInfo = new SelectFileBean(mPicAdapter.getItem(position).getUri(), mPicAdapter.getItem(position).getPath(), mPicAdapter.getItem(position).getMediaName(), "", 1, mPicAdapter.getItem(position).getSize(), false);
            mInstance.selectedFiles.add(fileInfo);
            mSelectFileList.add(new SelectFileBean(mPicAdapter.getItem(position).getUri(), mPicAdapter.getItem(position).getPath(), mPicAdapter.getItem(position).getMediaName(), "", 1, mPicAdapter.getItem(position).getSize(), false));
        }
        ((SendFileActivity) mContext).refreshBottomData(mInstance);
    }

    /**
     * Entities not yet checked are appended to both lists before their flag is set, so select-all
     * on 5 images with 2 already ticked adds 3 beans. Each flag is then set to selectAll. When
     * deselecting, clearPic runs once per entity and removes every shared entry whose uri is in
     * mSelectFileList.
     */
    public void selectPictureSelectAll(boolean selectAll) {
        for (SelectMediaEntity entity : mSelectMediaEntityList) {
            if (!entity.isChecked()) {
                mInstance.selectedFiles.add(new SelectFileBean(entity.getUri(), entity.getRealPath(), entity.getMediaName(), "", 1, entity.getSize(), false));
                mSelectFileList.add(new SelectFileBean(entity.getUri(), entity.getRealPath(), entity.getMediaName(), "", 1, entity.getSize(), true));
            }
            entity.setChecked(selectAll);
            if (!selectAll) clearPic();
        }
        mPicAdapter.notifyDataSetChanged();
        ((SendFileActivity) mContext).refreshBottomData(mInstance);
    }

    public void refreshData() {
        initData();
    }

    /**
     * Reports false with type 1 if any image is unchecked. An empty album reports true.
     */
    public void reportSelectAll() {
        boolean hasUnchecked = false;
        for (SelectMediaEntity mediaEntity : mSelectMediaEntityList) {
            if (!mediaEntity.isChecked()) {
                hasUnchecked = true;
            }
        }
        if (hasUnchecked) {
            ((SendFileActivity) mContext).refreshSelectAll(false, 1);
        } else {
            ((SendFileActivity) mContext).refreshSelectAll(true, 1);
        }
    }
}
