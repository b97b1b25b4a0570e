/*
 * Runs every calculator of MainActivity's tools tab in turn on one activity. calculate opens a
 * menu row, fills its inputs, waits for TestServer's answer to appear in the result view, then
 * empties one field, checks the refusal toast and presses back. Each call must end on the menu,
 * since the next one looks up its row there.
 */
package com.eltevex.fragment;

import static org.junit.Assert.assertEquals;
import static com.eltevex.TestServer.click;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.eltevex.TestServer;
import com.eltevex.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import qmw.jf.R;

/**
 * The tools tab (MainActivity tab 2): each calculator opened from the menu shows the stand-in
 * server's answer for good input, and refuses an emptied field with its message.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolTabTest {

	private MainActivity tab;

	@Before
	public void open() throws Exception {
		TestServer.start();
		MainActivity.setCurrentTab(2);
		tab = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Menu row, inputs (id, text), calculate; result shows shown; emptied field refused with error; back to the menu. */
	private void calculate(int row, int button, int result, String shown, int emptied, int error,
			Object... inputs) throws Exception {
		click(tab.findViewById(row));
		// inputs alternates view id and text; a wrong type fails the casts and an odd count runs
		// past the end of the array.
		for (int i = 0; i < inputs.length; i += 2) {
			((TextView) tab.findViewById((Integer) inputs[i])).setText((String) inputs[i + 1]);
		}
		click(tab.findViewById(button));
		TextView out = tab.findViewById(result);
		TestServer.await(() -> out.getText().toString().equals(shown));
		((TextView) tab.findViewById(emptied)).setText("");
		click(tab.findViewById(button));
		assertEquals(tab.getString(error), ShadowToast.getTextOfLatestToast());
		tab.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void calculatorsShowTheServersAnswerAndRefuseAnEmptyField() throws Exception {
		// 65 / 1.70² = 22.49, with height in centimetres and weight in kilograms.
		calculate(R.id.tool_bmi, R.id.tool_bmi_cal, R.id.tool_bmi_user, "您的BMI：22.49",
				R.id.tool_bmi_weight, R.string.tool_bmi_weightError,
				R.id.tool_bmi_height, "170", R.id.tool_bmi_weight, "65");
		calculate(R.id.tool_zhifang, R.id.tool_zhifang_cal, R.id.tool_zhifang_value, "您的体脂率：17.69",
				R.id.tool_zhifang_age, R.string.ageemptyError,
				R.id.tool_zhifang_height, "170", R.id.tool_zhifang_weight, "65", R.id.tool_zhifang_age, "30");
		calculate(R.id.tool_daixie, R.id.tool_daixie_cal, R.id.tool_daixie_user, "基础代谢率：37.70 千卡/(平方米·小时)",
				R.id.tool_daixie_age, R.string.ageemptyError, R.id.tool_daixie_age, "30");
		// 2 kg at 7700 kcal a kilogram gives 15400.00.
		calculate(R.id.tool_castkacl, R.id.tool_casekcal_btncal, R.id.tool_casekcal_result, "2公斤脂肪约含15400.00千卡热量",
				R.id.tool_casekcal_weight, R.string.tool_bmi_weightError, R.id.tool_casekcal_weight, "2");
		// 63.58 matches 22 × 1.70².
		calculate(R.id.tool_standerweight, R.id.tool_standweight_cal, R.id.tool_standweight, "标准体重：63.58公斤",
				R.id.tool_standweight_height, R.string.tool_bmi_heightError, R.id.tool_standweight_height, "170");
		calculate(R.id.tool_goodsan, R.id.tool_goodsan_cal, R.id.tool_goodsan_waistline, "腰围：79.90厘米",
				R.id.tool_goodsan_height, R.string.tool_bmi_heightError, R.id.tool_goodsan_height, "170");
	}
}
