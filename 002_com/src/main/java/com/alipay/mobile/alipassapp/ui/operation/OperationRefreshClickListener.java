/*
 * Handles a tap on an operation's refresh control. With no network it shows the
 * alipass_nonetwork_toast message. Otherwise it opens the trend page for the stored view model
 * through OperationApi.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.operation.model.OperationViewModel;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.common.widget.SimpleToast;

final class OperationRefreshClickListener implements OnClickListener {

    final OperationApi api;
    final Context context;
    final OperationViewModel model;

    OperationRefreshClickListener(OperationApi operationApi, Context paramContext, OperationViewModel viewModel) {
        api = operationApi;
        context = paramContext;
        model = viewModel;
    }

    /**
     * The network check runs first, so openTrendPage is only reached when NetworkUtils reports a
     * connection. The api field is not used in this path, because openTrendPage is called
     * statically.
     */
    public final void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            SimpleToast.makeToast(context, R.string.alipass_nonetwork_toast, Toast.LENGTH_SHORT).show();
        } else {
            OperationApi.openTrendPage(context, model);
        }
    }
}
