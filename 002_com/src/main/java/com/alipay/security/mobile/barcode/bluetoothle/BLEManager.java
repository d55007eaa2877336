/*
 * Wraps Android Bluetooth LE as a process-wide singleton that connects to one device by MAC
 * address, sends JSON text to a fixed notification characteristic and hands reassembled replies to
 * a BLECallback. A connect first tries a direct GATT connection. If connectFailCallback then
 * reports a failure, it falls back to a 15-second LE scan for the same address, and if the scan
 * times out it connects by address anyway. Outgoing text is cut into numbered packages by
 * SplitData and handed to the BLEGattCallback's write methods. Incoming characteristic values go
 * one at a time into JoinData until a whole message is assembled. init must run before connecting
 * or sending, since both do nothing while no adapter is set.
 */
package com.alipay.security.mobile.barcode.bluetoothle;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothAdapter.LeScanCallback;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.security.mobile.barcode.ble.AliBLEUuid;
import com.alipay.security.mobile.barcode.ble.AliBLEUuidUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这是BLE封装对外的主类，要使用BLE功能，必须连接到介入的系统。
 * 
 * 下面是使用示例 
 * 
 * Step 1: BLEManager.instance().init(context); //
 * 初始化，调用接口前必须确保BLE可用（硬件有，用户也打开了才行） 
 * Step 2: BLEManager.instance().setBLECallback(MyDemo.this); //设置callback通道，实现BLECallback接口的方法即可获取当前状态
 * Step 3: BLEManager.instance().connectToBLEDevice(remoteBLEDevice.getAddress());
 * Step 4: 连接成功后会调用onBLEDeviceConnected(device)，就可以调用 Step 5: 通讯， <br/>
 *          BLEManager.instance().sendNotificationToBLEDevice(mCurrentDevice, jsonText);
 *          通信中收到设备信息后会反馈到onReadDataFromDevice， <br/>
 * Step 6: 将同设备的通信完毕后，调用 BLEManager.instance().disconnectAllDevices()，结束连接。 
 * Step 7: 防止内存泄露，任何时候，都调用BLEManager.instance().setBLECallback(null);
 */
public class BLEManager {

	private static final String TAG = "bluetoothle-" + BLEManager.class.getSimpleName();

	/**
	 * Created lazily by instance() under the class lock, so every caller shares one manager and
	 * its connection state.
	 */
	private static BLEManager sInstance = null;

	Context mContext = null;
	BluetoothAdapter mBluetoothAdapter = null;

	/**
	 * 自定义的所有BLE事件回调接口
	 */
	private BLECallback mBLECallback = null;

	/**
	 * Created once in the constructor with a back reference to this manager; connections, GATT
	 * lookups and queued writes all go through it.
	 */
	BLEGattCallback mBLEGattCallback = null;

	// 手机需要连接到的设备mac
	private String mCurrentMac;
	/**
	 * Addresses passed to connectToBLEDevice; an address is dropped again in
	 * onBLEDeviceDisconnected. Both accesses hold mRequestDevicesLock, and a repeated address is
	 * stored once.
	 */
	private HashSet mRequestDevices = new HashSet();
	private Object mRequestDevicesLock = new Object();

	/**
	 * One splitter and one reassembler serve every device. The reassembler is reset at the start
	 * of each send, so reassembly of incoming packages starts again from package 0 with every
	 * message sent.
	 */
	private SplitData mSplitData = new SplitData();
	private JoinData mJoinData = new JoinData();
	
	/**
	 * Tracks which connect attempt is in flight: a direct GATT connect, then at most one
	 * scan-based retry, then nothing.
	 */
	enum ConnectStage {
		CS_NONE,
		CS_DIRECTCONNECT,
		CS_SCANCONNECT,
	}
	
	private ConnectStage mConnectStage = ConnectStage.CS_NONE;

	// 单例返回
	public static BLEManager instance() {
		synchronized (BLEManager.class) {
			if (BLEManager.sInstance == null) {
				BLEManager.sInstance = new BLEManager();
			}
			return BLEManager.sInstance;
		}
	}

	// 初始化，必须调用此函数
	public void init(Context context) {
		// The application context is kept rather than the caller's, so the singleton does not hold
		// an Activity. The adapter is null on hardware without Bluetooth, which keeps
		// isBluetoothEnabled false.
		mContext = context.getApplicationContext();
		// Initializes Bluetooth adapter.
		final BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
		mBluetoothAdapter = bluetoothManager.getAdapter();
	}

	/**
	 * Bound to the Looper of the thread that constructs the singleton, so the first instance()
	 * call must come from a thread with a Looper. Scan start, stop and timeout all run on it,
	 * which keeps changes to mScanning in order.
	 */
	Handler mHandler = new Handler();
	/**
	 * Scan timeout in milliseconds used by startScanLeDevice.
	 */
	private static final long SCAN_PERIOD = 15000;
	boolean mScanning = false;
	LeScanCallback mLeScanCallback;

	private BLEManager() {
		mBLEGattCallback = new BLEGattCallback(this);
	}

	// 设置当前的callback对象，一般可以设置在onresume对应的生命周期位置
	public void setBLECallback(BLECallback callback) {
		mBLECallback = callback;
	}

	/**
	 * Advances the fallback chain after a failed connect. A failed direct connect starts a scan
	 * for mCurrentMac, and a failed scan-based connect ends the chain. With stage CS_NONE nothing
	 * happens, so repeated failure reports cannot loop.
	 */
	public void connectFailCallback()
	{
		switch(mConnectStage)
		{
		case CS_DIRECTCONNECT:
			mConnectStage = ConnectStage.CS_SCANCONNECT;
			scanConnectDevice();
			break;
		case CS_SCANCONNECT:
			mConnectStage = ConnectStage.CS_NONE;
			break;
		default:
			break;
		}
	}
	
	/**
	 * A successful connect ends the chain, so a later failure report does not start a scan.
	 */
	public void connectSuccessCallback()
	{
		new StringBuilder("connect success callback,  connect stage: ").append(mConnectStage);
		mConnectStage = ConnectStage.CS_NONE;		
	}
	/**
	 * Does nothing unless Bluetooth is on and BluetoothAdapter accepts the address as a valid MAC.
	 * The address becomes mCurrentMac, which scanConnectDevice later searches for, so a new call
	 * redirects any later scan fallback.
	 */
	public void connectToBLEDevice(String address) {
		boolean autoConnect = false;
		if (isBluetoothEnabled()) {
			if (BluetoothAdapter.checkBluetoothAddress(address)) {
				new StringBuilder("connectToBLEDevice() : by address, device address - ").append(address)
						.append(", autoConnect - ").append(autoConnect);

				mCurrentMac = address;
				synchronized (mRequestDevicesLock) {
					mRequestDevices.add(address);
				}
				BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
				
				// connect gatt directly; fall back to scanning when no device is available
				if (device != null)
				{
					// The stage is set before connectGatt so that the later success or failure
					// report finds the direct stage and, on failure, moves on to scanning.
					mConnectStage = ConnectStage.CS_DIRECTCONNECT;
					device.connectGatt(mContext, false, mBLEGattCallback);
				}
				else
				{
					// Without a device object the direct step is skipped, and the scan retry is
					// the last attempt.
					mConnectStage = ConnectStage.CS_SCANCONNECT;			
					scanConnectDevice();					
				}
			}
		}

	}
	
	/**
	 * Replaces the shared mLeScanCallback with one that connects to the first scan result whose
	 * address matches mCurrentMac, compared without case, and then asks the scan to stop. The
	 * address is copied now, so a later connectToBLEDevice does not change this scan's target.
	 */
	private void scanConnectDevice()
	{
		final String deviceAddress = mCurrentMac;
		mLeScanCallback = new LeScanCallback() {			
			@Override
			public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
				new StringBuilder("scan device mac addr:").append(device.getAddress());
				if (device.getAddress().equalsIgnoreCase(deviceAddress)) {
					new StringBuilder("scan find address device ").append(deviceAddress);
					device.connectGatt(mContext, false, mBLEGattCallback);
					stopScanLeDevice();
				}
			}
		};
		startScanLeDevice(deviceAddress, false);
			

	}
	/**
	 * Posts the scan start at once and a timeout SCAN_PERIOD later on mHandler. If the device is
	 * found first, stopScanLeDevice clears mScanning before the timeout runs, so the timeout does
	 * nothing. Otherwise the timeout stops the scan and tries connectGatt by address.
	 */
	private void startScanLeDevice(final String mac, final boolean autoConnect) {
		// 15 seconds to scan;
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				new StringBuilder("run scan runnable handle:").append(mScanning);
				
				// mScanning is set true only by the start runnable posted below, so the timeout
				// acts only when a scan started and was not stopped.
				if (mScanning) {
					mScanning = false;
					mBluetoothAdapter.stopLeScan(mLeScanCallback);
					// scan timed out: connect to the device by its address
					BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mac);
					if (device != null) {
						device.connectGatt(mContext, autoConnect, mBLEGattCallback);
					}
				}
			}
		}, SCAN_PERIOD);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mScanning = true;
				new StringBuilder("start to scan:").append(mScanning);
				mBluetoothAdapter.startLeScan(mLeScanCallback);
			}
		});
	}

	/**
	 * Posted rather than run directly, so mScanning changes on the handler thread in order with
	 * the start and timeout runnables. It stops whichever callback mLeScanCallback holds when it
	 * runs.
	 */
	final void stopScanLeDevice() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mScanning = false;
				new StringBuilder("call stop to scan:").append(mScanning);
				mBluetoothAdapter.stopLeScan(mLeScanCallback);
			}
		});
	}

	/**
	 * 终止BLE的通信，必须确保调用。
	 */
	public void disconnectAllDevices() {

		mBLEGattCallback.disconnectAllDevices();
	}

	public boolean isBluetoothEnabled() {
		// False until init has set an adapter, so connect and send calls made earlier return
		// without effect.
		if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
			return true;
		}
		return false;
	}

	// 1.传值
	public void sendNotificationToBLEDevice(BluetoothDevice device, String value) {
		// send notification with specified content.

		String serviceUuid = AliBLEUuid.NOTIFICATION_SERVICE;
		String messageUuid = AliBLEUuid.NOTIFICATION_CHARACTERISTIC;
		
		// If value is a JSON object with an encrypt field, that field is converted from URL-safe
		// Base64 to standard Base64 without line breaks before sending. Text that does not parse
		// as a JSON object, or has no encrypt field, throws JSONException here and is sent
		// unchanged.
		try {
			JSONObject jsonObject = new JSONObject(value);
			String encrypt = jsonObject.getString("encrypt");
			if (encrypt!=null) {
				byte[] encryptBytes =  Base64.decode(encrypt, Base64.URL_SAFE);
				encrypt = Base64.encodeToString(encryptBytes, Base64.NO_WRAP);
				jsonObject.put("encrypt", encrypt);
				value = jsonObject.toString();
			}
		} catch (JSONException e) {
			new StringBuilder("get exception for sendNotificationToBLEDevice ").append(e.getMessage());
			 
		}
		
		// These checks run after the conversion. Any failure returns silently, with no callback to
		// the caller.
		if (!isBluetoothEnabled()) {
			return;
		}
		if (TextUtils.isEmpty(value) || device == null) {
			return;
		}
		if (!AliBLEUuidUtils.isValidUuidString(serviceUuid) || !AliBLEUuidUtils.isValidUuidString(messageUuid)) {
			return;
		}
		String deviceAddress = device.getAddress();
		if (TextUtils.isEmpty(deviceAddress)) {
			return;
		}

		// Want to write to the characteristic.
		BluetoothGatt bluetoothGatt = mBLEGattCallback.getConnectedBLEGatt(deviceAddress);
		// Only a device that the GATT callback reports as connected can be written to.
		if (bluetoothGatt == null) {
			return;
		}
		
		/**
		 * add for DEBUG
		 */
		List<BluetoothGattService> list = bluetoothGatt.getServices();
				
		for (int i = 0; i < list.size(); i++)
		{
			new StringBuilder("sendNotificationToBLEDevice service").append(i).append("=").append(list.get(i).getUuid().toString());
		}
		/**
		 * end of debug code
		 */
		
		BluetoothGattService gattService = bluetoothGatt.getService(UUID.fromString(serviceUuid));
		// The notification service and its characteristic must both exist among the services
		// discovered on that connection; otherwise nothing is sent.
		if (gattService == null) {
			new StringBuilder("sendNotificationToBLEDevice() : gatt service ").append(serviceUuid)
					.append(" not exist, return.");
			return;
		}
		BluetoothGattCharacteristic bluetoothGattCharacteristic = gattService.getCharacteristic(UUID
				.fromString(messageUuid));
		if (bluetoothGattCharacteristic == null) {
			new StringBuilder("sendNotificationToBLEDevice() : characteristic ").append(messageUuid)
					.append(" not exist, return.");
			return;
		}
		

		new StringBuilder("sendNotificationToBLEDevice() : device address - ").append(device.getAddress())
				.append(" , serviceUuid - ").append(serviceUuid).append(" , messageUuid - ").append(messageUuid)
				.append(" , messageContent - ").append(value);

		writeNotificationCharacteristic(bluetoothGatt, bluetoothGattCharacteristic, value);
	}

	private void writeNotificationCharacteristic(BluetoothGatt bluetoothGatt,
			BluetoothGattCharacteristic bluetoothGattCharacteristic, String value) {
		// Reset before the write so the reply to this message is reassembled from package 0, even
		// if an earlier reply was left incomplete.
		mJoinData.resetPackageIndex();
		// 添加分包赋值

		List<byte[]> list = mSplitData.splitByte(value.getBytes());
		this.mBLEGattCallback.removeWriteCharacteristic(null);
		// Packages are handed over in split order, header package first, since each one carries
		// its index.
		for (int i = 0; i < list.size(); i++) {
			mBLEGattCallback
					.excuteWriteCharacteristic(bluetoothGatt, bluetoothGattCharacteristic, (byte[]) list.get(i));
		}
	}

	// 2.连接结束
	public void onBLEDeviceConnected(BluetoothDevice device) {
		new StringBuilder("onBLEDeviceConnected mBLECallback=").append(mBLECallback);
		// Each event is forwarded only while a callback is set; with none set it is dropped.
		if (mBLECallback != null) {
			mBLECallback.onConnected(device);
		}
	}

	// 3.连接中
	public void onBLEDeviceConnecting(BluetoothDevice device) {
		if (mBLECallback != null) {
			mBLECallback.onConnecting(device);
		}
	}

	// 4.连接中断
	public void onBLEDeviceDisconnected(BluetoothDevice device) {
		
		// Removed before notifying, so the callback already sees the address gone from the
		// requested set.
		synchronized (mRequestDevicesLock) {
			mRequestDevices.remove(device.getAddress());
		}

		if (mBLECallback != null) {
			mBLECallback.onDisconnected(device);
		}
	}


	// 5.读取到消息
	public void onChangedCharacteristic(CharacteristicMsgObject msg) {

		// join the received packages; once complete, pass the data to the callback
		int featureCode = this.mJoinData.checkAndJoinData(msg.characteristicValue);
		String jsonResponse = null;
		// Only a result of 1 means a whole message is ready. 0 waits for more packages, and a
		// negative result drops the current package. If no callback is set, a completed message is
		// not delivered, and later packages are refused until the next send resets JoinData.
		if (featureCode == 1 && mBLECallback != null) {
			jsonResponse = new String(mJoinData.getJoinData());
			try {
				JSONObject jsonObject = new JSONObject(jsonResponse);
				
				// When the reply has a non-empty publicKey, it is re-encoded from standard to
				// URL-safe Base64, and the URL-safe Base64 of the sender's MAC string is appended
				// after a comma. A reply that is not JSON or has no publicKey is delivered as
				// received.
				String publicKey = jsonObject.getString("publicKey");
				if (!publicKey.isEmpty())
				{
					byte[] publicKeyBytes =  Base64.decode(publicKey, Base64.NO_WRAP);
					publicKey = Base64.encodeToString(publicKeyBytes, Base64.URL_SAFE);
					
					String deviceMac = msg.device.getAddress();
					deviceMac =  Base64.encodeToString(deviceMac.getBytes(), Base64.URL_SAFE);
					publicKey += "," + deviceMac;
					jsonObject.put("publicKey", publicKey);
					jsonResponse = jsonObject.toString();
					
				}
			} catch (JSONException e) {
				new StringBuilder("get exception for onChangedCharacteristic ").append(e.getMessage());
			}
			
			mBLECallback.onReadDataFromDevice(jsonResponse);
		}

	}

	/**
	 * 蓝牙接收的数据需要拼接的，接受到的都是20个字节，需要根据包头包尾，拼接成完整的包；
	 */
	class JoinData {
	 
	    /**
	     * Reassembly state for one incoming message: the buffer sized from package 0, the bytes
	     * copied so far, the next expected index, the package count and payload length from
	     * package 0, and whether the message is complete.
	     */
	    private byte[] joinData;  
	    private int    joinLenth; 
	    private int    packageIndex;
	    private int	   packageCount;
	    private int	   packageLenth;
	    private boolean joinEnd;
	    
	    JoinData()
	    {	
	    	joinData = null;
	    	joinLenth = 0;	 	
	    	packageIndex = 0;
	    	packageCount = 0;
	    	packageLenth = 0;
	    	joinEnd = false;
	    	
	    }
	 
	    //入参为接收的包结构，函数返回为标记当前是否拼接完成
	    //0 说明还没有拼接完成
	    //1 说明已经拼接完成
	    //负数 说明拼接数据包出现了异常
	    public int checkAndJoinData(byte[] value) {
	    	// Each call takes the next package in order. It returns 1 when the last package
	    	// completes the buffer and 0 when more are expected. It returns -1 on null input, a
	    	// short package, a wrong index, overflow, or a package after completion. An error
	    	// leaves packageIndex unchanged, so the same index is still expected next.
	    	synchronized (this) {
	    		if (value == null)
	    		{
	    			return -1;
	    		}
	        	
	        	// Package 0 is a header only: byte 0 is the index 0, byte 1 the package count, and
	        	// bytes 2 and 3 a little-endian length.
	        	if ( packageIndex == 0 )
	        	{
	        		
	        		if (value.length < 4 )
	        		{
	        			new StringBuilder("0 package err lenth:").append(value.length);
	        			return -1;
	        		}
	        		else if (value[0] != 0)
	        		{
	        			new StringBuilder("0 package err index:").append(value[0]);
	        			return -1;
	        		}  
	        		
	        		packageCount = value[1];
	        		
	        		// Example: header bytes 0, 2, 22, 0 give 0 << 8 plus 22, so 22. Removing the
	        		// two header bytes counted in it leaves a 20-byte buffer.
	        		packageLenth = (value[3] & 0xFF) <<8;
	        		
	        		packageLenth +=  (value[2] & 0xFF);
	        		
	        		// 值中需要关键去掉2个字节的包头
	        		packageLenth -= 2;
	        		
	        		// A stated length under 2 would give a negative buffer size, so it is refused
	        		// here instead of failing at the allocation.
	        		if (packageLenth < 0)
	        		{
	        			new StringBuilder("0 package err data lenth:").append(packageLenth);
	        			return -1;
	        		}
	        		
	        		packageIndex++;
	        		joinData = new byte[packageLenth];
	        		joinLenth = 0;
	        		
	        	}
	        	else if ( packageIndex > 0)
	        	{
	        		
	        		if (value.length < 2 )
	        		{
	        			new StringBuilder().append(packageIndex).append(" package err lenth:").append(value.length);
	        			return -1;
	        		}
	        		else if (value[0] != packageIndex)
	        		{
	        			new StringBuilder().append(packageIndex).append(" package err index:").append(value[0]);
	        			return -1;
	        		}  
	        		
	        		// Once complete, no more packages are accepted until resetPackageIndex.
	        		if (this.joinEnd)
	        		{
	        			return -1;
	        		}
	        		
	            	// Package 1 carries three header bytes before its data, and later packages
	            	// carry one. Continuing the example, a 15-byte package 1 adds 12 bytes and a
	            	// 9-byte package 2 adds 8. That reaches index 2 of 2 with 20 of 20 bytes, so
	            	// the result is 1.
	            	int headerLenth = (packageIndex == 1) ? 3 : 1;
	            	// Refuses a package whose data would run past the buffer, which keeps the
	            	// arraycopy within joinData.
	            	if (value.length < headerLenth || value.length - headerLenth > joinData.length - joinLenth)
	            	{
	            		new StringBuilder().append(packageIndex).append(" package err data lenth:").append(value.length);
	            		return -1;
	            	}
	            	
	            	if (packageIndex ==1)
	            	{
	            		// 从包中拷贝值，包中前面有3 个字节的包头
	            		System.arraycopy(value, 3, joinData, joinLenth, value.length - 3);
	            		// 加3 是前面有3个字节的包括，实际数据是从3 开始，长度要减去3
	            		joinLenth += (value.length-3);
	            	}
	            	else
	            	{
	            		// 从包中拷贝值
	            		System.arraycopy(value, 1, joinData, joinLenth, value.length - 1);
	            		// 加1 是前面有1个字节的包括，实际数据是从1 开始, 长度要减去 1
	            		joinLenth += (value.length-1);
	            	}
	        		
	            	// 如果扫描的包结构 指示已经结构，则说明已经拼接完成
	            	if ( packageIndex == packageCount   && packageLenth == joinLenth)
	            	{
	            		// Completion needs both the last index and the full length. Otherwise the
	            		// next index is expected, even past the stated count.
	            		joinEnd = true;
	            		return 1;
	            	}
	            	else
	            	{
	            		packageIndex++;
	            	}
	        		
	        	}
	        	else
	        	{
	        		return -1;
	        	}
	        	
	    	}

	    	return 0;   	
	    }
	    
	    public byte[] getJoinData()
	    {
	    	synchronized (this) {
	    		// Returns the live buffer, not a copy; it is incomplete unless checkAndJoinData
	    		// has just returned 1.
	    		return joinData;
	    	}
	    }

	     
	   /**
	    * Resets only the index and the completion flag; the next package 0 reallocates the buffer
	    * and zeroes the length.
	    */
	   public void resetPackageIndex()
	   {
		   synchronized (this) {
			   packageIndex = 0;
			   joinEnd = false;
		   }

	   }
	}

	/**
	 * 蓝牙只能发送20个字节的数据，需要将大数据分包,增加相应的包头
	 */
	class SplitData {

		/**
		 * Data bytes per package after the header package; with the 2-byte prefix each data
		 * package is at most 17 bytes.
		 */
		private final int len;

		SplitData() {

			len = 15;
		}

		// 最前面增加一个字节的标记从0 开始，其他包标记从1 开始,第一个包会多一个字节，指示总共的包数
		// 0-index/count/count_lenth
		// 1-index/count/count_lenth
		// 2-index/count/count_lenth
		public List splitByte(byte[] value) {

			if (value == null) {
				return null;
			}

			ArrayList lists = new ArrayList();

			// Under 20 bytes the message goes out as a single raw package with no header at all.
			if (value.length < 20) {
				lists.add(value);
				return lists;
			}

			// Number of data packages, rounded up: 40 bytes give 40 / 15 = 2 with remainder 10, so
			// 3.
			int count = value.length / len;

			if (value.length % len > 0) {
				count++;
			}

			// Header package 0 holds index 0, the count, then the total length's low byte and high
			// byte; for 40 bytes that is 0, 3, 40, 0. The bytes hold at most 255 packages and
			// 65535 bytes.
			byte[] info = new byte[4];
			info[0] = 0;
			info[1] = (byte) count;
			info[2] = (byte) (value.length % 256);
			info[3] = (byte) (value.length / 256);
			lists.add(info);

			// Data packages start at index 1 and carry their index, their data length and the
			// data. For 40 bytes they hold 15, 15 and 10 data bytes, so 17, 17 and 12 bytes in
			// all.
			for (int i = 0; i < count; i++) {
				if (i == count - 1) {
					int lastLenth = value.length - i * len;
					byte[] temp = new byte[lastLenth + 2];
					temp[0] = (byte) (i + 1);
					temp[1] = (byte) lastLenth;
					System.arraycopy(value, i * len, temp, 2, lastLenth);

					lists.add(temp);

				} else {
					// 添加一个字节的包头，标识包索引，从1 开始，一个字节标识长度
					byte[] temp = new byte[len + 2];
					temp[0] = (byte) (i + 1);
					temp[1] = (byte) len;
					System.arraycopy(value, i * len, temp, 2, len);
					lists.add(temp);
				}
			}

			return lists;
		}
	}
}
