package com.alipay.mobile.framework.service.ext.contact;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * 联系人选择后续下一步操作的回调统一注册的接口
 */
public interface NextOperationCallback {
	
	/**
	 * Interface fields are implicitly public static final, so these type values cannot be
	 * reassigned.
	 */
	public static int GO_NEXT_CLICK     = 1;
	public static int GO_BACK           = 2;
	
	/**
	 * @param type
	 * @param activity
	 * @param view
	 * @param accountList
	 * @return 如果进行跳转操作则返回true，否则返回false
	 */
	boolean handleNextOperation(final int type, final Activity activity, final View view, final List accountList);
}
