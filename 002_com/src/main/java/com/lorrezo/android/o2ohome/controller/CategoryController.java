/*
 * Prepares template state for a category block that has an optional background image, and records
 * page exposure when its paging view scrolls. initialState reads the item's biz data and computes
 * the background height in dp as the larger of two values: the image scaled to the screen width
 * and a fixed content height. It sets hasImage at once when the image is already cached. Otherwise
 * it starts a download whose success callback later pushes hasImage through updateState on the UI
 * handler. The "didScroll" action logs an exposure id built from the current page number.
 */
package com.lorrezo.android.o2ohome.controller;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.utils.LbsHelper;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OItemController;
import com.alipay.mobile.framework.AlipayApplication;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.mist.flex.node.paging.PagingView;
import com.lorrezo.android.mist.flex.template.TemplateObject;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.Map;

public class CategoryController extends O2OItemController{
    /**
     * Background height in dp, written to "imageHeight"; it stays 0 when there is no background or
     * no image URL.
     */
    int _imageHeight;
    /**
     * Set true either on a cache hit or from the download callback, and passed into state as
     * "hasImage".
     */
    boolean _isImageExists;

    public CategoryController(MistItem item) {
        super(item);
        _isImageExists = false;

        registerAction(new DidScrollAction(this));
    }

    @Override
    public void initialState(TemplateObject data) {
        super.initialState(data);
        JSONObject bizData = (JSONObject)mistItem.getBizData();
        JSONObject background = bizData.getJSONObject("background");
        if (background != null) {
            String imageUrl = background.getString("imageUrl");
            if (!TextUtils.isEmpty(imageUrl)) {
                int imageWidth = background.getIntValue("imageWidth");
                int imageHeight = background.getIntValue("imageHeight");
                DisplayMetrics dm = AlipayApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                // Image height scaled to the screen width, in pixels despite the Dp name, using
                // integer arithmetic; a zero width gives 0 instead of dividing by zero. Example: a
                // 1080 px screen and a 750x400 image give 1080*400/750 = 576 px.
                int imageHeightDp = imageWidth == 0 ? 0 : (screenWidth * imageHeight / imageWidth);
                JSONArray ja = bizData.getJSONArray("menus");
                int sizeOfMenus = ja == null ? 0 : ja.size();
                // More than ten menus adds 14 dp to the 156 dp base instead of 8, so 11 menus give
                // 170 dp and 10 menus give 164 dp.
                int contentHeightDp = ((sizeOfMenus > 10) ? 14 : 8) + 156;
                // Both values are compared in pixels. With density 3, 164 dp becomes 492 px, so
                // the 576 px image wins, maxHeight is 576 and _imageHeight becomes 576/3 = 192 dp.
                int maxHeight = Math.max(imageHeightDp, Math.round(contentHeightDp * dm.density));
                _imageHeight = (int)((float) maxHeight / dm.density);

                // The cache lookup uses the nearest supported size for the screen width and pixel
                // height, and the download below requests that same width and height.
                Size imageSize =  ImageBrowserHelper.getInstance().getNearestImageSize(screenWidth, maxHeight);
                if (TextUtils.isEmpty(ImageBrowserHelper.getInstance().queryImageFromCache(imageUrl, imageSize.getWidth(), imageSize.getHeight()))) {
                    ImageBrowserHelper.getInstance().getImageService().loadImage(imageUrl, new APImageDownLoadCallback() {
                        @Override
                        public void onError (APImageDownloadRsp apImageDownloadRsp, Exception e) {
                        }

                        @Override
                        public void onProcess (String s, int i) {
                        }

                        @Override
                        public void onSucc (APImageDownloadRsp apImageDownloadRsp) {
                            _isImageExists = true;
                            O2OLog.getInstance().debug("CategoryController", "onSucc.");
                            final Map datas = new HashMap();
                            datas.put("hasImage", _isImageExists);
                            // The result is posted to the UI handler, so updateState runs on the
                            // UI thread; the state written at the end of initialState carries
                            // hasImage false unless this callback has already run.
                            mistItem.getMistContext().getUiHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    updateState(datas);
                                }
                            });
                        }
                    }, imageSize.getWidth(), imageSize.getHeight(), "O2O_HomePage");
                } else {
                    _isImageExists = true;
                }
            }
        }
        // These three keys are written on every path, including when there is no background at
        // all.
        data.put("hasImage", _isImageExists);
        data.put("imageHeight", _imageHeight);
        data.put("location", LbsHelper.getCacheLbs());
    }

    static class DidScrollAction implements NodeAction {
        final CategoryController controller;
        DidScrollAction(CategoryController controller) {
            this.controller = controller;
        }

        @Override
        public void invoke(NodeEvent nodeEvent, String name, Object param) {
            PagingView pagingView = (PagingView)nodeEvent.view;
            // getCurrentPage is zero-based, so the first page is reported with the suffix 1.
            SpmMonitorWrap.behaviorExpose(pagingView.getContext(), "a13.b42.c134_" + (pagingView.getCurrentPage() + 1), null);
        }

        @Override
        public String name() {
            return "didScroll";
        }
    }
}
