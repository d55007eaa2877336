/*
 * Response that seeds a comment form with initial text, face and star descriptions, sub-scores, a
 * default score, shop and item identity, optional craftsman defaults, tag data, questions, sharing
 * switches with their texts, display goods and activities. Every list and map here is a raw type,
 * so element types are not checked by the compiler. The boolean switches and int fields read false
 * and 0 when the server does not set them.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CommentInitResponse extends BaseRpcResponse implements Serializable {

    /**
     * 初始评论内容
     */
    public String             commentInitContent;

    /**
     * 评价描述（表情包）
     */
    public List               faceDescs;

    /**
     * 评星描述
     */
    public List               starDescs;

    /**
     * 多维度评分
     */
    public List               subScore;

    /**
     * 默认评论标签冒泡描述
     */
    public String             faceDefaultDesc;

    /**
     * 默认评分，从服务端带过来
     */
    public int                defaultScore;

    /**
     * Raw map of placeholder entries whose keys and values are untyped.
     */
    public Map placeholders;

    /**
     * shopId
     *@mock 11
     */
    public String             shopId;

    /**
     * itemId
     *@mock 22
     */
    public String             itemId;

    /**
     * bizId
     *@mock 33
     */
    public String             bizId;

    /**
     * 是否有技师
     *@mock false
     */
    public boolean            haveCraftsmans;

    /**
     * 默认技师id，从服务端带过来
     */
    public String             defaultCraftsmanId;

    /**
     * 默认技师名
     */
    public String             defaultCraftsmanName;

    /**
     * Raw list of item info entries; its element type is fixed only by the code that fills it.
     */
    public List itemInfoList;

    /**
     * 版本
     *@mock 123
     */
    public int                version;

    /**
     * lastTagMd5
     *@mock ""
     */
    public String             lastTagMd5;

    /**
     * tagDetails
     *@mock {}
     */
    public List               tagDetails;

    /**
     * 最近一次的标签
     *@mock {}
     */
    public List               commentTagInfos;

    /**
     * 每个标签集合
     *@mock {}
     */
    public List               shopCommentTags;

    /**
     * shopName
     *@mock ""
     */
    public String             shopName;

    /**
     * shopLogo
     *@mock ""
     */
    public String             shopLogo;

    /**
     * 问卷
     */
    public List questions;

    /**
     * This field and userLevel below are both held as text rather than as numbers or enums.
     */
    public String             shopUserType;

    public String             userLevel;

    /**
     * Plain string that stays null when the server sends no activity link.
     */
    public String activityUrl;

    /**
     * 配置是否分享钱
     */
    public boolean            shareOrderAmount;

    /**
     * 配置是否分享当前物品
     */
    public boolean            shareItem;

    /**
     * 配置是否分享现在的商圈
     */
    public boolean            shareLifeCircle;

    /**
     * 分享钱以后的金额提示文案
     */
    public String             shareOrderAmountTip;

    /**
     * 服务返回过来的标题
     */
    public String             activityTitle;

    public String             activityContentTitle;

    /**
     * 服务返回过来的评论口号
     */
    public String             activityContent;

    /**
     * Reads 0 when the server leaves it unset.
     */
    public int                pageSize;

    /**
     * 商品
     *@mock ""
     */
    public List               displayGoods;

    /**
     * 堂食是否有展示商品
     *@mock ""
     */
    public boolean            haveDisplayGoods;

    /**
     * A total held as a string, unlike the int counts elsewhere in this class.
     */
    public String             displayGoodsTotal;

    /**
     * 服务返回过来的活动
     */
    public List activityList;
}
