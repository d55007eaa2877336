/*
 * List view with a public anchorView and anchorPosition for other code to set and read;
 * anchorPosition starts at -1.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.commonui.widget.APListView;

public class LocationableListView extends APListView{
    public View anchorView;
    public int anchorPosition = -1;

    public LocationableListView(Context context,
                                AttributeSet attrs) {
        super(context, attrs);
    }
}
