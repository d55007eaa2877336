/*
 * Click handler for the title bar's more button: it logs the click, builds the pop-up menu if none
 * exists yet, and shows it anchored to the more_img view.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;

final class MoreClickListener
    implements android.view.View.OnClickListener
{

    final BarcodePayFragment fragment;

    MoreClickListener(BarcodePayFragment barcodepayfragment)
    {
        fragment = barcodepayfragment;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view)
    {
        BehaviorTracker.logClickWithAppId("UC-DMF-22", "20000056", "barcodemore", null, null, null, null);
        // The menu is built only while popMenu is null and later clicks reuse it, so reservedFlag
        // is read only at the moment the menu gets built.
        if (fragment.popMenu == null)
        {
            fragment.buildPopMenu(fragment.activity, fragment.reservedFlag);
        }
        fragment.popMenu.showAsDropDownRight(fragment.titleBar.findViewById(Id.more_img));
    }
}
