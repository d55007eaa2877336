package com.alipay.android.phone.discovery.o2ohome.Marketing;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

/**
 * 取消蒙层活动消息
 */
public class CancelMaskActivityMessage extends BaseRouteMessage {
}
