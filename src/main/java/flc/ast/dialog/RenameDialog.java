/*
 * Hooks both buttons of the rename layout to onClick: confirm checks the name field, closes the
 * dialog and hands the text to the listener, and cancel closes without a callback.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogRenameStyleBinding;

import shuffle.sfile.commit.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Bottom dialog that asks for a file's new name and hands it to the listener. An empty name keeps
 * the dialog open and shows a hint.
 */
public class RenameDialog extends BaseSmartDialog<DialogRenameStyleBinding> implements View.OnClickListener {
    private OnRenameListener listener;

    public interface OnRenameListener {
        void onRename(String name);
    }

    public RenameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rename_style;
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
                // TextUtils.isEmpty only catches null or zero length, so a name of spaces such as
                // "  " passes and reaches the listener untrimmed.
                if (TextUtils.isEmpty(mDataBinding.etName.getText())) {
                    ToastUtils.showShort(R.string.please_input_new_name_hint);
                    // Returning here skips dismiss, leaving the dialog open for another try.
                    return;
                }
                dismiss();
                if (listener != null) {
                    // The text is read after dismiss, and the listener gets a String made from the
                    // field's text, not the Editable itself.
                    listener.onRename(mDataBinding.etName.getText().toString());
                }
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * Only one listener is kept; with none set, a valid name just closes the dialog.
     */
    public void setListener(OnRenameListener onRenameListener) {
        listener = onRenameListener;
    }
}
