package com.garletra.android.framework.service;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IFidoService extends IInterface {
	/**
	 * strBuffer is in and out: the proxy refills it from the reply.
	 */
	public int processXmlCommand(List<String> strBuffer) throws RemoteException;
}
