package com.alipay.mobile.pubsvc.ui.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.io.IOException;
import java.io.StringReader;

/**
 * Turns the rich text of a public-account message into a Spanned for HtmlUtils2.fromHtml. A font
 * size is given in dp and scaled by the density passed in, so it matches the rest of the card.
 */
final class HtmlToSpannedConverter implements ContentHandler {
    private final float density;
    private final String source;
    private final XMLReader reader;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    HtmlToSpannedConverter(float density, String source, Parser parser) {
        this.density = density;
        this.source = source;
        this.reader = parser;
    }

    public final Spanned convert() {
        reader.setContentHandler(this);
        try {
            reader.parse(new InputSource(new StringReader(source == null ? "" : source)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (SAXException e) {
            throw new RuntimeException(e);
        }
        // Marks left open by a missing end tag are dropped.
        Object[] marks = builder.getSpans(0, builder.length(), Mark.class);
        for (Object mark : marks) {
            builder.removeSpan(mark);
        }
        return builder;
    }

    private void handleStartTag(String tag, Attributes attributes) {
        if (tag.equalsIgnoreCase("br")) {
            // The newline comes with the end tag.
        } else if (tag.equalsIgnoreCase("p") || tag.equalsIgnoreCase("div")) {
            handleParagraph();
        } else if (tag.equalsIgnoreCase("strong") || tag.equalsIgnoreCase("b")) {
            start(new Bold());
        } else if (tag.equalsIgnoreCase("em") || tag.equalsIgnoreCase("i")) {
            start(new Italic());
        } else if (tag.equalsIgnoreCase("u")) {
            start(new Underline());
        } else if (tag.equalsIgnoreCase("font")) {
            start(new Font(attributes.getValue("", "color"), attributes.getValue("", "size")));
        } else if (tag.equalsIgnoreCase("a")) {
            start(new Href(attributes.getValue("", "href")));
        }
    }

    private void handleEndTag(String tag) {
        if (tag.equalsIgnoreCase("br")) {
            builder.append('\n');
        } else if (tag.equalsIgnoreCase("p") || tag.equalsIgnoreCase("div")) {
            handleParagraph();
        } else if (tag.equalsIgnoreCase("strong") || tag.equalsIgnoreCase("b")) {
            end(Bold.class, new StyleSpan(Typeface.BOLD));
        } else if (tag.equalsIgnoreCase("em") || tag.equalsIgnoreCase("i")) {
            end(Italic.class, new StyleSpan(Typeface.ITALIC));
        } else if (tag.equalsIgnoreCase("u")) {
            end(Underline.class, new UnderlineSpan());
        } else if (tag.equalsIgnoreCase("font")) {
            endFont();
        } else if (tag.equalsIgnoreCase("a")) {
            Href href = (Href) getLast(Href.class);
            if (href != null && !TextUtils.isEmpty(href.href)) {
                setSpanFromMark(href, new URLSpan(href.href));
            } else if (href != null) {
                builder.removeSpan(href);
            }
        }
    }

    private void handleParagraph() {
        int len = builder.length();
        if (len != 0 && builder.charAt(len - 1) != '\n') {
            builder.append('\n');
        }
    }

    private void endFont() {
        Font font = (Font) getLast(Font.class);
        if (font == null) {
            return;
        }
        int where = builder.getSpanStart(font);
        builder.removeSpan(font);
        int len = builder.length();
        if (where == len) {
            return;
        }
        if (!TextUtils.isEmpty(font.color)) {
            try {
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(font.color.trim())), where, len,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException e) {
                // An unknown colour leaves the text as it is.
            }
        }
        if (!TextUtils.isEmpty(font.size)) {
            int size = parseInt(font.size.replace("px", "").replace("dp", ""));
            if (size > 0) {
                builder.setSpan(new AbsoluteSizeSpan((int) (size * density)), where, len,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void start(Object mark) {
        int len = builder.length();
        builder.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK);
    }

    private void end(Class kind, Object span) {
        Object mark = getLast(kind);
        if (mark != null) {
            setSpanFromMark(mark, span);
        }
    }

    private void setSpanFromMark(Object mark, Object span) {
        int where = builder.getSpanStart(mark);
        builder.removeSpan(mark);
        int len = builder.length();
        if (where != len) {
            builder.setSpan(span, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private Object getLast(Class kind) {
        Object[] objs = builder.getSpans(0, builder.length(), kind);
        return objs.length == 0 ? null : objs[objs.length - 1];
    }

    @Override
    public void setDocumentLocator(Locator locator) {
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) {
    }

    @Override
    public void endPrefixMapping(String prefix) {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        handleStartTag(localName, attributes);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        handleEndTag(localName);
    }

    /** Runs of white space become one space, as a browser shows them. */
    @Override
    public void characters(char[] ch, int start, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            char c = ch[i + start];
            if (c == ' ' || c == '\n') {
                int len = sb.length();
                char pred;
                if (len == 0) {
                    len = builder.length();
                    pred = len == 0 ? '\n' : builder.charAt(len - 1);
                } else {
                    pred = sb.charAt(len - 1);
                }
                if (pred != ' ' && pred != '\n') {
                    sb.append(' ');
                }
            } else {
                sb.append(c);
            }
        }
        builder.append(sb);
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) {
    }

    @Override
    public void processingInstruction(String target, String data) {
    }

    @Override
    public void skippedEntity(String name) {
    }

    /** Marks where a tag's text starts, until its end tag turns it into a span. */
    private static class Mark {
    }

    private static final class Bold extends Mark {
    }

    private static final class Italic extends Mark {
    }

    private static final class Underline extends Mark {
    }

    private static final class Font extends Mark {
        final String color;
        final String size;

        Font(String color, String size) {
            this.color = color;
            this.size = size;
        }
    }

    private static final class Href extends Mark {
        final String href;

        Href(String href) {
            this.href = href;
        }
    }
}
