/*
 * Runs Select and Delete through From on Robolectric's SQLite, reached by way of FoodDataBaseUtil
 * and CollectionDataBaseUtil. It covers bound where arguments, orderBy, limit with an offset,
 * count, max values and delete. ActiveAndroid is initialized before each test, and each test
 * writes its own rows.
 */
package qmw.lib.orm.query;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.eltevex.db.entity.TableFoodEntity;
import com.eltevex.db.util.CollectionDataBaseUtil;
import com.eltevex.db.util.FoodDataBaseUtil;
import com.eltevex.health.api.entity.ApiUserCollectionEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qmw.lib.orm.ActiveAndroid;

/**
 * Select/Delete through From: where arguments, order, limits, count and single rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FromTest {

	@Before
	public void open() {
		ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
	}

	/**
	 * Maps the rows to their foodIds, keeping the query's order.
	 */
	private static List<String> ids(List<TableFoodEntity> foods) {
		List<String> ids = new ArrayList<String>();
		for (TableFoodEntity food : foods) {
			ids.add(food.foodId);
		}
		return ids;
	}

	/** Use counts raised by bound ids order the top five; limit(offset, count) pages. */
	@Test
	public void limitsAndOrderOverCountsRaisedByBoundIds() {
		for (int i = 1; i <= 6; i++) {
			TableFoodEntity food = new TableFoodEntity();
			food.foodId = "f" + i;
			food.spareTwo = "0";
			// The six modify times differ only in the last digit, so the greatest string is also
			// the latest date.
			food.modifyTime = "2015-01-0" + i;
			food.save();
		}
		FoodDataBaseUtil.modifyFoodCount("f2, 'f4'");
		FoodDataBaseUtil.modifyFoodCount("f4");

		List<String> top = ids(FoodDataBaseUtil.searchSystemFood());
		assertEquals(5, top.size());
		// f4 is named in both calls and must come first, ahead of f2.
		assertEquals(Arrays.asList("f4", "f2"), top.subList(0, 2));
		// limit("2", "3") skips two rows and returns three. Over f1 to f6 by foodId, that gives
		// f3, f4, f5.
		assertEquals(Arrays.asList("f3", "f4", "f5"),
				ids(new Select().from(TableFoodEntity.class).orderBy("foodId").limit("2", "3").<TableFoodEntity>execute()));
		assertEquals("2015-01-06", FoodDataBaseUtil.searchMaxTime());
	}

	@Test
	public void countSingleRowAndDeleteFollowTheWhereArguments() {
		List<ApiUserCollectionEntity> list = new ArrayList<ApiUserCollectionEntity>();
		// The codes are saved out of order, so the max code is not simply the last row saved.
		for (String code : new String[] { "1", "3", "2" }) {
			ApiUserCollectionEntity entity = new ApiUserCollectionEntity();
			entity.setCollectionCode(code);
			entity.setSpareTwo(code);
			entity.setCollectionType("D01804");
			list.add(entity);
		}
		CollectionDataBaseUtil.saveCollectionFromServer(list, "u1");

		assertEquals(1, CollectionDataBaseUtil.searchCountCollectionByUserAndTypeAndCode("3", "u1", "D01804"));
		// The same code and type under user u2 counts 0, so the user argument is part of the
		// where.
		assertEquals(0, CollectionDataBaseUtil.searchCountCollectionByUserAndTypeAndCode("3", "u2", "D01804"));
		assertEquals("3", CollectionDataBaseUtil.searchMaxCodeByUserIdAndType("u1", "D01804"));
		// A type with no rows gives an empty string, not null.
		assertEquals("", CollectionDataBaseUtil.searchMaxCodeByUserIdAndType("u1", "D01803"));

		// Deletes only the row of code "3" for u1 and D01804. Two rows remain, and the max code
		// falls to "2".
		CollectionDataBaseUtil.deleteByUserAndTypeAndCode("3", "u1", "D01804");
		assertEquals(2, CollectionDataBaseUtil.searchCountCollectionByUserId("u1"));
		assertEquals("2", CollectionDataBaseUtil.searchMaxCodeByUserIdAndType("u1", "D01804"));
	}
}
