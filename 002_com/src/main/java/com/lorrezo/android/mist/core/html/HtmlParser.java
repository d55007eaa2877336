/*
 * Turns an HTML-like fragment into a styled Spanned by running it through a SAX XML parser with
 * this class as the handler. startDocument creates the shared builder, and characters appends text
 * to it. Each start tag either inserts a paragraph break or drops a zero-length marker span at the
 * current end. The matching end tag finds the latest marker of that kind, removes it and sets the
 * real style span over the text in between. After the parse, paragraph spans are trimmed and the
 * builder itself is returned.
 */
package com.lorrezo.android.mist.core.html;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ParagraphStyle;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import com.lorrezo.android.mist.util.KbdLog;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class HtmlParser extends DefaultHandler {
    /**
     * Created in startDocument, so every callback and trimParagraphSpans rely on the parse having
     * started.
     */
    private SpannableStringBuilder builder;
    /**
     * Multiplies the numeric size of font tags through HtmlUtils.getFontSize.
     */
    private float scale = 1f;
    /**
     * Optional; without it img tags add nothing to the output.
     */
    private Html.ImageGetter imageGetter;

    public HtmlParser(float scale, Html.ImageGetter imgGetter) {
        super();
        this.scale = scale;
        this.imageGetter = imgGetter;

    }

    // Relative text sizes for h1-h6.
    static final float[] HEADER_SIZES = {
            1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1f,
    };

    // Cut one trailing blank line from each paragraph span and drop
    // the spans that end up with zero length.
    private Spannable trimParagraphSpans() {
        // In this parser only blockquote's QuoteSpan is a paragraph style. Example: a quote over
        // "hi\n\n" at 0..4 ends at 3 after trimming, covering "hi\n".
        Object[] objs = builder.getSpans(0, builder.length(), ParagraphStyle.class);

        for (int i = 0; i < objs.length; i++) {
            int start = builder.getSpanStart(objs[i]);
            int end = builder.getSpanEnd(objs[i]);
            // The end - 2 >= 0 test keeps charAt in range for spans that end within the first two
            // characters.
            if(end - 2 >=0 && builder.charAt(end - 1) == '\n' &&  builder.charAt(end - 2)== '\n') {
                end -= 1;
            }

            if(end == start) {
                builder.removeSpan(objs[i]);
            } else {
                // Re-setting the span switches it from the exclusive flag it got at the close tag
                // to SPAN_PARAGRAPH.
                builder.setSpan(objs[i], start,end, Spannable.SPAN_PARAGRAPH);
            }
        }

        return builder;
    }

    /**
     * Returns null when no span of the kind exists; otherwise the last one the query returns,
     * which the close-tag handlers treat as the open marker to close.
     */
    private static Object getLastSpan(Spanned text, Class kind) {
        Object[] objs = text.getSpans(0, text.length(), kind);

        if (objs.length == 0) {
            return null;
        } else {
            return objs[objs.length - 1];
        }
    }

    /**
     * Makes the text end with a blank line. "abc" becomes "abc\n\n" and "abc\n" becomes "abc\n\n".
     * Empty text, or text already ending in "\n\n", is left alone, so adjacent block tags do not
     * stack extra blank lines.
     */
    private static void ensureParagraphBreak(SpannableStringBuilder text) {
        int len = text.length();

        if (len > 0 && text.charAt(len - 1) == '\n') {
            if (len < 2 || text.charAt(len - 2) != '\n') {
                text.append("\n");
            }
        } else if (len != 0) {
            text.append("\n\n");
        }
    }

    /**
     * The last marker of the given type supplies the start and the current length the end, and the
     * marker is replaced by span. If no text was added since the tag opened, the marker is only
     * removed and no style is set.
     */
    private static void applyMarkedSpan(SpannableStringBuilder text,Class type, Object span) {
        int where = text.length();
        Object obj = getLastSpan(text, type);
        int start = text.getSpanStart(obj);

        text.removeSpan(obj);

        if (start != where) {
            text.setSpan(span, start, where, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * A zero-length SPAN_MARK_MARK span at the end records where the tag opened; its offset stays
     * at that start while text is appended after it.
     */
    private static void markSpanStart(SpannableStringBuilder text, Object span) {
        int len = text.length();
        text.setSpan(span, len, len, Spanned.SPAN_MARK_MARK);
    }

    /**
     * Prefixes each debug message with the class name; args follow String.format rules.
     */
    private static void log(String format, Object ... args) {
        KbdLog.d("HtmlParser:"+String.format(format, args));
    }

    /**
     * Works like applyMarkedSpan, but first walks back over trailing newlines so the size and bold
     * spans cover only the heading text. Example: <h2>Hi</h2> leaves "Hi\n\n" with the marker at
     * 0; where drops from 4 to 2, and a 1.4x bold span covers "Hi".
     */
    private static void applyHeaderSpan(SpannableStringBuilder text) {
        int where = text.length();
        Object obj = getLastSpan(text, SpanMark.Header.class);

        int start = text.getSpanStart(obj);
        SpanMark.Header h1 = (SpanMark.Header) obj;
        text.removeSpan(obj);

        // The loop stops at start, so a heading made only of newlines ends with where == start and
        // gets no span.
        while (where > start) {
            if (text.charAt(where - 1) != '\n') {
                break;
            } else {
                where--;
            }
        }

        if (start != where) {
            text.setSpan(new RelativeSizeSpan(HEADER_SIZES[h1.mLevel]), start, where, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),start, where, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Empty or null html is passed on as an empty string without the wrapper. Otherwise <br>
     * becomes <br/> so the XML parser accepts it. The <doc> wrapper gives fragments such as
     * "a<b>b</b>" a single root.
     */
    public static Spanned parse(float scale, Html.ImageGetter imgGetter, String html) {
        if (TextUtils.isEmpty(html)) {
            html = "";
        } else {
            html = html.replace("<br>", "<br/>");
            log("prepare:%s",html);

            html = "<doc>" + html + "</doc>";
        }

        Spannable spannable = null;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            XMLReader xmlReader = spf.newSAXParser().getXMLReader();
            // A new handler per call keeps builder state from carrying over between parses.
            HtmlParser htmlParser = new HtmlParser(scale,imgGetter);
            xmlReader.setContentHandler(htmlParser);
            xmlReader.parse(new InputSource(new StringReader(html)));
            // Reached only after a complete parse.
            spannable = htmlParser.trimParagraphSpans();
        } catch (Throwable e) {
            // markup that cannot be parsed yields null
        }
        return spannable;
    }

    /**
     * Same as the three-argument form with no image getter, so img tags are dropped.
     */
    public static Spanned parse(float scale, String html){
        return parse(scale, null, html);
    }

    /**
     * **************************************************************
     * Parser
     * **************************************************************
     */

    @Override
    public void characters(char[] ch, int start, int length) {
        // Text is appended in document order; SAX may split one run across several calls, which
        // simply concatenate.
        builder.append(new String(ch,start,length));
    }

    @Override
    public void endDocument() {
        log("endDocument");
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // The wrapper root adds nothing.
        if("doc".equals(qName)) {

        } else if (qName.equalsIgnoreCase("br")) {
            // Line breaks are emitted on close because the start handler ignores br, so <br/> adds
            // exactly one newline.
            builder.append("\n");
        } else if (qName.equalsIgnoreCase("p")) {
            // p and div only ensure a blank line and leave no span.
            ensureParagraphBreak(builder);
        } else if (qName.equalsIgnoreCase("div")) {
            ensureParagraphBreak(builder);
        } else if (qName.equalsIgnoreCase("strong")) {
            // b and strong share Bold markers, so either close tag closes the latest bold mark;
            // the italic tags below share Italic markers the same way.
            applyMarkedSpan(builder,SpanMark.Bold.class,new StyleSpan(android.graphics.Typeface.BOLD));
        } else if (qName.equalsIgnoreCase("b")) {
            applyMarkedSpan(builder,SpanMark.Bold.class,new StyleSpan(android.graphics.Typeface.BOLD));
        } else if (qName.equalsIgnoreCase("em")) {
            applyMarkedSpan(builder,SpanMark.Italic.class,new StyleSpan(android.graphics.Typeface.ITALIC));
        } else if (qName.equalsIgnoreCase("cite")) {
            applyMarkedSpan(builder,SpanMark.Italic.class,new StyleSpan(android.graphics.Typeface.ITALIC));
        } else if (qName.equalsIgnoreCase("dfn")) {
            applyMarkedSpan(builder,SpanMark.Italic.class,new StyleSpan(android.graphics.Typeface.ITALIC));
        } else if (qName.equalsIgnoreCase("i")) {
            applyMarkedSpan(builder,SpanMark.Italic.class,new StyleSpan(android.graphics.Typeface.ITALIC));
        } else if (qName.equalsIgnoreCase("big")) {
            applyMarkedSpan(builder,SpanMark.Big.class,new RelativeSizeSpan(1.25f));
        } else if (qName.equalsIgnoreCase("small")) {
            applyMarkedSpan(builder,SpanMark.Small.class,new RelativeSizeSpan(0.8f));
        } else if (qName.equalsIgnoreCase("font")) {
            // Font is closed inline because one marker may yield color, face, size and weight
            // spans over the same range.
            SpannableStringBuilder text  = builder;
            int where = text.length();
            Object obj = getLastSpan(text,SpanMark.Font.class);
            int start = text.getSpanStart(obj);

            text.removeSpan(obj);

            if (start != where) {
                SpanMark.Font f = (SpanMark.Font) obj;

                if (!TextUtils.isEmpty(f.mColor)) {
                    // A leading "@" names a color resource in the android package; the color state
                    // list applies when the lookup finds an id, and id 0 sets nothing.
                    if(f.mColor.startsWith("@")) {
                        Resources res = Resources.getSystem();
                        int colorRes = res.getIdentifier(f.mColor.substring(1),
                                "color", "android");
                        if (colorRes != 0) {
                            ColorStateList csl = res.getColorStateList(colorRes);
                            text.setSpan(new TextAppearanceSpan(null, 0, 0, csl, null), start, where,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        // Otherwise HtmlUtils resolves a color name or number; a result of -1
                        // skips the span.
                        int c = HtmlUtils.getHtmlColor(f.mColor);
                        if (c != -1) {
                            // The mask forces full opacity by replacing any alpha bits in c with
                            // 0xFF.
                            text.setSpan(new ForegroundColorSpan((c & 0xFFFFFF) | 0xFF000000),start, where,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

                if (f.mFace != null) {
                    // The face string is used as given.
                    text.setSpan(new TypefaceSpan(f.mFace), start, where,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (!TextUtils.isEmpty(f.mSize)) {
                    // The scaled size is in pixels; size="12px" with scale 2 gives a 24-pixel
                    // TextAppearanceSpan.
                    double d = HtmlUtils.getFontSize(scale,f.mSize);
                    text.setSpan(new TextAppearanceSpan(null, 0, (int) d, null, null), start, where,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                }

                if(!TextUtils.isEmpty(f.mWeight)) {
                    // Only the value "bold", in any case, has an effect.
                    if("bold".equalsIgnoreCase(f.mWeight)) {
                        text.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, where,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } else if (qName.equalsIgnoreCase("blockquote")) {
            // The break is added before closing so the quote takes in the trailing blank line;
            // trimParagraphSpans later takes one newline back off.
            ensureParagraphBreak(builder);
            applyMarkedSpan(builder,SpanMark.Blockquote.class,new QuoteSpan());
        } else if (qName.equalsIgnoreCase("tt")) {
            applyMarkedSpan(builder,SpanMark.Monospace.class,new TypefaceSpan("monospace"));
        } else if (qName.equalsIgnoreCase("u")) {
            applyMarkedSpan(builder,SpanMark.Underline.class,new UnderlineSpan());
        } else if (qName.equalsIgnoreCase("sup")) {
            applyMarkedSpan(builder,SpanMark.Super.class,new SuperscriptSpan());
        } else if (qName.equalsIgnoreCase("sub")) {
            applyMarkedSpan(builder,SpanMark.Sub.class,new SubscriptSpan());
        } else if (qName.equalsIgnoreCase("s") || qName.equalsIgnoreCase("strike")) {
            applyMarkedSpan(builder,SpanMark.Strike.class,new StrikethroughSpan());
        } else if (qName.length() == 2 &&
                Character.toLowerCase(qName.charAt(0)) == 'h' &&
                qName.charAt(1) >= '1' && qName.charAt(1) <= '6') {
            // Only h1 to h6 reach here; other h-tags are ignored.
            ensureParagraphBreak(builder);
            applyHeaderSpan(builder);
        }
    }

    @Override
    public void startDocument() {
        log("startDocument");
        // A fresh builder for each document; every other callback appends to this one.
        builder  = new SpannableStringBuilder();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attrs) {
        log("startElement:<%s> attrs.length=%d",qName,attrs.getLength());
        if("doc".equals(qName)) {

        } else if (qName.equalsIgnoreCase("br")) {
        } else if (qName.equalsIgnoreCase("p")) {
            ensureParagraphBreak(builder);
        } else if (qName.equalsIgnoreCase("div")) {
            ensureParagraphBreak(builder);
        } else if (qName.equalsIgnoreCase("strong")) {
            markSpanStart(builder, new SpanMark.Bold());
        } else if (qName.equalsIgnoreCase("b")) {
            markSpanStart(builder, new SpanMark.Bold());
        } else if (qName.equalsIgnoreCase("em")) {
            markSpanStart(builder, new SpanMark.Italic());
        } else if (qName.equalsIgnoreCase("cite")) {
            markSpanStart(builder, new SpanMark.Italic());
        } else if (qName.equalsIgnoreCase("dfn")) {
            markSpanStart(builder, new SpanMark.Italic());
        } else if (qName.equalsIgnoreCase("i")) {
            markSpanStart(builder, new SpanMark.Italic());
        } else if (qName.equalsIgnoreCase("big")) {
            markSpanStart(builder,new SpanMark.Big());
        } else if (qName.equalsIgnoreCase("small")) {
            markSpanStart(builder, new SpanMark.Small());
        } else if (qName.equalsIgnoreCase("font")) {
            SpannableStringBuilder text  = builder;
            // The four attribute strings are kept unparsed on the marker and interpreted only when
            // the tag closes.
            String color = attrs.getValue("", "color");
            String face = attrs.getValue("", "face");
            String size = attrs.getValue("", "size");
            String weight = attrs.getValue("", "weight");
            int where = text.length();
            text.setSpan(new SpanMark.Font(color, face, size, weight), where, where,
                    Spannable.SPAN_MARK_MARK);
        } else if (qName.equalsIgnoreCase("blockquote")) {
            // A block quote starts on its own paragraph.
            ensureParagraphBreak(builder);
            markSpanStart(builder,new SpanMark.Blockquote());
        } else if (qName.equalsIgnoreCase("tt")) {
            markSpanStart(builder, new SpanMark.Monospace());
        } else if (qName.equalsIgnoreCase("u")) {
            markSpanStart(builder, new SpanMark.Underline());
        } else if (qName.equalsIgnoreCase("sup")) {
            markSpanStart(builder, new SpanMark.Super());
        } else if (qName.equalsIgnoreCase("sub")) {
            markSpanStart(builder, new SpanMark.Sub());
        } else if (qName.equalsIgnoreCase("s") || qName.equalsIgnoreCase("strike")) {
            markSpanStart(builder, new SpanMark.Strike());
        } else if (qName.length() == 2 &&
                Character.toLowerCase(qName.charAt(0)) == 'h' &&
                qName.charAt(1) >= '1' && qName.charAt(1) <= '6') {
            ensureParagraphBreak(builder);
            // h1 maps to level 0 and h6 to 5, matching the HEADER_SIZES indices.
            markSpanStart(builder, new SpanMark.Header((qName.charAt(1) - '1')));
        } else if (qName.equalsIgnoreCase("img")) {
            // The image getter turns src into a drawable; without a getter, or when it returns
            // null, the tag adds nothing.
            String src = attrs.getValue("", "src");
            Drawable d = null;

            if (imageGetter != null) {
                d = imageGetter.getDrawable(src);
            }

            if (d != null) {
                SpannableStringBuilder text  = builder;
                int len = text.length();
                // One object-replacement character stands in for the image, giving the ImageSpan a
                // range of length 1.
                text.append("\uFFFC");

                text.setSpan(new ImageSpan(d, src), len, text.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
