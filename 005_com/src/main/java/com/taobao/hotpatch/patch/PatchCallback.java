/*
 * Runs every callback in a PatchParam and reports whether at least one returned without throwing.
 */
package com.taobao.hotpatch.patch;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.hotpatch.IAlipayPatch;
import com.alipay.mobile.hotpatch.util.LogUtil;

import java.util.LinkedList;
import java.util.List;

/**
 *  类修复回调实现类，包装客户端的修复代理类。
 */
final class PatchCallback {

	private final IPatch patch;

	/**
	 * 
	 * @param patch 实现了修复钩子方法的代理修复类。
	 */
	protected PatchCallback(IPatch patch) {
		this.patch = patch;
	}

	/**
	 * 
	 * @return 是否修复是否成功，失败时会包含错误信息。
	 */
	protected static final PatchResult handlePatches(PatchParam patchParams) {

		// Stays true until a callback returns normally, so an empty callbacks array also ends as
		// all failed.
		boolean allFailed = true;
		PatchCallback failedPatch = null;
		List<String> failedPatchs = null;
		for (int i = 0; i < patchParams.callbacks.length; i++) {
			try {
				failedPatch = (PatchCallback) patchParams.callbacks[i];
				failedPatch.patch.handlePatch(patchParams);
				allFailed = false;
			} catch (Throwable e) {
				if (failedPatchs == null) {
					failedPatchs = new LinkedList<String>();
				}
				// Failure names come from IAlipayPatch.className and are logged only when every
				// callback failed.
				failedPatchs.add(((IAlipayPatch) failedPatch.patch).className());
				LogUtil.logException("PatchCallback", e);
			}
		}

		// Example: with three callbacks where only the second throws, allFailed ends false and the
		// result is NO_ERROR.
		if (allFailed) {
			LogUtil.logLoadPatchCallback(allFailed, patchParams, failedPatchs);
			LoggerFactory.getTraceLogger().warn("PatchCallback", "All patch classes excute failed");
			// Both outcomes carry a true success flag; only the code, ALL_PATCH_FAILED or
			// NO_ERROR, tells them apart.
			return new PatchResult(true, PatchResult.ALL_PATCH_FAILED, "All patch classes excute failed");
		}
		return new PatchResult(true, PatchResult.NO_ERROR, "");
	}

}
