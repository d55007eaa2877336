/*
 * Replaces the framework URLSpan's click so the URL goes through BaseCardRouter.jump with a null
 * first argument.
 */
package com.alipay.mobile.socialcardwidget.richtext.span;

import android.os.Parcel;
import android.view.View;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

public class URLSpan extends android.text.style.URLSpan {
    public URLSpan(String url) {
        super(url);
    }

    /**
     * Lets the span be rebuilt from a Parcel, as the framework class allows.
     */
    public URLSpan(Parcel src) {
        super(src);
    }

    public void onClick(View widget) {
        BaseCardRouter.jump(null, getURL());
    }
}
