/*
 * Manages one RFCOMM Bluetooth connection to a remote device. connect either starts a
 * ConnectThread right away or, for an unbonded device, requests bonding and lets BondStateReceiver
 * replay the request once bonding completes. A successful ConnectThread hands its socket to
 * connected, which starts a ConnectedThread; that thread reads framed messages and feeds them
 * through decodeContent and readData to the onRecvData hook. Every state change goes through
 * setState to the onConnectionStateChange hook. The thread references and mState are shared across
 * threads and changed under the manager's own monitor, which ConnectThread also locks.
 */
package com.alipay.security.mobile.barcode.yunoswear;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.UUID;

class BTManager
{
    private static final String TAG = "BTManager";

    /**
     * Connection states passed to onConnectionStateChange; mState starts at STATE_NONE (0) and
     * returns to it after stop.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_DISCONNECTED = 3;
    public static final int STATE_CONNECTFAIL = 4;

    /**
     * Listens for bond-state broadcasts; it is registered in connect only when a device still
     * needs bonding, and it unregisters itself once the pending device bonds.
     */
    private BroadcastReceiver mBondReceiver;

    Context mContext;
    /**
     * Request saved while bonding is in progress; null when no request is waiting.
     */
    ConnectRequestInfo mConnectRequestInfo;
    final BluetoothAdapter mAdapter;
    ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    private int mState;

    public BTManager(Context context)
    {
        mBondReceiver = new BondStateReceiver(this);
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mState = 0;
        mContext = context;
    }

    /**
     * Called by ConnectThread after a successful connect. ConnectThread clears mConnectThread
     * before calling here, so the first cancel normally finds nothing and the socket being handed
     * over stays open. Any older ConnectedThread is closed before the new one starts reading.
     */
    final void connected(BluetoothSocket socket, BluetoothDevice device, String socketType)
    {
        synchronized (this) {
	        if (mConnectThread != null) { // close connector socket
	            mConnectThread.cancel();
	            mConnectThread = null;
	        }
	
	        // cancel currently using socket connection
	        if (mConnectedThread != null) {
	            mConnectedThread.cancel();
	            mConnectedThread = null;
	        }
	
	        // start connected thread
	        mConnectedThread = new ConnectedThread(this, device, socket, socketType);
	        mConnectedThread.start();
	
	        setState(STATE_CONNECTED, device);
        }
    }

    final void connectionFailed(BluetoothDevice device)
    {
        setState(STATE_CONNECTFAIL, device);
    }

    final void connectionLost(BluetoothDevice device)
    {
        setState(STATE_DISCONNECTED, device);
    }

    /**
     * Reads exactly contentLength body bytes after a header, in chunks of at most 4096, then
     * passes them to readData. For contentLength 10000 it reads up to 4096, 4096, then 1808 bytes,
     * in more steps when read returns less. Lengths below 2 are ignored, since the body must at
     * least hold the client id.
     */
    final void decodeContent(InputStream inputStream, int contentLength, int version)
    {
        if (contentLength < 2) {
            return;
        }
        // grow the buffer with the data actually received rather than the announced length
        byte[] chunk = new byte[Math.min(contentLength, 4096)];
        ByteArrayOutputStream content = new ByteArrayOutputStream(chunk.length);
        int bytesLeft = contentLength;
        int bytesRead;
        while (bytesLeft > 0) {
            try {
                bytesRead = inputStream.read(chunk, 0, Math.min(bytesLeft, chunk.length));
            }
            catch(IOException e) {
                // the connection is gone; the reader thread reports it on its next read
                return;
            }
            if (bytesRead < 0) {
                // end of stream; the reader thread reports it on its next read
                return;
            }
            content.write(chunk, 0, bytesRead);
            bytesLeft -= bytesRead;
        }
        readData(content.toByteArray(), version);
    }

    /**
     * Starts bonding by calling BluetoothDevice.createBond through reflection; any failure is
     * ignored, and the pending request keeps waiting for a broadcast.
     */
    private void pairDevice(BluetoothDevice device) {
    	try {
    	    Method method = device.getClass().getMethod("createBond", (Class[]) null);
    	    method.invoke(device, (Object[]) null);
    	} catch (Exception e) {
    	}

    }
    
    private void readData(byte[] readByte, int version)
    {
        // first two bytes hold the client id (little-endian), the rest is the UTF-8 message
        int clientId = (readByte[0] << 0 & 0xFF) | (readByte[1] << 8 & 0xFF00);
        String msg = new String(readByte, 2, readByte.length - 2, Charset.forName("UTF-8"));
        new StringBuilder("readData clientId=").append(clientId).append(",msg=").append(msg);
        
        onRecvData(clientId, msg, version);
    }

    // little-endian 32-bit integer
    final int readInt(byte[] bytes)
    {
        // Each byte is masked after shifting so sign extension of a negative byte cannot set
        // higher bits; 0x0A 0x00 0x00 0x00 gives 10, and 0xFF 0xFF 0xFF 0xFF gives -1.
        return (bytes[0] << 0 & 0xFF) | (bytes[1] << 8 & 0xFF00) | (bytes[2] << 16 & 0xFF0000) | (bytes[3] << 24 & 0xFF000000);
    }

    /**
     * Stores the new state and calls the hook while holding the monitor, so hooks see states in
     * order but also block other synchronized callers until they return.
     */
    private void setState(int state, BluetoothDevice device)
    {
    	synchronized(this)
    	{
	        new StringBuilder("setState() ").append(mState).append(" -> ").append(state);
	        mState = state;
	        onConnectionStateChange(mState, device);
    	}
    }

    /**
     * While a connect is in progress, further requests are dropped. An unbonded device is bonded
     * first and its request is replayed later by BondStateReceiver. For a bonded device, any open
     * connection is closed, a new ConnectThread starts, and the state moves to STATE_CONNECTING.
     */
    protected void connect(BluetoothDevice device, String uuid, boolean secure)
    {
    	synchronized (this)
    	{
	        if (mState == STATE_CONNECTING)
	        {
	            return;
	        }
	        else
	        {
	        	if (device.getBondState() != BluetoothDevice.BOND_BONDED) 
	        	{
	        		pairDevice(device);
	        	    mConnectRequestInfo = new ConnectRequestInfo(this, device, uuid, secure);
	        	    mContext.registerReceiver(mBondReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
	        	} 
	        	else
	        	{
			        new StringBuilder("connect to: ").append(device).append(", secure=").append(secure).append(", uuid=")
			                .append(uuid);
			        // cancel currently connect thread
			        if (mState == STATE_CONNECTING) {
			            if (mConnectThread != null) {
			                mConnectThread.cancel();
			                mConnectThread = null;
			            }
			        }
			
			        // cancel currently using socket connection
			        if (mConnectedThread != null) {
			            mConnectedThread.cancel();
			            mConnectedThread = null;
			        }
			
			        // UUID.fromString throws IllegalArgumentException for a malformed uuid string;
			        // this happens before any state change but after the existing connection has
			        // been closed.
			        mConnectThread = new ConnectThread(this, device, UUID.fromString(uuid), secure);
			        mConnectThread.start();
			        setState(STATE_CONNECTING, device);
	        	}
	        }
    	}

    }

    protected void connect(String address, String uuid, boolean secure)
    {
        // getRemoteDevice throws IllegalArgumentException for an invalid MAC address.
        connect(mAdapter.getRemoteDevice(address), uuid, secure);
    }

    /**
     * Hook for subclasses, called from setState on whichever thread changed the state; device is
     * null after stop.
     */
    protected void onConnectionStateChange(int state, BluetoothDevice device)
    {
        new StringBuilder("onConnectionStateChange() ").append(mState).append(" -> ").append(state);
    }

    /**
     * Hook for subclasses; it receives each decoded message on the ConnectedThread's reading
     * thread.
     */
    protected void onRecvData(int clientId, String readByte, int version)
    {
        new StringBuilder("onRecvData clientId=").append(clientId).append(", msg=").append(readByte);
    }

    /**
     * Closes both the pending connect socket and the open connection, then reports STATE_NONE with
     * a null device.
     */
    public void stop()
    {
        synchronized (this) {
	        if (mConnectThread != null) {
	            mConnectThread.cancel();
	            mConnectThread = null;
	        }
	
	        if (mConnectedThread != null) {
	            mConnectedThread.cancel();
	            mConnectedThread = null;
	        }
	
	        setState(STATE_NONE, null);
        }
    }

    /**
     * Returns false unless connected. The thread reference is copied under the lock and the write
     * happens outside it, so a slow socket write does not hold up connect, stop or state changes.
     * The bytes are sent unchanged.
     */
    public boolean write(byte[] readByte)
    {
    	synchronized(this)
    	{
	        ConnectedThread tmpThread;
	        if (mState != STATE_CONNECTED)
	        {
	            return false;
	        }
	        else
	        {
	            tmpThread = mConnectedThread;
	        }
    	}

        return tmpThread.write(readByte);
    }




}
