package com.alipay.mobile.nebula.provider;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.h5container.api.H5BridgeContext;

import java.util.List;

/**
 * Shows an action sheet for a page: the items under a title. The chosen index reaches the click
 * listener as the tag of the clicked view and the JS bridge as "index" (-1 when the sheet is
 * closed without a choice).
 */
public interface H5ActionSheetProvider {

    void showActionSheet(Context context, String title, List<String> items, View.OnClickListener listener, H5BridgeContext bridgeContext);
}
