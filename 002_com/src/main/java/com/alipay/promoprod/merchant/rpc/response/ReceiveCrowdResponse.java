/*
 * Carries the outcome of a crowd-receive call as public mutable fields with no methods. Callers
 * fill in only what they need, and any flag or counter left unset keeps its false or zero default.
 */
package com.alipay.promoprod.merchant.rpc.response;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ReceiveCrowdResponse {

    /**
     * //处理结果码
     */
    public String resultCode;
    /**
     * //处理结果失败描述
     */
    public String resultDesc;

    /**
     * 返回重试标识
     */
    public boolean isRetry = false;

    /**
     * 是否需要展示公共号卡片
     */
    public boolean hasPublic = false;

    /**
     * 公共号卡片信息
     */
    public String publicId;
    public String merchantLinkName;
    public String merchantLinkUrl;

    /**
     * 众筹结束展示信息
     */
    public String busName;
    public String busLogoUrl;
    /**
     * gmtStart and gmtEnd have no initializer, so they stay null unless a caller sets them.
     */
    public Date gmtStart;
    public Date gmtEnd;
    /**
     * count and allocatedCount start at 0, so a response that never sets them reads as nothing
     * allocated.
     */
    public int count = 0;
    public int allocatedCount = 0;
    /***
     * 转账领红包分配总金额
     */
    public String amount;
    // 商家已分配的金额
    public String allocatedAmount;
    // 个人已领取金额
    public String receiveAmount;

    // 个人领取状态
    public String receiveDispType;

    // 结果页面

    public String resultView;
    public String promoPicUrl;

    // 商家信息
    public Map merchantInfo = new HashMap();

    // 搞笑红包：拆红包页面需要
    public String bgPicUrl;
    /**
     * hbPicUrl, couponName, password and remark are plain strings that stay null when unset.
     */
    public String hbPicUrl;
    public String couponName;
    public String password;
    public String remark;

    /**调用是否成功的标志：true，成功；false，失败**/
    public boolean success = false;

    //众筹编号
    public String crowdNo;

    /**该线程是否还有余量**/
    public long remainCount = 0;

    /**处理是否超期标识*/
    public boolean timeOut = false;

    /**
     * 页面模板
     */
    public String pageTemplate;
}
