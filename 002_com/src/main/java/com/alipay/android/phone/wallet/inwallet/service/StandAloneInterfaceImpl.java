/*
 * Runs in the app process and carries out requests the standalone process sends through the
 * binder. invokeService switches on the Bundle's ACTION_KEY. Most actions start the main app with
 * the Bundle; the others open a schema URI, ask the advertisement service for a tip in the
 * background, relay a barcode-page event over local broadcast, or record a behaviour log. Replies
 * that come later go back through StandAloneService.dispatchToCallbacks to the callbacks added by
 * register. The receiver field is shared: the notify action creates it once, and unregister
 * removes and clears it.
 */
package com.alipay.android.phone.wallet.inwallet.service;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.wallet.inwallet.aidl.StandAloneInterfaceStub;
import com.alipay.android.phone.wallet.inwallet.aidl.StandAloneServiceCallBack;
import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.onsitepaystatic.CopyCheckHelper;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of StandAloneInterface(aidl), handles the actions sent by the
 * standalone process
 *
 */
final class StandAloneInterfaceImpl extends StandAloneInterfaceStub {
    // StandAloneService
    final StandAloneService service;
    // Receiver for NEW_BARCODE_PAGE_OPEN broadcasts, registered on demand
    public BroadcastReceiver receiver;

    StandAloneInterfaceImpl(StandAloneService standAloneService) {
        service = standAloneService;
    }

    /**
     * invoke action in app process
     */
    @Override
    public final String invokeService(Bundle actionInfo){
        // actionInfo is read at once, so it must be non-null.
        String action = actionInfo.getString("ACTION_KEY");
        StandAloneLogger.getInstance().logDebug("StandAloneService", " invoke service with " + actionInfo);
        // operate by action
        switch (action == null ? "null" : action) {
            case "ACTION_SEC_CHECK": {
                // The main app starts only when the user is not logged in or
                // CopyCheckHelper.check() returns true; otherwise this action does nothing.
                if (!StandAloneService.checkLogin() || CopyCheckHelper.check()) {
                    StandAloneService.startMainApp(actionInfo);
                }
                break;
            }
            case "ACTION_PAY_SETTING":
            case "ACTION_SWITCH_PAY_CHANNEL":
            case "ACTION_STOP_ONSITEPAY":
            case "ACTION_WRITE_SHARED_PREFS":
            case "ACTION_START_RECEIVE_PAY_RESULT":
            case "ACTION_STOP_RECEIVE_PAY_RESULT":
            case "ACTION_OPEN_URL":
            case "ACTION_SHORTCUT_SWITCH_CHANNEL": {
                // Adds a STANDALONE marker to the caller's Bundle before it is forwarded, and
                // startMainApp then also sets appClearTop on the same Bundle.
                actionInfo.putString("STANDALONE", "STANDALONE");
                StandAloneService.startMainApp(actionInfo);
                break;
            }
            case "ACTION_JUMP_SCHEMA": {
                // open the schema through the launcher activity alias
                Uri uri = Uri.parse(actionInfo.getString("KEY_SCHEMA"));
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setComponent(new ComponentName(service.getPackageName(),
                        "com.alipay.mobile.quinox.LauncherActivity.alias"));
                intent.putExtra("directly", true);
                intent.putExtra("fromDesktop", true);
                intent.setData(uri);
                // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from a
                // Service context, not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
                break;
            }
            case "ACTION_GET_TIP": {
                // Request Tip from AD module
                AdvertisementService advertisementService = (AdvertisementService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
                // One space code is requested, and AdSpaceCallback.findTipInfo matches the same
                // code in the result.
                List<String> codes = new ArrayList<>();
                codes.add("barcodepay_title_desc");
                // run in background
                Runnable advertisementTask =
                        new TipRequestTask(service, advertisementService, codes);
                // The request runs off the binder thread, so the tip comes back later as an
                // ACTION_GET_TIP callback, not in this method's return value.
                BackgroundExecutor.execute(advertisementTask);
                break;
            }
            case "ACTION_NOTIFY_BARCODE_PAGE_OPEN":
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(service);
                // The broadcast goes out before the receiver is registered, so on the first call
                // it does not reach BarcodePageReceiver. From the next call on, each broadcast
                // also triggers an ACTION_NOTIFY_BARCODE_PAGE_OPEN callback.
                localBroadcastManager.sendBroadcast(new Intent("FILTER_NEW_BARCODE_PAGE_OPEN"));
                LoggerFactory.getTraceLogger().debug("StandAloneService", "send NEW_BARCODE_PAGE_OPEN from service");
                // The null check keeps a single receiver registered however often this action
                // arrives, until unregister clears it.
                if (receiver == null) {
                    //register receiver
                    receiver = new BarcodePageReceiver(service);
                    localBroadcastManager.registerReceiver(receiver, new IntentFilter(
                            "FILTER_NEW_BARCODE_PAGE_OPEN"));
                    LoggerFactory.getTraceLogger().debug("StandAloneService", "register NEW_BARCODE_PAGE_OPEN receiver for standalone");
                }
                break;
            case "ACTION_TRACK": {
                String key = actionInfo.getString("KEY_TRACK_KEY");
                String ucid = actionInfo.getString("KEY_TRACK_UCID");
                String data = actionInfo.getString("KEY_TRACK_DATA");
                String source = actionInfo.getString("KEY_TRACK_SOURCE");
                // getInt gives 0 when KEY_TRACK_LEVEL is absent.
                int level = actionInfo.getInt("KEY_TRACK_LEVEL");

                Behavor behavor = new Behavor();
                behavor.setUserCaseID(ucid);
                behavor.setSeedID(key);
                behavor.setAppID("20000056");
                behavor.setLoggerLevel(level);
                behavor.setParam1(data);
                behavor.setParam2(source);

                // Logged as a click under app id 20000056, with data in param1 and source in
                // param2.
                LoggerFactory.getBehavorLogger().click(behavor);
                break;
            }

            default: {
                StandAloneLogger.getInstance().logErrorMessage("StandAloneService", "unsupported action " + actionInfo);
            }
        }
        // The same "OK" is returned for every action, unsupported ones included, so it does not
        // signal that the action succeeded.
        return "OK";
    }

    /**
     * register callback interface to app process
     */
    @Override
    public final void register(StandAloneServiceCallBack callBack) {
        // Adds to the service's RemoteCallbackList, which dispatchToCallbacks iterates.
        service.callbacks.register(callBack);
    }

    /**
     * unregister callback interface
     */
    @Override
    public final void unregister(StandAloneServiceCallBack callBack){
        service.callbacks.unregister(callBack);
        LocalBroadcastManager.getInstance(service).unregisterReceiver(receiver);
        // Clearing the field lets the next notify action register a fresh receiver.
        receiver = null;
        LoggerFactory.getTraceLogger().debug("StandAloneService", "unregister NEW_BARCODE_PAGE_OPEN callBack in standalone service");
    }
}
