/*
 * Background task that turns the advertisement result into an ACTION_GET_TIP reply for the
 * standalone process. It picks the tip with AdSpaceCallback.findTipInfo, copies its content and
 * action URL into a Bundle, and sends that through the service's dispatchToCallbacks.
 */
package com.alipay.android.phone.wallet.inwallet.service;

import android.os.AsyncTask;
import android.os.Bundle;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;

import java.util.List;

/**
 * AsyncTask for parse result from AD module
 *
 */
final class TipParseTask extends AsyncTask{
    final List infos;
    final AdSpaceCallback callback;

    TipParseTask(AdSpaceCallback adSpaceCallback, List adSpaceInfos) {
        callback = adSpaceCallback;
        infos = adSpaceInfos;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // find tip
        SpaceObjectInfo spaceObjectInfo = AdSpaceCallback.findTipInfo(infos);
        String content = null;
        String actionUrl = null;
        // With no matching tip both values stay null, yet the reply is still dispatched, so the
        // standalone side receives null KEY_TIP and KEY_TIP_URL rather than no answer.
        if (spaceObjectInfo != null) {
            content = spaceObjectInfo.content;
            actionUrl = spaceObjectInfo.actionUrl;
        }
        StandAloneLogger.getInstance().logDebug("StandAloneService", "on get ad success content " + content + " actionUrl" + actionUrl);
        // call back to stand alone process
        Bundle responseMessage = new Bundle();
        responseMessage.putString("ACTION_KEY", "ACTION_GET_TIP");
        responseMessage.putString("KEY_TIP", content);
        responseMessage.putString("KEY_TIP_URL", actionUrl);
        callback.service.dispatchToCallbacks(responseMessage);
        return null;
    }
}
