/*
 * Checks that LoadTools fills the food-type, sport-type and monetary-unit tables from a local
 * HealthServer, and that initData returns false when nothing listens. Before each test,
 * ActiveAndroid is initialized on the Robolectric application. The health.server system property
 * is then pointed at the port that HealthServer.start returns. The property is process-wide, so
 * @After clears it.
 */
package qmw.jf.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.eltevex.health.server.HealthServer;

import java.net.ServerSocket;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qmw.jf.entity.TableFoodTypeEntity;
import qmw.jf.entity.TableMonetaryunitEntity;
import qmw.jf.entity.TableSportTypeEntity;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Select;

/**
 * The preload screen's base data, loaded from the stand-in server into the older tables in the
 * forms their screens query; an unreachable server is reported as a failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadToolsTest {

	private Context context;

	@Before
	public void open() throws Exception {
		context = RuntimeEnvironment.getApplication();
		ActiveAndroid.initialize(context);
		System.setProperty("health.server", "http://127.0.0.1:" + HealthServer.start(0));
	}

	@After
	public void clearServer() {
		System.clearProperty("health.server");
	}

	/**
	 * Counts the rows of one table that match a where clause with a single bound argument.
	 */
	private int count(Class<? extends qmw.lib.orm.Model> table, String where, String arg) {
		return new Select().from(table).where(where, arg).count();
	}

	@Test
	public void typesAndUnitsFillTheOlderTables() {
		// initData has to return true before its tables are read. After it, there are five food
		// types with status D02101, two with D02102, one sport type under parentId "0" and two
		// under parentId "1".
		assertTrue(LoadTools.initData(context));
		// 食物分类、菜谱分类；运动分类、日常生活分类
		assertEquals(5, count(TableFoodTypeEntity.class, "status = ?", "D02101"));
		assertEquals(2, count(TableFoodTypeEntity.class, "status = ?", "D02102"));
		assertEquals(1, count(TableSportTypeEntity.class, "parentId = ?", "0"));
		assertEquals(2, count(TableSportTypeEntity.class, "parentId = ?", "1"));

		LoadTools.initMonData(context);
		// Ordering by Id gives the rows in insertion order. So the first row must be a group
		// (parentId "0"), and the second row, whose size is "150", must name that group's
		// monetaryUnitId as its parent.
		List<TableMonetaryunitEntity> units = new Select().from(TableMonetaryunitEntity.class).orderBy("Id").execute();
		assertEquals(8, units.size());
		// 单位选择界面要求分组在它的子项之前
		assertEquals("0", units.get(0).parentId);
		assertEquals("150", units.get(1).monetarySize);
		assertEquals(units.get(0).monetaryUnitId, units.get(1).parentId);
	}

	@Test
	public void unreachableServerFailsAndLeavesTheTablesEmpty() throws Exception {
		// Binding a ServerSocket to port 0 and closing it leaves a port the system chose with
		// nothing listening, so the request is refused at once.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("health.server", "http://127.0.0.1:" + closed.getLocalPort());
		assertFalse(LoadTools.initData(context));
		// After the failure, the food-type table still has no rows.
		assertEquals(0, new Select().from(TableFoodTypeEntity.class).count());
	}
}
