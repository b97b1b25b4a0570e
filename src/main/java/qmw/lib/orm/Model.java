package qmw.lib.orm;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import qmw.lib.orm.query.Select;

/**
 * 实体基类：子类用 {@link qmw.lib.orm.annotation.Table} 标明表名，用
 * {@link qmw.lib.orm.annotation.Column} 标明各列；主键是自增的 Id 列。
 */
public abstract class Model {

	/** 行的 Id，未保存时为 null **/
	Long mId;

	public final Long getId() {
		return mId;
	}

	/**
	 * 没有 Id 时插入一行并记下新的 Id，有 Id 时按 Id 更新这一行。
	 */
	public final void save() {
		TableInfo info = TableInfo.of(getClass());
		ContentValues values = info.toValues(this);
		SQLiteDatabase db = ActiveAndroid.getDatabase();
		if (mId == null) {
			// insertOrThrow returns the new row id, which is recorded so the next save updates.
			mId = db.insertOrThrow(info.getName(), null, values);
		} else {
			db.update(info.getName(), values, info.getIdName() + " = ?", new String[] { mId.toString() });
		}
	}

	/**
	 * 按 Id 读出一行，没有这一行时为 null。
	 */
	public static <T extends Model> T load(Class<T> type, long id) {
		// The id is bound as a long through From's argument binding.
		return new Select().from(type).where(TableInfo.of(type).getIdName() + " = ?", id).executeSingle();
	}
}
