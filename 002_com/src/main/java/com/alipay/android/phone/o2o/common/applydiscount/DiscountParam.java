/*
 * Holds the input for DiscountBo.doGetDiscount plus a small builder for failure monitoring. The
 * request fields feed DiscountApplyRequest, callback receives results, and isReadErrorAlert
 * decides whether a success shows a dialog. The monitor methods are chained in the order
 * initMonitor, setReason, setReasonMsg, commitMonitor.
 */
package com.alipay.android.phone.o2o.common.applydiscount;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;

import java.util.HashMap;

public class DiscountParam
{
    public String shopId;
    public String itemId;
    public String bizMonitorPage;
    public Double longitude;
    public Double latitude;
    public DiscountBo.DiscountCallback callback;
    public String bundleName;
    public String bundleVersion;
    public String dtLogMonitor = "";
    public String srcSem;
    public boolean isReadErrorAlert = true;
    public static final String PAGE_SEARCH_LIST = "SEARCH_LIST";
    public static final String PAGE_MERCHANT = "MERCHANT_PAY";
    public static final String PAGE_MERCHANT_CAN_USE = "MERCHANT_DETAIL";
    public static final String PAGE_MERCHANT_VOUCHER = "MERCHANT_DISCOUNT";
    public static final String PAGE_MARKET_LIST_DISCOUNT = "MARKET_LIST_DISCOUNT";
    /**
     * This map is null until initMonitor runs, and setReason, setReasonMsg and commitMonitor all
     * dereference it, so they need initMonitor first.
     */
    private HashMap monitorData;

    public void commitMonitor(String actonId, O2OBizErrorCodeEnum.ErrorCode errorCode)
    {
        // The map is cleared after logging, so a second commit without a new initMonitor sends an
        // empty map.
        MonitorBizLogHelper.bizLogMonitor(actonId, errorCode.value, this.monitorData);
        this.monitorData.clear();
    }

    public DiscountParam initMonitor()
    {
        // A fresh map is made on every call and seeded with shop, item and page, so keys from an
        // earlier record do not carry over.
        this.monitorData = new HashMap();
        this.monitorData.put("SHOPID", shopId);
        this.monitorData.put("ITEM", itemId);
        this.monitorData.put("PAGE", bizMonitorPage);
        return this;
    }

    public DiscountParam setReason(String reason)
    {
        this.monitorData.put("REASON_CODE", reason);
        return this;
    }

    public DiscountParam setReasonMsg(String reasonMsg)
    {
        this.monitorData.put("REASON_MSG", reasonMsg);
        return this;
    }
}
