/*
 * Exposes a live count of the rows in the notification table, read through the RoomDatabase given
 * to the constructor. The count query re-runs each time Room reports a change to that table.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import pl.draribex.foapp.data.source.ixdador.db.model.NotificationEntity;

public final class NotificationDao_Impl implements NotificationDao {
    public final RoomDatabase __db;

    public NotificationDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        new EntityInsertionAdapter<NotificationEntity>(roomDatabase) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `notification` (`id`,`title`,`body`,`iconUrl`,`isExpandable`,`expandedImageUrl`,`click_action`,`received_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
                Objects.requireNonNull(value);
                // Every column gets its default value, whatever the entity holds
                long j = 0;
                stmt.bindLong(1, j);
                stmt.bindNull(2);
                stmt.bindNull(3);
                stmt.bindNull(4);
                stmt.bindLong(5, j);
                stmt.bindNull(6);
                stmt.bindNull(7);
                stmt.bindLong(8, 0L);
            }
        };
        new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM notification WHERE id = ?";
            }
        };
    }

    public Observable<Integer> trackCount() {
        // The query has no placeholders, hence the argument count 0; it is acquired once and
        // reused for every emission, and finalize returns it to Room once the callable is
        // collected.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notification", 0);
        // Subscribers get the current count first and then a new value each time the notification
        // table is invalidated; false means the query runs outside a transaction.
        return RxRoom.createObservable(this.__db, false, new String[]{"notification"}, new Callable<Integer>() {
            public void finalize() {
                acquire.release();
            }

            public Integer call() throws Exception {
                Integer num = null;
                Cursor query = DBUtil.query(__db, acquire, false, null);
                try {
                    // COUNT(*) yields one row even for an empty table, so an empty table emits 0.
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    query.close();
                }
            }
        });
    }

    /**
     * Reports no converter classes Room must supply for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
