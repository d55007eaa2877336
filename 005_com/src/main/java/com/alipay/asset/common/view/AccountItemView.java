/*
 * Shows one row for a wealth module: a subtitle chosen by widget id, the module's main text, an
 * arrow icon and the widget's message flag. bindWealthModule looks up the flag view for the
 * module's widget id through WidgetMsgFlagManager and moves it into this row. It then shows the
 * main text hidden, shortened to a fixed width, or replaced by a default string. widgetId and
 * widgetMsgFlag persist between binds, and performClick acknowledges the bound flag before the
 * normal click handling.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.model.WealthHomeModule;
import com.alipay.android.widgets.asset.widget.WidgetMsgFlagManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public class AccountItemView extends APFrameLayout {

    private APTextView titleText;
    private APTextView subtitleText;
    private APImageView arrowIcon;
    private WealthWidgetMsgFlag widgetMsgFlag;
    private APFrameLayout widgetFlagContainer;
    /**
     * Used only to measure the main text at the item text size; nothing is drawn with it.
     */
    private Paint textPaint = new Paint();
    /**
     * Set only from a non-null module. A later bind with a null module keeps the earlier id, and
     * the hidden-amount branch reads it.
     */
    private String widgetId;

    public AccountItemView(Context context) {
        super(context);
        initViews(context);
    }

    public AccountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AccountItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }
    
    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.account_item_view, this, true);

        this.titleText = (APTextView) this.findViewById(R.id.item_title_text);
        this.subtitleText= (APTextView) this.findViewById(R.id.item_subtitle_text);
        this.arrowIcon = (APImageView) this.findViewById(R.id.item_arrow_icon);
        this.widgetFlagContainer = (APFrameLayout) this.findViewById(R.id.widget_flag_container);
    }

    /**
     * A null module skips the subtitle and flag updates. A widget id other than the three listed
     * leaves the subtitle as it was.
     */
    public void bindWealthModule(WealthHomeModule module, String defaultString, boolean isHideAmount) {
        if (module != null) {
            widgetId = module.getWidgetId();
            LoggerFactory.getTraceLogger().debug("AccountItemView", "bindWealthModule, widgetId:" + widgetId);
            
            if("WEALTH_HOME_BANKCARD".equals(module.getWidgetId())){
                subtitleText.setText(getResources().getString(R.string.bankcard_title));
            }else if("WEALTH_HOME_ACC_BALANCE".equals(module.getWidgetId())){
                subtitleText.setText(getResources().getString(R.string.balance_title));
            }
            else if("WEALTH_HOME_KABAO".equals(module.getWidgetId())){
                subtitleText.setText(getResources().getString(R.string.kabao_title));
            }
            
            WealthWidgetMsgFlag widgetFlagView = WidgetMsgFlagManager.getInstance(getContext()).getWidgetFlagView(widgetId);
            LoggerFactory.getTraceLogger().debug(
                    "AccountItemView",
                    "bindWidgetFlagView, widgetFlagview is null:"
                            + (widgetFlagView == null));
            // Binding the same flag instance again is skipped by the identity check. A different
            // flag is detached from any other parent first, because a view can have only one
            // parent.
            if (widgetFlagView != null && widgetMsgFlag != widgetFlagView) {
                this.widgetMsgFlag = widgetFlagView;
                LoggerFactory.getTraceLogger().debug("AccountItemView", "bindWidgetFlagView, widgetId:" + widgetId);
                if (widgetFlagView.getParent() instanceof ViewGroup
                    && widgetFlagView.getParent() != widgetFlagContainer) {
                    ((ViewGroup) widgetFlagView.getParent()).removeView(widgetFlagView);
                }
                widgetFlagContainer.removeAllViews();
                widgetFlagContainer.addView(widgetFlagView);
            } else if (widgetFlagView == null) {
                this.widgetMsgFlag = null;
                widgetFlagContainer.removeAllViews();
            }
        }
        
        // When hidden, the arrow is always INVISIBLE. Only the balance row shows the hidden text;
        // every other row hides its title and returns early. INVISIBLE keeps the layout space.
        if (isHideAmount) {
            arrowIcon.setVisibility(View.INVISIBLE);
            if (!"WEALTH_HOME_ACC_BALANCE".equals(widgetId)) {
                this.titleText.setVisibility(View.INVISIBLE);
                return;
            }
            int hideResId = R.string.amount_hidden_text;
            this.titleText.setText(getResources().getString(hideResId));
            this.titleText.setVisibility(View.VISIBLE);
           
        } else { 
            
            // The text is cut by the ratio of the allowed width to the measured width. For
            // example, 20 characters measuring 300 against a 200 limit give len = (int)(200 / 300
            // * 20) = 13, so the first 10 characters plus "..." are kept. When len is 3 or less,
            // the text is left uncut.
            if (module != null && !TextUtils.isEmpty(module.getMainInfo())) {
                String mainInfo = module.getMainInfo();
                if (!TextUtils.isEmpty(mainInfo)) {
                    float fontSize = getResources().getDimension(R.dimen.item_text_size);
                    textPaint.setTextSize(fontSize);
                    float textWidth = textPaint.measureText(mainInfo);
                    float maxWidth = getResources().getDimension(R.dimen.item_text_max_width);
                    LoggerFactory.getTraceLogger().debug("WealthColumn", 
                                        "textWidth:"+textWidth+",maxWidth:"+maxWidth);
                    // shorten the text by its width ratio and end it with an ellipsis
                    if(textWidth > maxWidth) {
                        int len = (int)(maxWidth / textWidth * mainInfo.length());
                        if(len > 3){
                            String str = "...";
                            mainInfo = mainInfo.substring(0,len - 3) + str;
                        }
                    }
                }
    
                titleText.setText(mainInfo);
            }else {
                // Used when the module is null or its main info is empty.
                titleText.setText(defaultString);
            }
            titleText.setVisibility(View.VISIBLE);
            
            // Only the bank card row goes on to the arrow logic; other rows return with the title
            // visible.
            if (module == null || !"WEALTH_HOME_BANKCARD".equals(module.getWidgetId())) {
                return;
            }
            // The arrow shows and the title hides only when hasHankCards holds a non-empty value
            // that does not parse as true, such as "false". A missing value or "true" shows the
            // title.
            if (module.getExtInfos() != null
                && !TextUtils.isEmpty((CharSequence) module.getExtInfos().get("hasHankCards"))
                && !Boolean.parseBoolean((String) module.getExtInfos().get("hasHankCards"))) {
                arrowIcon.setVisibility(View.VISIBLE);
                this.titleText.setVisibility(View.INVISIBLE);
            } else {
                arrowIcon.setVisibility(View.INVISIBLE);
                this.titleText.setVisibility(View.VISIBLE);
            }
        }
    }
    

    /**
     * Acknowledges the bound flag only while it is not hidden, then returns the result of the
     * normal click handling.
     */
    @Override
    public boolean performClick() {
        LoggerFactory.getTraceLogger().debug("AccountItemView", "performclick");
        if (widgetMsgFlag != null && !widgetMsgFlag.isHideFlag()) {
            LoggerFactory.getTraceLogger().debug("AccountItemView", "ackclick");
            widgetMsgFlag.ackClick();
        }
        return super.performClick();
    }
}
