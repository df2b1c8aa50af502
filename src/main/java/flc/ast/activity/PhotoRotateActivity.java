/*
 * Loads the photo at sPhotoPath at reduced size off the main thread and shows it in a
 * RotateImageView. The user can turn it in 90-degree steps or with a seek bar, and toggle
 * left-right or up-down mirroring. On save, the stored bitmap is redrawn with the view's current
 * scale and rotation into a new bitmap, saved as PNG, and both this screen and SelectPhotoActivity
 * are closed. currentAngle is shared by the click handler and the seek bar listener, and each of
 * them copies it into the rotate view and redraws. The back icon and the system back key both go
 * through an exit dialog.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPhotoRotateBinding;
import flc.ast.dialog.ExitDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import store.BitmapStore;

import shuffle.sfile.commit.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoRotateActivity extends BaseAc<ActivityPhotoRotateBinding> {

    /**
     * Static input that the caller must set before starting this activity; SelectPhotoActivity
     * sets it for enter type 8, and it is read on the background thread in initView.
     */
    public static String sPhotoPath;
    /**
     * The decoded bitmap, kept from load until save; saving draws this bitmap with the view's
     * transform rather than reading pixels back from the view.
     */
    private Bitmap mRetBitmap;
    /**
     * Angle in degrees; the 90-degree button keeps it within 0, 90, 180 and 270 when it starts at
     * one of those, but the seek bar can set any progress value.
     */
    private int currentAngle = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_rotate;
    }

    @Override
    public void initView() {
        // The dialog is dismissed in accept once the decoded bitmap arrives on the main thread.
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The image is requested at half the screen size to limit memory; for example, a
                // 1080x2340 screen asks decodeSampledBitmap for 540x1170.
                int width = DensityUtil.getWith(PhotoRotateActivity.this) / 2;
                int height = DensityUtil.getHeight(PhotoRotateActivity.this) / 2;
                emitter.onNext(BitmapStore.decodeSampledBitmap(sPhotoPath, width, height));
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                mRetBitmap = bitmap;
                // The bitmap is first laid out in imageViewTouch at fit-to-screen so that
                // getBitmapRect can seed the rotate view with the fitted bounds; the touch view is
                // then hidden, leaving the rotate view in its place.
                mDataBinding.imageViewTouch.setImageBitmap(bitmap);
                mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

                currentAngle = 0;
                mDataBinding.rotateImgView.a(bitmap, mDataBinding.imageViewTouch.getBitmapRect());
                // The rotate view's g, i, h and f are set to starting values before it is shown,
                // so a newly loaded image draws with currentAngle 0.
                mDataBinding.rotateImgView.g = 0;
                mDataBinding.rotateImgView.i = false;
                mDataBinding.rotateImgView.h = false;
                mDataBinding.rotateImgView.f = 1.0f;
                mDataBinding.rotateImgView.invalidate();
                mDataBinding.rotateImgView.setVisibility(View.VISIBLE);
                mDataBinding.rotateImgView.g = currentAngle;
                mDataBinding.rotateImgView.invalidate();
                mDataBinding.imageViewTouch.setVisibility(View.INVISIBLE);
            }
        });
        // Runs right after the load is queued, so the seek bar is reset and its listener attached
        // before the image arrives.
        onShow();
        mDataBinding.itemTopPartStyle.ivBack.setOnClickListener(this);
        mDataBinding.itemTopPartStyle.tvTitle.setText(R.string.rotate_title);
        mDataBinding.ivRotate90.setOnClickListener(this);
        mDataBinding.ivRotateLr.setOnClickListener(this);
        mDataBinding.ivRotateUd.setOnClickListener(this);
        mDataBinding.itemTopPartStyle.tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too soon after the previous one, so a double tap does not rotate
        // twice.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivRotate90:
                // Steps by a quarter turn and wraps a full turn back to zero; for example, 270
                // plus 90 gives 360, which becomes 0.
                currentAngle += 90;
                if (currentAngle == 360) {
                    currentAngle = 0;
                }
                mDataBinding.rotateImgView.g = currentAngle;
                mDataBinding.rotateImgView.invalidate();
                break;
            case R.id.ivRotateLr:
                RotateImageView rotateImgView = mDataBinding.rotateImgView;
                // The left-right button toggles h and clears i, and the up-down button does the
                // reverse, so after either click at most one of the two is true; both also reapply
                // currentAngle.
                rotateImgView.h = !rotateImgView.h;
                rotateImgView.i = false;
                rotateImgView.g = currentAngle;
                rotateImgView.invalidate();
                break;
            case R.id.ivRotateUd:
                RotateImageView rotateImgView2 = mDataBinding.rotateImgView;
                rotateImgView2.i = !rotateImgView2.i;
                rotateImgView2.h = false;
                rotateImgView2.g = currentAngle;
                rotateImgView2.invalidate();
                break;
            default:
                // Save is not matched here and goes to the base class handler; the save action
                // itself is in onClickCallback.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSave) {
            applyRotateImage();
        }
    }

    private void applyRotateImage() {
        // When b() on the rotate view returns false, a toast is shown and nothing is saved.
        if (!mDataBinding.rotateImgView.b()) {
            ToastUtils.showShort(R.string.no_rotate_pic_text);
            return;
        }
        saveRotateImage();
    }

    private void onShow() {
        currentAngle = 0;
        // Progress is reset before the listener is attached, so this reset does not push a value
        // into the rotate view.
        mDataBinding.sbRotate.setProgress(0);
        mDataBinding.sbRotate.setProgress(0);
        mDataBinding.sbRotate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The raw progress replaces currentAngle, so later 90-degree clicks step from it;
                // for example, progress 45 and one click gives 135.
                currentAngle = progress;
                mDataBinding.rotateImgView.g = currentAngle;
                mDataBinding.rotateImgView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        showHintDialog();
    }

    private void saveRotateImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The output size comes from the view's getImageNewRect, cast down to whole
                // pixels. For example, a 540x1170 bitmap with a 1170x540 rect gives left
                // 585-270=315 and top 270-585=-315. The bitmap is drawn at (315,-315), and a
                // 90-degree turn about (585,270) brings it into the output.
                RectF displayRect = mDataBinding.rotateImgView.getImageNewRect();
                Bitmap originalBitmap = mRetBitmap;
                Bitmap bitmap = Bitmap.createBitmap((int) displayRect.width(), (int) displayRect.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Shifting right by one halves the size; an odd width such as 541 gives 270,
                // dropping the half pixel.
                int xOffset = originalBitmap.getWidth() >> 1;
                int yOffset = originalBitmap.getHeight() >> 1;
                float centerX = displayRect.width() / 2;
                float centerY = displayRect.height() / 2;
                // Center the original bitmap in the output, then apply the view's scale and rotation
                float left = centerX - xOffset;
                float top = centerY - yOffset;
                RectF newRect = new RectF(left, top,
                    left + originalBitmap.getWidth(),
                    top + originalBitmap.getHeight());
                // save and restore bracket the transform. Each canvas call pre-concatenates, so
                // the bitmap is rotated first and then scaled, both about the output centre.
                canvas.save();
                canvas.scale(mDataBinding.rotateImgView.getScaleX(), mDataBinding.rotateImgView.getScaleY(), displayRect.width() / 2, displayRect.height() / 2);
                canvas.rotate(mDataBinding.rotateImgView.getRotateAngle(), displayRect.width() / 2, displayRect.height() / 2);
                canvas.drawBitmap(originalBitmap,
                    new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight()),
                    newRect, null
                );
                canvas.restore();
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    // Finishing SelectPhotoActivity as well closes the picker, so the user returns
                    // to whatever screen opened it.
                    BitmapStore.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
                    ToastUtils.showShort(R.string.save_success);
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPhotoActivity.class);
                    finish();
                    dismissDialog();
                }
            }
        });
    }

    private void showHintDialog() {
        ExitDialog exitDialog = new ExitDialog(mContext);
        exitDialog.setListener(new ExitDialog.ExitListener() {
            @Override
            public void onConfirm() {
                // Only the confirm callback closes the screen; otherwise the activity stays open
                // with its edits.
                finish();
            }
        });
        exitDialog.show();
    }
}
