package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.lorrezo.android.block.IDelegateData;

/**
 * Vip discount row. It is both the block's list item (keyed by templateKey) and the route message
 * that asks the home page to show or refresh it.
 */
public class RouteMsgVipDiscount extends BaseRouteMessage implements IDelegateData {
    public boolean isShow;
    public String templateId;
    public String templateJson;
    public String templateKey;
    public JSONObject reserveDiscountData;
    public boolean fromCache;

    @Override
    public String uniqueKey() {
        return templateKey;
    }
}
