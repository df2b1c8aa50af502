/*
 * Drives the home screen's format page in Robolectric over real files in the ChangeFolder under
 * PathUtil's base path. The pdf-to-image and image-to-pdf screens also read from the test
 * MediaProvider. Each test opens the page through the launcher's format tab, then taps rows, edit
 * actions and dialogs through helpers that idle the main looper after every step, so that posted
 * work and adapter updates settle before the next assertion. Background conversions are awaited by
 * polling in waitFor. Their results are checked by reading the written files back with
 * BitmapFactory or PDFBox.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.activity.Image2PdfActivity;
import flc.ast.activity.Pdf2ImgActivity;
import flc.ast.dialog.ChangeSuccessDialog;
import flc.ast.dialog.CreatePdfNameDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.fragment.FormatFragment;
import shuffle.sfile.commit.R;
import util.PathUtil;

/** The format page, from the launcher, over real files and a media index listing them. */
@RunWith(RobolectricTestRunner.class)
public class FormatPageTest {
    /**
     * The folder the page lists and the folder conversions write into; tests also write files here
     * directly to seed the list.
     */
    private final File changeFolder = new File(PathUtil.getBasePath(), "ChangeFolder");
    /**
     * Set by openFormatPage; fragment() and every read of the next started activity need it set
     * first.
     */
    private ActivityController<HomeActivity> home;

    /**
     * Runs before each test: clears the remembered tap so the test's first tap is not dropped as a
     * fast click, and grants storage write permission so the screens can read and write files.
     */
    @Before
    public void grantStorage() throws Exception {
        FastClicks.forget();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void convertedFilesNewestFirstAndTapOpensViewer() throws Exception {
        View page = openFormatPage();
        // With the folder still empty, the no-data label shows.
        assertEquals(View.VISIBLE, page.findViewById(R.id.noDataText).getVisibility());
        // The last-modified times set the order: newer at 2,000,000 ms is expected ahead of older
        // at 1,000,000 ms.
        File older = write(new File(changeFolder, "older_1.png"), 1_000_000L);
        File newer = write(new File(changeFolder, "newer.pdf"), 2_000_000L);
        // The files were written after the page opened, so pause then resume is what makes the
        // page reload the folder.
        home.pause().resume();
        idle();
        assertEquals(View.GONE, page.findViewById(R.id.noDataText).getVisibility());
        // The adapter holds the File objects themselves, newest first.
        assertEquals(List.of(newer, older), fragment().mChangeAdapter.getData());
        // The first row is newer.pdf, so its tap should start a view intent with the PDF type.
        row(page, R.id.recyclerList, 0).performClick();
        Intent view = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The intent's data is read back through the content resolver; write stored the file's own
        // name as its bytes, so "newer.pdf" proves the URI points at that file.
        try (InputStream in = home.get().getContentResolver().openInputStream(view.getData())) {
            assertEquals("newer.pdf", new String(in.readAllBytes()));
        }
    }

    @Test
    public void editIconDetailShareRenameDelete() throws Exception {
        File file = write(new File(changeFolder, "doc.pdf"), 1_000_000L);
        View page = openFormatPage();
        // The detail action opens a dialog whose message must hold both the name and the full
        // path.
        Dialog detail = chooseAction(page, R.id.tvDetail);
        String message = ((TextView) detail.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("doc.pdf") && message.contains(file.getPath()));

        // Share starts a chooser whose wrapped intent is the actual send.
        chooseAction(page, R.id.tvShare);
        Intent chooser = shadowOf(home.get()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream is shared as a content URI rather than a file URI.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        Dialog rename = chooseAction(page, R.id.tvRename);
        assertTrue(rename.toString(), rename instanceof RenameDialog);
        // Confirming with an empty name shows the hint toast and keeps the dialog open.
        click(rename, R.id.tvConfirm);
        assertEquals(text(R.string.please_input_new_name_hint), toastText());
        assertTrue(rename.isShowing());
        ((EditText) rename.findViewById(R.id.etName)).setText("report");
        click(rename, R.id.tvConfirm);
        // The .pdf extension is kept: entering "report" renames doc.pdf to report.pdf, and the
        // list now holds only that file.
        File renamed = new File(changeFolder, "report.pdf");
        assertTrue(renamed.exists() && !file.exists());
        assertEquals(List.of(renamed), fragment().mChangeAdapter.getData());

        // Delete asks first; confirming removes the file, shows the success toast and, with the
        // folder empty again, brings back the no-data label.
        click(chooseAction(page, R.id.tvDelete), R.id.tvConfirm);
        assertFalse(renamed.exists());
        assertEquals(text(R.string.delete_success_text), toastText());
        assertEquals(View.VISIBLE, page.findViewById(R.id.noDataText).getVisibility());
    }

    @Test
    public void pdfToImagesIntoChangeFolder() throws Exception {
        View page = openFormatPage();
        page.findViewById(R.id.pdfToImgLayout).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        // The provider is installed before the converter starts, because that screen lists PDFs
        // from the media index rather than from the folder.
        MediaProvider media = MediaProvider.install();
        // With nothing in the index, the first launch shows its no-data label.
        Activity empty = startAndLoad(intent, Pdf2ImgActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoData).getVisibility());

        File pdf = new File(Environment.getExternalStorageDirectory(), "Documents/doc.pdf");
        pdf.getParentFile().mkdirs();
        // A two-page PDF: the first page is 100 x 50 points, the second 60 x 80 points.
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(new PDRectangle(100, 50)));
            document.addPage(new PDPage(new PDRectangle(60, 80)));
            document.save(pdf);
        }
        media.add(pdf, "application/pdf");
        // The screen is started again from the same intent so that it loads the PDF now listed.
        Activity activity = startAndLoad(intent, Pdf2ImgActivity.class);
        click(activity, R.id.tvConfirm);
        // Confirming with no PDF chosen gives the choose hint instead of converting.
        assertEquals(text(R.string.please_choose_hint_text), toastText());

        row(activity.getWindow().getDecorView(), R.id.rvList, 0).performClick();
        click(activity, R.id.tvConfirm);
        // The conversion runs past this call; the success dialog appearing marks its end.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChangeSuccessDialog);
        // Pages are written as name_page.png, numbered from 1; the 60 x 80 page comes out at 120 x
        // 160, twice its point size.
        Bitmap second = BitmapFactory.decodeFile(new File(changeFolder, "doc_2.png").getPath());
        assertEquals(120, second.getWidth());
        assertEquals(160, second.getHeight());
        assertTrue(new File(changeFolder, "doc_1.png").exists());
        // Closing the success dialog is expected to clear the row's selection.
        click(ShadowDialog.getLatestDialog(), R.id.tvConfirm);
        assertFalse(row(activity.getWindow().getDecorView(), R.id.rvList, 0).findViewById(R.id.ivSelector).isSelected());
    }

    @Test
    public void imagesToPdfInTapOrderWhateverTheirType() throws Exception {
        MediaProvider media = MediaProvider.install();
        // One WebP and one PNG image, so the PDF must be built from both types.
        File wide = new File(Environment.getExternalStorageDirectory(), "Pictures/wide.webp");
        File tall = new File(Environment.getExternalStorageDirectory(), "Pictures/tall.png");
        for (File image : new File[]{wide, tall}) {
            image.getParentFile().mkdirs();
            // wide is 40 x 20 pixels, tall is 30 x 60 pixels.
            Bitmap bitmap = image == wide ? Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
                    : Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(image)) {
                bitmap.compress(image == wide ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.PNG, 100, out);
            }
            // Each image is listed with its own MIME type, as the media scanner would list it.
            media.add(image, image == wide ? "image/webp" : "image/png");
        }
        View page = openFormatPage();
        page.findViewById(R.id.imgToPdfLayout).performClick();
        Activity activity = startAndLoad(shadowOf(home.get()).getNextStartedActivity(), Image2PdfActivity.class);
        click(activity, R.id.tvConfirm);
        // Confirming with no image chosen gives the choose hint.
        assertEquals(text(R.string.please_choose_pic_pdf_hint), toastText());

        View rows = activity.getWindow().getDecorView();
        // The list order is not fixed, so the tall row is found by its name and tapped first, then
        // the other row, which sets the page order.
        int tallRow = ((TextView) row(rows, R.id.rvList, 0).findViewById(R.id.tvName)).getText().equals("tall.png") ? 0 : 1;
        row(rows, R.id.rvList, tallRow).performClick();
        row(rows, R.id.rvList, 1 - tallRow).performClick();
        click(activity, R.id.tvConfirm);
        // With images chosen, confirm opens a dialog asking for the PDF's name.
        Dialog name = ShadowDialog.getLatestDialog();
        assertTrue(name.toString(), name instanceof CreatePdfNameDialog);
        // An empty name shows the hint toast and leaves the dialog open.
        click(name, R.id.tvConfirm);
        assertEquals(text(R.string.please_input_new_name_hint), toastText());
        assertTrue(name.isShowing());
        ((EditText) name.findViewById(R.id.etName)).setText("album");
        click(name, R.id.tvConfirm);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChangeSuccessDialog);
        // Pages follow tap order and take their image's pixel size: first 30 x 60 from tall, then
        // 40 x 20 from wide.
        try (PDDocument document = PDDocument.load(new File(changeFolder, "album.pdf"))) {
            assertEquals(2, document.getNumberOfPages());
            assertEquals(List.of(30f, 60f, 40f, 20f), List.of(document.getPage(0).getMediaBox().getWidth(),
                    document.getPage(0).getMediaBox().getHeight(), document.getPage(1).getMediaBox().getWidth(),
                    document.getPage(1).getMediaBox().getHeight()));
        }
    }

    /**
     * Builds the home activity through to resume, taps the format tab and returns the fragment's
     * root view; it also stores the controller in home, which the other helpers read.
     */
    private View openFormatPage() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.tvFormat).performClick();
        idle();
        // The page's views are found from the fragment's root view.
        return fragment().getView();
    }

    private FormatFragment fragment() {
        // The format page is the fragment hosted in flContainer; the cast fails if another page is
        // showing there.
        return (FormatFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /** Taps the first row's edit icon, then the action; returns the dialog showing after it. */
    private Dialog chooseAction(View page, int action) {
        // The edit icon opens an action dialog; an action may close it and open another, so the
        // latest dialog is read again after the tap.
        row(page, R.id.recyclerList, 0).findViewById(R.id.ivEdit).performClick();
        click(ShadowDialog.getLatestDialog(), action);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Starts the screen from the intent and polls until its list has rows or its no-data label is
     * shown, since loading finishes after setup returns.
     */
    private static <T extends Activity> Activity startAndLoad(Intent intent, Class<T> screen) throws Exception {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        waitFor(() -> list.getAdapter().getItemCount() > 0 || activity.findViewById(R.id.tvNoData).isShown());
        return activity;
    }

    private static View row(View root, int list, int position) {
        // Idles first so that the adapter has laid out its rows; findViewHolderForAdapterPosition
        // returns null for a row not laid out, so a missing row fails here with a
        // NullPointerException.
        idle();
        RecyclerView recycler = root.findViewById(list);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view of a screen that drops taps within 500 ms of the last one. */
    private static void click(Activity activity, int id) {
        // Moves the clock one second ahead, past the 500 ms window, so this tap is not dropped as
        // a fast click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        idle();
    }

    private static void click(Dialog dialog, int id) {
        // Dialog buttons are tapped without moving the clock.
        dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * Writes the file's own name as its content, so a reader can tell files apart by their bytes,
     * then sets the last-modified time that orders the page's list.
     */
    private static File write(File file, long lastModified) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(file.getName().getBytes());
        }
        // Set after the stream is closed, since writing would update the time again.
        file.setLastModified(lastModified);
        return file;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Idles so that a posted toast is shown, then takes the first text of the latest toast's view
     * through StartTest.texts.
     */
    private static String toastText() {
        idle();
        return StartTest.texts(ShadowToast.getLatestToast().getView()).get(0);
    }

    /**
     * Polls up to 500 times, sleeping 20 ms and idling the looper each round, so background
     * threads get real time and their posted results run; after about 10 seconds of sleep, the
     * final assertion fails.
     */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 100 ms, moving the shadow clock forward by
        // that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
