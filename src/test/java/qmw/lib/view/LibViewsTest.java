package qmw.lib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qmw.lib.R;
import qmw.lib.view.widget.CreateValidateCode;

/**
 * The number picker's bounds and change listener, and the captcha's code check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibViewsTest {

	@Test
	public void valueStaysInBoundsAndOnlyUserChangesAreReported() {
		NumberPicker picker = new NumberPicker(RuntimeEnvironment.getApplication(), null);
		final List<String> changes = new ArrayList<String>();
		picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker p, int oldVal, int newVal) {
				changes.add(oldVal + ">" + newVal);
			}
		});
		// The callers set the maximum first, then the minimum, then the value.
		picker.setMaxValue(250);
		picker.setMinValue(30);
		assertEquals(30, picker.getValue());
		picker.setValue(300);
		assertEquals(250, picker.getValue());
		picker.findViewById(R.id.np__increment).performClick();
		assertEquals(250, picker.getValue());
		picker.findViewById(R.id.np__decrement).performClick();
		assertEquals(249, picker.getValue());

		TextView input = (TextView) picker.findViewById(R.id.np__numberpicker_input);
		assertEquals("249", input.getText().toString());
		input.setText("10");
		input.onEditorAction(0);
		assertEquals(30, picker.getValue());
		input.setText("abc");
		input.onEditorAction(0);
		assertEquals(30, picker.getValue());
		assertEquals("[250>249, 249>30]", changes.toString());
	}

	@Test
	public void validateCodeIsFourDigitsRenewedWithEachBitmap() {
		CreateValidateCode validateCode = new CreateValidateCode();
		Bitmap bitmap = validateCode.createBitmap();
		String code = validateCode.getCode();
		assertTrue(code, code.matches("[0-9]{4}"));
		assertTrue(bitmap.getWidth() > 0);
		boolean renewed = false;
		for (int i = 0; i < 20 && !renewed; i++) {
			validateCode.createBitmap();
			renewed = !code.equals(validateCode.getCode());
		}
		assertTrue(renewed);
	}
}
