/*
 * Receives Bluetooth bond state change broadcasts for YunOSBLEManager and passes their handling
 * through the AliAspectCenter aspect hook. onReceive packs the receiver, context, intent and an
 * AspectJ join point into a BondStateReceiverClosure, and the closure's run calls onReceiveBody
 * with those same values.
 */
package com.alipay.security.mobile.barcode.ble;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BondStateReceiver extends BroadcastReceiver {
    /**
     * Static descriptor of the onReceive execution. It is built once in the static initializer and
     * shared by every join point that onReceive creates.
     */
    private static JoinPoint.StaticPart joinPoint;

    /**
     * Manager that created this receiver and registered it in its init method.
     */
    final YunOSBLEManager owner;

    static {
        initJoinPoints();
    }

    BondStateReceiver(YunOSBLEManager manager) {
        this.owner = manager;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("YunOSBLEManager.java", BondStateReceiver.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.security.mobile.barcode.ble.YunOSBLEManager$1", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 72);
    }

    /**
     * Reads the device and its new and previous bond states, using -1 when a state extra is
     * absent. A missing device extra leaves device null, and the resulting NullPointerException is
     * caught like any other exception and passed to AuthenticatorLOG.error instead of escaping the
     * receiver.
     */
    static final void onReceiveBody(BondStateReceiver receiver, Context context, Intent intent, JoinPoint point) {
        try {
            BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
            int previousBondState = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", -1);
            new StringBuilder("device name=").append(device.getName()).append(", device address=").append(device.getAddress()).append(", bondState=").append(bondState).append(", previousBondState=").append(previousBondState);
            return;
        } catch (Exception e) {
            AuthenticatorLOG.error(e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each broadcast gets a fresh join point. The closure array order (receiver, context,
        // intent, join point) must match the casts in BondStateReceiverClosure.run.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, context, intent);
        AliAspectCenter.aspectOf().doAspect(new BondStateReceiverClosure(new Object[]{this, context, intent, point}).linkClosureAndJoinPoint(69648));
    }
}
