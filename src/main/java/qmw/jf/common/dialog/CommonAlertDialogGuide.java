/*
 * Shows a one-button notice with scrollable HTML content and closes the calling Activity when the
 * button is pressed. exitActivity builds and shows its own AlertDialog instead of using this
 * BaseDialog instance.
 */
package qmw.jf.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import qmw.jf.R;
import qmw.lib.base.activity.BaseDialog;

public class CommonAlertDialogGuide extends BaseDialog{
	public CommonAlertDialogGuide(Context context) {
		super(context);
	}
	public void exitActivity(String content,String btnContent,Context context){
		// The context must be an Activity, or this cast throws ClassCastException.
		final Activity activity = (Activity)context;
		final AlertDialog dlg = new AlertDialog.Builder(context).create();
		// show() runs before the layout is set, so the custom layout replaces the AlertDialog's
		// built-in content instead of being replaced by it.
		dlg.show();
		Window window = dlg.getWindow();
		super.setContentView(window, R.layout.common_guidedialog);
		TextView tvContent = (TextView) window.findViewById(R.id.guide_dialog_tvContentId);
		tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		tvContent.setText(Html.fromHtml(content));
		Button btnOkButton = (Button) window.findViewById(R.id.guide_dialog_btnOKId);
		btnOkButton.setText(btnContent);
		btnOkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.cancel();
				activity.finish();
			}
		});
	}
}
