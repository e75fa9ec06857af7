/*
 * Maps FeedbackItem objects to and from the FEEDBACK table and offers context-level operations on
 * it. For each call, the companion FeedbackTable opens a fresh writable database through
 * FeedbackDatabase. It then runs one BaseDao operation on a new FeedbackDao and closes the
 * database before returning. Items are stored unsent, read back with IS_SEND = 0 and flagged with
 * IS_SEND = 1 by id, and deleteSent purges the sent rows. The column order in getColumns must
 * match the indexes that fromCursor reads.
 */
package feedback;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import model.FeedbackItem;

public final class FeedbackDao extends BaseDao {
    /**
     * FeedbackDatabase uses this shared instance to get the create and drop SQL.
     */
    public static final FeedbackTable companion = new FeedbackTable(null);

    public FeedbackDao(SQLiteDatabase sqLiteDatabase) {
        super("FEEDBACK", sqLiteDatabase);
        // A null database fails here with an exception rather than on first use.
        Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
    }

    @Override
    public ContentValues toContentValues(BaseEntity baseEntity) {
        // The cast expects a FeedbackItem, and any other BaseEntity throws ClassCastException.
        return feedbackToValues((FeedbackItem) baseEntity);
    }

    @Override
    protected String getIdColumn() {
        return "ID";
    }

    @Override
    protected String[] getColumns() {
        // Order matters because fromCursor reads these by position, so a new column must be read
        // at the same index there.
        return new String[]{"ID", "FEEDBACK_EMAIL", "FEEDBACK_RATING", "FEEDBACK_TEXT", "APP_NAME", "APP_VERSION_NAME", "APP_VERSION_CODE", "DEVICE_MODEL", "DEVICE_OS", "DEVICE_OS_VERSION", "DEVICE_SDK", "DEVICE_DPI", "DEVICE_SCREEN_WIDTH", "DEVICE_SCREEN_HEIGHT", "DEVICE_LOCALE", "DEVICE_ROOT", "IS_SEND"};
    }

    protected ContentValues feedbackToValues(FeedbackItem feedbackItem) {
        ContentValues contentValues = new ContentValues();
        // A null item yields an empty ContentValues, and because ID is never put, an update keeps
        // the row id.
        if (feedbackItem != null) {
            contentValues.put("FEEDBACK_EMAIL", feedbackItem.getFeedbackEmail());
            contentValues.put("FEEDBACK_RATING", feedbackItem.getFeedbackRating());
            contentValues.put("FEEDBACK_TEXT", feedbackItem.getFeedbackText());
            contentValues.put("APP_NAME", feedbackItem.getAppName());
            contentValues.put("APP_VERSION_NAME", feedbackItem.getAppVersionName());
            contentValues.put("APP_VERSION_CODE", feedbackItem.getAppVersionCode());
            contentValues.put("DEVICE_MODEL", feedbackItem.getDeviceModel());
            contentValues.put("DEVICE_OS", feedbackItem.getDeviceOs());
            contentValues.put("DEVICE_OS_VERSION", feedbackItem.getDeviceOsVersion());
            contentValues.put("DEVICE_SDK", feedbackItem.getDeviceSdk());
            contentValues.put("DEVICE_DPI", feedbackItem.getDeviceDpi());
            contentValues.put("DEVICE_SCREEN_WIDTH", feedbackItem.getDeviceScreenWidth());
            contentValues.put("DEVICE_SCREEN_HEIGHT", feedbackItem.getDeviceScreenHeight());
            contentValues.put("DEVICE_LOCALE", feedbackItem.getDeviceLocale());
            // Flags are stored as INTEGER, and IS_SEND becomes 1 for sent and 0 otherwise.
            contentValues.put("DEVICE_ROOT", Integer.valueOf(feedbackItem.getDeviceRoot()));
            contentValues.put("IS_SEND", Integer.valueOf(feedbackItem.isSend() ? 1 : 0));
        }
        return contentValues;
    }

    // Column indexes follow the order of getColumns().
    @Override
    protected FeedbackItem fromCursor(Cursor cursor) {
        FeedbackItem feedbackItem = new FeedbackItem();
        // A null cursor returns an item whose fields keep their default values.
        if (cursor != null) {
            feedbackItem.setId(cursor.getLong(0));
            feedbackItem.setFeedbackEmail(cursor.getString(1));
            feedbackItem.setFeedbackRating(cursor.getFloat(2));
            feedbackItem.setFeedbackText(cursor.getString(3));
            feedbackItem.setAppName(cursor.getString(4));
            feedbackItem.setAppVersionName(cursor.getString(5));
            feedbackItem.setAppVersionCode(cursor.getLong(6));
            feedbackItem.setDeviceModel(cursor.getString(7));
            feedbackItem.setDeviceOs(cursor.getString(8));
            feedbackItem.setDeviceOsVersion(cursor.getString(9));
            feedbackItem.setDeviceSdk(cursor.getString(10));
            feedbackItem.setDeviceDpi(cursor.getInt(11));
            feedbackItem.setDeviceScreenWidth(cursor.getInt(12));
            feedbackItem.setDeviceScreenHeight(cursor.getInt(13));
            feedbackItem.setDeviceLocale(cursor.getString(14));
            feedbackItem.setDeviceRoot(cursor.getInt(15));
            // Only the exact value 1 reads as sent, and any other stored integer reads as unsent.
            feedbackItem.setSend(cursor.getInt(16) == 1);
        }
        return feedbackItem;
    }

    public static final class FeedbackTable {
        private FeedbackTable() {
        }

        public final String createSql() {
            // Every column is NOT NULL with a default, and FEEDBACK_RATING is REAL so it can hold
            // the float rating.
            return "CREATE TABLE FEEDBACK (  ID INTEGER PRIMARY KEY NOT NULL DEFAULT (0),  FEEDBACK_EMAIL TEXT NOT NULL DEFAULT (''),  FEEDBACK_RATING REAL NOT NULL DEFAULT(0),  FEEDBACK_TEXT TEXT NOT NULL DEFAULT (''),  APP_NAME TEXT NOT NULL DEFAULT (''),  APP_VERSION_NAME TEXT NOT NULL DEFAULT (''),  APP_VERSION_CODE INTEGER NOT NULL DEFAULT (0),  DEVICE_MODEL TEXT NOT NULL DEFAULT (''),  DEVICE_OS TEXT NOT NULL DEFAULT (''),  DEVICE_OS_VERSION TEXT NOT NULL DEFAULT (''),  DEVICE_SDK TEXT NOT NULL DEFAULT (''),  DEVICE_DPI INTEGER NOT NULL DEFAULT (0),  DEVICE_SCREEN_WIDTH INTEGER NOT NULL DEFAULT (0),  DEVICE_SCREEN_HEIGHT INTEGER NOT NULL DEFAULT (0),  DEVICE_LOCALE TEXT NOT NULL DEFAULT (''),  DEVICE_ROOT INTEGER NOT NULL DEFAULT (0),  IS_SEND INTEGER NOT NULL DEFAULT (0)  ) ";
        }

        public final boolean deleteSent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Each companion method opens its own helper and connection and closes them before
            // returning, so the calls share no open handle.
            SQLiteDatabase writableDatabase = new FeedbackDatabase(context).getWritableDatabase();
            Intrinsics.checkNotNull(writableDatabase);
            // Removes the rows flagged as sent and returns false when none were deleted.
            boolean deleted = new FeedbackDao(writableDatabase).deleteWhere("IS_SEND = 1");
            writableDatabase.close();
            return deleted;
        }

        public final String dropSql() {
            return "DROP TABLE IF EXISTS FEEDBACK";
        }

        public final ArrayList getUnsent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            SQLiteDatabase writableDatabase = new FeedbackDatabase(context).getWritableDatabase();
            Intrinsics.checkNotNull(writableDatabase);
            // The list is fully read before the database closes, so it stays usable afterwards.
            ArrayList list = new FeedbackDao(writableDatabase).queryWhere("IS_SEND = 0");
            writableDatabase.close();
            // queryWhere returns null only for an empty clause, which cannot occur with this
            // constant clause.
            Intrinsics.checkNotNull(list);
            return list;
        }

        // Stores the item as not yet sent and returns its row id, or 0 on failure.
        public final long insert(Context context, FeedbackItem feedbackItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(feedbackItem, "feedbackItem");
            SQLiteDatabase writableDatabase = new FeedbackDatabase(context).getWritableDatabase();
            Intrinsics.checkNotNull(writableDatabase);
            BaseDao dao = new FeedbackDao(writableDatabase);
            // The flag is also set on the caller's object, so that object reads as unsent after
            // the call.
            feedbackItem.setSend(false);
            // The returned id is not written back to feedbackItem, so use the return value when
            // calling markSent.
            long id = dao.insert(feedbackItem);
            writableDatabase.close();
            return id;
        }

        public final boolean markSent(Context context, long id) {
            Intrinsics.checkNotNullParameter(context, "context");
            SQLiteDatabase writableDatabase = new FeedbackDatabase(context).getWritableDatabase();
            Intrinsics.checkNotNull(writableDatabase);
            BaseDao dao = new FeedbackDao(writableDatabase);
            // The full row is loaded first because update rewrites every mapped column from the
            // entity.
            FeedbackItem feedbackItem = (FeedbackItem) dao.findById(id);
            boolean updated = false;
            if (feedbackItem != null) {
                feedbackItem.setSend(true);
                // A missing id, whether 0 or below or with no matching row, leaves updated false.
                if (dao.update(feedbackItem) > 0) {
                    updated = true;
                }
            }
            writableDatabase.close();
            return updated;
        }

        public FeedbackTable(DefaultConstructorMarker marker) {
            this();
        }
    }
}
