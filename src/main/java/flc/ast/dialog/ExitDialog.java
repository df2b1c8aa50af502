/*
 * Shows a bottom-anchored exit prompt. Its confirm button closes the dialog and calls
 * ExitListener.onConfirm, while cancel only closes it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogExitStyleBinding;

import shuffle.sfile.commit.R;

import stark.common.basic.base.BaseSmartDialog;

public class ExitDialog extends BaseSmartDialog<DialogExitStyleBinding> implements View.OnClickListener {
    private ExitListener listener;

    public interface ExitListener {
        void onConfirm();
    }

    public ExitDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit_style;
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
                // Dismissal sits inside the null check, so until setListener has supplied a
                // listener the confirm button leaves the dialog open and does nothing.
                if (listener != null) {
                    dismiss();
                    listener.onConfirm();
                }
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null makes confirm do nothing again.
     */
    public void setListener(ExitListener exitListener) {
        listener = exitListener;
    }
}
