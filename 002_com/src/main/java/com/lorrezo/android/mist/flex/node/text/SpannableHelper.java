/*
 * Builds styled text for a text node in two ways: fromTextCSSNode gives plain text the node's
 * color, size and custom style, while fromHtml runs an XML SAX parse through
 * SpannableHelper$HtmlParser and then applies the segments it collected plus the node's defaults.
 * In both, span work is first gathered as SpannableHelper$SetSpanOperation objects and then
 * executed from the last to the first.
 */
package com.lorrezo.android.mist.flex.node.text;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import com.lorrezo.android.mist.util.KbdLog;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class SpannableHelper {
    static boolean DEBUG;

    /**
     * 从 Flex TextNode 转换显示。
     */
    static Spannable fromTextCSSNode(String text, DisplayTextNode textNode) {
        // 将 style/size 和 text 数据转换 Spannable 格式返回给 view。
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        List<SpannableHelper$SetSpanOperation> ops = new ArrayList<>();
        buildSpannedFromTextCSSNode(text, textNode, ssb, ops);

        // apply operations.
        for (int i = ops.size() - 1; i >= 0; --i) {
            SpannableHelper$SetSpanOperation op = ops.get(i);
            op.execute(ssb);
        }
        return ssb;
    }

    static void buildSpannedFromTextCSSNode(String text, DisplayTextNode textNode, SpannableStringBuilder ssb,
                                            List<SpannableHelper$SetSpanOperation> ops) {
        final int pos = ssb.length();
        if (text != null) {
            ssb.append(text);
        }
        final int end = ssb.length();
        // Always true, since appending cannot shorten the builder; with null or empty text the
        // range is empty and the ops later set nothing.
        if (end >= pos) {
            if (textNode.colors != null) {
                ops.add(new SpannableHelper$SetSpanOperation(pos, end, new TextAppearanceSpan(null, textNode.fontStyle, 0,
                        textNode.colors, textNode.colors)));
            } else if (textNode.color != null) {
                ops.add(new SpannableHelper$SetSpanOperation(pos, end, new ForegroundColorSpan(textNode.color)));
            }

            ops.add(new SpannableHelper$SetSpanOperation(pos, end, new AbsoluteSizeSpan(textNode.fontSize)));
            // The custom style span is added only when there is a font name or a non-normal style
            // to apply.
            if (!TextUtils.isEmpty(textNode.fontName) || textNode.fontStyle != Typeface.NORMAL) {
                ops.add(new SpannableHelper$SetSpanOperation(pos, end, new CustomStyleSpan(textNode
                        .fontStyle, textNode.fontName)));
            }
        }
    }

    public static Spannable fromHtml(String html, DisplayTextNode textNode, Html.ImageGetter imageGetter) {
        Spannable result;

        // Null or empty input gives an empty result without parsing.
        if (TextUtils.isEmpty(html)) {
            result = new SpannableString("");
        } else {
            // 转换为 XML 可解析的形式
            String source = html.replace("<br>", "<br/>");
            // The XML parser needs <br> closed and has no &nbsp; entity, so both are rewritten
            // first. Other HTML-only forms, such as unquoted attributes, still fail to parse.
            source = source.replace("&nbsp;", " ");
            // 初始化数据。
            String xml = "<body>" + source + "</body>";
            try {
                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser sp = spf.newSAXParser();
                XMLReader xr = sp.getXMLReader();
                // 不加载外部实体
                xr.setEntityResolver(new EntityResolver() {
                    @Override
                    public InputSource resolveEntity(String publicId, String systemId) {
                        // Every external entity resolves to empty text, so the parse reads nothing
                        // beyond the given string.
                        return new InputSource(new StringReader(""));
                    }
                });
                SpannableHelper$HtmlParser hh = new SpannableHelper$HtmlParser(textNode, imageGetter);
                xr.setContentHandler(hh);
                StringReader is = new StringReader(xml);
                xr.parse(new InputSource(is));

                // apply last style
                final int textC = hh.spannableBuilder.length();
                // No tag opened a mark, so the whole text gets the default style in one pass.
                if (hh.operations.isEmpty() && textC > 0) {
                    SpannableHelper$HtmlParser.applyDefaultStyle(hh.spannableBuilder, 0, textC, 0, hh.textNode);
                } else {
                    for (int i = hh.operations.size() - 1; i >= 0; --i) {
                        SpannableHelper$SetSpanOperation op = hh.operations.get(i);
                        // The last segment is usually empty and waiting; if text follows it, no
                        // mark was open over that trailing text, so it gets only the default style
                        // up to the end.
                        if (i == hh.operations.size() - 1 && op.end == op.start && op.end < textC) {
                            SpannableHelper$HtmlParser.applyDefaultStyle(hh.spannableBuilder, op.start, textC, 0,
                                    hh.textNode);
                            continue;
                        }
                        // execute reports which size and color spans it set, so the defaults fill
                        // in only the rest of this segment.
                        int flag = op.execute(hh.spannableBuilder);
                        SpannableHelper$HtmlParser.applyDefaultStyle(hh.spannableBuilder, op.start, op.end, flag,
                                hh.textNode);
                    }
                }

                result = hh.spannableBuilder;

            } catch (Throwable e) {
                KbdLog.e("error occur while parse html source to spannable. html=" + html, e);
                result = new SpannableString("");
            }
        }
        return result;
    }

}
