/*
 * Starts a DELETE; From builds the rest and runs it through execSQL.
 */
package qmw.lib.orm.query;

import qmw.lib.orm.Model;

/**
 * DELETE 语句：new Delete().from(类).where(...).execute()。
 */
public final class Delete implements Sqlable {

	public From from(Class<? extends Model> table) {
		return new From(table, this);
	}

	@Override
	public String toSql() {
		// The trailing space lets From append "FROM table".
		return "DELETE ";
	}
}
