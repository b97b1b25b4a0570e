/*
 * Shows a dialog that pictures one of four body areas, chosen by a code string, with a close
 * button. exitActivity creates and shows its own AlertDialog on the given context and then swaps
 * in the health layout.
 */
package qmw.jf.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import qmw.jf.R;
import qmw.lib.base.activity.BaseDialog;

public class CommonAlertDialogHealth extends BaseDialog{
	public CommonAlertDialogHealth(Context context) {
		super(context);
	}
	private ImageView img ;
	public void exitActivity(String content,Context context,boolean isClose){
		final AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.common_healthdialog);
		img = (ImageView) window.findViewById(R.id.thighBut);
		// Each of the codes "1" to "4" picks one drawable. Any other value leaves the image
		// background unchanged, and null content throws NullPointerException.
		if(content.equals("1")) 		img.setBackgroundResource(R.drawable.fuwei);
		if(content.equals("2")) img.setBackgroundResource(R.drawable.shangbi);
		if(content.equals("3"))img.setBackgroundResource(R.drawable.qianbi);
		if(content.equals("4"))img.setBackgroundResource(R.drawable.datui);

		Button colseBtn = (Button)window.findViewById(R.id.colses);
		colseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.cancel();
				dlg.closeOptionsMenu();
			}
		});
	}
}
