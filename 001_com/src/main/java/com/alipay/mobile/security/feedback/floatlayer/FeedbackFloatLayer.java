/*
 * Floating feedback button laid over an activity after a screenshot. It inflates a portal layout
 * into a wrap-content host pinned near the window's right edge at mid-height, and a tap logs an
 * event and asks the feedback controller to run feedback for the current app.
 */
package com.alipay.mobile.security.feedback.floatlayer;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.android.phone.rpc.mobilesecurity.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogUtils;
import com.alipay.mobile.common.utils.ResourcesUtil;
import com.alipay.mobile.security.feedback.FeedbackController;
import com.alipay.mobile.security.feedback.util.FeedbackUtil;

public class FeedbackFloatLayer extends FloatLayerBase {

    public static final String HOST_TAG = "feedback_float_win";
    private final int INIT_X = 111;
    private final int INIT_Y = 41;

    protected View createContentView(ViewGroup hostView) {
        return LayoutInflater.from(FeedbackUtil.getApplicationContext()).inflate(R.layout.feedback_floatlayer_portal, null, false);
    }

    protected FrameLayout.LayoutParams createHostViewLayoutParams(Activity activity) {
        // -2 is WRAP_CONTENT. NO_GRAVITY lets the margins position the host from the top-left
        // corner.
        FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(-2, -2);
        frameLayout.gravity = Gravity.NO_GRAVITY;
        // The host's left edge sits 111dp in from the window's right edge; for example a 1080px
        // window where dip2px gives 333 yields a leftMargin of 747.
        frameLayout.leftMargin = FeedbackUtil.getWindowWidth() - FeedbackUtil.dip2px(activity, 111.0f);
        // Subtracting half of 41dp from half the window height centres a 41dp band vertically; for
        // example a height of 1920 and 123px give 960 - 61 = 899, with integer division dropping
        // the half pixel.
        frameLayout.topMargin = (FeedbackUtil.getWindowHeight() / 2) - (FeedbackUtil.dip2px(activity, 41.0f) / 2);
        return frameLayout;
    }

    protected String getHostTag() {
        return HOST_TAG;
    }

    /**
     * Runs once per layer, right after the base class first builds the content view, so
     * findViewById already searches the inflated layout.
     */
    protected void onContentViewCreated() {
        ((ImageView) findViewById(R.id.icon)).setImageDrawable(ResourcesUtil.getDrawable(R.drawable.feedback_icon_selector));
        getContentView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "点击调用反馈接口");
                LogUtils.event("UC-SCREENSHOT-170222-02", "screenshotaction", "feedback", FeedbackController.getInstance().getCurrentAppId(), "", null);
                FeedbackController.getInstance().doFeedback();
            }
        });
    }

    public void onCreate() {
    }
}
