/*
 * Stand-in for xUtils 2's DbUtils, which no registry serves: create() opens (or makes) the app's private SQLite
 * database of that name through android.database.sqlite. Entities are stored the xUtils way: one table per class
 * (its full name with '_' for '.'), made when first used, one column per field (String, numbers, booleans), and
 * an int/long field "id" as the auto-increment key, filled in on save.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DbUtils {

    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName) {
        // Each call opens a new DbUtils with its own record of made tables; xUtils 2 keeps one
        // instance per database name and hands it back.
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    /**
     * Whether writes are wrapped in a transaction. Each write here (save, deleteAll) is a single statement, which
     * SQLite already runs as its own transaction, so the setting changes nothing.
     */
    public DbUtils configAllowTransaction(boolean allowTransaction) {
        return this;
    }

    private final Set<Class<?>> madeTables = new HashSet<Class<?>>();

    /** Inserts the entity and sets its "id" field to the new row's id. */
    public void save(Object entity) throws DbException {
        try {
            makeTable(entity.getClass());
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : columns(entity.getClass())) {
                if (field.getName().equals("id")) {
                    idField = field;
                    continue;
                }
                Object value = field.get(entity);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), ((Boolean) value) ? 1 : 0);
                } else {
                    values.put(field.getName(), String.valueOf(value));
                }
            }
            long row = database.insertOrThrow(tableName(entity.getClass()), null, values);
            // save here always fills in the id; in xUtils 2 plain save leaves the entity's id
            // alone and only saveBindingId sets it.
            if (idField != null) {
                if (idField.getType() == long.class || idField.getType() == Long.class) {
                    idField.set(entity, row);
                } else {
                    idField.set(entity, (int) row);
                }
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Every stored entity of the class, in the order they were saved. */
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        try {
            // A class never stored gets its table made here and an empty list back, where xUtils 2
            // returns null for a table that does not exist.
            makeTable(entityType);
            List<T> result = new ArrayList<T>();
            Cursor cursor = database.query(tableName(entityType), null, null, null, null, null, "id");
            try {
                while (cursor.moveToNext()) {
                    T entity = entityType.newInstance();
                    for (Field field : columns(entityType)) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index >= 0 && !cursor.isNull(index)) {
                            field.set(entity, read(cursor, index, field.getType()));
                        }
                    }
                    result.add(entity);
                }
            } finally {
                cursor.close();
            }
            return result;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Removes every stored entity of the class. */
    public void deleteAll(Class<?> entityType) throws DbException {
        try {
            makeTable(entityType);
            database.delete(tableName(entityType), null, null);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private void makeTable(Class<?> type) {
        if (madeTables.contains(type)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(type))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            if (!field.getName().equals("id")) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
        }
        database.execSQL(sql.append(')').toString());
        madeTables.add(type);
    }

    private static String tableName(Class<?> type) {
        return type.getName().replace('.', '_').replace('$', '_');
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Fields of any other type, such as java.util.Date or byte[], are skipped and
                // never stored, while xUtils 2 stores them through its column converters.
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == short.class || type == Short.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }
}
