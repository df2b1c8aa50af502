/*
 * Starts the transfer manager's server, encodes the address it returns as a 480 by 480 QR bitmap,
 * and shows that bitmap beside the total size and estimated time. The server runs for the life of
 * the activity. If starting the server or encoding fails, a toast appears and no QR code is shown.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityFileSendShowQrBinding;

import java.io.IOException;

import shuffle.sfile.commit.R;

import util.FileSizeFormat;

/**
 * Shows the QR code of the address the transfer manager serves the items on, with their total size
 * and the estimated time. The caller sets sSize and sSpendTime before starting it.
 */
public class FileSendShowQrActivity extends BaseAc<ActivityFileSendShowQrBinding> {
    private static final int QR_SIZE = 480;

    /**
     * The caller sets these before starting the activity. They keep their last values across
     * launches.
     */
    public static long sSize;
    public static long sSpendTime;

    @Override
    public int onCreate() {
        return R.layout.activity_file_send_show_qr;
    }

    @Override
    public void initView() {
        mDataBinding.tvSize.setText(getString(R.string.send_total_size, FileSizeFormat.format(sSize, 1)));
        mDataBinding.tvTime.setText(getString(R.string.send_spend_time, sSpendTime));
    }

    @Override
    public void initData() {
        try {
            String address = TransferableSendManager.getInstance().startServer();
            BitMatrix matrix = new QRCodeWriter().encode(address, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            // Pixels are stored row by row, so pixel (x, y) goes at index y * 480 + x; for
            // example, (3, 2) lands at index 963.
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // A set module of the matrix becomes a black pixel, and every other pixel
                    // becomes white.
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            mDataBinding.ivQr.setImageBitmap(Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888));
        } catch (IOException | WriterException e) {
            ToastUtils.showShort(R.string.send_start_fail);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs whether or not startServer succeeded.
        TransferableSendManager.getInstance().stopServer();
    }
}
