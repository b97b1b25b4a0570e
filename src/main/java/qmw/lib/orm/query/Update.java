/*
 * Starts an UPDATE for a Model class's table and hands the SET clause to Set.
 */
package qmw.lib.orm.query;

import qmw.lib.orm.Model;
import qmw.lib.orm.TableInfo;

/**
 * UPDATE 语句：new Update(类).set("a = ?, b = ?", 值...).where(...).execute()。
 */
public final class Update implements Sqlable {

	private final TableInfo mTable;

	public Update(Class<? extends Model> table) {
		// Looking up the table info creates the table and its columns before any update runs on
		// it.
		mTable = TableInfo.of(table);
	}

	public Set set(String set, Object... args) {
		return new Set(this, set, args);
	}

	@Override
	public String toSql() {
		return "UPDATE " + mTable.getName() + " ";
	}
}
