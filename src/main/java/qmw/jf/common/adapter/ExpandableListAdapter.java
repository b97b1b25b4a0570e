/*
 * Builds a row for each chosen item with its name, kcal, weight and unit, and passes the three row
 * actions to the ExpandableLinstener by position: the unit button, the delete button, and the
 * weight field losing focus. The adapter never changes the list itself, so the listener's owner
 * must update the list and refresh the adapter. The unit label depends only on the type given to
 * the constructor.
 */
package qmw.jf.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import qmw.jf.R;
import qmw.jf.model.GroupItemModel;

/**
 * 一餐（或运动、日常活动）已选项目的列表：每行名称（可带预警图标）、热量、可改的重量（运动为分钟）、
 * 换单位和删除按钮；操作经 ExpandableLinstener 交给界面。
 */
public class ExpandableListAdapter extends BaseAdapter {

	/** 行内操作 */
	public interface ExpandableLinstener {
		/** 选择计量单位 */
		void chooseMon(int position);

		/** 删除该行 */
		void delete(int position);

		/** 重量（分钟）改完（输入框失去焦点） */
		void changeEdit(int position, String weight);
	}

	private final Context context;
	private final List<GroupItemModel> list;
	private final ExpandableLinstener linstener;
	private final int screenWidth;
	private final String type;

	/**
	 * @param screenWidth 屏幕宽度（像素），名称最多占五分之二
	 * @param type 类型：D01804 运动、D01806 日常活动按分钟，其余按克
	 */
	public ExpandableListAdapter(Context context, List<GroupItemModel> list, ExpandableLinstener linstener,
			int screenWidth, String type) {
		this.context = context;
		this.list = list;
		this.linstener = linstener;
		this.screenWidth = screenWidth;
		this.type = type;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored. Each EditText therefore
		// gets its own focus listener bound to this position, and no reused row can report an old
		// position.
		View view = LayoutInflater.from(context).inflate(R.layout.bring_info_item, parent, false);
		GroupItemModel item = list.get(position);
		TextView name = (TextView) view.findViewById(R.id.bring_info_item_tvNameId);
		// Caps the name at two fifths of the screen width; for example, a width of 1080 px gives
		// 432 px.
		name.setMaxWidth(screenWidth * 2 / 5);
		// 名称中的 <img src='资源编号'/> 是预警图标
		name.setText(Html.fromHtml(item.name, new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				// The src attribute must be a decimal resource id, or Integer.valueOf throws
				// NumberFormatException. The icon is always drawn at 40×40 px, whatever its own
				// size.
				Drawable d = context.getResources().getDrawable(Integer.valueOf(source));
				d.setBounds(0, 0, 40, 40);
				return d;
			}
		}, null));
		((TextView) view.findViewById(R.id.bring_info_item_tvKcalId)).setText(item.kcal);
		// Only types D01804 and D01806 show minutes; any other value, including null, shows grams.
		boolean minutes = "D01804".equals(type) || "D01806".equals(type);
		((TextView) view.findViewById(R.id.bring_info_item_tvUnitId))
				.setText(minutes ? R.string.older_unit_minute : R.string.older_unit_gram);
		final EditText weight = (EditText) view.findViewById(R.id.bring_info_item_etWeightId);
		weight.setText(item.weight);
		weight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The weight is reported only when the field loses focus, trimmed, so nothing is
				// sent while the user is still typing.
				if (!hasFocus) {
					linstener.changeEdit(position, weight.getText().toString().trim());
				}
			}
		});
		((Button) view.findViewById(R.id.bring_info_item_btnMonId)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linstener.chooseMon(position);
			}
		});
		((Button) view.findViewById(R.id.bring_info_item_btnDelId)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linstener.delete(position);
			}
		});
		return view;
	}
}
