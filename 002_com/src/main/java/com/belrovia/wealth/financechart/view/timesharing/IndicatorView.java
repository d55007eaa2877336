/*
 * Defines a LinearLayout that builds its content from a fixed indicator layout resource as soon as
 * it is constructed, from code or from XML.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.belrovia.wealth.financechart.R;

public class IndicatorView extends LinearLayout {
    private Context mContext = null;

    public IndicatorView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view.
     */
    private void init(){
        LayoutInflater.from(mContext).inflate(R.layout.stockdetails_graphics_indicator_view, this, true);
    }
}
