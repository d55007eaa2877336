/*
 * RPC contract whose result carries the Base64 command PreInstall decodes.
 */
package com.alipay.preinstall.env;

public interface TeeFacade {
	TeeCmdResult getTeeFactor(TeeCmdReq req);
}
