/*
 * Collects sex, age, height and weight and sends them to the modifyUserInfo call as an
 * ApiUserEntity holding an ApiUserHealthEntity. The static save method does the checking and the
 * request. On success it writes the values to SPUtil under userSex, userAge, userHeight,
 * userWeight and datetime, then dismisses the dialog. HealthRemindDialog reuses save for height
 * and weight only. Invalid input, a server error code or a failed request all leave the dialog
 * open.
 */
package qmw.jf.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.entity.ApiUserHealthEntity;
import com.eltevex.health.api.util.CalCommonUtil;
import com.google.gson.Gson;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.lib.common.share.SPUtil;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.util.DateUtil;

/**
 * 个人健康信息的对话框（布局 health_info_dialog）。
 */
public class HealthDialog {

	/**
	 * 个人信息不全时弹出：填写性别、年龄、身高、体重，保存到服务器，成功后记到本地。
	 */
	public class HealthSexDialog extends Dialog {

		/**
		 * @param entrance 弹出的入口（IntentConstant.HeathDialogEntrace）
		 */
		public HealthSexDialog(Context context, int theme, final SPUtil sputil, String entrance) {
			// HealthSexDialog is a non-static inner class, so it is created through a HealthDialog
			// instance, for example outer.new HealthSexDialog(...).
			super(context, theme);
			setContentView(R.layout.health_info_dialog);
			final RadioGroup sex = (RadioGroup) findViewById(R.id.health_info_dialog_rgSexId);
			final EditText age = (EditText) findViewById(R.id.health_info_dialog_etAgeId);
			final EditText height = (EditText) findViewById(R.id.health_info_dialog_etHeightId);
			final EditText weight = (EditText) findViewById(R.id.health_info_dialog_etWeightId);
			findViewById(R.id.health_info_dialog_btnOkId).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int checked = sex.getCheckedRadioButtonId();
					// When no sex is chosen, a toast asks for it and nothing is sent.
					if (checked == -1) {
						ToastDialog.normalToast(getContext(), getContext().getString(R.string.health_info_toast_sex));
						return;
					}
					// The man button maps to D01001, and any other checked button maps to D01002.
					save(HealthSexDialog.this, sputil, checked == R.id.health_info_dialog_rbManId ? "D01001" : "D01002",
							age, height, weight);
				}
			});
			findViewById(R.id.health_info_dialog_btnCancelId).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}

	/**
	 * 检查输入（年龄、身高、体重须大于0；sex、age 为 null 时只改身高体重），发送 modifyUserInfo，
	 * 成功后把性别、年龄、身高、体重和更新日期（datetime）记到本地并关闭对话框。
	 */
	static void save(final Dialog dialog, final SPUtil sputil, final String sex, EditText ageText, EditText heightText,
			EditText weightText) {
		final Context context = dialog.getContext();
		// A null age field leaves age null, as the remind dialog does.
		final String age = ageText == null ? null : ageText.getText().toString().trim();
		final String height = heightText.getText().toString().trim();
		final String weight = weightText.getText().toString().trim();
		// Each value must be digits with an optional decimal part and compare greater than 0. For
		// example, 170.5 passes, while 0, -3, 1e2 and .5 fail. A null age is replaced by 1, so
		// then only height and weight are checked.
		for (String value : new String[] { age == null ? "1" : age, height, weight }) {
			if (!value.matches("\\d+(\\.\\d+)?") || CalCommonUtil.doCompare(value, "0") != 1) {
				ToastDialog.normalToast(context, context.getString(R.string.health_info_toast_number));
				return;
			}
		}
		// userId comes from SPUtil and is null when none is stored.
		String userId = sputil.getValue("userId", null);
		ApiUserEntity user = new ApiUserEntity();
		user.setUserId(userId);
		user.setSex(sex);
		user.setAge(age);
		ApiUserHealthEntity health = new ApiUserHealthEntity();
		health.setUserId(userId);
		health.setUserHeight(height);
		health.setUserWeight(weight);
		// The health record carries a full timestamp, while the local datetime key below stores
		// only the day.
		health.setHealthDate(DateUtil.getCurretDay("yyyy-MM-dd HH:mm:ss"));
		user.setUserHealthEntity(health);
		HttpClient.getHttpClient(new HTTPHandler(context) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				ApiConclusionEntity result = new Gson().fromJson(new String(responseBody), ApiConclusionEntity.class);
				// An error code other than 0 shows the server's message and keeps the dialog open.
				if (result != null && result.getErrorCode() != 0) {
					ToastDialog.normalToast(context, result.getErrorMessage());
					return;
				}
				// Sex is null only when called from the remind dialog, so the stored sex and age
				// stay untouched in that case.
				if (sex != null) {
					sputil.setValue("userSex", sex);
					sputil.setValue("userAge", age);
				}
				sputil.setValue("userHeight", height);
				sputil.setValue("userWeight", weight);
				sputil.setValue("datetime", DateUtil.getCurretDay("yyyy-MM-dd"));
				dialog.dismiss();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// A network or HTTP failure only shows a generic error, and the dialog stays open
				// so the user can try again.
				ToastDialog.normalToast(context, context.getString(R.string.exceptionError));
			}
		}, context).post("modifyUserInfo", user);
	}
}
