package com.alipay.mobile.common.clickspan;

import android.content.Context;

/**
 * Told of a click on a highlighted phone number or mail address.
 */
public interface ClickableSpanListener {

    void onClick(Context context, String text);
}
