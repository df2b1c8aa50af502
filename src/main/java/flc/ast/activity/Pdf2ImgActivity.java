/*
 * Lists PDF documents found on the device, lets the user mark one at a time, and turns the marked
 * one into images collected in the ChangeFolder directory. loadDocData queries documents with the
 * PDF MIME type and hands them to the adapter. A row tap moves the single mark and records its
 * path in mChoosePath. Confirm is handled in onClickCallback: it passes that path to
 * PdfUtil.pdf2Img, copies each returned image into ChangeFolder, then shows the success dialog.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.pdf.lib.model.IPdf2ImgListener;
import com.stark.pdf.lib.model.PdfUtil;

import flc.ast.BaseAc;
import flc.ast.adpter.Pdf2ImgAdapter;
import flc.ast.databinding.ActivityPdf2ImgBinding;
import flc.ast.dialog.ChangeSuccessDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.FileUtil;
import util.PathUtil;

import shuffle.sfile.commit.R;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public class Pdf2ImgActivity extends BaseAc<ActivityPdf2ImgBinding> {

    private Pdf2ImgAdapter mPdf2ImgAdapter;
    /**
     * Position of the row currently marked. It starts at 0, so the first tap unmarks row 0 before
     * marking its own row.
     */
    private int mCurrentIndex = 0;
    /**
     * Path of the marked PDF. It stays null until a row is tapped, which is the state the confirm
     * branch checks.
     */
    private String mChoosePath;

    @Override
    public int onCreate() {
        return R.layout.activity_pdf2_img;
    }

    @Override
    public void initView() {
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mPdf2ImgAdapter = new Pdf2ImgAdapter();
        mDataBinding.rvList.setAdapter(mPdf2ImgAdapter);
        mPdf2ImgAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        loadDocData();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack || v.getId() == R.id.tvCancel) {
            onBackPressed();
        } else {
            // tvConfirm is not matched here and goes to super.onClick; its handling is in
            // onClickCallback.
            super.onClick(v);
        }
    }

    /**
     * Unmarks every row after a conversion. mChoosePath and mCurrentIndex are kept, so confirming
     * again converts the same file.
     */
    private void clearSelector() {
        for (MediaInfo item : mPdf2ImgAdapter.getData()) {
            if (item.isSelected()) {
                item.setSelected(false);
            }
        }
        mPdf2ImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvConfirm) {
            // TextUtils.isEmpty rejects both the untapped null state and an empty path, and shows
            // a hint toast instead.
            if (!TextUtils.isEmpty(mChoosePath)) {
                PdfUtil.pdf2Img(mChoosePath, new IPdf2ImgListener() {
                    @Override
                    public void onStart() {
                        showDialog(getString(R.string.change_ing_hint));
                    }

                    @Override
                    public void onEnd(int count, List<String> imagePaths) {
                        dismissDialog();
                        // copy each generated image into the private ChangeFolder
                        for (String img : imagePaths) {
                            String newFilePath = PathUtil.getBasePath() + "/ChangeFolder/" + FileUtil.getFileName(img);
                            FileP2pUtil.copyToPrivate(img, newFilePath);
                        }
                        showChangeSuccessDialog();
                    }
                });
            } else {
                ToastUtils.showShort(R.string.please_choose_hint_text);
            }
        }
    }

    private void showChangeSuccessDialog() {
        ChangeSuccessDialog changeSuccessDialog = new ChangeSuccessDialog(mContext);
        changeSuccessDialog.setListener(new ChangeSuccessDialog.SuccessActionListener() {
            @Override
            public void onCancel() {
                onBackPressed();
            }

            @Override
            public void onConfirm() {
                clearSelector();
            }
        });
        changeSuccessDialog.show();
    }

    /**
     * Shows a loading dialog and asks MediaLoader for documents whose MIME type is
     * application/pdf. The result switches the list against the no-data text and is set on the
     * adapter even when it is empty or null.
     */
    private void loadDocData() {
        List<String> types = new ArrayList<>();
        types.add("application/pdf");
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                emitter.onNext(MediaLoader.loadDoc(types));
            }

            @Override
            public void accept(List<MediaInfo> mediaInfos) {
                dismissDialog();
                if (mediaInfos != null && mediaInfos.size() != 0) {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                }
                if (mPdf2ImgAdapter != null) {
                    mPdf2ImgAdapter.setNewInstance(mediaInfos);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mPdf2ImgAdapter.getItem(mCurrentIndex).setSelected(false);
        mPdf2ImgAdapter.getItem(position).setSelected(true);
        mPdf2ImgAdapter.notifyDataSetChanged();
        mCurrentIndex = position;
        mChoosePath = mPdf2ImgAdapter.getItem(position).getPath();
    }
}
