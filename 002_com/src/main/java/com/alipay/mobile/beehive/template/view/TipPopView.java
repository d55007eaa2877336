/*
 * Shows one tip text in a PopupWindow above or below an anchor view, with an arrow image placed
 * over the anchor's center. showTipView sets the text and gravity, then setTipLocate picks the
 * arrow, sets its margin through setArrowLocationX and the window offset through getViewLocationX,
 * and calls tipWindowShow. The chosen side and gravity are stored so updateLocation can reposition
 * the tip against a moved anchor. Tapping the tip notifies the listener and dismisses the window.
 */
package com.alipay.mobile.beehive.template.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class TipPopView {
    private static final String TAG = TipPopView.class.getSimpleName();
    private Context mContext;
    /**
     * Text size in sp; the one-argument constructor passes the same literal 14.
     */
    private static final int DEFAULT_TEXTSIZE = 14;

    private LinearLayout mTipView;
    private ImageView mDownIcon;
    private ImageView mUpIcon;
    private TextView mTipText;
    private Paint textPaint = new Paint();
    private PopupWindow mTipWindow;
    private int mGravity;
    private boolean mDown;
    TipPopView.OnToolTipClickedListener tipClickedListener;

    /**
     * Runs on a tap anywhere on the tip view. The listener is told first, then the window is
     * dismissed if it is still showing.
     */
    class TipClickListener implements View.OnClickListener {
        TipClickListener() {
        }

        public void onClick(View view) {
            if (TipPopView.this.tipClickedListener != null) {
                TipPopView.this.tipClickedListener.onToolTipClicked(view);
            }

            if (TipPopView.this.mTipWindow != null && TipPopView.this.mTipWindow.isShowing()) {
                TipPopView.this.mTipWindow.dismiss();
            }

        }
    }

    public TipPopView(Context context) {
        this.initView(context, 14);
    }

    public TipPopView(Context context, int textSize) {
        this.initView(context, textSize);
    }

    private static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService("window");
        return manager.getDefaultDisplay().getHeight();
    }

    private static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService("window");
        return manager.getDefaultDisplay().getWidth();
    }

    /**
     * 3, 5 and 17 are Gravity.LEFT, RIGHT and CENTER. Left and right keep the window
     * tip_pop_margin_edge pixels from the screen edge, and center uses no offset. Any other value,
     * including combined flags, throws IllegalArgumentException.
     */
    private int getViewLocationX(int gravity) {
        int layoutXOffset = 0;
        switch(gravity) {
            case 3:
            case 5:
                layoutXOffset = this.mContext.getResources().getDimensionPixelSize(R.dimen.tip_pop_margin_edge);
                break;
            case 17:
                layoutXOffset = 0;
                break;
            default:
                throw new IllegalArgumentException("Gravity must have be LEFT, RIGHT or CENTER.");
        }

        return layoutXOffset;
    }

    /**
     * Text size unit 2 is TypedValue.COMPLEX_UNIT_SP, and the paint copies the resulting pixel
     * size. The window wraps its content (-2 is WRAP_CONTENT) and is focusable and
     * outside-touchable with a transparent background, so touches outside it can close it.
     */
    private void initView(Context context, int textSize) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater)this.mContext.getSystemService("layout_inflater");
        this.mTipView = (LinearLayout)inflater.inflate(R.layout.layout_tip_pop, (ViewGroup)null);
        this.mTipText = (TextView)this.mTipView.findViewById(R.id.tip_text);
        this.mDownIcon = (ImageView)this.mTipView.findViewById(R.id.tip_down_icon);
        this.mUpIcon = (ImageView)this.mTipView.findViewById(R.id.tip_up_icon);
        this.mTipText.setTextSize(2, (float)textSize);
        this.textPaint.setTextSize(this.mTipText.getTextSize());
        this.mTipView.setOnClickListener(new TipPopView.TipClickListener());
        this.mTipWindow = new PopupWindow(this.mTipView, -2, -2);
        this.mTipWindow.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.color.card_transparent));
        this.mTipWindow.setFocusable(true);
        this.mTipWindow.setOutsideTouchable(true);
    }

    /**
     * Places the arrow over the anchor's center. For LEFT it sets a left margin measured from the
     * window's left edge: x 200, width 80, edge 16 and arrow width 20 give 200 - 16 + 40 - 10 =
     * 214, so the arrow spans 230 to 250 around the center at 240. RIGHT mirrors this from the
     * right edge, and CENTER clears the margins and leaves placement to the view's gravity.
     */
    private void setArrowLocationX(ImageView view, int gravity, int x, int width) {
        android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams)view.getLayoutParams();
        switch(gravity) {
            case 3:
                params.setMargins(x - this.mContext.getResources().getDimensionPixelSize(R.dimen.tip_pop_margin_edge) + width / 2 - this.mContext.getResources().getDimensionPixelSize(R.dimen.tip_pop_arrow_width) / 2, 0, 0, 0);
                break;
            case 5:
                params.setMargins(0, 0, getScreenWidth(this.mContext) - x - width / 2 - this.mContext.getResources().getDimensionPixelSize(R.dimen.tip_pop_margin_edge) - this.mContext.getResources().getDimensionPixelSize(R.dimen.tip_pop_arrow_width) / 2, 0);
                break;
            case 17:
                params.setMargins(0, 0, 0, 0);
                break;
            default:
                throw new IllegalArgumentException("Gravity must have be LEFT, RIGHT or CENTER.");
        }

        view.setLayoutParams(params);
    }

    /**
     * 0 and 8 are View.VISIBLE and GONE; 80 and 48 are Gravity.BOTTOM and TOP. Without bDown, the
     * up arrow is shown and the window is bottom-anchored at screen height minus the anchor's top,
     * so it sits above the anchor. With bDown, its top is at the anchor's bottom edge.
     */
    private void setTipLocate(View anchorView, boolean bDown, int gravity) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int XPos;
        int layoutXOffset;
        if(!bDown) {
            this.mDownIcon.setVisibility(8);
            this.mUpIcon.setVisibility(0);
            this.setArrowLocationX(this.mUpIcon, gravity, location[0], anchorView.getWidth());
            layoutXOffset = getScreenHeight(this.mContext) - location[1];
            XPos = getViewLocationX(gravity);
            this.tipWindowShow(anchorView, 80 | gravity, XPos, layoutXOffset);
        } else {
            this.mDownIcon.setVisibility(0);
            this.mUpIcon.setVisibility(8);
            this.setArrowLocationX(this.mDownIcon, gravity, location[0], anchorView.getWidth());
            layoutXOffset = location[1] + anchorView.getHeight();
            XPos = getViewLocationX(gravity);
            this.tipWindowShow(anchorView, 48 | gravity, XPos, layoutXOffset);
        }

    }

    /**
     * Shows only when the context is a non-finishing Activity, so a tip requested while its screen
     * is closing is skipped without error.
     */
    private void tipWindowShow(View anchorView, int gravity, int x, int y) {
        if(this.mContext != null && this.mContext instanceof Activity && !((Activity)this.mContext).isFinishing() && this.mTipWindow != null) {
            this.mTipWindow.showAtLocation(anchorView, gravity, x, y);
        }

    }

    public void dismiss() {
        if(this.mContext != null && this.mContext instanceof Activity && !((Activity)this.mContext).isFinishing() && this.mTipWindow != null) {
            this.mTipWindow.dismiss();
        }

    }

    public void setTipClickedListener(TipPopView.OnToolTipClickedListener tipClickedListener) {
        this.tipClickedListener = tipClickedListener;
    }

    /**
     * Defaults to showing the tip below the anchor.
     */
    public void showTipView(View anchorView, int gravity, CharSequence text) {
        this.showTipView(anchorView, gravity, text, true);
    }

    /**
     * Null text or a null anchor is logged, and nothing is shown or stored. Side and gravity are
     * saved only after positioning returns, so a gravity that throws keeps the previous values.
     */
    public void showTipView(View anchorView, int gravity, CharSequence text, boolean bDown) {
        if(text == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "text is null");
        } else if(anchorView == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "anchorView is null");
        } else {
            this.mTipView.setGravity(gravity);
            this.mTipText.setText(text);
            this.setTipLocate(anchorView, bDown, gravity);
            this.mDown = bDown;
            this.mGravity = gravity;
        }

    }

    /**
     * Reuses the side and gravity from the last showTipView. If called before any showTipView,
     * gravity is 0 and setArrowLocationX throws IllegalArgumentException.
     */
    public void updateLocation(View anchorView) {
        this.setTipLocate(anchorView, this.mDown, this.mGravity);
    }

    public interface OnToolTipClickedListener {
        void onToolTipClicked(View view);
    }
}
