/*
 * Once a network image for a SimpleText's rich text has loaded, requests a redraw of its textView.
 * Nothing happens while that view is null.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import com.alipay.mobile.socialcardwidget.richtext.RichTextManager.OnNetImageLoadCallBack;

final class SimpleTextImageCallback
    implements OnNetImageLoadCallBack
{

    SimpleTextImageCallback(SimpleText simpleText)
    {
        owner = simpleText;
    }

    public final void loaded(String s)
    {
        if(owner.textView != null)
            owner.textView.postInvalidate();
    }

    final SimpleText owner;
}
