/*
 * Shows one mask image full screen and closes again through several paths. onCreate reads the
 * launch extras into fields and sizes and wires the layout, a square image and a close button. It
 * then loads the image through MultimediaImageService. DownloadCallback reveals the image and
 * close button on success, sets shared O2oMaskRequest flags and, for non-channel masks, posts
 * MessageShowMask; on error it finishes the page. Every close path goes through finishIfNeeded,
 * and onDestroy resets mIsMaskOpened so a launcher can show a mask again.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * Full-screen mask page showing one image. O2oMaskChannel and O2oMaskLorrezo start it with the
 * extras below. It closes itself on a tap, on a failed or missing image, or on a MessageCloseMask
 * route message.
 */
public class O2oMaskActivity extends O2oBaseActivity implements IRouteCallback{

    public static final String TAG = "O2oMaskActivity";

    /**
     * Intent extra keys that both launchers fill; the str_ and bool_ prefixes match whether
     * onCreate reads them with getStringExtra or getBooleanExtra.
     */
    public static String str_spaceCode = "spaceCode";
    public static String str_objectId = "objectId";
    public static String str_maskImgUrl = "maskImgUrl";
    public static String str_actionUrl = "actionUrl";
    public static String bool_channelMask = "channelMask";
    public static String bool_closeViaButton = "closeViaButton";


    private RelativeLayout maskLayout;
    ImageView closeButton;
    ImageView maskImage;

    String spaceCode;
    String objectId;
    String maskImgUrl;
    String actionUrl;
    /**
     * Also decides whether a successful load posts MessageShowMask and whether onDestroy clears
     * the stored space info; a MessageCloseMask does not reset it.
     */
    boolean channelMask; //是否为渠道蒙层
    /**
     * When true the background gets no click listener, so only the image or the close button
     * closes the page by touch.
     */
    private boolean closeViaButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.ActivityNoAnimation);//禁用动画
        O2OLog.getInstance().info("o2omask", "O2oMaskActivity onCreate");

        setContentView(R.layout.o2o_mask);
        // Subscribing before the image loads lets a MessageCloseMask that arrives during the
        // download still close the page; onDestroy unsubscribes with the same class and TAG.
        RouteManager.getInstance().subscribe(MessageCloseMask.class, TAG, this);
        Intent intent = getIntent();
        // With no intent every field stays null or false, so the empty maskImgUrl check below
        // finishes the page at once.
        if(intent != null) {
            spaceCode = intent.getStringExtra(str_spaceCode);
            objectId     = intent.getStringExtra(str_objectId);
            maskImgUrl   = intent.getStringExtra(str_maskImgUrl);
            actionUrl    = intent.getStringExtra(str_actionUrl);
            channelMask = intent.getBooleanExtra(bool_channelMask, false);
            closeViaButton = intent.getBooleanExtra(bool_closeViaButton, false);
        }
         // Any exception while finding or sizing the views, such as a missing view, finishes the
         // page and returns before an image load starts.
         try {
             maskLayout = (RelativeLayout) findViewById(R.id.Layout_mask);
             if(!closeViaButton) {
                 maskLayout.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // The false flag marks a background tap, while the close button passes
                         // true.
                         O2oMaskUtils.spmCloseMask(O2oMaskActivity.this, objectId, false);
                         finishIfNeeded();
                     }
                 });
             }

             closeButton = (ImageView) findViewById(R.id.image_close);
             maskImage        = (ImageView) findViewById(R.id.imageView_mask);
            ViewGroup.LayoutParams tempParam = maskImage.getLayoutParams();
            Display display = getWindowManager().getDefaultDisplay();
            // The image is a square as wide as the shorter screen side, e.g. a 1080x1920 display
            // gives a 1080x1080 image.
            int smaller = Math.min(display.getWidth(), display.getHeight());
            tempParam.height = smaller;
            tempParam.width = smaller;
            maskImage.setLayoutParams(tempParam);

            maskImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps for which isFastClick returns true are ignored; otherwise the click is
                    // reported, actionUrl is opened and the page finishes.
                    if(!CommonUtils.isFastClick()) {
                       O2oMaskUtils.spmClickMask(O2oMaskActivity.this, objectId);
                        AlipayUtils.executeUrl(actionUrl);
                        finishIfNeeded();
                    }
                }
            });

            ViewGroup.LayoutParams params = closeButton.getLayoutParams();
            // The close button takes half the display width, e.g. 540 px on a 1080 px wide screen.
            params.width = display.getWidth() / 2;
            closeButton.setLayoutParams(params);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   O2oMaskUtils.spmCloseMask(O2oMaskActivity.this, objectId, true);
                    finishIfNeeded();

                }
            });
        } catch (Exception e) {
            finishIfNeeded();
            O2OLog.getInstance().error("o2omask", "O2oMaskActivity can not found Resource,please check Application context", e);
            return;
        }

        try {
            MultimediaImageService multimediaImageService = AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);
            // Without the service or with an empty URL the page finishes right away and the image
            // is never shown.
            if(multimediaImageService != null && !StringUtils.isEmpty(maskImgUrl)) {
                DisplayImageOptions config = new DisplayImageOptions.Builder()
                        .imageScaleType(CutScaleType.NONE)
                        .showImageOnLoading(null)
                        .detectedGif(true)
                        .build();
                multimediaImageService.loadImage(maskImgUrl, maskImage, config, new DownloadCallback(this), "O2O_HomePage");
            } else {
                finishIfNeeded();
            }
            // The SPM tags are attached even when the branch above has already started finishing
            // the page.
            SpmMonitorWrap.setViewSpmTag("a13.b42.c141", maskLayout);
            SpmMonitorWrap.setViewSpmTag("a13.b42.c141.d220", maskImage);
            SpmMonitorWrap.setViewSpmTag("a13.b42.c141.d246", closeButton);

        } catch(Exception e) {
            finishIfNeeded();
            O2OLog.getInstance().error("o2omask", "O2oMaskActivity can not found Resource,please check Application context", e);
        }
    }

    /**
     * Reports the load result back to the page; startTime is taken when the callback is built,
     * just before loadImage, so onSucc measures the load time.
     */
    class DownloadCallback implements APImageDownLoadCallback {
        final O2oMaskActivity activity;
        private long startTime = 0;

        public DownloadCallback(O2oMaskActivity activity) {
            this.activity = activity;
            startTime = SystemClock.elapsedRealtime();
        }

        @Override
        public void onProcess(String s, int i) {

        }

        @Override
        public void onError(APImageDownloadRsp apImageDownloadRsp, Exception e) {
            // The error text stays null when there is no response or no retmsg, and the log then
            // shows "null".
            String error = null;
            if(apImageDownloadRsp != null && apImageDownloadRsp.getRetmsg() != null) {
                error = apImageDownloadRsp.getRetmsg().getMsg();
            }
            O2OLog.getInstance().info("o2omask", activity.maskImgUrl + ", O2oMaskActivity download error: " + error);

            if(activity != null && !activity.isFinishing()) {
                // Finishing goes through runOnUiThread, so it works whatever thread calls onError.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.finishIfNeeded();
                    }
                });
            }
        }

        @Override
        public void onSucc(APImageDownloadRsp apImageDownloadRsp) {
            long currTime = SystemClock.elapsedRealtime();
            long taken = currTime - startTime;

            // Loads of 3000 ms or more are logged and sent to the monitor, e.g. 3500 ms sends "Y",
            // "3500", "2"; the image is shown either way.
            if(taken >= 3000 ) {
                O2OLog.getInstance().info("o2omask", activity.maskImgUrl + ", O2oMaskActivity download timeout: " + taken);
                O2oMaskUtils.monitorMaskImgDownload(activity.objectId,"Y", String.valueOf(taken), "2");
            }
            // A page already finishing, e.g. after a MessageCloseMask, is not revealed and sends
            // no exposure.
            if(activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        O2OLog.getInstance().info("o2omask", activity.spaceCode + " O2oMaskActivity show " + activity.objectId);
                        activity.closeButton.setVisibility(View.VISIBLE);
                        activity.maskImage.setVisibility(View.VISIBLE);
                        // mIsMaskOpened is read by O2oMaskChannel.displayMask and
                        // O2oMaskLorrezo.setMask to skip a second mask; onDestroy sets it back to
                        // false.
                        O2oMaskRequest.getInstance().mIsMaskOpened = true;
                        O2oMaskRequest.getInstance().mLimitShowMask = true;
                        O2oMaskUtils.spmExposeMask(activity, activity.objectId, false);
                        // For a non-channel mask, O2oMaskLorrezo receives this message, reports the
                        // exposure and clears the stored space info.
                        if(!activity.channelMask) {
                            RouteManager.getInstance().post(new MessageShowMask(activity.spaceCode, activity.objectId, false), "O2oMaskKoubei");
                        }
                    }
                });
            }
        }
    }

    public String getPageSpmId() {
        // Returns "O2oMaskActivity".
        return getClass().getSimpleName();
    }

    @Override
    public boolean isTrackPage() {
        return false;
    }

    /**
     * Tap, load error, missing image and MessageCloseMask can all reach this; the isFinishing
     * check means finish runs once.
     */
    final void finishIfNeeded() {
        if(!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops route messages from reaching a page that is being destroyed.
        RouteManager.getInstance().unSubscribe(MessageCloseMask.class, TAG, this);
        super.onDestroy();
        O2oMaskRequest.getInstance().mIsMaskOpened = false;
        // Only non-channel masks clear the stored space info, matching O2oMaskLorrezo, which also
        // clears it for its own masks.
        if(!channelMask) {
            O2oMaskRequest.getInstance().clearSpaceInfo();
        }
        O2OLog.getInstance().info("o2omask", "O2oMaskActivity onDestroy");
    }

    @Override
    public void onBackPressed() {
        //点击back不退出
    }

    @Override
    public void onRouteMessage(Object message) {
        // The message closes the page whether the channel launcher (true) or O2oMaskLorrezo (false)
        // posted it.
        if(message instanceof MessageCloseMask) {
            // The content fields are emptied before finishing, but channelMask is kept so
            // onDestroy still knows whether to clear the space info.
            spaceCode = "";
            objectId = "";
            actionUrl = "";
            maskImgUrl = "";
            closeViaButton = false;
            finishIfNeeded();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation, pairing with the no-animation launch flag and
        // window style set on entry.
        overridePendingTransition(0, 0);
    }

}
