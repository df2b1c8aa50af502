/*
 * Crops the image at sPhotoPath and saves the result. initData fills a horizontal strip with fixed
 * aspect ratios and calls onShow, which shows the image fitted to the screen with zoom off and
 * lays the crop frame over the drawn image. Picking a ratio reshapes the frame. Save runs
 * applyCropImage, which maps the frame back to bitmap pixels, cuts that region, stores it through
 * BitmapStore and closes this screen together with SelectPhotoActivity. Back, from the button or
 * the system, asks for confirmation before leaving.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.adapter.CropAdapter;
import com.stark.imgedit.model.RatioItem;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import matrix.MatrixCalc;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPhotoClipsBinding;
import flc.ast.dialog.ExitDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import store.BitmapStore;

import shuffle.sfile.commit.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoClipsActivity extends BaseAc<ActivityPhotoClipsBinding> {
    /**
     * Ratio choices shared by all instances and built once in the static block. Each entry pairs a
     * label, a value and an icon, and the value is the first number of the label divided by the
     * second, so 3:4 stores 0.75 and 2:1 stores 2.
     */
    private static List<RatioItem> dataList = new ArrayList<>();

    static {
        dataList.add(new RatioItem("无", -1f, R.drawable.crop_source));
        dataList.add(new RatioItem("1:1", 1f, R.drawable.crop_1v1));
        dataList.add(new RatioItem("1:2", 1.0f / 2, R.drawable.crop_1v2));
        dataList.add(new RatioItem("1:3", 1.0f / 3, R.drawable.crop_1v3));
        dataList.add(new RatioItem("2:3", 2.0f / 3, R.drawable.crop_2v3));
        dataList.add(new RatioItem("3:4", 3.0f / 4, R.drawable.crop_3v4));
        dataList.add(new RatioItem("2:1", 2f, R.drawable.crop_2v1));
        dataList.add(new RatioItem("3:1", 3f, R.drawable.crop_3v1));
        dataList.add(new RatioItem("3:2", 3.0f / 2, R.drawable.crop_3v2));
        dataList.add(new RatioItem("4:3", 4.0f / 3, R.drawable.crop_4v3));
    }

    private CropAdapter mCropAdapter;

    /**
     * Path of the image to crop. It is static and only read in this class, in onShow and again in
     * applyCropImage, so it must hold the path before initData runs and until saving.
     */
    public static String sPhotoPath;

    public int mode = 0;

    public CropImageView mCropView;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_clips;
    }

    @Override
    public void initView() {
        mDataBinding.itemTopPartStyle.ivBack.setOnClickListener(this);
        mDataBinding.itemTopPartStyle.tvTitle.setText(R.string.clips_title);
        mDataBinding.itemTopPartStyle.tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.rvClip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCropAdapter = new CropAdapter(dataList);
        mDataBinding.rvClip.setAdapter(mCropAdapter);
        onShow();
    }

    private void onShow() {
        mode = 3;
        mCropView = mDataBinding.cropImgView;
        mCropView.setVisibility(View.VISIBLE);
        // The image is shown fitted to the screen with scaling disabled, so the crop frame drawn
        // over it stays aligned with the image.
        mDataBinding.ivImage.setImageBitmap(BitmapStore.loadBitmap(sPhotoPath));
        mDataBinding.ivImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivImage.setScaleEnabled(false);
        // Posting defers this until the view has been laid out, when getBitmapRect reflects where
        // the bitmap is actually drawn. The crop frame then starts by covering the whole image.
        mDataBinding.ivImage.post(new Runnable() {
            @Override
            public void run() {
                RectF imgRect = mDataBinding.ivImage.getBitmapRect();
                mDataBinding.cropImgView.setCropRect(imgRect);
            }
        });
        // Each ratio pick rebuilds the frame inside the current drawn image rectangle, using the
        // chosen ratio.
        mCropAdapter.ratioChangeListener = new CropAdapter.OnRatioChangeListener() {
            @Override
            public void onRatioChange(float ratio) {
                mCropView.setRatioCropRect(mDataBinding.ivImage.getBitmapRect(), ratio);
            }
        };
    }

    /**
     * On the exit confirmation, only confirm finishes the activity; otherwise the edit stays open.
     */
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

    /**
     * Cuts the framed region from a fresh load of the source bitmap. The image matrix's nine
     * values go to MatrixCalc, and its result replaces the matrix before mapRect converts the
     * frame in place. The float edges are truncated to int, so left 10.7 and width 99.9 become 10
     * and 99.
     */
    public void applyCropImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                RectF cropRect = mCropView.getCropRect();
                Matrix imgMatrix = mDataBinding.ivImage.getImageViewMatrix();
                float[] matrixValues = new float[9];
                imgMatrix.getValues(matrixValues);
                // map the crop rect from view coordinates back onto the source bitmap
                MatrixCalc mc = new MatrixCalc(matrixValues).compute();
                imgMatrix = new Matrix();
                imgMatrix.setValues(mc.toValues());
                imgMatrix.mapRect(cropRect);
                Bitmap cropBitmap = Bitmap.createBitmap(BitmapStore.loadBitmap(sPhotoPath), (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
                emitter.onNext(cropBitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // Only a non-null bitmap is saved, as JPEG. After saving, both SelectPhotoActivity
                // and this screen are finished.
                if (bitmap != null) {
                    BitmapStore.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG);
                    ToastUtils.showShort(getString(R.string.save_success));
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPhotoActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else if (v.getId() == R.id.tvSave) {
            applyCropImage();
        } else {
            super.onClick(v);
        }
    }

    /**
     * The system back key and the back button both go through the exit dialog instead of closing
     * at once.
     */
    @Override
    public void onBackPressed() {
        showHintDialog();
    }
}
