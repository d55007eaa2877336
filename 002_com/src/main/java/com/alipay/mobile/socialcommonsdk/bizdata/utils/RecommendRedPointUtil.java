/*
 * Clears the recommended-friend red dots in two places. Local recommendation records are marked
 * read through a DAO. A per-user JSON blob in preferences gets its unread count and point style
 * reset. The combined method runs the database step first and then the preference step, and the
 * preference step always ends by sending a change notification so listeners can refresh.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendationFriendDaoOp;

/**
 * 推荐相关的红点 工具类
 */
public class RecommendRedPointUtil {
    
    /** 清除“推荐好友”的通讯录红点：本地数据库，标记为已读 */
    public static void cleanContactIconRedPointByRecommend() {
        // The DAO lookup can return null, and then nothing is marked and the call simply returns.
        RecommendationFriendDaoOp mRecommendOp =
            UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class);
        if (mRecommendOp != null) {
            mRecommendOp.markRecommandPersonsSessionRead();
        }
    }
    
    /** 清除“推荐好友”的通讯录红点：本地数据库，标记为已读 */
    public static void cleanContactIconRedPointByRecommendWithUserId(String userId) {
        // Same as the method above, but the DAO is looked up for the given userId instead of the
        // default.
        RecommendationFriendDaoOp mRecommendOp =
            UserIndependentCache.getCacheObj(userId,RecommendationFriendDaoOp.class);
        if (mRecommendOp != null) {
            mRecommendOp.markRecommandPersonsSessionRead();
        }
    }

    /** 清除“推荐好友”相关的 消息盒子红点 和 通讯录icon红点 */
    public static void cleanRecommendMsgBoxAndContactIconRedPoint() {
        cleanContactIconRedPointByRecommend();
        cleanRecommendMsgBoxRedPoint();
    }
    
    /** 清除“推荐好友”的盒子红点 */
    public static void cleanRecommendMsgBoxRedPoint() {
        // preference type used for both the stored data and the change notification
        int preferenceType = 1;
        String userId = BaseHelperUtil.obtainUserId();
        // The key is the fixed prefix plus the user id, so each user has their own entry; the
        // empty default means nothing is stored and only the notification below runs.
        final String taInfoPre = SocialPreferenceManager.getString(preferenceType, "TA_reconmment_data" + userId, "");
        if (!TextUtils.isEmpty(taInfoPre)) {
            SocialLogger.info("cm", "Ta盒子包含推荐的数据，修改Preference中unread 和 pointStyle的值");
            JSONObject jsonObject = JSON.parseObject(taInfoPre);
            // Only unread and pointStyle are overwritten; every other field of the stored object
            // is written back unchanged.
            jsonObject.put("unread", 0);
            jsonObject.put("pointStyle", "no");
            SocialPreferenceManager.putString(preferenceType, "TA_reconmment_data" + userId, jsonObject.toJSONString());
        }
        DataSetNotificationService dataSetServiceIns = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
        // This runs whether or not data was stored, and it passes the same preference type used
        // for the read and write above.
        dataSetServiceIns.notifyChange("discussioncontactdb", "sharePreference_recommend_update", null, null, preferenceType, null);
    }
    
}
