/*
 * Abstract tab-activity base: after the framework's onCreate it clears
 * HealthApplication.mActiveActivityName and starts a home-key observer whose callbacks do nothing,
 * and onDestroy stops that observer before the framework teardown.
 */
package qmw.jf.activitys.base;

import android.os.Bundle;

import com.eltevex.application.HealthApplication;
import qmw.lib.base.activity.HomeKeyObserver;
import qmw.lib.base.activity.BaseTabActivity;

/**
 * 描述：TabActivity基类<br/>
 */
public abstract class HealthBaseTabActivity extends BaseTabActivity{
    //监听home键
    private HomeKeyObserver mHomeKeyObserver;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HealthApplication.mActiveActivityName = "";
        init();
    }

    private void init() {
        //创建当前Activity的HomeKey监听
        mHomeKeyObserver = new HomeKeyObserver(HealthBaseTabActivity.this);
        //设置回调函数，也即OnHomeKeyListener内的两个抽象方法
        mHomeKeyObserver.setHomeKeyListener(new HomeKeyObserver.OnHomeKeyListener() {
            @Override
            public void onHomeKeyPressed() {
            }

            @Override
            public void onHomeKeyLongPressed() {

            }
        });
        //启动消息监听
        mHomeKeyObserver.startListen();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The observer is created in onCreate, so it is set whenever onCreate has completed.
        mHomeKeyObserver.stopListen();
        super.onDestroy();
    }

}
