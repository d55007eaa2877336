/*
 * Fetches a package's detail by id. If the reply succeeded and holds a detail object, it downloads
 * that package with a default file callback and a BuildInFlagCallback, so a successful install
 * sets the build-in flag.
 */
package com.alipay.mobile.emotion.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageDetailResp;

final class PackageDetailRpc extends RpcExcutor<EmotionPackageDetailResp>
{
	final String packageId;

	PackageDetailRpc(String packageId)
	{
		this.packageId = packageId;
	}

	public final EmotionPackageDetailResp excute(Object[] paramArrayOfObject)
	{
		EmotionPackageDetailResp emotionPackageDetailResp = null;
		// Any throwable is logged and becomes a null result, which onRpcFinish treats as nothing
		// to do.
		try
		{
			emotionPackageDetailResp = EmotionRpcServiceBiz
					.getInstance()
					.getEmotionPackageDetail(packageId, true);
			return emotionPackageDetailResp;
		}
		catch (Throwable throwable)
		{
			LoggerFactory.getTraceLogger().error(
					EmotionPackageDownloadHelper.class.getSimpleName(),
					throwable);
		}
		return null;
	}

	public final void onRpcFinish(EmotionPackageDetailResp detailResp,
			Object[] paramArrayOfObject)
	{
		if (detailResp != null && detailResp.success
				&& detailResp.emotionPackageDetailVOs != null)
			EmotionPackageDownloadHelper.downloadFile(new DefaultAPFileDownCallback(),
					detailResp.emotionPackageDetailVOs, new BuildInFlagCallback(this));
	}
}
