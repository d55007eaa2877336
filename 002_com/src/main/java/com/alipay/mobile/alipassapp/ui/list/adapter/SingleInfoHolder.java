/*
 * Groups one marquee page's root view with its pass name, shop name and distance texts.
 * ExclusivePagerAdapter fills these fields after construction.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.view.View;

import com.alipay.mobile.commonui.widget.APTextView;

final class SingleInfoHolder
{

    public View view;
    public APTextView passNameText;
    public APTextView shopNameText;
    public APTextView distanceText;
    final ExclusivePagerAdapter owner;

    private SingleInfoHolder(ExclusivePagerAdapter exclusivepageradapter)
    {
        owner = exclusivepageradapter;
    }

    /**
     * The byte argument is ignored. It only serves to select this package-visible constructor.
     */
    SingleInfoHolder(ExclusivePagerAdapter exclusivepageradapter, byte byte0)
    {
        this(exclusivepageradapter);
    }
}
