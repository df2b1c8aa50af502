/*
 * Lists the device's images in a three-column grid, loaded in the background through AlbumLoader.
 * A tap marks one item as checked and remembers its path. Confirm then picks one of eight editor
 * activities by the static sEnterType, writes the chosen path into that editor's static field and
 * starts it. The caller must set sEnterType before opening this screen, and each editor reads its
 * path field when it starts.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import media.AlbumLoader;

import flc.ast.BaseAc;
import flc.ast.adpter.PhotoAlbumAdapter;
import flc.ast.databinding.ActivitySelectPhotoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import shuffle.sfile.commit.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class SelectPhotoActivity extends BaseAc<ActivitySelectPhotoBinding> {

    /**
     * Values 1 to 8 each select one editor; any other value makes confirm do nothing.
     */
    public static int sEnterType;
    private PhotoAlbumAdapter mAlbumAdapter;
    /**
     * Index of the checked item. It starts at 0, so the first tap also unchecks item 0 before
     * checking the tapped one.
     */
    private int mCurrentIndex = 0;
    /**
     * Stays null until an item is tapped, and confirm shows a hint toast while it is null or
     * empty.
     */
    private String mChoosePath;

    @Override
    public int onCreate() {
        return R.layout.activity_select_photo;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvPhotoList.setLayoutManager(new GridLayoutManager(this, 3));
        mAlbumAdapter = new PhotoAlbumAdapter();
        mDataBinding.rvPhotoList.setAdapter(mAlbumAdapter);

        mAlbumAdapter.setOnItemClickListener(this);
        mAlbumAdapter.setOnItemChildClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> albumData) {
                // A null or empty result shows the no-data text instead of the grid.
                if (albumData == null || albumData.size() == 0) {
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvPhotoList.setVisibility(View.GONE);
                } else {
                    mDataBinding.tvNoData.setVisibility(View.GONE);
                    mDataBinding.rvPhotoList.setVisibility(View.VISIBLE);
                    mAlbumAdapter.setList(albumData);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // AlbumLoader runs on the background thread, and its list is delivered to accept
                // on the main thread.
                emitter.onNext(AlbumLoader.loadMedia(mContext, AlbumLoader.KIND_IMAGE));
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        // Keeps a single selection: with item 2 checked, tapping item 4 unchecks 2, checks 4,
        // redraws the whole grid and sets the index to 4.
        mAlbumAdapter.getItem(mCurrentIndex).setChecked(false);
        mAlbumAdapter.getItem(position).setChecked(true);
        mAlbumAdapter.notifyDataSetChanged();
        mCurrentIndex = position;
        mChoosePath = mAlbumAdapter.getItem(mCurrentIndex).getPath();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvConfirm) {
            // TextUtils.isEmpty treats both null and an empty string as no selection.
            if (!TextUtils.isEmpty(mChoosePath)) {
                Class enterClz = null;
                // The static path is written before startActivity so the editor finds it on
                // creation; for example, type 8 sets PhotoRotateActivity.sPhotoPath and opens the
                // rotate screen.
                switch (sEnterType) {
                    case 1:
                        enterClz = PhotoClipsActivity.class;
                        PhotoClipsActivity.sPhotoPath = mChoosePath;
                        break;
                    case 2:
                        enterClz = PhotoGraffitiActivity.class;
                        PhotoGraffitiActivity.sPhotoPath = mChoosePath;
                        break;
                    case 3:
                        enterClz = PhotoColorAdjustActivity.class;
                        PhotoColorAdjustActivity.sEnhancePath = mChoosePath;
                        break;
                    case 4:
                        enterClz = PhotoFilterActivity.class;
                        PhotoFilterActivity.sPicPath = mChoosePath;
                        break;
                    case 5:
                        enterClz = PhotoFontActivity.class;
                        PhotoFontActivity.sPicPath = mChoosePath;
                        break;
                    case 6:
                        enterClz = PhotoStickerActivity.class;
                        PhotoStickerActivity.sPicPath = mChoosePath;
                        break;
                    case 7:
                        enterClz = PhotoMosaicActivity.class;
                        PhotoMosaicActivity.sImgPath = mChoosePath;
                        break;
                    case 8:
                        enterClz = PhotoRotateActivity.class;
                        PhotoRotateActivity.sPhotoPath = mChoosePath;
                        break;
                    default:
                        break;
                }
                // enterClz stays null for an unmatched type, so nothing is started and no message
                // is shown.
                if (enterClz != null)
                    startActivity(enterClz);
            } else {
                ToastUtils.showShort(R.string.please_choose_hint);
            }
        }
    }
}
