/*
 * Runs the repair flow from a page's error screen. It picks a route by numeric statusCode: a
 * no-network code opens system settings, a server-internal code asks to confirm clearing the HTTP
 * cache, and any other code shows a list of repair suggestions. It also intercepts "h5PageReload"
 * only to store the reload type in page data, without consuming it. The dialog listeners are given
 * this plugin, the activity and the page. Cache clearing is handed to a task on the "IO" executor.
 */
package com.alipay.mobile.nebulabiz;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.provider.H5HttpCacheProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.WebViewType;
import com.alipay.mobile.nebulabiz.utils.H5ErrorPageHelper;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.ArrayList;
import java.util.List;

/**
 * Action列表：
 * 1.startRepair
 */
public class H5NetworkRepairPlugin extends H5SimplePlugin {
    private static final String TAG = "H5NetworkRepairPlugin";
    private static final String START_REPAIR = "startRepair";
    private static final String LOAD_TYPE = "loadType";

    /**
     * Missing or non-numeric text yields 0, and a parse failure is logged, so "500" gives 500 and
     * "abc" gives 0.
     */
    private int getStatusCode(String statusCode) {
        int errorCode = 0;
        if (!TextUtils.isEmpty(statusCode)) {
            try {
                errorCode = Integer.parseInt(statusCode);
            } catch (Exception e) {
                H5Log.e(TAG, e);
            }
        }
        return errorCode;
    }

    @Override
    public boolean handleEvent(H5Event event, final H5BridgeContext bridgeContext) {
        boolean handle = true;
        String action = event.getAction();
        final Activity activity = event.getActivity();
        final H5Page h5page = event.getH5page();

        // A missing param or statusCode key defaults to "" and so to 0, which then follows
        // whatever route the helper checks give for 0.
        int statusCode = getStatusCode(H5Utils.getString(event.getParam(), "statusCode", ""));
        if (START_REPAIR.equals(action)) {
            // Without a page or its page data the bridge receives an UNKNOWN_ERROR ordinal with a
            // fixed message.
            if (h5page != null && h5page.getPageData() != null) {
                // Repair is offered only while the page shows its error page; otherwise
                // sendNoRigHtToInvoke answers the caller.
                if (event.getH5page().getPageData().isShowErrorPage()) {
                    // The no-network check comes first, so a code matching both helper checks
                    // opens settings rather than the cache dialog.
                    if (H5ErrorPageHelper.isNoNetworkError(statusCode)) {
                        openSystemSetting();
                    } else if (H5ErrorPageHelper.inServerInternalError(statusCode)) {
                        showClearCacheDialog(activity, h5page);
                    } else {
                        showRepairDialog(activity, h5page);
                    }
                } else {
                    bridgeContext.sendNoRigHtToInvoke();
                }

            } else {
                bridgeContext.sendError(H5Event.Error.UNKNOWN_ERROR.ordinal(), "\u8c03\u7528\u5931\u8d25");
            }

        } else {
            // Unregistered actions are left unhandled for other plugins.
            handle = false;
        }
        return handle;
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        // Always returns false, so the reload event continues to its normal handler after loadType
        // is copied into page data.
        if("h5PageReload".equals(event.getAction())) {
            H5Page h5page = event.getH5page();
            if (h5page != null && h5page.getPageData() != null) {
                h5page.getPageData().setReloadType(H5Utils.getInt(event.getParam(), LOAD_TYPE));
            }
        }
        return false;
    }

    /**
     * With no activity to attach a dialog to, the call is logged and nothing is shown.
     */
    private void showRepairDialog(Activity activity, final H5Page h5page) {
        if (activity == null) {
            H5Log.d(TAG, "activity == null");
            return;
        }
        List<String> repairItemData = new ArrayList<>();
        // Exactly one network suggestion is added: "NotReachable" gives check-network, "WIFI"
        // gives reopen-wifi, and any other type gives reopen-network.
        if ("NotReachable".equals(H5Utils.getNetworkType(activity))) {
            repairItemData.add(NebulaBiz.getResources().getString(R.string.h5_error_page_check_network));
        } else if ("WIFI".equals(H5Utils.getNetworkType(activity))) {
            repairItemData.add(NebulaBiz.getResources().getString(R.string.h5_error_page_reopen_wifi));
        } else {
            repairItemData.add(NebulaBiz.getResources().getString(R.string.h5_error_page_reopen_network));
        }
        // The clear-cache option is added only for THIRD_PARTY web views, so other pages get a
        // single-item list.
        if (h5page != null && h5page.getWebView() != null
                && h5page.getWebView().getType() == WebViewType.THIRD_PARTY) {
            repairItemData.add(NebulaBiz.getResources().getString(R.string.h5_error_page_clear_cache));
        }
        AUListDialog noticeDialog = new AUListDialog(activity, repairItemData);
        // The listener also receives the dialog it is attached to, together with this plugin and
        // the page.
        noticeDialog.setOnItemClickListener(new NetworkRepairItemClickListener(this, activity, h5page, noticeDialog));
        noticeDialog.show();
    }

    final void openSystemSetting() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // The settings intent starts only if some activity resolves it, which avoids an
        // ActivityNotFoundException; otherwise the call does nothing.
        if (intent.resolveActivity(NebulaBiz.getContext().getPackageManager()) != null) {
            NebulaBiz.startActivity(null, intent);
        }
    }

    final void showClearCacheDialog(final Activity activity, final H5Page h5page) {
        if (activity == null) {
            H5Log.d(TAG, "activity == null");
            return;
        }
        String clearCacheNote = NebulaBiz.getResources().getString(R.string.h5_error_page_clear_cache_confirm);
        String ok = NebulaBiz.getResources().getString(R.string.ok);
        String cancel = NebulaBiz.getResources().getString(R.string.cancel);
        // The confirmation has no title; only the positive button gets a listener here.
        AUNoticeDialog clearCacheConfirmDialog = new AUNoticeDialog(activity, null, clearCacheNote, ok, cancel, true);
        clearCacheConfirmDialog.setPositiveListener(new ClearCacheListener(this, activity, h5page));
        clearCacheConfirmDialog.show();
    }

    final void clearWebViewHttpCache(Activity activity, final H5Page h5page) {
        // When no H5HttpCacheProvider is registered, clearing is skipped without notice.
        final H5HttpCacheProvider httpCacheProvider = (H5HttpCacheProvider)H5Utils.getProvider(H5HttpCacheProvider.class.getName());
        if(httpCacheProvider != null) {
           // Clearing runs on the "IO" executor, off the calling thread.
           H5Utils.getExecutor("IO").execute(new HttpCacheClearTask(this, httpCacheProvider, activity, h5page));
        }
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        // "h5PageReload" must be registered too, or interceptEvent would never see reload events.
        filter.addAction(START_REPAIR);
        filter.addAction("h5PageReload");
    }
}
