/*
 * Converts an XHTML-like string into a SpannableStringBuilder while a SAX parser walks it:
 * characters() appends text, and each recognised start tag either appends line breaks or pushes a
 * mark onto pendingSpans. The text is split into consecutive segments held in operations; whenever
 * a mark opens or closes, the current segment is ended at the text length and given every mark
 * still pending, and a fresh empty segment starts. Closing a tag swaps the mark's placeholder for
 * the real span, and because segments share those mark objects by reference, every segment holding
 * the mark sees the swap. startDocument must run before any other callback, and the collected
 * segments are only applied to the text by fromHtml once parsing ends.
 */
package com.lorrezo.android.mist.flex.node.text;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import com.lorrezo.android.mist.core.html.SpanMark;
import com.lorrezo.android.mist.flex.node.FlexDimension;
import com.lorrezo.android.mist.util.FlexParseUtil;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class SpannableHelper$HtmlParser extends DefaultHandler {
    /**
     * Stack of marks for tags that are open, innermost last; each entry wraps its mark in what,
     * and closeSpanMark always pops the top, so a closing tag is taken to pair with the most
     * recently opened one.
     */
    private List<SpannableHelper$SetSpanOperation> pendingSpans = new ArrayList<>();

    /**
     * Created in startDocument; characters and every tag handler append to it, so it is null until
     * the parse begins.
     */
    SpannableStringBuilder spannableBuilder;
    /**
     * Text segments in order of position; the last one is usually empty (start == end) and waits
     * to be extended by the next open or close, while each closed one holds in what the marks that
     * were pending over its range.
     */
    List<SpannableHelper$SetSpanOperation> operations = new ArrayList<>();
    private Html.ImageGetter imageGetter;
    DisplayTextNode textNode;
    /**
     * Screen density, used to turn header sizes and font size attributes into pixels.
     */
    private final float density;

    // xml parser
    public SpannableHelper$HtmlParser(DisplayTextNode textNode, Html.ImageGetter imageGetter) {
        // Density is captured once here, so later changes to the context's display metrics do not
        // affect this parser.
        density = textNode.getMistContext().displayMetrics.density;
        // init
        this.textNode = textNode;
        this.imageGetter = imageGetter;
    }

    // xml parser -------
    @Override
    public void startElement(String uri, String localName, String name,
                             Attributes attributes) {
        // body is matched case-sensitively because fromHtml wraps the input in a lower-case body
        // element; every other tag is matched in any case.
        if ("body".equals(name)) {
            // do nothing. just for root element.
        } else if (name.equalsIgnoreCase("br")) {
            // handled in endElement.
        } else if (name.equalsIgnoreCase("p")) {
            // p and div add no span; they only put paragraph breaks before and after their
            // content.
            appendBlockBreak(spannableBuilder);
        } else if (name.equalsIgnoreCase("div")) {
            appendBlockBreak(spannableBuilder);
        } else if (name.equalsIgnoreCase("strong")) {
            // Bold and italic marks are placeholders; the matching endElement branch supplies the
            // StyleSpan that replaces them on close.
            openSpanMark(spannableBuilder, new SpanMark.Bold(), this);
        } else if (name.equalsIgnoreCase("b")) {
            openSpanMark(spannableBuilder, new SpanMark.Bold(), this);
        } else if (name.equalsIgnoreCase("em")) {
            openSpanMark(spannableBuilder, new SpanMark.Italic(), this);
        } else if (name.equalsIgnoreCase("cite")) {
            openSpanMark(spannableBuilder, new SpanMark.Italic(), this);
        } else if (name.equalsIgnoreCase("dfn")) {
            openSpanMark(spannableBuilder, new SpanMark.Italic(), this);
        } else if (name.equalsIgnoreCase("i")) {
            openSpanMark(spannableBuilder, new SpanMark.Italic(), this);
        } else if (name.equalsIgnoreCase("big")) {
            openSpanMark(spannableBuilder, new SpanMark.Big(), this);
        } else if (name.equalsIgnoreCase("small")) {
            openSpanMark(spannableBuilder, new SpanMark.Small(), this);
        } else if (name.equalsIgnoreCase("font")) {
            // The font mark is a list of size and color ops built from the tag's attributes rather
            // than a placeholder.
            startFont(spannableBuilder, attributes, this);
        } else if (name.equalsIgnoreCase("blockquote")) {
            // The break goes in before the mark opens, so the quote range starts on a fresh line.
            appendBlockBreak(spannableBuilder);
            openSpanMark(spannableBuilder, new SpanMark.Blockquote(), this);
        } else if (name.equalsIgnoreCase("tt")) {
            openSpanMark(spannableBuilder, new SpanMark.Monospace(), this);
        } else if (name.equalsIgnoreCase("a")) {
            startA(spannableBuilder, attributes, this);
        } else if (name.equalsIgnoreCase("u")) {
            openSpanMark(spannableBuilder, new SpanMark.Underline(), this);
        } else if (name.equalsIgnoreCase("sup")) {
            openSpanMark(spannableBuilder, new SpanMark.Super(), this);
        } else if (name.equalsIgnoreCase("sub")) {
            openSpanMark(spannableBuilder, new SpanMark.Sub(), this);
        } else if (name.equalsIgnoreCase("s") || name.equalsIgnoreCase("strike")) {
            openSpanMark(spannableBuilder, new SpanMark.Strike(), this);
        } else if (name.length() == 2 &&
                Character.toLowerCase(name.charAt(0)) == 'h' &&
                name.charAt(1) >= '1' && name.charAt(1) <= '6') {
            // The level index is the digit minus one, so h1 gives 0 and h6 gives 5, matching the
            // positions in HEADER_SIZES.
            openSpanMark(spannableBuilder, new SpanMark.Header(name.charAt(1) - '1'), this);
        } else if (name.equalsIgnoreCase("img")) {
            // img opens no mark; its placeholder character simply joins the current segment and
            // takes whatever marks that segment gets.
            startImg(spannableBuilder, attributes, imageGetter);
        }
    }

    @Override
    public void endElement(String uri, String localName, String name) {
        if ("body".equals(name)) {
            // do nothing. just for root element.
        } else if (name.equalsIgnoreCase("br")) {
            // fromHtml rewrites <br> as <br/>, so the newline is added on the end event only, once
            // per br.
            handleBr(spannableBuilder);
        } else if (name.equalsIgnoreCase("p")) {
            appendBlockBreak(spannableBuilder);
        } else if (name.equalsIgnoreCase("div")) {
            appendBlockBreak(spannableBuilder);
        } else if (name.equalsIgnoreCase("strong")) {
            closeSpanMark(spannableBuilder, SpanMark.Bold.class, new StyleSpan(Typeface.BOLD), this);
        } else if (name.equalsIgnoreCase("b")) {
            closeSpanMark(spannableBuilder, SpanMark.Bold.class, new StyleSpan(Typeface.BOLD), this);
        } else if (name.equalsIgnoreCase("em")) {
            closeSpanMark(spannableBuilder, SpanMark.Italic.class, new StyleSpan(Typeface.ITALIC), this);
        } else if (name.equalsIgnoreCase("cite")) {
            closeSpanMark(spannableBuilder, SpanMark.Italic.class, new StyleSpan(Typeface.ITALIC), this);
        } else if (name.equalsIgnoreCase("dfn")) {
            closeSpanMark(spannableBuilder, SpanMark.Italic.class, new StyleSpan(Typeface.ITALIC), this);
        } else if (name.equalsIgnoreCase("i")) {
            closeSpanMark(spannableBuilder, SpanMark.Italic.class, new StyleSpan(Typeface.ITALIC), this);
        } else if (name.equalsIgnoreCase("big")) {
            // big and small scale the current size by 1.25 and 0.8; since RelativeSizeSpan sets
            // FLAG_FONT_SIZE, no default AbsoluteSizeSpan is added over that segment.
            closeSpanMark(spannableBuilder, SpanMark.Big.class, new RelativeSizeSpan(1.25f), this);
        } else if (name.equalsIgnoreCase("small")) {
            closeSpanMark(spannableBuilder, SpanMark.Small.class, new RelativeSizeSpan(0.8f), this);
        } else if (name.equalsIgnoreCase("font")) {
            // font and a pass null, so the mark itself stays as the span: the op list from
            // startFont here, or the URLSpan from startA below.
            closeSpanMark(spannableBuilder, SpanMark.Font.class, null, this);
        } else if (name.equalsIgnoreCase("blockquote")) {
            // The break is appended before closing so it falls inside the quote range.
            appendBlockBreak(spannableBuilder);
            closeSpanMark(spannableBuilder, SpanMark.Blockquote.class, new QuoteSpan(), this);
        } else if (name.equalsIgnoreCase("tt")) {
            closeSpanMark(spannableBuilder, SpanMark.Monospace.class,
                    new TypefaceSpan("monospace"), this);
        } else if (name.equalsIgnoreCase("a")) {
            closeSpanMark(spannableBuilder, SpanMark.A.class, null, this);
        } else if (name.equalsIgnoreCase("u")) {
            closeSpanMark(spannableBuilder, SpanMark.Underline.class, new UnderlineSpan(), this);
        } else if (name.equalsIgnoreCase("sup")) {
            closeSpanMark(spannableBuilder, SpanMark.Super.class, new SuperscriptSpan(), this);
        } else if (name.equalsIgnoreCase("sub")) {
            closeSpanMark(spannableBuilder, SpanMark.Sub.class, new SubscriptSpan(), this);
        } else if (name.equalsIgnoreCase("s") || name.equalsIgnoreCase("strike")) {
            closeSpanMark(spannableBuilder, SpanMark.Strike.class, new StrikethroughSpan(), this);
        } else if (name.length() == 2 &&
                Character.toLowerCase(name.charAt(0)) == 'h' &&
                name.charAt(1) >= '1' && name.charAt(1) <= '6') {
            // This newline is added before the close, so it is part of the header's sized, bold
            // range.
            spannableBuilder.append("\n");

            // The level is read from the top pending mark; if that mark is not a Header the cast
            // throws and fromHtml returns empty text.
            SpanMark.Header header = (SpanMark.Header) pendingSpans.get(pendingSpans.size() - 1).what;
            List<SpannableHelper$SetSpanOperation> ops = new ArrayList<>();
            // Example: h2 at density 3.0 gives ceil(24.0 * 3.0) = 72 pixels.
            int lv = (int) Math.ceil(HEADER_SIZES[header.mLevel] * density);
            ops.add(new SpannableHelper$SetSpanOperation(new AbsoluteSizeSpan(lv)));
            ops.add(new SpannableHelper$SetSpanOperation(new StyleSpan(Typeface.BOLD)));

            // Passing a list as the replacement makes the header mark's what a list of two ops, so
            // applySpan sets both spans over every segment holding it.
            closeSpanMark(spannableBuilder, SpanMark.Header.class, ops, this);

            // add new line to new span
            int start = spannableBuilder.length();
            spannableBuilder.append("\n");
            applyDefaultStyle(spannableBuilder, start, start + 1, 0, textNode);
            SpannableHelper$SetSpanOperation appendSpan = operations.get(operations.size() - 1);
            appendSpan.start = spannableBuilder.length();
            appendSpan.end = spannableBuilder.length();

        }
    }

    /**
     * Header sizes indexed by level 0 to 5, multiplied by density before use.
     */
    static final float[] HEADER_SIZES = {
            32.0f, 24.0f, 18.7f, 16.0f, 13.3f, 12.1f,
    };

    @Override
    public void characters(char ch[], int start, int length) {
        final String text = new String(ch, start, length);
        // Text goes into the builder with no span; all styling is applied afterwards from
        // operations.
        spannableBuilder.append(text);
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startDocument() {
        spannableBuilder = new SpannableStringBuilder();
    }

    private static void handleBr(SpannableStringBuilder text) {
        text.append("\n");
    }

    /**
     * Ensures at least two trailing newlines, but adds nothing to empty text: "ab" becomes
     * "ab\n\n", "ab\n" gets one more, and "ab\n\n" is left as is.
     */
    private static void appendBlockBreak(SpannableStringBuilder text) {
        int len = text.length();
        if (len > 0 && text.charAt(len - 1) == '\n') {
            if (len >= 2 && text.charAt(len - 2) == '\n') {
                return;
            }
            text.append("\n");
            return;
        }

        if (len != 0) {
            text.append("\n\n");
        }
    }

    /**
     * Gives a range the node's default color and size, skipping each one whose bit is set in
     * flags; flags come from SetSpanOperation.execute, and 0 applies both.
     */
    static void applyDefaultStyle(SpannableStringBuilder text, int start, int end, int flags,
                                  DisplayTextNode textNode) {
        if (start == end) {
            return;
        }
        if ((flags & SpannableHelper$SetSpanOperation.FLAG_FONT_COLOR) == 0) {
            // use textNode style default.
            if (textNode.colors != null) {
            // A color state list takes priority over a single color; with neither set, no color
            // span is added.
            text.
                    setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0,
                                    textNode.colors, textNode.colors),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (textNode.color != null) {
                text.setSpan(new ForegroundColorSpan(textNode.color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if ((flags & SpannableHelper$SetSpanOperation.FLAG_FONT_SIZE) == 0) {
            text.setSpan(new AbsoluteSizeSpan(textNode.fontSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * End a span. If the closing tag matches the opening tag, then apply a replacement span if
     * provided.
     */
    private static void closeSpanMark(SpannableStringBuilder text, Class kind,
                                      Object spans, SpannableHelper$HtmlParser me) {
        int end = text.length();
        List<SpannableHelper$SetSpanOperation> pendingSpans = me.pendingSpans;
        if (spans != null) {
            SpannableHelper$SetSpanOperation op = pendingSpans.get(pendingSpans.size() - 1);
            // Only the top pending mark is checked against kind; if it is of another class the
            // replacement is dropped, yet that mark is still popped below.
            if (kind.isInstance(op.what)) {
                op.what = spans;
            }
        }
        List<SpannableHelper$SetSpanOperation> operations = me.operations;
        if (!operations.isEmpty()) {
            SpannableHelper$SetSpanOperation appendOp = operations.get(operations.size() - 1);
            // The segment is closed only if text was added since it started; otherwise no new
            // segment is made and the closing mark joins no further segment.
            if (appendOp.end < end) {
                appendOp.end = end;
                if (me.pendingSpans.size() > 0) {
                    // The pending stack still includes the mark being closed, so this segment
                    // receives it before the pop below.
                    appendOp.appendSpans(me.pendingSpans);
                }
                // start new Operation for next span marks.
                operations.add(new SpannableHelper$SetSpanOperation(end, end, null));
            }
        } else {
            KbdLog.w("error ops is empty: text=" + text.toString() + " type=" + kind +
                " replace=" + spans);
        }
        // remove last
        if (pendingSpans.size() > 0) {
            pendingSpans.remove(pendingSpans.size() - 1);
        }
    }

    private static void openSpanMark(SpannableStringBuilder text, Object mark,
                                     SpannableHelper$HtmlParser me) {
        // Before pushing the new mark, the current segment is ended at the text length with the
        // marks pending so far, so text written before the tag never receives the new mark.
        int len = text.length();
        List<SpannableHelper$SetSpanOperation> pendingSpans = me.pendingSpans;
        List<SpannableHelper$SetSpanOperation> operations = me.operations;
        SpannableHelper$SetSpanOperation appendOp = null;
        if (operations.size() > 0) {
            appendOp = operations.get(operations.size() - 1);
            if (appendOp.start < len) {
                // not closed
                appendOp.end = len;
                if (pendingSpans.size() > 0) {
                    appendOp.appendSpans(pendingSpans);
                }
            }
        } else if (len > 0) {
            operations.add(new SpannableHelper$SetSpanOperation(0, len, null));
        }
        // A new empty segment starts at len unless the last one is already empty there, so tags
        // opened back to back, as in "<b><i>x", share one segment.
        if (appendOp == null || appendOp.start < len) {
            operations.add(new SpannableHelper$SetSpanOperation(len, len, null));
        }
        // The mark is wrapped in a new op so segments hold it by reference and later see
        // closeSpanMark replace its what.
        pendingSpans.add(new SpannableHelper$SetSpanOperation(mark));
    }

    // parser simple tag: <img>
    private static void startImg(SpannableStringBuilder text,
            Attributes attributes, Html.ImageGetter img) {
        // With no getter or no drawable for src, the tag adds nothing to the text.
        String src = attributes.getValue("", "src");
        Drawable d = null;

        if (img != null) {
            d = img.getDrawable(src);
        }

        if (d != null) {
            int len = text.length();
            // use the object replacement char as placeholder.
            text.append("\uFFFC"); // Obj

            // The ImageSpan covers just the one placeholder character.
            text.setSpan(new ImageSpan(d, src), len, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    // parser simple tag: <a>
    private static void startA(SpannableStringBuilder text, Attributes attributes,
                               SpannableHelper$HtmlParser parser) {
        // The URLSpan is itself the mark and is applied unchanged, since endElement passes null
        // for a; applySpan counts it as setting the color.
        String href = attributes.getValue("href");
        openSpanMark(text, new URLSpan(href), parser);
    }

    private static void startFont(SpannableStringBuilder text,
                                  Attributes attributes, SpannableHelper$HtmlParser parser) {
        String color = attributes.getValue("", "color");
        String fontSize = attributes.getValue("", "size");
        FlexDimension dimension = null;
        ArrayList<SpannableHelper$SetSpanOperation> spans = new ArrayList<>();
        float density = parser.density;
        if (fontSize != null) {
            // A size FlexParseUtil cannot parse falls back to the node's font size, so a present
            // size attribute always adds an AbsoluteSizeSpan.
            dimension = FlexParseUtil.parseDimension(fontSize, null);
            int size = parser.textNode.fontSize;
            if (dimension != null) {
                size = dimension.getValuePx(density);
            }
            spans.add(new SpannableHelper$SetSpanOperation(new AbsoluteSizeSpan(size)));
        }

        if (color != null) {
            int c = FlexParseUtil.getHtmlColor(color);
            spans.add(new SpannableHelper$SetSpanOperation(new ForegroundColorSpan(c)));
        }
        // The mark is the list itself, empty when neither attribute is set; an empty list sets no
        // span and reports no flag.
        openSpanMark(text, spans, parser);
    }
}
