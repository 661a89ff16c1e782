/*
 * Exposes the app's SQLite data through a content provider whose query, insert, delete, update and
 * bulkInsert calls are each handed to a handler that a router picks from the request URI. onCreate
 * builds the database helper, opens a readable database and then creates the router with this
 * provider, so every later call depends on onCreate having run first.
 */
package com.bridera.lockersuit.bg.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class LockerContentProvider extends ContentProvider {

    private LockerDbHelper dbHelper;
    SQLiteDatabase database;
    private UriRouter router;

    @Override
    public boolean onCreate() {
        dbHelper = new LockerDbHelper(getContext());
        // The database is opened right away in onCreate rather than on first use.
        database = dbHelper.getReadableDatabase();
        router = new UriRouter(this);
        return true;
    }

    /**
     * The authority is the package name plus a fixed suffix, so "com.example" gives
     * "com.example.lockerprovider".
     */
    public static String getProviderAuthority(Context context) {
        return context.getPackageName() + ".lockerprovider";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // The provider does no URI matching itself; whatever the handler returns, including its
        // cursor, passes straight through.
        BaseDBHandler handler = router.getHandler(uri);
        Cursor cursor = handler.query(uri, projection, selection, selectionArgs, sortOrder);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Returns null for every URI, so no MIME type is reported for any content.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return router.getHandler(uri).insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return router.getHandler(uri).delete(uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return router.getHandler(uri).update(uri, values, selection, selectionArgs);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // Batch inserts go to the handler as one call instead of through the base class's per-row
        // insert loop.
        return router.getHandler(uri).bulkInsert(uri, values);
    }
}
