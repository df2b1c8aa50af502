/*
 * Lists the converted files kept in the ChangeFolder under the app's base path and offers two
 * conversion entries, PDF to images and images to PDF. onResume calls getData, so the list is
 * rebuilt each time the page comes back to the foreground, for example after a conversion activity
 * closes. Tapping a row opens the file. Tapping its edit icon opens ChangeEditDialog, whose
 * detail, delete, rename and share actions each act on mChangeAdapter.getItem(position). Delete
 * and rename call getData afterwards so the list matches the folder again.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.Image2PdfActivity;
import flc.ast.activity.Pdf2ImgActivity;
import flc.ast.adpter.ChangeAdapter;
import flc.ast.databinding.FragmentFormatBinding;
import flc.ast.dialog.ChangeEditDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;

import java.io.File;
import java.util.Collections;
import java.util.List;

import opener.FileOpener;

import shuffle.sfile.commit.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

import util.DateFormatUtil;
import util.FileListFilter;
import util.FileUtil;
import util.PathUtil;

public class FormatFragment extends BaseNoModelFragment<FragmentFormatBinding> {
    /**
     * Created in initView. getData and every dialog callback read from it, so initView must have
     * run before any of them.
     */
    public ChangeAdapter mChangeAdapter;

    /**
     * When the folder does not exist, nothing is touched and the list and empty-state views keep
     * whatever they showed before.
     */
    public final void getData() {
        if (FileUtil.isFileExists(FileUtil.getFileByPath(PathUtil.getBasePath() + "/ChangeFolder"))) {
            List<File> files = FileUtil.listFilesWithFilter(FileUtil.getFileByPath(PathUtil.getBasePath() + "/ChangeFolder"), new FileListFilter(), false);
            // An empty folder hides the list and shows the empty text, but it leaves the adapter's
            // previous contents in place.
            if (files.size() != 0) {
                mDataBinding.recyclerList.setVisibility(View.VISIBLE);
                mDataBinding.noDataText.setVisibility(View.GONE);
                // newest files first
                Collections.reverse(files);
                mChangeAdapter.setList(files);
            } else {
                mDataBinding.recyclerList.setVisibility(View.GONE);
                mDataBinding.noDataText.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The listener captures the position and looks the file up again when an action fires, so the
     * action applies to whatever file sits at that index at that moment.
     */
    private void showChangeEditDialog(int position) {
        ChangeEditDialog changeEditDialog = new ChangeEditDialog(mContext);
        changeEditDialog.setListener(new ChangeEditDialog.EditActionListener() {
            @Override
            public void fileDetail() {
                File file = mChangeAdapter.getItem(position);
                // Shows the name, size, last-modified time formatted with the given pattern, and
                // full path in a plain dialog with a single OK button.
                new AlertDialog.Builder(mContext).setTitle(R.string.file_detail)
                        .setMessage(getString(R.string.file_detail_text, file.getName(), FileUtil.getSize(file.getPath()),
                                DateFormatUtil.format(file.lastModified(), "yyyy\u5e74MM\u6708dd\u65e5 HH:mm"), file.getPath()))
                        .setPositiveButton(android.R.string.ok, null).show();
            }

            @Override
            public void fileDelete() {
                showDeleteDialog(position);
            }

            @Override
            public void fileRename() {
                showRenameDialog(position);
            }

            @Override
            public void fileShare() {
                FileOpener.getInstance().shareFile(mContext, mChangeAdapter.getItem(position));
            }
        });
        changeEditDialog.show();
    }

    public final void showDeleteDialog(final int position) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteDialog.OnDeleteListener() {
            @Override
            public void onConfirm() {
                // The file is deleted only on confirm. getData then rereads the folder so the row
                // disappears.
                FileUtil.delete(mChangeAdapter.getItem(position));
                ToastUtils.showShort(R.string.delete_success_text);
                getData();
            }
        });
        deleteDialog.show();
    }


    public final void showRenameDialog(int position) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.OnRenameListener() {
            @Override
            public void onRename(String name) {
                // For example, renaming "report.pdf" with the input "summary" asks for
                // "summary.pdf". The boolean that FileUtil.rename returns picks the success or
                // failure toast.
                File file = mChangeAdapter.getItem(position);
                // The new name keeps the file's extension.
                ToastUtils.showShort(FileUtil.rename(file, name + "." + FileUtil.getFileExtension(file.getPath()))
                        ? R.string.rename_success_text : R.string.rename_fail_text);
                // The folder is reread whether the rename succeeded or not.
                getData();
            }
        });
        renameDialog.show();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        // Each entry asks for storage write permission with its own explanation text. It starts
        // its activity only from onGranted, so a refused request leaves the user on this page.
        switch (view.getId()) {
            case R.id.pdfToImgLayout:
                StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE").reqPermissionDesc(getContext().getString(R.string.permission_hint9))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                startActivity(Pdf2ImgActivity.class);
                            }
                        }).request();
                break;
            case R.id.imgToPdfLayout:
                StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE").reqPermissionDesc(getContext().getString(R.string.permission_hint10))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                startActivity(Image2PdfActivity.class);
                            }
                        }).request();
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_format;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container1);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container5);
        mDataBinding.recyclerList.setLayoutManager(new LinearLayoutManager(mContext));
        mChangeAdapter = new ChangeAdapter();
        mDataBinding.recyclerList.setAdapter(mChangeAdapter);
        // Registering ivEdit as a child view sends taps on that icon to onItemClickCallback
        // through the child-click listener, with the icon as the view.
        mChangeAdapter.addChildClickViewIds(R.id.ivEdit);
        mChangeAdapter.setOnItemChildClickListener(this);
        mChangeAdapter.setOnItemClickListener(this);
        mDataBinding.pdfToImgLayout.setOnClickListener(this);
        mDataBinding.imgToPdfLayout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Handles both row taps and child taps, and the view id tells them apart. Only the ivEdit icon
     * opens the action dialog; any other view opens the file at that position.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivEdit) {
            showChangeEditDialog(position);
        } else {
            FileOpener.getInstance().openFile(mContext, FileUtil.getFileByPath(mChangeAdapter.getItem(position).getPath()));
        }
    }
}
