/*
 * Shows a section as a vertical stack of card views. The number of cards follows the number of
 * modules, and existing child views are reused. Each card gets its module plus a code for its
 * place in the stack (alone, top, bottom or middle). A null or empty section clears the stack.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.model.WealthHomeModule;
import com.alipay.android.widgets.asset.model.WealthHomeSection;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.android.widgets.asset.utils.ExposureLogger;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;

public class WealthSectionView extends APRelativeLayout {
    private APLinearLayout widgetContainer;
    /**
     * Pixel height given to each card created here, read from a dimension resource.
     */
    private int columnHeight;

    public WealthSectionView(Context apContext) {
        super(apContext);
        initView(apContext);
    }

    public WealthSectionView(Context apContext, AttributeSet attrs) {
        super(apContext, attrs);
        initView(apContext);
    }

    private void initView(Context apContext) {
        LayoutInflater.from(apContext).inflate(R.layout.view_home_section, this, true);
        widgetContainer = (APLinearLayout) findViewById(R.id.widget_container);
        columnHeight = getResources().getDimensionPixelOffset(R.dimen.wealth_column_height);
    }

    public void setSection(WealthHomeSection section) {
        // A null section or a null or empty module list removes every card.
        if (section != null  && section.getModules() != null && section.getModules().size() != 0 ) {
            // Exposure is recorded on every non-empty call, before the cards are updated.
            ExposureLogger.recordExposure(section);  // 记录曝光

            // Brings the child count to the module count, reusing the cards already there.
            // Example: with 2 children and 4 modules, 2 cards are added; with 5 children and 3
            // modules, the children at indices 3 and 4 are removed.
            int childViews = widgetContainer.getChildCount();
            int modulesType = section.getModules().size();
            if( childViews < modulesType ) {
                for( int i = childViews; i < modulesType; i ++  ) {
                    BaseWealthWidgetView widgetView = new BaseWealthWidgetView(getContext());
                    LinearLayout.LayoutParams layoutParams  = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, columnHeight);
                    widgetView.setLayoutParams(layoutParams);
                    widgetContainer.addView(widgetView);
                }
            }else if ( childViews > modulesType ) {
                widgetContainer.removeViews(modulesType, childViews-modulesType);
            }

            // 定义每一个卡片view的位置：16 单独、17 顶部、18 底部、19 中间
            int position;
            // Example with 3 modules: codes 17, 19, 18. With 2 modules the codes are 17 and 18,
            // and a single module gets 16.
            for (int index = 0; index < modulesType; index++) {
                if (modulesType == 1) {
                    position = 16;
                } else if (index == 0) {
                    position = 17;
                } else if (index == modulesType - 1) {
                    position = 18;
                } else {
                    position = 19;
                }
                // The cast expects every child of the container to be a BaseWealthWidgetView, like
                // those added above.
                BaseWealthWidgetView widgetView = (BaseWealthWidgetView)widgetContainer.getChildAt(index);
                widgetView.setWidgetModule(section.getModules().get(index) , position);
            }
        } else {
            widgetContainer.removeAllViews();
            AssetLogger.logDebug("WealthSectionView", "section is null");
        }
    }

}
