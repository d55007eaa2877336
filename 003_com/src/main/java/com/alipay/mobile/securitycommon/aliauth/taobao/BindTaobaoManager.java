/*
 * Turns an auto-login RPC result into a Bundle for the Taobao binding resolver and passes it on.
 * bindTaobao branches on resultStatus. Codes 1001, 1002 and 1003 store a BindTaobaoRes under
 * "BindTaobaoRes". Codes 4004 and 4005 store plain "resultCode" and "targetUrl" strings instead.
 * In each of these five cases the same bundle then goes to the resolver. A resolver must be set
 * through setBindTaobaoResolver beforehand; otherwise, or for any other status, the bundle is
 * returned unchanged and no resolver call is made.
 */
package com.alipay.mobile.securitycommon.aliauth.taobao;

import android.os.Bundle;

import com.alipay.mobile.securitycommon.aliauth.util.LogUtil;
import com.alipay.mobileapp.biz.rpc.taobao.login.vo.AutoLoginPbRes;
import com.alipay.mobileapp.biz.rpc.taobao.login.vo.BindTaobaoPbRes;
import com.alipay.mobileapp.biz.rpc.taobao.login.vo.BindTaobaoRes;

public class BindTaobaoManager
{
	private IBindTaobaoResolver bindTaobaoResolver;

	/**
	 * Copies the display fields into a serializable BindTaobaoRes, taking the result code from the
	 * caller rather than from the source. A null bindTaobaoPbRsp throws a NullPointerException at
	 * the first field copy.
	 */
	private BindTaobaoRes toBindTaobaoRes(String resultCode,
			BindTaobaoPbRes bindTaobaoPbRsp)
	{
		BindTaobaoRes bindTaobaoRes = new BindTaobaoRes();
		bindTaobaoRes.btnMemo = bindTaobaoPbRsp.btnMemo;
		bindTaobaoRes.h5Url = bindTaobaoPbRsp.h5Url;
		bindTaobaoRes.memo = bindTaobaoPbRsp.memo;
		bindTaobaoRes.resultCode = resultCode;
		bindTaobaoRes.taobaoId = bindTaobaoPbRsp.taobaoId;
		bindTaobaoRes.txtMemo = bindTaobaoPbRsp.txtMemo;
		return bindTaobaoRes;
	}

	/**
	 * Mutates paramsMap in place and returns the same instance, so callers can ignore the return
	 * value or chain on it.
	 */
	public Bundle bindTaobao(Bundle paramsMap, AutoLoginPbRes autoLoginPbRes)
	{

		if (bindTaobaoResolver == null)
		{
			LogUtil.log("BindTaobaoManager", "bindTaobaoResolver = null");
			return paramsMap;
		}
		// autoLoginPbRes is dereferenced only after the resolver check, so a null response goes
		// unnoticed while no resolver is set.
		if ("1002".equals(autoLoginPbRes.resultStatus))
		{
			LogUtil.log("BindTaobaoManager", "需要绑定手机先");
			paramsMap.putSerializable("BindTaobaoRes",
					toBindTaobaoRes("1002",
							autoLoginPbRes.bindTaobaoPbRes));
			bindTaobaoResolver.bindTaobao(paramsMap);
		} else if ("1003".equals(autoLoginPbRes.resultStatus))
		{
			LogUtil.log("BindTaobaoManager", "需要激活淘宝账号");
			paramsMap.putSerializable("BindTaobaoRes",
					toBindTaobaoRes("1003",
							autoLoginPbRes.bindTaobaoPbRes));
			bindTaobaoResolver.bindTaobao(paramsMap);
		} else if ("1001".equals(autoLoginPbRes.resultStatus))
		{
			LogUtil.log("BindTaobaoManager", "绑定淘宝失败");
			paramsMap.putSerializable("BindTaobaoRes",
					toBindTaobaoRes("1001",
							autoLoginPbRes.bindTaobaoPbRes));
			bindTaobaoResolver.bindTaobao(paramsMap);
		} else if ("4004".equals(autoLoginPbRes.resultStatus)
				|| "4005".equals(autoLoginPbRes.resultStatus))
		{
			LogUtil.log("BindTaobaoManager", "垃圾账号或处罚账号");
			// This branch puts no "BindTaobaoRes" entry, so the resolver must read these two keys
			// for 4004 and 4005.
			paramsMap.putString("resultCode", autoLoginPbRes.resultStatus);
			paramsMap.putString("targetUrl", autoLoginPbRes.noticeUrl);
			bindTaobaoResolver.bindTaobao(paramsMap);
		}
		return paramsMap;
	}

	public void setBindTaobaoResolver(IBindTaobaoResolver bindTaobaoResolver)
	{
		this.bindTaobaoResolver = bindTaobaoResolver;
	}
}
