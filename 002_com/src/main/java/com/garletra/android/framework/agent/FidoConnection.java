/*
 * Binds to the FIDO service and sends it command lists, turning the integer result into a
 * ResultType or an exception. The connection made in the constructor stores the binder interface
 * in mFidoService and signals the given handler with message 0. bindService must be called and the
 * connection established before sendXmlCommand; otherwise the null service surfaces as a
 * FidoServiceException. The bind goes through an AspectJ around-closure so an aspect can run
 * around Context.bindService.
 */
package com.garletra.android.framework.agent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.garletra.android.framework.agent.api.ResultType;
import com.garletra.android.framework.service.IFidoService;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class FidoConnection
{
	/**
	 * Static join point describing the Context.bindService call. It is built once in preClinit and
	 * passed along with each bind.
	 */
	private static JoinPoint.StaticPart bindServiceJoinPoint;
	IFidoService mFidoService = null;
	private Context mContext = null;
	private ServiceConnection mServiceConnection = null;
	
    static {
        preClinit();
    }

    FidoConnection(Context context, Handler handler) throws FidoServiceException
	{
		if ((handler == null) || (context == null)) {
			throw new FidoServiceException("Invalid parameter exception");
		}
		mContext = context;
		mFidoService = null;

		mServiceConnection = new ServiceConnection()
		{
			public void onServiceConnected(ComponentName paramAnonymousComponentName,
					IBinder paramAnonymousIBinder)
			{
				mFidoService = IFidoService.Stub.asInterface(paramAnonymousIBinder);
				handler.sendEmptyMessage(0);
			}

			public void onServiceDisconnected(ComponentName paramAnonymousComponentName)
			{
				mFidoService = null;
			}
		};	
	}
    
    private static void preClinit() {
        Factory factory = new Factory("Fido.java", FidoConnection.class);
        bindServiceJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "bindService", "android.content.Context", "android.content.Intent:android.content.ServiceConnection:int", "arg0:arg1:arg2", "", "boolean"), 218);
    }
	
	final boolean bindService(String serviceName)
	{
		// The action is the IFidoService interface name, and setPackage limits resolution to one
		// package, so the argument must be a package name.
		Intent intent = new Intent(IFidoService.class.getName());
		intent.setPackage(serviceName);
		// Packs this object, the context, intent, connection and BIND_AUTO_CREATE into a
		// FidoConnectionAjcClosure1, whose run calls bindService_aroundBody0. The aspect's
		// doAspect runs around that call, and the boxed Boolean it returns is unboxed as the
		// result.
		return Conversions.booleanValue((AliAspectCenter.aspectOf()).doAspect(new FidoConnectionAjcClosure1(new Object[]{this, mContext, intent, mServiceConnection, Conversions.intObject(Context.BIND_AUTO_CREATE), Factory.makeJP(bindServiceJoinPoint, (Object) this, mContext, new Object[]{intent, mServiceConnection, Conversions.intObject(Context.BIND_AUTO_CREATE)})}).linkClosureAndJoinPoint(4112)));
		
	}

    static final boolean bindService_aroundBody0(FidoConnection fidoConnection, Context context, Intent intent, ServiceConnection serviceConnection, int flag, JoinPoint JP) {
        return context.bindService(intent, serviceConnection, flag);
    }
	
	final ResultType sendXmlCommand(List xmlData) throws FidoServiceException, FidoRequestException
	{
		try
		{
			String message = null;
			int result = mFidoService.processXmlCommand(xmlData);
			// The service writes its reply into index 1 of the same list, which is read after the
			// call. A list of size 1 therefore passes a null message.
			if (xmlData.size() > 1) {
				message = (String)xmlData.get(1);
		    }
			return validate(result, message);
		}
		catch (RemoteException e) {
			// A remote failure or a missing binding tears down the Fido singleton before being
			// reported as a service error.
			Fido.mFido.uninit();
			throw new FidoServiceException("Remote exception");
		}
		catch (NullPointerException e) {
			Fido.mFido.uninit();
			throw new FidoServiceException("Null pointer exception");
		}
	}

	final void unbindService()
	{
		try {
		   mContext.unbindService(mServiceConnection);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		mFidoService = null;
	}
	
	// Maps the service's result code to a ResultType; the code just past the last value marks a rejected request.
	private ResultType validate(int resultNum, String message) throws FidoServiceException, FidoRequestException
	{
		int IMFTypeArrayCount = Fido.mResultTypeValues.length;
		String errorMessage = message;
		if (errorMessage == null) {
			errorMessage = "Validate string is null";
		}
		if ((resultNum >= 0) && (resultNum < IMFTypeArrayCount))
		{
			ResultType result = Fido.mResultTypeValues[resultNum];
			// A valid code is returned only with a reply message. Otherwise it fails with the
			// default text.
			if (message != null) {
				return result;
			}
			throw new FidoServiceException(errorMessage);
		}
		else if (resultNum == IMFTypeArrayCount)
		{
			throw new FidoRequestException(errorMessage);
		}
		else
		{
			throw new FidoServiceException(errorMessage);
		}
	}
}
