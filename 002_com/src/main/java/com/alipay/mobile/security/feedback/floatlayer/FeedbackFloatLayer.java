/*
 * Shows a floating overlay that carries a thumbnail of the screenshot whose path
 * FeedbackController reports, plus a share button and a feedback button. FloatLayerBase drives the
 * lifecycle: createContentView inflates the layout, createHostViewLayoutParams places it,
 * onContentViewCreated wires both buttons, and onAttach hides the keyboard and starts a delayed,
 * retrying thumbnail load. Sharing runs in stages: doShare decodes a downsampled copy of the
 * screenshot on an urgent pool thread, then startShare moves to the UI thread, opens the share
 * panel and routes the chosen channel to a share service. The screenshot path is read fresh from
 * FeedbackController at each of these steps, so every stage uses whatever path is current at that
 * moment.
 */
package com.alipay.mobile.security.feedback.floatlayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.rpc.mobilesecurity.R;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.utils.LogUtils;
import com.alipay.mobile.common.utils.ResourcesUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.common.share.CommonShareService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.security.feedback.FeedbackController;
import com.alipay.mobile.security.feedback.FeedbackLauncher;
import com.alipay.mobile.security.feedback.util.FeedbackUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadPoolExecutor;

public class FeedbackFloatLayer extends FloatLayerBase {
    /**
     * Returned by getHostTag and also used as the trace-log tag in loadImageWithDelay.
     */
    public static final String HOST_TAG = "feedback_float_win";
    /**
     * Chosen over sTypeShareNotLogin in startShare when isLogin returns true, and passed as the
     * share type.
     */
    private static final String sTypeShareLogin = "feedback";// 图片分享编号
    private static final String sTypeShareNotLogin = "feedback1";// 图片分享编号

    /**
     * INIT_X and INIT_Y are dp values that createHostViewLayoutParams converts to pixels with
     * dip2px.
     */
    private final int INIT_X = 100;
    private final int INIT_Y = 295;

    @Override
    protected View createContentView(ViewGroup hostViewGroup) {
        Context context = FeedbackUtil.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent the root's layout_* attributes are not applied, so placement comes
        // only from the params built in createHostViewLayoutParams.
        return inflater.inflate(R.layout.feedback_floatlayer_portal, null, false);
    }

    @Override
    protected FrameLayout.LayoutParams createHostViewLayoutParams(Activity activity) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.NO_GRAVITY;
        // Places the left edge INIT_X dp in from the right edge; e.g. width 1080px at density 3
        // gives 1080 - 300 = 780px.
        layoutParams.leftMargin = FeedbackUtil.getWindowWidth() - FeedbackUtil.dip2px(activity, INIT_X);
        // Puts the top edge half of INIT_Y above the vertical middle; e.g. height 1920px at
        // density 3 gives 960 - 885/2 = 960 - 442 = 518px, using integer division.
        layoutParams.topMargin = FeedbackUtil.getWindowHeight() / 2 - (FeedbackUtil.dip2px(activity, INIT_Y) / 2);
        return layoutParams;
    }

    @Override
    protected String getHostTag() {
        return HOST_TAG;
    }

    @Override
    protected void onAttach() {
        // The content view can still be null here, in which case attaching does nothing.
        View feedbackFloatLayer = getContentView();
        if (null == feedbackFloatLayer) {
            return;
        }

        hideKeyboard(feedbackFloatLayer);

        final ImageView ivShareIcon = (ImageView) findViewById(R.id.share);
        // Shows the placeholder at once, because the real thumbnail only loads after the delay
        // below.
        ivShareIcon.setImageDrawable(ResourcesUtil.getDrawable(R.drawable.capture_default));

        // The first load waits 50 ms; later retries from the default callback wait 30 ms.
        int delay = 50;
        // The displayer writes the decoded drawable straight into the captured share ImageView.
        DisplayImageOptions options = new DisplayImageOptions.Builder().displayer(new APDisplayer() {
            public void display(View view, Drawable drawable, String id) {
                ivShareIcon.setImageDrawable(drawable);
            }
        }).showImageOnLoading(ResourcesUtil.getDrawable(R.drawable.capture_default)).build();
        // A null callback makes loadImageWithDelay install its retrying default callback.
        this.loadImageWithDelay(ivShareIcon, options, null, delay);
    }

    @Override
    protected void onContentViewCreated() {
        // The view with id "icon" is the share button: it gets the feedback_share text, and its
        // click starts doShare.
        final TextView iconView = (TextView) findViewById(R.id.icon);
        iconView.setBackgroundDrawable(ResourcesUtil.getDrawable(R.drawable.feedback_icon_selector));
        iconView.setText(ResourcesUtil.getString(R.string.feedback_share));
        iconView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "点击分享接口");
                LogUtils.event("UC-SCREENSHOT-170222-02", "screenshotaction", "share",
                        FeedbackController.getInstance().getCurrentAppId(), "", LogUtils.makeMap(
                                "switch", FeedbackLauncher.SWITCH_VALUE));
                // The activity is wrapped in a WeakReference, so the posted event does not keep it
                // alive; the event goes out before the share work starts.
                EventBusManager.getInstance().post(new Pair<Long, WeakReference<Activity>>(-1L, new WeakReference<Activity>(getActivity())), "event_detch_float_view");
                doShare(view);
            }
        });

        // Despite its ids, shareBg/shareText form the feedback button; a click on it hands off to
        // FeedbackController.doFeedback.
        findViewById(R.id.shareBg).setBackgroundDrawable(ResourcesUtil.getDrawable(R.drawable.feedback_icon_selector));
        ((TextView) findViewById(R.id.shareText)).setText(ResourcesUtil.getString(R.string.feedback_feedback));
        findViewById(R.id.shareBg).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "点击调用反馈接口");
                LogUtils.event("UC-SCREENSHOT-170222-02", "screenshotaction", "feedback",
                        FeedbackController.getInstance().getCurrentAppId(), "", LogUtils.makeMap(
                                "switch", FeedbackLauncher.SWITCH_VALUE, "sceneId", "screenshot"));
                FeedbackController.getInstance().doFeedback();
            }
        });
    }

    /**
     * Intentionally empty; setup happens in onContentViewCreated and onAttach.
     */
    @Override
    public void onCreate() {

    }

    /**
     * Returns silently when the scheduling service or the view is missing; the share also does not
     * start if acquireExecutor returns null.
     */
    final void doShare(View v) {
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        if (null == taskScheduleService) {
            return;
        }
        if (null == v) {
            return;
        }
        // A final copy so the anonymous Runnable can capture the anchor view.
        final View tmp = v;
        ThreadPoolExecutor tpe = taskScheduleService.acquireExecutor(ScheduleType.URGENT);
        if (null != tpe) {
            tpe.execute(new Runnable() {
                @Override
                public void run() {
                    final ShareContent content = new ShareContent();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes at 1/8 width and height; e.g. 1080x1920 becomes 135x240, which is
                    // 1/64 of the pixels.
                    options.inSampleSize = 8;
                    String path = FeedbackController.getInstance().getScreenShotPath();
                    Bitmap screenshot = BitmapFactory.decodeFile(path, options);
                    // decodeFile returns null for a missing or undecodable file; the share is then
                    // skipped with no message.
                    if (null == screenshot) {
                        return;
                    }
                    byte[] imageThumbnail = bitmap2Bytes(screenshot);
                    content.setImage(imageThumbnail);
                    // The small PNG goes in as the image bytes, while the path still points at the
                    // full-size screenshot file.
                    content.setLocalImageUrl(path);
                    content.setContentType("image_local");
                    // Runs on the pool thread; startShare switches to the UI thread itself before
                    // it touches any views.
                    startShare(content, tmp);
                }
            });
        }
    }

    /**
     * The caller must pass a non-null bitmap. PNG is lossless, so the quality value 100 is ignored
     * and the bitmap is encoded at the size it was decoded (doShare samples it down to 1/8).
     */
    public byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Does nothing when CommonShareService is not found.
     */
    final void startShare(final ShareContent content, final View anchor) {
        LauncherApplicationAgent instance = LauncherApplicationAgent.getInstance();
        final CommonShareService se = (CommonShareService) instance.getMicroApplicationContext().findServiceByInterface(CommonShareService.class.getName());
        if (se != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final Activity activity = getActivity();
                    // These channel ids are the ones the panel offers, and the same ids are the
                    // only ones the selection switch acts on.
                    int[] channelIds = new int[]{8, 16, 1024, 2048, 16384};
                    String type = isLogin() ? sTypeShareLogin : sTypeShareNotLogin;
                    // Opens the panel with an empty title string, anchored on the clicked view and
                    // carrying the thumbnail content built in doShare.
                    se.share(activity, anchor, "", content, channelIds, type, null, new CommonShareService.ShareItemSelectListener() {
                        public void onShareItemSelected(int channelId, String channelName) {
                            // The listener builds its own file Uri from the current screenshot
                            // path instead of reusing the ShareContent.
                            final Uri imageUri = Uri.fromFile(new File(FeedbackController.getInstance().getScreenShotPath()));
                            ShareService service = (ShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ShareService.class.getName());
                            if (service != null && imageUri != null) {
                                // Channels 8 and 16 share one case and split on the id; the return
                                // for 8 and the break for 16 have the same effect, since nothing
                                // follows the switch.
                                switch (channelId) {
                                    case 8:
                                    case 16:
                                        if (channelId == 8) {
                                            // The intent share runs only when the channel's client
                                            // app is installed; otherwise a not-installed toast is
                                            // shown.
                                            if (service.isChannelClientInstalled(channelId)) {
                                                service.shareMMFriendsByIntent(getActivity(), imageUri, null);
                                            } else {
                                                AlipayApplication.getInstance().getMicroApplicationContext().Toast(ResourcesUtil.getString(R.string.feedback_wechat_not_installed), 1);
                                            }
                                            return;
                                        } else {
                                            if (service.isChannelClientInstalled(channelId)) {
                                                service.shareMMTimelineByIntent(getActivity(), imageUri, null);
                                            } else {
                                                AlipayApplication.getInstance().getMicroApplicationContext().Toast(ResourcesUtil.getString(R.string.feedback_wechat_not_installed), 1);
                                            }
                                        }
                                        break;
                                    case 1024:
                                    case 2048:
                                    case 16384:
                                        // The silent channels get a fresh ShareContent that holds
                                        // only the path, with content type "image" rather than
                                        // "image_local".
                                        ShareContent shareContent = new ShareContent();
                                        shareContent.setLocalImageUrl(FeedbackController.getInstance().getScreenShotPath());
                                        shareContent.setContentType("image");
                                        service.silentShare(shareContent, channelId, channelName);
                                        break;
                                    // Any other channel id is ignored.
                                    default:
                                        return;
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 分享页面显示数据
     */
    final void loadImageWithDelay(final ImageView ivShareIcon, final DisplayImageOptions options, final APImageDownLoadCallback callback/* may be null */, long delay) {
        if (null == ivShareIcon) {
            return;
        }
        ivShareIcon.postDelayed(new Runnable() {
            @Override
            public void run() {
                String filePath = FeedbackController.getInstance().getScreenShotPath();
                LauncherApplicationAgent instance = LauncherApplicationAgent.getInstance();
                final MultimediaImageService se = (MultimediaImageService) instance.getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
                if (null == se) {
                    return;
                }
                if (TextUtils.isEmpty(filePath)) {
                    LoggerFactory.getTraceLogger().debug(FeedbackFloatLayer.HOST_TAG, "empty path");
                } else {
                    LoggerFactory.getTraceLogger().debug(FeedbackFloatLayer.HOST_TAG, "path " + filePath);
                    // The default callback is created once per outside call; each retry passes
                    // that same callback back in, so its counter is shared across all the retries.
                    if (null == callback) {
                        final APImageDownLoadCallback defaultCallback = new APImageDownLoadCallback() {
                            // The check runs before the decrement, so retries happen at counts 7
                            // down to 0: eight retries after the first load, or up to nine loads
                            // in all.
                            private int mCount = 7;

                            @Override
                            public void onSucc(APImageDownloadRsp response) {
                                // ignore
                            }

                            @Override
                            public void onError(APImageDownloadRsp response, Exception e) {
                                // if the file does not exist yet, reload again
                                if (APImageRetMsg.RETCODE.FILE_NOT_EXIST == response.getRetmsg().getCode()
                                        && mCount >= 0) {
                                    --mCount;
                                    LoggerFactory.getTraceLogger().debug(FeedbackFloatLayer.HOST_TAG, "retry " + response.getRetmsg().getCode());
                                    loadImageWithDelay(ivShareIcon, options, this, 30);
                                } else {
                                    LoggerFactory.getTraceLogger().debug(FeedbackFloatLayer.HOST_TAG, "don't retry " + response.getRetmsg().getCode());
                                }
                            }

                            @Override
                            public void onProcess(String id, int percent) {
                                // ignore
                            }
                        };
                        se.loadImage(filePath, ivShareIcon, options, defaultCallback, "security_long");
                    } else {
                        // Reached on retries, where the default callback is passed back in.
                        se.loadImage(filePath, ivShareIcon, options, callback, "security_long");
                    }
                }
            }
        }, delay);
    }

    /**
     * Returns false when AuthService cannot be found as well as when the user is logged out.
     */
    final boolean isLogin() {
        boolean login = false;
        // 用户是否登录
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        if (authService != null && authService.isLogin()) {
            login = true;
        }
        return login;
    }

    private void hideKeyboard(View view) {
        try {
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                IBinder windowToken = view.getWindowToken();
                // The window token may be null if the view is not attached; any exception is
                // caught and logged, so onAttach still goes on to load the thumbnail.
                imm.hideSoftInputFromWindow(windowToken, 0);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("feedback", e);
        }
    }
}
