/*
 * Declares what card data must provide to the list. That covers a template ID that selects the
 * renderer, a unique ID that wrapper equality uses, and template JSON with sub-cards. It also
 * includes flags for optional parts such as the divider, tails, top bar and bottom panel, plus a
 * base timestamp.
 */
package com.alipay.mobile.recyclabilitylist.model;

import java.util.List;

import org.json.JSONObject;

/**
 * 卡片公用接口
 */
public interface ICard{
    /**
     * 获取卡片的模板ID
     */
    String getTemplateId();
    /**
     * CardViewGenerator.getCardView calls this to replace an unsupported ID with its default
     * template ID, so implementations must allow the ID to change after creation.
     */
    void setTemplateId(String id);

    /**
     * 获取卡片的唯一标识
     */
    String getUniqueId();
    void setUniqueId(String uniqueId);

    /**
     * 获取模板数据
     */
    JSONObject getTemplateDataJsonObj();

    /**
     * 主动更新templete数据
     * @param templeteData 新的数据
     */
    void updateTemplateData(String templeteData);

    /**
     * 获取子卡片List
     */
    public List getSubCardList();


    /**
     * 是否是成员标签
     */
    boolean isMemberCard();

    /**
     * 是否有分割线
     */
    boolean getCardDividerVisible();

    /**
     * 设置是否有分割线
     */
    void setCardDividerVisibile(boolean cardDividerVisibile);

    /**
     * 卡片是否有tails
     */
    boolean hasOperationTails();

    /**
     * 是否有TopBar
     */
    boolean hasTopTitleTopBar();

    /**
     * 是否有底部操作面板
     */
    boolean hasBottomOperationPanel();

    /**
     * 是否置顶卡片
     */
    boolean isTopCard();

    /**
     * 是否是集团卡片
     */
    boolean isGroupCard();

    void setBaseTimeStamp(long baseTimeStamp);

    /**
     * base卡片的时间戳
     */
    long getBaseTimeStamp();
}
