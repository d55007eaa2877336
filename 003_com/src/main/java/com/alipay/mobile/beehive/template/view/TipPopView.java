/*
 * Shows a text tooltip in a PopupWindow next to an anchor view, with an arrow icon aimed at the
 * anchor. showTipView sets text and gravity, then setTipLocate reads the anchor's screen position,
 * chooses the arrow and whether the window sits above or below, shifts the arrow with
 * setArrowLocationX and opens the window through tipWindowShow. The last orientation and gravity
 * are kept so updateLocation can reposition the same tip. Gravity must be LEFT, CENTER or RIGHT;
 * any other value throws IllegalArgumentException.
 */
package com.alipay.mobile.beehive.template.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class TipPopView {
	
	private static final String TAG = TipPopView.class.getSimpleName();
	private static final int DEFAULT_TEXTSIZE = 14;
	
	private LinearLayout mTipView;
	private TextView mTipText;
	private ImageView mDownIcon;
	private ImageView mUpIcon;
	private PopupWindow mTipWindow;
	private Context mContext;
    private Paint textPaint = new Paint();

	OnToolTipClickedListener tipClickedListener;

    /**
     * Last orientation and gravity given to showTipView; they stay false and 0 until it succeeds.
     */
    private boolean mDown;
    private int mGravity;
	
	public TipPopView(Context context) {
		initView(context, DEFAULT_TEXTSIZE);
	}
	
	public TipPopView(Context context, int textSize) {
		initView(context, textSize);
	}

    private static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    private static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * LEFT and RIGHT both use the edge margin because showAtLocation measures x from the side the
     * gravity names; CENTER needs no offset.
     */
    private int getViewLocationX(int gravity){
        int xLocate;
        switch (gravity){
            case Gravity.LEFT:
                xLocate = mContext.getResources().getDimensionPixelSize(R.dimen.tip_pop_margin_edge);
                break;
            case Gravity.CENTER:
                xLocate = 0;
                break;
            case Gravity.RIGHT:
                xLocate = mContext.getResources().getDimensionPixelSize(R.dimen.tip_pop_margin_edge);
                break;
            default:
                throw new IllegalArgumentException("Gravity must have be LEFT, RIGHT or CENTER.");
        }
        return xLocate;
    }
	
	private void initView(Context context, int textSize) {
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
		mTipView = (LinearLayout) inflater.inflate(R.layout.layout_tip_pop, null);
		mTipText = (TextView) mTipView.findViewById(R.id.tip_text);
		mDownIcon = (ImageView) mTipView.findViewById(R.id.tip_down_icon);
		mUpIcon = (ImageView) mTipView.findViewById(R.id.tip_up_icon);
        // The text is sized in sp; textPaint then copies the resulting pixel size from the
        // TextView.
        mTipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textPaint.setTextSize(mTipText.getTextSize());
		mTipView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tipClickedListener != null) {
					tipClickedListener.onToolTipClicked(v);
				}
			}
		});

        mTipWindow = new PopupWindow(mTipView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTipWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.card_transparent));
        mTipWindow.setFocusable(true);
        mTipWindow.setOutsideTouchable(true);
	}

    /**
     * The margin lines the arrow's centre up with the anchor's centre; the cast requires the
     * icon's parent to be a LinearLayout.
     */
    private void setArrowLocationX(ImageView view, int gravity, int anchorViewLocationX, int anchorViewWidth){
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
        switch (gravity){
            case Gravity.LEFT:
                // The popup's left edge sits at the edge margin: anchor x 200, width 80, edge 16,
                // arrow 20 gives 200 - 16 + 40 - 10 = 214, so the arrow centre lands at 16 + 214 +
                // 10 = 240.
                layoutParams.setMargins(anchorViewLocationX - mContext.getResources().getDimensionPixelSize(R.dimen.tip_pop_margin_edge) +
                        anchorViewWidth/2 - mContext.getResources().getDimensionPixelSize(R.dimen.tip_pop_arrow_width)/2,0,0,0);
                break;
            case Gravity.CENTER:
                // With no margin the arrow's place comes from the gravity set on mTipView in
                // showTipView.
                layoutParams.setMargins(0,0,0,0);
                break;
            case Gravity.RIGHT:
                // Mirror of LEFT from the right edge: screen 1080, anchor x 900, width 80, edge
                // 16, arrow 20 gives 114, so the arrow centre lands at 1064 - 114 - 10 = 940.
                layoutParams.setMargins(0,0,getScreenWidth(mContext) - anchorViewLocationX -
                        anchorViewWidth/2 - mContext.getResources().getDimensionPixelSize(R.dimen.tip_pop_margin_edge) - mContext.getResources().getDimensionPixelSize(R.dimen.tip_pop_arrow_width)/2,0);
                break;
            default:
                throw new IllegalArgumentException("Gravity must have be LEFT, RIGHT or CENTER.");
        }
        view.setLayoutParams(layoutParams);
    }

    private void setTipLocate(View anchorView, boolean tipIsUp, int gravity){
        int loc[] = new int[2];
        anchorView.getLocationOnScreen(loc);
        // Here the window is anchored by its bottom at screen height minus the anchor's top, so it
        // sits directly above the anchor.
        if(!tipIsUp){
            mDownIcon.setVisibility(View.GONE);
            mUpIcon.setVisibility(View.VISIBLE);
            setArrowLocationX(mUpIcon, gravity, loc[0], anchorView.getWidth());
            tipWindowShow(anchorView, Gravity.BOTTOM | gravity, getViewLocationX(gravity), getScreenHeight(mContext) - loc[1]);
        }else {
            mDownIcon.setVisibility(View.VISIBLE);
            mUpIcon.setVisibility(View.GONE);
            setArrowLocationX(mDownIcon, gravity, loc[0], anchorView.getWidth());
            tipWindowShow(anchorView, Gravity.TOP | gravity, getViewLocationX(gravity), loc[1] + anchorView.getHeight());
        }
    }

    private void tipWindowShow(View anchorView, int gravity, int x, int y){
        // Only a non-finishing Activity gets the window; any other context makes the call do
        // nothing.
        if (mContext != null && mContext instanceof Activity && !((Activity)mContext).isFinishing()){
            if (mTipWindow != null){
                // showAtLocation ignores a window already showing, so it is dismissed first for
                // the new position to take effect.
                if (mTipWindow.isShowing()){
                    mTipWindow.dismiss();
                }
                mTipWindow.showAtLocation(anchorView, gravity, x, y);
            }
        }
    }

	public void dismiss() {
        // Dismissal does not check whether the Activity is finishing.
        if (mContext != null && mContext instanceof Activity){
            if (mTipWindow != null){
                mTipWindow.dismiss();
            }
        }
	}

	public void setTipClickedListener(OnToolTipClickedListener listener) {
		tipClickedListener = listener;
	}
	
	public void showTipView(View anchorView, int gravity, CharSequence text) {
		// Orientation true places the tip below the anchor.
		showTipView(anchorView, gravity, text, true);
	}
	
	/**
	 * @param anchorView 锚点控件
	 * @param gravity 箭头指向.Gravity. LEFT, CENTER, RIGHT
	 * @param text 显示文字
	 * @param tipOrientation 显示上下. true 向下显示, false 向上显示.
	 */
	public void showTipView(View anchorView, int gravity, CharSequence text, boolean tipOrientation) {
		// A null text or anchor only logs, leaving any tip already shown untouched.
		if (text == null) {
			LoggerFactory.getTraceLogger().debug(TAG, "text is null");
			return;
		}
		if (anchorView == null) {
			LoggerFactory.getTraceLogger().debug(TAG, "anchorView is null");
			return;
		}
        mTipView.setGravity(gravity);
		mTipText.setText(text);
        setTipLocate(anchorView, tipOrientation, gravity);
        // Stored after positioning, so a gravity that throws leaves the previous values in place.
        mDown = tipOrientation;
        mGravity = gravity;
	}

    /**
     * Before showTipView the stored gravity is 0, which throws; the call also reopens a dismissed
     * tip.
     */
    public void updateLocation(View anchorView){
        setTipLocate(anchorView, mDown, mGravity);
    }

	public interface OnToolTipClickedListener {
		public void onToolTipClicked(View toolTipView);
	}
}
