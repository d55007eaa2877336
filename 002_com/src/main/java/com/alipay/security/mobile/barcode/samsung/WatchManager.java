/*
 * Singleton that sends a string to a Bluetooth device over an RFCOMM socket and passes the
 * device's reply to a WatchCallback. init must run before sendDataToDevice, because the adapter it
 * stores is used to cancel discovery and to look up the device by address. Each send runs on its
 * own thread. mSendLock lets only one connect-write-read exchange run at a time, and the socket,
 * device and streams are kept in fields and reused while the socket stays connected. Failures are
 * reported through onDisconnected, and closeConnection closes the streams and socket under the
 * instance lock.
 */
package com.alipay.security.mobile.barcode.samsung;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.alipay.security.mobile.auth.AuthenticatorLOG;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

public class WatchManager {
	private static final String TAG = "WatchManager";

	private static WatchManager sInstance = null;
	private Context mContext = null;

	BluetoothAdapter mBluetoothAdapter = null;
	WatchCallback mWatchCallback = null;
	/**
	 * Streams of the current socket, fetched again after each successful connect check and closed
	 * by closeConnection.
	 */
	InputStream in = null;
	OutputStream out = null;
	BluetoothSocket mBluetoothSocket = null;
	/**
	 * Last device looked up; it is replaced only when a send names a different address.
	 */
	BluetoothDevice device;
	UUID uuid;
	/**
	 * Each send thread holds this for its whole exchange, so two sends never interleave writes and
	 * reads on the shared socket.
	 */
	private final Object mSendLock = new Object();
	public static WatchManager instance() {
		// Lazily creates the single instance under the class lock, so concurrent first calls get
		// the same object.
		synchronized (WatchManager.class) {
			if (sInstance == null) {
				sInstance = new WatchManager();
			}
			return sInstance;
		}
	}

	private WatchManager() {
		 // Standard Serial Port Profile UUID, used to open the socket by service record.
		 uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
	}
	
	/**
	 * Each close has its own try, so a failure on one stream does not skip the rest. Fields are
	 * not cleared, so the next send sees a disconnected socket and opens a new one.
	 */
	public void closeConnection(){
		synchronized (this) {
			AuthenticatorLOG.debug(TAG, "close socket");
			try {
				if (in != null)
					in.close();
			} catch (Exception e) {
			}
			try {
				if (out != null)
					out.close();
			} catch (Exception e) {
			}
			try {
				if (mBluetoothSocket!=null)
				if (mBluetoothSocket.isConnected()) {
					mBluetoothSocket.close();
				}
			} catch (Exception e) {
			}
		}
	}

	public void init(Context context) {
		// Keeps the application context so the singleton does not hold the caller's context.
		mContext = context.getApplicationContext();
		mBluetoothAdapter = ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
	}

	public void sendDataToDevice(final String address, final String data) {
		synchronized (this) {
			// Discovery is cancelled before connecting, since an active scan slows RFCOMM
			// connects.
			mBluetoothAdapter.cancelDiscovery();
			// The connect and the blocking read run on a new thread; this lock covers only starting
			// it, and mSendLock serializes the work.
			new Thread(new Runnable() {
				@Override
				public void run() {
					synchronized (mSendLock) {
					try {
						AuthenticatorLOG.debug(TAG, "send data to watch, data:" + data);
						if (device == null || !address.equals(device.getAddress())) {
							device = mBluetoothAdapter.getRemoteDevice(address);
						}
						// A socket that is still connected is reused. Otherwise a new one is
						// opened by service record, and if that fails, on a fixed channel.
						if (mBluetoothSocket == null || !mBluetoothSocket.isConnected()) {
							AuthenticatorLOG.debug(TAG, "create bluetoothsocket");
							// socket没初始化
							mBluetoothSocket = device
									.createRfcommSocketToServiceRecord(uuid);
							try {
								mBluetoothSocket.connect();
							} catch (Exception e) {
								AuthenticatorLOG.error(TAG, "connect to watch failed, " + e);
								// Close the failed socket before replacing it with the
								// channel-based one.
								try {
									mBluetoothSocket.close();
								} catch (Exception ignored) {
								}
								AuthenticatorLOG.debug(TAG, "change to port connect");
								try {
									// fall back to a direct RFCOMM channel
									Method m = device.getClass().getDeclaredMethod("createRfcommSocket", new Class[] { int.class});
									// Calls the non-public createRfcommSocket(int) by reflection,
									// connecting to a channel directly instead of looking up the
									// service record.
									mBluetoothSocket = (BluetoothSocket) m.invoke(device, 28);
									mBluetoothSocket.connect();
								} catch (Exception e1) {
									AuthenticatorLOG.error(TAG, "using port connect to watch failed, " + e1);
									try {
										mBluetoothSocket.close();
									} catch (Exception ignored) {
									}
								}
							}
						}
						// Reached after both connect attempts; if neither worked, nothing is
						// written and the callback hears onDisconnected.
						if (!mBluetoothSocket.isConnected()) {
							mWatchCallback.onDisconnected(device);
							return;
						}
						AuthenticatorLOG.debug("security", "connect to watch success!");
						in = mBluetoothSocket.getInputStream();
						out = mBluetoothSocket.getOutputStream();
						// Encoded with the platform default charset; the reply is decoded the same
						// way.
						out.write(data.getBytes());

						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						byte[] buffer = new byte[2048];
						// One read of up to 2048 bytes is taken as the whole reply, so a longer
						// reply is cut at what this read returns. At end of stream read returns
						// -1, baos.write throws, and the catch below reports a disconnect.
						int n = in.read(buffer);
						baos.write(buffer, 0, n);
						String result = baos.toString();
						AuthenticatorLOG.debug("security", "read from watch, result:" + result);
						if (mWatchCallback != null) {
							mWatchCallback.onGetDataFromDevice(result);
						}
					} catch (Exception ex) {
						// Any exception in connect, write or read ends in onDisconnected with the
						// last device.
						AuthenticatorLOG.error("Bluetooth socket connect exception", ex);
						if (mWatchCallback != null) {
							mWatchCallback.onDisconnected(device);
						}
					}
					}
				}
			}).start();
		}
	}
	
	/**
	 * The callback is read by each send thread when it reports results.
	 */
	public void setWatchCallback(WatchCallback watchCallback) {
		mWatchCallback = watchCallback;
	}

}
