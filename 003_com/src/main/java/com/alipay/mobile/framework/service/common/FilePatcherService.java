package com.alipay.mobile.framework.service.common;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.patch.PatchCallBack;
import com.alipay.mobile.framework.service.CommonService;

/**
 * Patch application: doPatch reports through PatchCallBack, while patcher returns its result
 * directly.
 */
public abstract class FilePatcherService extends CommonService {

	public FilePatcherService() {
		// Never runs; Boolean.FALSE unboxes to false.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * @param appContext
	 * 				  Application Context
	 * @param BundleName
	 *            包名
	 * @param BundleVersion
	 *            包的版本
	 * @param filePatchDir
	 *            补丁包所在目录
	 * @param srcFileDir
	 * 				  原始包所在目录
	 * @param patchFileDir
	 * 				  合成包所在目录
	 * @param patchCallBack
	 * 				  合成后回调
	 */
	public abstract void doPatch(Context appContext, final String BundleName, final String BundleVersion,
			final String filePatchDir, final String srcFileDir,
			final String patchFileDir, final PatchCallBack patchCallBack);

	/**
	 * @param BundleName
	 *            包名
	 * @param BundleVersion
	 *            包的版本
	 * @param filePatchDir
	 *            补丁包所在目录
	 * @param srcFileDir
	 * 				  原始包所在目录
	 * @param patchFileDir
	 * 				  合成包所在目录
	 * @return true -- 合成成功，false --合成失败
	 */
	public abstract boolean patcher(final String BundleName, final String BundleVersion,
			final String filePatchDir,
			final String srcFileDir, final String patchFileDir);
	
	/**
	 * @param appContext
	 * 				  Application Context
	 * @param BundleName
	 *            包名
	 * @param BundleVersion
	 *            包的版本
	 * @param linkBundleVersion
	 * 			  全量包的版本号
	 * @param filePatchDir
	 *            补丁包所在目录
	 * @param srcFileDir
	 * 				  原始包所在目录
	 * @param patchFileDir
	 * 				  合成包所在目录
	 * @param patchCallBack
	 * 				  合成后回调
	 */
	public abstract void doPatch(Context appContext, final String BundleName, final String BundleVersion, final String linkBundleVersion,
			final String filePatchDir, final String srcFileDir,
			final String patchFileDir, final PatchCallBack patchCallBack);
}
