/*
 * Draws a masked barcode line centred in the view: the barcode's first four characters, an
 * asterisk string, then the show_barcode_num label. measureLayout precomputes dp-scaled text
 * sizes, the spacing and a reserved total width that sets the starting x. onDraw places the three
 * pieces left to right, moving each by its measured width plus the spacing. setBarcode stores the
 * value and requests a redraw.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alipay.mobile.onsitepay.ColorResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay9.utils.OspHelper;

public class BarcodeTextView extends TextView {
    private String barcode;
    private float largeTextSize;
    private Paint paint;
    private float smallTextSize;
    private float spacing;
    private Rect textBounds;
    /**
     * An estimated width of the whole line in pixels, set by measureLayout and used only to centre
     * the starting x.
     */
    private int totalWidth;

    public BarcodeTextView(Context context) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. paint and textBounds must exist before measureLayout
        // runs, because it measures with paint.
        this.paint = new Paint(1);
        this.textBounds = new Rect();
        measureLayout();
    }

    public BarcodeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint(1);
        this.textBounds = new Rect();
        measureLayout();
    }

    public BarcodeTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.paint = new Paint(1);
        this.textBounds = new Rect();
        measureLayout();
    }

    private void measureLayout() {
        this.largeTextSize = (float) OspHelper.dpToPx(getContext(), 17);
        this.smallTextSize = (float) OspHelper.dpToPx(getContext(), 15);
        this.spacing = (float) OspHelper.dpToPx(getContext(), 6);
        this.totalWidth = 0;
        this.paint.setTextSize(this.largeTextSize);
        // The reserve is the sample "8888******" at the large size plus two spacings; at 3 px per
        // dp, a 120 px sample gives 120 + 2*18 = 156 px before the label.
        this.totalWidth = (int) (((float) this.totalWidth) + this.paint.measureText("8888******") + (this.spacing * 2.0f));
        this.paint.setTextSize(this.smallTextSize);
        // The label is measured at the small size, matching how onDraw draws it.
        this.totalWidth = (int) (((float) this.totalWidth) + this.paint.measureText(getContext().getString(StringIds.show_barcode_num)));
    }

    public void setBarcode(String str) {
        this.barcode = str;
        invalidate();
    }

    @Override // android.widget.TextView, android.view.View
    protected void onDraw(Canvas canvas) {
        // A null barcode, or one shorter than four characters, draws nothing, which also keeps
        // substring(0, 4) in range.
        if (this.barcode != null && this.barcode.length() >= 4) {
            // The starting x centres the reserved width: a 1080 px view and a totalWidth of 400
            // give 340. It goes negative when totalWidth exceeds the view width.
            int width = (getWidth() / 2) - (this.totalWidth / 2);
            int height = getHeight() / 2;
            String substring = this.barcode.substring(0, 4);
            this.paint.setTextSize(this.largeTextSize);
            this.paint.setColor(getResources().getColor(ColorResources.pay_info_title_color));
            this.paint.getTextBounds(substring, 0, substring.length(), this.textBounds);
            // exactCenterY is negative for glyphs above the baseline, so subtracting it moves the
            // baseline down and centres the text box on height: bounds from -30 to 0 put the
            // baseline at height + 15.
            canvas.drawText(substring, (float) width, ((float) height) - this.textBounds.exactCenterY(), this.paint);
            // The next x adds the bounds just measured plus the spacing. Real glyph widths can
            // differ from the reserved sample, so the drawn line is only approximately centred.
            int width2 = (int) (((float) width) + ((float) this.textBounds.width()) + this.spacing);
            String string = getContext().getString(StringIds.asterisk);
            // The asterisk string keeps the large size and the colour set for the digits.
            this.paint.getTextBounds(string, 0, string.length(), this.textBounds);
            canvas.drawText(string, (float) width2, ((float) height) - this.textBounds.exactCenterY(), this.paint);
            int width3 = (int) (((float) width2) + ((float) this.textBounds.width()) + this.spacing);
            String string2 = getContext().getString(StringIds.show_barcode_num);
            // Only the label switches to the small size, the same size measureLayout used for it.
            this.paint.setTextSize(this.smallTextSize);
            this.paint.setColor(getResources().getColor(ColorResources.pay_info_title_color));
            this.paint.getTextBounds(string2, 0, string2.length(), this.textBounds);
            canvas.drawText(string2, (float) width3, ((float) height) - this.textBounds.exactCenterY(), this.paint);
        }
    }
}
