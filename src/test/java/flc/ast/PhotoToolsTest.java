/*
 * Runs each photo editor end to end in Robolectric. setUp installs the test MediaProvider, grants
 * storage and writes a 60 x 40 picture of a single colour into the album. openPicker goes from the
 * home screen to the picker, openEditor picks the first picture and confirms into the tool's
 * editor, and save taps save, waits for both screens to finish and reads back the one new album
 * picture. Each tap first advances the looper a second so the fast-click guard lets it through.
 * Colour checks allow a difference of 3 per channel.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.activity.PhotoClipsActivity;
import flc.ast.activity.PhotoColorAdjustActivity;
import flc.ast.activity.PhotoFilterActivity;
import flc.ast.activity.PhotoFontActivity;
import flc.ast.activity.PhotoGraffitiActivity;
import flc.ast.activity.PhotoMosaicActivity;
import flc.ast.activity.PhotoRotateActivity;
import flc.ast.activity.PhotoStickerActivity;
import flc.ast.activity.SelectPhotoActivity;
import media.AlbumLoader;
import shuffle.sfile.commit.R;

/**
 * The photo tools from the launcher's photo-tools page: each test writes a picture into the
 * device's album, opens a tool on it through the picker, edits, saves and reads the saved picture back.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoToolsTest {
    /**
     * The fill colour of every test picture, with channels 64, 96 and 128.
     */
    private static final int SOURCE = Color.rgb(64, 96, 128);
    /**
     * Installed fresh for each test, so the album holds only the pictures that test wrote.
     */
    private MediaProvider media;
    private File source;
    /**
     * Set by openPicker; save checks that it finishes along with the editor.
     */
    private SelectPhotoActivity picker;

    @Before
    public void setUp() throws Exception {
        // Clears the remembered tap so the test's first tap is not dropped.
        FastClicks.forget();
        media = MediaProvider.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every test starts with this 60 x 40 picture in the album.
        source = writeImage("source.png", 60, 40);
    }

    /**
     * Writes a solid PNG into the app cache and lists it in the media index so the picker can show
     * it.
     */
    private File writeImage(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(SOURCE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        media.add(file, "image/png");
        return file;
    }

    /** Idles the main looper until the condition holds, letting background work finish. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep and 20 ms of looper time, about 5 seconds of sleep
        // before failing with "timed out".
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A tap, after the fast-click window has passed. */
    private static void tap(View view) {
        // Advances the looper clock one second, past the fast-click window; performClick returns
        // false when the view has no click listener, which fails the assertion.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(view.performClick());
    }

    private static void tapItem(RecyclerView list, int position) throws InterruptedException {
        // Waits for the row to be laid out, since the list may fill after the call that opened it.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Launcher, photo-tools page, the tool, the picker: opens the picker showing the album. */
    private void openPicker(int toolId) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tool's icon on the home screen starts the picker.
        tap(home.findViewById(toolId));
        Intent intent = shadowOf(home).getNextStartedActivity();
        picker = Robolectric.buildActivity(SelectPhotoActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvPhotoList);
        // The album loads after setup, so the list is polled until it has rows.
        await(() -> list.getAdapter().getItemCount() > 0);
    }

    /** Picks the first picture and confirms: the editor of the tool opens on it. */
    private <T extends BaseAc<?>> T openEditor(int toolId, Class<T> editor) throws InterruptedException {
        openPicker(toolId);
        // The picker starts the editor only after a row is checked.
        tapItem(picker.findViewById(R.id.rvPhotoList), 0);
        tap(picker.findViewById(R.id.tvConfirm));
        Intent intent = shadowOf(picker).getNextStartedActivity();
        // The picker's confirm must start exactly the editor class asked for.
        assertEquals(editor.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(editor, intent).setup().get();
    }

    /** Taps save and waits for the editor and the picker to close; returns the picture saved to the album. */
    private Bitmap save(BaseAc<?> editor) throws InterruptedException {
        tap(editor.findViewById(R.id.tvSave));
        // Polls until the editor finishes; the picker must then be finishing too.
        await(editor::isFinishing);
        assertTrue(picker.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.save_success), toastText());
        // Reloads the album and drops only the source, so exactly one picture must remain; a test
        // that writes other pictures cannot use save.
        List<SelectMediaEntity> album = AlbumLoader.loadMedia(editor, AlbumLoader.KIND_IMAGE);
        album.removeIf(entity -> entity.getPath().equals(source.getPath()));
        assertEquals(1, album.size());
        return BitmapFactory.decodeFile(album.get(0).getPath());
    }

    private static String toastText() {
        ShadowLooper.idleMainLooper();
        return StartTest.texts(ShadowToast.getLatestToast().getView()).get(0);
    }

    /**
     * For the 60 x 40 source, this is the pixel at (30, 20).
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Scans column by column and stops at the first exact match, without tolerance.
     */
    private static boolean contains(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger stroke across the view at half its height. */
    private static void stroke(View view) {
        // Down at the left edge, a move to the middle, up at the right edge, 10 ms apart and all
        // at half height, so the stroke crosses the centre.
        float y = view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, view.getWidth(), y, 0));
    }

    private static void assertColor(int expected, int actual) {
        // Compares blue, green and red (shifts 0, 8 and 16) within 3 each; alpha is not compared.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(expected >> shift & 0xFF, actual >> shift & 0xFF, 3);
        }
    }

    /** The saved picture is the photo as shown: its 3:2 shape, and the given colour in each corner, no margin. */
    private static void assertPhotoOnly(Bitmap saved, int colour) {
        // Must be 3:2 within 0.05, like the 60 x 40 source, and the pixels one in from each corner
        // must be opaque and of the colour, so no margin or border was added.
        assertEquals(1.5, saved.getWidth() / (double) saved.getHeight(), 0.05);
        for (int x : new int[]{1, saved.getWidth() - 2}) {
            for (int y : new int[]{1, saved.getHeight() - 2}) {
                assertEquals(255, Color.alpha(saved.getPixel(x, y)));
                assertColor(colour, saved.getPixel(x, y));
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickerChecksOnePictureAndOpensTheTool() throws Exception {
        // A second picture lets the test check that choosing one unchecks the other.
        writeImage("second.png", 10, 10);
        openPicker(R.id.ivClips);
        tap(picker.findViewById(R.id.tvConfirm));
        // Confirming before any choice warns instead of opening the tool.
        assertEquals(picker.getString(R.string.please_choose_hint), toastText());
        RecyclerView list = picker.findViewById(R.id.rvPhotoList);
        tapItem(list, 0);
        tapItem(list, 1);
        List<SelectMediaEntity> items = ((BaseQuickAdapter<SelectMediaEntity, ?>) list.getAdapter()).getData();
        assertFalse(items.get(0).isChecked());
        // Tapping row 1 after row 0 leaves only row 1 checked.
        assertTrue(items.get(1).isChecked());
        tap(picker.findViewById(R.id.tvConfirm));
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(PhotoClipsActivity.class.getName(), intent.getComponent().getClassName());
        // The picked path reaches the crop screen through its static sPhotoPath.
        assertEquals(items.get(1).getPath(), PhotoClipsActivity.sPhotoPath);
    }

    @Test
    public void cropSavesTheCropRectangle() throws Exception {
        PhotoClipsActivity editor = openEditor(R.id.ivClips, PhotoClipsActivity.class);
        // The clip option at position 1 is expected to crop a square: 40 x 40 from the 60 x 40
        // source, within a pixel, keeping the source colour.
        tapItem(editor.findViewById(R.id.rvClip), 1);
        Bitmap saved = save(editor);
        assertEquals(40, saved.getWidth(), 1);
        assertEquals(40, saved.getHeight(), 1);
        assertColor(SOURCE, centre(saved));
    }

    @Test
    public void graffitiStrokeCarriesThePenColour() throws Exception {
        PhotoGraffitiActivity editor = openEditor(R.id.ivGraffiti, PhotoGraffitiActivity.class);
        ImageView image = editor.findViewById(R.id.ivImage);
        await(() -> image.getDrawable() != null);
        // The pen colour at position 5 is expected to be #8A72E1; the stroke crosses the centre,
        // so the saved centre pixel carries it while the corners keep the source colour.
        tapItem(editor.findViewById(R.id.rvPenColor), 5);
        stroke(editor.findViewById(R.id.drawingView));
        Bitmap saved = save(editor);
        assertColor(Color.parseColor("#8A72E1"), centre(saved));
        assertPhotoOnly(saved, SOURCE);
    }

    @Test
    public void colourAdjustSavesTheBrighterPicture() throws Exception {
        PhotoColorAdjustActivity editor = openEditor(R.id.ivAdjust, PhotoColorAdjustActivity.class);
        ImageView image = editor.findViewById(R.id.ivImage);
        await(() -> image.getDrawable() != null);
        ((SeekBar) editor.findViewById(R.id.sbLight)).setProgress(100);
        // The expected 128, 192, 255 is each source channel doubled and capped at 255: 64 to 128,
        // 96 to 192, 128 to 255.
        Bitmap saved = save(editor);
        assertColor(Color.rgb(128, 192, 255), centre(saved));
        assertPhotoOnly(saved, Color.rgb(128, 192, 255));
    }

    @Test
    public void filterSavesTheFilteredPicture() throws Exception {
        PhotoFilterActivity editor = openEditor(R.id.ivFilter, PhotoFilterActivity.class);
        ImageView image = editor.findViewById(R.id.ivImage);
        await(() -> image.getDrawable() != null);
        // The filter at position 3 is expected to invert: 255 minus each channel gives 191, 159,
        // 127, at the source's 60 pixel width.
        tapItem(editor.findViewById(R.id.rvList), 3);
        // Waits until the shown bitmap's centre differs from the source, so the filter has been
        // applied before saving.
        await(() -> centre(((BitmapDrawable) image.getDrawable()).getBitmap()) != SOURCE);
        Bitmap saved = save(editor);
        assertEquals(60, saved.getWidth());
        assertColor(Color.rgb(255 - 64, 255 - 96, 255 - 128), centre(saved));
    }

    @Test
    public void textShowsInItsColour() throws Exception {
        PhotoFontActivity editor = openEditor(R.id.ivFont, PhotoFontActivity.class);
        ImageView image = editor.findViewById(R.id.ivImage);
        await(() -> image.getDrawable() != null);
        ((EditText) editor.findViewById(R.id.etAddText)).setText("Hello");
        // Confirms the text, then the colour at position 13 is expected to draw it in #E661FF
        // somewhere in the saved picture, with the photo's corners untouched.
        tap(editor.findViewById(R.id.tvFontConfirm));
        tapItem(editor.findViewById(R.id.rvList), 13);
        Bitmap saved = save(editor);
        assertTrue(contains(saved, Color.parseColor("#E661FF")));
        assertPhotoOnly(saved, SOURCE);
    }

    @Test
    public void stickerPressedInItsMiddleIsDraggedIntoTheSavedPicture() throws Exception {
        PhotoStickerActivity editor = openEditor(R.id.ivSticker, PhotoStickerActivity.class);
        ImageView image = editor.findViewById(R.id.ivImage);
        await(() -> image.getDrawable() != null);
        // Adds the first sticker; it is expected in the middle of the view, where the press below
        // starts.
        tapItem(editor.findViewById(R.id.rvList), 0);
        View stickers = editor.findViewById(R.id.stickerView);
        float x = stickers.getWidth() / 2f;
        float y = stickers.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // Pressing the sticker's middle and moving to half x, then half y, drags it up and left to
        // (x/2, y/2).
        stickers.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x / 2, y, 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x / 2, y / 2, 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, x / 2, y / 2, 0));
        Bitmap saved = save(editor);
        // An exact match at (x/2, y/2) of the saved picture, which takes view and picture to share
        // coordinates; the centre must show the source again.
        assertEquals(Color.parseColor("#F44336"), saved.getPixel((int) x / 2, (int) y / 2));
        assertColor(SOURCE, centre(saved));
    }

    @Test
    public void mosaicPaintsThePattern() throws Exception {
        PhotoMosaicActivity editor = openEditor(R.id.ivMosaic, PhotoMosaicActivity.class);
        // Waits until the pen is selected, which marks the editor as ready to paint.
        await(() -> editor.findViewById(R.id.ivPen).isSelected());
        stroke(editor.findViewById(R.id.mosaicPaintView));
        Bitmap saved = save(editor);
        assertEquals(60, saved.getWidth());
        // The mosaic stroke across the centre is expected to leave magenta there, at the source's
        // 60 pixel width.
        assertColor(Color.MAGENTA, centre(saved));
    }

    @Test
    public void rotateTurnsAQuarterAndRefusesWithoutATurn() throws Exception {
        PhotoRotateActivity editor = openEditor(R.id.ivRotate, PhotoRotateActivity.class);
        // The top bar shows the rotate title from the editor's own binding.
        assertEquals(editor.getString(R.string.rotate_title), editor.mDataBinding.itemTopPartStyle.tvTitle.getText());
        await(() -> editor.findViewById(R.id.rotateImgView).getVisibility() == View.VISIBLE);
        tap(editor.findViewById(R.id.tvSave));
        // Saving without a turn shows a toast and keeps the editor open.
        assertEquals(editor.getString(R.string.no_rotate_pic_text), toastText());
        assertFalse(editor.isFinishing());
        tap(editor.findViewById(R.id.ivRotate90));
        // One 90 degree turn swaps the 60 x 40 source to 40 x 60.
        Bitmap saved = save(editor);
        assertEquals(40, saved.getWidth());
        assertEquals(60, saved.getHeight());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        PhotoRotateActivity editor = openEditor(R.id.ivRotate, PhotoRotateActivity.class);
        // Back opens a dialog instead of leaving; cancel closes it and the editor stays.
        tap(editor.findViewById(R.id.ivBack));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tvCancel));
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        // The system back press asks again, and confirming finishes the editor.
        editor.onBackPressed();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(editor.isFinishing());
    }
}
