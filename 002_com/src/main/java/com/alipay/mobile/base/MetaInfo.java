package com.alipay.mobile.base;

import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.security.BgRunningPrompter;
import com.alipay.mobile.statusbar.DefaultStatusBarAdvice;

/**
 * Framework entry point. Its constructor attaches status-bar advice to the base activities and
 * registers a callback for the process moving between foreground and background.
 */
public class MetaInfo extends BaseMetaInfo {
	public MetaInfo() {
	    // Every setContentView overload of both base activity classes is listed. An overload
	    // missing from this array gets no status-bar advice.
	    FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{
	    		"void com.alipay.mobile.framework.app.ui.BaseActivity.setContentView(int layoutResID)",
	    		"void com.alipay.mobile.framework.app.ui.BaseActivity.setContentView(View view)",
	    		"void com.alipay.mobile.framework.app.ui.BaseActivity.setContentView(View view, ViewGroup.LayoutParams params)",
	    		"void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.setContentView(int layoutResID)",
	    		"void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.setContentView(View view)",
	    		"void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.setContentView(View view, ViewGroup.LayoutParams params)"
	    		}, new DefaultStatusBarAdvice());
	    //监听程序前后台切换
		BgRunningPrompter bgRunningPrompter = new BgRunningPrompter();
		ProcessFgBgWatcher.getInstance().registerCallback(bgRunningPrompter);
	}
}
