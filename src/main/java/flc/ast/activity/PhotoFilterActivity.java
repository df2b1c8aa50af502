/*
 * Applies one of a fixed list of preset filters to the image at the static path sPicPath and saves
 * the choice. initView loads the source into mCurrentBitmap and shows a half-screen-sized preview
 * decoded in the background, and initData fills a horizontal list of twelve filter entries.
 * Picking an entry moves the single selected flag. It then either restores the source (entry 0) or
 * filters a mutable copy of the source off the main thread into mFilterBitmap. Saving writes
 * mFilterBitmap if a filter is active, otherwise the source, as JPEG, and finishes this screen and
 * SelectPhotoActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.BaseAc;
import flc.ast.adpter.ImageFilterAdapter;
import flc.ast.databinding.ActivityPhotoFilterBinding;
import flc.ast.dialog.ExitDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import store.BitmapStore;

import bean.FilterBean;

import shuffle.sfile.commit.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoFilterActivity extends BaseAc<ActivityPhotoFilterBinding> {
    public static String sPicPath;

    private List<FilterBean> mFilterBeanList;     //filter list
    private boolean mHasSave = false;
    private int mSelectedPosition;               //selected position
    /**
     * Null while entry 0 is selected; onClickCallback then saves mCurrentBitmap instead.
     */
    private Bitmap mFilterBitmap;               //filtered picture
    private Bitmap mCurrentBitmap;              //current picture
    private ImageFilterAdapter mFilterAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_filter;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old flag is cleared before the new one is set so only one entry is marked; tapping
        // the selected entry again keeps it marked and reapplies it.
        mFilterAdapter.getItem(mSelectedPosition).selected = false;
        mFilterAdapter.getItem(position).selected = true;
        mSelectedPosition = position;
        mFilterAdapter.notifyDataSetChanged();
        // Entry 0 is the unfiltered source: the filtered result is dropped and the source bitmap
        // is set directly rather than through the scaled preview.
        if (position == 0) {
            mCurrentBitmap = BitmapStore.loadBitmap(sPicPath);
            mFilterBitmap = null;
            mDataBinding.ivImage.setImageBitmap(mCurrentBitmap);
        } else {
            showDialog(getString(R.string.handling));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // Filters a mutable ARGB_8888 copy so mCurrentBitmap stays the original; each
                    // filter starts from the source rather than stacking on the previous one.
                    Bitmap bitmap = mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    // The list position is passed straight to PhotoProcessing.a; for example,
                    // tapping the fourth entry passes 3.
                    bitmap = PhotoProcessing.a(bitmap, position);
                    emitter.onNext(bitmap);
                }

                @Override
                public void accept(Bitmap bitmap) {
                    dismissDialog();
                    // A null result keeps the previous image and mFilterBitmap.
                    if (bitmap != null) {
                        mFilterBitmap = bitmap;
                        mDataBinding.ivImage.setImageBitmap(mFilterBitmap);
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer1);
        mDataBinding.itemTopPartStyle.tvTitle.setText(R.string.filter_text);
        mFilterBeanList = new ArrayList<>();
        mCurrentBitmap = BitmapStore.loadBitmap(sPicPath);
        mSelectedPosition = 0;
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int imgWHalfPx = DensityUtil.getWith(mContext)/2;
                int imgHHalfPx = DensityUtil.getHeight(mContext)/2;
                Bitmap bitmap;
                try {
                    // get() blocks, which is why the half-screen-sized decode runs in
                    // doBackground.
                    bitmap = Glide.with(mContext).asBitmap()
                            .load(mCurrentBitmap)
                            .submit(imgWHalfPx, imgHHalfPx).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    // On failure nothing is emitted and the preview stays unset.
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivImage.setImageBitmap(bitmap);
                }
            }
        });

        // Set after the earlier title, so this is the title shown.
        mDataBinding.itemTopPartStyle.tvTitle.setText(R.string.pic_filter_font);
        mDataBinding.itemTopPartStyle.tvSave.setOnClickListener(this);
        mDataBinding.itemTopPartStyle.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The list must be filled before it is handed to the adapter below.
        addFilterData();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFilterAdapter = new ImageFilterAdapter();
        mDataBinding.rvList.setAdapter(mFilterAdapter);
        mFilterAdapter.setList(mFilterBeanList);
        // Registers this activity as the listener for item taps.
        mFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        // Only the back icon is handled here; the save button and other ids go to the base class.
        if (v.getId() != R.id.ivBack) {
            super.onClick(v);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSave) {
            // Saves on the calling thread with no progress dialog; the success toast and the
            // closing of both screens follow without checking the save.
            saveBitmapToEdit(mFilterBitmap == null ? mCurrentBitmap : mFilterBitmap);
            ToastUtils.showShort(R.string.save_success);
            com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPhotoActivity.class);
            finish();
        }
    }

    private void addFilterData() {
        mFilterBeanList.clear();
        // Needs at least twelve names in the filters array; fewer would throw
        // ArrayIndexOutOfBoundsException.
        String[] filterNames = getResources().getStringArray(R.array.filters);
        // Only the first entry starts selected, consistent with mSelectedPosition being 0.
        mFilterBeanList.add(new FilterBean(filterNames[0], R.drawable.filters1, true));
        mFilterBeanList.add(new FilterBean(filterNames[1], R.drawable.filters2, false));
        mFilterBeanList.add(new FilterBean(filterNames[2], R.drawable.filters3, false));
        mFilterBeanList.add(new FilterBean(filterNames[3], R.drawable.filters4, false));
        mFilterBeanList.add(new FilterBean(filterNames[4], R.drawable.filters5, false));
        mFilterBeanList.add(new FilterBean(filterNames[5], R.drawable.filters6, false));
        mFilterBeanList.add(new FilterBean(filterNames[6], R.drawable.filters7, false));
        mFilterBeanList.add(new FilterBean(filterNames[7], R.drawable.filters8, false));
        mFilterBeanList.add(new FilterBean(filterNames[8], R.drawable.filters9, false));
        mFilterBeanList.add(new FilterBean(filterNames[9], R.drawable.filters10, false));
        mFilterBeanList.add(new FilterBean(filterNames[10], R.drawable.filters11, false));
        mFilterBeanList.add(new FilterBean(filterNames[11], R.drawable.filters12, false));
    }

    private void saveBitmapToEdit(Bitmap editBitmap) {
        BitmapStore.saveBitmap(editBitmap, Bitmap.CompressFormat.JPEG);
    }

    private void showExitDialog() {
        ExitDialog exitDialog = new ExitDialog(mContext);
        exitDialog.setListener(new ExitDialog.ExitListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}
