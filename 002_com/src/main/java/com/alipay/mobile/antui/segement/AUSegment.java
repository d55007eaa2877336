package com.alipay.mobile.antui.segement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.antui.model.ItemCategory;
import com.alipay.mobile.commonui.widget.APSwitchTab;

import java.util.Arrays;
import java.util.List;

/**
 * The antui segment: a row of tabs with a line under the selected one, as APSwitchTab, filled
 * from a list of categories.
 */
public class AUSegment extends APSwitchTab {

    private String[] mTabNames = new String[0];

    public AUSegment(Context context) {
        super(context);
    }

    public AUSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One tab a category, the first selected.
     */
    public void init(List<ItemCategory> categories) {
        init(categories, false);
    }

    /**
     * As init(List); with checkEqual, categories named as the tabs shown already leave the tabs
     * and their selection as they are.
     */
    public void init(List<ItemCategory> categories, boolean checkEqual) {
        String[] names = new String[categories.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = categories.get(i).categoryname;
        }
        if (checkEqual && Arrays.equals(names, mTabNames)) {
            return;
        }
        resetTabView(names);
    }

    @Override
    public void resetTabView(String[] texts) {
        mTabNames = texts;
        super.resetTabView(texts);
    }

    /**
     * The scroll view at the right of tab index; this segment shows none beside its tabs.
     */
    public View getRightViewScroll(int index) {
        return null;
    }
}
