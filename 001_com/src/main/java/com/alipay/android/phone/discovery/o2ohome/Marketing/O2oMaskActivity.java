/*
 * Shows a full-screen marketing overlay in one of two modes chosen by the "maskType" intent extra:
 * 1 downloads an ad image and reveals it with a close button only after the download reports
 * success, while 2 shows a pass banner view at once. onCreate subscribes to route messages, copies
 * every intent extra into fields, looks up and wires the views, then branches on the mode. Each
 * tap target logs a click and calls TinyAssistant.postMsgCloseMask; the activity itself calls
 * finish() only in onRouteMessage when a CancelMaskActivityMessage arrives. The subscription made
 * in onCreate is removed in onDestroy.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.utils.TinyAssistant;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:营销蒙层弹框(cdp广告/alipass)
 */
public class O2oMaskActivity extends O2oBaseActivity implements IRouteCallback {
    /**
     * Serves both as the log tag and as the subscriber key given to RouteManager, so subscribe and
     * unSubscribe must pass this same value.
     */
    public static final String TAG = "O2oMaskActivity";
    APImageView imageClose, imageAliasClose, imageMask_riangle;
    APImageView imageView_mask;
    O2OMaskAlipassView maskAlipassView;
    private APRelativeLayout parentView;

    /**
     * 1 selects the ad image, 2 the pass banner; the default 0 makes initData show neither.
     */
    int maskType = 0;
    String objectId;
    String advActionUrl;

    // cdp投放广告Url
    private String imgUrl;
    /**
     * Handed unchanged to maskAlipassView.addPassView in mode 2.
     */
    private KBRedMindResultSerializable kbRedMindResult;

    /**
     * Read by showAliPassMask to choose between the triangle layout and the centered banner.
     */
    private boolean hasAlipassConfig = false;

    /**
     * Pixel offset added to the triangle's right margin; 0 keeps the banner centered.
     */
    private int myLorrezoWidth = 0;

    /**
     * Empty body swallows the back key, so the overlay can only be left through a tap or a route
     * message.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initParam must run before initData, which branches on maskType and uses the views that
        // initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.o2o_mask);
        subscribeEventMsg();
        initParam();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        unSubscribeEventMsg();
        super.onDestroy();
    }

    private void subscribeEventMsg() {
        // Kept as an array so more message types can be added; the list in unSubscribeEventMsg
        // must match it.
        Class<?>[] event = new Class[]{CancelMaskActivityMessage.class};
        for (Class<?> clazz : event) {
            RouteManager.getInstance().subscribe(clazz, TAG, this);
        }
    }

    private void unSubscribeEventMsg() {
        Class<?>[] event = new Class[]{CancelMaskActivityMessage.class};
        for (Class<?> clazz : event) {
            RouteManager.getInstance().unSubscribe(clazz, TAG, this);
        }
    }

    private void initParam() {
        // Missing extras fall back to 0, false or null; a null imgUrl makes downLoadCdpImg return
        // early, and a null kbRedMindResult is passed on as-is.
        myLorrezoWidth = this.getIntent().getIntExtra("myLorrezoWidth", 0);
        hasAlipassConfig = this.getIntent().getBooleanExtra("hasAlipassConfig", false);
        maskType = this.getIntent().getIntExtra("maskType", 0);
        objectId = this.getIntent().getStringExtra("objectId");
        advActionUrl = this.getIntent().getStringExtra("advActionUrl");
        imgUrl = this.getIntent().getStringExtra("imgUrl");
        kbRedMindResult = (KBRedMindResultSerializable) this.getIntent().getSerializableExtra("kbRedMindResult");
    }

    private void initView() {
        // If a cast or lookup throws, the error is logged and every setup step after the failing
        // one is skipped.
        try {
            parentView = (APRelativeLayout) findViewById(R.id.Layout_mask);
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == O2oMaskActivity.this || O2oMaskActivity.this.isFinishing()) {
                        return;
                    }
                    // A background tap logs the close with the ad id in mode 1 and without it in
                    // mode 2; in mode 0 nothing is logged but the close message is still posted.
                    if (maskType == 1) {
                        MonitorLogWrap.behavorClick("UC-KB-151222-148", "kbpopclk", new String[]{"ad", "closed", objectId});
                        Map<String, Object> param = new HashMap<>();
                        param.put("adid", objectId);
                        SpmMonitorWrap.behaviorClick(O2oMaskActivity.this, "a13.b42.c141.d246", param);
                    } else if (maskType == 2) {
                        MonitorLogWrap.behavorClick("UC-KB-151222-148", "kbpopclk", new String[]{"crm", "closed"});
                    }

                    TinyAssistant.postMsgCloseMask();
                }
            });
            imageClose = (APImageView) findViewById(R.id.image_close);
            imageView_mask = (APImageView) findViewById(R.id.imageView_mask);
            maskAlipassView = (O2OMaskAlipassView) findViewById(R.id.maskAlipassView);
            imageAliasClose = (APImageView) findViewById(R.id.image_alipass_close);
            imageMask_riangle = (APImageView) findViewById(R.id.iv_mask_riangle);
            // Starts with the banner centered; showAliPassMask lays it out again once the mode is
            // known.
            initBannerView(false);

            ViewGroup.LayoutParams para = imageView_mask.getLayoutParams();
            Display display = getWindowManager().getDefaultDisplay();
            // Makes the ad image a square with the shorter side, e.g. a 1080x1920 display gives a
            // 1080x1080 image.
            int borderSize = Math.min(display.getWidth(), display.getHeight());//直接用最短边做投放图片的边长
            para.height = borderSize;
            para.width = borderSize;
            imageView_mask.setLayoutParams(para);

            imageView_mask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == O2oMaskActivity.this || O2oMaskActivity.this.isFinishing()) {
                        return;
                    }

                    // A tap does nothing when there is no action URL or when
                    // CommonUtils.isFastClick reports a fast click.
                    if (TextUtils.isEmpty(advActionUrl)) {
                        return;
                    }

                    if (CommonUtils.isFastClick()) {
                        return;
                    }

                    MonitorLogWrap.behavorClick("UC-KB-151222-148", "kbpopclk", new String[]{"ad", "detail", objectId});
                    Map<String, Object> param = new HashMap<>();
                    param.put("adid", objectId);
                    SpmMonitorWrap.behaviorClick(O2oMaskActivity.this, "a13.b42.c141.d220", param);
                    // The URL is opened first, then the close message is posted.
                    AlipayUtils.executeUrl(advActionUrl);

                    TinyAssistant.postMsgCloseMask();
                }
            });

            imageAliasClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == O2oMaskActivity.this || O2oMaskActivity.this.isFinishing()) {
                        return;
                    }
                    MonitorLogWrap.behavorClick("UC-KB-151222-148", "kbpopclk", new String[]{"crm", "closed"});
                    TinyAssistant.postMsgCloseMask();
                }
            });

            ViewGroup.LayoutParams imageCloseParam = imageClose.getLayoutParams();
            // The close button spans half the display width, e.g. 540 px on a 1080 px wide
            // display.
            imageCloseParam.width = display.getWidth() / 2;
            imageClose.setLayoutParams(imageCloseParam);

            imageClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == O2oMaskActivity.this || O2oMaskActivity.this.isFinishing()) {
                        return;
                    }
                    MonitorLogWrap.behavorClick("UC-KB-151222-148", "kbpopclk", new String[]{"ad", "closed", objectId});
                    Map<String, Object> param = new HashMap<>();
                    param.put("adid", objectId);
                    SpmMonitorWrap.behaviorClick(O2oMaskActivity.this, "a13.b42.c141.d246", param);
                    TinyAssistant.postMsgCloseMask();
                }
            });

            // Attaches the same SPM ids that the click and exposure logs use to the views.
            SpmMonitorWrap.setViewSpmTag("a13.b42.c141", parentView);
            SpmMonitorWrap.setViewSpmTag("a13.b42.c141.d220", imageView_mask);
            SpmMonitorWrap.setViewSpmTag("a13.b42.c141.d246", imageClose);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "O2oMask activity can not found Resource,please check Application context", e);
        }
    }

    /**
     * Any other maskType leaves the overlay with no content shown.
     */
    private void initData() {
        if (maskType == 1) {//cdp广告
            downLoadCdpImg();
        } else if (maskType == 2) {//alipass渠道
            showAliPassMask();
        }
    }

    private void initBannerView(boolean cancle) {
        DisplayMetrics screenWidth = getResources().getDisplayMetrics();
        // The banner width is the screen width less 25dp on each side, e.g. 1080 - 2 x 75 = 930 px
        // when dp2Px(25) gives 75.
        int horizontalMargin = CommonUtils.dp2Px(25);
        RelativeLayout.LayoutParams maskAlipassViewLayoutParams = new RelativeLayout.LayoutParams(screenWidth.widthPixels - horizontalMargin * 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The triangle layout is used only when myLorrezoWidth is positive; with 0 the banner is
        // centered even when cancle is true.
        if (cancle && myLorrezoWidth > 0) {
            // Pins the triangle 52dp from the top and 10dp plus myLorrezoWidth from the right edge,
            // and the banner is placed below it.
            int marginRight = CommonUtils.dp2Px(10) + myLorrezoWidth;
            RelativeLayout.LayoutParams triangleParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            triangleParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            triangleParam.setMargins(0, CommonUtils.dp2Px(52), marginRight, 0);
            imageMask_riangle.setLayoutParams(triangleParam);


            maskAlipassViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            maskAlipassViewLayoutParams.addRule(RelativeLayout.BELOW, R.id.iv_mask_riangle);
        } else {
            maskAlipassViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        maskAlipassView.setLayoutParams(maskAlipassViewLayoutParams);
    }

    private void downLoadCdpImg() {
        // Returns without a load on a blank URL or a missing image service, so showImageMask never
        // runs.
        if (StringUtils.isBlank(imgUrl)) {
            return;
        }

        MultimediaImageService imageService = (MultimediaImageService) AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);
        if (null == imageService) {
            return;
        }

        LoggerFactory.getTraceLogger().debug(TAG, "url:" + imgUrl);
        // The suffix test matches only ".gif" and ".GIF"; any other casing, or a URL with text
        // after the extension, takes the image-service path.
        if (imgUrl.endsWith(".gif") || imgUrl.endsWith(".GIF")) {
            ImageLoader.loadOriginImage(getPackageName(), imageView_mask, imgUrl, 0, 0, 0, new DownloadCallback(), "O2O_home");
        } else {
            imageService.loadOriginalImage(imgUrl, imageView_mask, null, new DownloadCallback(), "O2O_home");
        }
    }

    /**
     * Called from the download callback, possibly off the UI thread, so the view changes are
     * posted with runOnUiThread while the open-page log runs on the calling thread.
     */
    final void showImageMask() {
        if (null == O2oMaskActivity.this || O2oMaskActivity.this.isFinishing()) {
            return;
        }
        MonitorLogWrap.behavorOpenPage("UC-KB-151222-147", "kbpop", new String[]{"ad", objectId});
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides every pass-mode element before showing the ad image and its close button,
                // so only one mode is visible.
                imageMask_riangle.setVisibility(View.GONE);
                imageAliasClose.setVisibility(View.GONE);
                maskAlipassView.close();

                imageClose.setVisibility(View.VISIBLE);
                imageView_mask.setVisibility(View.VISIBLE);

                Map<String, Object> param = new HashMap<>();
                param.put("memo", "ad");
                param.put("adid", objectId);
                SpmMonitorWrap.behaviorExpose(O2oMaskActivity.this, "a13.b42.c141", param);
            }
        });
    }

    @Override
    public void onRouteMessage(Object obj) {
        // Clears the mode and ad fields before the finishing check, so they are reset even when
        // the activity is already finishing.
        if (obj instanceof CancelMaskActivityMessage) {
            myLorrezoWidth = 0;
            hasAlipassConfig = false;
            maskType = 0;
            objectId = "";
            advActionUrl = "";
            imgUrl = "";
            if (null == O2oMaskActivity.this || O2oMaskActivity.this.isFinishing()) {
                return;
            }
            finish();
        }
    }

    /**
     * Shows the pass banner in place of the ad image; with hasAlipassConfig it also asks
     * initBannerView for the triangle layout, which applies only when myLorrezoWidth is positive.
     */
    public void showAliPassMask() {

        if (null == O2oMaskActivity.this || O2oMaskActivity.this.isFinishing()) {
            return;
        }

        MonitorLogWrap.behavorOpenPage("UC-KB-151222-147", "kbpop", new String[]{"crm"});
        imageClose.setVisibility(View.GONE);
        imageView_mask.setVisibility(View.GONE);

        if (hasAlipassConfig) {
            initBannerView(true);
            // The triangle is made visible whenever hasAlipassConfig is true, even when a zero
            // myLorrezoWidth left the banner centered.
            imageMask_riangle.setVisibility(View.VISIBLE);
        } else {
            initBannerView(false);
            imageMask_riangle.setVisibility(View.GONE);
        }

        imageAliasClose.setVisibility(View.VISIBLE);

        // The pass content is added before show() so the view is filled when it appears.
        maskAlipassView.addPassView(O2oMaskActivity.this, kbRedMindResult);
        maskAlipassView.show();

        Map<String, Object> param = new HashMap<>();
        param.put("memo", "crm");
        SpmMonitorWrap.behaviorExpose(O2oMaskActivity.this, "a13.b42.c141", param);
    }

    /**
     * Adapts APImageDownLoadCallback to three private handlers; only a success code leads to
     * showImageMask.
     */
    class DownloadCallback implements APImageDownLoadCallback {

        private void onSuccess(int resultCode, String msgInfo) {

            // onSucc passes the enum's ordinal, so it is compared with SUC's ordinal; any other
            // code is only logged.
            if (APImageRetMsg.RETCODE.SUC.ordinal() == resultCode) {
                if (CommonUtils.isDebug) {//线上禁止打印
                    LoggerFactory.getTraceLogger().debug(TAG, "cdp广告 APImageRetMsg.RETCODE.SUC");
                }
                showImageMask();
            }
            LoggerFactory.getTraceLogger().debug(TAG, "success:" + msgInfo);
        }

        private void onFailure(Exception e, String msgInfo) {
            // Prefers the exception for the log; otherwise logs the response message, which may be
            // null.
            if (e != null) {
                LoggerFactory.getTraceLogger().error(TAG, "error: ", e);
            } else {
                LoggerFactory.getTraceLogger().error(TAG, "error: " + msgInfo);
            }
        }

        private void onProgress(int progress) {
            // Progress is logged only in debug builds.
            if (CommonUtils.isDebug) {//线上禁止打印
                LoggerFactory.getTraceLogger().debug(TAG, "process: " + progress);
            }
        }

        @Override
        public void onError(APImageDownloadRsp rsp, Exception e) {
            // Stays null when the response or its message object is missing.
            String errMsg = null;
            if (rsp != null && rsp.getRetmsg() != null) {
                errMsg = rsp.getRetmsg().getMsg();
            }
            onFailure(e, errMsg);
        }

        @Override
        public void onProcess(String source, int progress) {
            onProgress(progress);
        }

        @Override
        public void onSucc(APImageDownloadRsp rsp) {
            // A missing response, message or code only logs a warning, and the ad image is never
            // shown.
            if (rsp != null && rsp.getRetmsg() != null && rsp.getRetmsg().getCode() != null) {
                onSuccess(rsp.getRetmsg().getCode().ordinal(), rsp.getRetmsg().getMsg());
            } else {
                LoggerFactory.getTraceLogger().warn(TAG, "success, object is null");
            }
        }
    }
}
