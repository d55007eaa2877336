package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.AssetDO;
import com.alipay.secuprod.biz.service.gw.fund.model.FundAipPlanDO;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 *
 *    基金资产详情页面内容对象
 */
public class AssetPortalResult extends CommonResult implements Serializable {

    /**
     * 开放申购的开始时间
     */
    public String            openSaleDate;
    /**
     *  开放赎回的开始时间
     */
    public String            openReddemDate;
    /**
     * 买卖状态，如开放申购等
     * ,"产品停止申购","产品停止买卖"...
     */
    public String            saleStatus;
    /**
     * 基金资产基本信息
     */
    public AssetDO           assetDetailDO;

    /**
     * 总交易记录数
     */
    public int               totalTransactions = 0;

    /**
     * 交易记录
     */
    public List              transactionRecords;

    /**
     * 当前页码
     */
    public int               currentTransactionPage = 1;

    /**
     * 每页交易记录数
     */
    public int               TransactionsPerPage = 20;

    /**
     * 总交易页数
     */
    public int               totalTransactionPages = 0;

    /**
     * 赎回状态
     */
    public String            redeemStatus;

    /**
     * 评论链接
     */
    public String            commentUrl;

    /**
     * 每日收益列表
     */
    public List              dailyProfits;

    /**
     * 分红方式:bonus_cash 现金分红  bonus_reinvest 红利再投
     */
    public String            bonusType;
    /**
     * 令牌
     */
    public String            token;
    /**
     * 分红方式设置地址
     */
    public String            bonusActionUrl;
    /**
     * 分红方式tips
     */
    public String            bonusTip;
    /**
     * 支持的分红方式列表
     */
    public List              supportBonusTypeList;
    /**
     * 不能修改分红方式的提示
     */
    public String            cannotMofifyBonusTypeToast;
    /**
     * 分红方式修改状态
     */
    public String            bonusTypeModifyStatus = "0";
    /**
     * 基金公告相关，公告UUID
     */
    public String            fundNewsTopUUID;

    /**
     * 标题
     */
    public String            featuredNewsTitle;

    /**
     * 标题对应的url
     */
    public String            featuredNewsUrl;
    /**
     * 在途资产不能赎回的提示
     */
    public String            cannotRedeemOnwayAssetToast;
    /**
     * 基金类型
     */
    public String            fundType;
    /**
     * 不再提醒的规则集
     */
    public Map               notRemindRule;
    /**
     * 不能申购的提示
     */
    public String            cannotPurchaseToast;
    /**
     * 评论区的开关
     */
    public boolean           forumOpen;
    /**
     * 支持定期定额
     */
    public boolean           supportAIP        = false;
    /**
     * 定期定额相关
     */
    public FundAipPlanDO     fundAipPlanDO;
    /**
     * 定期定额提示语
     */
    public String            aipPlanTip;
    /**
     * 定期定额跳转地址
     */
    public String            aipPlanUrl;
    /**
     * 支持智能定投
     */
    public boolean           supportIntelligentFixed = false;
    /**
     * 市场
     */
    public String            market;
    /**
     * 累计收益帮助
     */
    public String            totalOrderTypeDesc;
    /**
     * 总评论区开关
     */
    public boolean           totalForumOpen;

    /**
     * 置顶公告文案
     */
    public String            topNotice;

    /**
     * 置顶公告文案跳转url
     */
    public String            topNoticeActionUrl;
}
