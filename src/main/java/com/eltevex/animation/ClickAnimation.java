/*
 * A single callback that receives the clicked view so an animation effect can run.
 */
package com.eltevex.animation;

import android.view.View;

/**
 * 动画效果接口
 */
public interface ClickAnimation {
	void onClick(View v);
}
