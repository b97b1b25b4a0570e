/*
 * Contract the host activity must implement; BackHandledFragment.onCreate throws when the activity
 * lacks it.
 */
package com.eltevex.fragment;

/** 
 * 这个接口的作用是让所有加载的Fragment都能和依赖的Activity进行交互，
 * 当我们想让某个Fragment加载出来时接管back键就可以调用setSelectedFragment这个方法
 */
public interface BackHandledInterface {
    public abstract void setSelectedFragment(BackHandledFragment selectedFragment);
}
