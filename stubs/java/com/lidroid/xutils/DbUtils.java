// Stand-in for xUtils' DbUtils (outside library, no registry serves it): stores objects in SQLite
// tables mapped from the db.annotation marks, every value bound as an SQL parameter.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {
	private final SQLiteDatabase db;
	private final Map<Class<?>, Mapping> mappings = new HashMap<Class<?>, Mapping>();

	private DbUtils(SQLiteDatabase db) {
		this.db = db;
	}

	/** Opens the app's database file dbName, creating it when missing. */
	public static DbUtils create(Context context, String dbName) {
		// Each call opens a new instance here, unlike xUtils, which keeps one DbUtils per database
		// name and hands it out again.
		return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
	}

	/** Stores entity as a row, replacing the row with the same key; a generated key is set back. */
	public synchronized void save(Object entity) throws DbException {
		try {
			Mapping m = mapping(entity.getClass());
			ContentValues values = m.values(entity, null);
			Object key = m.key == null ? null : m.key.get(entity);
			boolean generate = m.autoKey && (key == null || ((Number) key).longValue() == 0);
			if (generate) {
				values.remove(quote(m.keyColumn));
			}
			// In this stub save replaces a row with the same key and writes a generated key back
			// into the entity. In xUtils, save is a plain INSERT that fails on a key already
			// taken, and saveBindingId is the call that sets the key.
			long row = db.insertWithOnConflict(quote(m.table), null, values, SQLiteDatabase.CONFLICT_REPLACE);
			if (generate) {
				Class<?> t = m.key.getType();
				m.key.set(entity, t == int.class || t == Integer.class ? (Object) (int) row : (Object) row);
			}
		} catch (RuntimeException | ReflectiveOperationException e) {
			throw new DbException(e);
		}
	}

	/** Deletes every row of the class's table. */
	public synchronized void deleteAll(Class<?> type) throws DbException {
		try {
			db.delete(quote(mapping(type).table), null, null);
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	/** The first row of the class's table, or null when it has none. */
	public synchronized <T> T findFirst(Class<T> type) throws DbException {
		try {
			Mapping m = mapping(type);
			try (Cursor cursor = db.query(quote(m.table), null, null, null, null, null, null, "1")) {
				if (!cursor.moveToFirst()) {
					return null;
				}
				Constructor<T> constructor = type.getDeclaredConstructor();
				constructor.setAccessible(true);
				T entity = constructor.newInstance();
				for (Map.Entry<String, Field> column : m.columns.entrySet()) {
					int i = cursor.getColumnIndex(column.getKey());
					if (i >= 0 && !cursor.isNull(i)) {
						column.getValue().set(entity, read(cursor, i, column.getValue().getType()));
					}
				}
				return entity;
			}
		} catch (RuntimeException | ReflectiveOperationException e) {
			throw new DbException(e);
		}
	}

	/** Writes the named columns (all when none are named) of entity to the row with its key. */
	public synchronized void update(Object entity, String... columns) throws DbException {
		try {
			Mapping m = mapping(entity.getClass());
			ContentValues values = m.values(entity, columns.length == 0 ? null : Arrays.asList(columns));
			if (m.key == null) {
				db.update(quote(m.table), values, null, null);
			} else {
				db.update(quote(m.table), values, quote(m.keyColumn) + "=?", new String[] { String.valueOf(m.key.get(entity)) });
			}
		} catch (RuntimeException | ReflectiveOperationException e) {
			throw new DbException(e);
		}
	}

	/** The class's table and columns, creating the table on first use. */
	private Mapping mapping(Class<?> type) {
		Mapping m = mappings.get(type);
		if (m == null) {
			m = new Mapping(type);
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(m.table)).append(" (");
			for (Map.Entry<String, Field> column : m.columns.entrySet()) {
				sql.append(quote(column.getKey())).append(' ').append(sqlType(column.getValue().getType()));
				if (column.getKey().equals(m.keyColumn)) {
					sql.append(m.autoKey ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
				}
				sql.append(", ");
			}
			sql.setLength(sql.length() - 2);
			db.execSQL(sql.append(')').toString());
			mappings.put(type, m);
		}
		return m;
	}

	private static String quote(String name) {
		return '"' + name.replace("\"", "\"\"") + '"';
	}

	/** The SQLite type for a field type, or null for a type that is not stored. */
	private static String sqlType(Class<?> t) {
		if (t == String.class) {
			return "TEXT";
		}
		if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == boolean.class || t == Boolean.class) {
			return "INTEGER";
		}
		if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
			return "REAL";
		}
		return null;
	}

	private static Object read(Cursor cursor, int i, Class<?> t) {
		if (t == int.class || t == Integer.class) {
			return cursor.getInt(i);
		}
		if (t == long.class || t == Long.class) {
			return cursor.getLong(i);
		}
		if (t == boolean.class || t == Boolean.class) {
			return cursor.getInt(i) != 0;
		}
		if (t == double.class || t == Double.class) {
			return cursor.getDouble(i);
		}
		if (t == float.class || t == Float.class) {
			return cursor.getFloat(i);
		}
		return cursor.getString(i);
	}

	/**
	 * Table name from @Table or the simple class name; columns from the @Column fields and the @Id
	 * field, or from every non-static field when none has @Column; the key is the @Id field, else
	 * a field named id or _id.
	 */
	private static final class Mapping {
		final String table;
		final Map<String, Field> columns = new LinkedHashMap<String, Field>();
		Field key;
		String keyColumn;
		final boolean autoKey;

		Mapping(Class<?> type) {
			Table table = type.getAnnotation(Table.class);
			// Without @Table the table takes the simple class name in this stub, unlike xUtils,
			// which uses the full class name with dots turned into underscores.
			this.table = table != null && table.name().length() > 0 ? table.name() : type.getSimpleName();
			boolean marked = false;
			for (Field f : type.getDeclaredFields()) {
				marked |= f.isAnnotationPresent(Column.class);
			}
			for (Field f : type.getDeclaredFields()) {
				Id id = f.getAnnotation(Id.class);
				Column column = f.getAnnotation(Column.class);
				// Fields of any other type, such as Date or byte[], are left out here, while
				// xUtils stores them through its column converters.
				if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || sqlType(f.getType()) == null
						|| (marked && id == null && column == null)) {
					continue;
				}
				String name = f.getName();
				if (id != null && id.column().length() > 0) {
					name = id.column();
				} else if (column != null && column.column().length() > 0) {
					name = column.column();
				}
				f.setAccessible(true);
				columns.put(name, f);
				if (id != null) {
					key = f;
					keyColumn = name;
				}
			}
			for (String name : new String[] { "id", "_id" }) {
				if (key == null && columns.containsKey(name)) {
					key = columns.get(name);
					keyColumn = name;
				}
			}
			Class<?> t = key == null ? null : key.getType();
			autoKey = (t == int.class || t == Integer.class || t == long.class || t == Long.class)
					&& !key.isAnnotationPresent(NoAutoIncrement.class);
		}

		/** The entity's values for the given columns (all when null), keyed by quoted column name. */
		ContentValues values(Object entity, List<String> only) throws IllegalAccessException {
			ContentValues values = new ContentValues();
			for (Map.Entry<String, Field> column : columns.entrySet()) {
				if (only != null && !only.contains(column.getKey())) {
					continue;
				}
				String name = quote(column.getKey());
				Object v = column.getValue().get(entity);
				if (v == null) {
					values.putNull(name);
				} else if (v instanceof Boolean) {
					values.put(name, (Boolean) v ? 1 : 0);
				} else if (v instanceof Double || v instanceof Float) {
					values.put(name, ((Number) v).doubleValue());
				} else if (v instanceof Number) {
					values.put(name, ((Number) v).longValue());
				} else {
					values.put(name, (String) v);
				}
			}
			return values;
		}
	}
}
