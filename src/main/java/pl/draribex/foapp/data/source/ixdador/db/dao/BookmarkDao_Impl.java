/*
 * Stores and reads bookmark rows in the bookmarks table through Room, with queries matching a
 * product id together with a bookmark type. Writes go through one insert-or-replace adapter and
 * two shared delete statements created once in the constructor, while each read method builds a
 * fresh RoomSQLiteQuery per call. The Completable and Single methods run their SQL only when
 * subscribed, the Sync methods run at once on the calling thread, and the Observable methods
 * re-run their query each time the bookmarks table changes. The bookmark type is written through
 * EnumConverters and read back with Type.valueOf, product type is stored by enum name, and
 * date-times go through the shared ZonedDateTimeConverter.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.ZonedDateTime;

import pl.draribex.foapp.apputils.datetime.ZonedDateTimeConverter;
import pl.draribex.foapp.data.source.ixdador.db.converter.EnumConverters;
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity;
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity.Type;
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem;

public final class BookmarkDao_Impl implements BookmarkDao {
    public final RoomDatabase __db;
    /**
     * Turns a bookmark Type into the string stored in the type column; it is used for every write
     * and every WHERE type = ? binding, while reads parse the column back with Type.valueOf, so
     * the two must agree on the text.
     */
    public final EnumConverters __enumConverters = new EnumConverters();
    /**
     * Built once in the constructor; its bind fills the six placeholders in column order id, type,
     * product_type, playTime, watchedAt, modifiedAt.
     */
    public final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;
    /**
     * Shared statements keep their compiled SQL for reuse; each acquire must be matched by a
     * release in a finally block so the statement is returned even when execution throws.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Converts watchedAt and modifiedAt to and from the strings stored in the table; a null string
     * on write is stored as SQL NULL.
     */
    public final ZonedDateTimeConverter __zonedDateTimeConverter = new ZonedDateTimeConverter();

    public BookmarkDao_Impl(RoomDatabase roomDatabase) {
        __db = roomDatabase;
        __insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter<BookmarkEntity>(roomDatabase) {
            public String createQuery() {
                // INSERT OR REPLACE overwrites an existing row with the same key instead of
                // failing, so insert also serves as update.
                return "INSERT OR REPLACE INTO `bookmarks` (`id`,`type`,`product_type`,`playTime`,`watchedAt`,`modifiedAt`) VALUES (?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, BookmarkEntity entity) {
                // productId is a primitive, so position 1 is always bound; every later column is
                // checked for null and gets SQL NULL instead.
                stmt.bindLong(1, (long) entity.productId);
                String bookmarkTypeToString = __enumConverters.bookmarkTypeToString(entity.bookmarkType);
                if (bookmarkTypeToString == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, bookmarkTypeToString);
                }
                IxdaDorItem.Type productType = entity.productType;
                // Product type is stored as the enum constant's name, which the read paths turn
                // back with IxdaDorItem.Type.valueOf; a stored name with no matching constant
                // makes valueOf throw.
                String productTypeName = productType == null ? null : productType.name();
                if (productTypeName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, productTypeName);
                }
                Integer playTime = entity.playTime;
                if (playTime == null) {
                    stmt.bindNull(4);
                } else {
                    // The Integer is unboxed only after the null check, so a missing play time is
                    // stored as NULL rather than 0.
                    stmt.bindLong(4, (long) playTime.intValue());
                }
                String convertTime = __zonedDateTimeConverter.toString(entity.watchedAt);
                if (convertTime == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, convertTime);
                }
                String convertTime2 = __zonedDateTimeConverter.toString(entity.modifiedAt);
                if (convertTime2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, convertTime2);
                }
            }
        };
        __preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM bookmarks";
            }
        };
        __preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM bookmarks WHERE id = ? AND type = ?";
            }
        };
    }

    public Completable insert(final BookmarkEntity entity) {
        // fromCallable defers the work until subscription; the transaction wraps the insert so a
        // failure rolls it back, and endTransaction runs even when insert throws.
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBookmarkEntity.insert(entity);
                    // Without this mark, endTransaction would roll the insert back.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    public void insertAllSync(final List<BookmarkEntity> entityList) {
        RoomDatabase __db = this.__db;
        // Throws if the current thread is inside a suspending Room transaction, where this
        // blocking call is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in within one transaction, so either every entity is stored or
            // none is; an empty list commits without writing anything.
            __insertionAdapterOfBookmarkEntity.insert(entityList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public void deleteAllSync() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block after
        // it ends.
        SupportSQLiteStatement acquire = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public void replaceAllSync(final List<BookmarkEntity> entityList) {
        // The outer transaction makes delete and re-insert atomic: the transactions begun inside
        // deleteAllSync and insertAllSync only take effect when this one is marked successful, so
        // a failing insert also undoes the delete and leaves the old rows.
        __db.beginTransaction();
        try {
            deleteAllSync();
            insertAllSync(entityList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public Completable deleteAll() {
        // Same delete as deleteAllSync, but deferred until subscription and without the
        // suspending-transaction check.
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                SupportSQLiteStatement acquire = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(acquire);
                }
            }
        });
    }

    public Completable delete(final int productId, final Type type) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                SupportSQLiteStatement acquire = __preparedStmtOfDelete.acquire();
                // Both placeholders are bound before the transaction starts; only a row matching
                // both id and type is removed, so bookmarks of another type for the same product
                // stay, and deleting a pair that does not exist still completes normally.
                acquire.bindLong(1, (long) productId);
                String bookmarkTypeToString = __enumConverters.bookmarkTypeToString(type);
                if (bookmarkTypeToString == null) {
                    // A null type string makes the clause type = NULL, which matches no row in
                    // SQL, so nothing is deleted.
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, bookmarkTypeToString);
                }
                __db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDelete.release(acquire);
                }
            }
        });
    }

    public Observable<List<BookmarkEntity>> trackBookmarks(Type type) {
        // The query is built and bound once per trackBookmarks call and reused for every re-run;
        // ORDER BY modifiedAt DESC compares the stored strings, so the order follows the text form
        // the converter writes.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks WHERE type = ? ORDER BY modifiedAt DESC", 1);
        String bookmarkTypeToString = __enumConverters.bookmarkTypeToString(type);
        if (bookmarkTypeToString == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, bookmarkTypeToString);
        }
        // createObservable emits once on subscription and re-runs call each time the bookmarks
        // table is invalidated; false means the query is not wrapped in a transaction, and
        // finalize returns the query to Room once the callable is collected.
        return RxRoom.createObservable(__db, false, new String[]{"bookmarks"}, new Callable<List<BookmarkEntity>>() {
            public void finalize() {
                acquire.release();
            }

            public List<BookmarkEntity> call() throws Exception {
                Cursor query = DBUtil.query(__db, acquire, false, null);
                try {
                    // Column indexes are looked up by name once per run, and a missing column
                    // throws instead of reading the wrong one.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "product_type");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "playTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "watchedAt");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "modifiedAt");
                    // The list is pre-sized to the row count; an empty result emits an empty list,
                    // not an error.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int i = query.getInt(columnIndexOrThrow);
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        // A stored type name with no matching enum constant makes valueOf throw
                        // IllegalArgumentException, which fails this run of the query.
                        Type bookmarkType = string != null ? Type.valueOf(string) : null;
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        IxdaDorItem.Type productType = string2 != null ? IxdaDorItem.Type.valueOf(string2) : null;
                        Integer valueOf = query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4));
                        String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        // NULL columns are passed on as null, so every field of the built entity
                        // except id may be null.
                        ZonedDateTime convertTime = __zonedDateTimeConverter.fromString(string3);
                        String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        BookmarkEntity bookmarkEntity = new BookmarkEntity(i, bookmarkType, productType, valueOf, convertTime, __zonedDateTimeConverter.fromString(string4));
                        arrayList.add(bookmarkEntity);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    public Observable<Boolean> trackHasBookmark(int i, Type type) {
        // COUNT(1) returns one row even when nothing matches, so for id 5 with no bookmark of that
        // type the count is 0 and the value is false, while any count above 0 gives true.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM bookmarks WHERE id = ? AND type = ?", 2);
        acquire.bindLong(1, (long) i);
        String bookmarkTypeToString = __enumConverters.bookmarkTypeToString(type);
        if (bookmarkTypeToString == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, bookmarkTypeToString);
        }
        return RxRoom.createObservable(__db, false, new String[]{"bookmarks"}, new Callable<Boolean>() {
            public void finalize() {
                acquire.release();
            }

            public Boolean call() throws Exception {
                Boolean bool = null;
                Cursor query = DBUtil.query(__db, acquire, false, null);
                try {
                    if (query.moveToFirst()) {
                        Integer valueOf = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                        if (valueOf != null) {
                            bool = Boolean.valueOf(valueOf.intValue() != 0);
                        }
                    }
                    return bool;
                } finally {
                    query.close();
                }
            }
        });
    }

    public Single<BookmarkEntity> getBookmark(int i, Type type) {
        // Unlike the track methods, createSingle runs the query once per subscription and does not
        // watch the table.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks WHERE id = ? AND type = ?", 2);
        acquire.bindLong(1, (long) i);
        String bookmarkTypeToString = __enumConverters.bookmarkTypeToString(type);
        if (bookmarkTypeToString == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, bookmarkTypeToString);
        }
        return RxRoom.createSingle(new Callable<BookmarkEntity>() {
            public void finalize() {
                acquire.release();
            }

            public BookmarkEntity call() throws Exception {
                BookmarkEntity bookmarkEntity;
                Cursor query = DBUtil.query(__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "product_type");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "playTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "watchedAt");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "modifiedAt");
                    // Only the first row is read; if there is none, bookmarkEntity stays null and
                    // falls through to the exception below.
                    if (query.moveToFirst()) {
                        int i = query.getInt(columnIndexOrThrow);
                        String str = null;
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        Type bookmarkType = string != null ? Type.valueOf(string) : null;
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        IxdaDorItem.Type productType = string2 != null ? IxdaDorItem.Type.valueOf(string2) : null;
                        Integer valueOf = query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4));
                        String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        ZonedDateTime convertTime = __zonedDateTimeConverter.fromString(string3);
                        if (!query.isNull(columnIndexOrThrow6)) {
                            str = query.getString(columnIndexOrThrow6);
                        }
                        bookmarkEntity = new BookmarkEntity(i, bookmarkType, productType, valueOf, convertTime, __zonedDateTimeConverter.fromString(str));
                    } else {
                        bookmarkEntity = null;
                    }
                    if (bookmarkEntity != null) {
                        return bookmarkEntity;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("Query returned empty result set: ");
                    sb.append(acquire.getSql());
                    // Room's EmptyResultSetException makes the Single fail with onError instead of
                    // emitting null; the message carries the SQL text.
                    throw new EmptyResultSetException(sb.toString());
                } finally {
                    query.close();
                }
            }
        });
    }

    public Single<Integer> getPlayTime(int i, Type type) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT playTime FROM bookmarks WHERE id = ? AND type = ?", 2);
        acquire.bindLong(1, (long) i);
        String bookmarkTypeToString = __enumConverters.bookmarkTypeToString(type);
        if (bookmarkTypeToString == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, bookmarkTypeToString);
        }
        return RxRoom.createSingle(new Callable<Integer>() {
            public void finalize() {
                acquire.release();
            }

            public Integer call() throws Exception {
                Integer num = null;
                Cursor query = DBUtil.query(__db, acquire, false, null);
                try {
                    // The Single fails with EmptyResultSetException both when no row matches and
                    // when the matching row's playTime is NULL, because num stays null in either
                    // case.
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    if (num != null) {
                        return num;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("Query returned empty result set: ");
                    sb.append(acquire.getSql());
                    throw new EmptyResultSetException(sb.toString());
                } finally {
                    query.close();
                }
            }
        });
    }

    /**
     * Reports no converter classes Room must supply; the converters used here are created directly
     * as fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
