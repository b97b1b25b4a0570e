package qmw.lib.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qmw.lib.R;

/**
 * The number picker as the user works it (its buttons and typed entry), which the jobs' tests
 * bypass with setValue: held within its bounds, and only the user's changes reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumberPickerTest {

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
		// Raising the minimum above the current value moves the value up to the minimum.
		picker.setMinValue(30);
		assertEquals(30, picker.getValue());
		// An out-of-range setValue clamps to the maximum and is not reported.
		picker.setValue(300);
		assertEquals(250, picker.getValue());
		picker.findViewById(R.id.np__increment).performClick();
		// At the maximum, the increment does not wrap around.
		assertEquals(250, picker.getValue());
		picker.findViewById(R.id.np__decrement).performClick();
		assertEquals(249, picker.getValue());

		TextView input = (TextView) picker.findViewById(R.id.np__numberpicker_input);
		assertEquals("249", input.getText().toString());
		input.setText("10");
		input.onEditorAction(0);
		// Typed entry below the minimum clamps to the minimum and is reported, as 249>30.
		assertEquals(30, picker.getValue());
		input.setText("abc");
		input.onEditorAction(0);
		// Text that is not a number leaves the value as it was and is not reported.
		assertEquals(30, picker.getValue());
		assertEquals("[250>249, 249>30]", changes.toString());
	}
}
