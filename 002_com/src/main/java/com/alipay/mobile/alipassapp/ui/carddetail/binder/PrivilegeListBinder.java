/*
 * Binds a list model to a HyqyListDelegate. It sets the title bar text from the privilage_title
 * string resource, attaches the delegate's adapter to its RecyclerView and hands the list to that
 * adapter. The model must be a List, or the cast in viewBindModel throws ClassCastException.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.binder;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.HyqyListDelegate;
import com.alipay.mobile.android.mvp.IDelegate;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;

import java.util.List;

public final class PrivilegeListBinder implements DataBinder {
    private void bind(IDelegate iDelegate, List list) {
        HyqyListDelegate hyqyListDelegate = (HyqyListDelegate) iDelegate;
        hyqyListDelegate.titleBar.setTitleText(hyqyListDelegate.getContext().getResources().getString(R.string.privilage_title));
        hyqyListDelegate.recyclerView.setAdapter(hyqyListDelegate.adapter);
        hyqyListDelegate.adapter.setItems(list);
    }

    @Override
    public final void viewBindModel(IDelegate iDelegate, Object obj) {
        bind(iDelegate, (List) obj);
    }
}
