/*
 * Exercises the send screen and the transfer records under Robolectric, opening each screen by
 * clicking its button on HomeActivity. setUp seeds three media files and four contact lines, and
 * clears the shared TransferSelection list, whose state outlives a single test. The helpers poll
 * the main looper until pager pages fill, lay lists out to reach their rows, and read adapter data
 * and view texts. The send test decodes the QR code to a host and port and reads the socket stream
 * in the order FileInfo and TfContactInfo write it. It then checks what TransferItemList stored.
 */
package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import data.TransferItemList;
import flc.ast.FastClicks;
import flc.ast.HomeActivity;
import flc.ast.MediaProvider;
import flc.ast.StartTest;
import flc.ast.fragment.send.PictureFragment;
import manager.TransferSelection;
import model.ReceiveItem;
import shuffle.sfile.commit.R;
import stark.common.basic.bean.ContactInfo;

/** Sending and the transfer records, each opened from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SendTest {
    /**
     * Kept to compare against the bytes read off the socket and the paths stored in records.
     */
    private File picture;
    private File video;

    /** The device's contacts for tests: rows of "name,phone" in a file the test writes. */
    public static class ContactsProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider from its class; setUp assigns it before
         * registering, and query rereads the whole file on each call.
         */
        static File file;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns follow the caller's projection, and uri, selection, args and sortOrder are
            // ignored, so each query returns every file row in file order.
            MatrixCursor cursor = new MatrixCursor(projection);
            try {
                for (String line : Files.readAllLines(file.toPath())) {
                    // The -1 limit keeps trailing empty strings: "Cid," splits to ["Cid", ""]
                    // rather than ["Cid"], so contact[1] exists and reads as an empty phone.
                    String[] contact = line.split(",", -1);
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // Phone.NUMBER gets the phone; every other requested column, whatever its
                        // name, gets the name.
                        row[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? contact[1] : contact[0];
                    }
                    cursor.addRow(row);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        FastClicks.forget();
        // Granted on the shadow application so contacts permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The selection is one shared instance, so picks from an earlier test are cleared here.
        TransferSelection.getInstance().selectedFiles.clear();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        MediaProvider media = MediaProvider.install();
        // Sizes 1024, 2048 and 3072 bytes give the 1.0KB, 2.0KB and 3.0KB the tests read; both
        // pictures together make 3.0KB.
        picture = write(new File(dir, "sea.png"), 1024);
        media.add(picture, "image/png");
        media.add(write(new File(dir, "hill.png"), 2048), "image/png");
        video = write(new File(dir, "walk.mp4"), 3072);
        media.add(video, "video/mp4");
        ContactsProvider.file = new File(dir, "contacts.txt");
        // Two full contacts, one without a name (",222") and one without a phone ("Cid,"); the
        // lists are expected to show only Ann and Bob.
        Files.write(ContactsProvider.file.toPath(), List.of("Ann,111", ",222", "Bob,333", "Cid,"));
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    private static File write(File file, int size) throws IOException {
        byte[] bytes = new byte[size];
        // Seeding with the size gives the same bytes on every run, and each file still gets its
        // own content.
        new Random(size).nextBytes(bytes);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, 10 ms apart (about two seconds), idling the main looper each
        // round so work queued on the main thread runs between checks.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tap(View view) {
        // Moves the test clock a second ahead first, so successive taps are a second apart in
        // SystemClock time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    private static <T extends Activity> T openFromLauncher(int entry, Class<T> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(entry).performClick();
        // Reads the intent the click started; Robolectric does not launch it, so the target is
        // built from it by hand with its extras intact.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Turns to the page at position once its list holds items, as a user does: the pager builds a
     * page while its neighbour shows, and a tab reports its select-all state when it is selected.
     */
    private static RecyclerView page(FragmentActivity activity, int position) throws InterruptedException {
        // list() is null until the pager has created the page's view, and its adapter may fill
        // later, so both are checked on every poll.
        waitFor(() -> list(activity, position) != null && list(activity, position).getAdapter().getItemCount() > 0);
        ((TabLayout) activity.findViewById(R.id.myTab)).getTabAt(position).select();
        return list(activity, position);
    }

    private static RecyclerView list(FragmentActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Matches a tag ending in ":" plus the position, so ":1" does not match ":11";
            // fragments whose view is not created yet are skipped.
            if (fragment.getTag().endsWith(":" + position) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recyclerList);
            }
        }
        return null;
    }

    /** Lays the list out and returns the row of its item at index. */
    private static View row(RecyclerView list, int index) {
        // Measuring and laying out at 480 by 2000 px makes the RecyclerView create holders for the
        // rows that fit; without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static void tapItem(RecyclerView list, int index) {
        row(list, index).performClick();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Media pages hold SelectMediaEntity items and the contacts page holds ContactInfo; any
        // other item type fails the cast.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(item instanceof SelectMediaEntity
                    ? ((SelectMediaEntity) item).getMediaName()
                    : ((ContactInfo) item).getName());
        }
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void j15ListsSelectsAndTotalsEachTab() throws Exception {
        SendFileActivity send = openFromLauncher(R.id.tvSend, SendFileActivity.class);
        RecyclerView pictures = page(send, 0);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // Found by name, so the test does not depend on the album's order.
        tapItem(pictures, names(pictures).indexOf("sea.png"));
        assertEquals("Selected: 1（1.0KB）", text(send, R.id.tvCount));
        assertTrue(send.findViewById(R.id.tvSend).isSelected());
        // Select-all takes both pictures once, then clears them.
        tap(send.findViewById(R.id.llAllSelect));
        // Both pictures: 1024 + 2048 = 3072 bytes, shown as 3.0KB.
        assertEquals("Selected: 2（3.0KB）", text(send, R.id.tvCount));
        assertTrue(send.findViewById(R.id.ivAll).isSelected());
        tap(send.findViewById(R.id.llAllSelect));
        assertEquals("Selected: 0（0.0B）", text(send, R.id.tvCount));
        assertFalse(send.findViewById(R.id.tvSend).isSelected());
        // After the album is reloaded, select-all still takes each picture once.
        List<?> shown = ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData();
        ((PictureFragment) send.getSupportFragmentManager().getFragments().stream()
                .filter(PictureFragment.class::isInstance).findFirst().get()).refreshData();
        // Compares list identity, so the wait ends once refreshData has handed the adapter a new
        // list, even one with equal contents.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData() != shown);
        tap(send.findViewById(R.id.llAllSelect));
        // 3.0KB rather than 6.0KB: the reloaded entries do not add to the old ones.
        assertEquals("Selected: 2（3.0KB）", text(send, R.id.tvCount));
        tap(send.findViewById(R.id.llAllSelect));

        RecyclerView videos = page(send, 1);
        assertEquals(List.of("walk.mp4"), names(videos));
        tapItem(videos, 0);
        // Only the video is selected now, 3072 bytes, so 3.0KB.
        assertEquals("Selected: 1（3.0KB）", text(send, R.id.tvCount));

        // Contacts without a name or a phone are dropped.
        RecyclerView contacts = page(send, 2);
        assertEquals(List.of("Ann", "Bob"), names(contacts));
        tap(send.findViewById(R.id.llAllSelect));
        // Three entries: walk.mp4 plus Ann and Bob, so each contact counts as one selected item.
        assertEquals(3, TransferSelection.getInstance().selectedFiles.size());
        tap(send.findViewById(R.id.llAllSelect));
        // Clearing the contacts page leaves only the video, since select-all acts on the current
        // tab.
        assertEquals(1, TransferSelection.getInstance().selectedFiles.size());
    }

    @Test
    public void tabsKeepTheirTicksWhenLeftAndReopened() throws Exception {
        SendFileActivity send = openFromLauncher(R.id.tvSend, SendFileActivity.class);
        // Contacts straight from Pictures, before the pager has turned to Videos.
        ((TabLayout) send.findViewById(R.id.myTab)).getTabAt(2).select();
        RecyclerView pictures = page(send, 0);
        tapItem(pictures, 0);
        String count = text(send, R.id.tvCount);
        page(send, 2);
        pictures = page(send, 0);
        assertTrue(row(pictures, 0).findViewById(R.id.ivSelector).isSelected());
        assertEquals(count, text(send, R.id.tvCount));
    }

    @Test
    public void sendWithNothingSelectedShowsHint() {
        SendFileActivity send = openFromLauncher(R.id.tvSend, SendFileActivity.class);
        tap(send.findViewById(R.id.tvSend));
        // The toast carries a view, so its text is read through StartTest.texts.
        assertEquals(send.getString(R.string.transfer_hint), StartTest.texts(ShadowToast.getLatestToast().getView()).get(0));
        assertNull(shadowOf(send).getNextStartedActivity());
    }

    @Test
    public void j16SendRecordsAndServesEveryItem() throws Exception {
        SendFileActivity send = openFromLauncher(R.id.tvSend, SendFileActivity.class);
        RecyclerView pictures = page(send, 0);
        // Selects sea.png, walk.mp4 and the first two contacts, Ann and Bob.
        tapItem(pictures, names(pictures).indexOf("sea.png"));
        tapItem(page(send, 1), 0);
        RecyclerView contacts = page(send, 2);
        tapItem(contacts, 0);
        tapItem(contacts, 1);
        tap(send.findViewById(R.id.tvSend));

        Intent intent = shadowOf(send).getNextStartedActivity();
        // The controller is kept so the screen can be destroyed once the socket has been read.
        ActivityController<FileSendShowQrActivity> screen = Robolectric.buildActivity(FileSendShowQrActivity.class, intent).setup();
        FileSendShowQrActivity qr = screen.get();
        // 1 KB + 3 KB of files and 1 byte per contact.
        assertEquals("Total size: 4.0KB", text(qr, R.id.tvSize));
        assertEquals("Estimated time: about 1 s", text(qr, R.id.tvTime));
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.ivQr)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Pixels come out as ARGB ints in rows of the bitmap's width, the layout
        // RGBLuminanceSource expects.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // The decoded text is host:port, split below at its last colon into host and port.
        String address = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();

        // A receiver gets both files and the two contacts in one bundle.
        try (Socket socket = new Socket(address.substring(0, address.lastIndexOf(':')),
                Integer.parseInt(address.substring(address.lastIndexOf(':') + 1)));
             DataInputStream in = new DataInputStream(socket.getInputStream())) {
            // Item count first: the two files plus one contacts bundle make 3.
            assertEquals(3, in.readInt());
            for (File file : new File[]{picture, video}) {
                assertEquals(file == picture ? "IMAGE" : "VIDEO", in.readUTF());
                assertEquals(file.getName(), in.readUTF());
                // The size is read as a long; these files are a few KB, so the int cast holds.
                byte[] bytes = new byte[(int) in.readLong()];
                in.readFully(bytes);
                assertArrayEquals(Files.readAllBytes(file.toPath()), bytes);
            }
            assertEquals("CONTACTS", in.readUTF());
            // Then the contacts count, 2, and each name followed by its phone.
            assertEquals(2, in.readInt());
            assertEquals(List.of("Ann", "111", "Bob", "333"), List.of(in.readUTF(), in.readUTF(), in.readUTF(), in.readUTF()));
            // -1 means the stream ended after the last contact, with nothing else sent.
            assertEquals(-1, in.read());
        }
        // Type 1 records hold the picture's path; type 2 holds one entry and type 3 holds two, one
        // per contact.
        List<ReceiveItem> records = new TransferItemList().getItems(1);
        assertEquals(picture.getPath(), records.get(0).path);
        assertEquals(1, new TransferItemList().getItems(2).size());
        assertEquals(2, new TransferItemList().getItems(3).size());
        screen.destroy();
    }

    @Test
    public void j17RecordsListEachTypeOnItsTab() throws Exception {
        // Records of types 1 and 2 take a file path, and type 3 takes a contact's name and phone,
        // each with a date string.
        new TransferItemList().add(new ReceiveItem(1, picture.getPath(), "2024年01月02日"));
        new TransferItemList().add(new ReceiveItem(2, video.getPath(), "2024年01月03日"));
        new TransferItemList().add(new ReceiveItem(3, "Ann", "111", "2024年01月04日"));
        new TransferItemList().add(new ReceiveItem(3, "Bob", "333", "2024年01月05日"));
        TransferRecordActivity records = openFromLauncher(R.id.tvRecord, TransferRecordActivity.class);
        assertEquals(3, ((TabLayout) records.findViewById(R.id.myTab)).getTabCount());
        List<List<String>> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            RecyclerView list = page(records, i);
            List<String> rows = new ArrayList<>();
            for (int j = 0; j < list.getAdapter().getItemCount(); j++) {
                rows.addAll(StartTest.texts(row(list, j)));
            }
            shown.add(rows);
        }
        // Sizes show with three decimals here, 1024 bytes as 1.000KB, unlike the one-decimal
        // totals on the send screen.
        assertEquals(List.of("sea.png", "1.000KB", "2024年01月02日"), shown.get(0));
        assertEquals(List.of("walk.mp4", "3.000KB", "2024年01月03日"), shown.get(1));
        // Bob, added after Ann and dated later, comes first, so contact records are not shown in
        // insertion order.
        assertEquals(List.of("Bob", "333", "2024年01月05日", "Ann", "111", "2024年01月04日"), shown.get(2));
    }
}
