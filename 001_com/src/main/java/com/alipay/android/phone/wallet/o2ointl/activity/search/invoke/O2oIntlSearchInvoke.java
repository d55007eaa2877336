/*
 * Callback contract between the search presenter and its screen: the screen supplies the current
 * input and host activity, and receives either a failure signal or the suggestion list with the
 * text it was fetched for.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search.invoke;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSuggestInfo;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.List;

public interface O2oIntlSearchInvoke {
    // references ClassVerifier without ever loading it
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    String getInput();

    BaseActivity getActivity();

    void onGetSearchTipsDataFail();

    void onGetSearchTipsDataSuccess(List<O2oSuggestInfo> suggests, String searchText);
}
