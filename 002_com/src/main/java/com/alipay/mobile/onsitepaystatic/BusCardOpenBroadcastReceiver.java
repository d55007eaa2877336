/*
 * When a transit virtual-card event reports card data was fetched, turns on the bus QR code switch
 * through a read-modify-write of the stored OSP switches.
 */
package com.alipay.mobile.onsitepaystatic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class BusCardOpenBroadcastReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        if(TextUtils.equals("NEBULANOTIFY_TRANSIT_VCARD_EVENT", intent.getAction())
                && "CARD_DATA_GOT".equals(intent.getStringExtra("eventType"))){
            LoggerFactory.getTraceLogger().debug("BusCardOpenBroadcastReceiver", "got NEBULANOTIFY_TRANSIT_VCARD_EVENT event");
            final OspSwitches switches = ConfigUtilBiz.readOspSwitches();
            // If no switches can be read, nothing is written; this receiver only ever sets the
            // flag to true.
            if(switches != null){
                switches.busQrCodeSwitch = true;
                ConfigUtilBiz.writeOspSwitches(switches);
            }
        }
    }
}
