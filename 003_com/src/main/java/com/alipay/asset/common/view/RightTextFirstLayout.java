/*
 * Lays out a left text, a member icon and a right text on one line, always giving the right-hand
 * content its full measured width and shrinking the left text when the line overflows. onLayout
 * replaces RelativeLayout's positioning whenever at least two of the three views are to be placed,
 * using measured sizes and margins to set left and right edges, and uses alignType to place each
 * view at the top, the centre or the bottom. setNewText changes a text and resets its width to
 * WRAP_CONTENT, which undoes any narrowed width from an earlier overflow. The member icon starts
 * hidden.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 右侧字段优先的relativelayout
 */
public class RightTextFirstLayout extends RelativeLayout {

    /**
     * Vertical placement modes read by both layout paths through alignType.
     */
    public static final int TYPE_TOP = 0;//上对齐
    public static final int TYPE_CENTER_VERTICAL = 1;  //垂直居中对齐
    public static final int TYPE_BOTTOM = 2;  //下对齐

    private TextView leftTextView;
    private TextView rightTextView;
    private ImageView memberIconView;
    /**
     * Starts as bottom alignment, so every child's bottom edge sits on this view's measured
     * bottom.
     */
    private int alignType = TYPE_BOTTOM;

    public RightTextFirstLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.right_textview_first_relativelayout, this, true);
        bindViews();
    }

    public RightTextFirstLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.right_textview_first_relativelayout, this, true);
        bindViews();
    }

    public RightTextFirstLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.right_textview_first_relativelayout, this, true);
        bindViews();
    }

    /**
     * Visibility is always applied. Text and width change only when the view is visible and the
     * text is non-null.
     */
    private static void applyText(int visibility, String text, TextView view) {
        if(view == null)
            return;
        view.setVisibility(visibility);
        if (visibility == View.VISIBLE && text != null) {
            LayoutParams rl = (LayoutParams) view.getLayoutParams();
            // Resets any fixed width that an overflowing layout wrote into the left view's params,
            // so the new text is measured at its natural width.
            rl.width = LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(rl);
            view.setText(text);
        }
    }

    /**
     * Places two views side by side, the left one starting at its left margin and the right one
     * right after it, using sizes from the last measure pass.
     */
    private void layoutTwoViews(View leftV, View rightV){
        int rwidth, lwidth, poxl_l, poxl_r, poxr_l, poxr_r;
        int poxl_t, poxl_b, poxr_t, poxr_b;
        int parentwidth, parentHeight;
        int lheight, rheight;

        parentwidth = this.getMeasuredWidth();
        parentHeight = this.getMeasuredHeight();
        lheight = leftV.getMeasuredHeight();
        rheight = rightV.getMeasuredHeight();

        rwidth = rightV.getMeasuredWidth();
        lwidth = leftV.getMeasuredWidth();


        LogCatLog.d("RightTextFirstLayout", "parentwidth=>" + parentwidth + " ;parentHeight=>" + parentHeight+ " ;lwidth=>" + lwidth + " ;rwidth=>" + rwidth + " ;lheight=>" + lheight+ "; rheight=>" + rheight);
        switch(alignType){
            case TYPE_TOP:
                poxl_t = 0;
                poxl_b = lheight;
                poxr_t = 0;
                poxr_b = rheight;
                break;
            case TYPE_CENTER_VERTICAL:
                // With centre alignment, a parent of height 48 and a view of height 20 give top =
                // 14 and bottom = 34.
                poxl_t = (int)((parentHeight - lheight) / 2.0);
                poxl_b = poxl_t + lheight;
                poxr_t = (int)((parentHeight - rheight) / 2.0);
                poxr_b = poxr_t + rheight;
                break;
            case TYPE_BOTTOM:
                poxr_t = parentHeight - rheight;
                poxr_b = parentHeight;
                poxl_t = parentHeight - lheight;
                poxl_b = parentHeight;
                break;
            default:
                // Only reached if alignType holds a value other than the three constants; every
                // edge is then 0.
                poxl_t = poxl_b = poxr_t = poxr_b = 0;
        }
        LogCatLog.d("RightTextFirstLayout", "poxl_t=>" + poxl_t + "; poxl_b=>" + poxl_b + "; poxr_t=>" + poxr_t+ "; poxr_b=>" + poxr_b);
        boolean needRefreash = false;

        LayoutParams rparam = (LayoutParams) rightV
                .getLayoutParams();
        LayoutParams lparam = (LayoutParams) leftV
                .getLayoutParams();
        int margin = lparam.leftMargin + lparam.rightMargin + rparam.leftMargin
                + rparam.rightMargin;

        poxl_l = lparam.leftMargin;

        // On overflow the right view keeps its width. For example, with parent 300, left margins
        // 10 and 5, right margins 5 and 0, lwidth 200 and rwidth 120: 340 > 300, so poxl_r = 10 +
        // 300 - 20 - 120 = 170, the right view spans 180 to 300, and the left width becomes 160.
        if (lwidth + rwidth + margin > parentwidth) // 超过整行
        {
            // Math.max keeps the left edge pair from inverting. If the right view alone is too
            // wide, the left view gets zero width and the right view is cut at the parent edge by
            // Math.min.
            poxl_r = Math.max(poxl_l, lparam.leftMargin + parentwidth - margin
                    - rwidth);
            poxr_l = poxl_r + lparam.rightMargin + rparam.leftMargin;
            poxr_r = Math.min(poxr_l + rwidth, parentwidth - rparam.rightMargin);
            // The narrowed width is written into the left view's params so that later measure
            // passes keep it.
            lparam.width = poxl_r - poxl_l;
            needRefreash = true;
        } else {
            poxl_r = poxl_l + lwidth;
            poxr_l = poxl_r + lparam.rightMargin + rparam.leftMargin;
            poxr_r = poxr_l + rwidth;
        }

        leftV
                .layout(poxl_l, poxl_t, poxl_r, poxl_b);
        rightV.layout(poxr_l, poxr_t, poxr_r, poxr_b);

        // Setting the same text again makes the TextView lay its text out again within the
        // narrower bounds.
        if (needRefreash && leftV instanceof TextView) {

            ((TextView) leftV).setText(((TextView) leftV).getText());
        }
        LogCatLog.d("RightTextFirstLayout", "poxl_l=>" + poxl_l + "; poxl_r=>" + poxl_r + "; poxr_l=>" + poxr_l+ "; poxr_r=>" + poxr_r);
    }

    private void bindViews() {
        leftTextView = (TextView)findViewById(R.id.left_textview);
        rightTextView = (TextView)findViewById(R.id.right_textview);
        memberIconView = (ImageView) findViewById(R.id.member_view);
        // The member icon starts hidden, so by default onLayout uses the two-text path.
        memberIconView.setVisibility(GONE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View lView = null;
        View rView = null;
        // If the left text is gone, or both the right text and the icon are gone, the right text
        // and icon are paired only when both are visible. Otherwise RelativeLayout's own placement
        // is used.
        if ((rightTextView.getVisibility() == GONE && memberIconView.getVisibility() == GONE) ||
                leftTextView.getVisibility() == GONE){
            if(leftTextView.getVisibility() == GONE && rightTextView.getVisibility() != GONE && memberIconView.getVisibility() != GONE){
                lView = rightTextView;
                rView = memberIconView;
                layoutTwoViews(lView, rView);
            } else {
                super.onLayout(changed, l, t, r, b);
            }
            return;
        }else if(rightTextView.getVisibility() == GONE){
            lView = leftTextView;
            rView = memberIconView;
            layoutTwoViews(lView, rView);
            return;
        }else if(memberIconView.getVisibility() == GONE){
            lView = leftTextView;
            rView = rightTextView;
            layoutTwoViews(lView, rView);
            return;
        }else {
            lView = leftTextView;
            rView = rightTextView;
        }
        // All three views are visible. The icon sits between the left and right texts, and the
        // icon and right text are treated as one block of width rmwidth.
        View middleV = memberIconView;
        int lwidth, rwidth, mwidth, rmwidth, poxl_l, poxl_r, poxr_l, poxr_r, poxr_m_l, poxr_m_r;
        int poxl_t, poxl_b, poxr_t, poxr_b, poxr_m_t, poxr_m_b;
        int parentwidth, parentHeight;
        int lheight, rheight, mheight;

        parentwidth = this.getMeasuredWidth();
        parentHeight = this.getMeasuredHeight();
        lheight = lView.getMeasuredHeight();
        mheight = middleV.getMeasuredHeight();
        rheight = rView.getMeasuredHeight();

        lwidth = lView.getMeasuredWidth();
        rwidth = rView.getMeasuredWidth();
        mwidth = middleV.getMeasuredWidth();
        rmwidth = rwidth + mwidth;


        LogCatLog.d("RightTextFirstLayout", "parentwidth=>" + parentwidth + " ;parentHeight=>" + parentHeight+ " ;lwidth=>" + lwidth + " ;rwidth=>" + rwidth + " ;lheight=>" + lheight+ "; rheight=>" + rheight);
        // Cleared first because this switch has no default branch.
        poxl_t = poxl_b = poxr_t = poxr_b = poxr_m_t = poxr_m_b = 0;
        switch(alignType){
            case TYPE_TOP:
                poxl_t = 0;
                poxl_b = lheight;
                poxr_t = 0;
                poxr_b = rheight;
                poxr_m_t = 0;
                poxr_m_b = mheight;
                break;
            case TYPE_CENTER_VERTICAL:
                poxl_t = (int)((parentHeight - lheight) / 2.0);
                poxl_b = poxl_t + lheight;
                poxr_t = (int)((parentHeight - rheight) / 2.0);
                poxr_b = poxr_t + rheight;
                poxr_m_t = (int)((parentHeight - mheight) / 2.0);
                poxr_m_b = poxr_m_t + mheight;
                break;
            case TYPE_BOTTOM:
                poxr_t = parentHeight - rheight;
                poxr_b = parentHeight;
                poxl_t = parentHeight - lheight;
                poxl_b = parentHeight;
                poxr_m_t = parentHeight - mheight;
                poxr_m_b = parentHeight;
                break;
        }
        LogCatLog.d("RightTextFirstLayout", "poxl_t=>" + poxl_t + "; poxl_b=>" + poxl_b + "; poxr_t=>" + poxr_t+ "; poxr_b=>" + poxr_b);
        boolean needRefreash = false;

        LayoutParams rparam = (LayoutParams) rView
                .getLayoutParams();
        LayoutParams lparam = (LayoutParams) lView
                .getLayoutParams();
        LayoutParams mparam = (LayoutParams) middleV
                .getLayoutParams();
        int margin = lparam.leftMargin + lparam.rightMargin + rparam.leftMargin
                + rparam.rightMargin + mparam.leftMargin + mparam.rightMargin;

        poxl_l = lparam.leftMargin;

        // For example, with all margins 0, parent 300, lwidth 250, mwidth 20 and rwidth 60: 330 >
        // 300, so the left text spans 0 to 220, the icon 220 to 240 and the right text 240 to 300.
        if (lwidth + rmwidth + margin > parentwidth) // 超过整行
        {
            poxl_r = Math.max(poxl_l, lparam.leftMargin + parentwidth - margin
                    - rmwidth);
            poxr_m_l = poxl_r + lparam.rightMargin + mparam.leftMargin;
            poxr_m_r = poxl_r + lparam.rightMargin + mwidth + mparam.leftMargin;
            // The icon's right margin and the right text's left margin together separate the icon
            // from the right text.
            poxr_l = poxr_m_r + rparam.leftMargin + mparam.rightMargin;
            poxr_r = Math.min(poxr_l + rwidth, parentwidth - rparam.rightMargin);
            lparam.width = poxl_r - poxl_l;
            needRefreash = true;
        } else {
            poxl_r = poxl_l + lwidth;
            poxr_m_l = poxl_r + lparam.rightMargin + mparam.leftMargin;
            poxr_m_r = poxl_r + lparam.rightMargin + mwidth + mparam.leftMargin;
            poxr_l = poxr_m_r + rparam.leftMargin + mparam.rightMargin;
            poxr_r = poxr_l + rwidth;
        }

        lView
                .layout(poxl_l, poxl_t, poxl_r, poxl_b);
        middleV.layout(poxr_m_l, poxr_m_t, poxr_m_r, poxr_m_b);
        rView.layout(poxr_l, poxr_t, poxr_r, poxr_b);

        // In this three-view path lView is always leftTextView, so the cast holds.
        if (needRefreash) {

            ((TextView) lView).setText(((TextView) lView).getText());
        }
        LogCatLog.d("RightTextFirstLayout", "poxl_l=>" + poxl_l + "; poxl_r=>" + poxl_r + "; poxr_l=>" + poxr_l+ "; poxr_r=>" + poxr_r);
    }

    /**
     * isLeft picks which text view to update. The right text view is used when it is false.
     */
    public void setNewText(int visibility, String text, boolean isLeft){
        if (isLeft) {
            applyText(visibility, text, leftTextView);
        }else{
            applyText(visibility, text, rightTextView);
        }
    }

}
