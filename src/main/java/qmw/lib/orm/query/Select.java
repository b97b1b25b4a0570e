/*
 * Produces the head of a SELECT, either "SELECT * " or a list of "expression AS alias" items, and
 * starts the From chain. TableInfo.load matches result columns by name, so an alias equal to a
 * @Column name fills that field.
 */
package qmw.lib.orm.query;

import qmw.lib.orm.Model;

/**
 * SELECT 查询：new Select() 取整行，new Select(列...) 只取给出的列(可用别名对应到实体字段)。
 */
public final class Select implements Sqlable {

	private final Column[] mColumns;

	public Select(Column... columns) {
		mColumns = columns;
	}

	public From from(Class<? extends Model> table) {
		return new From(table, this);
	}

	@Override
	public String toSql() {
		// No columns means whole rows.
		if (mColumns.length == 0) {
			return "SELECT * ";
		}
		StringBuilder sql = new StringBuilder("SELECT ");
		for (int i = 0; i < mColumns.length; i++) {
			// For example Column("max(modifyTime)", "m") produces "SELECT max(modifyTime) AS m ".
			sql.append(i == 0 ? "" : ", ").append(mColumns[i].mName).append(" AS ").append(mColumns[i].mAlias);
		}
		return sql.append(' ').toString();
	}

	/**
	 * 查询的一列：列名或表达式(如 max(modifyTime))和结果里的别名。
	 */
	public static class Column {
		private final String mName;
		private final String mAlias;

		public Column(String name, String alias) {
			mName = name;
			mAlias = alias;
		}
	}
}
