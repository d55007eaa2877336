/*
 * Sends a string to a Bluetooth device over an RFCOMM socket and hands the single reply to a
 * WatchCallback. It is a process-wide singleton: init must run first to get the adapter, and
 * setWatchCallback sets where results go. Each sendDataToDevice call starts a worker thread that
 * reuses the cached device when the address matches, and the socket while it is still connected,
 * or else connects again, trying the service UUID first and then a fixed channel. closeConnection
 * closes the streams and socket that the worker stored in shared fields.
 */
package com.alipay.security.mobile.barcode.samsung;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

@TargetApi(18)
public class WatchManager
{
  private static final String TAG = "WatchManager";
  private static WatchManager sInstance = null;
  InputStream in = null;
  OutputStream out = null;
  BluetoothAdapter mBluetoothAdapter = null;
  BluetoothSocket mBluetoothSocket = null;
  BluetoothDevice device;
  private Context mContext = null;
  WatchCallback mWatchCallback = null;
  /**
   * Service record UUID used for the first connection attempt.
   */
  UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
  /**
   * Makes worker threads take turns, so two sends never use the socket and streams at the same
   * time.
   */
  private final Object mSendLock = new Object();

  private WatchManager()
  {
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  /**
   * Lazily creates the single instance under the class lock, so concurrent first calls get the
   * same object.
   */
  public static WatchManager instance()
  {
    synchronized (WatchManager.class)
    {
      if (sInstance == null)
        sInstance = new WatchManager();
      return sInstance;
    }
  }

  public void closeConnection()
  {
    synchronized (this)
    {
      AuthenticatorLOG.debug("WatchManager", "close socket");
      if (this.in != null)
      {
        try
        {
          this.in.close();
        }
        catch (Exception e)
        {
        }
      }
      if (this.out != null)
      {
        try
        {
          this.out.close();
        }
        catch (Exception e)
        {
        }
      }
      // The socket is closed only while it reports connected, whereas the streams are closed
      // whenever they are set.
      if ((this.mBluetoothSocket != null) && (this.mBluetoothSocket.isConnected()))
      {
        try
        {
          this.mBluetoothSocket.close();
        }
        catch (Exception e)
        {
        }
      }
    }
  }

  public void init(Context context)
  {
    this.mContext = context.getApplicationContext();
    // Must run before sendDataToDevice, which dereferences this adapter.
    this.mBluetoothAdapter = ((BluetoothManager)this.mContext.getSystemService("bluetooth")).getAdapter();
  }

  /**
   * Returns at once. Connect, write and read happen on a new thread, and the reply arrives through
   * the callback. This lock covers only cancelDiscovery and starting the thread, and mSendLock
   * serializes the work.
   */
  public void sendDataToDevice(final String address, final String data)
  {
    synchronized (this)
    {
      // Discovery is stopped before the worker connects, because an active discovery slows
      // Bluetooth connections.
      this.mBluetoothAdapter.cancelDiscovery();
      new Thread(new Runnable()
      {
        @Override
        public void run()
        {
          synchronized (mSendLock)
          {
          try
          {
            AuthenticatorLOG.debug("WatchManager", "send data to watch");
            if ((device == null) || (!address.equals(device.getAddress())))
              device = mBluetoothAdapter.getRemoteDevice(address);
            // A socket still connected from an earlier send is reused without reconnecting.
            if ((mBluetoothSocket == null) || (!mBluetoothSocket.isConnected()))
            {
              AuthenticatorLOG.debug("WatchManager", "create bluetoothsocket");
              mBluetoothSocket = device.createRfcommSocketToServiceRecord(uuid);
              try
              {
                mBluetoothSocket.connect();
              }
              catch (Exception connectException)
              {
                AuthenticatorLOG.error("WatchManager", "connect to watch failed, " + connectException);
                try
                {
                  mBluetoothSocket.close();
                }
                catch (Exception ignored)
                {
                }
                AuthenticatorLOG.debug("WatchManager", "change to port connect");
                // fall back to a fixed RFCOMM channel via the hidden createRfcommSocket(int)
                try
                {
                  mBluetoothSocket = (BluetoothSocket)device.getClass().getDeclaredMethod("createRfcommSocket", int.class).invoke(device, 28);
                  mBluetoothSocket.connect();
                }
                catch (Exception portException)
                {
                  AuthenticatorLOG.error("WatchManager", "using port connect to watch failed, " + portException);
                  try
                  {
                    mBluetoothSocket.close();
                  }
                  catch (Exception ignored)
                  {
                  }
                }
              }
            }
            // Reached after either attempt; if both failed, the socket was closed and reports not
            // connected, so the callback gets onDisconnected.
            if (mBluetoothSocket.isConnected())
            {
              AuthenticatorLOG.debug("security", "connect to watch success!");
              in = mBluetoothSocket.getInputStream();
              out = mBluetoothSocket.getOutputStream();
              // getBytes uses the platform default charset, and stream.toString decodes the reply
              // the same way.
              out.write(data.getBytes());
              ByteArrayOutputStream stream = new ByteArrayOutputStream();
              byte[] buffer = new byte[2048];
              // Only one read is made, so the reply is whatever the first read returns, at most
              // 2048 bytes; a 3000-byte reply yields only its first chunk. At end of stream read
              // returns -1, which makes this write throw and leads to the catch below.
              stream.write(buffer, 0, in.read(buffer));
              String result = stream.toString();
              AuthenticatorLOG.debug("security", "read from watch, result:" + result);
              if (mWatchCallback != null)
                mWatchCallback.onGetDataFromDevice(result);
              return;
            }
            mWatchCallback.onDisconnected(device);
          }
          catch (Exception e)
          {
            // Any failure, including from the write or read, is reported as a disconnect, and the
            // socket is left open.
            AuthenticatorLOG.error("Bluetooth socket connect exception", e);
            if (mWatchCallback != null)
              mWatchCallback.onDisconnected(device);
          }
          }
        }
      }).start();
    }
  }

  public void setWatchCallback(WatchCallback watchCallback)
  {
    this.mWatchCallback = watchCallback;
  }
}
