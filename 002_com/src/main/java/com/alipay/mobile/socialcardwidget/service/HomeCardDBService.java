/*
 * Extends the base card database contract with home-feed operations. These read cached home card
 * data and the next page, save a server response Bundle and return the cards to update, and delete
 * or update cards for third parties by id or business number. Further operations track unread
 * messages and counts by scene code and store template model JSON per template id. The string
 * constants label source pages and match the String source parameters of getHomeCardNextPage and
 * saveAndGetHomeCardList. onCreate and onDestroy only write debug log entries.
 */
package com.alipay.mobile.socialcardwidget.service;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.base.model.HomeCardData;
import com.alipay.mobile.socialcardwidget.base.model.HomeMsgData;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.List;

/**
 * 社交动态的卡片的db服务，提供card的数据库相关操作。
 */
public abstract class HomeCardDBService extends BaseCardDbService {
    /**
     * 来自于正常首页
     */
    public static final String FROM_SOURCE_HOME = "from_default_home";
    /**
     * 来自于公共号聚合页
     */
    public static final String FROM_PUBLIC = "from_source_public";
    /**
     * 来自于圈子聚合页
     */
    public static final String FROM_CLUB = "from_source_club";
    /**
     * 来自动态首页
     */
    public static final String FROM_TIMELINE_SOURCE = "from_social_timeline";
    /**
     * 来自更多通知的消息页面
     */
    public static final String FROM_MORE_MSG_PAGE = "from_more_msg";
    @Override
    protected void onCreate(Bundle bundle) {
        SocialLogger.debug("cawd", "HomeCardDBService::onCreate");
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        SocialLogger.debug("cawd", "HomeCardDBService::onDestroy");
    }

    /*****************************************************************本地卡片缓存数据操作***********************************************************/
    
    public abstract HomeCardData getHomeCardList();

    /**
     * 获取发送失败消息
     */
    public abstract List getAllSendFailCard();

    /**
     * 第三方获取卡片缓存数据
     * @param bizCode
     */
    public abstract HomeCardData getLocalCardByType(int bizCode, Bundle extParam);

    /***
     * 删除发送失败消息
     * @return
     */
    public abstract boolean clearAllSendFailedCard();

    /***
     * 设置是否收到了未读消息
     * @param msgData
     * @param extParam
     */
    public abstract void updateHomeMsgData(HomeMsgData msgData, Bundle extParam);

    /** 是否收到了未读消息*/
    public abstract boolean isUnreadMsgReceived();

    /**
     * Takes a source label, such as FROM_TIMELINE_SOURCE, together with an scm string and the
     * calling Activity. The result is the same HomeCardData type that getHomeCardList returns.
     */
    public abstract HomeCardData getHomeCardNextPage(String source, String scm, Activity context);

    /**
     * saveLatestTemplateModels and getLatestTemplateModelsJsonStr are keyed by the same template
     * id. The JSON string saved under an id is what the getter reads back for that id.
     */
    public abstract void saveLatestTemplateModels(String templateId, String jsonStr);

    public abstract String getLatestTemplateModelsJsonStr(String templateId);

    /***
     * 第三方通过id删除卡片
     * @param cardId
     */
    public abstract void thirdDeleteCard(String cardId, boolean interval, String scm);

    /**
     * 第三方删除卡片
     * @param bizNo
     * @param type
     * @param opType
     */
    public abstract void thirdDeleteCardByBizNo(String bizNo, String type, String opType, boolean isThirdData, String scm);

    /**
     * 第三方更新卡片
     * @param card
     */
    public abstract void thirdUpdateCard(BaseCard card, boolean interval, String scm);

    /***
     * 第三方更新卡片
     * 查询本地存在的朋友改变卡片状态
     * @param cardList
     */
    public abstract void thirdUpdateCardList(List cardList, boolean interval, String scm);

    /**
     * 第三方更新卡片
     * 查询本地存在的朋友改变卡片状态，包括朋友赞、朋友评论、朋友不再赞、朋友删除评论、朋友新建评论、朋友删除状态
     * @param card
     * @param action
     */
    public abstract void thirdUpdateCardAction(BaseCard card, String action);

    /**
     * 第三方更新卡片
     * @param cardList
     * @param action
     */
    public abstract void thirdUpdateCardListAction(List cardList, String action);

    /**
     * 获得某种类型得社交动态卡片
     * @param templateId
     * @return
     */
    public abstract List<BaseCard> getCardListByTemplateId(String templateId);
    
    /**
     * 服务请求的远程卡片数据，保存到数据库并返回需更新的卡片的数据
     * @param response
     * @param context
     * @return
     */
    public abstract HomeCardData saveAndGetHomeCardList(String source, Bundle response, Activity context);

    /**
     * @param actionParams
     * @param from
     */
    public abstract void dealSyncRemindDownOptions(List actionParams, String from);


    /**
     * 第三方获取feed的对应未读计数
     * @param sceneCode
     * @return
     */
    public abstract long getUnreadCountBySceneCode(String sceneCode);

    /**
     * 第三方获取sceneCodeList对应feed未读计数综合
     * @param sceneCodeList
     * @return
     */
    public abstract long getUnreadCountBySceneCodeList(List sceneCodeList);

    /**
     * 根据模版id获取可操作消息
     * @param sceneCode
     * @return
     */
    public abstract Bundle getUnreadMsgBySceneCode(String sceneCode);

    /**
     * Exposes only the nested ABMetaData part of HomeCardData instead of the full card data.
     */
    public abstract HomeCardData.ABMetaData getHomeCardABMetaData();

    /**
     * Looks up a single card by business number, narrowed by template id and scene code. By
     * contrast, thirdDeleteCardByBizNo pairs the business number with a type and an op type.
     */
    public abstract BaseCard getHomeCardByBizNo(String bizNo, String templateId, String sceneCode);
}
