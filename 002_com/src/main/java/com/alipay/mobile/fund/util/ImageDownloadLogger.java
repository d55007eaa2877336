/*
 * Logs image download results to the trace logger under the tag "ImageLoadWrapper". Failures
 * become warnings with the source path, return message and exception message, and successes become
 * debug lines with the source path; progress callbacks are ignored.
 */
package com.alipay.mobile.fund.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ImageDownloadLogger implements com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback
{
    ImageDownloadLogger()
    {
        // Boolean.FALSE unboxes to false, so the ClassVerifier reference below never runs.
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    public void onError(APImageDownloadRsp arg, Exception exception)
    {
        LoggerFactory.getTraceLogger().warn("ImageLoadWrapper", (new StringBuilder("\u56FE\u7247\u4E0B\u8F7D\u5931\u8D25url ")).append(arg.getSourcePath()).append("\n returnMsg ").append(arg.getRetmsg().getMsg()).append("\n Exception ").append(exception.getMessage()).toString());
    }

    /**
     * Progress updates are dropped; nothing is logged.
     */
    public void onProcess(String s, int i)
    {
    }

    public void onSucc(APImageDownloadRsp arg)
    {
        LoggerFactory.getTraceLogger().debug("ImageLoadWrapper", (new StringBuilder("\u56FE\u7247\u4E0B\u8F7D\u6210\u529F url = ")).append(arg.getSourcePath()).toString());
    }
}
