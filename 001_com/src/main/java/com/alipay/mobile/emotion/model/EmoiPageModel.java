/*
 * Plain holder for one page of the emotion panel, kept in public mutable fields: basic emotion
 * identifiers or chartlet emotion records, plus face type, page and item counts, start offset,
 * page position and package id.
 */
package com.alipay.mobile.emotion.model;

import com.alipay.mobile.emotion.manager.EmotionParser$EmotionIdentifier;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import java.util.List;

/**
 * EmoiPageModel表示有表情的一页，既可以是一个分组中的表情资源，
 * 也可以是系统表情的一页
 *
 */
public class EmoiPageModel {

    /*
     * 当前页的表情列表
     */
    public List<EmotionParser$EmotionIdentifier> basicEmotionsItems;

    /*
     * 当前页的贴图表情列表
     */
    public List<EmotionModelVO> chartletEmotionsItems;

    /*
     * 表情类型
     */
    public int faceType;

    /*
     * 总页面数量
     */
    public int pageNum;

    /*
     * 总表情数量
     */
    public int pageSize;

    /*
     * 当前页的起始位置
     */
    public int cIndex;

    /*
     * 当前页码
     */
    public int pageIndex;

    public String packageId;
}
