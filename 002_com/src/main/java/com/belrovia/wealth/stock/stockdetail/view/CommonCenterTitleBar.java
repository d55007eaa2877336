/*
 * A title bar that inflates its layout into itself and keeps references to the container, title
 * text, back-button area, title container and back icon. Every constructor calls initViews, so
 * these references exist before any setter runs. A one-shot global layout listener adds a
 * centre-in-parent rule to the title text after the first layout pass. The setters then change the
 * back click handler, the background colours, the title text, or the contents of the title
 * container.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.themeuiwidget.StockImageButton;
import com.belrovia.wealth.themeuiwidget.StockLinearLayout;
import com.belrovia.wealth.themeuiwidget.StockRelativeLayout;
import com.belrovia.wealth.themeuiwidget.StockTextView;

public class CommonCenterTitleBar extends APRelativeLayout {

    private StockRelativeLayout titleBarContainer;
    private StockTextView titleText;
    private StockLinearLayout backBtnContainer;
    StockRelativeLayout titleContainer;
    StockImageButton backIcon;
    private Context mContext;

    public CommonCenterTitleBar(Context context) {
        super(context);
        initViews(context);
    }

    public CommonCenterTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CommonCenterTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews( Context context){
        mContext = context;
        final View containedView = LayoutInflater.from(mContext).inflate(R.layout.common_center_title_bar, this);
        titleBarContainer = (StockRelativeLayout)containedView.findViewById(R.id.stock_detail_titlebar_container);
        titleText = (StockTextView) containedView.findViewById(R.id.title);
        backBtnContainer = (StockLinearLayout)containedView.findViewById(R.id.back_btn);
        titleContainer = (StockRelativeLayout)containedView.findViewById(R.id.title_container);
        backIcon = (StockImageButton)containedView.findViewById(R.id.stock_portfolio_edit_back_icon);
        // The centring rule is added on the first layout pass, and the listener removes itself so
        // the rule is added only once.
        titleContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams)titleText.getLayoutParams();
                l.addRule(RelativeLayout.CENTER_IN_PARENT);
                // removeOnGlobalLayoutListener exists from Jelly Bean onward; older releases use
                // the older removal method, which is why deprecation warnings are suppressed.
                if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    titleContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }else{
                    titleContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        }   );
    }

    public void setBackBtnListener(final OnClickListener onClickListener) {
        // A null argument is ignored, so the handler already set stays in place rather than being
        // cleared.
        if (onClickListener != null) {
            backBtnContainer.setOnClickListener(onClickListener);
        }
    }

    public void setThemeColor(int color) {
        // Only the container is null-checked; backIcon is used as is and gets the same colour.
        if (titleBarContainer != null) {
            titleBarContainer.setBackgroundColor(color);
            backIcon.setBackgroundColor(color);
        }
    }

    public void setTitle(CharSequence title) {
        if(titleText != null){
            titleText.setText(title);
        }
    }

    public void setTitleContainer(View title){
        // Everything the title container held, including views inflated from the layout, is
        // dropped before the given view is added.
        titleContainer.removeAllViews();
        titleContainer.addView(title);
    }
}
