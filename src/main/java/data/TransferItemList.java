/*
 * Stores transfer records in a SQLite table and reads them back by type. Each call opens the
 * database, creating the table if it is missing, and try-with-resources closes it before
 * returning, so no connection is held between calls.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import model.ReceiveItem;

/**
 * The transfer records, kept in the app's database.
 */
public class TransferItemList {

    private static SQLiteDatabase open() {
        SQLiteDatabase db = Utils.getApp().openOrCreateDatabase("transfer_record.db", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS turns this into a no-op after the first open, so it can run on every call.
        db.execSQL("CREATE TABLE IF NOT EXISTS record (type INTEGER, path TEXT, name TEXT, phone TEXT, time TEXT)");
        return db;
    }

    public void add(ReceiveItem item) {
        try (SQLiteDatabase db = open()) {
            // The values are bound by position, in the table's column order: type, path, name,
            // phone, time.
            db.execSQL("INSERT INTO record VALUES (?, ?, ?, ?, ?)",
                    new Object[]{item.type, item.path, item.name, item.phone, item.time});
        }
    }

    /** The records of one type, newest first. */
    public List<ReceiveItem> getItems(int type) {
        List<ReceiveItem> list = new ArrayList<>();
        try (SQLiteDatabase db = open();
             Cursor cursor = db.rawQuery("SELECT path, name, phone, time FROM record WHERE type = ? ORDER BY rowid DESC",
                     new String[]{String.valueOf(type)})) {
            while (cursor.moveToNext()) {
                // The constructor takes type, name, phone and time, read from columns 1 to 3; path
                // comes from column 0 and is set separately.
                ReceiveItem item = new ReceiveItem(type, cursor.getString(1), cursor.getString(2), cursor.getString(3));
                item.path = cursor.getString(0);
                list.add(item);
            }
        }
        return list;
    }
}
