/*
 * Shows the user's name and avatar on the personal page and uploads a newly chosen avatar. init
 * prefers a locally stored image file. It loads the server copy through the cached ImageWorker
 * when no local name is saved or the file cannot be decoded, and loads nothing if no server name
 * is saved either. save Base64-encodes the view's bitmap, saves its file name locally, sends it,
 * and on success stores the icon name the server returns. userId is set by init and used by save,
 * so init must run first.
 */
package com.eltevex.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.model.ISetModel;
import com.eltevex.model.SetModel;
import qmw.lib.util.BitmapModel;
import com.eltevex.ui.inter.IMyMainView;
import com.eltevex.util.BitmapUtil;
import qmw.lib.common.share.SPUtil;

import qmw.jf.R;
import qmw.lib.http.Base64;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;

public class MyMainPresenter {
	private ImageWorker mImageWorker = null;// 加载网络图，已缓存并异步处理
	private Context context = null;
	private IMyMainView myMainView = null;
	private ISetModel setModel = null;

	private SPUtil spUtil = null;
	private String userId = null;

	public MyMainPresenter(IMyMainView myMainView, Context context) {
		this.context = context;
		this.myMainView = myMainView;
		spUtil = new SPUtil(this.context);
		setModel = new SetModel(this.context);
		// 初始用户图像的加载工具
		mImageWorker = ImageCacheUtil.getImageCache(this.context, "userIconImg", R.drawable.home_img_4);
	}

	public void init() {
		userId = spUtil.getValue("userId", "2");
		// 显示用户名
		String userName = spUtil.getValue("userName", null);
		// The name may be null when none was saved, since null is the default here.
		myMainView.setMyUsername(userName);
		// 服务器上的头像名称
		String url = spUtil.getValue("userIconName", "");
		// 图片名称
		String iconurl = spUtil.getValue("userLocalIconName", "");
		if (iconurl == null || "".equals(iconurl)) {// 无本地数据，需要网络
			if (url != null && !"".equals(url)) {
				// 设置用户头像加载地址
				mImageWorker.loadBitmap("http://203.0.113.10:8082/hm/userIcon/" + url, myMainView.getImage(), false);
			}
		} else {
			// A local name whose file can no longer be decoded gives null, and then the server
			// copy is tried instead.
			Bitmap bitmap = BitmapUtil.getImageBitmapFromSdCard(iconurl);
			if (bitmap != null) {// 含本地数据
				myMainView.getImage().setImageBitmap(bitmap);
			} else {
				if (url != null && !"".equals(url)) {
					// 设置用户头像加载地址
					mImageWorker.loadBitmap("http://203.0.113.10:8082/hm/userIcon/" + url, myMainView.getImage(), false);
				}
			}
		}
	}

	public void save() {
		BitmapModel bitmapModel = myMainView.getBitmapModel();
		if (bitmapModel != null) {
			final String fileName = bitmapModel.getFileName();
			// 上传图片的名称
			spUtil.setValue("userLocalIconName", fileName);
			myMainView.startLoading(context.getString(R.string.save_load));
			byte[] buffer = bitmapModel.getOutputStream().toByteArray();
			// The whole compressed buffer is encoded as text and sent in the icon name field of
			// the request entity.
			String userIcon = Base64.encodeToString(buffer, 0, buffer.length, 0);
			// 设置传入的参数
			ApiUserEntity userEntity = new ApiUserEntity();
			userEntity.setUserId(userId);
			userEntity.setUserIconName(userIcon);
			userEntity.setSign("phone");

			setModel.modifyUserIcon(userEntity, new HttpListener() {

				@Override
				public void onSuccess(String json) {
					Gson gson = new Gson();
					ApiUserEntity result = gson.fromJson(json, ApiUserEntity.class);
					myMainView.stopLoading();
					// 保存失败
					if (result.getErrorCode() == 10) {
						myMainView.failError();
					} else {
						String iconUrl = result.getUserIconName();
						spUtil.setValue("userIconName", iconUrl);
						myMainView.success(json);
					}
				}

				@Override
				public void onFail(int code, String message) {
					myMainView.stopLoading();
					myMainView.failError();
				}

			});
		}
	}
}
