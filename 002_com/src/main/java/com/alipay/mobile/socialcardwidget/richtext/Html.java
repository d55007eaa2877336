package com.alipay.mobile.socialcardwidget.richtext;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import com.alipay.mobile.socialcardwidget.richtext.span.URLSpan;

import org.ccil.cowan.tagsoup.HTMLSchema;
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
 * Turns the card texts' HTML into styled text. Beside the common tags (b, i, u, font, a, img, br,
 * p ...) it knows the alipay: tags of AlipayHTMLSchema, which go to the TagHandler with their
 * attributes; an img is asked for at the width and height its attributes give.
 */
public class Html {

    /** Gives the drawable of an img source, at width x height pixels when they are known (else 0). */
    public interface ImageGetter {
        Drawable getDrawable(String source, int width, int height);
    }

    /**
     * Handles a tag the converter does not know. tag is the local name ("user"), qName the whole
     * name ("alipay:user").
     */
    public interface TagHandler {
        void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader, Attributes attributes,
                       String qName);
    }

    private static final HTMLSchema SCHEMA = new AlipayHTMLSchema();

    private Html() {
    }

    public static Spanned fromHtml(String source, ImageGetter imageGetter, TagHandler tagHandler) {
        Parser parser = new Parser();
        try {
            parser.setProperty(Parser.schemaProperty, SCHEMA);
        } catch (SAXException e) {
            throw new RuntimeException(e);
        }
        return new Converter(source, imageGetter, tagHandler, parser).convert();
    }

    private static final class Converter implements ContentHandler {
        private final String source;
        private final XMLReader reader;
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private final ImageGetter imageGetter;
        private final TagHandler tagHandler;

        Converter(String source, ImageGetter imageGetter, TagHandler tagHandler, Parser parser) {
            this.source = source;
            this.imageGetter = imageGetter;
            this.tagHandler = tagHandler;
            this.reader = parser;
        }

        Spanned convert() {
            reader.setContentHandler(this);
            try {
                reader.parse(new InputSource(new StringReader(source)));
            } catch (IOException e) {
                throw new RuntimeException(e);
            } catch (SAXException e) {
                throw new RuntimeException(e);
            }
            // Paragraph spans that end inside the text keep to whole lines.
            Object[] spans = builder.getSpans(0, builder.length(), Object.class);
            for (Object span : spans) {
                int start = builder.getSpanStart(span);
                int end = builder.getSpanEnd(span);
                if (start == end && span instanceof Mark) {
                    builder.removeSpan(span);
                }
            }
            return builder;
        }

        private void handleStartTag(String tag, Attributes attributes, String qName) {
            if (tag.equalsIgnoreCase("br")) {
                // The newline comes with the end tag.
            } else if (tag.equalsIgnoreCase("p") || tag.equalsIgnoreCase("div")) {
                handleParagraph();
            } else if (tag.equalsIgnoreCase("strong") || tag.equalsIgnoreCase("b")) {
                start(new Bold());
            } else if (tag.equalsIgnoreCase("em") || tag.equalsIgnoreCase("i") || tag.equalsIgnoreCase("cite")
                    || tag.equalsIgnoreCase("dfn")) {
                start(new Italic());
            } else if (tag.equalsIgnoreCase("big")) {
                start(new Big());
            } else if (tag.equalsIgnoreCase("small")) {
                start(new Small());
            } else if (tag.equalsIgnoreCase("font")) {
                start(new Font(attributes.getValue("", "color"), attributes.getValue("", "size")));
            } else if (tag.equalsIgnoreCase("u")) {
                start(new Underline());
            } else if (tag.equalsIgnoreCase("s") || tag.equalsIgnoreCase("strike") || tag.equalsIgnoreCase("del")) {
                start(new Strike());
            } else if (tag.equalsIgnoreCase("sup")) {
                start(new Super());
            } else if (tag.equalsIgnoreCase("sub")) {
                start(new Sub());
            } else if (tag.equalsIgnoreCase("a")) {
                start(new Href(attributes.getValue("", "href")));
            } else if (tag.length() == 2 && Character.toLowerCase(tag.charAt(0)) == 'h'
                    && tag.charAt(1) >= '1' && tag.charAt(1) <= '6') {
                handleParagraph();
                start(new Header(tag.charAt(1) - '1'));
            } else if (tag.equalsIgnoreCase("img")) {
                startImg(attributes);
            } else if (tagHandler != null) {
                tagHandler.handleTag(true, tag, builder, reader, attributes, qName);
            }
        }

        private void handleEndTag(String tag, String qName) {
            if (tag.equalsIgnoreCase("br")) {
                builder.append('\n');
            } else if (tag.equalsIgnoreCase("p") || tag.equalsIgnoreCase("div")) {
                handleParagraph();
            } else if (tag.equalsIgnoreCase("strong") || tag.equalsIgnoreCase("b")) {
                end(Bold.class, new StyleSpan(Typeface.BOLD));
            } else if (tag.equalsIgnoreCase("em") || tag.equalsIgnoreCase("i") || tag.equalsIgnoreCase("cite")
                    || tag.equalsIgnoreCase("dfn")) {
                end(Italic.class, new StyleSpan(Typeface.ITALIC));
            } else if (tag.equalsIgnoreCase("big")) {
                end(Big.class, new RelativeSizeSpan(1.25f));
            } else if (tag.equalsIgnoreCase("small")) {
                end(Small.class, new RelativeSizeSpan(0.8f));
            } else if (tag.equalsIgnoreCase("font")) {
                endFont();
            } else if (tag.equalsIgnoreCase("u")) {
                end(Underline.class, new UnderlineSpan());
            } else if (tag.equalsIgnoreCase("s") || tag.equalsIgnoreCase("strike") || tag.equalsIgnoreCase("del")) {
                end(Strike.class, new StrikethroughSpan());
            } else if (tag.equalsIgnoreCase("sup")) {
                end(Super.class, new SuperscriptSpan());
            } else if (tag.equalsIgnoreCase("sub")) {
                end(Sub.class, new SubscriptSpan());
            } else if (tag.equalsIgnoreCase("a")) {
                Href href = (Href) getLast(Href.class);
                if (href != null && href.href != null) {
                    setSpanFromMark(href, new URLSpan(href.href));
                } else if (href != null) {
                    builder.removeSpan(href);
                }
            } else if (tag.length() == 2 && Character.toLowerCase(tag.charAt(0)) == 'h'
                    && tag.charAt(1) >= '1' && tag.charAt(1) <= '6') {
                handleParagraph();
                Header header = (Header) getLast(Header.class);
                if (header != null) {
                    setSpanFromMark(header, new RelativeSizeSpan(HEADER_SIZES[header.level]), new StyleSpan(Typeface.BOLD));
                }
            } else if (!tag.equalsIgnoreCase("img") && tagHandler != null) {
                tagHandler.handleTag(false, tag, builder, reader, null, qName);
            }
        }

        private static final float[] HEADER_SIZES = {1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1f};

        private void handleParagraph() {
            int len = builder.length();
            if (len >= 1 && builder.charAt(len - 1) == '\n') {
                return;
            }
            if (len != 0) {
                builder.append('\n');
            }
        }

        private void startImg(Attributes attributes) {
            String src = attributes.getValue("", "src");
            int width = parseInt(attributes.getValue("", "width"));
            int height = parseInt(attributes.getValue("", "height"));
            Drawable d = null;
            if (imageGetter != null && !TextUtils.isEmpty(src)) {
                d = imageGetter.getDrawable(src, width, height);
            }
            if (d == null) {
                return;
            }
            if (d.getBounds().isEmpty()) {
                d.setBounds(0, 0, width > 0 ? width : d.getIntrinsicWidth(), height > 0 ? height : d.getIntrinsicHeight());
            }
            int len = builder.length();
            builder.append("\uFFFC");
            builder.setSpan(new ImageSpan(d, src), len, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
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
                    builder.setSpan(new AbsoluteSizeSpan(size, font.size.endsWith("dp")), where, len,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        private static int parseInt(String value) {
            if (TextUtils.isEmpty(value)) {
                return 0;
            }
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

        private void setSpanFromMark(Object mark, Object... spans) {
            int where = builder.getSpanStart(mark);
            builder.removeSpan(mark);
            int len = builder.length();
            if (where != len) {
                for (Object span : spans) {
                    builder.setSpan(span, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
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
            handleStartTag(localName, attributes, qName);
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            handleEndTag(localName, qName);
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

    private static final class Strike extends Mark {
    }

    private static final class Big extends Mark {
    }

    private static final class Small extends Mark {
    }

    private static final class Super extends Mark {
    }

    private static final class Sub extends Mark {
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

    private static final class Header extends Mark {
        final int level;

        Header(int level) {
            this.level = level;
        }
    }
}
