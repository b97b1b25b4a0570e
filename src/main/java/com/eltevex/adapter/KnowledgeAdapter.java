/*
 * Shows ApiKnowledgeEntity items as knowledge_item rows with a title, content text and the first
 * of their pictures. The constructor stores intentUrl in SPUtil under "knowDetailUrl". A tap plays
 * the push_out animation. When it ends, the tapped entity is stored under "knowdetailEntity" and
 * realtabcontent is replaced with a new KnowledgeDetailFragment. The detail data reaches that
 * fragment only through these SPUtil keys, since the fragment is built with no arguments.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevex.fragment.KnowledgeDetailFragment;
import com.eltevex.health.api.entity.ApiKnowledgeEntity;
import qmw.lib.common.share.SPUtil;

import java.util.List;

import qmw.jf.R;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;

/**
 * 功能描述：科学饮食<br>
 */
public class KnowledgeAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private List<ApiKnowledgeEntity> list;
	private ImageWorker mImageWorker;// 采用缓存的图片工具类
	private SPUtil sputil;
	/**
	 * One Animation instance is shared by every row. Each showDetail call replaces its listener,
	 * so the position from the most recent tap is the one acted on when it ends.
	 */
	private Animation animation;
	private FragmentManager fm;

	/**
	 * 构造器初始化
	 */
	public KnowledgeAdapter(Context context, List<ApiKnowledgeEntity> list,
			FragmentManager fm, String intentUrl) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
		this.fm = fm;
		this.list = list;
		sputil = new SPUtil(this.context);
		animation = AnimationUtils.loadAnimation(context, R.anim.push_out);
		mImageWorker = ImageCacheUtil.getImageCache(this.context,
				"knowledgeImg", R.drawable.home_img_1);
		// The URL is written once per adapter construction, before any row can be tapped.
		sputil.setValue("knowDetailUrl", intentUrl);// 设置进入详情的Url
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored, and a new row is inflated on every call. Reading the tag back on
		// the following lines returns the holder just created.
		ViewHolder viewHolder = new ViewHolder();
		convertView = mInflater.inflate(R.layout.knowledge_item, null);
		viewHolder.mainshow_list_item_img = (ImageView) convertView
				.findViewById(R.id.mainshow_list_item_img);
		viewHolder.mainshow_list_item_title = (TextView) convertView
				.findViewById(R.id.mainshow_list_item_title);
		viewHolder.mainshow_list_item_content = (TextView) convertView
				.findViewById(R.id.mainshow_list_item_content);
		convertView.setTag(viewHolder);

		viewHolder = (ViewHolder) convertView.getTag();
		ApiKnowledgeEntity knowledgeEntity = list.get(position);
		String title = knowledgeEntity.getGeneralKnowledgeTitle();
		viewHolder.mainshow_list_item_title.setText(title);
		String content = knowledgeEntity.getGeneralKnowledgeContent();
		viewHolder.mainshow_list_item_content.setText(content);

		String url = knowledgeEntity.getPictureUrl();
		// Only the part before the first comma is kept, so "a.jpg,b.jpg" becomes "a.jpg". A null
		// url or the text "null" is left unchanged and ends the URL with "null".
		if (url != null && !"null".equals(url)) {
			url = url.split(",")[0];
		}
		mImageWorker.loadBitmap("http://203.0.113.10:8082/hm/knowledge/"
				+ url,
				viewHolder.mainshow_list_item_img, false);


		// The listener captures the final position, so each row opens the entity it was bound
		// with.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDetail(v, position);
			}

		});

		return convertView;
	}

	/**
	 * 
	 * 方法功能描述： 跳转到详情，需要重新刷新Fragment
	 */
	public void showDetail(View view, final int position) {
		// Navigation happens in onAnimationEnd, so the detail screen replaces the list only after
		// push_out finishes.
		view.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The entity is saved before the fragment is created and committed, so it is
				// already stored when the replacement takes place.
				ApiKnowledgeEntity knowledgeEntity = list.get(position);
				sputil.setObjct("knowdetailEntity", knowledgeEntity);
				FragmentTransaction fragmentTransaction = fm.beginTransaction();
				// The replace uses the close transition style.
				fragmentTransaction
						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
				fragmentTransaction.replace(R.id.realtabcontent,
						new KnowledgeDetailFragment());
				fragmentTransaction.commit();
			}
		});
	}

	public final class ViewHolder {
		public ImageView mainshow_list_item_img;
		public TextView mainshow_list_item_title;
		public TextView mainshow_list_item_content;
	}

}
