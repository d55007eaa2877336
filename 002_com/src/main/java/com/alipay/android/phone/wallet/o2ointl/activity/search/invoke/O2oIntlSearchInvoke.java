/*
 * Callbacks a search screen implements so suggestion results, with the query they answer, or a
 * failure can be handed back; it also exposes the host activity and current input.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search.invoke;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSuggestInfo;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.List;

public interface O2oIntlSearchInvoke {

    public BaseActivity getActivity();

    public String getInput();

    public void onGetSearchTipsDataSuccess(List<O2oSuggestInfo> data, String searchText);

    public void onGetSearchTipsDataFail();
}
