/*
 * Shows the photo at sPicPath, which SelectPhotoActivity sets for enter type 6, beneath a sticker
 * view. Below it is a five-column grid of ten built-in sticker drawables. Tapping a grid item
 * decodes that drawable and hands it to the sticker view. On save, the helper tools are switched
 * off and the rlContainer1 view is rendered to a bitmap in the background. That bitmap is saved as
 * PNG, and both this screen and the picker are closed. Back goes through an exit dialog.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adpter.StickerAdapter;
import flc.ast.databinding.ActivityPhotoStickerBinding;
import flc.ast.dialog.ExitDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import store.BitmapStore;

import bean.StickerBean;

import shuffle.sfile.commit.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoStickerActivity extends BaseAc<ActivityPhotoStickerBinding> {

    public static String sPicPath;

    /**
     * Backing list for the grid; it is filled only by getStickerData and passed to the adapter
     * with setList.
     */
    private List<StickerBean> mStickerBeans;
    private StickerAdapter mStickerAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_sticker;
    }

    @Override
    public void initView() {
        mDataBinding.itemTopPartStyle.ivBack.setOnClickListener(this);
        mDataBinding.itemTopPartStyle.tvTitle.setText(R.string.sticker_title);
        mDataBinding.itemTopPartStyle.tvSave.setOnClickListener(this);
        mStickerBeans = new ArrayList<>();
        mStickerAdapter = new StickerAdapter();
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 5));
        mDataBinding.rvList.setAdapter(mStickerAdapter);
        mStickerAdapter.setOnItemClickListener(this);
    }
  
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        StickerBean stickerBean = mStickerAdapter.getItem(position);
        // Each tap decodes the tapped item's drawable resource on the main thread and passes a new
        // bitmap to the sticker view's a().
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerBean.resId);
        mDataBinding.stickerView.a(bitmap);
    }

    @Override
    public void initData() {
        // This relies on initView having already created the list and adapter that getStickerData
        // fills.
        getStickerData();
        Glide.with(this).load(sPicPath).into(mDataBinding.ivImage);
    }

    private void getStickerData() {
        // Clearing first means a repeated call still yields exactly ten entries, not duplicates.
        mStickerBeans.clear();
        mStickerBeans.add(new StickerBean(R.drawable.sticker1));
        mStickerBeans.add(new StickerBean(R.drawable.sticker2));
        mStickerBeans.add(new StickerBean(R.drawable.sticker3));
        mStickerBeans.add(new StickerBean(R.drawable.sticker4));
        mStickerBeans.add(new StickerBean(R.drawable.sticker5));
        mStickerBeans.add(new StickerBean(R.drawable.sticker6));
        mStickerBeans.add(new StickerBean(R.drawable.sticker7));
        mStickerBeans.add(new StickerBean(R.drawable.sticker8));
        mStickerBeans.add(new StickerBean(R.drawable.sticker9));
        mStickerBeans.add(new StickerBean(R.drawable.sticker10));
        mStickerAdapter.setList(mStickerBeans);
    }

    @Override
    public void onBackPressed() {
        showHintDialog();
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
        if (v.getId() == R.id.tvSave) {
            showDialog(getString(R.string.saving));
            // The flag is turned off before capture, so the rendered bitmap is taken with the
            // sticker view's help tools hidden.
            mDataBinding.stickerView.setShowHelpToolFlag(false);
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // The whole container is rendered, so the saved image contains whatever the
                    // container draws, photo and stickers together, at the view's on-screen size.
                    emitter.onNext(BitmapStore.viewToBitmap(mDataBinding.rlContainer1));
                }

                @Override
                public void accept(Bitmap bitmap) {
                    if (bitmap != null) {
                        BitmapStore.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
                        ToastUtils.showShort(R.string.save_success);
                        dismissDialog();
                        // Also finishing the picker returns the user past the photo chooser to the
                        // screen that opened it.
                        com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPhotoActivity.class);
                        finish();
                    } else {
                        // On a null bitmap the user gets a failure toast and stays on this screen
                        // to try again.
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_failure);
                    }
                }
            });
        }
    }
    
    private void showHintDialog() {
        ExitDialog exitDialog = new ExitDialog(mContext);
        exitDialog.setListener(new ExitDialog.ExitListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        exitDialog.show();
    }
}
