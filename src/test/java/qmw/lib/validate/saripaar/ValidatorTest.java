/*
 * Fills a Form of annotated views with given texts and runs Validator.validate. The listener's
 * calls are turned into a report string: "ok", or for each failed view its failed rules' messages
 * in brackets. A test passes one valid set of texts, then a set where every view fails.
 */
package qmw.lib.validate.saripaar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qmw.lib.validate.saripaar.annotation.ConfirmPassword;
import qmw.lib.validate.saripaar.annotation.Email;
import qmw.lib.validate.saripaar.annotation.Length;
import qmw.lib.validate.saripaar.annotation.Max;
import qmw.lib.validate.saripaar.annotation.Min;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.validate.saripaar.annotation.Password;
import qmw.lib.validate.saripaar.annotation.Size;

/**
 * Each annotation's rule on the views' text, the messages and the order of the report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidatorTest {

	/**
	 * validate assigns the texts to these fields in the order getDeclaredFields returns them, and
	 * the expected report lists the views in that order too.
	 */
	static class Form {
		@NotEmpty(message = "昵称不能为空！")
		@Length(min = 2, max = 4, messageResId = android.R.string.ok)
		TextView name;
		@Min(value = 47, message = "小")
		@Max(value = 99, message = "大")
		EditText weight;
		@Email
		EditText email;
		@Password(scheme = Password.Scheme.ALPHA, min = 6, message = "密码")
		EditText pwd;
		@ConfirmPassword
		EditText again;
		@Size(min = 11, max = 12, message = "手机")
		EditText phone;
	}

	/** The report: "ok", or per failed view its failed rules' messages. */
	private String validate(String... texts) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Form form = new Form();
		int i = 0;
		for (java.lang.reflect.Field f : Form.class.getDeclaredFields()) {
			// Only the field declared as TextView (name) gets a TextView. Every other field gets
			// an EditText.
			TextView view = f.getType() == TextView.class ? new TextView(app) : new EditText(app);
			view.setText(texts[i++]);
			f.set(form, view);
		}
		final StringBuilder report = new StringBuilder();
		Validator validator = new Validator(form);
		validator.setValidationListener(new Validator.ValidationListener() {
			public void onValidationSucceeded() {
				report.append("ok");
			}

			public void onValidationFailed(List<ValidationError> errors) {
				for (ValidationError error : errors) {
					report.append("[");
					for (Rule<?> rule : error.getFailedRules()) {
						// A rule set up with messageResId has its message resolved from the
						// resources here. For android.R.string.ok, that gives the "OK" in the
						// expected report.
						report.append(rule.getMessage(app)).append(";");
					}
					report.append("]");
				}
			}
		});
		validator.validate();
		return report.toString();
	}

	@Test
	public void validTextPasses() throws Exception {
		// Each text is within its view's rules: "张三" is 2 characters (2 to 4), 65.5 lies in 47 to
		// 99, "abc_12" has six characters and is repeated in the confirm view, and the phone has
		// 11 characters (11 to 12).
		assertEquals("ok", validate("张三", "65.5", "a@b.cn", "abc_12", "abc_12", "13800000000"));
	}

	/** the empty name (NotEmpty) is refused through LoginActivityTest */
	@Test
	public void eachFailedViewIsReportedInFieldOrderWithItsRulesInAnnotationOrder() throws Exception {
		// The report reads as follows. "张三丰之子" has 5 characters, so only Length fails. "abc" fails
		// both Min and Max, in annotation order. "ab" fails Email with its default message. "ab_1"
		// is shorter than 6. "ab_2" differs from the password. "123" has 3 characters and fails
		// Size.
		assertEquals("[OK;][小;大;][邮箱格式不正确！;][密码;][两次输入的密码不一致！;][手机;]",
				validate("张三丰之子", "abc", "ab", "ab_1", "ab_2", "123"));
	}
}
