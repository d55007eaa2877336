/*
 * Searches for nearby Bluetooth devices and passes each one found to an IDeviceFoundCallback, from
 * two sources: LE scan results and classic ACTION_FOUND broadcasts. startScan arms a 60-second
 * timer that calls stopScan, starts an LE scan filtered by service UUIDs, and registers a receiver
 * on the given context. stopScan undoes these steps under the same lock. LE results pass their raw
 * scan record through AdvData, whose parsed service list goes to the callback, while broadcast
 * results pass null services. DeviceFilter only holds match criteria and renders them as text.
 */
package com.alipay.security.mobile.bracelet.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothAdapter.LeScanCallback;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

final class ScanCallback implements LeScanCallback
{
  private final BluetoothAdapter m_BTA = BluetoothAdapter.getDefaultAdapter();
  /**
   * Stored without a null check in the constructor, and called by both the LE path and the
   * broadcast receiver, so it must be non-null before a scan starts.
   */
  final IDeviceFoundCallback m_DeviceFoundCB;
  private boolean m_isScanning = false;
  
  /** 扫描时使用的定时器 */
  private Timer mTimer;
  /** 扫描时使用的定时任务 */
  private TimerTask mTimerTask;
  /**
   * The context the current receiver was registered on, kept so that a later start or stop
   * unregisters from that same context.
   */
  private Context mContext ;
  private AliBluetoothReceiver mDeviceFoundReceiver;
  
  
  public ScanCallback(IDeviceFoundCallback deviceFoundCallback)
  {
    this.m_DeviceFoundCB = deviceFoundCallback;	
  }
  
  /**
   * 取消定时器和定时任务
   */
  private void cancelTimer() {
      try {
          if (mTimer != null) {
              mTimer.cancel();
              mTimer = null;
          }
      } catch (Exception e) {
      }
      try {
          if (mTimerTask != null) {
              mTimerTask.cancel();
              mTimerTask = null;
          }
      } catch (Exception e) {
      }
  }
  
  /**
   * 定时器，延迟结束后停止扫描
   * 
   * @param time 延迟
   */
  private void scheduleTimer(long time) {
      // Any earlier timer is dropped first, so only one pending stop exists at a time.
      cancelTimer();
      mTimerTask = new TimerTask() {
          @Override
          public void run() {
              // This runs on the Timer thread, so stopScan takes the object lock there too. Its
              // cancelTimer then cancels the timer from inside its own task, which Timer permits.
              stopScan();
          }
      };
      mTimer = new Timer();
      mTimer.schedule(mTimerTask, time);
  }

  @Override
  public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord)
  {
    AdvData adv = new AdvData(scanRecord);
    
    // Services come from the parsed record and stay empty when parsing gives up early. For
    // example, a record that is not 62 bytes long yields an empty list, not null.
    this.m_DeviceFoundCB.onDeviceFound(device, rssi, adv.services);
  }
  
  public final boolean startScan(Context context, UUID[] serviceUuid)
  {
    synchronized (this)
    {
      // 开始搜索
      boolean success;
      
      // The timer is re-armed before the scanning check, so a repeated call while scanning returns
      // false but still moves the automatic stop to 60 s from now.
      scheduleTimer(60 * 1000);
      if (this.m_isScanning){
    	success =  false;
      }else{
    	success = this.m_BTA.startLeScan(serviceUuid, this);

        try
        {
    	  // Drops a receiver left from an earlier start before a new one replaces it, so only one
    	  // receiver is registered at a time.
    	  if (null != mContext && null != this.mDeviceFoundReceiver){
    		try { this.mContext.unregisterReceiver(this.mDeviceFoundReceiver); } catch (Exception e) { }
    		this.mDeviceFoundReceiver = null;
    	  }
    	  mContext = context;
    	  if (null != mContext){
    		mDeviceFoundReceiver = new AliBluetoothReceiver();
    		// The receiver is registered even when startLeScan returned false, so broadcast
    		// results can still arrive until stopScan.
    		context.registerReceiver(this.mDeviceFoundReceiver, new IntentFilter("android.bluetooth.device.action.FOUND"));	
    	  }
        }
        catch (Exception e)
        { }
      
        // The flag is set only on success, so a failed start can be retried without a stop in
        // between.
        if (success) { m_isScanning = true; }
      }
      return success;
    }
  }
  
  public final void stopScan()
  {
    synchronized (this)
    {
      try
      {
        // Each cleanup step has its own try, so a failure to stop the LE scan does not skip
        // unregistering the receiver or cancelling the timer.
        m_BTA.stopLeScan(this);
      }
      catch (Throwable t)
      {
      }

      try
      {
    	if (null != mContext && null != this.mDeviceFoundReceiver){  
    		this.mContext.unregisterReceiver(this.mDeviceFoundReceiver);
    		this.mDeviceFoundReceiver = null;
    	}

        this.m_BTA.cancelDiscovery();
      }
      catch (Exception e)
      { 
      }

      cancelTimer();
      if (this.m_isScanning)
      {
        this.m_isScanning = false;
      }
    }
  }
  
  /**
   * 使用BluetoothReceiver寻找设备
   */
  class AliBluetoothReceiver extends BroadcastReceiver {
      @Override
      public void onReceive(Context context, Intent intent){
    	 if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
             BluetoothDevice device = null;
             // Short.MIN_VALUE is the default when the broadcast carries no RSSI extra, and it is
             // widened to int for the callback. Services are always null on this path.
             int rssi = Short.MIN_VALUE;
             try {
               device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
               rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
               m_DeviceFoundCB.onDeviceFound(device, rssi, null);
             } catch (Exception e) {
            	 
             }
         }
      }; 
  };

  /**
   * 解析BLE广播数据
   */
  static final class AdvData
  {		
    private final byte[] scanRecord;
    
    // 0x01 Flags
    private int flag = 0;
    // 0x08 Shortened / 0x09 Complete Local Name
    private String localName = "";
    // 0x0A TX Power Level
    private int txPowerLevel = 0;
    // 0x02, 0x03 16-bit Service UUIDs
    // 0x06, 0x07 128-bit Service UUIDs
    final List services = new ArrayList();
    // 0x14, 0x15 Solicited UUIDs
    private final List solicitedServices = new ArrayList();
    // 0xff Manufacturer Specific Data 
    private byte[] manufacturerData = null;
    
    AdvData(byte[] scanRecord)
    {
  	this.scanRecord = scanRecord;
  	parse();
    }
    
    /**
     * Transform the raw advertisement data bytes into meaningful ad data.
     */
    private void parse()
    {
      // Any record not exactly 62 bytes leaves every field at its default.
      if (this.scanRecord == null || this.scanRecord.length != 62)
        return;

      int currentPos = 0;
      while (currentPos < this.scanRecord.length)
      {
        // The length byte counts the type byte, so the
        // length of the data is one less.
        int length = this.scanRecord[currentPos++] - 1;
        // A zero length byte gives -1 here, and parsing stops at the first such byte.
        if (length == -1)
          break;
        // The type byte and the data must fit inside the record.
        if (length < 0 || currentPos + 1 + length > this.scanRecord.length)
          break;

        // Cases ending in continue advance currentPos themselves while reading. Cases ending in
        // break, and unknown types, skip the data by the length added below.
        switch (this.scanRecord[currentPos++])
        {
        case 1: // Flags 0x01
      	if (length >= 1)
      	  this.flag = this.scanRecord[currentPos++];
          continue;
          
        case 2: // 16-bit Service UUIDs 0x02, 0x03
        case 3:
      	for (int i = 0; i + 2 <= length; i += 2)
      	{
      	  byte[] uuid = new byte[2];
      	  uuid[1] = this.scanRecord[(currentPos++)];
      	  // The two bytes are stored in reverse, so for a 16-bit UUID sent as 0x0D 0x18, uuid[0]
      	  // is 0x18 and uuid[1] is 0x0D before Utils.UUID gets them.
      	  uuid[0] = this.scanRecord[(currentPos++)];
      	  this.services.add(Utils.UUID(uuid));
      	}
          continue;
          
        case 6: // 128-bit Service UUIDs 0x06, 0x07
        case 7:
      	for (int i = 0; i + 16 <= length; i += 16)
      	{
      	  byte[] uuid = new byte[16];
          	  
      	  // The 16 bytes are likewise copied back to front, so the last advertised byte lands in
      	  // uuid[0].
      	  for (int j = uuid.length - 1; j >= 0; --j)
      		uuid[j] = this.scanRecord[(currentPos++)];

      	  this.services.add(Utils.UUID(uuid));
      	}
      	continue;
        case 8: // Shortened Local Name 0x08
      	// A shortened name is kept only while no name is set, while a complete name below always
      	// overwrites.
      	if (this.localName.isEmpty())
      	  this.localName = new String(Arrays.copyOfRange(this.scanRecord, currentPos, currentPos + length));
          break;
        case 9: // Complete Local Name 0x09
        	this.localName = new String(Arrays.copyOfRange(this.scanRecord, currentPos, currentPos + length));
      	break;
        case 10: // Tx Power Level  0x0A
      	if (length >= 1)
      	  this.txPowerLevel = this.scanRecord[currentPos++];
          continue;
        case 20: // 16-bit Service Solicitation UUIDs	 0x14
      	for (int i = 0; i + 2 <= length; i += 2)
      	{
      		byte[] uuid = new byte[2];
            	uuid[1] = this.scanRecord[(currentPos++)];
            	uuid[0] = this.scanRecord[(currentPos++)];
            	this.solicitedServices.add(Utils.UUID(uuid));
      	}
          continue;
        case 21:	// 128-bit Service Solicitation UUIDs 0x15
      	for (int i = 0; i + 16 <= length; i += 16)
      	{
      	  byte[] uuid = new byte[16];
                  
         	  for (int j = uuid.length - 1; j >= 0; --j)
      	    uuid[j] = this.scanRecord[(currentPos++)];

      	  this.solicitedServices.add(Utils.UUID(uuid));
      	}
          continue;
        // Type 0xFF reads as -1 because Java bytes are signed.
        case -1: // Manufacturer Specific Data 0XFF
      	this.manufacturerData = Arrays.copyOfRange(scanRecord, currentPos, currentPos + length);
      	break;
        }

        currentPos += length;
      }
    }
    
    @Override
    public final String toString()
    {
      StringBuilder sbuf = new StringBuilder(256);
      
      sbuf.append("[[[ AdvData ]]]");
      sbuf.append("\nFlag: " + flag);
      sbuf.append("\nLocal Name: " + this.localName);
      sbuf.append("\nTx Power Level: " + this.txPowerLevel);
      if (!this.services.isEmpty())
      {
        sbuf.append("\nServices:");
        for (Object u : this.services)
          sbuf.append("\n  " + u);
      }
      if (!this.solicitedServices.isEmpty())
      {
        sbuf.append("\nSolicited Services:");
        for (Object u : this.solicitedServices)
          sbuf.append("\n  " + u);
      }
      if (this.manufacturerData != null)
      	sbuf.append("\nMFG Spec Data: " + Utils.bytesToHexString(this.manufacturerData));
      
      return sbuf.toString();
    }
  }

  /**
   * 用于搜设备时设定的条件
   */
  public static final class DeviceFilter
  {
    
    /** 需要过滤的广播名称前缀 */
    private String namePrefix;
    /** 需要过滤的设备地址的前缀 */
    private String addrPrefix;
    private int rssiMin;
    private UUID service;
    
    public DeviceFilter()
    {
      this.service = null;
      this.addrPrefix = null;
      this.namePrefix = null;
      // 0x80000000 is Integer.MIN_VALUE, so by default no RSSI value falls below the minimum.
      this.rssiMin = 0x80000000;
    }
    
    public final void setAddrPrefix(String s)
    {
      // The prefix is upper-cased with Locale.US so the result does not depend on the device
      // locale. A null argument throws here.
      this.addrPrefix = s.toUpperCase(Locale.US);
    }
    
    public final void setNamePrefix(String s)
    {
      this.namePrefix = s;
    }
    
    public final void setRSSIMin(int rssiMin)
    {
      this.rssiMin = rssiMin;
    }
    
    public final void setService(UUID uuid)
    {
      this.service = uuid;
    }
    
    @Override
    public final String toString()
    {
  	return new StringBuilder("DeviceFilter [service=").append(this.service)
  	.append(", addrPrefix=")
  	.append(this.addrPrefix)
  	.append(", namePrefix=")
  	.append(this.namePrefix)
  	.append(", rssiMin=")
  	.append(this.rssiMin).append("]").toString();
    }
    
  }

}
