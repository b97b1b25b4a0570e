/*
 * Contract for a profile screen: sets the user name and picture, and exposes its BitmapModel and
 * CircleImageView.
 */
package com.eltevex.ui.inter;

import android.graphics.Bitmap;

import qmw.lib.util.BitmapModel;

import qmw.lib.view.CircleImageView;

public interface IMyMainView extends IBaseView {

	public void setMyUsername(String username);

	public BitmapModel getBitmapModel();

	public void setAddUserPic(Bitmap bitmap);

	public CircleImageView getImage();

}
