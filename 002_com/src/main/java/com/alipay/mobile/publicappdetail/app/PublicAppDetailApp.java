/*
 * Routes a launch of the service-account detail entry to one of three screens, based on the launch
 * bundle, the current user's follow state and a config switch. onCreate stores the bundle and
 * looks up the platform service. onStart reads that bundle, and onRestart also reaches onStart.
 * When gotoLifeDetail is "true" and the LIFE_DETAIL_ENTRY switch is not "no", an account that is
 * not followed, or whose follow record could not be read, opens LifeDetailActivity. Otherwise a
 * logged-in user who follows the account, or whose biz type is life-prefixed, is handed to app
 * 20000042. Every other case opens PublicDetailActivity and schedules any PublicDetailActivity
 * already on top to finish two seconds later.
 */
package com.alipay.mobile.publicappdetail.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.publicappdetail.ui.PublicDetailActivity;
import com.alipay.mobile.pubsvc.app.util.LifePrefixChecker;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.life.view.activity.LifeDetailActivity;

import java.sql.SQLException;

/**
 * 服务号详情页面的入口
 */
public class PublicAppDetailApp extends ActivityApplication {
    /** log tag */
    public static final String TAG = "PP_PublicAppDetailApp";
    /** 启动参数 */
    private Bundle launchArgs = null;
    /** publicPlatform */
    private PublicPlatformService publicPlatform;
    /** handler */
    private final Handler handler = new Handler();

    /**
     * 无入口
     */
    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle params) {
        // The bundle kept here is the only input onStart routes on; onRestart replaces it only
        // when it gets a non-null bundle.
        launchArgs = params;
        // 1.取得publicPlatform
        publicPlatform = (PublicPlatformService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PublicPlatformService.class.getName());
    }

    @Override
    protected void onDestroy(Bundle extraData) {
    }

    @Override
    protected void onRestart(Bundle params) {
        // A null restart bundle keeps the earlier arguments, so the restart routes with the same
        // publicId as before.
        if (params != null) {
            launchArgs = params;
        }
        onStart();
    }

    @Override
    protected void onStart() {
        // userId stays empty when there are no launch arguments, so the follow-based handoff below
        // is skipped and the normal detail page opens.
        String userId = "";
        if (launchArgs != null) {
            // userId
            userId = PubSvcUtil.getCurrentUserId();
            // 生活号标识
            String isLifeDetailCall = launchArgs.getString("gotoLifeDetail");
            // 生活号的话，是gotoLifeDetail = true 而且launchArgs包含“publicId” 或“p”
            String publicId = launchArgs.getString("publicId");
            // The short key "p" is read only when "publicId" is blank; if both are missing, the
            // blank or null value is still passed to the lookups below.
            if (StringUtils.isBlank(publicId)) {
                publicId = launchArgs.getString("p");
            }

            // 如果是详情页调用，就去判断，如果是详情页调用，但是已经关注，则走普通页面
            if (TextUtils.equals("true", isLifeDetailCall)) {
                FollowAccountBaseInfo followAccountBaseInfo = null;
                // A failed database read leaves followAccountBaseInfo null, and the check below
                // then treats the account as not followed.
                try {
                    followAccountBaseInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(
                            PubSvcUtil.getCurrentUserId(), publicId);
                } catch (SQLException e) {
                    LogCatUtil.error(TAG, e);
                }
                LogCatUtil.info(TAG, "gotoLifeDetail = true, route to lifeDetail or 20000042");
                // 判断开关，如果开关表示不再支持新的LifeDetail入口的话 则按原来逻辑走
                ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
                // Any value other than exactly "no", including a missing one, keeps the life
                // detail entry active.
                String value = configService.getConfig("LIFE_DETAIL_ENTRY");
                // 如果开关打开 则快速走生活号详情页逻辑
                if (!TextUtils.equals(value, "no")) {
                    // 其它情况下，走生活号详情页
                    // 如果关注信息获取失败，也会走详情页
                    if (followAccountBaseInfo == null || !TextUtils.equals(followAccountBaseInfo.isFollow, "1")) {
                        LogCatUtil.debug(TAG, "Execute startLifeDetailActivity. ");
                        // start第一个页面
                        Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), LifeDetailActivity.class);
                        intent.putExtras(launchArgs);
                        getMicroApplicationContext().startActivity(this, intent);
                        // Returning here keeps the method from also opening app 20000042 or
                        // PublicDetailActivity.
                        return;
                    }
                }
                // Reached when the switch is "no" or when the account is already followed.
                LogCatUtil.info(TAG, "LIFE_DETAIL_ENTRY is config value, config = " + value);
            }

            if (StringUtils.isNotBlank(userId)) {
                // 是否已关注该publicId
                boolean contains = false;
                // 从跳转参数中获取publicBizType
                String publicBizType = launchArgs.getString("publicBizType");
                // A biz type passed in the bundle takes priority; the cached follow record is read
                // only when the bundle has none.
                if (StringUtils.isEmpty(publicBizType)) {
                    // 从已关注缓存中取
                    publicBizType = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountPublicBizType(userId, publicId);
                }
                // publicBizType满足条件时直接进入20000042
                if (LifePrefixChecker.isLifePrefixed(publicBizType)) {
                    contains = true;
                } else {
                    // 判断是不是在关注的数据中
                    if (publicPlatform != null) {
                        contains = publicPlatform.isFollow(userId, publicId);
                    }
                }
                if (contains) {
                    // 带上publicBizType
                    launchArgs.putString("publicBizType", publicBizType);
                    destroy(null);
                    try {
                        if (launchArgs != null) {
                            // 设置返回的tab，且不返回首页
                            launchArgs.putString("backPublicTab", "0");
                            launchArgs.putString("isBackHome", "false");
                        }
                        // Hands off to app 20000042 with 20000047 as the source app id. The bundle
                        // carries the tab and home flags set above.
                        AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000047", "20000042", launchArgs);
                    } catch (AppLoadException e) {
                        LoggerFactory.getTraceLogger().error("StackTrace", e);
                    }
                    return;
                }
            }
        }
        // 如果顶层界面是PublicDetailActivity
        Activity topActivity = this.getTopActivity();
        if (topActivity instanceof PublicDetailActivity) {
            // 延迟结束旧的详情页
            handler.postDelayed(new FinishActivityTask(this, topActivity), 2 * 1000);
        }

        Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), PublicDetailActivity.class);
        // Without launch arguments, the page opens with no extras.
        if (launchArgs != null) {
            intent.putExtras(launchArgs);
        }
        AlipayApplication.getInstance().getMicroApplicationContext().startActivity(this, intent);
        LoggerFactory.getTraceLogger().debug(TAG, "Execute startPublicDetailActivity. ");
    }

    @Override
    protected void onStop() {
    }
}
