/*
 * Saves two TableDoPlanEntity rows with weight "100". It then runs one Update that sets two
 * columns through ? arguments, with the second row's id written into the where text. Reading both
 * rows back by ID shows that only the second one changed.
 */
package qmw.lib.orm.query;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.eltevex.db.entity.TableDoPlanEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qmw.lib.orm.ActiveAndroid;

/**
 * Update.set(...).where(...) as UserDoPlaneMapperImpl calls it: only the row of that id changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateTest {

	@Test
	public void setChangesOnlyTheRowOfTheWhere() {
		ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
		TableDoPlanEntity first = new TableDoPlanEntity();
		first.weight = "100";
		first.save();
		TableDoPlanEntity second = new TableDoPlanEntity();
		second.weight = "100";
		second.save();

		// "150" and "320" fill the two ? in order. The where has no arguments: the id is
		// concatenated into the text.
		new Update(TableDoPlanEntity.class).set("weight = ?, allKcal = ?", "150", "320").where(" id = " + second.getId()).execute();

		TableDoPlanEntity changed = new Select().from(TableDoPlanEntity.class).where(" ID = ?", second.getId()).executeSingle();
		assertEquals("150", changed.weight);
		assertEquals("320", changed.allKcal);
		// The first row still holds the weight it was saved with.
		assertEquals("100", new Select().from(TableDoPlanEntity.class).where(" ID = ?", first.getId()).<TableDoPlanEntity>executeSingle().weight);
	}
}
