/*
 * Shows a section's modules as a vertical column of BaseWealthWidgetView items, each with full
 * width and a fixed column height. setSection adds or removes widgets only at the end so the child
 * count matches the module count, then gives each widget its module and a position type. The
 * number of widgets built last time is worked out from the stored section, so the children and the
 * stored section have to stay in step.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.model.WealthHomeSection;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APLinearLayout;

public class WealthSectionView extends APFrameLayout{
    private APLinearLayout widgetContainer;
    private int columnHeight;
    /**
     * Starts as a non-null empty section, so the first setSection call takes its previous count
     * from this object's module list, or 0 if that list is null.
     */
    private WealthHomeSection section = new WealthHomeSection();

    public WealthSectionView(Context context) {
        super(context);
        initView(context);
    }

    public WealthSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_home_section, this, true);
        widgetContainer = (APLinearLayout)findViewById(R.id.widget_container);
        columnHeight = this.getResources().getDimensionPixelOffset(R.dimen.wealth_column_height);
    }

    public void setSection(final WealthHomeSection s) {
        // The empty case stores s, which may be null, after removing all widgets, so the next call
        // counts from zero.
        if (s == null || s.getModules() == null || s.getModules().size() == 0) {
            widgetContainer.removeAllViews();
            section = s;
            AssetLogger.logDebug("WealthSectionView", "section is null");
            return;
        }
        int lastSize = 0;
        if (section != null && section.getModules() != null) {
            lastSize = section.getModules().size();
        }
        int currentSize = s.getModules().size();
        if (lastSize < currentSize) {
            for (int i = lastSize; i < currentSize; i++) {
                BaseWealthWidgetView widget = new BaseWealthWidgetView(getContext());
                // Each widget gets its own LayoutParams with the height from wealth_column_height.
                widget.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, columnHeight));
                widgetContainer.addView(widget);
            }
        } else if (lastSize > currentSize) {
            widgetContainer.removeViews(currentSize, lastSize - currentSize);
        }
        section = s;
        for (int i = 0; i < currentSize; i++) {
            // list item types: single, top, bottom, middle
            int type;
            // The same position codes as the list rows: for 2 modules the widgets get 17 and 18.
            if (currentSize == 1) {
                type = 16;
            } else if (i == 0) {
                type = 17;
            } else if (i == currentSize - 1) {
                type = 18;
            } else {
                type = 19;
            }
            BaseWealthWidgetView widget = (BaseWealthWidgetView)widgetContainer.getChildAt(i);
            // Each module and its type are handed to the widget as they are; a null module is
            // passed through without a check.
            widget.setWidgetModule(section.getModules().get(i), type);
        }
    }

}
