/*
 * Text span that gives star-score text a fixed size from a dimension resource and a fixed colour.
 */
package com.alipay.mobile.socialcardwidget.richtext.span;

import android.text.TextPaint;
import android.text.style.TextAppearanceSpan;

import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.richtext.HtmlUtils;

public class StarScoreTextSpan extends TextAppearanceSpan {
    public StarScoreTextSpan() {
        // Null family, style 0 and null colour lists mean the appearance sets only the text size.
        super((String) null, 0, HtmlUtils.getDimensionPixelSize("android-phone-wallet-socialcardwidget", R.dimen.star_scroe_font_size), null, null);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Setting the colour after super makes this fixed colour win over any set by the
        // appearance.
        ds.setColor(-88756);
    }
}
