/*
 * Holds the FROM part of a SELECT or DELETE and its optional WHERE, GROUP BY, ORDER BY and LIMIT,
 * and runs the statement. Values are bound as ? parameters in the order they appear in the SQL:
 * where values first, then limit values. SELECT rows become entities through TableInfo.load, and
 * count swaps the select list for COUNT(*).
 */
package qmw.lib.orm.query;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.Model;
import qmw.lib.orm.TableInfo;

/**
 * SELECT 或 DELETE 的 FROM 部分及其条件、分组、排序和条数；where 和 limit 的值都作为 ? 参数绑定。
 */
public final class From implements Sqlable {

	private final TableInfo mTable;
	private final Sqlable mQueryBase;
	private String mWhere;
	private String mGroupBy;
	private String mOrderBy;
	private String mLimit;
	private final List<Object> mWhereArgs = new ArrayList<Object>();
	private final List<Object> mLimitArgs = new ArrayList<Object>();

	From(Class<? extends Model> table, Sqlable queryBase) {
		mTable = TableInfo.of(table);
		mQueryBase = queryBase;
	}

	public From where(String where, Object... args) {
		mWhere = where;
		// Values are kept in order for the where's ? placeholders.
		mWhereArgs.addAll(Arrays.asList(args));
		return this;
	}

	public From groupBy(String groupBy) {
		mGroupBy = groupBy;
		return this;
	}

	public From orderBy(String orderBy) {
		mOrderBy = orderBy;
		return this;
	}

	public From limit(int limit) {
		// The limit is bound as a parameter; each limit call replaces any earlier one.
		mLimit = "?";
		mLimitArgs.clear();
		mLimitArgs.add(limit);
		return this;
	}

	/**
	 * 从第 offset 行起取 count 行(offset 从 0 起)。
	 */
	public From limit(String offset, String count) {
		mLimit = "? OFFSET ?";
		mLimitArgs.clear();
		// Count comes first because the SQL reads "LIMIT ? OFFSET ?"; limit("20","10") gives 10
		// rows starting at row 20.
		mLimitArgs.add(count);
		mLimitArgs.add(offset);
		return this;
	}

	@Override
	public String toSql() {
		return toSql(mQueryBase.toSql());
	}

	private String toSql(String head) {
		return head + "FROM " + mTable.getName()
				+ (mWhere == null ? "" : " WHERE " + mWhere)
				+ (mGroupBy == null ? "" : " GROUP BY " + mGroupBy)
				+ (mOrderBy == null ? "" : " ORDER BY " + mOrderBy)
				+ (mLimit == null ? "" : " LIMIT " + mLimit);
	}

	/**
	 * Where values precede limit values, matching their places in the SQL; for example where("a =
	 * ?", x).limit(10) binds x, then 10.
	 */
	private Object[] args() {
		List<Object> args = new ArrayList<Object>(mWhereArgs);
		args.addAll(mLimitArgs);
		return args.toArray();
	}

	/**
	 * SELECT 返回各行的实体；DELETE 执行删除并返回 null。
	 */
	public <T extends Model> List<T> execute() {
		// Anything other than Select, which here means Delete, runs without a cursor.
		if (!(mQueryBase instanceof Select)) {
			ActiveAndroid.execSQL(toSql(), args());
			return null;
		}
		List<T> list = new ArrayList<T>();
		Cursor cursor = query(toSql());
		try {
			while (cursor.moveToNext()) {
				list.add(mTable.<T>load(cursor));
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	/**
	 * 第一行的实体，没有结果时为 null。
	 */
	public <T extends Model> T executeSingle() {
		Cursor cursor = query(toSql());
		try {
			// No LIMIT is added; only the first row of the result is read.
			return cursor.moveToFirst() ? mTable.<T>load(cursor) : null;
		} finally {
			cursor.close();
		}
	}

	public int count() {
		// Counts rows matching the where clause; the head replaces the select list, whichever
		// Select was used.
		Cursor cursor = query(toSql("SELECT COUNT(*) "));
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	private Cursor query(String sql) {
		final Object[] args = args();
		// The factory binds each value with its own type (number, string, null), which rawQuery's
		// string-only arguments cannot.
		return ActiveAndroid.getDatabase().rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
			@Override
			public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
				for (int i = 0; i < args.length; i++) {
					// SQLite parameter indexes start at 1.
					DatabaseUtils.bindObjectToProgram(query, i + 1, args[i]);
				}
				return new SQLiteCursor(driver, editTable, query);
			}
		}, sql, null, null);
	}
}
