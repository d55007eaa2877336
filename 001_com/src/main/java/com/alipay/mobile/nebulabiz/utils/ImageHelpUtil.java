/*
 * Uploads base64 image content through the SFSResourceRpcService RPC proxy. It returns an
 * UploadResult holding the image width and height plus the server's path, bind id and status.
 */
package com.alipay.mobile.nebulabiz.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.nebula.util.H5ImageUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobileinno.biz.outservice.rpc.api.SFSResourceRpcService;
import com.alipay.mobileinno.biz.outservice.rpc.request.SFSUploadReq;
import com.alipay.mobileinno.biz.outservice.rpc.response.SFSUploadResult;

public class ImageHelpUtil {
	
	public static final String TAG = "ImageHelpUtil";
	
	public static UploadResult getUploadResult(String bizScene, String scope, String reference, String content, int width, int hight){
		UploadResult uploadResult = new UploadResult();
		// The image is decoded to measure it only when both sizes are zero; if decoding fails, the
		// sizes keep their default values. A single zero, e.g. width 0 and height 50, is used as
		// given.
		if(width ==0 && hight == 0){
			Bitmap bip = H5ImageUtil.base64ToBitmap(content);
			if(bip != null){
				uploadResult.width = bip.getWidth();
				uploadResult.hight = bip.getHeight();
			}
		}else{
			uploadResult.width = width;
			uploadResult.hight = hight;			
		}
		try {
			RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
			SFSResourceRpcService resourceRpcService = (SFSResourceRpcService) rpcService.getRpcProxy(SFSResourceRpcService.class);
			SFSUploadReq sfsUploadReq = new SFSUploadReq();
			sfsUploadReq.bizScene = bizScene;
			sfsUploadReq.scope = scope;
			sfsUploadReq.content = content;
			sfsUploadReq.reference = reference;
			SFSUploadResult sfsUploadResult = resourceRpcService.sfsUpload(sfsUploadReq);
			// Without a returned path the whole result is discarded, even though the size was
			// already filled in.
			if(sfsUploadResult != null && !TextUtils.isEmpty(sfsUploadResult.path)){
				uploadResult.url = sfsUploadResult.path;
				uploadResult.id = sfsUploadResult.bindId;
				uploadResult.status = sfsUploadResult.resultStatus;
			}else{
				return null;
			}			
		} catch (Throwable e) {
			// Any RPC or lookup failure is logged and returns null, the same result as an upload
			// with no path.
			H5Log.d(TAG, e.getMessage());
			return null;
		}
		
		return uploadResult;
	}

}
