/*
 * Gives the H5 container a custom title bar and leaves every other view slot unfilled. Only
 * createTitleView builds an object, a new AUH5TitleView for the given context; the other five
 * factory methods return null. H5Wrapper registers this provider only when the app has set a title
 * bar background.
 */
package com.ali.user.mobile.h5;

import android.content.Context;
import android.view.ViewGroup;

import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.view.H5NavMenuView;
import com.alipay.mobile.nebula.view.H5PullHeaderView;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.H5ToolBarView;
import com.alipay.mobile.nebula.view.H5ToolMenuView;
import com.alipay.mobile.nebula.view.H5WebContentView;

public class AUH5ViewProvider implements H5ViewProvider {
	/**
     * create titleView
     */
	 public H5TitleView createTitleView(Context context){
		 // A new title view is built on each call, bound to the caller's context.
		 return new AUH5TitleView(context);
	 }
	 /**
	     * create pullHeaderView
	     */
	 public H5PullHeaderView createPullHeaderView(Context context, ViewGroup parent){
		 return null;
	 }
	 /**
	     * create NavMenu
	     */
	 public H5NavMenuView createNavMenu(){
		 return null;
	 }
	 /**
	     * create toolMenuView
	     */
	 public H5ToolMenuView createToolMenuView(){
		 return null;
	 }
	 /**
	     * create toolBarView
	     */
	 public H5ToolBarView createToolView(Context context){
		 return null;
	 }
	 /**
	     * create h5WebContentView
	     */
	 public H5WebContentView createWebContentView(Context context){
		 return null;
	 }
}
