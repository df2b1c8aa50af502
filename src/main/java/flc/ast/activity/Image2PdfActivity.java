/*
 * Lets the user tick images from the device album and combines the ticked ones into one PDF.
 * initData loads album images through AlbumLoader and fills the adapter, or shows the no-data text
 * when nothing comes back. Each row tap flips that entity's checked flag and adds or removes its
 * path in mPhotoList, so the list keeps tap order. Confirm asks for a file name, builds the PDF
 * from mPhotoList with PDFBox inside an RxUtil callback, then shows a success dialog or a failure
 * toast. The success dialog can clear every tick so another PDF can be made.
 */
package flc.ast.activity;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import media.AlbumLoader;

import flc.ast.BaseAc;
import flc.ast.adpter.Image2PdfAdapter;
import flc.ast.databinding.ActivityImage2PdfBinding;
import flc.ast.dialog.ChangeSuccessDialog;
import flc.ast.dialog.CreatePdfNameDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import shuffle.sfile.commit.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import util.PathUtil;

public class Image2PdfActivity extends BaseAc<ActivityImage2PdfBinding> {

    private Image2PdfAdapter mImage2PdfAdapter;
    /**
     * Paths of the ticked images in the order they were tapped, which becomes the page order of
     * the PDF. It mirrors each entity's checked flag, so any change to one must be made to the
     * other.
     */
    public List<String> mPhotoList;

    @Override
    public int onCreate() {
        return R.layout.activity_image2_pdf;
    }

    @Override
    public void initView() {
        mPhotoList = new ArrayList<>();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mImage2PdfAdapter = new Image2PdfAdapter();
        mDataBinding.rvList.setAdapter(mImage2PdfAdapter);
        // The activity itself is registered as the listener for row taps and for the three buttons
        // below.
        mImage2PdfAdapter.setOnItemClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    /**
     * Resets the selection after a successful conversion by emptying the path list and unticking
     * every entity. It then redraws all rows so the check marks disappear.
     */
    private void clearSelector() {
        mPhotoList.clear();
        for (SelectMediaEntity entity : mImage2PdfAdapter.getData()) {
            if (entity.isChecked()) {
                entity.setChecked(false);
            }
        }
        mImage2PdfAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        getPhotoData();
    }

    @Override
    public void onClick(View v) {
        // When FastClickUtil reports a fast click, the click is dropped entirely, including the
        // forward to super.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.tvConfirm) {
            // Confirm needs at least one ticked image; with none, a hint toast is shown and no
            // name dialog opens.
            if (mPhotoList != null && mPhotoList.size() != 0) {
                showCreatePdfNameDialog();
            } else {
                ToastUtils.showShort(R.string.please_choose_pic_pdf_hint);
            }
        } else if (v.getId() == R.id.ivBack || v.getId() == R.id.tvCancel) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    /**
     * The name passed to convert becomes the PDF file name under the ChangeFolder directory of the
     * base path. For example, the name trip gives <base>/ChangeFolder/trip.pdf.
     */
    private void showCreatePdfNameDialog() {
        CreatePdfNameDialog createPdfNameDialog = new CreatePdfNameDialog(mContext);
        createPdfNameDialog.setListener(new CreatePdfNameDialog.PdfNameListener() {
            @Override
            public void convert(String name) {
                // This progress dialog is dismissed in accept, whether the save succeeded or
                // failed.
                showDialog(getString(R.string.change_ing_hint));
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        File pdf = new File(PathUtil.getBasePath() + "/ChangeFolder/" + name + ".pdf");
                        // One page per picture, in tap order, each page the size of its picture.
                        try (PDDocument document = new PDDocument()) {
                            // Each picture is drawn at its pixel size from the page origin. A
                            // 1200x800 image therefore gives a 1200x800 page covered edge to edge.
                            for (String path : mPhotoList) {
                                PDImageXObject image = LosslessFactory.createFromImage(document, BitmapFactory.decodeFile(path));
                                PDPage page = new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
                                document.addPage(page);
                                try (PDPageContentStream stream = new PDPageContentStream(document, page)) {
                                    stream.drawImage(image, 0, 0);
                                }
                            }
                            // Creates the ChangeFolder directory before saving if it is absent. An
                            // IOException from building an image, drawing or saving emits false
                            // instead of writing a file.
                            pdf.getParentFile().mkdirs();
                            document.save(pdf);
                            emitter.onNext(true);
                        } catch (IOException e) {
                            emitter.onNext(false);
                        }
                    }

                    @Override
                    public void accept(Boolean written) {
                        dismissDialog();
                        if (written) {
                            showChangeSuccessDialog();
                        } else {
                            ToastUtils.showShort(R.string.change_fail_hint);
                        }
                    }
                });
            }
        });
        createPdfNameDialog.show();
    }

    /**
     * An empty or null album result swaps the list for the no-data text. Any other result shows
     * the list and replaces the adapter data with the loaded entities.
     */
    private void getPhotoData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> list) {
                if (list == null || list.size() == 0) {
                    mDataBinding.tvNoData.setText(R.string.no_open_data1);
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvList.setVisibility(View.GONE);
                } else {
                    mDataBinding.tvNoData.setVisibility(View.GONE);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mImage2PdfAdapter.setList(list);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(AlbumLoader.loadMedia(mContext, AlbumLoader.KIND_IMAGE));
            }
        });
    }

    /**
     * On the success dialog, cancel leaves the screen, while confirm keeps it open and clears the
     * selection for another conversion.
     */
    final void showChangeSuccessDialog() {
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

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (mImage2PdfAdapter.getItem(position).isChecked()) {
            mImage2PdfAdapter.getItem(position).setChecked(false);
            Iterator<String> iterator = mPhotoList.iterator();
            while (iterator.hasNext()) {
                String imgUrl = iterator.next();
                if (mImage2PdfAdapter.getItem(position).getPath().equals(imgUrl)) {
                    iterator.remove();
                }
            }
        } else {
            mPhotoList.add(mImage2PdfAdapter.getItem(position).getPath());
            mImage2PdfAdapter.getItem(position).setChecked(true);
        }
        mImage2PdfAdapter.notifyDataSetChanged();
    }
}
