/*
 * Stand-in for xUtils 2's DbUtils, which no registry serves: create() opens (or makes) the app's private SQLite
 * database of that name through android.database.sqlite. The first commit calls only create and
 * configAllowTransaction.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbUtils {

    private final SQLiteDatabase database;
    private boolean allowTransaction;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    /** Whether writes are wrapped in a transaction. */
    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }
}
