/*
 * Holds one static SQLite database opened from the application context and passes transaction
 * calls and SQL straight to it. initialize must be called first, since every other method works on
 * the database it opens.
 */
package qmw.lib.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 本地数据库入口：打开应用的 SQLite 数据库，提供事务和直接执行 SQL 的方法。
 * 
 * 表不在这里建立：每个 {@link Model} 类的表在第一次使用时建立或补齐列(见 {@link TableInfo})。
 */
public final class ActiveAndroid {

	/** 数据库文件名，与 qmw.jf.constant.SQLiteDBConstant.DATABASE_NAME 相同 **/
	private static final String DATABASE_NAME = "health.db";

	private static SQLiteDatabase sDatabase;

	private ActiveAndroid() {
	}

	/**
	 * 打开(或新建)数据库；再次调用时换成这个 Context 的数据库，各表重新检查。
	 */
	public static synchronized void initialize(Context context) {
		// The application context keeps the database from holding on to an Activity.
		sDatabase = context.getApplicationContext().openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
		// Cached table info only describes tables prepared in the previous database, so it is
		// dropped and each Model class is checked again on first use.
		TableInfo.clear();
	}

	public static synchronized SQLiteDatabase getDatabase() {
		// Null before initialize.
		return sDatabase;
	}

	public static void beginTransaction() {
		getDatabase().beginTransaction();
	}

	public static void setTransactionSuccessful() {
		getDatabase().setTransactionSuccessful();
	}

	public static void endTransaction() {
		// Rolls back unless setTransactionSuccessful was called since beginTransaction.
		getDatabase().endTransaction();
	}

	public static void execSQL(String sql) {
		getDatabase().execSQL(sql);
	}

	/**
	 * 执行带 ? 参数的 SQL，参数按顺序绑定(null、数字、字符串)。
	 */
	public static void execSQL(String sql, Object[] bindArgs) {
		getDatabase().execSQL(sql, bindArgs);
	}
}
