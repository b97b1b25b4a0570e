/*
 * Home key callback for a tab activity: a short press and a long press both store "isChange" = "1"
 * through a new SPUtil built from the activity's application context.
 */
package qmw.lib.base.activity;

import qmw.lib.common.share.SPUtil;

/**
 * 监听Home键
 */

class BaseTabHomeKeyListener implements HomeKeyObserver.OnHomeKeyListener {
   final BaseTabActivity activity;

  BaseTabHomeKeyListener(BaseTabActivity baseTabActivity) {
      activity = baseTabActivity;
  }

  @Override
  public void onHomeKeyPressed() {
      SPUtil sputil = new SPUtil(activity.getApplicationContext());
      sputil.setValue("isChange", "1");

  }

  @Override
  public void onHomeKeyLongPressed() {
      SPUtil sputil = new SPUtil(activity.getApplicationContext());
      sputil.setValue("isChange", "1");
  }
}
