/*
 * Places a text sticker over the image at the static path sPicPath and saves the composed picture.
 * The user types into etAddText, whose watcher keeps the trimmed text in a field. The confirm
 * button copies that text onto the sticker and makes it visible, and tapping a color in the
 * seven-column grid recolors it. Saving hides the sticker's help box and the keyboard, waits 50
 * ms, captures the flPhoto container in the background and writes it as PNG before finishing this
 * screen and SelectPhotoActivity.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adpter.ColorAdapter;
import flc.ast.databinding.ActivityPhotoFontBinding;
import flc.ast.dialog.ExitDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import store.BitmapStore;

import bean.ColorBean;

import shuffle.sfile.commit.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoFontActivity extends BaseAc<ActivityPhotoFontBinding> {
    public static String sPicPath;

    private ColorAdapter mColorAdapter;
    private List<ColorBean> mColorBeanList;
    /**
     * Index of the color entry currently marked selected; 0 matches the first color, the only one
     * created as selected.
     */
    private int mCurrent = 0;
    /**
     * Latest trimmed contents of etAddText, or null until the user first types.
     */
    private String text;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_font;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Colors are stored as hex strings and parsed on each tap; for example, tapping the third
        // swatch applies #FDAAAA.
        mDataBinding.txtStickerView.setTextColor(Color.parseColor(mColorAdapter.getItem(position).color));
        // The old entry is unmarked before the new one is marked so exactly one swatch is
        // selected.
        mColorAdapter.getItem(mCurrent).selected = false;
        mColorAdapter.getItem(position).selected = true;
        mCurrent = position;
        mColorAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        mColorAdapter = new ColorAdapter();
        mColorBeanList = new ArrayList<>();
        mDataBinding.itemTopPartStyle.ivBack.setOnClickListener(this);
        mDataBinding.itemTopPartStyle.tvTitle.setText(R.string.font_text_title);
        mDataBinding.itemTopPartStyle.tvSave.setOnClickListener(this);
        // Seven columns, so the fourteen colors fill two rows.
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(this, 7));
        mDataBinding.rvList.setAdapter(mColorAdapter);
        // Hidden until tvFontConfirm puts text on it.
        mDataBinding.txtStickerView.setVisibility(View.GONE);
        mDataBinding.tvFontConfirm.setOnClickListener(this);
        mDataBinding.etAddText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed, so text of only spaces becomes empty and confirm treats it as
                // blank.
                text = s.toString().trim();
            }
        });
    }

    @Override
    public void initData() {
        getTextColorData();
        // The image is loaded by path directly into the view, without the scaled background decode
        // the other editors use.
        Glide.with(this).load(sPicPath).into(mDataBinding.ivImage);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvSave:
                showDialog(getString(R.string.saving));
                // Hides the sticker's help box so it is not drawn into the captured bitmap.
                mDataBinding.txtStickerView.setShowHelpBox(false);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The 50 ms delay lets the view redraw without the help box and lets the keyboard
                // close before flPhoto is captured.
                mDataBinding.txtStickerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxUtil.create(new RxUtil.Callback<Bitmap>() {
                            @Override
                            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                                Bitmap bitmap = BitmapStore.viewToBitmap(mDataBinding.flPhoto);
                                emitter.onNext(bitmap);
                            }

                            @Override
                            public void accept(Bitmap bitmap) {
                                // dismissDialog runs on both branches; a null capture shows a
                                // failure toast and keeps the screen open.
                                if (bitmap != null) {
                                    dismissDialog();
                                    // PNG here, unlike the JPEG used by the color and filter
                                    // screens.
                                    BitmapStore.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
                                    ToastUtils.showShort(R.string.save_success);
                                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPhotoActivity.class);
                                    finish();
                                } else {
                                    dismissDialog();
                                    ToastUtils.showShort(R.string.save_failure);
                                }
                            }
                        });
                    }
                }, 50);
                break;
            case R.id.tvFontConfirm:
                // text is null if nothing was ever typed; both null and blank text fall back to
                // four spaces, so the sticker still gets non-empty text.
                if (text == null || text.trim().equals("")) {
                    mDataBinding.txtStickerView.setText("    ");
                } else {
                    mDataBinding.txtStickerView.setText(text);
                }
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Confirming again replaces the text on the same sticker view rather than adding a
                // second sticker.
                mDataBinding.txtStickerView.setVisibility(View.VISIBLE);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void getTextColorData() {
        // Clearing first keeps the list at fourteen entries if this runs again.
        mColorBeanList.clear();
        mColorBeanList.add(new ColorBean("#FFFFFF", true));
        mColorBeanList.add(new ColorBean("#222222", false));
        mColorBeanList.add(new ColorBean("#FDAAAA", false));
        mColorBeanList.add(new ColorBean("#5E8C4F", false));
        mColorBeanList.add(new ColorBean("#46D5AF", false));
        mColorBeanList.add(new ColorBean("#8A72E1", false));
        mColorBeanList.add(new ColorBean("#3C2C82", false));
        mColorBeanList.add(new ColorBean("#4053F0", false));
        mColorBeanList.add(new ColorBean("#F7B854", false));
        mColorBeanList.add(new ColorBean("#51FFB0", false));
        mColorBeanList.add(new ColorBean("#6DF9FF", false));
        mColorBeanList.add(new ColorBean("#446AFF", false));
        mColorBeanList.add(new ColorBean("#A362FF", false));
        mColorBeanList.add(new ColorBean("#E661FF", false));
        mColorAdapter.setList(mColorBeanList);
        mColorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation and finishes only on confirm, discarding the sticker.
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
