/*
 * Follows one account through the fragment's market service and passes the result to the
 * fragment's handleResult. On an RpcException it first resets the item's follow status to "0" in
 * the adapter, undoing the added state shown at tap time. It then rethrows the exception, so
 * handleResult is not reached.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.publicadd.adapter.CategoryResultWrapper;
import com.alipay.mobile.publicadd.adapter.PublicItemListAdapter;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class PublicRequestTask implements Runnable {
    final CategoryResultWrapper item;
    final PublicItemListAdapter listAdapter;
    final BasePublicListFragment fragment;

    PublicRequestTask(BasePublicListFragment fragment, CategoryResultWrapper item, PublicItemListAdapter listAdapter) {
        this.fragment = fragment;
        this.item = item;
        this.listAdapter = listAdapter;
    }

    public final void run() {
        if(this.item == null) {
            return;
        }

        PublicResult publicResult = null;
        try {
            publicResult = this.fragment.marketService.followAccount(this.item.publicId, "PUBLIC", this.fragment.currentViewId);
        } catch(RpcException e) {
            this.listAdapter.updateFollowStatus(this.item.publicId, "0");
            throw e;
        }

        this.fragment.handleResult(publicResult, this.item, this.listAdapter);
    }
}
