package com.alipay.mobile.socialcardwidget.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialRewardService;

import java.util.List;
import java.util.Map;

/**
 * 社交动态详情页评论、点赞、回复、删除,转发、收藏
 *
 */
public abstract class SocialOptionService extends ExternalService {
    /**
     * Keys for values passed in extParams bundles. The trailing notes list which operations
     * (comment, praise, forward, favorite) use each key.
     */
    public static final String KEY_CONTENTID = "contentId"; // 生活圈id,评论、点赞、转发、收藏
    public static final String KEY_CONTENTTYPE = "contentType"; // 生活圈类型,评论、点赞、转发、收藏
    public static final String KEY_CONTENTSOURCE = "contentSource"; // 来源,评论、点赞、转发、收藏
    public static final String KEY_TEMPLATEID = "templateId"; //评论、点赞、转发、收藏
    public static final String KEY_SRC_PAGE_ID = "src_page_id"; //评论、点赞、转发、收藏
    /**
     * sceneCode at card level. The feed-level identifiers are cardId and cardBizType below.
     */
    public static final String KEY_CARDSCENECODE = "cardSceneCode"; //卡片级别的sceneCode   //评论、点赞、转发
    /**
     * In multi-card mode cardId carries the same value as contentId, and cardBizType the same as
     * templateId, so code must not assume the pairs differ.
     */
    public static final String KEY_CARDID = "cardId";  //feed级别的cardId。多卡片模式下与contentId相同 //评论、转发、收藏、点赞时有重复
    public static final String KEY_CARDBIZTYPE = "cardBizType";  //feed级别的卡片类型。多卡片模式下与templateId相同
    public static final String KEY_BIZLOGMONITOR= "bizLogMonitor";
    public static final String KEY_DTLOGMONITOR= "dtLogMonitor";
    /**
     * Flag telling whether the detail page or list should refresh after a successful praise,
     * forward or favorite.
     */
    public static final String KEY_NEEDNOTIFY_OPTIONS = "needNotify"; //点赞、转发、收藏 成功后是否需要刷新详情/list

    /***
     * 服务广播
     * @param actionName
     * @param args
     */
    public abstract void responseResult(String actionName, List args);

    /***
     * 注册服务监听器
     * @param listener
     */
    public abstract void registerSocialOptionsResultlistener(String activityName, SocialOptionService.OnSocialOptionResultListener listener);

    /***
     * 取消服务注册
     * @param listener
     */
    public abstract void removeSocialOptionsResultListener(String activityName, SocialOptionService.OnSocialOptionResultListener listener);

    /**
     * 生成相应的Client ID
     * @return
     */
    public abstract String generateClientId();

    /**
     * 详情页转发、收藏
     *
     * @param actionParams
     */
    public abstract void dealSyncDownOptions(List actionParams);

    /**
     * 点赞服务调用
     *
     * @param contentId 点赞对象的contentId
     * @param actionType  1表示赞内容；21表示赞内容下的评论。
     * @return rst, data, message
     */
    public abstract Object addPraise(final String contentId, final String actionType, final String contentSource, final String templateId, final Bundle extParams);

    /**
     * 取消点赞
     *
     * @param contentId 评论的内容id
     * @param clientId 点赞的时候生成的clientId
     * @param contentSource 来源
     * @param contentType 内容类型
     * @param extParams 附加参数
     */
    public abstract void deletePraise(final String contentId, final String clientId, final String contentSource, final String contentType, final Bundle extParams);

    /**
     * 评论服务调用
     *
     * @param contentId 评论对象的contentId
     * @param commentContent 评论内容
     * @param contentType 类型
     * @param contentSource 来源
     * @param atUsers 被@的用户ID
     */
    public abstract Object addComment(final String contentId, final String contentType, final String contentSource, final String templateId, final String commentContent, final String atUsers, final Bundle extParams);

    /**
     * 删除评论
     *
     * @param contentId     内容id
     * @param commentId 评论的id
     * @param contentType 类型
     * @param nickName
     * @param extParams
     */
    public abstract void deleteComment(final String contentId, final String contentType, final String commentId, final String contentSource, final String nickName, final Bundle extParams);

    /**
     * rpc 红包向生活圈动态发送服务
     */
    public abstract void reward(Bundle params, SocialRewardService.RewardResultCallBack callBack);

    /***********
     * 社交能力删除操作
     *
     * @param feedId    feedId
     * @param cardType  卡片类型
     * @param extParams 扩展参数
     */
    public abstract void delFeed(String feedId, String cardType, Map extParams);

    /**
     * Lifecycle hooks only log. Listeners registered per activityName are not removed here, so
     * callers must remove their own.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        SocialLogger.debug("cawd", "SocialOptionService::onCreate");
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        SocialLogger.debug("cawd", "SocialOptionService::onDestroy");
    }

    /**
     * 社交操作结果回调监听。
     */
    public interface OnSocialOptionResultListener {
        /***
         * 服务广播做出回调
         * @param args
         */
        void onSocialOptionResult(List args);
    }
}
