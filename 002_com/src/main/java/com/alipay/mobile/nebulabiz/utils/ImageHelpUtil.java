/*
 * Uploads a base64 image through an RPC proxy and returns the stored path, bind id and status
 * along with the image size, which comes from the caller or, when both given sizes are zero, from
 * decoding the image.
 */
package com.alipay.mobile.nebulabiz.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.nebula.util.H5ImageUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobileinno.biz.outservice.rpc.api.SFSResourceRpcService;
import com.alipay.mobileinno.biz.outservice.rpc.request.SFSUploadReq;
import com.alipay.mobileinno.biz.outservice.rpc.response.SFSUploadResult;

public class ImageHelpUtil {
    public static final String TAG = "ImageHelpUtil";
    public static UploadResult getUploadResult(String bizScene, String scope, String bizId, String imageBase64, int weight, int hight) {
        UploadResult result = new UploadResult();
        // Decoding happens only when both values are 0, and a failed decode leaves both at 0. If
        // only one value is zero, both are used as given, so (0, 300) keeps width 0 and hight 300.
        if (weight == 0 && hight == 0) {
            Bitmap bitmap = H5ImageUtil.base64ToBitmap(imageBase64);
            if (bitmap != null) {
                result.width = bitmap.getWidth();
                result.hight = bitmap.getHeight();
            }
        } else {
            result.width = weight;
            result.hight = hight;
        }

        try {
            MicroApplicationContext microAppContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            RpcService rpcService = (RpcService) microAppContext.findServiceByInterface(RpcService.class.getName());
            SFSResourceRpcService sfsResourceRpcService = rpcService.getRpcProxy(SFSResourceRpcService.class);

            SFSUploadReq sfsUploadReq = new SFSUploadReq();
            sfsUploadReq.bizScene = bizScene;
            sfsUploadReq.scope = scope;
            sfsUploadReq.content = imageBase64;
            sfsUploadReq.reference = bizId;

            SFSUploadResult sfsUploadResult = sfsResourceRpcService.sfsUpload(sfsUploadReq);

            // A reply without a path counts as failure, so any non-null result always has url set.
            if (sfsUploadResult != null && !TextUtils.isEmpty(sfsUploadResult.path)) {
                result.url = sfsUploadResult.path;
                result.id = sfsUploadResult.bindId;
                result.status = sfsUploadResult.resultStatus;
            } else {
                result = null;
            }
        } catch (Throwable ep) {
            // Logs only the message at debug level, not the error type or stack; the caller just
            // receives null.
            H5Log.d(TAG, ep.getMessage());
            result = null;
        }

        return result;
    }

    /**
     * Holder filled by getUploadResult; decoded sizes are bitmap pixels.
     */
    public static class UploadResult {
        public int status;
        public String url;
        public String id;
        public int width;
        public int hight;
    }

}
