/*
 * Two static lookup tables that turn an enum constant's ordinal into a small case number.
 * ActionType alipay, link and message map to 1, 2 and 3. ChatRequestType REQUEST_CLICK_EVENT and
 * REQUEST_PUBLIC_ACCOUNT_INFO map to 1 and 2. Any other ordinal stays 0. Both tables are filled
 * once, in the static initializer.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.publicsvc.ppchat.proguard.model.ChatRequestType;
import com.alipay.mobile.pubsvc.app.util.ActionType;

final class ActionTypeSwitchMap {
    static final int[] $SwitchMap$com$alipay$mobile$publicsvc$ppchat$proguard$request$RequestType;
    static final int[] $SwitchMap$com$alipay$mobile$pubsvc$app$util$ActionType = new int[ActionType.values().length];

    static {
        // Each slot is set in its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only that slot at 0.
        try {
            $SwitchMap$com$alipay$mobile$pubsvc$app$util$ActionType[ActionType.alipay.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alipay$mobile$pubsvc$app$util$ActionType[ActionType.link.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$alipay$mobile$pubsvc$app$util$ActionType[ActionType.message.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$com$alipay$mobile$publicsvc$ppchat$proguard$request$RequestType = new int[ChatRequestType.values().length];
        try {
            $SwitchMap$com$alipay$mobile$publicsvc$ppchat$proguard$request$RequestType[ChatRequestType.REQUEST_CLICK_EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$com$alipay$mobile$publicsvc$ppchat$proguard$request$RequestType[ChatRequestType.REQUEST_PUBLIC_ACCOUNT_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e5) {
        }
    }
}
