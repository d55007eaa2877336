/*
 * Receives bond-state broadcasts for BTManager. When the device of a pending connect request
 * becomes bonded, it replays that request and stops listening. onReceive does not do the work
 * itself: it wraps its arguments and a join point in a BondStateReceiverClosure and hands this to
 * AliAspectCenter, which runs onReceiveBody through the closure.
 */
package com.alipay.security.mobile.barcode.yunoswear;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

class BondStateReceiver extends BroadcastReceiver
{
	final BTManager btManager;
    
    BondStateReceiver(BTManager btManager)
    {
        this.btManager = btManager;
    }

    public void onReceive(android.content.Context context, android.content.Intent intent)
    {
    	JoinPoint joinPoint = Factory.makeJP(onReceivePoint, this, this, context, intent);
    	AliAspectCenter.aspectOf().doAspect((new BondStateReceiverClosure(new Object[] {
    		this, context, intent, joinPoint
    	})).linkClosureAndJoinPoint(69648));
    }

    /**
     * Broadcasts with other actions are ignored, and missing bond states default to -1. A bonded
     * state acts only when a request is pending and its device has the same address. connect runs
     * before the request is cleared; since the device is now bonded, it takes the direct connect
     * path. Exceptions inside the try, such as those from a missing device extra, are logged
     * rather than thrown.
     */
    static final void onReceiveBody(BondStateReceiver bondStateReceiver, Context context, Intent intent, JoinPoint joinPoint)
    {
        if(!intent.getAction().equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {
        	return;
        }
        
        try {
	        String extraDevice = BluetoothDevice.EXTRA_DEVICE;
	
	        BluetoothDevice device = (BluetoothDevice)intent.getParcelableExtra(extraDevice);
	        int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
	        int previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
	        
	        new StringBuilder("device name=").append(device.getName())
	        	.append(", device address=").append(device.getAddress()).append(", bondState=").append(bondState).append(", previousBondState=").append(previousBondState);
	        
	        if(bondState == BluetoothDevice.BOND_BONDED && bondStateReceiver.btManager.mConnectRequestInfo != null)
	        {
	            String ords1 = device.getAddress();
	            String ords2 = bondStateReceiver.btManager.mConnectRequestInfo.device.getAddress();
	            if (ords1.equals(ords2))
	            {
	                bondStateReceiver.btManager.connect(bondStateReceiver.btManager.mConnectRequestInfo.device, bondStateReceiver.btManager.mConnectRequestInfo.uuid, bondStateReceiver.btManager.mConnectRequestInfo.secure);
	                bondStateReceiver.btManager.mContext.unregisterReceiver(bondStateReceiver);
	                bondStateReceiver.btManager.mConnectRequestInfo = null;
	            }
	        }
        }
        catch(Exception ex)
        {
        	AuthenticatorLOG.error(ex);
        }
    }

    private static StaticPart onReceivePoint;

    static {
    	initJoinPoints();
	}

	/**
	 * Builds the static join-point description of onReceive once, at class load; each call
	 * combines it with its runtime arguments.
	 */
	private static void initJoinPoints()
	{
	 Factory factory = new Factory("BTManager.java", BondStateReceiver.class);
	                                                                       
	    onReceivePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.security.mobile.barcode.yunoswear.BTManager$1", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 34);
	}

}
