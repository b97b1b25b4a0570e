/*
 * Reuses the health_info_dialog layout for a height and weight update. It retitles the dialog,
 * hides the sex and age inputs, prefills the height, and passes both fields to HealthDialog.save
 * with sex and age null. Checking, upload and local storage therefore follow that method, and the
 * stored sex and age are left as they are.
 */
package qmw.jf.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import qmw.jf.R;
import qmw.lib.common.share.SPUtil;

/**
 * 定期提醒更新健康信息的对话框（布局 health_info_dialog）。
 */
public class HealthRemindDialog {

	/**
	 * 上次更新健康信息满一周时弹出：身高（带出现在的值）和体重，保存到服务器，成功后记到本地。
	 */
	public class HealthRemindHeightDialog extends Dialog {

		/**
		 * @param height 现在的身高
		 * @param entrance 弹出的入口（IntentConstant.HeathDialogEntrace）
		 */
		public HealthRemindHeightDialog(Context context, String height, int theme, final SPUtil sputil,
				String entrance) {
			super(context, theme);
			setContentView(R.layout.health_info_dialog);
			((android.widget.TextView) findViewById(R.id.health_info_dialog_tvTitleId))
					.setText(R.string.health_info_remind_title);
			// The inputs are hidden rather than removed; save never reads them because null is
			// passed in their place.
			findViewById(R.id.health_info_dialog_rgSexId).setVisibility(View.GONE);
			findViewById(R.id.health_info_dialog_etAgeId).setVisibility(View.GONE);
			final EditText heightText = (EditText) findViewById(R.id.health_info_dialog_etHeightId);
			final EditText weightText = (EditText) findViewById(R.id.health_info_dialog_etWeightId);
			heightText.setText(height);
			findViewById(R.id.health_info_dialog_btnOkId).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A null sex and a null age field make save check only height and weight, and
					// store only those two plus datetime.
					HealthDialog.save(HealthRemindHeightDialog.this, sputil, null, null, heightText, weightText);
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
}
