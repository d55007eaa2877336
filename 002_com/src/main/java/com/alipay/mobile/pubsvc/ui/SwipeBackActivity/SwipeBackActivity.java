/*
 * Activity base that wraps its window content in a SwipeBackLayout for swipe-to-go-back. onCreate
 * builds the delegate, clears the window backgrounds, inflates the layout and adds a listener.
 * Later, onPostCreate moves the decor's first child into that layout and puts the layout in the
 * decor.
 */
package com.alipay.mobile.pubsvc.ui.SwipeBackActivity;

import android.app.Activity;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;

/**
 * 通过增强BaseActivity，实现右滑返回
 */
public class SwipeBackActivity extends BaseActivity {
	
	/**Activity增加SwipeBack处理*/
	private SwipeBackDelegate helper;

	/**
	 * Falls back to the swipe layout when the normal lookup finds nothing, and returns null if no
	 * layout exists yet.
	 */
	@Override
    public View findViewById(int id){
        View v = super.findViewById(id);
        if(v==null && helper!=null){
            return helper.swipeBackLayout != null ? helper.swipeBackLayout.findViewById(id) : null;
        }
        return v;
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper = new SwipeBackDelegate(this);
		// Makes the window and decor backgrounds transparent; the theme's background is put back
		// on the moved content in onPostCreate.
		helper.activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		helper.activity.getWindow().getDecorView().setBackgroundDrawable(null);
		helper.swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(helper.activity).inflate(LayoutIds.swipeback_layout, null);
		helper.swipeBackLayout.setBackground(new ColorDrawable(0));
		helper.swipeBackLayout.addSwipeListener(new SwipeBackListener(helper));
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		SwipeBackLayout layout = helper.swipeBackLayout;
		Activity activity = helper.activity;
		layout.activity = activity;
		Theme theme = activity.getTheme();
		// Reads the theme's windowBackground resource id, or 0 if it is unset.
		TypedArray array = theme.obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
		int background = array.getResourceId(0, 0);
		array.recycle();
		// move the window content into the swipe layout
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
		decorChild.setBackgroundResource(background);
		// The child must leave the decor before it joins the layout, because a view can have only
		// one parent.
		decor.removeView(decorChild);
		layout.addView(decorChild);
		layout.setContentView(decorChild);
		decor.addView(layout);
    }
}
