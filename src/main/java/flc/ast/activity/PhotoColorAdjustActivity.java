/*
 * Lets the user tune brightness, saturation and contrast of the image at the static path
 * sEnhancePath and save the result. initView loads that image, shows a half-screen-sized preview
 * decoded off the main thread, and wires three tab labels and three seek bars to this activity.
 * Tapping a label shows only its bar. Moving a bar turns its progress into a value in the matching
 * ColorTuneRange, stores it in one of three shared fields and re-renders the image with all three
 * values. Saving captures the image view, writes it as JPEG and finishes this screen and
 * SelectPhotoActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.model.ColorTuneRange;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPhotoColorBinding;
import flc.ast.dialog.ExitDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import store.BitmapStore;

import shuffle.sfile.commit.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import adjust.ImageColorAdjuster;

public class PhotoColorAdjustActivity extends BaseAc<ActivityPhotoColorBinding> implements SeekBar.OnSeekBarChangeListener {
    /**
     * Read in initView and on every re-render, so it must be assigned before this activity starts.
     */
    public static String sEnhancePath;

    /**
     * Source image used only for the first scaled preview; adjustments fetch the image from
     * sEnhancePath again instead.
     */
    private Bitmap mCurrentBitmap;
    /**
     * Current tuning values, each replaced by onProgressChanged; all three go into every adjust
     * call, and these starting values are used until a bar moves.
     */
    private float mBrightness = 1.0f;
    private float mSaturation = 1.0f;
    private float mContrast = 0;
    /**
     * Latest adjusted result on screen, recycled when the next result replaces it.
     */
    private Bitmap mRetBitmap;

    @RequiresApi(api = Build.VERSION_CODES.O)
    private int calSeekBarProgress(SeekBar seekBar, float realValue, ColorTuneRange range) {
        float ratio = (realValue - range.getMin()) / range.getRange();
        int progress;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            float targetValue = seekBar.getMin() + ratio * (seekBar.getMin() - seekBar.getMin());
            progress = (int) targetValue;
        } else {
            progress = 0;
        }
        return progress;
    }

    // Maps the seek bar progress linearly into the tuning range.
    @RequiresApi(api = Build.VERSION_CODES.O)
    private float calSeekBarRealValue(SeekBar seekBar, int progress, ColorTuneRange range) {
        // Requires max greater than min; if they are equal, the float division below yields an
        // infinite or NaN ratio.
        int seekBarRange = seekBar.getMax() - seekBar.getMin();
        float progressRatio = (progress - seekBar.getMin()) * 1f / seekBarRange;
        float valueRange = progressRatio * range.getRange();
        // Example: a bar from 0 to 100 at progress 25 gives ratio 0.25; for a range with min 0 and
        // span 2, the value is 0 + 0.25 * 2 = 0.5.
        float realValue = range.getMin() + valueRange;
        return realValue;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_color;
    }

    @Override
    public void initView() {
        // Kept as the Glide source below, and the decode runs in doBackground because get() blocks
        // until loading finishes.
        mCurrentBitmap = BitmapStore.loadBitmap(sEnhancePath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int imgWHalfPx = DensityUtil.getWith(mContext)/2;
                int imgHHalfPx = DensityUtil.getHeight(mContext)/2;
                Bitmap bitmap;
                try {
                    bitmap = Glide.with(mContext).asBitmap()
                            .load(mCurrentBitmap)
                            .submit(imgWHalfPx, imgHHalfPx).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    // On failure nothing is emitted and the preview is not set; an image appears
                    // only once a bar moves and updateImageViewBitmap runs.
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
        mDataBinding.itemTopPartStyle.ivBack.setOnClickListener(this);

        mDataBinding.itemTopPartStyle.tvTitle.setText(R.string.color_adjust_title);
        mDataBinding.itemTopPartStyle.tvSave.setOnClickListener(this);
        mDataBinding.tvContrast.setOnClickListener(this);
        mDataBinding.tvLight.setOnClickListener(this);
        mDataBinding.tvSaturation.setOnClickListener(this);
        mDataBinding.sbContrast.setOnSeekBarChangeListener(this);
        mDataBinding.sbLight.setOnSeekBarChangeListener(this);
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        // Saving starts only from the save button; other ids are ignored here.
        if (v.getId() == R.id.tvSave){
            saveAdjust();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvLight:
                // Resetting all tabs first keeps exactly one bar visible and one label
                // highlighted.
                clearViewShow();
                mDataBinding.tvLight.setTextColor(Color.parseColor("#8A80FF"));
                mDataBinding.sbLight.setVisibility(View.VISIBLE);
                mDataBinding.tvLight.setBackgroundResource(R.drawable.k2);
                break;
            case R.id.tvContrast:
                clearViewShow();
                mDataBinding.tvContrast.setTextColor(Color.parseColor("#8A80FF"));
                mDataBinding.sbContrast.setVisibility(View.VISIBLE);
                mDataBinding.tvContrast.setBackgroundResource(R.drawable.k2);
                break;
            case R.id.tvSaturation:
                clearViewShow();
                mDataBinding.tvSaturation.setTextColor(Color.parseColor("#8A80FF"));
                mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
                mDataBinding.tvSaturation.setBackgroundResource(R.drawable.k2);
                break;
            // Ids without a case, including the save button, are passed to the base class.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so programmatic progress changes re-render too; each case
        // rescales progress with its own bar and range.
        switch (seekBar.getId()) {
            case R.id.sbSaturation:
                mSaturation = calSeekBarRealValue(mDataBinding.sbSaturation, progress, ColorTuneRange.SATURATION);
                break;
            case R.id.sbLight:
                mBrightness = calSeekBarRealValue(mDataBinding.sbLight, progress, ColorTuneRange.BRIGHTNESS);
                break;
            case R.id.sbContrast:
                mContrast = calSeekBarRealValue(mDataBinding.sbContrast, progress, ColorTuneRange.CONTRAST);
                break;
            default:
                // Unknown bars return here, so no re-render happens.
                return;
        }
        // Re-renders from the source with all three current values, so one bar's change never
        // stacks on earlier results.
        updateImageViewBitmap();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Greys every label and removes every background; setBackgroundResource(0) clears the
     * drawable.
     */
    private void clearViewShow() {
        mDataBinding.sbLight.setVisibility(View.GONE);
        mDataBinding.sbContrast.setVisibility(View.GONE);
        mDataBinding.sbSaturation.setVisibility(View.GONE);
        mDataBinding.tvSaturation.setTextColor(Color.parseColor("#A1A0B2"));
        mDataBinding.tvContrast.setTextColor(Color.parseColor("#A1A0B2"));
        mDataBinding.tvLight.setTextColor(Color.parseColor("#A1A0B2"));
        mDataBinding.tvSaturation.setBackgroundResource(0);
        mDataBinding.tvContrast.setBackgroundResource(0);
        mDataBinding.tvLight.setBackgroundResource(0);
    }

    private void saveAdjust() {
        // The dialog is dismissed in accept before the null check, so a null capture closes it
        // without any message or save.
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Captures whatever ivImage currently shows, either the scaled preview or the
                // latest adjusted bitmap, instead of running the adjustment again.
                Bitmap bitmap = BitmapStore.viewToBitmap(mDataBinding.ivImage);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    BitmapStore.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG);
                    ToastUtils.showShort(R.string.save_success);
                    // Also finishes any SelectPhotoActivity instance, then this one.
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPhotoActivity.class);
                    finish();
                }
            }
        });
    }

    // Recycles the previous result unless it is the source bitmap itself.
    private void updateImageViewBitmap() {
        Bitmap tmpBitmap = mRetBitmap;
        // Each call asks BitmapStore for the source again and applies all three values to it; the
        // old result is recycled only after the new one is set on the view.
        mRetBitmap = ImageColorAdjuster.adjust(BitmapStore.loadBitmap(sEnhancePath), mBrightness, mSaturation, mContrast);
        // If adjust returns null, the old result stays on screen and is not recycled.
        if (mRetBitmap != null) {
            mDataBinding.ivImage.setImageBitmap(mRetBitmap);
            if (tmpBitmap != null && !tmpBitmap.isRecycled() && tmpBitmap != BitmapStore.loadBitmap(sEnhancePath)) {
                tmpBitmap.recycle();
            }
        }
    }

    @Override
    public void onBackPressed() {
        showHintDialog();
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
