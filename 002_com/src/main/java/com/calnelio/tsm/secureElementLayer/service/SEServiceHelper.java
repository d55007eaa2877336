package com.calnelio.tsm.secureElementLayer.service;

import android.content.Context;
import android.text.TextUtils;

import com.calnelio.tsm.secureElementLayer.protocol.SEConnectionException;
import com.calnelio.tsm.secureElementLayer.protocol.SEException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.simalliance.openmobileapi.Reader;
import org.simalliance.openmobileapi.SEService;

/**
 * Helper class to work with the {@link SEService} - the unique point to access
 * the secure elements.
 * 
 */
public final class SEServiceHelper {

	private static final String TAG = SEServiceHelper.class.getName();

	/**
	 * readers, seService and connected are written by ServiceConnectThread and ServiceCallback,
	 * not by the thread that calls connect.
	 */
	volatile Reader[] readers;
	volatile SEService seService;

	volatile boolean connected = false;
	Context context;
	ServiceReadyListener listener;
	/**
	 * A single thread runs ServiceStarter. It only starts a ServiceConnectThread and returns, so
	 * the future finishes at once. The service becomes ready later, through ServiceCallback.
	 */
	private final ExecutorService executor = Executors
			.newSingleThreadScheduledExecutor();

	SEServiceHelper() {
	}

	/**
	 * Singleton implementation
	 * 
	 * @return the unique instance.
	 */
	public static SEServiceHelper getInstance() {
		return ServiceHolder.INSTANCE;
	}

	/**
	 * Get the reader with the given name among the readers found when the SE
	 * Service connected.
	 * 
	 * @param terminal
	 *            name of the reader to look up.
	 * @return the reader of the secure element.
	 * @throws SEConnectionException
	 *             if no reader with the provided name has been found.
	 */
	public Reader getReader(String terminal) {
		// Names must match exactly. The first matching reader wins. Null or empty readers end in
		// the exception below.
		Reader reader = null;
		if (readers != null && readers.length > 0) {
			for (Reader r : readers) {
				if (r.getName().equals(terminal)) {
					reader = r;
					break;
				}
			}
		}
		if (reader == null) {
			throw new SEConnectionException(
					"No secure element has been found.");
		}
		return reader;
	}

	/**
	 * Connects the library to the secure element service. The start of the
	 * service is awaited for at most three seconds; if that wait fails, the
	 * listener is notified right away.
	 * 
	 * @param context
	 *            application context.
	 * @param listener
	 *            listener that is used by the stack to notify when the SE Stack
	 *            is ready to be used.
	 */
	public void connect(Context context, ServiceReadyListener listener) {
		this.context = context;
		this.listener = listener;
		Future<?> f = executor.submit(new ServiceStarter(this));
		try {
			// The three-second wait only covers starting the connect thread. If it times out, is
			// interrupted or fails, the listener is still notified, so the caller is not left
			// waiting.
			f.get(3, TimeUnit.SECONDS);
		} catch (TimeoutException toExc) {
			listener.onServiceReady();
			f.cancel(true);
		} catch (InterruptedException intEx) {
			listener.onServiceReady();
			f.cancel(true);
		} catch (ExecutionException execEx) {
			listener.onServiceReady();
			f.cancel(true);
		}
	}

	/**
	 * Shutdowns the SE Service in order to release all connections to secure
	 * elements.
	 */
	public void disconnect() {
		// The null guard makes repeated calls harmless. The connection state and readers are
		// dropped as well.
		connected = false;
		readers = null;
		if (seService != null) {
			seService.shutdown();
			seService = null;
		}
	}

	/**
	 * @return <code>true</code> if the SE Service is connected,
	 *         <code>false</code> otherwise.
	 */
	public boolean isConnected() {
		return connected;
	}

	/**
	 * Get the secure element type handled by the handset.
	 * 
	 * @return the name of the first reader whose name starts with
	 *         <code>eSE</code>.
	 * @throws SEException
	 *             if no such reader has been found.
	 */
	public String getSeType() {
		// readers stays null until ServiceCallback fills it, so this throws SEException until the
		// service has connected.
		String seType = "";
		String se = "eSE";
		if (!TextUtils.isEmpty(se)) {
			if (readers != null && readers.length > 0) {
				for (Reader r : readers) {
					if (r.getName().startsWith(se)) {
						seType = r.getName();
						break;
					}
				}
			}
			if (TextUtils.isEmpty(seType)) {
				throw new SEException("SE Type not supported by handset");
			}
		}
		return seType;
	}

	/**
	 * Checks if the secure element is available
	 * 
	 * @return <code>true</code> if the secure element is present,
	 *         <code>false</code> otherwise.
	 */
	public boolean isSecureElementPresent() {
		boolean present = false;
		Reader r;
		try {
			// Any SEException from the lookup counts as "not present".
			r = getReader(getSeType());
			if (r != null) {
				present = r.isSecureElementPresent();
			}
		} catch (SEException e) {
			present = false;
		}
		return present;
	}
}
