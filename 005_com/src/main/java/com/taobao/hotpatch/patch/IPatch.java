/*
 * Hook that a patch class implements; handlePatch receives the PatchParam shared by the whole run.
 */
package com.taobao.hotpatch.patch;

public interface IPatch {

	/**
	 * 热修复回调接口，由类修复代理类实现。
	 */
	public abstract void handlePatch(PatchParam patchParam);

}
