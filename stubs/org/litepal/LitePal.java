/*
 * Keeps model objects in one SQLite file, making each model's table on its first use, and reads
 * rows back into objects by reflection, ordered by id; unlike LitePal, the file name is fixed here
 * rather than read from litepal.xml.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal (not served): a small store on Android's SQLite. Each model class gets a
 * table named after it, with an "id" key and a column for each of its own fields; booleans are
 * kept as 0/1. Conditions are LitePal's: a where clause, then its arguments.
 */
public class LitePal {
    private static SQLiteDatabase database;
    private static final Set<Class<?>> made = new HashSet<>();

    static void open(Context context) {
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        made.clear();
    }

    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static long count(Class<?> type) {
        return DatabaseUtils.queryNumEntries(table(type), type.getSimpleName());
    }

    public static class Query {
        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> type) {
            List<T> rows = new ArrayList<>();
            try (Cursor cursor = table(type).query(type.getSimpleName(), null, clause(conditions), arguments(conditions), null, null, "id")) {
                while (cursor.moveToNext()) {
                    T row = type.getDeclaredConstructor().newInstance();
                    ((org.litepal.crud.LitePalSupport) row).id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                    for (Field field : fields(type)) {
                        int column = cursor.getColumnIndexOrThrow(field.getName());
                        Class<?> kind = field.getType();
                        // Any field that is not boolean, int or long is read as a string, so a
                        // float, double or Date field, which LitePal maps, fails here.
                        field.set(row, kind == boolean.class ? (Object) (cursor.getInt(column) != 0)
                                : kind == int.class ? (Object) cursor.getInt(column)
                                : kind == long.class ? (Object) cursor.getLong(column) : cursor.getString(column));
                    }
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return rows;
        }
    }

    /** The database, with the model's table made the first time it is asked for. */
    public static SQLiteDatabase table(Class<?> type) {
        if (made.contains(type)) return database;
        StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(type)) {
            Class<?> kind = field.getType();
            boolean integer = kind == boolean.class || kind == int.class || kind == long.class;
            columns.append(", ").append(field.getName()).append(integer ? " INTEGER" : " TEXT");
        }
        database.execSQL("CREATE TABLE IF NOT EXISTS " + type.getSimpleName() + " (" + columns + ")");
        made.add(type);
        return database;
    }

    public static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static ContentValues values(Object row) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(row.getClass())) {
                Object value = field.get(row);
                if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName(), value == null ? null : String.valueOf(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public static String clause(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    public static String[] arguments(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
