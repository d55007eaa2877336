/*
 * Binder contract for the channel: four calls that each return an int status, implemented through
 * IILWAPIChannel$Stub and called remotely through ChannelProxy. The account arguments of
 * sendBundle and sendMessage are passed both ways.
 */
package com.selrovel.sdk.channel;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.selrovel.sdk.message.LWMessage;
import com.selrovel.sdk.openapi.IILWAPICallback;
import com.selrovel.sdk.openapi.LWAPIAccount;

public interface IILWAPIChannel extends IInterface {
	public int sendBundle(LWAPIAccount launched, Bundle params, int flags) throws RemoteException;
	public int sendMessage(LWAPIAccount launched, LWMessage params, int flags) throws RemoteException;
	public int registerCallback(LWAPIAccount launched, IILWAPICallback callback, int flags, String appId) throws RemoteException;
	public int queryState(String appId) throws RemoteException;
}
