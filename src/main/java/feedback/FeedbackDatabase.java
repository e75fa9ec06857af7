/*
 * SQLiteOpenHelper for the feedback database file at schema version 6. On first open it creates
 * the FEEDBACK and APP_LOG tables, each with an index on IS_SEND, using the SQL from the two
 * companion objects.
 */
package feedback;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDatabase extends SQLiteOpenHelper {
    public static final Companion companion = new Companion(null);
    private final Context context;

    public FeedbackDatabase(Context context) {
        super(context, "AcmeFeedback.db", (SQLiteDatabase.CursorFactory) null, 6);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        if (database == null) {
            return;
        }
        database.execSQL(FeedbackDao.companion.createSql());
        // The index on IS_SEND serves the IS_SEND = 0 and IS_SEND = 1 selections that the feedback
        // queries use.
        database.execSQL("CREATE INDEX IF NOT EXISTS IS_SEND ON FEEDBACK(IS_SEND)");
        database.execSQL(AppLogSchema.companion.createSql());
        database.execSQL("CREATE INDEX IF NOT EXISTS APP_LOG_IS_SEND ON APP_LOG(IS_SEND)");
    }

    // Any version change drops both tables and recreates them.
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (database == null) {
            return;
        }
        // All stored feedback and log rows are lost here, and the indexes are dropped along with
        // their tables.
        database.execSQL(FeedbackDao.companion.dropSql());
        database.execSQL(AppLogSchema.companion.dropSql());
        onCreate(database);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
