/*
 * Shared add-friend click handler: reads the RecommendPerson that RecommendPersonAdapter.getView
 * stored in the clicked view's tag and passes it to opListener.onAddClicked.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.view.View;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

final class RecommendAddClickListener implements View.OnClickListener {

    final RecommendPersonAdapter adapter;

    RecommendAddClickListener(RecommendPersonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        RecommendPerson info = (RecommendPerson)v.getTag();
        adapter.opListener.onAddClicked(info);
    }
}
