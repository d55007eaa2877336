/*
 * Turns an HTML-like string into a Spanned: line breaks become br tags, then a TagSoup parser
 * using the shared HTML schema feeds HtmlToSpannedConverter.
 */
package com.alipay.mobile.pubsvc.ui.util;

import android.text.Spanned;
import android.text.TextUtils;

import org.ccil.cowan.tagsoup.Parser;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public final class HtmlUtils2 {
    public static Spanned fromHtml(float amount, String source) {
        // Two-character pairs come before single characters, so a CRLF becomes one br rather than
        // two; escaped forms written with a literal backslash are replaced as well.
        String[] strArr = {"\\r\\n", "\\n\\r", "\\r", "\\n", "\r\n", "\n\r", "\r", "\n"};
        int length = strArr.length;
        // A null or empty source skips every replacement.
        for (int i = 0; i < length && !TextUtils.isEmpty(source); i++) {
            source = source.replace(strArr[i], "<br>");
        }
        Parser parser = new Parser();
        try {
            parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", SchemaHolder.schema);
        } catch (SAXNotRecognizedException e) {
            throw new RuntimeException(e);
        } catch (SAXNotSupportedException e2) {
            throw new RuntimeException(e2);
        }
        return new HtmlToSpannedConverter(amount, source, parser).convert();
    }
}
