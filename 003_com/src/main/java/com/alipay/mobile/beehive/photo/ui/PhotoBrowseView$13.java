/*
 * Forwards each of the four image-loading callbacks from ImageHelper to its matching handler on
 * the browse view, passing the arguments unchanged, so PhotoBrowseView decides what each load
 * outcome means for its LoadInfo.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.beehive.photo.data.LoadInfo;
import com.alipay.mobile.beehive.photo.wrapper.ImageHelper;

class PhotoBrowseView$13
    implements ImageHelper.LoadListener
{
    PhotoBrowseView$13(final PhotoBrowseView browseView)
    {
        this.browseView = browseView;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public void onLoadCanceled(LoadInfo loadInfo)
    {
        browseView.onLoadCanceled_(loadInfo);
    }

    public void onLoadComplete(LoadInfo loadInfo)
    {
        browseView.onLoadComplete_(loadInfo);
    }

    public void onLoadFailed(LoadInfo loadInfo, APImageDownloadRsp response)
    {
        // Failures go to the V2 handler, which also receives the download response.
        browseView.onLoadFailedV2(loadInfo, response);
    }

    public void onLoadProgress(LoadInfo loadInfo, int curValue, int maxValue)
    {
        // Progress values are passed on as reported; no ratio is worked out here.
        browseView.onLoadProgress_(loadInfo, curValue, maxValue);
    }

    final PhotoBrowseView browseView;
}
