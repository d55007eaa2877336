package com.alipay.mobile.publicsvc.ppchat.proguard.util;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;

/**
 * The public account a menu action runs for, as ActionType.handleAction takes it.
 */
public class ActionContext extends ActionCallback {
}
