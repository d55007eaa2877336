package com.alipay.mobile.common.clickspan;

import android.content.Context;

/**
 * Told of a click on a highlighted link: the link to open and the text that was shown.
 */
public interface WebClickableSpanListener {

    void onClick(Context context, String link, String tag);
}
