/*
 * Handles location messages for FacingCreateChatRoom. A message with what 1 queries on-site
 * results for the current location, and what 2 marks the location as timed out.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilechat.biz.group.rpc.response.OnsiteQueryResult;

final class LocationHandler extends Handler {
    final FacingCreateChatRoom room;

    LocationHandler(FacingCreateChatRoom facingCreateChatRoom) {
        this.room = facingCreateChatRoom;
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages that arrive after the room starts finishing are ignored.
        if (!this.room.isFinishing()) {
            if (message.what == 1) {
                this.room.queryOnsite(this.room.getCurrentLocation());
            } else if (message.what == 2) {
                LoggerFactory.getTraceLogger().debug("FacingLBS", "定位超时");
                // On timeout, location updates stop and a null result is handed on as the query
                // outcome.
                this.room.getLocationService().stopLocation(this.room.locationListener);
                this.room.handleQueryResult((OnsiteQueryResult) null);
            }
        }
    }
}
