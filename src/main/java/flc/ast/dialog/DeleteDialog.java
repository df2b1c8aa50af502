/*
 * Wires the cancel and confirm texts of the delete layout to one click handler; confirm closes the
 * dialog and then calls the listener if one was set, while cancel only closes it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogDeleteStyleBinding;

import shuffle.sfile.commit.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Bottom dialog that confirms deleting a file. Only confirm is reported to the listener.
 */
public class DeleteDialog extends BaseSmartDialog<DialogDeleteStyleBinding> implements View.OnClickListener {
    /**
     * Stays null until setListener is called; a confirm tap then just closes the dialog.
     */
    private OnDeleteListener listener;

    public interface OnDeleteListener {
        void onConfirm();
    }

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                // Dismissed before onConfirm runs, so a listener that throws still leaves the
                // dialog closed.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns confirm into a plain close.
     */
    public void setListener(OnDeleteListener onDeleteListener) {
        listener = onDeleteListener;
    }
}
