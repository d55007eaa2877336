package com.alipay.mobile.publicsvc.ppchat.proguard.chatdata;

import android.text.TextUtils;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.common.utils.ConnectionUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Wrappers over the follow-account DAO. Each one catches SQLException, logs it and returns a
 * fallback: null for lookups and lists, 0 for counts. A count of 0 can therefore mean no rows or a
 * failed query.
 */
public final class FollowAccountBiz2 {
    public static FollowAccountShowModel getFollowAccountShowModel2(String userId, String followObjectId) {
        FollowAccountShowModel ret = null;
        try {
            ret = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, followObjectId);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("FollowAccountBiz", "get chat list items error ", e);
        }
        return ret;
    }

    public static long getFollowAccountShowModelCount2(String userId, int type) {
        long ret = 0;
        try {
            ret = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModelCount(userId, type);
        } catch (SQLException e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        return ret;
    }

    public static FollowAccountBaseInfo getFollowAccountBaseInfo2(String userId, String followObjectId) {
        FollowAccountBaseInfo ret = null;
        try {
            ret = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(userId, followObjectId);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("FollowAccountBiz", "get chat list items error ", e);
        }
        return ret;
    }

    public static long getFollowCountExcludeSinaNews2(String userId) {
        long ret = 0;
        try {
            ret = DaoHelper.getFollowAccountInfoDaoInstance().getFollowCountExcludeSinaNews(userId);
        } catch (SQLException e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        return ret;
    }

    /**
     * The list queries differ only in the DAO code they pass: 2 here, 3 for queryTopChatList and 4
     * for queryNoFollowChatList.
     */
    public static List queryFollowChatList(String userId) {
        List list = null;
        try {
            list = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModels(userId, 2);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("FollowAccountBiz", "get chat list items error ", e);
        }
        return list;
    }

    public static long getSubscribeFollowCount(String userId) {
        long ret = 0;
        try {
            ret = DaoHelper.getFollowAccountInfoDaoInstance().getSubcribeFollowCount(userId);
        } catch (SQLException e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        return ret;
    }

    public static List queryTopChatList(String userId) {
        List list = null;
        try {
            list = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModels(userId, 3);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("FollowAccountBiz", "get chat list items error ", e);
        }
        return list;
    }

    public static List queryNoFollowChatList(String userId) {
        List list = null;
        try {
            list = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModels(userId, 4);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("FollowAccountBiz", "queryNoFollowChatList: error ", e);
        }
        return list;
    }

    /**
     * Preloads only when getConnType returns 0 or less, or more than 6. Every other value goes to
     * the else branch.
     */
    public static void preloadPublicAccounts(String userId) {
        int connType = ConnectionUtil.getConnType(AlipayApplication.getInstance().getApplicationContext());
        // connection types 1..6 are slow mobile networks, skip preloading there
        if (connType <= 0 || connType > 6) {
            LoggerFactory.getTraceLogger().debug("PP_PPListBiz", "开始执行ppchat预加载");
            List list = null;
            try {
                list = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfos(userId, 2);
            } catch (SQLException e) {
                LoggerFactory.getTraceLogger().error("PP_PPListBiz", "exception", e);
            }
            // A null list, from no rows or an SQL error, skips both the preload and the cache
            // flag, so a later call tries again.
            if (list == null) {
                LoggerFactory.getTraceLogger().debug("PP_PPListBiz", "无关注服务窗，不进行预加载");
            } else {
                List publicIDs = new ArrayList();
                // Null entries and any followType other than "PUBLIC" are skipped.
                for (FollowAccountBaseInfo info : (List<FollowAccountBaseInfo>) list) {
                    if (info != null && TextUtils.equals(info.followType, "PUBLIC")) {
                        publicIDs.add(info.followObjectId);
                        LoggerFactory.getTraceLogger().debug("PP_PPListBiz", "add need preload publicId:" + info.followObjectId);
                    }
                }

                PpchatPreloader preloader = new PpchatPreloader();
                // The task is queued only when there is at least one public ID and userId is not
                // empty.
                if (!(publicIDs.isEmpty() || StringUtils.isEmpty(userId))) {
                    BackgroundExecutor.execute(new PreloadTask(preloader, userId, publicIDs));
                }

                // The flag is keyed per user and set even when nothing was queued, for example
                // when there are no PUBLIC accounts. The queued task may still be running, so the
                // flag marks an attempt, not a finished preload.
                CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).putBoolean("ppchat_pre_loaded" + userId, true);
            }
        } else {
            LoggerFactory.getTraceLogger().debug("PP_PPListBiz", "2g网络不执行预加载");
        }
    }
}
