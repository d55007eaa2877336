/*
 * Displays template-styled text inside a flex layout, either as a pooled drawable painted from a
 * prepared text Layout or as a MistTextView. The nested parsers, looked up by attribute name
 * through sTextNodeStyleParserProvider, write style values into the node's public fields. Each
 * layout pass runs in order: onBeforeLayout clears cached state and rebuilds the Spanned text from
 * the raw strings, onMeasure builds a Layout for the width the flex engine offers, and
 * onAfterLayout rebuilds it for the final width or draws it into a bitmap when font shrinking is
 * on. getContent and getView then read the shared layout, textBitmap, measureSize and fontScaled
 * fields, and a second text entry is shown while the view is pressed.
 */
package com.lorrezo.android.mist.flex.node.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.v4.text.TextDirectionHeuristicsCompat;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.border.BorderManager;
import com.lorrezo.android.mist.flex.node.AbsAttributeParser;
import com.lorrezo.android.mist.flex.node.AttributeParser;
import com.lorrezo.android.mist.flex.node.AttributeParserProvider;
import com.lorrezo.android.mist.flex.node.DisplayFlexNode.IMeasure;
import com.lorrezo.android.mist.flex.node.DisplayNode;
import com.lorrezo.android.mist.flex.node.DisplayNode.ViewPortParam;
import com.lorrezo.android.mist.flex.node.FlexDimension;
import com.lorrezo.android.mist.flex.node.IContent;
import com.lorrezo.android.mist.flex.node.LayoutResult;
import com.lorrezo.android.mist.flex.node.RasterizeSupport;
import com.lorrezo.android.mist.flex.node.container.BaseContainer;
import com.lorrezo.android.mist.flex.node.pool.ComponentPools;
import com.lorrezo.android.mist.flex.node.pool.TextComponent;
import com.lorrezo.android.mist.flex.template.TemplateObject;
import com.lorrezo.android.mist.util.BackgroundUtil;
import com.lorrezo.android.mist.util.FlexParseUtil;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers itself as the flex node's measure callback in the constructor, so onMeasure and
 * onBaseline are driven by the flex engine; it is also the touch listener that swaps between
 * normal and highlighted text.
 */
public class DisplayTextNode extends DisplayNode implements View.OnTouchListener, IMeasure, IContent {
    /**
     * Single text colour set from a plain colour string; colors is filled instead when the colour
     * attribute is a state map.
     */
    public Integer color = Color.BLACK;
    public ColorStateList colors = null;

    public String fontName;

    /**
     * Text size in pixels: the constructor sets round(12 * density), and FontSizeParser later
     * overwrites it; createLayout applies it to paint.
     */
    public int fontSize;

    /**
     * Horizontal Gravity bits (LEFT 3, CENTER_HORIZONTAL, RIGHT 5), OR-ed with alignmentVertical
     * in getAlignmentInt.
     */
    public int alignment = AlignmentParser.LEFT;

    public int alignmentVertical = Gravity.CENTER_VERTICAL;

    public TextUtils.TruncateAt ellipsizeMode = TextUtils.TruncateAt.END;

    public int fontStyle = FontStyleParser.NORMAL;

    /**
     * 1.0 disables shrinking; any value below 1 enables it and is the smallest scale onAfterLayout
     * will shrink the font by. A boolean true from AdjustsFontSizeParser stores 0.
     */
    public float adjustsFontSize = 1.0f;

    /**
     * Index into AdjustsAlignmentParser.KEYS: 0 none, 1 baseline, 2 center.
     */
    public int adjustsAlignment = AdjustsAlignmentParser.NONE;

    public float letterSpacing = 0;

    /**
     * Extra line spacing in dp; it is multiplied by density wherever a layout or view is built.
     */
    public float textLineSpacing = 0;

    /**
     * 1 means single line; LinesParser stores Integer.MAX_VALUE for "no limit", which
     * getLayoutWidth, readMeasureSize and onBaseline test for.
     */
    public int textLines = 1;

    public String lineBreakMode;

    /**
     * Index 0 holds the normal text and an optional index 1 the highlighted text; onBeforeLayout
     * prefers rawHtmlText over rawText when both are set.
     */
    public String[] rawText;
    public String[] rawHtmlText;

    /**
     * Built from the raw arrays in onBeforeLayout; a length above 1 turns on the touch highlight
     * in getView.
     */
    public Spanned[] text;

    /**
     * Cached layout for the current pass; onBeforeLayout nulls it so the next createLayout cannot
     * reuse a stale one.
     */
    private Layout layout;

    /**
     * Set from getTextWidth; when true createLayout will not reuse the cached layout.
     */
    private boolean ellipsized;

    private float[] measureSize = new float[2]; // adjustsFontSize surface measurement width and height

    /**
     * One static canvas with no bitmap shared by every node, used only by tryDrawLayout.
     */
    private static final Canvas sCanvas = new Canvas();

    /**
     * True for boring layouts and END-ellipsized static layouts, false for the no-max-lines
     * layout; getContent uses it to pick the drawable path or the view path.
     */
    private boolean rasterized = true;

    /**
     * textBitmap holds the drawn text when shrinking is on; lastTextBitmap keeps the previous one
     * so onAfterLayout can redraw into it when the size matches.
     */
    private Bitmap textBitmap = null;
    private Bitmap lastTextBitmap = null;

    /**
     * Static, so each new node overwrites it with 12 * its own density.
     */
    public static float sDefaultFontSize;

    private boolean fontScaled = false;  // Whether the font size has been scaled down

    /**
     * One paint per node; LetterSpacingParser writes letter spacing into it and createLayout sets
     * its text size before each measurement.
     */
    final TextPaint paint = new TextPaint();

    /**
     * Maps each style attribute name to its parser; "mini-scale-factor" and "baseline-adjustment"
     * share parsers with "adjusts-font-size" and "adjusts-alignment". An unknown name returns
     * null.
     */
    public static AttributeParserProvider sTextNodeStyleParserProvider = new AttributeParserProvider() {
        Map parserMap = new HashMap() {{
            put("text", new TextAttributeParser());
            put("html-text", new HtmlAttributeParser());
            put("font-size", new FontSizeParser());
            put("font-style", new FontStyleParser());
            put("font-name", new FontNameParser());
            put("color", new FontColorParser());
            put("alignment", new AlignmentParser());
            put("vertical-alignment", new VerticalAlignmentParser());
            put("ellipsize-mode", new EllipsizeModeParser());
            put("letter-spacing", new LetterSpacingParser());
            put("line-spacing", new LineSpacingParser());
            put("lines", new LinesParser());
            put("adjusts-font-size", new AdjustsFontSizeParser());
            put("mini-scale-factor", new AdjustsFontSizeParser());
            put("adjusts-alignment", new AdjustsAlignmentParser());
            put("baseline-adjustment", new AdjustsAlignmentParser());
        }};

        @Override
        public final AttributeParser getAttributeParser(String key) {
            return (AttributeParser) parserMap.get(key);
        }
    };

    public DisplayTextNode(MistContext mistContext) {
        super(mistContext, true);
        sDefaultFontSize = 12 * density;
        fontSize = Math.round(sDefaultFontSize);
        mFlexNode.setMeasureImpl(this);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Any exception from drawing is swallowed and reported as false; createLayout ignores the
     * result.
     */
    private static boolean tryDrawLayout(Layout layout) {
        try {
            layout.draw(sCanvas);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Builds a text layout for a width given in dp; override true lays the text out at exactly
     * that width instead of its desired width. Requires text to hold at least one entry, which
     * onBeforeLayout guarantees.
     */
    Layout createLayout(float width, boolean override) {
        // A null first entry is replaced so length() and the layout factories below get a real,
        // empty string.
        if (text[0] == null) {
            text[0] = new SpannableString("");
        }

        // Undefined or auto widths stay as markers; any other width becomes pixels, e.g. 100 dp at
        // density 2 becomes 200.
        if (!FlexDimension.isUndefined(width) && !FlexDimension.isAuto(width)) {
            width = width * density;
        }

        // Reuse the existing layout when no font scaling is requested
        if (layout != null && Float.compare(adjustsFontSize, 1.0f) == 0) {
            // Reuse needs the old layout's widest line plus one pixel to fit the new pixel width,
            // e.g. 121.2 fits in 200; multi-line or ellipsized text is always rebuilt.
            float finalWidth = getLayoutWidth(layout);

            // Does the text fit within the given width?
            if (finalWidth < width || Float.compare(finalWidth, width) == 0) {
                // single line and not ellipsized
                if (layout.getLineCount() < 2 && !ellipsized) {
                    // directly return the original layout, no recalculation
                    return layout;
                }
            }
        }

        // Set before measuring because onAfterLayout may have changed fontSize temporarily for
        // shrinking.
        paint.setTextSize(fontSize);  // apply the font size for measuring
        DesiredWidthInfo widthInfo = getTextWidth(text[0], paint, width, override);
        float desiredWidth = widthInfo.textWidth;
        ellipsized = widthInfo.ellipsized;

        // Rounds up so the measured width is not clipped, e.g. 120.3 becomes 121; negative values
        // clamp to 0.
        int layoutWidth = (int) Math.ceil(desiredWidth);
        layoutWidth = Math.max(0, layoutWidth);

        Layout newLayout;
        BoringLayout.Metrics metrics = null;
        // Boring metrics are only sought for single-line text; isBoring returns null for text it
        // cannot lay out as one simple line, which sends it to a static layout. Before Android M
        // the helper also receives the unclamped desired width.
        if (textLines == 1) {
            // single line text
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                metrics = LayoutMeasureUtil.isBoring(text[0], paint, widthInfo.originWidth);
            } else {
                metrics = BoringLayout.isBoring(text[0], paint);
            }
        }
        if (metrics != null) {
            newLayout = BoringLayout.make(text[0],
                    paint, layoutWidth, Layout.Alignment.ALIGN_NORMAL,
                    1.0f, textLineSpacing * density, metrics,
                    true, ellipsizeMode, layoutWidth);
            rasterized = true;
        } else if (ellipsizeMode == TextUtils.TruncateAt.END) {
            newLayout = StaticLayoutHelper.make(text[0], 0, text[0].length(), paint,
                    layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f,
                    textLineSpacing * density, true, ellipsizeMode,
                    layoutWidth, textLines, TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR);
            rasterized = true;
        } else {
            newLayout = StaticLayoutHelper.getStaticLayoutNoMaxLines(text[0], 0,
                    text[0].length(), paint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f,
                    textLineSpacing * density, true, ellipsizeMode, layoutWidth);
            rasterized = false;
        }

        // Draw the layout once on the shared canvas
        if (rasterized && RasterizeSupport.isSupport(this)) {
            tryDrawLayout(newLayout);
        }

        return newLayout;
    }

    @Override
    protected View createView(Context context) {
    	KbdLog.d("display node >> create one text");
        return new MistTextView(context);
    }

    /**
     * Always returns ALIGN_NORMAL; horizontal placement comes from the translation in getContent
     * and from view gravity in getView.
     */
    Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_NORMAL;
    }

    /**
     * Combines horizontal and vertical gravity, e.g. LEFT 3 with TOP 48 gives 51; centre on both
     * axes returns Gravity.CENTER.
     */
    int getAlignmentInt() {
        if (alignment == AlignmentParser.CENTER && alignmentVertical == Gravity.CENTER_VERTICAL) {
            return Gravity.CENTER;
        }
        return alignment | alignmentVertical;
    }

    @Override
    public Object getContent(Context context, BaseContainer container) {
        Object content;
        if(RasterizeSupport.isSupport(this) && rasterized) {
            int[] padding = new int[]{mFlexNode.padding[0].getValuePx(density),
                    mFlexNode.padding[1].getValuePx(density),
                    mFlexNode.padding[2].getValuePx(density),
                    mFlexNode.padding[3].getValuePx(density)};

            TextDrawable drawable = (TextDrawable) ComponentPools.acquire(context, TextComponent.get());
            if (drawable == null) {
                drawable = new TextDrawable();
            }
            // Only border[0] supplies the width; the border is cleared when that width is zero and
            // no corner radius is set.
            if (mFlexNode.border[0].isZero() && this.cornerRadius == null) {
                drawable.clearBorder();
            } else {
                drawable.setBorderInfo(mFlexNode.border[0].getValuePx(density), this.borderColor, this.cornerRadius);
            }
            RectF nodeRect = readNodeBoundsF(layoutResult);
            // textBitmap is non-null only when onAfterLayout found the text wider than the node,
            // so the bitmap-drawing path is used only when shrinking was needed.
            if (adjustsFontSize < 1 && textBitmap != null) {
                // adjustsFontSize is active
                AdjustsFontSizeDrawable adjustDrawable = new AdjustsFontSizeDrawable(
                        textBitmap, this.measureSize, this.adjustsFontSize, this.adjustsAlignment, getAlignmentInt(), padding, fontScaled);
                adjustDrawable.setBounds((int) nodeRect.left, (int) nodeRect.top, (int) nodeRect.right, (int) nodeRect.bottom);
                drawable.mount(adjustDrawable, nodeRect, backgroundColor); //background is set to drawable
            } else {
                // Offsets the layout inside the node by alignment, vertical alignment and padding;
                // layout must already exist from onMeasure or onAfterLayout.
                float[] translateOffset = LayoutMeasureUtil.calculateTranslation(layout, this.alignment, this.alignmentVertical,nodeRect.width(), nodeRect.height(), padding);
                drawable.mount(layout, translateOffset, nodeRect, backgroundColor); //background is set to drawable
            }
            content = drawable;
        } else {
            content = this.getView(context, container, null);
        }
        return content;
    }

    @Override
    public String getKey() {
        return MistTextView.class.getSimpleName();
    }

    float getLayoutWidth(Layout layout) {
        int lineCount;
        // Integer.MAX_VALUE is what LinesParser stores for "no line limit". The result
        // is the widest of the visible lines plus one pixel. For example, visible lines of 80.4
        // and 120.2 px give 121.2.
        if (textLines != Integer.MAX_VALUE) {
            // Lines beyond the textLines limit are hidden, so they must not widen the result.
            lineCount = Math.min(textLines, layout.getLineCount());
        } else {
            lineCount = layout.getLineCount();
        }

        float finalWidth = layout.getLineWidth(0);
        for (int i=1;i<lineCount;i++) {
            //针对第一行排除
            float width = layout.getLineWidth(i);
            finalWidth = width > finalWidth? width : finalWidth;
        }
        finalWidth += 1;
        return finalWidth;
    }

    @Override
    public AttributeParserProvider getStyleAttributeParserProvider() {
        return sTextNodeStyleParserProvider;
    }

    /**
     * With override the given width is used as is and originWidth stays 0. Otherwise a desired
     * width of 250 against 200 gives textWidth 200 and ellipsized true (equal widths also count),
     * while 150 gives 150 and false; an undefined width never clamps.
     */
    DesiredWidthInfo getTextWidth(Spanned text, TextPaint paint, float width, boolean override) {
        DesiredWidthInfo widthInfo = new DesiredWidthInfo();
        if (override) {
            //精确宽度
            widthInfo.textWidth = width;
        } else {
            float desiredWidth = Layout.getDesiredWidth(text, paint);
            widthInfo.originWidth = desiredWidth;
            if (!FlexDimension.isUndefined(width) && !(desiredWidth < width)) {
                widthInfo.textWidth = width;
                widthInfo.ellipsized = true;
            } else {
                // when the text width does not exceed a predetermined width
                widthInfo.textWidth = desiredWidth;
                widthInfo.ellipsized = false;
            }
        }
        return widthInfo;
    }

    @Override
    public View getView(Context context, ViewGroup parent, View convertView) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        MistTextView view = (MistTextView) super.getView(context, parent, convertView);
        // set padding
        view.setPadding(mFlexNode.padding[0].getValuePx((metrics.density)),
                mFlexNode.padding[1].getValuePx(metrics.density),
                mFlexNode.padding[2].getValuePx(metrics.density),
                mFlexNode.padding[3].getValuePx(metrics.density));

        float pixel = context.getResources().getDisplayMetrics().density;

        CharSequence charSequence = (text != null && text.length > 0) ? text[0] : "";
        view.setText(charSequence);
        // The touch listener is attached only when highlighted text exists and removed otherwise,
        // so a recycled view does not keep a stale listener.
        if (text != null && text.length > 1) {
            view.setOnTouchListener(this);
        } else {
            view.setOnTouchListener(null);
        }
        // TextView.setLetterSpacing exists only from Lollipop; the value is in ems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setLetterSpacing(letterSpacing);
        }
        view.setLineSpacing(textLineSpacing * pixel, 1.0f);
        // setLines is only applied for more than one line; Integer.MAX_VALUE here means no
        // practical limit.
        if (textLines == 1) {
            view.setSingleLine(true);
        } else {
            view.setSingleLine(false);
            view.setLines(textLines);
        }
        view.setEllipsize(ellipsizeMode);
        view.setGravity(getAlignmentInt());

        // A fully centred gravity also needs centred text alignment; any other value defers to
        // gravity.
        view.setTextAlignment(getAlignmentInt() == Gravity.CENTER?View.TEXT_ALIGNMENT_CENTER //if center, set textalignment to center
                :View.TEXT_ALIGNMENT_GRAVITY);   //else follow the gravity

        view.setLayout(layout);
        view.setScale(adjustsFontSize, fontScaled); // Set scale factor
        view.setDrawTextBitmap(textBitmap);
        view.setMeasureSize(measureSize);
        view.setAdjustsAligment(adjustsAlignment);
        return view;
    }

    @Override
    public void onAfterLayout(ViewPortParam vpParam) {
        super.onAfterLayout(vpParam);
        // Scale the text into a bitmap when font size adjustment is enabled
        if (adjustsFontSize < 1) {
            LayoutResult flexLayoutResult = getFlexNode().getLayoutResult();
            if(layout == null) {
                layout = createLayout(999998f, false);
            }
            // Captured from the unscaled layout before any shrink and stored later as measureSize.
            float[] sizeMeasure = readMeasureSize(layout);

            float actualContentWidth = flexLayoutResult.size[0] * density;
            float paddingSum = mFlexNode.padding[0].getValuePx(density) + mFlexNode.padding[2].getValuePx(density);
            // Compares available pixels with the first line's right edge, e.g. 100 dp at density 2
            // is 200 px; minus 10+10 px padding leaves 180, and a 240 px line gives 0.75.
            float scaleFactor = (actualContentWidth - paddingSum) / layout.getLineRight(0);
            if (scaleFactor >= 1){
                // no zoom required
                lastTextBitmap = textBitmap;
                textBitmap = null;
            } else {
                // Only when the needed scale is below the allowed minimum: with adjustsFontSize
                // 0.8 and scale 0.75 the font is cut to 80% and re-laid out at 100 - 20/2 = 90 dp.
                // onBeforeLayout clears the cache and rebuilds the text at that size, and fontSize
                // is restored afterwards so the next pass starts unscaled.
                if( scaleFactor < adjustsFontSize) {
                    int unscaledFontSize = fontSize;
                    fontSize = (int)(fontSize * adjustsFontSize);
                    onBeforeLayout(null);
                    layout = createLayout(flexLayoutResult.size[0] - paddingSum / density, false);
                    fontScaled = true;
                    fontSize = unscaledFontSize;
                }

                measureSize = sizeMeasure;
                // Bitmap size covers the first line's width and down to the bottom of the last
                // visible line; the index is clamped to 0 for an empty layout.
                int contentWidth = Math.round(layout.getLineRight(0));
                int lineCount = Math.min(textLines, layout.getLineCount());
                int index = Math.max(lineCount - 1, 0);
                int contentHeight = Math.round(layout.getLineBottom(index));

                // A new bitmap is allocated when there is none to reuse or the old one's size differs
                // from the content. Otherwise the previous bitmap is drawn into again.
                if(lastTextBitmap == null
                        || lastTextBitmap.getWidth()!=contentWidth
                        || lastTextBitmap.getHeight()!=contentHeight) {
                        // Bitmap.createBitmap rejects zero dimensions, hence the minimum of 1.
                        textBitmap = Bitmap.createBitmap(Math.max(1, contentWidth), Math.max(1, contentHeight), Bitmap.Config.ARGB_8888);
                } else {
                    textBitmap = lastTextBitmap;
                }
                // A reused bitmap still holds the previous text, so it is cleared before drawing.
                textBitmap.eraseColor(Color.TRANSPARENT);
                Canvas bmpCanvas = new Canvas(textBitmap);
                bmpCanvas.setDrawFilter(BorderManager.sAntiAliasFlags);
                layout.draw(bmpCanvas);
            }
        } else {
            lastTextBitmap = textBitmap;
            textBitmap = null;
            layout = createLayout(getFlexNode().getLayoutResult().size[0] - mFlexNode.padding[0].getDip(density) - mFlexNode.padding[2].getDip(density), false);
        }
    }

    @Override
    public float onBaseline(float width, float height) {
        if(layout == null) {
            layout = createLayout(width, false);
        }
        float contentHeight;
        float pixel = getMistContext().displayMetrics.density;
        int paddingBottom = mFlexNode.padding[3].getValuePx(pixel);
        if (textLines != Integer.MAX_VALUE && textLines < layout.getLineCount()) {
            contentHeight = 1f * (paddingBottom + (layout.getLineBottom(textLines - 1) - layout.getLineBaseline(0))) / pixel;
        } else {
            contentHeight = 1f * (paddingBottom + (layout.getHeight() - layout.getLineBaseline(0))) / pixel;
        }
        return contentHeight;
    }

    @Override
    public void onBeforeLayout(ViewPortParam vpParam) {
        layout = null;
        ellipsized = false;
        measureSize = null;

        lastTextBitmap = textBitmap;
        textBitmap = null;
        fontScaled = false; // reset font scaling

        if (rawHtmlText != null && rawHtmlText.length > 0) {
            this.text = new Spanned[this.rawHtmlText.length];
            for (int pos = 0; pos < rawHtmlText.length; pos++) {
                this.text[pos] = SpannableHelper.fromHtml(rawHtmlText[pos], this, null);
            }
        } else {
            if (rawText != null && rawText.length > 0) {
                this.text = new Spanned[this.rawText.length];
                for (int pos = 0; pos < rawText.length; pos++) {
                    this.text[pos] = SpannableHelper.fromTextCSSNode(rawText[pos], this);
                }
            } else {
                this.text = new Spanned[]{
                        new SpannableString("")
                };
            }
        }
    }

    @Override
    public float[] onMeasure(float outerWidth, float outerHeight) {
        float[] measureResult ;
        if (((this.rawHtmlText != null && this.rawHtmlText.length != 0 && !TextUtils.isEmpty(this.rawHtmlText[0]))
                || (this.rawText != null && this.rawText.length != 0 && !TextUtils.isEmpty(this.rawText[0])))) { // html or plain text is present
            if (adjustsFontSize < 1) {
                outerWidth = 999998f;
            }
            layout = createLayout(outerWidth, false);
            measureResult = readMeasureSize(layout);
        } else {
            measureResult = new float[2];
            measureResult[0] = 0f;
            measureResult[1] = 0f; // empty text measures zero
        }
        return measureResult;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        TextView textView = (TextView) view;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            textView.setText(this.text[1]);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            textView.setText(this.text[0]);
        }
        return false;
    }

    /**
     * Width comes from getLayoutWidth; height is cut at the last visible line when the layout has
     * more lines than textLines. The pixel values and density go to LayoutMeasureUtil for the
     * final result.
     */
    float[] readMeasureSize(Layout layout) {
        float contentWidth = getLayoutWidth(layout);

        float[] measureResult;
        if (textLines != Integer.MAX_VALUE && textLines < layout.getLineCount()) {
            measureResult = LayoutMeasureUtil.measureResult(contentWidth, layout.getLineBottom(textLines - 1), layout.getLineBaseline(0), density);
        } else {
            measureResult = LayoutMeasureUtil.measureResult(contentWidth, layout.getHeight(), layout.getLineBaseline(0), density);
        }

        return measureResult;
    }

    @Override
    public Object viewTypeKey() {
        return MistTextView.class;
    }

    /**
     * Unknown or missing values fall back to NONE; map values are KEYS indices, so they equal the
     * constants.
     */
    static class AdjustsAlignmentParser implements AttributeParser<DisplayTextNode>{
        static final int NONE = 0,
                        BASELINE = 1,
                        CENTER = 2;

        static final String[] KEYS = new String[] {"none", "baseline", "center"};

        static final HashMap sAdjustsAlignmentMap = new HashMap() {{
            for(int i=0;i<KEYS.length;i++) {
                put(KEYS[i], i);
            }
        }};

        public void parse(String attribute, Object value, DisplayTextNode node) {
            int adjustsAlignment = 0;
            if(sAdjustsAlignmentMap.containsKey(value)) {
                adjustsAlignment = (int)sAdjustsAlignmentMap.get(value);
            }
            node.adjustsAlignment = adjustsAlignment;
        }
    }

    /**
     * A boolean only applies while no scale below 1 is set, so a numeric "mini-scale-factor" is
     * kept even if a boolean arrives later; true stores 0 and false 1. Numbers are stored as is,
     * and strings are parsed with a default of 0.
     */
    static class AdjustsFontSizeParser implements AttributeParser<DisplayTextNode> {

        public void parse(String attribute, Object value, DisplayTextNode node) {
            if(value instanceof Boolean) {
                if(node.adjustsFontSize >= 1.0f) {
                    node.adjustsFontSize = ((Boolean)value).booleanValue() ? 0.0f : 1.0f;
                }
            } else if(value instanceof  Number) {
                node.adjustsFontSize = ((Number)value).floatValue();
            } else {
                node.adjustsFontSize = FlexParseUtil.parseFloat(String.valueOf(value), 0f);
            }
        }
    }

    /**
     * LEFT and RIGHT hold the values of Gravity.LEFT and Gravity.RIGHT; any unrecognised value
     * resets to LEFT.
     */
    static class AlignmentParser implements AttributeParser<DisplayTextNode> {

        static final int LEFT = 3;


        static final int CENTER = Gravity.CENTER_HORIZONTAL;


        static final int RIGHT = 5;

        static Map sAlignmentMap = new HashMap() {{
            put("left", LEFT);
            put("center", CENTER);
            put("right", RIGHT);
        }};

        public void parse(String attribute, Object value, DisplayTextNode node) {
            if(sAlignmentMap.containsKey(value)) {
                node.alignment = ((Integer)sAlignmentMap.get(value)).intValue();
            } else {
                node.alignment = LEFT;
            }
        }
    }

    /**
     * Result of getTextWidth: the unclamped desired width, the width to lay out with, and whether
     * it was clamped.
     */
    class DesiredWidthInfo {
        float originWidth;
        float textWidth;
        boolean ellipsized;

        DesiredWidthInfo() {
            this.originWidth = 0f;
            this.textWidth = 0f;
            this.ellipsized = false;
        }
    }

    static class EllipsizeModeParser implements AttributeParser<DisplayTextNode> {
        static Map sEllipsizeModeMap = new HashMap() {{
            put("head", TextUtils.TruncateAt.START);
            put("middle", TextUtils.TruncateAt.MIDDLE);
            put("tail", TextUtils.TruncateAt.END);
        }};

        /**
         * An unknown key stores null, which createLayout treats like any non-END mode.
         */
        public void parse(String attribute, Object value, DisplayTextNode node) {
            node.ellipsizeMode = (TextUtils.TruncateAt)sEllipsizeModeMap.get(value);
        }
    }

    public static class FontColorParser implements AttributeParser<DisplayTextNode> {

        /**
         * A Map value must be a TemplateObject of state name to colour; entries whose state name
         * is not in STATE_IDS_MAP are skipped. Values of other types are only logged.
         */
        public void parse(String attribute, Object value, DisplayTextNode node) {
            if(value instanceof Map) {
                TemplateObject map = (TemplateObject)value;
                Set mapEntries = map.entrySet();
                List stateList = new ArrayList<BackgroundUtil.StateInfo>();
                Iterator iterator = mapEntries.iterator();
                while(iterator.hasNext()) {
                    Map.Entry e = (Map.Entry)iterator.next();
                    int[] states = BackgroundUtil.STATE_IDS_MAP.get(e.getKey());
                    int color = FlexParseUtil.getHtmlColor(String.valueOf(e.getValue()));
                    if(states != null) {
                        stateList.add(new BackgroundUtil.StateInfo(states, color));
                    }
                }
                node.colors = BackgroundUtil.createColorStateList(stateList);

            } else if(value instanceof String){
                node.color = FlexParseUtil.getHtmlColor((String)value);
            } else {
                KbdLog.d("attr:" + attribute + " value:" + JSON.toJSONString(value));
            }
        }

    }

    static class FontNameParser implements AttributeParser<DisplayTextNode> {

        public void parse(String attribute, Object value, DisplayTextNode node) {
            node.fontName = String.valueOf(value);
        }
    }

    static class FontSizeParser implements AttributeParser<DisplayTextNode>{
        /**
         * Numbers become a FlexDimension with unit code 0, and unparsable strings default to 12.
         * The pixel value is reduced by one density unit before rounding.
         */
        public void parse(String attribute, Object value, DisplayTextNode node) {
            FlexDimension dim;
            if(value instanceof Number) {
                dim = new FlexDimension(((Number)value).floatValue(), 0);
            } else {
                dim = FlexParseUtil.parseDimension(String.valueOf(value), new FlexDimension(12.0f, 0));
            }

            node.fontSize = Math.round(dim.getValuePx(node.density) - node.density);
        }
    }

    static class FontStyleParser implements AttributeParser<DisplayTextNode>{
        static final int NORMAL = 0,
                            BOLD = 1,
                            ITALIC = 2,
                            BOLD_ITALIC = 3;

        static final String[] STYLES = new String[]{"normal", "bold", "italic", "bold-italic"};

        static final HashMap sFontStyleMap = new HashMap() {{
            for(int i=0;i<STYLES.length;i++) {
                put(STYLES[i], i);
            }
        }};

        /**
         * Any value not in STYLES falls back to NORMAL.
         */
        public void parse(String attribute, Object value, DisplayTextNode node) {
            int fontStyle = NORMAL;
            if(sFontStyleMap.containsKey(value)) {
                fontStyle = (int)sFontStyleMap.get(value);
            }
            node.fontStyle = fontStyle;
        }
    }

    static class HtmlAttributeParser implements AttributeParser<DisplayTextNode> {

        /**
         * A map gives "normal" plus an optional highlight, with "active" taking precedence over
         * "highlighted"; the array has a second slot only for a non-empty highlight. A null
         * non-map value becomes an empty string.
         */
        public void parse(String attribute, Object value, DisplayTextNode node) {
            if(value instanceof Map) {
                TemplateObject objMap = (TemplateObject)value;
                String highLightText = null;

                if(objMap.containsKey("active")) {
                    highLightText = (String)objMap.getValueAt("active");
                } else if(objMap.containsKey("highlighted")) {
                    highLightText = (String)objMap.getValueAt("highlighted");
                }
                if(!TextUtils.isEmpty(highLightText)) {
                    node.rawHtmlText = new String[2];
                    node.rawHtmlText[1] = highLightText;
                } else {
                    node.rawHtmlText = new String[1];
                }

                node.rawHtmlText[0] = String.valueOf(objMap.getValueAt("normal"));

            } else {
                node.rawHtmlText = new String[]{value != null ? String.valueOf(value) : ""};
            }
        }
    }

    static class LetterSpacingParser implements AttributeParser<DisplayTextNode>{
        /**
         * Also copied into paint on Lollipop and later, so measured layouts use the same spacing
         * as the view.
         */
        public void parse(String attribute, Object value, DisplayTextNode node) {
            if(value instanceof Number) {
                node.letterSpacing = ((Number)value).floatValue();
            } else {
                node.letterSpacing = FlexParseUtil.parseFloat(String.valueOf(value), 0f);
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                node.paint.setLetterSpacing(node.letterSpacing);
            }
        }
    }

    static class LineSpacingParser extends AbsAttributeParser<DisplayTextNode> {
        /**
         * Stored in dp; non-numeric input that fails to parse becomes 0.
         */
        public void parse(String attribute, Object value, DisplayTextNode node) {
            float textLineSpacing;
            if(value instanceof Number) {
                textLineSpacing = ((Number)value).floatValue();
            } else {
                textLineSpacing = FlexParseUtil.parseFloat(String.valueOf(value), 0f);
            }
            node.textLineSpacing = textLineSpacing;
        }
    }

    static class LinesParser implements AttributeParser<DisplayTextNode> {

        /**
         * Unparsable strings default to 1 line; zero or negative counts mean unlimited and are
         * stored as Integer.MAX_VALUE.
         */
        public void parse(String attribute, Object value, DisplayTextNode node) {
            int lines;
            if(value instanceof Number) {
                lines = ((Number)value).intValue();
            } else {
                lines = FlexParseUtil.parseIntValue(String.valueOf(value), 1);
            }
            if(lines <= 0) {
                lines = Integer.MAX_VALUE;
            }
            node.textLines = lines;
        }
    }

    public static class TextAttributeParser implements AttributeParser<DisplayTextNode> {

        /**
         * Same map rules as HtmlAttributeParser, but fills rawText, which onBeforeLayout uses only
         * when no html text is set.
         */
        public void parse(String attribute, Object value, DisplayTextNode node) {
            if(value instanceof Map) {
                TemplateObject objMap = (TemplateObject)value;
                String highLightText = null;

                if(objMap.containsKey("active")) {
                    highLightText = (String)objMap.getValueAt("active");
                } else if(objMap.containsKey("highlighted")) {
                    highLightText = (String)objMap.getValueAt("highlighted");
                }
                if(!TextUtils.isEmpty(highLightText)) {
                    node.rawText = new String[2];
                    node.rawText[1] = highLightText;
                } else {
                    node.rawText = new String[1];
                }
                node.rawText[0] = String.valueOf(objMap.getValueAt("normal"));

            } else {
                node.rawText = new String[] {value!=null ? String.valueOf(value) : ""};
            }
        }
    }

    static class VerticalAlignmentParser implements AttributeParser<DisplayTextNode> {
        static Map sVerticalAlignmentMap = new HashMap() {{
            put("top", Gravity.TOP);
            put("center", Gravity.CENTER_VERTICAL);
            put("bottom", Gravity.BOTTOM);
        }};

        /**
         * Unknown or missing values fall back to centred vertically, the field's default.
         */
        public void parse(String attribute, Object value, DisplayTextNode node) {
            if(sVerticalAlignmentMap.containsKey(value)) {
                node.alignmentVertical = (int)sVerticalAlignmentMap.get(value);
            } else {
                node.alignmentVertical = Gravity.CENTER_VERTICAL;
            }
        }
    }
}
