/*
 * Embeds a native Lottie animation in a web page. getView builds the view hidden, and only when a
 * page, a lottie provider and an Activity context are present. On attach, a task on the "IO"
 * executor reads a zip from the app assets, takes the JSON entry named by the "name" param, parses
 * it and hands it to the view. It then schedules a main-thread step 120 ms later that shows the
 * view, starts playback and sends clicks to the web side through the page bridge. The
 * lottieLoadingView field is shared by the main thread and the IO task, and the other callbacks do
 * nothing or only log.
 */
package com.alipay.mobile.nebulabiz.embedview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.lottie.LottieAnimationView;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5LottieViewProvider;
import com.alipay.mobile.nebula.util.H5IOUtils;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5BaseEmbedView;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * @desc: 通过native渲染动画，过程中交互和数据通过webview
 */
public class H5EmbedLottieView extends H5BaseEmbedView {
    private static final String TAG = "H5EmbedLottieView";
    public static final String NETWORK_ERROR_VIEW = "networkerror";
    public static final String NO_NETWORK_VIEW = "nonetwork";
    /**
     * Set only in getView when its checks pass and stays null otherwise, which is why every later
     * use checks it for null.
     */
    LottieAnimationView lottieLoadingView;

    @Override
    public View getView(int i, int i1, final String viewId, String s, final Map params) {
        H5LottieViewProvider provider = (H5LottieViewProvider) H5Utils.getProvider(H5LottieViewProvider.class.getName());
        H5Page h5Page = mH5Page.get();
        if(h5Page!=null&&provider!=null&& h5Page.getContext().getContext() instanceof Activity){
            lottieLoadingView = new LottieAnimationView(h5Page.getContext().getContext());//创建view
            lottieLoadingView.setRepeatCount(60);//重复播放60次
            lottieLoadingView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Kept hidden until the delayed main-thread step in onEmbedViewAttachedToWebView makes
            // it visible.
            lottieLoadingView.setVisibility(View.INVISIBLE);//默认不可见，延迟后再显示
        }
        return lottieLoadingView;
    }

    @Override
    public void onEmbedViewAttachedToWebView(int i, int i1, String viewId, String s, final Map params) {
        H5Log.d(TAG, "onEmbedViewAttachedToWebView viewId "+viewId);
        //在子线程预先读取动画文件
        H5Utils.getExecutor("IO").execute(new Runnable() {
            @Override
            public void run() {
                org.json.JSONObject loadingJson = null;
                String path = "";
                if(params!=null){
                    // If params is null the path stays ""; if the param is absent, path becomes
                    // null and concatenation yields "null".
                    path = (String)params.get("name");
                }
                String errorPagePath = "errorpage/"+path;
                // Example: name "loading" opens asset "errorpage/loading" and looks for a
                // top-level entry "loading.json", matched ignoring case.
                String loadingJsonPath = path+".json";
                //从errorpage压缩包中读取动画json
                ZipInputStream zipInputStream = null;
                BufferedInputStream bufferedInputStream = null;
                byte[] buf = null;
                ByteArrayOutputStream outputStream=null;
                try {
                    InputStream is = NebulaBiz.getResources().getAssets().open(errorPagePath);
                    bufferedInputStream = new BufferedInputStream(is);
                    zipInputStream = new ZipInputStream(bufferedInputStream);
                    outputStream = null;
                    ZipEntry zipEntry = null;
                    byte[] jsonBleBytes = null;
                    // Scans every entry; if more than one name matches, the last one read wins
                    // because jsonBleBytes is overwritten.
                    while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                        H5Log.d(TAG, "zipEntry : " + zipEntry.getName());
                        if (zipEntry.isDirectory()) {
                            continue;
                        }
                        if(loadingJsonPath.equalsIgnoreCase(zipEntry.getName())){
                            int BUFF_SIZE = 1024;
                            outputStream = new ByteArrayOutputStream();
                            buf = H5IOUtils.getBuf(BUFF_SIZE);
                            int number = 0;
                            // read returns -1 at the end of the current entry, not the whole zip,
                            // so only the matched entry's bytes are copied.
                            while ((number = zipInputStream.read(buf)) != -1) {
                                outputStream.write(buf, 0, number);
                            }
                            outputStream.close();
                            jsonBleBytes = outputStream.toByteArray();
                        }
                    }
                    // With no matching entry jsonBleBytes is still null, so new String throws and
                    // loadingJson stays null; bytes are decoded with the platform default charset.
                    loadingJson = new org.json.JSONObject(new String(jsonBleBytes));
                } catch (Throwable ex) {
                    // A missing asset, a bad zip or bad JSON is only logged, and the code below
                    // still runs.
                    H5Log.e(TAG, ex);
                }finally {
                    H5IOUtils.returnBuf(buf);
                    // Closing the zip stream also closes the buffered and asset streams it wraps.
                    H5IOUtils.closeQuietly(zipInputStream);
                    H5IOUtils.closeQuietly(outputStream);
                }
                // Runs on the IO thread even after a failure, so the view may be given a null
                // animation.
                if (lottieLoadingView != null) {
                    lottieLoadingView.setAnimation(loadingJson);
                }
                //120ms后在主线程显示并播放
                H5Utils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if(lottieLoadingView!=null) {
                            lottieLoadingView.setVisibility(View.VISIBLE);
                            lottieLoadingView.playAnimation();
                            lottieLoadingView.playAnimation();
                            // The listener is added only after the view is shown, so clicks before
                            // then are not forwarded.
                            lottieLoadingView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The page is looked up at click time; if it is gone or has no
                                    // bridge, the click is dropped.
                                    H5Page h5Page = mH5Page.get();
                                    if (h5Page != null) {
                                        H5Bridge bridge = h5Page.getBridge();
                                        if(bridge!=null) {
                                            // Sends only the event name, with no data and no
                                            // callback.
                                            bridge.sendToWeb("lottieViewClick", null, null);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }, 120);
            }
        });
    }

    @Override
    public void triggerPreSnapshot() {

    }

    @Override
    public void onEmbedViewDetachedFromWebView(int i, int i1, String viewId, String s, Map map) {

    }

    @Override
    public Bitmap getSnapshot(int i, int i1, String viewId, String s, Map map) {
        return null;
    }

    @Override
    public View getSpecialRestoreView(int i, int i1, String s, String s1, Map map) {
        return null;
    }

    @Override
    public void onEmbedViewVisibilityChanged(int i, int i1, String viewId, String s, Map map, int i2) {
        H5Log.d(TAG, "onEmbedViewVisibilityChanged viewId "+viewId);
    }

    @Override
    public void onEmbedViewDestory(int i, int i1, String s, String s1, Map map) {

    }

    @Override
    public void onEmbedViewParamChanged(int i, int i1, String viewId, String s, Map map, String[] strings, String[] strings1) {

    }

    @Override
    public void onWebViewPause() {

    }

    @Override
    public void onWebViewResume() {

    }

    @Override
    public void onWebViewDestory() {

    }

    @Override
    public void onReceivedMessage(String message, JSONObject param, H5BridgeContext bridgeContext) {

    }

    @Override
    public void onReceivedRender(JSONObject param, H5BridgeContext bridgeContext) {

    }
}
