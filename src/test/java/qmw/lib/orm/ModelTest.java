/*
 * Checks Model.save against Robolectric's SQLite, with ActiveAndroid initialized before each test.
 * First, a save through FoodMapperImpl inserts a row, and a later save of that row read back
 * updates it in place. Second, the com.eltevex and qmw.jf TableFoodEntity classes share one table,
 * and rows saved through either are counted and read through the other.
 */
package qmw.lib.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.eltevex.db.entity.TableFoodEntity;
import com.eltevex.db.mapper.FoodMapperImpl;
import com.eltevex.db.util.FoodDataBaseUtil;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qmw.lib.orm.query.Select;

/**
 * Model.save and the table made on first use, on the real SQLite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModelTest {

	@Before
	public void open() {
		ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
	}

	@Test
	public void saveInsertsThenUpdatesTheSameRow() {
		TableFoodEntity food = new TableFoodEntity();
		food.foodId = "f1";
		food.foodName = "米饭";
		new FoodMapperImpl().saveFood(food);
		TableFoodEntity read = FoodDataBaseUtil.searchById("f1");
		// The row read back has the id of the saved object, so the insert assigned that id to
		// food.
		assertEquals(food.getId(), read.getId());
		assertEquals("米饭", read.foodName);

		read.foodName = "糙米饭";
		read.save();
		// Still one row, so saving an entity read from the table updated that row instead of
		// inserting a new one.
		assertEquals(1, FoodDataBaseUtil.searchCount());
		assertEquals("糙米饭", FoodDataBaseUtil.searchById("f1").foodName);
	}

	/** Both versions' t_food entities share one table; it gains the columns the later one adds. */
	@Test
	public void sharedTableHoldsTheColumnsOfBothVersions() {
		TableFoodEntity main = new TableFoodEntity();
		main.foodId = "f1";
		main.save();
		qmw.jf.entity.TableFoodEntity older = new qmw.jf.entity.TableFoodEntity();
		older.foodId = "f2";
		older.vitaminD = "0.5";
		older.save();

		List<qmw.jf.entity.TableFoodEntity> rows = new Select().from(qmw.jf.entity.TableFoodEntity.class).orderBy("foodId").execute();
		assertEquals(2, rows.size());
		// Ordered by foodId, f1 (saved by the com.eltevex class) comes first and has no vitaminD.
		// f2 keeps "0.5". The count taken through FoodDataBaseUtil sees both rows.
		assertNull(rows.get(0).vitaminD);
		assertEquals("0.5", rows.get(1).vitaminD);
		assertEquals(2, FoodDataBaseUtil.searchCount());
	}
}
