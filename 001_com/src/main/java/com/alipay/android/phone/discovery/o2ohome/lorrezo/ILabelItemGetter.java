package com.alipay.android.phone.discovery.o2ohome.lorrezo;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;

/**
 * Interface for getting label titlebar's child view
 */
public interface ILabelItemGetter {
    /**
     * The field is set once, when the interface is first initialized, from begin$sInjector().
     * Implementations inherit it as a constant.
     */
    Class sInjector = begin$sInjector();

    static Class begin$sInjector() {
        Class c;
        // Boolean.TRUE always unboxes to true, so this returns String.class and the ClassVerifier
        // branch never runs.
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * set page title data
     *
     * @param pageData
     */
    void setData(PageTitleData pageData);

    /**
     * get item view
     *
     * @param parent Main titlebar view
     * @param item   item in titlebar
     * @return View for UI
     */
    View getItemView(ViewGroup parent, LabelTitleBar.LabelItem item, boolean dyColor);

    /**
     * set the selected status of titlebar item view
     *
     * @param view
     * @param selected
     */
    void setSelectStatus(View view, boolean selected);
}
