/*
 * Holds the SQL that creates and drops the APP_LOG table. It is exposed through a static companion
 * instance, so the database helper can run it without building a DAO.
 */
package feedback;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppLogSchema extends BaseDao {
    /**
     * This is the single shared instance, and the marker constructor only delegates to the private
     * one.
     */
    public static final AppLogSql companion = new AppLogSql(null);

    protected AppLogSchema() {
        super(null, null);
    }

    public static final class AppLogSql {
        private AppLogSql() {
        }

        public final String createSql() {
            // Every column has a default, and all except APP_DATA are NOT NULL, so an insert may
            // leave out any of them.
            return "CREATE TABLE APP_LOG (  ID INTEGER PRIMARY KEY NOT NULL DEFAULT (0),  APP_VERSION_NAME TEXT NOT NULL DEFAULT (''),  APP_VERSION_CODE INTEGER NOT NULL DEFAULT (0),  DEVICE_MODEL TEXT NOT NULL DEFAULT (''),  DATE_TIME TEXT NOT NULL DEFAULT (''),  SYSTEM_TIME_MILLIS LONG NOT NULL DEFAULT (0),  MESSAGE_TYPE INTEGER NOT NULL DEFAULT (0),  MESSAGE TEXT NOT NULL DEFAULT (''),  APP_DATA TEXT DEFAULT (''),  IS_SEND INTEGER NOT NULL DEFAULT (0),  INSTALLATION_UUID TEXT NOT NULL DEFAULT ('') ) ";
        }

        public final String dropSql() {
            return "DROP TABLE IF EXISTS APP_LOG";
        }

        public AppLogSql(DefaultConstructorMarker marker) {
            this();
        }
    }
}
