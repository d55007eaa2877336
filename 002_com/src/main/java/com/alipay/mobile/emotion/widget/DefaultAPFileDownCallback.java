/*
 * Gives empty bodies to the download callbacks of APFileDownCallback, so a caller can pass it
 * where download events should be ignored, or subclass it and override only the events it needs.
 * None of the methods keeps state.
 */
package com.alipay.mobile.emotion.widget;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;

public class DefaultAPFileDownCallback
    implements APFileDownCallback
{

    public void onDownloadBatchProgress(APMultimediaTaskModel apmultimediataskmodel, int i, int j, long l, long l1)
    {
    }

    public void onDownloadError(APMultimediaTaskModel apmultimediataskmodel, APFileDownloadRsp apfiledownloadrsp)
    {
    }

    public void onDownloadFinished(APMultimediaTaskModel apmultimediataskmodel, APFileDownloadRsp apfiledownloadrsp)
    {
    }

    public void onDownloadProgress(APMultimediaTaskModel apmultimediataskmodel, int i, long l, long l1)
    {
    }

    public void onDownloadStart(APMultimediaTaskModel apmultimediataskmodel)
    {
    }
}
