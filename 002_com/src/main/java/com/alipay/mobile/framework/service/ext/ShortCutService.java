package com.alipay.mobile.framework.service.ext;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;

import java.util.Map;

/**
 * 
 * 负责在系统桌面创建，删除快捷方式的服务，增加了协议快捷方式的生成。
 * 
 *
 */
public abstract class ShortCutService extends ExternalService
{

	/*
	 * add for app scheme shortcut()
	 */
	public static boolean sAddFlags = false;

	/**
	 * activity class name to start when click the app scheme shortcut
	 */
	public static final String FORCE_SCHEME_ACTIVITY = "FORCE_SCHEME_ACTIVITY";
	public static final String FORCE_SCHEME_PREFIX = "FORCE_SCHEME_PREFIX";

	public abstract void installAppSchemeShortCut(String appId, String title, Bitmap bitmap, Map iconInfo, Map params);
	
	public abstract void uninstallAppSchemeShortCut(String appId, String title, Bitmap bitmap, Map iconInfo, Map params);

	/**
	 * @return true for support install desktop shortcut on the menu of the app
	 */
	public abstract boolean isSupportInstallDesktopShortCut();
	
	/**
	 * @return true for support uninstall desktop shortcut on the menu of the app
	 */
	public abstract boolean isSupportUninstallDesktopShortCut();
	
	/**
	 * {@link #isShortCutInstalledBefore(String, String, Bitmap, Map)}
	 */
	public abstract boolean isThereAShortCutOnDesktop(String appId, String title, Bitmap bitmap, Map extraInfo);
	
	/**
	 * @param title 快捷方式名称
	 * @param icon 快捷方式图标
	 */
	public abstract boolean isShortCutInstalledBefore(String title, String shortcutUniqueId, Bitmap icon, Map extraInfo);

	/**
	 * 对象类型快捷方式接口
	 */
	public abstract boolean isShortcutInstalledBefore(SCInfo info);
	
	public abstract boolean isShortcutOnDesktop(SCInfo info);
	
	/**
	 * The outcome is reported through SCCallback.onShortcutResult, on success or failure, rather
	 * than by a return value.
	 */
	public abstract void installShortcut(SCInfo info, SCCallback callback);
	
	public abstract void uninstallShortcut(SCInfo info, SCCallback callback);

	public static class SCInfo {
		/**
		 * FLAG_NONE is 0xFF (255), which is not the default of flags below; a new SCInfo starts
		 * with flags at -1, not FLAG_NONE.
		 */
		public static final int FLAG_NONE = 0xFF;

		public ShortcutInfo shortcutInfo;
		/**
		 * If both action and category of clickIntent are empty, the app's launch is overridden and
		 * each tap on the shortcut goes through the deeplink.
		 */
		public Intent clickIntent; //如果intent.action和intent.category都为空，则该应用启动方式被覆盖，每次点击快捷方式都走deeplink
		public int shortcutType = 0;
		public int flags = -1;
		public boolean needConfirmDialog = true;
		public boolean needTipToasts = true;
		public boolean directly;
		/**
		 * TYPE_NORMAL is not final and is never assigned here, so it reads 0, the same as the
		 * shortcutType default.
		 */
		public static int TYPE_NORMAL;
		public static final int TYPE_ALIPAY_APP_SCHEME = 1;

		public String appId;
		public String title;
		public Bitmap iconBitmap;
		public int iconId;

		/**
		 * 用于埋底部监控的结构体
		 */
		public Map params;
		public Map sceneParams;

		public String shortcutUniqueId;
	}

	public interface SCCallback {
		/**
		 * 异步操作结果，成功或者失败都会回调
		 */
		public void onShortcutResult(SCResult result);
	}

	public static class SCResult {
		/**
		 * Install codes start at 1 and uninstall codes at 1001, so the single result field can
		 * carry either kind without overlap.
		 */
		public static final int INSTALL_DONE = 1; // 已处理，成功或者失败
		public static final int INSTALL_FAIL_NOT_CALL_IN_MAIN_THREAD = 2;
		public static final int INSTALL_FAIL_INVALID_PARAMS = 3;
		public static final int INSTALL_FAIL_NO_ACTIVITY = 4;
		public static final int INSTALL_FAIL_NOT_SUPPORT = 5;
		public static final int INSTALL_FAIL_IS_CREATED = 6;
		public static final int INSTALL_FAIL_USER_CANCEL = 7;
		
		public static final int UNINSTALL_DONE = 1001; // 已处理，成功或者失败
		public static final int UNINSTALL_FAIL_NOT_CALL_IN_MAIN_THREAD = 1002;
		public static final int UNINSTALL_FAIL_INVALID_PARAMS = 1003;
		
		public int result;
	}
}
