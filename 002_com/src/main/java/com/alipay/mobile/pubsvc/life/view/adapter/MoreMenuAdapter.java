/*
 * ButtonMenuAdapter subclass that draws each button row with the item_more_menus layout; all
 * binding and icon loading come from the base class.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.content.Context;

import com.alipay.mobile.publicsvc.ppchat.proguard.R;

import java.util.List;

public final class MoreMenuAdapter extends ButtonMenuAdapter
{

    public MoreMenuAdapter(Context context, List buttons)
    {
        super(context, buttons);
    }

    @Override
    final int getLayoutId()
    {
        return R.layout.item_more_menus;
    }
}
