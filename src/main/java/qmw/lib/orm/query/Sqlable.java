package qmw.lib.orm.query;

/**
 * 用于获得结果查询的 SQL 查询的实现者的接口
 */
public interface Sqlable {
    /**
     * Returns the SQL text for this query object.
     */
    String toSql();
}
