/*
 * Tests the catalogue update path in qmw.jf against a HealthServer started in-process on a free
 * port. The first test seeds one food row and one sport row with an old modifyTime, runs the
 * update, and pumps the main looper until the sport table changes, then checks both tables and a
 * known row. The second test checks that both SQL loaders return false on failure and leave no
 * partial rows behind.
 */
package qmw.jf.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.eltevex.health.server.HealthServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qmw.jf.entity.TableFoodEntity;
import qmw.jf.entity.TableSportEntity;
import qmw.lib.common.share.SPUtil;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Select;

/**
 * The older version's catalogue update against the stand-in server: the rows newer than the
 * local ones arrive as SQL for t_food and t_sport, each run on its own table. A catalogue load
 * that fails keeps none of its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoUpdateFoodAndSportDataTest {

	@After
	public void clearServer() {
		// Removes the server address after each test, so later tests do not point at this test's
		// server.
		System.clearProperty("health.server");
	}

	@Test
	public void newerCatalogueRowsAreAddedToTheLocalTables() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ActiveAndroid.initialize(context);
		// Port 0 lets the system choose a free port; start returns the port actually used, and
		// that goes into the address.
		System.setProperty("health.server", "http://127.0.0.1:" + HealthServer.start(0));
		new SPUtil(context).setValue("userId", "u1");
		TableFoodEntity food = new TableFoodEntity();
		food.foodId = "100";
		food.modifyTime = "20140101000000";
		food.save();
		TableSportEntity sport = new TableSportEntity();
		sport.sportId = "100";
		// The old modifyTime on each seeded row is the point the server compares against to pick
		// newer catalogue rows.
		sport.modifyTime = "20140101000000";
		sport.save();

		new DoUpdateFoodAndSportData().doSearchFoodAndSport(context, false, false);
		// Polls at most 3000 times, sleeping 10 ms each time (about 30 s), and idles the main
		// looper so callbacks posted by the update run. It stops as soon as the sport table no
		// longer holds just the seeded row.
		for (int i = 0; i < 3000 && new Select().from(TableSportEntity.class).count() == 1; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(10, new Select().from(TableFoodEntity.class).count());
		assertEquals(10, new Select().from(TableSportEntity.class).count());
		TableFoodEntity rice = new Select().from(TableFoodEntity.class).where("foodId = ?", "1").executeSingle();
		assertNotNull(rice);
		assertEquals("米饭", rice.foodName);
	}

	@Test
	public void aFailedCatalogueLoadKeepsNothingOfIt() {
		Context context = RuntimeEnvironment.getApplication();
		ActiveAndroid.initialize(context);
		// Loading from a file name that fails must return false.
		assertFalse(qmw.jf.common.util.SqliteDataBaseUtil.initFoodSportData(context, "t_none.sql", TableFoodEntity.class));
		assertEquals(0, new Select().from(TableSportEntity.class).count());
		// The first insert is valid and the second targets a missing table. The test expects false
		// and no t_sport rows, so the valid insert must be undone as well.
		assertFalse(com.eltevex.db.util.SqliteDataBaseUtil.initFoodSportBySql(Arrays.asList(
				"INSERT INTO t_sport (sportId, sportName) VALUES ('1', '散步')", "INSERT INTO t_none VALUES (1)")));
		assertEquals(0, new Select().from(TableSportEntity.class).count());
	}
}
