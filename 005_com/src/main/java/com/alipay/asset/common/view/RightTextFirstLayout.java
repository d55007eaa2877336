/*
 * Lays out a left and a right text side by side, giving the right text its full width and
 * shrinking the left one when both do not fit. updateTextView resets a text to wrap_content
 * whenever new text is set. onLayout then places both children itself and aligns them vertically
 * by alignType.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.mobile.common.logging.LogCatLog;

public class RightTextFirstLayout extends RelativeLayout {
    public static final int TYPE_BOTTOM = 2;
    public static final int TYPE_CENTER_VERTICAL = 1;
    public static final int TYPE_TOP = 0;
    private TextView leftTextView;
    private TextView rightTextView;
    /**
     * top, bottom or center_vertical
     */
    private int alignType = 2;

    public RightTextFirstLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.right_text_first_layout, this, true);
        bindViews();
    }

    public RightTextFirstLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.right_text_first_layout, this, true);
        bindViews();
    }

    public RightTextFirstLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.right_text_first_layout, this, true);
        bindViews();
    }

    private static void updateTextView(int visibility, String text, TextView textView) {
        if (textView != null) {
            textView.setVisibility(visibility);
            // Width -2 is wrap_content; it undoes the fixed width onLayout may have set on the
            // left text, so the new text is measured at full size. A null text changes only the
            // visibility.
            if (visibility == View.VISIBLE && text != null) {
                LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
                layoutParams.width = -2;
                textView.setLayoutParams(layoutParams);
                textView.setText(text);
            }
        }
    }

    private void bindViews() {
        leftTextView = (TextView) findViewById(R.id.left_text);
        rightTextView = (TextView) findViewById(R.id.right_text);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With either text gone, the normal RelativeLayout rules place the remaining one.
        if (rightTextView.getVisibility() == View.GONE || leftTextView.getVisibility() == View.GONE) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        int lt = 0;
        int lb = 0;

        int rt = 0;
        int rb = 0;


        int parent_width = getMeasuredWidth();
        int parent_height = getMeasuredHeight();
        int lheight = leftTextView.getMeasuredHeight();
        int rheight = rightTextView.getMeasuredHeight();
        int lwidth = leftTextView.getMeasuredWidth();
        int rwidth = rightTextView.getMeasuredWidth();

        LogCatLog.d("RightTextFirstLayout", "parentwidth=>" + parent_width + " ;parentHeight=>" + parent_height + " ;lwidth=>" + lwidth + " ;rwidth=>" + rwidth + " ;lheight=>" + lheight + "; rheight=>" + rheight);

        switch (alignType) {
            case TYPE_TOP:
                lt = 0;
                lb = lheight + 0;
                rt = 0;
                rb = rheight + 0;
                break;
            case TYPE_CENTER_VERTICAL:
                // Centres each text in the parent height on its own; e.g. parent height 100 and
                // left height 40 give top 30 and bottom 70.
                lt = (int) (((double) (parent_height - lheight)) / 2.0d);
                lb = lt + lheight;
                rt = (int) (((double) (parent_height - rheight)) / 2.0d);
                rb = rt + rheight;
                break;
            case TYPE_BOTTOM:
                // Bottom alignment ends both texts at the parent's bottom edge.
                lt = parent_height - lheight;
                lb = parent_height;
                rt = parent_height - rheight;
                rb = parent_height;
                break;
        }

        LogCatLog.d("RightTextFirstLayout", "poxl_t=>" + lt + "; poxl_b=>" + lb + "; poxr_t=>" + rt + "; poxr_b=>" + rb);

        int ll = 0;
        int lr = 0;
        int rl = 0;
        int rr = 0;

        LayoutParams right_lp = (LayoutParams) rightTextView.getLayoutParams();
        LayoutParams left_lp = (LayoutParams) leftTextView.getLayoutParams();

        // Sum of the horizontal margins of both texts; the fit check below counts it as used
        // space.
        int leftAndRightMargin = left_lp.leftMargin + left_lp.rightMargin + right_lp.leftMargin + right_lp.rightMargin;

        ll = left_lp.leftMargin;
        // When both do not fit, the left text ends where the right text and all margins still fit,
        // but never before its own left edge. E.g. width 300, left margins 0/8, right margins 8/0
        // (total 16), left text 200 and right text 120 wide: 336 > 300, so lr = max(0, 300 - 16 -
        // 120) = 164, rl = 180, rr = min(300, 300) = 300, and the left width becomes 164.
        if (lwidth + rwidth + leftAndRightMargin > parent_width) {
            lr = Math.max(ll, (left_lp.leftMargin + parent_width) - leftAndRightMargin - rwidth);
            rl = ((lr + left_lp.rightMargin) + right_lp.leftMargin);
            rr = Math.min(rl + rwidth, parent_width - right_lp.rightMargin);
            // Storing the shrunk width in the layout params makes later measure passes use it too,
            // until updateTextView resets it.
            left_lp.width = lr - ll;
        } else {
            // Both fit, so each text keeps its measured width and they sit one after the other
            // with their margins between.
            lr = ll + lwidth;
            rl = ((lr + left_lp.rightMargin) + right_lp.leftMargin);
            rr = rl + rwidth;
        }
        leftTextView.layout(ll, lt, lr, lb);
        rightTextView.layout(rl, rt, rr, rb);
        LogCatLog.d("RightTextFirstLayout", "poxl_l=>" + ll + "; poxl_r=>" + lr + "; poxr_l=>" + rl + "; poxr_r=>" + rr);
    }

    public void setNewText(int visibility, String text, boolean isLeft) {
        if (isLeft) {
            updateTextView(visibility, text, leftTextView);
        } else {
            updateTextView(visibility, text, rightTextView);
        }
    }
}
