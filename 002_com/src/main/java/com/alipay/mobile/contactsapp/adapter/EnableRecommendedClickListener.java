/*
 * Click listener that passes its stored EnableRecommendedInterface item to the adapter's
 * operateListener with operation code 4, the same code NewFriendsFourthActionListener sends
 * through notifyItemOperate.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.view.View;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.EnableRecommendedInterface;

final class EnableRecommendedClickListener implements View.OnClickListener {

    final EnableRecommendedInterface enableRecommended;
    final NewFriendsAdapter adapter;
   
    EnableRecommendedClickListener(NewFriendsAdapter adapter, EnableRecommendedInterface eri) {
        this.adapter = adapter ;
        this.enableRecommended = eri;
    }

    @Override
    public final void onClick(View v) {
        adapter.operateListener.operateItem(enableRecommended, 4);
    }
}
