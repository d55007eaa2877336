/*
 * Manages a shared Bluetooth LE link: it scans for devices, bonds with them, opens GATT
 * connections through a BLEGattCallback, and exchanges framed messages over one notification
 * characteristic. Outgoing text is split by writeNotificationCharacteristic into a 4-byte header
 * and 15-byte chunks. onChangedCharacteristic reassembles incoming notifications into a string for
 * the current YunOSBLECallback. communicate chains these steps synchronously: it connects if
 * needed, sends the request, then blocks on a shared lock until a callback signals connection,
 * disconnection or a reply. init must come first, because until it runs there is no adapter and
 * the connect, scan and send calls return silently.
 */
package com.alipay.security.mobile.barcode.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothAdapter.LeScanCallback;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public class YunOSBLEManager {
    private static final String TAG = "YunOSBLEManager";
    /**
     * Reply text set by communicate's onReadDataFromDevice callback. It is cleared before each
     * exchange, so an exchange with no reply returns null.
     */
    String mRes;

    /**
     * Reassembly state for onChangedCharacteristic. 0 means the next notification is parsed as a
     * header, and 1 to mReadNum is the number of the data packet awaited. It is reset to 0 after a
     * full message and on disconnect.
     */
    private int mAlreadRead = 0;
    /**
     * Next write index into mReadValue; bytes beyond mReadValueLength are dropped.
     */
    private int mAlreadReadByte = 0;
    private byte[] mReadValue;
    /**
     * Data packet count taken from the header's second byte, so 0 to 255.
     */
    private int mReadNum;
    private int mReadValueLength = 0;

    private final LeScanCallback mLeScanCallback = new LeScanCallback() {
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            new StringBuilder("onLeScan() : device scanned , address = ").append(device.getAddress()).append(" , name = ").append(device.getName()).append(" , rssi = ").append(rssi);
            YunOSBLEManager.this.addScannedBLEDevice(device);
        }
    };
    private BLEGattCallback mBLEGattCallback = null;
    /**
     * A single listener slot shared by scanBLEDevices, setYunOSBLECallback and communicate. Each
     * of them replaces the previous listener, so a scan's listener stops getting events once
     * communicate runs.
     */
    private YunOSBLECallback mBLECallback = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    private Context mContext = null;
    private boolean mIsScanningBLE = false;
    private final HashMap mScannedBLEDevices = new HashMap();
    /**
     * Addresses passed to connectToBLEDevice(String); onBLEDeviceDisconnected removes them again.
     */
    private HashSet mRequestDevices = new HashSet();
    private final Object mRequestDevicesLock = new Object();
    private final Object mScannedBLEDevicesLock = new Object();

    private static YunOSBLEManager sInstance = null;

    private YunOSBLEManager() {
        this.mBLEGattCallback = new BLEGattCallback(this);
    }

    /**
     * Creates the one manager lazily under the class lock, so concurrent first calls get the same
     * instance.
     */
    public static YunOSBLEManager instance() {
        synchronized (YunOSBLEManager.class) {
            if (sInstance == null) {
                sInstance = new YunOSBLEManager();
            }

            return sInstance;
        }
    }

    final void addScannedBLEDevice(BluetoothDevice device) {
        synchronized (this.mScannedBLEDevicesLock) {
            // A null device or an empty address is ignored.
            if (device != null) {
                String devAddr = device.getAddress();
                if (!TextUtils.isEmpty(devAddr)) {
                    // A repeat scan of a known address only refreshes the stored device object and
                    // returns before the new-device path.
                    if (this.mScannedBLEDevices.containsKey(devAddr)) {
                        this.mScannedBLEDevices.remove(devAddr);
                        this.mScannedBLEDevices.put(devAddr, device);
                        return;
                    }
                    this.mScannedBLEDevices.put(devAddr, device);
                    if (mBLECallback != null) {
                        ArrayList list = new ArrayList();
                        list.addAll(this.mScannedBLEDevices.values());
                    }
                }
            }
        }
    }

    /**
     * Starts bonding by calling BluetoothDevice.createBond through reflection. Any exception from
     * the lookup or the call is swallowed, so connecting goes ahead whether or not bonding began.
     */
    private void pairDevice(BluetoothDevice device) {
        try {
            Method method = device.getClass().getMethod("createBond", new Class[0]);
            method.invoke(device, new Object[0]);
        } catch (Exception e) {
        }
    }

    private void writeNotificationCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, String strMsg) {
        characteristic.setValue(strMsg);
        //write data
        byte[] origin = characteristic.getValue();

        // Ceiling division into 15-byte chunks: a 40-byte message gives 2 full chunks plus 1
        // partial, so 3 packets.
        int packageCount = origin.length / 15 + (origin.length % 15 > 0 ? 1 : 0);
        // 17-byte packet: sequence number, payload length, then up to 15 payload bytes.
        byte[] pkg = new byte[15 + 2];
        // Header is {0, packet count, length low byte, length high byte}; for 40 bytes it is {0,
        // 3, 40, 0}. Only the low 16 bits of the length are sent.
        byte[] head = new byte[4];
        head[0] = 0;
        head[1] = (byte) packageCount;
        head[2] = (byte) (origin.length & 0xff);
        head[3] = (byte) ((origin.length>>8) & 0xff);
        mBLEGattCallback.excuteWriteCharacteristic(gatt, characteristic, head);

        for (int seq = 0; seq < packageCount; seq++) {
            // The buffer is reused, so clearing it zero-pads the unused tail of the last packet.
            clearByte(pkg);
            // Data packets are numbered from 1, since 0 is the header's first byte.
            pkg[0] = (byte) (seq+1);

            // Full chunks carry 15 bytes and the last carries the remainder, e.g. 40 - 2*15 = 10.
            if ((origin.length - (seq * 15)) > 15) {
                pkg[1] = (byte) 15;
            } else {
                pkg[1] = (byte) (origin.length - (seq * 15));
            }

            if (pkg[1] > 15) {
                pkg[1] = (byte) 15;
            }
            for (byte i = 0; i < pkg[1]; i++) {
                pkg[i + 2] = origin[seq * 15 + i];

            }

            mBLEGattCallback.excuteWriteCharacteristic(gatt, characteristic, pkg);
        }
    }

    private void clearByte(byte[] pkg  ) {
        for (int i = 0; i < pkg.length; i++) {
            pkg[i] = 0;
        }

    }
    /**
     * Monitor and flag shared by communicate and its callback. The waiter loops while mSignaled is
     * false, which covers both a notify that lands before the wait and a spurious wakeup.
     */
    Object lock = new Object();
    boolean mSignaled = false;
    /**
     * Device from the last connect event seen by communicate's callback. It is cleared on
     * disconnect, and a later communicate to the same address skips reconnecting while it is set.
     */
    BluetoothDevice mYunosDevice = null;


    public String communicate(BluetoothDevice device, String req) {
        String address = device.getAddress();
        String name = device.getName();
        StringBuilder builder = new StringBuilder()
                .append("alipaySecIotInvokeCommad , address = ")
                .append(address)
                .append(" , name = ")
                .append(name)
                .append(", req=")
                .append(req);
        // Every connect, disconnect and reply event sets mSignaled and notifies, waking whichever
        // wait below is pending. Connecting only logs and wakes nothing.
        setYunOSBLECallback(new YunOSBLECallback() {
            public void onConnected(BluetoothDevice b) {
                new StringBuilder()
                        .append("onConnected , address = ")
                        .append(b.getAddress()).append(" , name = ")
                        .append(b.getName());
                mYunosDevice = b;
                synchronized (lock) {
                    mSignaled = true;
                    lock.notify();
                }
            }

            public void onConnecting(BluetoothDevice b) {
                new StringBuilder()
                        .append("onConnecting , address = ")
                        .append(b.getAddress()).append(" , name = ")
                        .append(b.getName());
            }

            public void onDisconnected(BluetoothDevice b) {
                new StringBuilder()
                        .append("onDisconnected , address = ")
                        .append(b.getAddress()).append(" , name = ")
                        .append(b.getName());
                mYunosDevice = null;
                synchronized (lock) {
                    mSignaled = true;
                    lock.notify();
                }
            }

            public void onReadDataFromDevice(String response) {
                mRes = response;
                synchronized (lock) {
                    mSignaled = true;
                    lock.notify();
                }
            }
        });
        // Cleared first, so a disconnect without a reply returns null and not a stale response.
        mRes = null;
        // Reconnects only when no device is held or the held one has a different address.
        if (mYunosDevice == null || !mYunosDevice.getAddress().equals(device.getAddress())) {
            synchronized (lock) {
                // The flag is cleared before connecting, not after, so a connection event that
                // fires before the wait starts is not lost.
                mSignaled = false;
            }
            connectToBLEDevice(device, true);
            try {
                synchronized (lock) {
                    // Blocks with no timeout until onConnected or onDisconnected. An interrupt
                    // abandons the wait and execution falls through.
                    while (!mSignaled) {
                        lock.wait();
                    }
                }
            } catch (InterruptedException e) {
            }
        }

        // Null here means the connect ended in a disconnect, so nothing is sent and null is
        // returned.
        if (mYunosDevice != null) {
            synchronized (lock) {
                mSignaled = false;
            }
            sendNotificationToBLEDevice(mYunosDevice, req);
            try {
                synchronized (lock) {
                    // Waits for a complete reassembled reply or a disconnect.
                    while (!mSignaled) {
                        lock.wait();
                    }
                }
            } catch (InterruptedException e) {
            }
        }
        return mRes;
    }

    public void connectToBLEDevice(BluetoothDevice device, boolean autoConnect) {
        if ((!isBluetoothEnabled()) || (device == null)) {
            return;
        }
        // An already-open link is reported straight to the listener; this is what releases
        // communicate's connect wait in that case.
        if (this.mBLEGattCallback.isConnectedBLEDevice(device)) {
            onBLEDeviceConnected(device);
            return;
        }
        String str = device.getAddress();
        new StringBuilder()
                .append("connectToBLEDevice() : by device, device address - ")
                .append(str).append(", autoConnect - ")
                .append(autoConnect);
        // Bonding is requested before the GATT connection, and connectGatt sends its events to
        // mBLEGattCallback.
        pairDevice(device);
        device.connectGatt(this.mContext, autoConnect, this.mBLEGattCallback);
    }

    public void connectToBLEDevice(String address, boolean autoConnect) {
        // Invalid address strings are rejected before getRemoteDevice is called.
        if ((!isBluetoothEnabled()) || (!BluetoothAdapter.checkBluetoothAddress(address))) {
            return;
        }
        BluetoothDevice remoteDevice = this.mBluetoothAdapter.getRemoteDevice(address);
        if (remoteDevice != null) {
            StringBuilder builder = new StringBuilder()
                    .append("connectToBLEDevice() : by address, device address - ")
                    .append(address).append(", autoConnect - ").append(autoConnect);
            int bondState = remoteDevice.getBondState();
            synchronized (this.mRequestDevicesLock) {
                this.mRequestDevices.add(address);
            }
            pairDevice(remoteDevice);
            remoteDevice.connectGatt(this.mContext, autoConnect, this.mBLEGattCallback);
        }
    }

    public void disconnectAllDevices() {
        this.mBLEGattCallback.disconnectAllDevices();
    }

    public void init(Context context) {
        // Keeps the application context, so the registered receiver and GATT connections are not
        // tied to the caller's context.
        this.mContext = context.getApplicationContext();
        this.mBluetoothAdapter = ((BluetoothManager) this.mContext.getSystemService("bluetooth")).getAdapter();
        // Each init call registers a new BondStateReceiver, which reads the device and bond states
        // from every bond change broadcast.
        this.mContext.registerReceiver(new BondStateReceiver(this), new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED"));
    }

    public boolean isBluetoothEnabled() {
        if ((this.mBluetoothAdapter != null) && (this.mBluetoothAdapter.isEnabled())) {
            return true;
        }
        return false;
    }

    public void onBLEDeviceConnected(BluetoothDevice device) {
        new StringBuilder()
                .append("onBLEDeviceConnected mBLECallback=").append(this.mBLECallback);
        if (this.mBLECallback != null) {
            this.mBLECallback.onConnected(device);
        }
    }

    public void onBLEDeviceConnecting(BluetoothDevice device) {
        if (this.mBLECallback != null) {
            this.mBLECallback.onConnecting(device);
        }
    }

    public void onBLEDeviceDisconnected(BluetoothDevice device) {
        synchronized (this.mRequestDevicesLock) {
            this.mRequestDevices.remove(device.getAddress());
        }
        // Resetting the reassembly state discards a message cut off by the disconnect, and the
        // next notification is parsed as a header.
        mAlreadRead = 0;
        if (this.mBLECallback != null) {
            this.mBLECallback.onDisconnected(device);
        }
    }

    /**
     * Two-phase reassembly driven by mAlreadRead: first a header giving packet count and byte
     * length, then that many data packets copied into mReadValue. The result goes to the listener
     * as a string.
     */
    public void onChangedCharacteristic(CharacteristicMsgObject msgObject) {
        if (mAlreadRead == 0) {
            byte[] msg = msgObject.characteristicValue;
            // A header needs at least 4 bytes. Shorter ones are ignored and the state stays 0.
            if (msg == null || msg.length < 4) {
                return;
            }
            mReadNum = msg[1] & 0xff;
            new StringBuilder()
                    .append("onChangedCharacteristic mReadNum =").append(mReadNum);
            // The high byte is masked to 16 bits after shifting, so a negative byte still yields 0
            // to 65280. For example, bytes 0x2C and 0x01 give 256 + 44 = 300.
            int head = ((msg[3] << 8) & 0xffff );
            int low = (msg[2] & 0xff);
            int length = head + low;
            new StringBuilder()
                    .append("onChangedCharacteristic high =").append(head).append(", low=").append(low);
            new StringBuilder()
                    .append("onChangedCharacteristic length =").append(length)
                    .append(", head[3]=").append(msg[3]).append(", head[2]=").append(msg[2]);

            // Zero packets or a length under 2 are rejected, because the delivered string skips
            // the first 2 buffered bytes.
            if (mReadNum <= 0 || length < 2) {
                return;
            }
            mReadValue = new byte[length];
            mReadValueLength = length;
            mAlreadRead++;
            mAlreadReadByte = 0;
            return;
        }

        if (mAlreadRead > 0 && mAlreadRead <= mReadNum ) {
            byte[] pkg = msgObject.characteristicValue;
            if (pkg == null || pkg.length == 0) {
                return;
            }
            new StringBuilder()
                    .append("onChangedCharacteristic valuelength =").append(pkg.length).append(", seq=").append(pkg[0]);
            // Byte 0, the sequence number, is skipped and never checked, so packets are taken in
            // arrival order. Every other byte is appended until the buffer holds length bytes.
            for(int i =  1; i < pkg.length; i++ ) {
                if (mAlreadReadByte < mReadValueLength) {
                    mReadValue[mAlreadReadByte++] = pkg[i];
                } else {
                    break;
                }
            }
            // Completion is counted in packets, not bytes. After mReadNum data packets the message
            // is delivered even if fewer than length bytes arrived, and the unfilled tail stays
            // zero.
            if (mAlreadRead == mReadNum) {
                if (mBLECallback != null) {
                    // The first 2 buffered bytes are dropped and the rest is decoded with the
                    // platform default charset; a length of 10 yields 8 decoded bytes.
                    mBLECallback.onReadDataFromDevice(new String(mReadValue, 2, mReadValueLength-2));
                }
                mAlreadRead = 0;
            } else {
                mAlreadRead++;
            }
            return;
        }
    }

    public void onNotificationFeedback(CharacteristicMsgObject msgObject) {
    }

    public void onReadCharacteristic(CharacteristicMsgObject msgObject) {
    }

    public void onWriteCharacteristic(CharacteristicMsgObject msgObject) {
    }

    public void scanBLEDevices(YunOSBLECallback callback) {
        // A second scan while one is running is ignored, and the original listener is kept.
        if ((!isBluetoothEnabled()) || (this.mIsScanningBLE)) {
            return;
        }
        this.mIsScanningBLE = true;
        this.mBLECallback = callback;
        // Each result reaches addScannedBLEDevice through mLeScanCallback until
        // stopScanBLEDevices.
        this.mBluetoothAdapter.startLeScan(this.mLeScanCallback);
    }

    public void sendNotificationToBLEDevice(BluetoothDevice device, String strMsg) {
        String mNotificationServiceUUID = AliBLEUuid.NOTIFICATION_SERVICE;
        String mNotificationCharacteristicUUID = AliBLEUuid.NOTIFICATION_CHARACTERISTIC;
        // Every early return sends nothing. A caller blocked in communicate is then released only
        // by a later disconnect or incoming message.
        if ((!isBluetoothEnabled()) || (TextUtils.isEmpty(strMsg)) || (device == null)) {
            return;
        }
        if ((!AliBLEUuidUtils.isValidUuidString(mNotificationServiceUUID)) || (!AliBLEUuidUtils.isValidUuidString(mNotificationCharacteristicUUID))) {
            return;
        }
        String address = device.getAddress();
        if (TextUtils.isEmpty(address)) {
            return;
        }
        // Only a GATT already held by mBLEGattCallback is used; this method never connects.
        BluetoothGatt gatt = this.mBLEGattCallback.getConnectedBLEGatt(address);
        if (gatt == null) {
            return;
        }

        List<BluetoothGattService> serviceAll = gatt.getServices();
        for (int i = 0; i < serviceAll.size(); i++) {
            new StringBuilder().append("sendNotificationToBLEDevice service").append(i).append("=").append(serviceAll.get(i).getUuid().toString());
        }
        // Both the service and the characteristic must exist on the connected device, or nothing
        // is written.
        BluetoothGattService gattService = gatt.getService(UUID.fromString(mNotificationServiceUUID));
        if (gattService == null) {
            new StringBuilder()
                    .append("sendNotificationToBLEDevice() : gatt service ")
                    .append(mNotificationServiceUUID)
                    .append(" not exist, return.");
            return;
        }

        final BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(UUID.fromString(mNotificationCharacteristicUUID));
        if (characteristic == null) {
            new StringBuilder()
                    .append("sendNotificationToBLEDevice() : characteristic ")
                    .append(mNotificationCharacteristicUUID)
                    .append(" not exist, return.");
            return;
        }

        new StringBuilder()
                .append("sendNotificationToBLEDevice() : device address - ")
                .append(device.getAddress()).append(" , serviceUuid - ")
                .append(mNotificationServiceUUID).append(" , messageUuid - ")
                .append(mNotificationCharacteristicUUID)
                .append(" , messageContent - ").append(strMsg);
        writeNotificationCharacteristic(gatt, characteristic, strMsg);
    }

    public void setYunOSBLECallback(YunOSBLECallback callback) {
        this.mBLECallback = callback;
    }

    public void stopScanBLEDevices() {
        // Stopping only acts on a scan this manager started, and clears the flag so a new scan can
        // start.
        if ((!isBluetoothEnabled()) || (!this.mIsScanningBLE)) {
            return;
        }
        this.mBluetoothAdapter.stopLeScan(this.mLeScanCallback);
        this.mIsScanningBLE = false;
    }
}
