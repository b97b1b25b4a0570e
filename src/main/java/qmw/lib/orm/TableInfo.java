/*
 * Maps one Model class to a table through reflection, reading @Table for the table and Id column
 * names and @Column fields from the class and its superclasses. of caches one instance per class
 * and prepares the table on first use, and toValues and load convert between entity fields and
 * rows, stored as strings. Model.save and the query builders get table names and row mapping
 * through it.
 */
package qmw.lib.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/**
 * 一个 {@link Model} 类的表：表名、Id 列和各 {@link Column} 字段。
 * 
 * 第一次用到某个类时建表，表已存在时补上它缺少的列(ALTER TABLE ADD COLUMN)，所以表名相同、
 * 列不同的几个实体类可以共用一张表。各列都是 TEXT，与实体的 String 字段对应。
 */
public final class TableInfo {

	/**
	 * Guarded by the synchronized of and clear.
	 */
	private static final Map<Class<?>, TableInfo> sInfos = new HashMap<Class<?>, TableInfo>();

	private final Class<? extends Model> mType;
	private final String mName;
	private final String mIdName;
	private final List<Field> mFields = new ArrayList<Field>();

	private TableInfo(Class<? extends Model> type) {
		mType = type;
		Table table = type.getAnnotation(Table.class);
		mName = table.name();
		mIdName = table.id();
		// Walks up to Model so inherited @Column fields are mapped too; the class must carry
		// @Table, since its absence leaves table null.
		for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(Column.class)) {
					// Makes private fields readable and writable for toValues and load.
					field.setAccessible(true);
					mFields.add(field);
				}
			}
		}
	}

	/**
	 * 返回这个类的表信息；当前数据库里第一次用到它时建表并补齐列。
	 */
	public static synchronized TableInfo of(Class<? extends Model> type) {
		TableInfo info = sInfos.get(type);
		if (info == null) {
			info = new TableInfo(type);
			// The info is cached only after prepare succeeds, so a failed prepare is retried on
			// the next call.
			info.prepare(ActiveAndroid.getDatabase());
			sInfos.put(type, info);
		}
		return info;
	}

	/** 换了数据库后各表要重新检查 **/
	static synchronized void clear() {
		sInfos.clear();
	}

	private void prepare(SQLiteDatabase db) {
		// A new table gets only the Id column; every other column is added below.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + mName + " (" + mIdName + " INTEGER PRIMARY KEY AUTOINCREMENT)");
		Set<String> columns = new HashSet<String>();
		// Lists the existing columns, lower-cased, so a name differing only in case is not added
		// twice.
		Cursor cursor = db.rawQuery("PRAGMA table_info(" + mName + ")", null);
		try {
			while (cursor.moveToNext()) {
				columns.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase(Locale.US));
			}
		} finally {
			cursor.close();
		}
		for (Field field : mFields) {
			String column = columnName(field);
			// add returns false for a column already present, including one added for an earlier
			// field with the same name.
			if (columns.add(column.toLowerCase(Locale.US))) {
				db.execSQL("ALTER TABLE " + mName + " ADD COLUMN " + column + " TEXT");
			}
		}
	}

	public String getName() {
		return mName;
	}

	public String getIdName() {
		return mIdName;
	}

	ContentValues toValues(Model model) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : mFields) {
				Object value = field.get(model);
				// Each value is stored as its toString text, and null as SQL NULL; the Id is not
				// included, so inserts get a new one.
				values.put(columnName(field), value == null ? null : value.toString());
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	/**
	 * 用游标当前行建一个实体：结果里有的列(按列名或别名)填进字段，其余字段为 null。
	 */
	@SuppressWarnings("unchecked")
	public <T extends Model> T load(Cursor cursor) {
		try {
			// The entity class needs a public no-argument constructor, or this throws and is
			// wrapped as IllegalStateException.
			Model model = mType.newInstance();
			// A result without the Id column, such as one selecting only aliased columns, leaves
			// mId null.
			int index = cursor.getColumnIndex(mIdName);
			if (index >= 0 && !cursor.isNull(index)) {
				model.mId = cursor.getLong(index);
			}
			for (Field field : mFields) {
				index = cursor.getColumnIndex(columnName(field));
				if (index >= 0) {
					// The value is set as a String, so a @Column field of another type fails here.
					field.set(model, cursor.getString(index));
				}
			}
			return (T) model;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String columnName(Field field) {
		return field.getAnnotation(Column.class).name();
	}
}
