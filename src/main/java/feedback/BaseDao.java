/*
 * Generic SQLite data access over a single table. Subclasses supply the column list, the id column
 * and the conversions between entities and ContentValues or Cursor rows. The base methods wrap
 * insert, update and delete in a transaction that is committed only when rows were affected. Reads
 * build a selection from the id or from a caller-supplied clause and map each returned row through
 * fromCursor.
 */
package feedback;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Locale;

public abstract class BaseDao {
    private final String tableName;
    protected final SQLiteDatabase database;

    protected abstract BaseEntity fromCursor(Cursor cursor);

    protected abstract String[] getColumns();

    protected abstract String getIdColumn();

    protected abstract ContentValues toContentValues(BaseEntity baseEntity);

    protected BaseDao(String tableName, SQLiteDatabase database) {
        this.tableName = tableName;
        this.database = database;
    }

    public String getTableName() {
        return this.tableName;
    }

    // Returns the new row id, or 0 when nothing was inserted.
    public long insert(BaseEntity data) {
        this.database.beginTransaction();
        // A result of 0 or -1 counts as failure, and the transaction then ends without
        // setTransactionSuccessful, so it rolls back.
        long id = (int) this.database.insert(this.tableName, null, toContentValues(data));
        if (id <= 0) {
            if (this.database.inTransaction()) {
                this.database.endTransaction();
            }
            return 0;
        }
        if (this.database.inTransaction()) {
            this.database.setTransactionSuccessful();
            this.database.endTransaction();
        }
        return id;
    }

    // Returns -1 for an entity without id, otherwise the number of updated rows.
    public int update(BaseEntity data) {
        // An id of 0 or below is rejected before any transaction starts.
        if (data.getId() <= 0) {
            return -1;
        }
        // The id is passed as a bound argument, so id 7 gives the selection ID = ? with arguments
        // {"7"}.
        String str = getIdColumn() + " = ?";
        String[] strArr = {String.valueOf(data.getId())};
        this.database.beginTransaction();
        int updated = this.database.update(getTableName(), toContentValues(data), str, strArr);
        if (updated <= 0) {
            if (this.database.inTransaction()) {
                this.database.endTransaction();
            }
            return 0;
        }
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
        return updated;
    }

    public boolean deleteWhere(String whereClause) {
        // SQLiteDatabase.delete removes every row when the clause is null, so a null or empty
        // clause is refused here instead.
        if (whereClause == null || whereClause.isEmpty()) {
            return false;
        }
        this.database.beginTransaction();
        // When no rows are deleted, the call counts as failed and the transaction ends
        // uncommitted.
        if (this.database.delete(getTableName(), whereClause, null) <= 0) {
            this.database.endTransaction();
            return false;
        }
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
        return true;
    }

    public BaseEntity findById(long id) {
        if (id <= 0) {
            return null;
        }
        // The id is formatted with Locale.US so that its digits are ASCII, as in ID = 42.
        String format = String.format(Locale.US, "%s = %d", getIdColumn(), Long.valueOf(id));
        Cursor query = this.database.query(this.tableName, getColumns(), format, null, null, null, null);
        if (!query.moveToFirst()) {
            query.close();
            return null;
        }
        BaseEntity fromCursor = fromCursor(query);
        query.close();
        return fromCursor;
    }

    public ArrayList queryWhere(String whereClause) {
        // A null or empty clause returns null rather than an empty list.
        if (whereClause == null || whereClause.isEmpty()) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        Cursor query = this.database.query(this.tableName, getColumns(), whereClause, null, null, null, null);
        // The cursor starts before the first row, so every row is mapped, and no match gives an
        // empty list.
        while (query.moveToNext()) {
            arrayList.add(fromCursor(query));
        }
        query.close();
        return arrayList;
    }
}
