/*
 * Plain record of one card's layout slot: its type, first adapter position, item count, template
 * and the layout helper built for it.
 */
package com.alipay.mobile.socialcardwidget.businesscard.adapter;

import com.alipay.mobile.recyclabilitylist.template.NativeTemplateEntity;
import com.alipay.mobile.socialcardwidget.layouthelper.LayoutHelper;

final class CardInfo2 {
    String cardType;

    int startPosition;
    int itemCount;
    NativeTemplateEntity templateEntity;
    String templateId;
    // 布局样式Helper
    LayoutHelper layoutHelper;
}
