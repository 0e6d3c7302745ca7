/*
 * Stand-in for the afinal library (net.tsz.afinal), which no registry serves:
 * a small SQLite object store. A class is kept in the table named by @Table, else by its simple
 * name, created on first use; its columns are its fields of plain types (String, numbers,
 * booleans; maps and other objects are not stored), the key is the @Id field (else "id" or
 * "_id"). An int/long key of 0 is assigned by SQLite on save. Values are bound as parameters;
 * only the where clause given to deleteByWhere is taken as written.
 */
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

public class FinalDb {
	private static final List<Class<?>> STORED_TYPES = Arrays.<Class<?>>asList(String.class, int.class, Integer.class,
			long.class, Long.class, short.class, Short.class, float.class, Float.class, double.class, Double.class,
			boolean.class, Boolean.class);
	private final SQLiteDatabase db;
	private final boolean debug;
	private final List<Class<?>> checkedTables = new ArrayList<Class<?>>();

	private FinalDb(Context context, String dbName, boolean debug) {
		this.db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		this.debug = debug;
	}

	public static FinalDb create(Context context, String dbName) {
		return create(context, dbName, false);
	}

	public static FinalDb create(Context context, String dbName, boolean isDebug) {
		return new FinalDb(context.getApplicationContext(), dbName, isDebug);
	}

	public void save(Object entity) {
		Class<?> clazz = entity.getClass();
		checkTable(clazz);
		ContentValues values = toValues(entity);
		Field id = idField(clazz);
		Object key = values.get(id.getName());
		// A numeric key of 0 is left out of the insert, so SQLite picks the next rowid, but the
		// entity's field keeps 0. afinal's saveBindId, which copies the new key back into the
		// entity, has no counterpart in this stub.
		if (key instanceof Number && ((Number) key).longValue() == 0) {
			values.remove(id.getName());
		}
		debugSql("INSERT INTO " + tableName(clazz) + " " + values);
		db.insertOrThrow(quote(tableName(clazz)), null, values);
	}

	public void update(Object entity) {
		Class<?> clazz = entity.getClass();
		checkTable(clazz);
		Field id = idField(clazz);
		ContentValues values = toValues(entity);
		Object key = values.get(id.getName());
		values.remove(id.getName());
		debugSql("UPDATE " + tableName(clazz) + " SET " + values + " WHERE " + id.getName() + "=" + key);
		db.update(quote(tableName(clazz)), values, quote(id.getName()) + "=?", new String[] { String.valueOf(key) });
	}

	public void deleteById(Class<?> clazz, Object id) {
		checkTable(clazz);
		String idName = idField(clazz).getName();
		debugSql("DELETE FROM " + tableName(clazz) + " WHERE " + idName + "=" + id);
		db.delete(quote(tableName(clazz)), quote(idName) + "=?", new String[] { String.valueOf(id) });
	}

	public void deleteByWhere(Class<?> clazz, String strWhere) {
		checkTable(clazz);
		debugSql("DELETE FROM " + tableName(clazz) + " WHERE " + strWhere);
		db.delete(quote(tableName(clazz)), strWhere, null);
	}

	public <T> T findById(Object id, Class<T> clazz) {
		checkTable(clazz);
		String idName = idField(clazz).getName();
		debugSql("SELECT * FROM " + tableName(clazz) + " WHERE " + idName + "=" + id);
		List<T> found = query(clazz, quote(idName) + "=?", new String[] { String.valueOf(id) }, null);
		return found.isEmpty() ? null : found.get(0);
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return findAll(clazz, null);
	}

	public <T> List<T> findAll(Class<T> clazz, String orderBy) {
		checkTable(clazz);
		debugSql("SELECT * FROM " + tableName(clazz) + (orderBy == null ? "" : " ORDER BY " + orderBy));
		return query(clazz, null, null, orderBy);
	}

	private <T> List<T> query(Class<T> clazz, String selection, String[] args, String orderBy) {
		List<T> list = new ArrayList<T>();
		Cursor cursor = db.query(quote(tableName(clazz)), null, selection, args, null, null, orderBy);
		try {
			while (cursor.moveToNext()) {
				list.add(fromCursor(clazz, cursor));
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	private <T> T fromCursor(Class<T> clazz, Cursor cursor) {
		try {
			Constructor<T> constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			T entity = constructor.newInstance();
			for (Field field : columns(clazz)) {
				int i = cursor.getColumnIndex(field.getName());
				if (i < 0 || cursor.isNull(i)) {
					continue;
				}
				Class<?> type = field.getType();
				Object value;
				if (type == String.class) {
					value = cursor.getString(i);
				} else if (type == int.class || type == Integer.class) {
					value = cursor.getInt(i);
				} else if (type == long.class || type == Long.class) {
					value = cursor.getLong(i);
				} else if (type == short.class || type == Short.class) {
					value = cursor.getShort(i);
				} else if (type == float.class || type == Float.class) {
					value = cursor.getFloat(i);
				} else if (type == double.class || type == Double.class) {
					value = cursor.getDouble(i);
				} else {
					value = cursor.getInt(i) != 0;
				}
				field.set(entity, value);
			}
			return entity;
		} catch (Exception e) {
			throw new RuntimeException("cannot read " + clazz.getName() + " from the database", e);
		}
	}

	private ContentValues toValues(Object entity) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : columns(entity.getClass())) {
				Object value = field.get(entity);
				String name = field.getName();
				if (value == null) {
					values.putNull(name);
				} else if (value instanceof String) {
					values.put(name, (String) value);
				} else if (value instanceof Boolean) {
					values.put(name, ((Boolean) value) ? 1 : 0);
				} else if (value instanceof Float || value instanceof Double) {
					values.put(name, ((Number) value).doubleValue());
				} else {
					values.put(name, ((Number) value).longValue());
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return values;
	}

	private void checkTable(Class<?> clazz) {
		if (checkedTables.contains(clazz)) {
			return;
		}
		Field id = idField(clazz);
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(tableName(clazz))).append(" (");
		boolean first = true;
		for (Field field : columns(clazz)) {
			if (!first) {
				sql.append(", ");
			}
			first = false;
			sql.append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
			if (field.equals(id)) {
				sql.append(sqlType(field.getType()).equals("INTEGER") ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
			}
		}
		sql.append(')');
		debugSql(sql.toString());
		db.execSQL(sql.toString());
		checkedTables.add(clazz);
	}

	private static String sqlType(Class<?> type) {
		if (type == String.class) {
			return "TEXT";
		}
		if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
			return "REAL";
		}
		return "INTEGER";
	}

	private static String tableName(Class<?> clazz) {
		Table table = clazz.getAnnotation(Table.class);
		return table != null ? table.name() : clazz.getSimpleName();
	}

	private static Field idField(Class<?> clazz) {
		Field byName = null;
		for (Field field : columns(clazz)) {
			if (field.getAnnotation(Id.class) != null) {
				return field;
			}
			if (byName == null && (field.getName().equals("id") || field.getName().equals("_id"))) {
				byName = field;
			}
		}
		if (byName == null) {
			throw new IllegalArgumentException(clazz.getName() + " has no @Id field");
		}
		return byName;
	}

	/** The stored fields: not static, not transient, of a plain type. */
	private static List<Field> columns(Class<?> clazz) {
		// Only the thirteen listed types become columns. afinal also maps date fields and follows
		// its relation annotations, which this stub skips without any error.
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int mod = field.getModifiers();
				if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || !STORED_TYPES.contains(field.getType())) {
					continue;
				}
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static String quote(String name) {
		return "\"" + name + "\"";
	}

	private void debugSql(String sql) {
		if (debug) {
			Log.d("Debug SQL", ">>>>>>  " + sql);
		}
	}
}
