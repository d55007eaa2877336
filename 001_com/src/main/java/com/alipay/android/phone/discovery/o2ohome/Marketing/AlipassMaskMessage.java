/*
 * Route message that carries a decoded KBRedMindResult from the sync processor to the marketing
 * presenter.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.KBRedMindResult;

/**
 * 卡券蒙层消息
 */
public class AlipassMaskMessage extends BaseRouteMessage {
    public KBRedMindResult kbRedMindResult;
}
