/*
 * Lets the user draw over a photo with a coloured pen or an eraser and save the result as a PNG.
 * initView wires the drawing view, the colour grid, the size slider and the buttons, and initData
 * then loads the photo from sPhotoPath and fills the palette. One PenBrush serves both tools;
 * mHasPenType records which tool is active, so the slider and the pen and eraser buttons keep
 * separate remembered sizes for the same brush. Saving renders the photo container, which holds
 * the image with the drawing over it, in the background and closes both this screen and the photo
 * picker.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.adpter.PenColorAdapter;
import flc.ast.databinding.ActivityPhotoGraffitiBinding;
import flc.ast.dialog.ExitDialog;

import store.BitmapStore;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import model.PenColor;

import shuffle.sfile.commit.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoGraffitiActivity extends BaseAc<ActivityPhotoGraffitiBinding> {

    /**
     * Read only in initData, so it must hold the photo path before this activity initialises its
     * data.
     */
    public static String sPhotoPath;
    private List<PenColor> mColorBeans;

    private PenColorAdapter mPenColorAdapter;
    private PenBrush mPenBrush;

    /**
     * Sizes are remembered per tool so that switching tools restores the size last used with that
     * tool, not the other tool's size.
     */
    private int mPenSize = 30;
    private int mEraseSize = 30;
    /**
     * Starts at 1 to match the palette entry built with selected set to true, so the first colour
     * tap clears the right highlight.
     */
    private int mPenPos = 1;

    private boolean mHasPenType = true;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_graffiti;
    }

    /**
     * Fourteen colours fill two rows of the seven-column grid. Only index 1 starts selected, and
     * the brush takes its colour so that the highlight and the ink agree from the start.
     */
    private void getPenColorData() {
        mColorBeans.clear();
        mColorBeans.add(new PenColor(Color.parseColor("#FFFFFF"), false));
        mColorBeans.add(new PenColor(Color.parseColor("#222222"), true));
        mColorBeans.add(new PenColor(Color.parseColor("#FDAAAA"), false));
        mColorBeans.add(new PenColor(Color.parseColor("#5E8C4F"), false));
        mColorBeans.add(new PenColor(Color.parseColor("#46D5AF"), false));
        mColorBeans.add(new PenColor(Color.parseColor("#8A72E1"), false));
        mColorBeans.add(new PenColor(Color.parseColor("#3C2C82"), false));
        mColorBeans.add(new PenColor(Color.parseColor("#4053F0"), false));
        mColorBeans.add(new PenColor(Color.parseColor("#F7B854"), false));
        mColorBeans.add(new PenColor(Color.parseColor("#51FFB0"), false));
        mColorBeans.add(new PenColor(Color.parseColor("#6DF9FF"), false));
        mColorBeans.add(new PenColor(Color.parseColor("#446AFF"), false));
        mColorBeans.add(new PenColor(Color.parseColor("#A362FF"), false));
        mColorBeans.add(new PenColor(Color.parseColor("#E661FF"), false));
        mPenColorAdapter.setList(mColorBeans);
        int color = mPenColorAdapter.getItem(1).color;
        mPenBrush.setColor(color);
    }

    @Override
    public void initView() {
        mColorBeans = new ArrayList<>();
        mPenColorAdapter = new PenColorAdapter();
        mDataBinding.rvPenColor.setLayoutManager(new GridLayoutManager(this, 7));
        mDataBinding.rvPenColor.setAdapter(mPenColorAdapter);
        mDataBinding.ivPen.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
        mPenBrush.setSize(mPenSize);
        mPenColorAdapter.setOnItemClickListener(this);
        mDataBinding.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both branches resize the same brush; the flag only decides which tool's
                // remembered size the new value is stored in.
                if (mHasPenType) {
                    mPenBrush.setSize(progress);
                    mPenSize = progress;
                } else {
                    mPenBrush.setSize(progress);
                    mEraseSize = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mDataBinding.itemTopPartStyle.ivBack.setOnClickListener(this);
        mDataBinding.itemTopPartStyle.tvSave.setOnClickListener(this);
        mDataBinding.itemTopPartStyle.tvTitle.setText(R.string.graffiti_title);
        mDataBinding.ivPen.setSelected(true);
    }

    @Override
    public void onBackPressed() {
        showHintDialog();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any handling, including back and save.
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
        // mHasPenType is changed before setProgress because moving the slider fires
        // onProgressChanged, which stores the value under whichever tool the flag names. If the
        // order were reversed, the new progress would overwrite the other tool's size.
        if (id == R.id.ivEraser) {
            mHasPenType = false;
            mPenBrush.setIsEraser(true);
            mPenBrush.setSize(mEraseSize);
            mDataBinding.ivPen.setSelected(false);
            mDataBinding.ivEraser.setSelected(true);
            mDataBinding.sbSize.setProgress(mEraseSize);
        } else if (id == R.id.ivPen) {
            mHasPenType = true;
            mPenBrush.setIsEraser(false);
            mPenBrush.setSize(mPenSize);
            mDataBinding.ivPen.setSelected(true);
            mDataBinding.ivEraser.setSelected(false);
            mDataBinding.sbSize.setProgress(mPenSize);
        } else if (id == R.id.tvSave) {
            save();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        // Clearing the old entry before setting the new one leaves exactly one entry selected.
        // Tapping the already selected colour clears it and sets it again, so it stays
        // highlighted.
        mPenColorAdapter.getItem(mPenPos).selected = false;
        mPenColorAdapter.getItem(position).selected = true;
        mPenPos = position;
        mPenColorAdapter.notifyDataSetChanged();
        mPenBrush.setColor(mPenColorAdapter.getItem(position).color);
    }

    /**
     * Renders flPhoto (the photo with the drawing on top) off the main thread, saves it as PNG
     * and leaves the editor on success.
     */
    private void save() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Only the non-null bitmap goes on to be saved. A null result leaves the user on
                // this screen with a failure toast.
                emitter.onNext(BitmapStore.viewToBitmap(mDataBinding.flPhoto));
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    BitmapStore.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
                    ToastUtils.showShort(R.string.save_success);
                    // Closes the photo picker as well, so the user does not return to it after a
                    // successful save.
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPhotoActivity.class);
                    finish();
                } else {
                    ToastUtils.showShort(R.string.save_failure);
                }
            }
        });
    }

    /**
     * Back, from both the hardware key and the top-bar arrow, asks for confirmation first and
     * leaves only on confirm.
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

    @Override
    public void initData() {
        Glide.with(this).load(sPhotoPath).into(mDataBinding.ivImage);
        getPenColorData();
    }
}
