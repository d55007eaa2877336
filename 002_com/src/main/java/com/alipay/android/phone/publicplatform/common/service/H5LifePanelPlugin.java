/*
 * Inserts a follow bar for a public account into an H5 page's custom container view when the page
 * parameters ask for one (ppFollowBar equal to "1", plus a non-empty ppPublicId and ppName).
 * onPrepare subscribes to the page-start and title-bar transparency events; handleEvent builds the
 * bar on page start and only shows or hides it on a transparency change. The bar shows the name,
 * description and icon, and a button with two states. Unfollowed, the button sends a follow
 * request through PublicPlatformService on a background executor and posts the result back to the
 * view; once followed, it opens the home URL. A config switch can turn off both branches, and
 * handleEvent returns false on every path.
 */
package com.alipay.android.phone.publicplatform.common.service;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.antui.basic.AUProcessButton;
import com.alipay.mobile.antui.basic.AURoundImageView;
import com.alipay.mobile.antui.tablelist.AUDoubleTitleListItem;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.publicsvc.common.R;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.client.result.AddFollowResult;

import java.net.URLDecoder;

public class H5LifePanelPlugin implements H5Plugin {
    private static final String TAG = "H5LifePanelPlugin";

    /**
     * Gray text color for the button in its "goto" state, parsed once and shared by every
     * toggleToGotoState call.
     */
    private static final int    sGotoLabelColor = Color.parseColor("#888888");

    @Override
    public void onInitialize(H5CoreNode node) {
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        // Registers the two actions that handleEvent branches on; any other action falls through
        // to the final return false.
        h5EventFilter.addAction("h5PageStarted");
        h5EventFilter.addAction("h5_titlebar_transstate_change");
    }

    @Override
    public void onRelease() {

    }

    /*
     * (non-Javadoc)
     * @see com.alipay.mobile.h5container.api.H5Plugin#handleEvent(com.alipay.mobile.h5container.api.H5Event, com.alipay.mobile.h5container.api.H5BridgeContext)
     */
    @Override
    public boolean handleEvent(H5Event event, final H5BridgeContext bridgeContext) {
        String action = event.getAction();
        // Without an activity there is no view tree to insert into, so the bridge gets
        // INVALID_PARAM. This is the only path in the method that reports an error back to the
        // caller.
        if (event.getActivity() == null) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return false;
        }

        //开关 是否显示本插件
        ConfigService configService = (ConfigService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        // Remote kill switch: only the exact string "true" disables the plugin. A null value or
        // any other value, such as "TRUE", leaves it enabled for both actions.
        String switchOn = configService.getConfig("DISABLE_PUBLICPLATFORM_H5FOLLOWBAR");
        if ("true".equals(switchOn)) {
            return false;
        }

        if ("h5PageStarted".equals(action)) {
            // 在h5页面开始加载时，解析参数，同时动态添加webview容器的视图控件，目前主要用于生活号
            H5CoreNode target = event.getTarget();
            if (!(target instanceof H5Page)) {
                LogCatLog.w(TAG, "invalid target!");
                return false;
            }

            final H5Page h5Page = (H5Page) target;
            // Captured once, before the bar is built, and used at the end of the method to set the
            // container's initial visibility.
            final boolean isTransparentTitle = h5Page.isTransparentTitleState();
            final Bundle params = h5Page.getParams();
            if (params == null) {
                LogCatLog.w(TAG, "invalid params!");
                return false;
            }

            String url = params.getString("url");
            if (TextUtils.isEmpty(url)) {
                return false;
            }

            try {
                //标记
                String ppFollowBar = "ppFollowBar";
                String ppFollowBarVal = "1";

                // The bar is opt-in through the page parameters. For example, ppFollowBar="1",
                // ppPublicId="x" and ppName="y" proceed, while a missing ppFollowBar or an empty
                // id or name returns early.
                boolean isLifePublic = ppFollowBarVal.equals(params.getString(ppFollowBar));
                final String publicId = params.getString("ppPublicId");
                final String publicName = params.getString("ppName");
                final String sourceId = params.getString("ppSourceId");
                if (!isLifePublic || TextUtils.isEmpty(publicId)
                    || TextUtils.isEmpty(publicName)) {
                    return false;
                }

                String desc = params.getString("ppDesc");
                String iconUrl = params.getString("ppIcon");
                String homeUrl = params.getString("ppHomeUrl");

                // If ppIcon is absent, decode is called with null and throws. The catch then sets
                // iconUrl to "", so the image load below falls back to the default icon drawable.
                try {
                    //icon的url需要UTF-8解码
                    iconUrl = URLDecoder.decode(iconUrl, "UTF-8");
                } catch (Throwable e) {
                    LogCatLog.e(TAG, e);
                    iconUrl = "";
                }

                // Copied into a final local so the click listeners and the async callback can
                // capture it.
                final String finalHomeUrl = homeUrl;

                // 动态处理页面插入生活号/公众号优化布局view
                final Activity activity = event.getActivity();
                if (activity == null) {
                    return false;
                }

                View contentView = activity.findViewById(android.R.id.content);
                if (contentView == null) {
                    return false;
                }
                // The bar is only inserted when the page's layout contains a ViewGroup tagged
                // "h5_custom_view"; otherwise the method logs and gives up.
                ViewGroup containerBox = (ViewGroup) contentView.findViewWithTag("h5_custom_view");// 在h5页面配置根节点tag
                if (containerBox == null) {
                    LogCatLog.e(TAG, "can't find view with tag: h5_custom_view");
                    return false;
                }
                // Clears any earlier bar, so that a repeated page-start event in the same activity
                // replaces the bar instead of stacking a second one.
                containerBox.removeAllViews();

                //实例化公共账号/生活号title
                final AUDoubleTitleListItem item = new AUDoubleTitleListItem(activity);
                // Fixed 60dp height with full width; dip2px converts to pixels for the device
                // density.
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(activity, 60)));
                containerBox.addView(item);

                //设置名称、描述及关注状态
                MicroApplicationContext microApplicationContext = AlipayApplication
                    .getInstance().getMicroApplicationContext();
                final PublicPlatformService publicPlatformService = (PublicPlatformService) microApplicationContext
                    .getExtServiceByInterface(PublicPlatformService.class.getName());
                item.setLeftText(publicName);
                item.setLeftSubText(desc);
                // The small logo drawable is attached to the left of the subtitle only when a
                // description exists. setBounds is needed because setCompoundDrawables, unlike its
                // WithIntrinsicBounds variant, uses the drawable's bounds as given.
                if (!TextUtils.isEmpty(desc)) {
                    Drawable d = ContextCompat.getDrawable(activity,
                        R.drawable.life_brand_logo);
                    d.setBounds(0, 0, DensityUtil.dip2px(activity, 9.5f),
                        DensityUtil.dip2px(activity, 12f));
                    item.getLeftSubTextView().setCompoundDrawables(d, null, null,
                        null);
                    item.getLeftSubTextView().setCompoundDrawablePadding(
                        DensityUtil.dip2px(activity, 3.5f));
                }
                item.setRightType(17);
                item.setClickable(true);
                // Tapping anywhere on the row opens the home URL, whatever the follow state is.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoLifeHome(finalHomeUrl);
                    }
                });

                final AUProcessButton processButton = item.getProcessButton();
                if (processButton != null) {
                    processButton.setMinimumWidth(DensityUtil.dip2px(activity, 56));
                }
                boolean isFollow = false;
                // If the service is unavailable, the account is treated as not followed and the
                // follow button is shown.
                if (publicPlatformService != null) {
                    isFollow = publicPlatformService.isFollow(PublicServiceUtil.getUserId(),
                        publicId);
                }

                // The follow state is read only once, while the bar is built. After that, the
                // button moves to the goto state only through a successful follow callback.
                if (isFollow) {
                    toggleToGotoState(processButton, activity, finalHomeUrl);
                } else {
                    //未关注时点击按钮进行关注
                    processButton.setText(activity.getString(R.string.follow_label));
                    processButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            try {
                                // Puts the button into its in-progress display. Every branch of
                                // the result callback below calls stopProcess to end it.
                                processButton.startProcess();

                                //服务请求，根据publicId关注该公众号，并异步回调
                                final FollowReq req = new FollowReq();
                                req.followObjectId = publicId;
                                // The request always uses follow type "PUBLIC" and carries
                                // ppSourceId, which may be null.
                                req.followType = "PUBLIC";
                                req.sourceId = sourceId;

                                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
                                    .getMicroApplicationContext();
                                TaskScheduleService TaskScheduleService = (TaskScheduleService) microApplicationContext
                                    .findServiceByInterface(TaskScheduleService.class.getName());
                                // addFollow is a blocking service call, so it runs on a
                                // NORMAL-type pooled executor rather than on the UI thread inside
                                // onClick.
                                TaskScheduleService.acquireExecutor(ScheduleType.NORMAL)
                                    .execute(new Runnable() {

                                        public void run() {
                                            AddFollowResult result = null;
                                            // Any exception from addFollow leaves result null,
                                            // which the UI callback handles the same way as an
                                            // empty response.
                                            try {
                                                result = publicPlatformService
                                                    .addFollow(req);
                                            } catch (Throwable throwable) {
                                                LogCatLog.e(TAG, throwable);
                                            }

                                            final AddFollowResult result2 = result;

                                            // View and Toast updates must happen on the main
                                            // thread, so the outcome is posted through the bar's
                                            // own view queue.
                                            item.post(new Runnable() {

                                                @Override
                                                public void run() {
                                                    if (result2 == null) {
                                                        processButton.stopProcess();
                                                        return;
                                                    }
                                                    // Code 200 is treated as success. It shows the
                                                    // server's message and switches the button to the
                                                    // goto state. Any other code only shows resultMsg
                                                    // when that message is non-empty, and the button
                                                    // stays a follow button so the user can retry.
                                                    if (result2.resultCode == 200) {
                                                        //正常关注
                                                        processButton.stopProcess();
                                                        Toast.makeText(activity,
                                                            result2.resultMsg, Toast.LENGTH_SHORT)
                                                            .show();
                                                        toggleToGotoState(processButton,
                                                            activity, finalHomeUrl);
                                                    } else if (!TextUtils
                                                        .isEmpty(result2.resultMsg)) {
                                                        //其他错误码，toast resultMsg
                                                        processButton.stopProcess();
                                                        Toast.makeText(activity,
                                                            result2.resultMsg, Toast.LENGTH_SHORT)
                                                            .show();
                                                    } else {
                                                        //未知错误
                                                        processButton.stopProcess();
                                                    }
                                                }
                                            });
                                        }
                                    });

                            } catch (Throwable throwable) {
                                LogCatLog.e(TAG, throwable);
                            }

                        }
                    });
                }

                //资源框架获取头像图片
                MicroApplicationContext microApplicationContext2 = AlipayApplication
                    .getInstance().getMicroApplicationContext();
                // The avatar is loaded asynchronously into a 39dp by 39dp rounded view, with
                // public_platform_default_icon shown as the placeholder. sourceId is passed
                // through as the last argument.
                MultimediaImageService multimediaImageService = (MultimediaImageService) microApplicationContext2
                    .findServiceByInterface(MultimediaImageService.class.getName());
                AURoundImageView mLogoImageView = item.getRoundLeftImageView();
                mLogoImageView.setRounded(true);
                mLogoImageView.setVisibility(View.VISIBLE);
                multimediaImageService.loadImage(iconUrl, mLogoImageView,
                    ContextCompat.getDrawable(activity, R.drawable.public_platform_default_icon),
                    DensityUtil.dip2px(activity, 39f), DensityUtil.dip2px(activity, 39f), sourceId);

                //隐藏/显示titlebar(根据不同容器状态)
                containerBox.setVisibility(isTransparentTitle ? View.GONE : View.VISIBLE);
            } catch (Throwable throwable) {
                // Any failure while building the bar is logged and swallowed, so the page keeps
                // loading without the bar.
                LogCatLog.e(TAG, throwable);
            }

        } else if ("h5_titlebar_transstate_change".equals(action)) {
            //隐藏/显示titlebar(根据不同容器状态)
            H5CoreNode target = event.getTarget();
            if (target instanceof H5Page) {
                H5Page h5Page = (H5Page) target;
                final Bundle params = h5Page.getParams();
                if (params == null) {
                    LogCatLog.w(TAG, "invalid params!");
                    return false;
                }

                String url = params.getString("url");
                if (TextUtils.isEmpty(url)) {
                    return false;
                }

                try {
                    //标记
                    String ppFollowBar = "ppFollowBar";
                    String ppFollowBarVal = "1";
                    boolean isLifePublic = ppFollowBarVal.equals(params.getString(ppFollowBar));
                    final String publicId = params.getString("ppPublicId");
                    final String publicName = params.getString("ppName");
                    if (!isLifePublic || TextUtils.isEmpty(publicId)
                        || TextUtils.isEmpty(publicName)) {
                        return false;
                    }

                    // 动态处理页面插入生活号/公众号优化布局view
                    Activity activity = event.getActivity();
                    if (activity == null) {
                        return false;
                    }
                    // Read at event time, so the visibility follows the container's current title
                    // state rather than the state when the page started.
                    final boolean isTransparentTitle = h5Page.isTransparentTitleState();

                    View contentView = activity.findViewById(android.R.id.content);
                    if (contentView == null) {
                        return false;
                    }
                    ViewGroup containerBox = (ViewGroup) contentView
                        .findViewWithTag("h5_custom_view");// 在h5页面配置根节点tag
                    if (containerBox == null) {
                        return false;
                    }

                    //隐藏/显示titlebar(根据不同容器状态)
                    containerBox.setVisibility(isTransparentTitle ? View.GONE : View.VISIBLE);
                } catch (Throwable e) {
                    LogCatLog.e(TAG, e);
                }
            }
        }
        // Returns false on every path, including after the bar is built, so the plugin never
        // reports an event as handled.
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.alipay.mobile.h5container.api.H5Plugin#interceptEvent(com.alipay.mobile.h5container.api.H5Event, com.alipay.mobile.h5container.api.H5BridgeContext)
     */
    @Override
    public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        // Never intercepts; all work happens in handleEvent.
        return false;
    }
    
    /** 
     * 点击 进入 主页
     */
    final void gotoLifeHome(String finalHomeUrl) {
        if (!TextUtils.isEmpty(finalHomeUrl)) {
            try {
                JumpUtil.startH5OrActivty(finalHomeUrl);
            } catch (Throwable e) {
                LogCatLog.e(TAG, e);
            }
        }
    }

    /**
     * Turns the button into a plain gray "goto" link: transparent background (color 0), goto_label
     * text at 15dp, and a click listener that replaces the follow listener. It is called both when
     * the account was already followed and after a successful follow.
     */
    final void toggleToGotoState(final AUProcessButton processButton,
                                 final Activity activity, final String finalHomeUrl) {
        processButton.setBackgroundDrawable(new ColorDrawable(0));
        processButton.setText(activity.getString(R.string.goto_label));
        processButton.setTextColor(sGotoLabelColor);
        processButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        processButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gotoLifeHome(finalHomeUrl);
            }
        });
    }

}
