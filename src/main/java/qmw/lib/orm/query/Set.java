/*
 * Builds the SET and WHERE of an UPDATE and runs it through execSQL. Set values bind before where
 * values, matching their order in "UPDATE t SET ... WHERE ...".
 */
package qmw.lib.orm.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import qmw.lib.orm.ActiveAndroid;

/**
 * UPDATE 的 SET 部分及条件；参数先是 set 的，后是 where 的。
 */
public final class Set implements Sqlable {

	private final Update mUpdate;
	private final String mSet;
	private String mWhere;
	private final List<Object> mArgs = new ArrayList<Object>();

	Set(Update update, String set, Object... args) {
		mUpdate = update;
		mSet = set;
		mArgs.addAll(Arrays.asList(args));
	}

	public Set where(String where, Object... args) {
		mWhere = where;
		// Appended after the set values, so "a = ?" with value 1 and where "b = ?" with value 2
		// binds 1, then 2.
		mArgs.addAll(Arrays.asList(args));
		return this;
	}

	@Override
	public String toSql() {
		return mUpdate.toSql() + "SET " + mSet + (mWhere == null ? "" : " WHERE " + mWhere);
	}

	public void execute() {
		// With no where clause the update applies to every row of the table.
		ActiveAndroid.execSQL(toSql(), mArgs.toArray());
	}
}
