/*
 * Fetches the loadInfo response on a helper thread, parses it with Gson into ApiLoadEntity, and
 * replaces the local tables inside one ORM transaction. initData replaces the food-type and
 * sport-type tables; initMonData replaces the unit table. Each method makes its own request, so
 * calling both fetches the data twice. The calling thread waits up to 15 seconds for each request.
 */
package qmw.jf.common.util;

import android.content.Context;

import com.eltevex.health.api.entity.ApiFoodTypeEntity;
import com.eltevex.health.api.entity.ApiLoadEntity;
import com.eltevex.health.api.entity.ApiMonetaryunitEntity;
import com.eltevex.health.api.entity.ApiSportTypeEntity;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import qmw.jf.entity.TableFoodTypeEntity;
import qmw.jf.entity.TableMonetaryunitEntity;
import qmw.jf.entity.TableSportTypeEntity;
import qmw.lib.http.HttpClient;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Delete;

/**
 * 预加载界面的基础数据：从服务器（loadInfo）取食物、菜谱、运动的分类和计量单位，存入本地的
 * t_foodtype、t_sporttype、t_monetaryunit。预加载界面要按结果决定去向，所以在这里等服务器答复（最多15秒）。
 */
public class LoadTools {

	/**
	 * 加载食物、菜谱和运动的分类；成功返回 true
	 */
	public static boolean initData(Context context) {
		// A null result, from a network error, timeout, bad JSON or a nonzero errorCode, leaves
		// the tables untouched.
		ApiLoadEntity load = loadInfo();
		if (load == null) {
			return false;
		}
		// Recipe types are stored in the same table as food types, after them.
		List<ApiFoodTypeEntity> foodTypes = new ArrayList<ApiFoodTypeEntity>();
		if (load.getFoodTypeEntityList() != null) {
			foodTypes.addAll(load.getFoodTypeEntityList());
		}
		if (load.getMenuTypeEntityList() != null) {
			foodTypes.addAll(load.getMenuTypeEntityList());
		}
		// The old rows are deleted and the new ones inserted in one transaction. The finally block
		// ends the transaction on every path, and it is marked successful only after every row is
		// saved.
		ActiveAndroid.beginTransaction();
		try {
			new Delete().from(TableFoodTypeEntity.class).execute();
			// Sport types are cleared even when the response has no sport list, which leaves that
			// table empty.
			new Delete().from(TableSportTypeEntity.class).execute();
			for (ApiFoodTypeEntity type : foodTypes) {
				TableFoodTypeEntity entity = new TableFoodTypeEntity();
				entity.foodTypeId = type.getFoodTypeId();
				entity.foodTypeName = type.getFoodTypeName();
				entity.status = type.getStatus();
				entity.save();
			}
			if (load.getSportTypeEntityList() != null) {
				for (ApiSportTypeEntity type : load.getSportTypeEntityList()) {
					TableSportTypeEntity entity = new TableSportTypeEntity();
					entity.sportTypeId = type.getSportTypeId();
					entity.sportTypeName = type.getSportTypeName();
					entity.parentId = type.getParentId();
					entity.save();
				}
			}
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
		return true;
	}

	/**
	 * 加载计量单位（分组在前，分组的 parentId 为 "0"）
	 */
	public static void initMonData(Context context) {
		ApiLoadEntity load = loadInfo();
		// A missing unit list returns early and keeps the existing units, whereas initData clears
		// the sport types in that case.
		if (load == null || load.getMonetaryunitEntityList() == null) {
			return;
		}
		ActiveAndroid.beginTransaction();
		try {
			new Delete().from(TableMonetaryunitEntity.class).execute();
			for (ApiMonetaryunitEntity unit : load.getMonetaryunitEntityList()) {
				TableMonetaryunitEntity entity = new TableMonetaryunitEntity();
				entity.monetaryUnitId = unit.getMonetaryUnitId();
				entity.monetaryUnitName = unit.getMonetaryUnitName();
				entity.monetaryUnitIcon = unit.getMonetaryUnitIcon();
				entity.parentId = unit.getParentId();
				entity.monetarySize = unit.getMonetaryUnitSize();
				entity.save();
			}
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}

	/** 在后台线程请求 loadInfo 并等它答复；出错、超时或 errorCode 不为0时为 null */
	private static ApiLoadEntity loadInfo() {
		// The request runs on its own thread so that the wait below can be bounded; the
		// HttpURLConnection itself is given no timeout.
		FutureTask<String> task = new FutureTask<String>(new Callable<String>() {
			public String call() throws Exception {
				HttpURLConnection conn = (HttpURLConnection) new URL(HttpClient.serverUrl("loadInfo")).openConnection();
				try {
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream data = new ByteArrayOutputStream();
					byte[] buf = new byte[8192];
					// Reads until read returns -1 or 0, and the body is then decoded as UTF-8.
					for (int n; (n = in.read(buf)) > 0;) {
						data.write(buf, 0, n);
					}
					in.close();
					return new String(data.toByteArray(), "UTF-8");
				} finally {
					conn.disconnect();
				}
			}
		});
		new Thread(task, "LoadTools").start();
		try {
			// task.get waits up to 15 seconds. A timeout, an interruption, an exception in the
			// request, or a JSON parse error all end in the catch below.
			ApiLoadEntity load = new Gson().fromJson(task.get(15, TimeUnit.SECONDS), ApiLoadEntity.class);
			// errorCode must be exactly 0 for the result to be used.
			return load != null && load.getErrorCode() == 0 ? load : null;
		} catch (Exception e) {
			// Cancels the task with interruption, and its result, if any, is discarded.
			task.cancel(true);
			return null;
		}
	}
}
