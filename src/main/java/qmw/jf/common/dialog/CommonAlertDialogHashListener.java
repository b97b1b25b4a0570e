/*
 * Shows a two-button confirmation dialog with a title and a message, and takes no action of its
 * own. Both buttons forward their clicks to a LeaveMyDialogListener supplied by the caller. The
 * constructor only stores the texts and the listener. Views are looked up and filled in onCreate,
 * which runs when the dialog is first shown.
 */
package qmw.jf.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import qmw.jf.R;
import qmw.lib.base.activity.BaseDialog;

public class CommonAlertDialogHashListener extends BaseDialog implements View.OnClickListener{
	private Button btnOk, btnCancle; //确定和取消按钮
	private TextView tvTitle,tvContent; //标题
	private String titleContent, btnOkContent, btnCancleContent,exitContent;
	private LeaveMyDialogListener listener;
	/**
	 *
	 * @param context 使用方的上下文
	 * @param titleContent  标题内容
	 * @param btnOkContent  确定按钮内容
	 * @param btnCancleBtnContent 取消按钮内容
	 */
	public CommonAlertDialogHashListener(Context context, String titleContent, String exitContent, String btnOkContent, String btnCancleBtnContent, LeaveMyDialogListener listener){
		super(context, R.style.dialogStyle);
		this.titleContent = titleContent;
		this.exitContent = exitContent;
		this.btnOkContent = btnOkContent;
		this.btnCancleContent = btnCancleBtnContent;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.common_exitdialog);

		this.btnOk = (Button) findViewById(R.id.exitDialog_btnokId);
		this.btnCancle = (Button) findViewById(R.id.exitDialog_btncancleId);
		this.tvTitle = (TextView) findViewById(R.id.exitDialog_tvTitleId);
		this.tvContent = (TextView) findViewById(R.id.exitDialog_tvContentId);

		this.tvTitle.setText(titleContent);
		this.tvContent.setText(exitContent);
		this.btnOk.setText(btnOkContent);
		this.btnCancle.setText(btnCancleContent);

		this.btnOk.setOnClickListener(this);
		this.btnCancle.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both buttons arrive here, so the listener must tell them apart by view id
		// (exitDialog_btnokId or exitDialog_btncancleId) and must dismiss the dialog itself. A
		// null listener throws here.
		listener.onClick(v);
	}

	/**
	 * 创建一个接口，提供给子类实现类
	 */
	public interface LeaveMyDialogListener {
		/**
		 * Receives the button view that was clicked.
		 */
		void onClick(View v);
	}
}
