/*
 * Shows an expandable list of portion units read from the local unit table and lets the user mark
 * one child entry before moving on to the next screen. initData builds groupArray and childArray
 * from the table rows, and the inner adapter renders them. A child click records that entry's id
 * and gram value in measureId and weight and toggles the adapter's marked position. intentUrl runs
 * from the save or exit button or the back or menu key; it picks the next activity from the
 * bringId and surveyId extras and forwards the collected values. Setup happens in onStart, after
 * onCreate has set the layout and injected the title.
 */
package qmw.jf.activitys.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.entity.TableMonetaryunitEntity;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;
import qmw.lib.orm.query.Select;

public class ListViewActivity extends HealthBaseActivity {

    /**
     * Each group map holds "id" and "name", in the order the top-level rows appear in the query
     * result.
     */
    private List<Map<String,String>> groupArray ; //组列表
    /**
     * Keyed by unit id, and each list holds child maps with "id", "name", "kcal" and "monIcon".
     * Child ids are keys too, pointing at their parent's list (see initData).
     */
    private Map<String,List<Map<String,String>>> childArray ; //子列表
    /**
     * Text of the tapped child's "kcal" value; it stays null until a child is tapped and is sent
     * on as surveyWeight.
     */
    private String weight;
    private String measureId;
    private String foodId;
    private ExpandableAdapter adapter ;

    @InjectView(R.id.top_have_save_titleId)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting no title bar must come before setContentView, because Android throws if a
        // window feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.list_view);
        ButterKnife.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        HealthApplication myApp = ((HealthApplication) getApplicationContext());
        // When this call reports true, the rest of onStart is skipped, so the title, list and
        // click handling are not set up in that pass.
        boolean isStartLoad = myApp.setStartActivityName(this.getClass().getName());
        if(isStartLoad) {
            return;
        }

        // foodId is only forwarded unchanged by intentUrl; it does not filter the unit rows.
        foodId = this.getIntent().getStringExtra("foodsportId");

        title.setText("食物重量估算选择");

        ExpandableListView expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // initData must run before the adapter is attached, because the adapter reads groupArray
        // and childArray straight from the activity.
        initData();//初始化数据
        adapter = new ExpandableAdapter(this);
        expandableListView.setAdapter(adapter);
        //去除group图标
        expandableListView.setGroupIndicator(null);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {

                // Both values are read before the toggle below, so a tap that clears the mark
                // still leaves weight and measureId set to that child. Concatenating with "" turns
                // a missing key into the text "null".
                weight = adapter.getChildWeight(groupPosition,childPosition)+"";
                measureId = adapter.getChild(groupPosition,childPosition)+"";

                // Tapping the child that is already marked clears the mark to -1,-1, and any other
                // child becomes the marked one. For example, with (0,2) marked, a tap on (0,2)
                // gives (-1,-1) and a tap on (1,0) gives (1,0).
                if(groupPosition == adapter.getSelectItem()[0] && childPosition == adapter.getSelectItem()[1])
                    adapter.setSelectItem(-1,-1);
                else
                    adapter.setSelectItem(groupPosition,childPosition);

                // Redraws the rows so getChildView shows the switch image for the new marked
                // position.
                adapter.notifyDataSetInvalidated();

                // Returning false leaves the click unconsumed, so the list's own handling still
                // runs.
                return false;
            }
        });
    }

    /**
     * Adapter over the activity's groupArray and childArray. groupItem and selectItem hold the
     * marked child's group and child positions, with -1 meaning none.
     */
    public class ExpandableAdapter extends BaseExpandableListAdapter {

        private int selectItem=-1;
        private int groupItem=-1;
        private String TAG = "mon";
        /**
         * Image loader from the cache helper, used to fetch each child's icon by URL.
         */
        ImageWorker mImageWorker=null;

        //得到子item需要关联的数据
        public Object getChild(int groupPosition, int childPosition) {
            // Resolves the group's id, then the child's map under that id, and returns its "id". A
            // position beyond getChildrenCount makes the list lookup fail.
            String groupId = groupArray.get(groupPosition).get("id");
            Map<String,String> monEntity = childArray.get(groupId).get(childPosition);
            return monEntity.get("id");
        }
        //得到子item需要关联的数据
        public Object getChildWeight(int groupPosition, int childPosition) {
            String groupId = groupArray.get(groupPosition).get("id");
            Map<String,String> monEntity = childArray.get(groupId).get(childPosition);
            // Returns the "kcal" text, which getChildView labels in grams.
            return monEntity.get("kcal");
        }

        public void setSelectItem(int groupItem,int selectItem) {
            this.selectItem = selectItem;
            this.groupItem = groupItem;
        }
        public int[] getSelectItem(){
            // A new array on each call, in {group, child} order, so callers cannot change the
            // stored mark through it.
            return new int[]{groupItem,selectItem};
        }

        //得到子item的ID
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are positions rather than unit ids, which fits hasStableIds returning false.
            return childPosition;
        }

        //得到子item的总数
        public int getChildrenCount(int groupPosition) {
            // A group whose id has no list in childArray shows no children instead of failing.
            return childArray.get(groupArray.get(groupPosition).get("id"))==null?0:childArray.get(groupArray.get(groupPosition).get("id")).size();
        }
        Context mContext;

        public ExpandableAdapter(Context context){
            mContext = context;
            mImageWorker =  ImageCacheUtil.getImageCache(context, TAG, "friend");

        }
        //决定返回的item的样式
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            //添加子item的布局



            String groupId = groupArray.get(groupPosition).get("id");
            // There is no null check here; the list only asks for positions below
            // getChildrenCount, which is zero when the group has no list.
            Map<String,String> monEntity = childArray.get(groupId).get(childPosition);
            // A fresh row is inflated on every call, and convertView is not reused.
            LinearLayout layout =

                    (LinearLayout) View.inflate(mContext, R.layout.child, null);
            TextView tv = (TextView) layout.findViewById(R.id.textChild);
            // The label is the name followed by the kcal value in parentheses with the gram sign;
            // for example, name "bowl" and kcal "150" give "bowl--(150克)".
            tv.setText(monEntity.get("name")+"--("+ monEntity.get("kcal") +"克)");
            ImageView iv = (ImageView) layout.findViewById(R.id.imageJian);
            String img = monEntity.get("monIcon");
            // The icon file name is appended to a fixed image base path, so a missing "monIcon"
            // gives an address ending in the text null.
            String tmpUrl = "http://images.example:37962/hm/foodOrSportImg/" + img;
            mImageWorker.loadBitmap(tmpUrl, iv);

            ImageView chooseImg = (ImageView) layout.findViewById(R.id.chooseItem);

            // The -1 checks keep the unmarked state from matching any row.
            if((groupPosition == groupItem) && (childPosition == selectItem) && (-1 != selectItem) && (-1 != groupItem)){
                chooseImg.setBackgroundResource(R.drawable.lib_switch_on);
            }else{
                chooseImg.setBackgroundResource(R.drawable.lib_switch_off);
            }
            return layout;
        }
        //得到主item关联的数据
        public Object getGroup(int groupPosition) {
            return groupArray.get(groupPosition);
        }
        //得到主item的总数
        public int getGroupCount() {
            return groupArray.size();
        }
        //得到主item的ID
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }
        //决定返回的item的样式
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            Map<String,String> monEntity = groupArray.get(groupPosition);

            LinearLayout layout =
                    (LinearLayout) View.inflate(mContext, R.layout.groups, null);
            TextView tv = (TextView) layout.findViewById(R.id.textGroup);
            tv.setText(monEntity.get("name"));
            ImageView iv = (ImageView) layout.findViewById(R.id.imageJian);
            // The arrow image follows the expanded state and switches each time the group opens or
            // closes.
            if(isExpanded){
                iv.setBackgroundResource(R.drawable.shangjian);
            }else{
                iv.setBackgroundResource(R.drawable.xiajian);
            }
            return layout;
        }
        //生成通用的文本视图
        public TextView getGenericView(String str) {
            // Layout parameters for the ExpandableListView
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 64);
            // Builds a text row 64 pixels high with 36 pixels of left padding; the row views above
            // use inflated layouts instead.
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(lp);
            // Center the text vertically
            textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            textView.setPadding(36, 0, 0, 0);
            textView.setText(str);
            return textView;
        }
        public boolean hasStableIds() {
            // Ids are positions, so they are reported as not stable across data changes.
            return false;
        }
        //子Item可以被选择
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Must be true for onChildClick to fire for children.
            return true;
        }
    }
    //初始化分组和子项数据
    public void initData(){
        // Both collections are rebuilt from scratch on each call, so a repeated onStart does not
        // duplicate entries.
        groupArray = new ArrayList();
        childArray = new HashMap();
        String parentId;
        String monetaryUnitId;
        String monetaryUnitName;
        String monetaryUnitIcon;
        String monetarySize;

        // Loads every unit row; groups and children come from the same table and are told apart by
        // parentId.
        List<TableMonetaryunitEntity> tableMonetaryunitEntityList = new Select().from(TableMonetaryunitEntity.class).execute();
        if(tableMonetaryunitEntityList != null && tableMonetaryunitEntityList.size() > 0){
            for(int i=0; i<tableMonetaryunitEntityList.size(); i++ ){
                TableMonetaryunitEntity tableMonetaryunitEntity = tableMonetaryunitEntityList.get(i);
                parentId = tableMonetaryunitEntity.parentId;
                monetaryUnitId = tableMonetaryunitEntity.monetaryUnitId;
                monetaryUnitName = tableMonetaryunitEntity.monetaryUnitName;
                monetarySize = tableMonetaryunitEntity.monetarySize;
                monetaryUnitIcon = tableMonetaryunitEntity.monetaryUnitIcon;
                List<Map<String,String>> moitChild;

                // Rows with parentId "0" are groups: each is added to groupArray and gets an empty
                // list, or keeps one already stored under its id.
                if("0".equals(parentId)){
                    Map<String,String> group = new HashMap();
                    group.put("id",monetaryUnitId);
                    group.put("name",monetaryUnitName);

                    groupArray.add(group);

                    moitChild = childArray.get(monetaryUnitId);
                    if(moitChild == null){
                        moitChild = new ArrayList();
                    }
                }else{
                    // A child is kept only when a list already exists under its parentId, so a
                    // child whose group row comes later in the result is dropped.
                    moitChild = childArray.get(parentId);
                    if(moitChild == null){
                        continue;
                    }


                    Map<String,String> moitItem = new HashMap();
                    moitItem.put("id",monetaryUnitId);
                    moitItem.put("name",monetaryUnitName);
                    moitItem.put("kcal",monetarySize);
                    moitItem.put("monIcon",monetaryUnitIcon);
                    moitChild.add(moitItem);
                }
                // For a group this stores its own list. For a child it maps the child's id to the
                // parent's list, so a later row whose parentId is that child's id is added to the
                // same list. For example, rows A(0), B(A), C(B) leave A's list as [B, C].
                childArray.put(monetaryUnitId, moitChild);
            }
        }
    }

    @OnClick({R.id.top_have_save_btnSaveId,R.id.top_have_save_btnExitId})
    public void intentUrl(){
        Intent intent = new Intent();
        // Destination rule: a non-empty bringId goes to MainBringInfoActivity; otherwise a
        // non-empty surveyId goes to SurveyViewInfoActivity; otherwise the choice is
        // FoodAndMenuDetailActivity. Null and empty are treated alike.
        String bringId = this.getIntent().getStringExtra("bringId");
        String surveyId = this.getIntent().getStringExtra("surveyId");
        if(bringId == null || "".equals(bringId)){
            if(surveyId == null || "".equals(surveyId)) {
                intent.setClass(this, FoodAndMenuDetailActivity.class);
            } else {
                intent.setClass(this, SurveyViewInfoActivity.class);
            }
        } else {
            intent.setClass(this, MainBringInfoActivity.class);
        }
        // Every value goes along whatever the destination, including nulls when no child was
        // tapped; units is always the fixed serving unit.
        intent.putExtra("bringId",bringId);
        intent.putExtra("surveyId",surveyId);
        intent.putExtra("surveyWeight",weight);
        intent.putExtra("foodsportId",foodId);
        intent.putExtra("measureId",measureId);
        intent.putExtra("units","份");
        startActivity(intent);
        // Finishing removes this screen, so returning from the next activity does not come back to
        // the list.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and menu both leave through intentUrl, passing the current choice on; the key event
        // still goes to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_MENU == keyCode){
            intentUrl();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume of this screen to the statistics library, paired with the onPause
        // call below.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        StatService.onPause(this);

    }
}
