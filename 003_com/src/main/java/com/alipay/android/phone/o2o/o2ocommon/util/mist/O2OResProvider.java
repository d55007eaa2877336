/*
 * Loads remote resources for Mist and handles GIF images itself. An "image" request whose URL ends
 * in .gif or .GIF shows the default drawable and downloads the file through the
 * MultimediaFileService. When the download finishes on the main thread, an APMGifRender animates
 * the file in the ImageView. Any other image first releases an APMGifRender left on the view under
 * the same tag key. All non-GIF requests then go to the parent provider.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.mist;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.PutiLog;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.APMGifRender;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.mist.api.Config.ResProvider.Callback;
import com.lorrezo.android.mist.api.Config.ResProvider.ResParam;
import com.lorrezo.android.mist.provider.AlipayResProvider;

import java.io.File;

/**
 * 支付宝 Mist 资源加载
 *
 */
 public class O2OResProvider extends AlipayResProvider {

    /**
     * Looked up from the micro-application context on the first GIF load, then reused.
     */
    private MultimediaFileService mFileService;

    public O2OResProvider() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void obtainRemote(String resType, ResParam resParam, Callback callback, boolean allowCache) {
        if ("image".equals(resType)){
            String resUrl = (String)resParam.value;
            View view = (View) resParam.get("view");
            // Only lowercase or uppercase suffixes match; a mixed-case suffix such as ".Gif" goes
            // through the normal image path.
            if (!TextUtils.isEmpty(resUrl) && (resUrl.endsWith(".gif") || resUrl.endsWith(".GIF"))){
                Drawable defaultRes = (Drawable) resParam.get("defaultRes");
                String bizId = (String) resParam.get("bizId");
                // For a GIF, the view must be an ImageView, or the cast throws.
                ImageView imageView = (ImageView) view;
                imageView.setImageDrawable(defaultRes);
                loadGif(imageView, resUrl, bizId);
                // Returns without calling super, so the Mist callback is not called for GIF loads.
                return;
            }else {
                // Uses the same tag key (0x2 << 24, which is 0x02000000) that the GIF path reads,
                // so an earlier GIF renderer is released and cleared before a normal image is
                // loaded.
                Object tag = view.getTag(0x2 << 24);
                if (tag instanceof APMGifRender){
                    ((APMGifRender)tag).release();
                    view.setTag((0x2 << 24), null);
                }
            }
        }

        super.obtainRemote(resType, resParam, callback, allowCache);
    }

    private void loadGif(final ImageView imageView, final String resUrl, String bizId) {
        if (mFileService == null) {
            mFileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(MultimediaFileService.class.getName());
        }

        mFileService.downLoad(resUrl, new ImageLoader.FileDownloadCallback() {
            {
                if (Boolean.FALSE) {
                    ClassVerifier.class.toString();
                }
            }

            @Override
            public void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp msg) {
                super.onDownloadFinished(task, msg);
                // The GIF is built only when this callback runs on the main thread; on any other
                // thread the result is only logged and the view keeps its default drawable.
                if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
                    if (msg != null && msg.getFileReq() != null) {
                        String path = msg.getFileReq().getSavePath();
                        if (!TextUtils.isEmpty(path)) {
                            File gifFile = new File(path);
                            if (gifFile.exists()) {
                                try {
                                    APMGifRender drawable;
                                    // Reuses a renderer stored on the view under the tag key, and
                                    // otherwise creates a new one for this ImageView.
                                    Object tag = imageView.getTag(0x2 << 24);
                                    if (tag instanceof APMGifRender){
                                        drawable = (APMGifRender)tag;
                                    }else {
                                        drawable = new APMGifRender(imageView);
                                    }

                                    // init must be given the downloaded file path before
                                    // startAnimation is called.
                                    drawable.init(path);
                                    drawable.startAnimation(true);
                                } catch (Throwable t) {
                                    // Any failure while building or starting the GIF is logged
                                    // with its URL, and the default drawable stays in place.
                                    PutiLog.e("Error occur while build GifDrawable with url '" + resUrl + "'", t);
                                }
                            }
                        }
                    }
                } else {
                    PutiLog.e("fileService >> onDownloadFinished was not called in main-thread!");
                }
            }
        } , bizId);
    }

}
