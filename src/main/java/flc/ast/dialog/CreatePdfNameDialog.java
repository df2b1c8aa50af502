/*
 * Asks for a name at the bottom of the screen and passes it to PdfNameListener.convert on confirm.
 * onClick checks the edit text first: an empty field shows a short toast and keeps the dialog
 * open. Otherwise the dialog closes and the text is handed on as typed, while cancel just closes.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogCreatePdfNameStyleBinding;

import shuffle.sfile.commit.R;

import stark.common.basic.base.BaseSmartDialog;

public class CreatePdfNameDialog extends BaseSmartDialog<DialogCreatePdfNameStyleBinding> implements View.OnClickListener {
    private PdfNameListener listener;

    public interface PdfNameListener {
        void convert(String name);
    }

    public CreatePdfNameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_create_pdf_name_style;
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
                // Only a zero-length field is rejected; a name made of a single space has length 1
                // and is passed through unchanged, since nothing trims it.
                if (TextUtils.isEmpty(mDataBinding.etName.getText())) {
                    ToastUtils.showShort(R.string.please_input_new_name_hint);
                    return;
                }
                dismiss();
                if (listener != null) {
                    // The text is read again here, after dismiss, so the name passed on is
                    // whatever the field held at the moment of the click.
                    listener.convert(mDataBinding.etName.getText().toString());
                }
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    public void setListener(PdfNameListener pdfNameListener) {
        listener = pdfNameListener;
    }
}
