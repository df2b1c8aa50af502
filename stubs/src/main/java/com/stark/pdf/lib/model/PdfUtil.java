// Stand-in for the maker's com.stark.pdf.lib.model.PdfUtil (not served): renders every page of a
// PDF (pdfbox-android) to a PNG in the app's cache, off the main thread; the listener hears onStart
// at once and onEnd on the main thread. A PDF that cannot be read ends with no images.
package com.stark.pdf.lib.model;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

public class PdfUtil {

    public static void pdf2Img(String pdfPath, IPdf2ImgListener listener) {
        listener.onStart();
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                List<String> paths = new ArrayList<>();
                File dir = new File(Utils.getApp().getCacheDir(), "pdf2img");
                PDFBoxResourceLoader.init(Utils.getApp());
                try (PDDocument document = PDDocument.load(new File(pdfPath))) {
                    PDFRenderer renderer = new PDFRenderer(document);
                    for (int i = 0; i < document.getNumberOfPages(); i++) {
                        Bitmap bitmap = renderer.renderImage(i, 2);
                        File image = new File(dir, FileUtils.getFileNameNoExtension(pdfPath) + "_" + (i + 1) + ".png");
                        if (ImageUtils.save(bitmap, image, Bitmap.CompressFormat.PNG, true)) {
                            paths.add(image.getPath());
                        }
                    }
                } catch (IOException e) {
                    paths.clear();
                }
                emitter.onNext(paths);
            }

            @Override
            public void accept(List<String> paths) {
                listener.onEnd(paths.size(), paths);
            }
        });
    }
}
