/*
 * Holds the numeric business error codes of the O2O services as constants of a nested enum, and
 * turns a raw code back into its constant.
 */
package com.alipay.android.phone.o2o.o2ocommon.model;

public class O2OBizErrorCodeEnum {

/**
 * Each constant carries its code in value. The thousands part groups codes by service, as the
 * section headers show: 2xxx for the home page, 5xxx for coupons, 10xxx for orders and 12xxx for
 * favourites.
 */
public enum ErrorCode {

	/** ========================================1.周边服务=========================================== */
    BIZ_O2O_HOME_MRP_FAILED(2001), // 2001. 周边首页-首页信息流 
    BIZ_O2O_HOME_FAILED(2002), // 2002. 周边首页-页面信息
    BIZ_O2O_HOME_SUB_FAILED(2003), // 2003. 周边首页-分流间流
    /** ========================================2.店铺服务=========================================== */
    BIZ_O2O_MERCHANT_DETAIL_FAILED(4001), //4001. 店铺-店铺基本信息
    BIZ_O2O_MERCHANT_MARKETING_FAILED(4002), //4002. 店铺-店铺营销信息
    BIZ_O2O_MERCHANT_SUB_DETAIL_FAILED(4003), //4003. 店铺-店铺信息流
    /** ========================================3.券服务=========================================== */
    BIZ_O2O_ITEM_DETAIL_FAILED(5001),		//5001.券详情-基本信息
    BIZ_O2O_ITEM_USE_FAILED(5002),			//5002.券详情-使用流程等信息
    BIZ_O2O_APPLY_FAILED(5003),				//5003.口令生成类到店券-申请
    BIZ_O2O_DISCOUNT_CAN_USE_FAILED(5004),  //5004.某张消费券的适用范围
    BIZ_O2O_GO_TO_BUY_FAILED(5005),			//5005.领券中心-券购买
    /** ========================================4.搜索服务=========================================== */
    BIZ_O2O_SEARCH_FAILED(6001), //6001. 搜索服务-搜索结果信息
    BIZ_O2O_SEARCH_MENU_FAILED(6002), //6002. 搜索服务-搜索筛选项信息
    BIZ_O2O_SEARCH_HOT_WORD_FAILED(6003), //6003. 搜索服务-热词信息
    BIZ_O2O_SEARCH_HINT_WORD_FAILED(6004), //6004. 搜索服务-提示词信息
    /** ========================================5.口碑卡包服务=========================================== */
    BIZ_ALIPASS_LIST_FAILED(8001), //"获取卡包列表信息请求失败"
    BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED(8002), //"获取卡包票类详细信息请求失败"
    BIZ_ALIPASS_CARD_DETAIL_FALIED(8003), //"获取卡包会员卡详细信息请求失败"
    BIZ_ALIPASS_PRESENT_FALIED(8004),//"卡包转赠请求失败"
    BIZ_ALIPASS_SHARE_FAILED(8005),//"卡包分享请求失败"
    BIZ_ALIPASS_CANCEL_SHARE_FAILED(8006),//"取消卡包分享请求失败"
    /** ========================================6.评论服务=========================================== */
    BIZ_O2O_ADD_COMMENT_FAILED(9001), //"提交评论失败"
    /** ========================================7.订单服务=========================================== */
    BIZ_O2O_PURCHASE_ORDERLIST_FAILED(10001), //订单列表加载异常
    BIZ_O2O_PURCHASE_ORDERLIST_REFRESH_FAILED(10002), //订单列表刷新异常
    BIZ_O2O_PURCHASE_ORDERDETAIL_FAILED(10003), //订单详情加载异常
    BIZ_O2O_PURCHASE_ORDERDETAIL_CR_FAILED(10004), //申请退款失败
    BIZ_O2O_PURCHASE_ORDERDETAIL_CANCEL_FAILED(10005), //撤销退款失败
    BIZ_O2O_PURCHASE_PRODUCTLIST_FAILED(10006), //产品列表加载异常
    BIZ_O2O_PURCHASE_PRODUCTDETAIL_FAILED(10007), //提交产品详情失败
    BIZ_O2O_PURCHASE_SELECTSHOP_FAILED(10008), //选择门店产品详情失败
    /** ========================================8.Popeye热点商圈=========================================== */
    BIZ_O2O_POPEYE_HOTSHOP_FAILED(11001), //热点商圈
    BIZ_O2O_POPEYE_HOTSHOP_CATEGORY_FAILED(11002),//热点商圈-商圈分类
    BIZ_O2O_POPEYE_FUTURE_FAILED(11011),//未来商圈
    BIZ_O2O_POPEYE_FUTURE_CATEROTY_FAILED(11012),//未来商圈-未来商圈分类
    /** ========================================9.我的收藏=========================================== */
    BIZ_O2O_COLLECTLIST_LIST_FAILED(12001), //获取收藏列表失败
    BIZ_O2O_COLLECTLIST_CANCEL_FAILED(12002), //取消收藏失败
    /**
     * This semicolon ends the constant list. New codes go before it and need a value no other
     * constant uses, so that to can match only one constant.
     */
    ;

    public int value;

    ErrorCode(int value) {
        this.value = value;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose value equals
     * errorCode, or null when none does, so callers must handle null. For example, to(5003) gives
     * BIZ_O2O_APPLY_FAILED and to(3001) gives null. Each call walks the whole list until it finds
     * a match.
     */
    public static ErrorCode to(int errorCode) {
        for (ErrorCode errorCodes : ErrorCode.values()) {
            if (errorCodes.value == errorCode) {
                return errorCodes;
            }
        }
        return null;
    }
}
}
