/*
 * Shows one knowledge article that another screen stored in shared preferences, then returns to
 * the screen it came from. init reads the stored entity, shows its title and content, and loads
 * the first of its comma-separated picture URLs into the view's image. back clears both stored
 * keys and swaps the content container to the main screen when knowDetailUrl holds
 * knowDetailUrl_main, otherwise to the knowledge list.
 */
package com.eltevex.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.eltevex.fragment.KnowledgeFragment;
import com.eltevex.fragment.MainFragment;
import com.eltevex.health.api.entity.ApiKnowledgeEntity;
import com.eltevex.ui.inter.IKnowledgeDetailView;
import qmw.lib.common.share.SPUtil;

import qmw.jf.R;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;

/**
 * 知识详情页数据处理
 */
public class KnowledgeDetailPresenter {
	private Context context;
	private SPUtil spUtil;
	private IKnowledgeDetailView detailView;
	private ImageWorker mImageWorker;
	private FragmentManager fm;

	public KnowledgeDetailPresenter(IKnowledgeDetailView detailView,
			Context context, FragmentManager fm) {
		this.context = context;
		this.detailView = detailView;
		this.fm = fm;

		spUtil = new SPUtil(this.context);
		mImageWorker = ImageCacheUtil.getImageCache(this.context,
				"FoodSportImg", R.drawable.home_img_1);
	}

	/**
	 * 初始化
	 */
	public void init() {
		ApiKnowledgeEntity entity = spUtil.getObject("knowdetailEntity", ApiKnowledgeEntity.class);

		// 标题
		String title = entity.getGeneralKnowledgeTitle();
		detailView.setKnowledgeDetailTitle(title);

		// 内容
		String content = entity.getGeneralKnowledgeContent();
		detailView.setKnowledgeDetailContent(content);

		// 图片
		String url = entity.getPictureUrl();
		if (url != null && !"null".equals(url)) {
			// Only the first entry is used, e.g. "a.jpg,b.jpg" gives "a.jpg"; a null or "null"
			// value is appended as it is.
			url = url.split(",")[0];
		}
		mImageWorker.loadBitmap("http://203.0.113.10:8082/hm/knowledge/" + url, detailView.getImageView(),
				false);
	}

	/**
	 * 返回
	 */
	public void back() {
		// Read first because both keys are removed next.
		String url = spUtil.getValue("knowDetailUrl", null);
		spUtil.remove("knowdetailEntity");// 清除数据
		spUtil.remove("knowDetailUrl");// 清除数据
		FragmentTransaction fts = fm.beginTransaction();
		fts.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		if (url != null && !"".equals(url)
				&& url.equals("knowDetailUrl_main")) {
			fts.replace(R.id.realtabcontent, new MainFragment());
		} else {
			fts.replace(R.id.realtabcontent, new KnowledgeFragment());
		}
		fts.commit();
	}
}
