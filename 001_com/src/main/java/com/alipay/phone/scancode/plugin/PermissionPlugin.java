/*
 * Checks runtime permissions for the scan fragment. execute stores the requested names, asks which
 * still need granting, then either requests them with request code 10 or reports success at once.
 * onResult receives the requested names and grant results, checks that every requested name was
 * among the stored ones, and reports whether all were granted.
 */
package com.alipay.phone.scancode.plugin;

import android.text.TextUtils;

import com.alipay.android.phone.androidannotations.utils.PermissionUtils;
import com.alipay.mobile.scan.ui.BaseScanFragment;

/**
 * 权限获取插件
 */
public class PermissionPlugin extends ScanPlugin{

	private String[] permissions;

	@Override
	public final void execute(BaseScanFragment from, Object... params) {
		if(from == null || from.getActivity() == null || from.getActivity().isFinishing()){
			return;
		}
		// The cast only succeeds when the caller passes a String[] as the whole varargs array; the
		// array is kept for onResult to compare against.
		permissions = (String[]) params;
		String[] needCheckPermissions = PermissionUtils.getNeedCheckPermissions(from.getContext(), permissions);
        if(needCheckPermissions != null && needCheckPermissions.length != 0){
        	PermissionUtils.requestPermissions(from, needCheckPermissions, 10);
        }else if(callback != null){
        	callback.onResultCallback(true);
        }
	}

	@Override
	public final void onResult(Object... params) {
		if(params.length != 2){//有误，直接继续走
			if(callback != null){
				callback.onResultCallback(false);
			}
		}else{//权限申请结果
			String[] requestPermissions  = (String[]) params[0];
			// flag ends true only if the array is non-empty, no longer than the stored one, and
			// every entry matches a stored name; e.g. [CAMERA] against stored [CAMERA, LOCATION]
			// passes.
			boolean flag = false;
			if(requestPermissions != null && requestPermissions.length != 0){
				if(requestPermissions.length <= permissions.length){
					for(String m : requestPermissions){
						boolean exist = false;
						for(String m2  : permissions){
							if(TextUtils.equals(m2, m)){
								exist = true;
							}
						}
						if(!exist){
							flag = false;
							break;
						}
						flag = true;
					}
				}
			}
			if(flag){
				int[] grantResults  = (int[]) params[1];
				if(PermissionUtils.verifyPermissions(grantResults)){//校验通过,继续走
					if(callback != null){
						callback.onResultCallback(true);
					}
				}else if(callback != null){//取消继续走
					callback.onResultCallback(false);
				}
			}
		}
		super.onResult(params);
	}
	
}
