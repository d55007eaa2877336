/*
 * Runnable that handles one sync message for group walls. The message body is a JSON array, and
 * each element carries a Base64 payload in "pl" that is decoded and parsed into a SyncWallEvent.
 * Events of type 1 become a local broadcast "float_refresh_notification" carrying logo, content
 * and communityId. Any other type goes to the wall view that WallPresenter holds statically, when
 * that view is set. A JSONException or IOException ends the whole batch, so elements after a bad
 * one are not handled.
 */
package com.alipay.mobile.group.app;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.group.proguard.presenter.WallPresenter;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobilecommunity.common.service.rpc.model.RpcWallEvent;
import com.alipay.mobilecommunity.common.service.rpc.model.SyncWallEvent;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GroupSyncTask implements Runnable {
    final WallSyncCallback owner;
    final SyncMessage message;

    GroupSyncTask( WallSyncCallback owner, SyncMessage message ) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        String pl;
        byte[] msgData;
        try {
            // msgData must be a JSON array string. Any other text throws JSONException, caught
            // below, and no element is handled.
            JSONArray messages = new JSONArray(message.msgData);
            JSONObject messageItem;
            for (int i = 0; i < messages.length(); i++) {
                messageItem = messages.getJSONObject(i);
                if (null != messageItem) {
                    // getString throws JSONException when "pl" is missing, which also abandons
                    // every later element.
                    pl = messageItem.getString("pl");
                    msgData = Base64.decode(pl, Base64.DEFAULT);
                    SyncWallEvent syncWallEvent = (SyncWallEvent) GroupUtil.parseMessage(msgData, SyncWallEvent.class);
                    LogCatLog.d("GroupSync", "SyncWallEvent = " + syncWallEvent);
                    // A payload that does not parse skips only this element of the array.
                    if (null == syncWallEvent) {
                        LogCatLog.e("GroupSync", "SyncWallEvent is null");
                        continue;
                    }

                    if (syncWallEvent.type.intValue() == 1) {
                        if (syncWallEvent.events != null && syncWallEvent.events.size() > 0) {
                            Intent refreshIntent = new Intent("float_refresh_notification");
                            List<RpcWallEvent> events = syncWallEvent.events;
                            // Only the first event feeds the notification, and a null first event
                            // skips this element.
                            RpcWallEvent gEvent = events.get(0);

                            if (gEvent == null) {
                                continue;
                            }

                            // templateString is JSON whose "t" is the notification text and whose
                            // "p" holds an object with "pr" as the logo. For example, {"t":"New
                            // post","p":{"pr":"a.png"}} gives content "New post" and logo "a.png".
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(gEvent.templateString);
                            if (jsonObject == null) {
                                LogCatUtil.error("GroupSync", "jsonObject is = " + gEvent.templateString);
                                continue;
                            }
                            String sb = new StringBuilder().append("p").toString();
                            // getString returns "p" as JSON text, whether it was stored as a
                            // nested object or as a string, and parseObject turns it back into an
                            // object.
                            com.alibaba.fastjson.JSONObject jObject = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.getString(sb));
                            // When "p" yields no object, the broadcast still goes out, just
                            // without a "logo" extra.
                            if (null != jObject) {
                                refreshIntent.putExtra("logo", jObject.getString("pr"));
                            }
                            refreshIntent.putExtra("content", jsonObject.getString("t"));
                            refreshIntent.putExtra("communityId", syncWallEvent.communityId);//群id
                            // LocalBroadcastManager delivers only to receivers registered in this
                            // process, looked up through the application context.
                            LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext()).sendBroadcast(refreshIntent);
                        }
                    } else {
                        // With no wall view set, events that are not type 1 are logged and
                        // dropped; nothing keeps them for later.
                        if (WallPresenter.wallView == null) {
                            LogCatUtil.debug("GroupWallPresenter", "the wall activity is close");
                        } else if (syncWallEvent == null) {
                            LogCatUtil.error("GroupWallPresenter", "syncWallEvent is null");
                        } else {
                            WallPresenter.wallView.onWallSynced(syncWallEvent);
                        }
                    }
                }
            }
        } catch( JSONException e ) {
            LogCatLog.e("GroupSync", e);
        } catch (IOException e) {
            LogCatLog.e("GroupSync", e);
        }

    }
}
