/*
 * Shows a bottom-anchored action sheet for a file with detail, delete, rename, share and cancel
 * entries. initView makes this dialog the click listener for all five. onClick closes the dialog
 * and then, for every entry except cancel, calls the matching EditActionListener method. The
 * listener is optional and set through setListener; without one, every entry only closes the
 * dialog.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogChangeEditStyleBinding;

import shuffle.sfile.commit.R;

import stark.common.basic.base.BaseSmartDialog;

public class ChangeEditDialog extends BaseSmartDialog<DialogChangeEditStyleBinding> implements View.OnClickListener {
    private EditActionListener listener;

    @Override
    public void onClick(View view) {
        // Each action case dismisses before calling the listener, so the sheet is already closing
        // when the callback runs; a null listener is skipped.
        switch (view.getId()) {
            case R.id.tvDetail:
                dismiss();
                if (listener != null) {
                    listener.fileDetail();
                }
                break;
            case R.id.tvDelete:
                dismiss();
                if (listener != null) {
                    listener.fileDelete();
                }
                break;
            case R.id.tvRename:
                dismiss();
                if (listener != null) {
                    listener.fileRename();
                }
                break;
            case R.id.tvShare:
                dismiss();
                if (listener != null) {
                    listener.fileShare();
                }
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * Callbacks for the four file actions. None takes an argument, so the implementer must already
     * know which file the sheet was opened for.
     */
    public interface EditActionListener {
        void fileDetail();

        void fileDelete();

        void fileRename();

        void fileShare();
    }

    public ChangeEditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_edit_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvDetail.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    public void setListener(EditActionListener editActionListener) {
        listener = editActionListener;
    }
}
