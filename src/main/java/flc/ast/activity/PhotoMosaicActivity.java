/*
 * Lets the user paint a chosen mosaic pattern over a photo, or erase it, and save the merged image
 * as a PNG. initView decodes a scaled-down copy of the photo in the background, builds the
 * horizontal pattern list from assets and wires the shared size slider. initData then taps the pen
 * button for the user, which turns on painting mode. mHasMosaicType decides whether the slider
 * sets the paint width or the eraser width. On save, applyMosaicImage draws the paint layer of the
 * mosaic view onto a mutable copy of the decoded photo, positioned from the image view's matrix,
 * and writes it out as a PNG.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adpter.MosaicImgAdapter;
import flc.ast.databinding.ActivityPhotoMosaicBinding;
import flc.ast.dialog.ExitDialog;

import store.BitmapStore;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;
import java.util.concurrent.ExecutionException;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import matrix.MatrixCalc;

import shuffle.sfile.commit.R;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoMosaicActivity extends BaseAc<ActivityPhotoMosaicBinding> {

    /**
     * Read in the background decode task started by initView, so it must hold the image path
     * before this activity creates its views.
     */
    public static String sImgPath;

    /**
     * The decoded photo that is shown and that the save step copies. It stays null until the
     * background decode delivers a result.
     */
    private Bitmap mRetBitmap;
    private int paintWidth = 10;
    private int eraserWidth = 10;
    private static final String ASSET_MOSAIC_DIR = "mosaic";
    private MosaicImgAdapter mAdapter;
    /**
     * Starts false, so slider changes made during setup update the eraser width until the pen is
     * selected.
     */
    private boolean mHasMosaicType = false;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_mosaic;
    }

    @Override
    public void initView() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Requests half the screen size to limit memory use. For example, a 1080 by 2340
                // screen asks for about 540 by 1170; the exact result depends on BitmapStore's
                // sampling.
                int reqWidth = DensityUtil.getWith(PhotoMosaicActivity.this) / 2;
                int reqHeight = DensityUtil.getHeight(PhotoMosaicActivity.this) / 2;
                emitter.onNext(BitmapStore.decodeSampledBitmap(sImgPath, reqWidth, reqHeight));
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                mRetBitmap = bitmap;
                mDataBinding.imageViewTouch.setImageBitmap(bitmap);
                mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            }
        });
        // set up the pattern list
        initMosaicImgListView();

        // set up the size slider
        mDataBinding.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mHasMosaicType) {
                    paintWidth = progress;
                    mDataBinding.mosaicPaintView.setWidth(paintWidth);
                } else {
                    eraserWidth = progress;
                    mDataBinding.mosaicPaintView.setEraserWidth(eraserWidth);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Both widths start at 10, so the slider starts at 10 whichever mode is active.
        mDataBinding.sbSize.setProgress(eraserWidth);
        mDataBinding.sbSize.setProgress(paintWidth);
        mDataBinding.mosaicPaintView.setWidth(paintWidth);
        mDataBinding.mosaicPaintView.setEraser(false);
        // After initMosaicImgListView the adapter exists, so this resets the highlight to the
        // first pattern and loads that pattern into the paint view, giving painting a pattern
        // before the user picks one.
        if (mAdapter != null) {
            if (mAdapter.selectedPosition != 0) {
                mAdapter.selectedPosition = 0;
                mAdapter.notifyDataSetChanged();
            }
            setMosaicBitmap(mAdapter.getItem(0));
        }

        // the other buttons
        mDataBinding.itemTopPartStyle.tvTitle.setText(R.string.graffiti_tool_title);
        mDataBinding.itemTopPartStyle.ivBack.setOnClickListener(this);
        mDataBinding.itemTopPartStyle.tvSave.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivPen.setOnClickListener(this);
    }

    /**
     * Sets up the list of mosaic patterns.
     */
    private void initMosaicImgListView() {
        mDataBinding.rvList.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvList.setLayoutManager(layoutManager);
        // The adapter and its click listener are built only once. A later call only reattaches the
        // existing adapter and keeps its list and selection.
        if (mAdapter == null) {
            mAdapter = new MosaicImgAdapter();
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The list is redrawn only when the selection moves, but the pattern is
                    // reloaded on every tap.
                    if (mAdapter.selectedPosition != position) {
                        mAdapter.selectedPosition = position;
                        mAdapter.notifyDataSetChanged();
                    }
                    setMosaicBitmap(mAdapter.getItem(position));
                }
            });
            List<String> pathList = loadDatas();
            mAdapter.setNewInstance(pathList);
        }
        mDataBinding.rvList.setAdapter(mAdapter);
    }

    private List<String> loadDatas() {
        // The returned paths carry the asset prefix and are passed straight to Glide in
        // setMosaicBitmap.
        List<String> pathList = AssetUtil.getFilePathsWithAssetPrefix(this, ASSET_MOSAIC_DIR);
        return pathList;
    }

    /**
     * Sets the mosaic pattern bitmap of the chosen item.
     *
     * @param path the pattern's path
     */
    private void setMosaicBitmap(String path) {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = null;
                try {
                    // submit().get() blocks until Glide finishes, which is why this runs in
                    // doBackground. On failure the exception is only printed and nothing is emitted.
                    bitmap = Glide.with(PhotoMosaicActivity.this)
                            .asBitmap()
                            .load(path)
                            .submit()
                            .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (bitmap != null) emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                // Only a bitmap that loaded successfully replaces the current pattern, so a failed
                // load keeps the previous one.
                if (bitmap != null) {
                    mDataBinding.mosaicPaintView.setMosaicBitmap(bitmap);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        showHintDialog();
    }

    /**
     * Back, from both the hardware key and the top-bar arrow, asks for confirmation and leaves
     * only on confirm.
     */
    private void showHintDialog() {
        ExitDialog dialog = new ExitDialog(mContext);
        dialog.setListener(new ExitDialog.ExitListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Produces the mosaic picture.
     */
    public void applyMosaicImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The matrix describes how the photo is zoomed and moved on screen. MatrixCalc
                // derives from it a translation and scale for drawing the view-sized paint layer
                // onto the photo's own pixel grid, so the strokes land on the same spots.
                Matrix m = mDataBinding.imageViewTouch.getImageViewMatrix();
                // copy with mutable set to true is what makes the Canvas below able to draw onto
                // the photo. The decoded mRetBitmap itself is left unchanged.
                Bitmap bm = Bitmap.createBitmap(mRetBitmap).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bm);
                float[] matrixValues = new float[9];
                m.getValues(matrixValues);
                MatrixCalc matrixCalc = new MatrixCalc(matrixValues).compute();
                Matrix matrix = new Matrix();
                matrix.setValues(matrixCalc.toValues());
                float[] values = new float[9];
                matrix.getValues(values);
                // The translation is cut to whole pixels, so for example 12.7 becomes 12 before it
                // is applied.
                int x = (int) values[Matrix.MTRANS_X];
                int y = (int) values[Matrix.MTRANS_Y];
                float scaleX = values[Matrix.MSCALE_X];
                float scaleY = values[Matrix.MSCALE_Y];
                // save and restore keep the translate and scale confined to the paint layer draw.
                canvas.save();
                canvas.translate(x, y);
                canvas.scale(scaleX, scaleY);
                // With nothing painted yet, the saved image is just the copied photo.
                if (mDataBinding.mosaicPaintView.getPaintBit() != null) {
                    canvas.drawBitmap(mDataBinding.mosaicPaintView.getPaintBit(), 0f, 0f, null);
                }
                canvas.restore();
                emitter.onNext(bm);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                BitmapStore.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
                ToastUtils.showShort(R.string.save_success);
                // Closes the photo picker as well, so the user does not go back to it after
                // saving.
                com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPhotoActivity.class);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // After half a second this taps the pen button for the user, so the mosaic view, the
        // button highlight and the slider enter painting mode through the same onClickCallback
        // path as a real tap.
        mDataBinding.ivPen.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataBinding.ivPen.performClick();
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The mode flag is set before setProgress, because the slider callback uses it to decide
        // whether the value is stored as the paint width or the eraser width.
        if (id == R.id.ivEraser) {
            mHasMosaicType = false;
            mDataBinding.ivEraser.setSelected(true);
            mDataBinding.ivPen.setSelected(false);
            mDataBinding.mosaicPaintView.setEraser(true);
            mDataBinding.sbSize.setProgress(eraserWidth);
            mDataBinding.mosaicPaintView.setEraserWidth(eraserWidth);
        } else if (id == R.id.ivPen) {
            mHasMosaicType = true;
            mDataBinding.ivEraser.setSelected(false);
            mDataBinding.ivPen.setSelected(true);
            mDataBinding.sbSize.setProgress(paintWidth);
            mDataBinding.mosaicPaintView.setEraser(false);
            mDataBinding.mosaicPaintView.setWidth(paintWidth);
        } else if (id == R.id.tvSave) {
            applyMosaicImage();
        }
    }
}
