/*
 * Launch helpers built on the framework's micro-application context. A target string goes either
 * to the SchemeService as a URI or to a web page opened through startApp with a Bundle of display
 * options. Activity classes are started with an explicit Intent from the top running app.
 */
package com.alipay.mobile.emotion.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SchemeService;

/**
 * 跳转处理类
 */
public class JumpUtil {
	/** 默认请求码 */
	public static final int  DEFAULT_REQCODE       = 255;
	/**
	 * 启动activity否则H5
	 * 
	 * @param target
	 *            目标目的地
	 */
	public static void startH5OrActivty(String target) {

		// Null or empty targets are ignored. Only strings starting with the prefix below go to the
		// scheme service; all others are opened as web URLs with no title.
		if (!StringUtils.isEmpty(target)) {
			if (target.startsWith("alipays")) {
				startActivity(target);
			} else {
				jumpToH5(target, null);
			}
		}

	}

	/**
	 * 根据schema启动activity
	 * 
	 * @param target
	 *            目标目的地
	 */
	public static void startActivity(String target) {

		// Looks up the SchemeService on every call and hands it the parsed URI.
		SchemeService service=(SchemeService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
		service.process(Uri.parse(target));
	}

	/**
	 * h5跳转
	 */
	public static void jumpToH5(String url, String title) {

		Bundle bd = new Bundle();
		// The title is added only when non-empty. The page is shown with the toolbar hidden and
		// the title bar visible.
		if (!StringUtils.isEmpty(title)) {
			bd.putString("defaultTitle", title);
		}
		bd.putBoolean("showToolBar", false);
		bd.putBoolean("showTitleBar", true);
		bd.putString("url", url);
		LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("20000999", "20000067", bd);

	}


	/**
	 * 启动activity<注意:携带报文>
	 */
	public static void startActivity(Bundle bd, Class clzz) {

		// Delegates with -1 as the request code.
		startActivityForResult(bd, clzz, -1);
	}
	
	
	
	
	/**
	 * 启动activity获取结果<注意:携带报文>
	 */
	public static void startActivityForResult(Bundle bd, Class clzz, int requestCode) {

		Intent intent = null;
		MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();

		Context ctx = LauncherApplicationAgent.getInstance().getApplicationContext();
		// The Intent names the class directly and is built from the application context rather
		// than an Activity.
		intent = new Intent(ctx, clzz);

		if (bd != null) {
			intent.putExtras(bd);
		}
		microApplicationContext.startActivityForResult(microApplicationContext.findTopRunningApp(), intent, requestCode);

	}
	
	public static void startApp(String appId, Bundle appParam) {
		
		// A null bundle means nothing is started.
		if(appParam != null){
			LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("20000999", appId, appParam);
		}
	}



}
