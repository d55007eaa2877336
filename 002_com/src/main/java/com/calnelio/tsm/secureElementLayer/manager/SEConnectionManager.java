package com.calnelio.tsm.secureElementLayer.manager;

import android.content.Context;
import android.text.TextUtils;

import com.calnelio.tsm.secureElementLayer.connection.SecureElementConnectionFactory;
import com.calnelio.tsm.secureElementLayer.protocol.ISECheckEligibilityListener;
import com.calnelio.tsm.secureElementLayer.protocol.ISEConnection;
import com.calnelio.tsm.secureElementLayer.protocol.ISEServiceListener;
import com.calnelio.tsm.secureElementLayer.protocol.SEConfiguration;
import com.calnelio.tsm.secureElementLayer.protocol.SEException;
import com.calnelio.tsm.secureElementLayer.service.SEServiceHelper;
import com.calnelio.tsm.secureElementLayer.service.ServiceReadyListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SEConnectionManager {
	private static final String TAG = SEConnectionManager.class.getName();

	ISEServiceListener serviceListener;
	private Map connections;
	/**
	 * Created lazily on the first getInstance call.
	 */
	private static SEConnectionManager instance;
	private Context context;
	private List supportedTypes;
	/**
	 * Passes the helper's readiness on to serviceListener, through ServiceReadyNotifier.
	 */
	private final ServiceReadyListener serviceCallback = new ServiceReadyNotifier(this);

	/**
	 * Singleton pattern implementation
	 */
	private SEConnectionManager() {
		connections = new HashMap();
	}
	
	/**
	 * Check if a class is present and it can be used
	 * @param className the class name
	 * @param methodName a method to invoke on the class, or an empty string
	 * @return true if the class can be used, false otherwise
	 */
	
	private boolean isApiAvailable(String className, String methodName) {
		// initialize=false checks that the class exists without running its static initializers.
		// With an empty method name, only presence is checked.
		Class<?> clazz = null;
		try {
			clazz = Class.forName(className, false, this.getClass()
					.getClassLoader());
			if (!TextUtils.isEmpty(methodName)) {
				Method methode = null;
				// getMethod sees only public no-argument methods. invoke gets a plain Object as
				// receiver, so an instance method of another class throws IllegalArgumentException
				// and yields false. Only a static method that runs without throwing counts.
				methode = clazz.getMethod(methodName);
				Object instance = new Object();
				methode.invoke(instance);
			}
			return true;
		} catch (ClassNotFoundException | NoSuchMethodException
				| IllegalArgumentException | IllegalAccessException
				| InvocationTargetException e) {
			return false;
		}
	}

	/**
	 * Lists the secure element types that can be used on this device.
	 */
	final int[] getSupportedSeTypes() {
		// Rebuilt on every call. It holds 2 only when the SEService class can be loaded; otherwise
		// the array is empty.
		supportedTypes = new ArrayList();
		//check open mobile api
		if (isSeServiceAvailable()) {
			supportedTypes.add(Integer.valueOf(2));
		} 
		int[] types = new int[supportedTypes.size()];
		int index = 0;
		for (Object object : supportedTypes) {
			// Unboxes the list in order, e.g. [2] gives {2}.
			types[index] = ((Integer) object).intValue();
			index++;
		}
		return types;
	}

	private boolean isSeServiceAvailable() {
		return isApiAvailable(
				"org.simalliance.openmobileapi.SEService", "");
	}

	public static SEConnectionManager getInstance() {
		if (instance == null) {
			instance = new SEConnectionManager();
		}
		return instance;
	}
	/**
	 * Return the SEConnection related to the readerName
	 * @param readerName the secure element reader
	 * @return the secure element connection associated to the secure element reader
	 */

	final ISEConnection getConnection(String readerName) {
		// An empty name, an unknown name and a stored null all end in SEException.
		if (TextUtils.isEmpty(readerName)
				|| !connections.containsKey(readerName)) {
			throw new SEException("SEConnection not found");
		}
		ISEConnection conn = (ISEConnection) connections.get(readerName);
		if (conn == null) {
			throw new SEException("SE Connection not found");
		}
		return conn;
	}

	/**
	 * Creates an SEConnection, a communication channel between the Java
	 * application and the secure element. Once created, the SEConnection is
	 * managed by the library.
	 * 
	 * @param configuration
	 *            - the configuration to be used by the SEConnection
	 * @return the reader name as string
	 * 
	 * @throws IllegalStateException
	 *             if the service has not been requested yet
	 * @throws SEException
	 *             if an SEConnection creation's attempt used a configuration
	 *             relating to a secure element not available, or if attempt to
	 *             create an SEConnection which is already added
	 */
	
	public String addSEConnection(SEConfiguration configuration) {
		// Only requestService sets context.
		if (context == null) {
			throw new IllegalStateException(
					"Service is not yet requested. Call requestService() first!");
		}
		// supportedTypes stays null until getSupportedSeTypes has run, i.e. until readiness was
		// reported. Adding before that ends in "not available".
		if (supportedTypes != null
				&& supportedTypes.contains(configuration.getType())) {
			configuration.getType();
			// The reader is always the first one named "eSE…". The configuration only gates on
			// type and goes to the factory. This throws SEException when there is no such reader.
			String readerName = SEServiceHelper.getInstance().getSeType();
			// One connection per reader name; a second add for the same name throws.
			if (!connections.containsKey(readerName)) {
				ISEConnection conn = SecureElementConnectionFactory.create(
						readerName, configuration, context);
				if (readerName.equals("")) {
					throw new SEException(
							"Secure Element type is not recognized");
				}
				connections.put(readerName, conn);
				return readerName;
			}
			throw new SEException("SEConnection is already added!");
		}
		throw new SEException("Secure Element is not available");
	}

	/**
	 * Checks if the secure element is present and notifies the listener with
	 * 1 when it is, 0 otherwise.
	 * @param type secure element type 
	 * @param listener listener that will be notified of the end of the check.
	 */
	public void checkEligibility(int type, ISECheckEligibilityListener listener) {
		// Answers synchronously: 1 when present, 0 otherwise, including when the lookup fails.
		if (SEServiceHelper.getInstance().isSecureElementPresent()) {
			listener.onFinished(type, 1);
		} else {
			listener.onFinished(type, 0);
		}
	}

	public String[] getAllConnections() {
		// Returns a new array of the reader names added so far.
		return (String[]) connections.keySet().toArray(
				new String[connections.size()]);
	}

	/**
	 * Returns the SEConnection session associated to an owner.
	 * All SESession objects relating to a same parameter's combination retrieve
	 * the same unique instance. Once the SESession's instance is created, the
	 * user is not required anymore to keep a pointer in its applications. The
	 * SESession objects are managed by the library.
	 * 
	 * @param readerName
	 *            - the reader name associated to the SEConnection
	 * @return the SESession instance associated to the reader name and the default owner id: "Wallet"
	 */
	public SESession getSESession(final String readerName) {
		// Uses the default owner id "Wallet".
		return getSESession(readerName, "Wallet");
	}
	
	/**
	 * Returns the SEConnection session associated to an owner.
	 * All SESession objects relating to a same parameter's combination retrieve
	 * the same unique instance. Once the SESession's instance is created, the
	 * user is not required anymore to keep a pointer in its applications. The
	 * SESession objects are managed by the library.
	 * 
	 * @param readerName - the reader name associated to the SEConnection
	 * @param ownerId - the owner of the session
	 * @return the SESession instance associated to the reader name and the owner id
	 */
	public SESession getSESession(final String readerName, final String ownerId) {
		// The same reader/owner pair always yields the same session. This throws
		// IllegalStateException when no connection was added for readerName.
		return ConnectionRegistry.getInstance().getSession(readerName, ownerId);
	}
	
	
	/**
	 * Free all the resources related to the service.
	 */
	
	public void releaseService() {
		if (connections != null) {
			// A close that throws SEException does not stop the others from being closed; the map
			// is cleared afterwards.
			for (Map.Entry entry : (Set<Map.Entry>) connections.entrySet()) {
				ISEConnection conn = (ISEConnection) entry.getValue();
				try {
					conn.close();
				} catch (SEException e) {
					// a connection that fails to close is still dropped below
				}
			}
			connections.clear();
		}
		// The helper is disconnected only when the SEService class is present.
		if (isSeServiceAvailable()) {
			SEServiceHelper.getInstance().disconnect();
		}
		// Drops locks, cached replies and sessions, so later getSESession calls build sessions on
		// the current connections.
		ConnectionRegistry.getInstance().clear();
	}
	
	/**
	 * Requests the use of the service provided by the library.
	 * 
	 * @param context - the application context.
	 * @param serviceListener - the listener notified when the service is ready.
	 */
	
	public void requestService(Context context,
			ISEServiceListener serviceListener) {
		// A null context throws before anything is stored.
		if (context == null) {
			throw new SEException("Application context not set.");
		}
		this.context = context;
		this.serviceListener = serviceListener;		
		// With the API present, readiness arrives asynchronously through serviceCallback. Without
		// it, the listener is notified at once, and the array is empty because type 2 is listed
		// only when the API is present.
		if (isSeServiceAvailable()) {
			SEServiceHelper.getInstance().connect(context, serviceCallback);		
		} else {
			int[] seTypes = getSupportedSeTypes();
			serviceListener.notifyServiceReady(seTypes);
		}
	}
}
