/*
 * Shows a bottom-anchored confirmation with confirm and cancel buttons. initView routes both to
 * onClick, which closes the dialog and then reports the choice through SuccessActionListener if
 * one has been set.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogChangeSuccessStyleBinding;

import shuffle.sfile.commit.R;

import stark.common.basic.base.BaseSmartDialog;

public class ChangeSuccessDialog extends BaseSmartDialog<DialogChangeSuccessStyleBinding> implements View.OnClickListener {
    private SuccessActionListener listener;

    /**
     * Unlike the cancel entries of the other dialogs here, cancel also produces a callback,
     * onCancel, so the caller learns of both outcomes.
     */
    public interface SuccessActionListener {
        void onConfirm();

        void onCancel();
    }

    public ChangeSuccessDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_success_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both cases close the dialog first; a null listener is skipped, so either button still
        // closes the dialog when no listener is set.
        switch (view.getId()) {
            case R.id.tvConfirm:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.tvCancel:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
    }

    public void setListener(SuccessActionListener successActionListener) {
        listener = successActionListener;
    }
}
