package com.alipay.security.mobile.barcode.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * Singleton that scans for BLE devices, connects over GATT and exchanges messages split into short
 * fragments. All callbacks from the GATT layer come back through this one instance.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class YunOSBLEManager {
    private static final String TAG = "YunOSBLEManager";
    private Context mContext = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    private boolean mIsScanningBLE = false;
    private YunOSBLECallback mBLECallback = null;
    private BLEGattCallback mBLEGattCallback = null;
    private static YunOSBLEManager sInstance = null;

    private final Object mScannedBLEDevicesLock = new Object();
    private final HashMap<String, BluetoothDevice> mScannedBLEDevices = new HashMap<String, BluetoothDevice>();

    private HashSet<String> mRequestDevices = new HashSet<String>();
    private Object mRequestDevicesLock = new Object();

    /**
     * Reassembly state for incoming fragments. mAlreadRead is 0 while waiting for a header frame,
     * and 1..mReadNum while data frames are being counted.
     */
    private int              mAlreadRead                = 0;                                    // 分片读取已读标记
    private int              mAlreadReadByte            = 0;
    private int              mReadNum;                                                          // 分片数量
    private int              mReadValueLength           = 0;
    private byte[]           mReadValue;

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls share one
     * object.
     */
    public static YunOSBLEManager instance() {
        synchronized (YunOSBLEManager.class) {
            if (sInstance == null) {
                sInstance = new YunOSBLEManager();
            }
            return sInstance;
        }
    }

    private YunOSBLEManager() {
        mBLEGattCallback = new BLEGattCallback(this);
    }

    public void init(Context context) {
        // Keeps the application context, so the manager holds no Activity after the caller goes
        // away.
        mContext = context.getApplicationContext();
        mBluetoothAdapter = ((BluetoothManager)mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                final int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                final int previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
                new StringBuilder("device name=").append(device.getName()).append(", device address=")
                    .append(device.getAddress()).append(", bondState=").append(bondState)
                    .append(", previousBondState=").append(previousBondState);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // Registers a new receiver on every call to init.
        mContext.registerReceiver(receiver, filter);
    }

    public boolean isBluetoothEnabled() {
        // The adapter is null before init and on hardware without Bluetooth. Both cases count as
        // disabled.
        return (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled());
    }

    public void scanBLEDevices(YunOSBLECallback callback) {
        if (!isBluetoothEnabled()) {
            return;
        }
        // A second scan request while one is running is dropped, and its callback is not stored.
        if (mIsScanningBLE) {
            return;
        }
        mIsScanningBLE = true;
        mBLECallback = callback;
        mBluetoothAdapter.startLeScan(mLeScanCallback);
    }

    public void stopScanBLEDevices() {
        if (!isBluetoothEnabled()) {
            return;
        }
        if (!mIsScanningBLE) {
            return;
        }
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
        mIsScanningBLE = false;
    }

    public void disconnectAllDevices() {
        mBLEGattCallback.disconnectAllDevices();
    }

    private final BluetoothAdapter.LeScanCallback mLeScanCallback                 = new BluetoothAdapter.LeScanCallback() {
                                                                                      @Override
                                                                                      public void onLeScan(
                                                                                                           final BluetoothDevice device,
                                                                                                           final int rssi,
                                                                                                           final byte[] scanRecord) {
                                                                                          new StringBuilder(
                                                                                              "onLeScan() : device scanned , address = ")
                                                                                              .append(device.getAddress())
                                                                                              .append(" , name = ")
                                                                                              .append(device.getName())
                                                                                              .append(" , rssi = ")
                                                                                              .append(rssi);
                                                                                          addScannedBLEDevice(device);
                                                                                      }
                                                                                  };

    /**
     * 连接设备
     * 
     * @param device                     设备对象
     * @param autoConnect                是否自动
     */
    public void connectToBLEDevice(BluetoothDevice device, boolean autoConnect) {
        if (!isBluetoothEnabled()) {
            return;
        }
        if (null == device) {
            return;
        }
        // An already connected device is reported through the callback at once, without opening a
        // second GATT connection.
        if (mBLEGattCallback.isConnectedBLEDevice(device)) {
            onBLEDeviceConnected(device);
            return;
        }
        new StringBuilder("connectToBLEDevice() : by device, device address - ").append(device.getAddress())
            .append(", autoConnect - ").append(autoConnect);
        pairDevice(device);
        device.connectGatt(mContext, autoConnect, mBLEGattCallback);
    }

    /**
     * 连接设备
     * 
     * @param address
     *            连接地址
     * @param autoConnect
     *            是否自动
     */
    public void connectToBLEDevice(String address, boolean autoConnect) {
        if (!isBluetoothEnabled()) {
            return;
        }
        // getRemoteDevice throws on a malformed address, so the address format is checked first.
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            return;
        }
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (null == device) {
            return;
        }
        new StringBuilder("connectToBLEDevice() : by address, device address - ").append(address)
            .append(", autoConnect - ").append(autoConnect);
        device.getBondState();
        // The address stays in mRequestDevices until onBLEDeviceDisconnected removes it.
        synchronized (mRequestDevicesLock) {
            mRequestDevices.add(address);
        }
        pairDevice(device);
        device.connectGatt(mContext, autoConnect, mBLEGattCallback);
    }


    public void onBLEDeviceConnecting(BluetoothDevice device) {
        if (null != mBLECallback) {
            mBLECallback.onConnecting(device);
        }
    }

    public void onBLEDeviceConnected(BluetoothDevice device) {
        new StringBuilder("onBLEDeviceConnected mBLECallback=").append(mBLECallback);
        if (null != mBLECallback) {
            mBLECallback.onConnected(device);
        }
    }

    public void onBLEDeviceDisconnected(BluetoothDevice device) {
        synchronized (mRequestDevicesLock) {
            mRequestDevices.remove(device.getAddress());
        }
        if (null != mBLECallback) {
            mBLECallback.onDisconnected(device);
        }
    }

    public void onWriteCharacteristic(CharacteristicMsgObject obj) {
    }

    public void onReadCharacteristic(CharacteristicMsgObject obj) {
    }

    public void onNotificationFeedback(CharacteristicMsgObject obj) {
    }

    /**
     * Rebuilds one message from notifications. The header frame is [?, count, lengthLow,
     * lengthHigh], and a count of data frames follows it. Fragments are counted by arrival; the
     * sequence byte in value[0] is not checked.
     */
    public void onChangedCharacteristic(CharacteristicMsgObject obj) {
        if (mAlreadRead == 0) {
            byte[] head = obj.characteristicValue;
            // A short or empty header is ignored, and the state keeps waiting for a header.
            if (null == head || head.length < 4) {
                return;
            }
            // 第一片作为序列数量和要发送的字节数获取
            // head[1] = 分片数量
            mReadNum = head[1] & 0xff;

            // 合并字节数像储值
            new StringBuilder("onChangedCharacteristic mReadNum =").append(mReadNum);
            // Masking undoes sign extension of the bytes. For example, head[2] = 0x2C and head[3]
            // = 0x01 give 256 + 44 = 300.
            int high = (head[3] << 8 & 0xffff);
            int low = (head[2] & 0x00ff);
            int length = high + low;
            new StringBuilder("onChangedCharacteristic high =").append(high).append(", low=").append(low);
            new StringBuilder("onChangedCharacteristic length =").append(length).append(", head[3]=")
                .append(head[3]).append(", head[2]=").append(head[2]);
            mReadValue = new byte[length];
            mReadValueLength = length;
            mAlreadRead = mReadNum > 0 ? mAlreadRead + 1 : 0;
            mAlreadReadByte = 0;
        } else if (mAlreadRead > 0 && mAlreadRead <= mReadNum) { // 接收字符串
            byte[] value = obj.characteristicValue;
            if (null == value || value.length == 0) {
                return;
            }
            int valuelength = value.length;
            new StringBuilder("onChangedCharacteristic valuelength =").append(valuelength).append(", seq=")
                .append(value[0]);
            // Byte 0 of each data frame is skipped. Bytes beyond the announced length are dropped,
            // so mReadValue never overflows.
            for (int i = 1; (i < valuelength && mAlreadReadByte < mReadValueLength); i++) {
                mReadValue[mAlreadReadByte++] = value[i];
            }

            // After the last counted frame, the first 2 bytes of the buffer are dropped and the
            // rest is decoded with the default charset.
            if (mAlreadRead == mReadNum) {
                if (null != mBLECallback) {
                    // 去掉头部额外的2个字节
                    mBLECallback.onReadDataFromDevice(mReadValueLength >= 2 ? new String(mReadValue, 2,
                        mReadValueLength - 2) : "");
                }
                // Resetting to 0 makes the next notification be read as a new header.
                mAlreadRead = 0;
            } else {
                mAlreadRead = mAlreadRead + 1;
            }
        }
    }

    /**
     * 添加扫描到的设备
     * 
     * @param device
     *            蓝牙设备
     */
    final void addScannedBLEDevice(BluetoothDevice device) {
        // The null and empty-address checks run inside the lock. Only devices with an address are
        // kept, one entry per address.
        synchronized (mScannedBLEDevicesLock) {
            if (null == device) {
                return;
            }
            String address = device.getAddress();
            if (TextUtils.isEmpty(address)) {
                return;
            }
            // A repeated address replaces the stored device object. The list below is built only
            // for a newly seen address.
            if (mScannedBLEDevices.containsKey(address)) {
                mScannedBLEDevices.remove(address);
                mScannedBLEDevices.put(address, device);
            } else {
                mScannedBLEDevices.put(address, device);
                if (null != mBLECallback) {
                    ArrayList<BluetoothDevice> scannedDevices = new ArrayList<BluetoothDevice>();
                    scannedDevices.addAll(mScannedBLEDevices.values());
                }
            }
        }
    }

    /**
     * 向每台连接上的设备发送消息
     * 
     * @param device
     *            蓝牙设备
     * @param message
     *            消息内容，编码方式需指定为utf-8
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void sendNotificationToBLEDevice(BluetoothDevice device, String message) {
        String messageServiceUuid = AliBLEUuid.NOTIFICATION_SERVICE;
        String messageUuid = AliBLEUuid.NOTIFICATION_CHARACTERISTIC;

        if (!isBluetoothEnabled() || TextUtils.isEmpty(message)) {
            return;
        }
        if (null == device) {
            return;
        }
        // UUID.fromString throws on malformed strings, so both UUIDs are validated before use.
        if (!(AliBLEUuidUtils.isValidUuidString(messageServiceUuid) && AliBLEUuidUtils
            .isValidUuidString(messageUuid))) {
            return;
        }
        String address = device.getAddress();
        if (TextUtils.isEmpty(address)) {
            return;
        }
        // A null GATT here means the device is not connected, so nothing is sent.
        BluetoothGatt gatt = mBLEGattCallback.getConnectedBLEGatt(address);
        if (null == gatt) {// 用于判断device是否处于连接状态
            return;
        }

        List<BluetoothGattService> services = gatt.getServices();
        for (int i = 0; i < services.size(); i++) {
            BluetoothGattService s = services.get(i);
            new StringBuilder("sendNotificationToBLEDevice service").append(i).append("=")
                .append(s.getUuid().toString());
        }

        BluetoothGattService gattService = gatt.getService(UUID.fromString(messageServiceUuid));
        if (null == gattService) {
            new StringBuilder("sendNotificationToBLEDevice() : gatt service ").append(messageServiceUuid)
                .append(" not exist, return.");
            return;
        }
        BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(UUID.fromString(messageUuid));
        if (null == characteristic) {
            new StringBuilder("sendNotificationToBLEDevice() : characteristic ").append(messageUuid)
                .append(" not exist, return.");
            return;
        }
        new StringBuilder("sendNotificationToBLEDevice() : device address - ").append(device.getAddress())
            .append(" , serviceUuid - ").append(messageServiceUuid).append(" , messageUuid - ").append(messageUuid)
            .append(" , messageContent - ").append(message);
        writeNotificationCharacteristic(gatt, characteristic, message);
    }

    Object lock = new Object();
    BluetoothDevice mYunosDevice = null;
    String mRes;
    boolean mSignaled;

    public void setYunOSBLECallback(YunOSBLECallback callback) {
        mBLECallback = callback;
    }

    /**
     * Blocking request/response over BLE. It replaces the current callback, connects if the target
     * is not the device recorded on connect, then sends req and waits for a reply. The waits have
     * no timeout. An interrupt ends a wait and the method carries on. The return value is whatever
     * onReadDataFromDevice stored in mRes during this call, or null if none arrived.
     */
    public String communicate(BluetoothDevice device, final String req) {
        new StringBuilder("alipaySecIotInvokeCommad , address = ").append(device.getAddress()).append(" , name = ")
            .append(device.getName()).append(", req=").append(req);
        setYunOSBLECallback(new YunOSBLECallback() {

            @Override
            public void onConnected(BluetoothDevice device) {
                new StringBuilder("onConnected , address = ").append(device.getAddress()).append(" , name = ")
                    .append(device.getName());
                mYunosDevice = device;
                synchronized (lock) {
                    mSignaled = true;
                    lock.notify();
                }
            }

            @Override
            public void onConnecting(BluetoothDevice device) {
                new StringBuilder("onConnecting , address = ").append(device.getAddress()).append(" , name = ")
                    .append(device.getName());
            }

            @Override
            public void onDisconnected(BluetoothDevice device) {
                new StringBuilder("onDisconnected , address = ").append(device.getAddress()).append(" , name = ")
                    .append(device.getName());
                // On disconnect the recorded device is cleared, so the send step below is skipped
                // and the next call reconnects.
                mYunosDevice = null;
                synchronized (lock) {
                    mSignaled = true;
                    lock.notify();
                }
            }

            @Override
            public void onReadDataFromDevice(String result) {
                mRes = result;
                synchronized (lock) {
                    mSignaled = true;
                    lock.notify();
                }
            }
        });

        mRes = null;
        // Connection is skipped only when the device recorded by onConnected has the same address.
        if (null == mYunosDevice || !mYunosDevice.getAddress().equals(device.getAddress())) {
            synchronized (lock) {
                mSignaled = false;
            }
            connectToBLEDevice(device, true);
            try {
                synchronized (lock) {
                    while (!mSignaled) {
                        lock.wait();
                    }
                }
            } catch (InterruptedException e) {
            }
        }
        if (mYunosDevice != null) {
            synchronized (lock) {
                mSignaled = false;
            }
            sendNotificationToBLEDevice(mYunosDevice, req);
            try {
                synchronized (lock) {
                    while (!mSignaled) {
                        lock.wait();
                    }
                }
            } catch (InterruptedException e) {
            }
        }
        return mRes;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void writeNotificationCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                                 String value) {
        // setValue(String) encodes with the platform default charset, which is UTF-8 on Android.
        characteristic.setValue(value);
        byte[] source = characteristic.getValue();
        new StringBuilder("writeNotificationCharacteristic() : value length - ").append(source.length);
        StringBuilder sb = new StringBuilder(source.length);
        for (byte b : source) {
            sb.append(String.format("%02X ", b));
        }
        new StringBuilder("writeNotificationCharacteristic() : origin value - ").append(sb);
        new StringBuilder("writeNotificationCharacteristic() : wear - ").append(characteristic.getStringValue(0));

        // Each data frame is 17 bytes: [seq, dataLength, up to 15 data bytes].
        byte[] send = new byte[17];
        int seq = 1;
        // 每片最多15字节数据，前2字节为序号和本片长度
        int seqCount = source.length / 15 + ((source.length % 15 > 0) ? 1 : 0);
        byte seqNum = (byte) seqCount;
        // Only the low 16 bits of the length are carried: low byte first, then high byte. For 300
        // bytes the header is {0, 20, 0x2C, 0x01}.
        byte lowSize = (byte) (source.length & 0x00ff);// 最低位 byte,存放低8为的信息
        byte highSize = (byte) ((source.length >> 8) & 0x00ff);// 次低位 0 byte , 存放高8位的信息
        byte[] sendly = { 0, seqNum, lowSize, highSize };
        // The header frame goes out before any data frame, so the receiver knows the count and
        // total length up front.
        mBLEGattCallback.excuteWriteCharacteristic(gatt, characteristic, sendly);
        new StringBuilder("writeNotificationCharacteristic() : wear send - ").append(characteristic.getStringValue(0));

        while (seq <= seqCount) {
            // Zeroing pads the shorter last frame with zeros instead of bytes left over from the
            // previous frame.
            clearByte(send);
            send[0] = (byte) seq;
            // Frame seq covers source bytes (seq - 1) * 15 onward. For 40 bytes, frame 3 starts at
            // byte 30 and carries 10 bytes.
            byte tempSize = (byte) (source.length - ((seq - 1) * 15) > 15 ? 15 : (source.length - ((seq - 1) * 15)));
            send[1] = (byte) (tempSize > 15 ? 15 : tempSize);
            for (byte i = 0; i < send[1]; i++) {
                int temp = seq - 1;
                send[i + 2] = source[temp * 15 + i];
                if (i == 0) {
                    new StringBuilder("writeNotificationCharacteristic() : ").append(source[temp * 15 + i])
                        .append(":").append(send[i + 2]);
                }
            }
            StringBuilder sb1 = new StringBuilder(17);
            for (byte b : send) {
                sb1.append(String.format("%02X ", b));
            }
            new StringBuilder("writeNotificationCharacteristic() : wear : send----").append(seq).append(" ")
                .append(characteristic.getStringValue(0)).append("\n").append(sb1);
            mBLEGattCallback.excuteWriteCharacteristic(gatt, characteristic, send);
            seq++;
        }
    }

    private void clearByte(byte[] array) {
        for (int i = 0; i < array.length; i++) {
            array[i] = 0;
        }
    }

    /**
     * 配对设备
     * 
     * @param device
     *            蓝牙设备
     */
    private void pairDevice(BluetoothDevice device) {
        // createBond is looked up by reflection, so it can be called on API levels where it is not
        // public. Any failure is ignored, and the GATT connection is attempted anyway.
        try {
            Method creMethod = device.getClass().getMethod("createBond");
            creMethod.invoke(device);
        } catch (Exception e) {
        }
    }
}
