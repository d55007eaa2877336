/*
 * Singleton that connects to BLE devices by MAC address and trades JSON text with them in small
 * numbered packets. connectToBLEDevice tries a direct GATT connect; a failure reported through
 * connectFailCallback moves to a scan that connects when the address shows up, or after a
 * 15-second timeout, and a second failure ends the attempt. Outgoing text passes through
 * sendNotificationToBLEDevice and SplitData into writes queued on BLEGattCallback. Incoming
 * characteristic values pass through JoinData until a whole message is rebuilt and handed to the
 * BLECallback. init must run before connecting or sending.
 */
package com.alipay.security.mobile.barcode.bluetoothle;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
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
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(18)
public class BLEManager {
    private static final long SCAN_PERIOD = 15000;
    private static final String TAG = "bluetoothle-BLEManager";
    private static BLEManager sInstance = null;
    Context mContext = null;
    BluetoothAdapter mBluetoothAdapter = null;
    Handler mHandler;
    /**
     * Read and written only by the runnables posted to mHandler; the scan timeout uses it to tell
     * whether a scan is still running.
     */
    boolean mScanning;
    /**
     * Callback of the latest scan, replaced by each scanConnectDevice call; the timeout compares
     * against it so it can ignore earlier scans.
     */
    BluetoothAdapter.LeScanCallback mLeScanCallback;
    BLEGattCallback mBLEGattCallback = null;
    private String mCurrentMac;
    private BLECallback mBLECallback = null;
    /**
     * Tells connectFailCallback which attempt just failed, so it knows whether a scan retry is
     * still due.
     */
    private ConnectStage mConnectStage;
    /**
     * Addresses requested through connectToBLEDevice, removed again on disconnect; every add and
     * remove holds mRequestDevicesLock.
     */
    private HashSet<String> mRequestDevices = new HashSet<>();
    private Object mRequestDevicesLock = new Object();
    /**
     * SplitData and JoinData are single shared instances, so incoming packets from any device feed
     * the same reassembly state.
     */
    private SplitData mSplitData = new SplitData();
    private JoinData mJoinData = new JoinData();

    /**
     * CS_DIRECTCONNECT and CS_SCANCONNECT mark the first and second attempt; CS_NONE means nothing
     * is pending or the attempt has ended.
     */
    enum ConnectStage {
        CS_NONE,
        CS_DIRECTCONNECT,
        CS_SCANCONNECT
    }

    /**
     * Lazily creates the one instance under the class lock; the first call also decides which
     * thread's Looper the Handler uses.
     */
    public static synchronized BLEManager instance() {
        BLEManager bLEManager;
        synchronized (BLEManager.class) {
            if (sInstance == null) {
                sInstance = new BLEManager();
            }
            bLEManager = sInstance;
        }
        return bLEManager;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the first instance() call must come
     * from a thread that has one; scan start, stop and timeout then all run there.
     */
    private BLEManager() {
        this.mConnectStage = ConnectStage.CS_NONE;
        this.mHandler = new Handler();
        this.mScanning = false;
        this.mBLEGattCallback = new BLEGattCallback(this);
    }

    /**
     * Scans for the address stored by the last connectToBLEDevice call; mac is captured, so a
     * later call that changes mCurrentMac doesn't change this scan's target.
     */
    private void scanConnectDevice() {
        final String mac = this.mCurrentMac;
        final AtomicBoolean matched = new AtomicBoolean(false);
        this.mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] records) {
                new StringBuilder("scan device mac addr:").append(device.getAddress());
                // The scanner can report the same device many times; compareAndSet lets only the
                // first match start a GATT connect. The address compare ignores case.
                if (device.getAddress().equalsIgnoreCase(mac) && matched.compareAndSet(false, true)) {
                    new StringBuilder("scan find address device ").append(mac);
                    device.connectGatt(BLEManager.this.mContext, false, BLEManager.this.mBLEGattCallback);
                    BLEManager.this.stopScanLeDevice();
                }
            }
        };
        startScanLeDevice(mac, false);
    }

    /**
     * Both runnables go through mHandler, so the scan start, stop and timeout run in order on one
     * thread and never race on mScanning.
     */
    private void startScanLeDevice(final String mac, final boolean autoConnect) {
        // When the scan times out without finding the device, fall back to a direct connect
        final BluetoothAdapter.LeScanCallback callback = this.mLeScanCallback;
        this.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new StringBuilder("run scan runnable handle:").append(BLEManager.this.mScanning);
                // The identity check makes a timeout from an earlier scan do nothing once a new
                // callback is installed; a scan that already matched has set mScanning false
                // through stopScanLeDevice, so its timeout does nothing either.
                if (BLEManager.this.mScanning && BLEManager.this.mLeScanCallback == callback) {
                    BLEManager.this.mScanning = false;
                    BLEManager.this.mBluetoothAdapter.stopLeScan(BLEManager.this.mLeScanCallback);
                    BluetoothDevice device = BLEManager.this.mBluetoothAdapter.getRemoteDevice(mac);
                    if (device != null) {
                        // autoConnect is false when called from scanConnectDevice, so this is a
                        // single direct attempt rather than a background reconnect.
                        device.connectGatt(BLEManager.this.mContext, autoConnect, BLEManager.this.mBLEGattCallback);
                    }
                }
            }
        }, SCAN_PERIOD);
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                BLEManager.this.mScanning = true;
                new StringBuilder("start to scan:").append(BLEManager.this.mScanning);
                BLEManager.this.mBluetoothAdapter.startLeScan(BLEManager.this.mLeScanCallback);
            }
        });
    }

    /**
     * Posted instead of run at once because onLeScan calls it; the stop then runs on the handler
     * thread, after any start that is still queued.
     */
    final void stopScanLeDevice() {
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                BLEManager.this.mScanning = false;
                new StringBuilder("call stop to scan:").append(BLEManager.this.mScanning);
                BLEManager.this.mBluetoothAdapter.stopLeScan(BLEManager.this.mLeScanCallback);
            }
        });
    }

    /**
     * Resets JoinData first so the reply is read from its header packet onward; after a completed
     * earlier reply, new headers would otherwise be refused. The text is encoded with the platform
     * default charset, split, and each packet is handed in order to excuteWriteCharacteristic
     * after removeWriteCharacteristic(null).
     */
    private void writeNotificationCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, String messageContent) {
        this.mJoinData.resetPackageIndex();
        byte[] bytes = messageContent.getBytes();
        List<byte[]> listSplit = this.mSplitData.splitByte(bytes);
        this.mBLEGattCallback.removeWriteCharacteristic(null);
        for (int i = 0; i < listSplit.size(); i++) {
            this.mBLEGattCallback.excuteWriteCharacteristic(gatt, characteristic, listSplit.get(i));
        }
    }

    /**
     * Each failure steps the stage once: a failed direct connect becomes a scan connect, a failed
     * scan connect ends at CS_NONE with no more retries, and a failure while already CS_NONE is
     * ignored.
     */
    public void connectFailCallback() {
        switch (this.mConnectStage) {
            case CS_DIRECTCONNECT:
                this.mConnectStage = ConnectStage.CS_SCANCONNECT;
                scanConnectDevice();
                return;
            case CS_SCANCONNECT:
                this.mConnectStage = ConnectStage.CS_NONE;
                return;
            default:
                return;
        }
    }

    /**
     * Clearing the stage means a later failure report won't start a scan retry.
     */
    public void connectSuccessCallback() {
        new StringBuilder("connect success callback,  connect stage: ").append(this.mConnectStage);
        this.mConnectStage = ConnectStage.CS_NONE;
    }

    /**
     * Returns with no callback when Bluetooth is off or the address fails checkBluetoothAddress,
     * which accepts only the upper-case colon form such as 00:11:22:AA:BB:CC.
     */
    public void connectToBLEDevice(String deviceAddress) {
        if (!isBluetoothEnabled() || !BluetoothAdapter.checkBluetoothAddress(deviceAddress)) {
            return;
        }
        new StringBuilder("connectToBLEDevice() : by address, device address - ").append(deviceAddress).append(", autoConnect - ").append(false);
        this.mCurrentMac = deviceAddress;
        synchronized (this.mRequestDevicesLock) {
            this.mRequestDevices.add(deviceAddress);
        }
        // The direct attempt comes first; a scan starts here only when no device object is
        // returned, and otherwise only later through connectFailCallback.
        BluetoothDevice targetDevice = this.mBluetoothAdapter.getRemoteDevice(deviceAddress);
        if (targetDevice != null) {
            this.mConnectStage = ConnectStage.CS_DIRECTCONNECT;
            targetDevice.connectGatt(this.mContext, false, this.mBLEGattCallback);
            return;
        }
        this.mConnectStage = ConnectStage.CS_SCANCONNECT;
        scanConnectDevice();
    }

    class SplitData {
        private final int len;

        SplitData() {
            this.len = 15;
        }

        /**
         * Splits a message into packets: a 4-byte header (index 0, packet count, length low/high byte)
         * followed by numbered packets of up to 15 payload bytes. Short messages are sent unsplit.
         */
        public List<byte[]> splitByte(byte[] instr) {
            if (instr == null) {
                return null;
            }
            List<byte[]> ret = new ArrayList<>();
            if (instr.length < 20) {
                ret.add(instr);
                return ret;
            }
            // The packet count rounds up: a 40-byte message gives 2 + 1 = 3 packets after a header
            // {0, 3, 40, 0}, with the length stored little-endian, then {1, 15, 15 bytes}, {2, 15,
            // 15 bytes} and {3, 10, 10 bytes}. Messages under 20 bytes skip all this and go out as
            // one raw packet.
            int arrsize = (instr.length / 15) + (instr.length % 15 > 0 ? 1 : 0);
            // The count and the length are both cut to bytes, so only counts up to 255 and lengths
            // up to 65535 are carried exactly.
            ret.add(new byte[]{0, (byte) arrsize, (byte) (instr.length % 256), (byte) (instr.length / 256)});
            for (int i = 0; i < arrsize; i++) {
                if (i == arrsize - 1) {
                    byte[] lastbuff = new byte[(instr.length - (i * 15)) + 2];
                    lastbuff[0] = (byte) (i + 1);
                    lastbuff[1] = (byte) (instr.length - (i * 15));
                    System.arraycopy(instr, i * 15, lastbuff, 2, instr.length - (i * 15));
                    ret.add(lastbuff);
                } else {
                    byte[] buff = new byte[17];
                    buff[0] = (byte) (i + 1);
                    buff[1] = 15;
                    System.arraycopy(instr, i * 15, buff, 2, 15);
                    ret.add(buff);
                }
            }
            return ret;
        }
    }

    /**
     * Reassembles one incoming message. The layout it reads differs from what SplitData writes:
     * the header's length field is two more than the payload, packet 1 has three bytes before its
     * payload and later packets have one. State persists between calls, so packets must arrive in
     * order, one message at a time.
     */
    class JoinData {
        private byte[] joinData = null;
        private int joinLenth = 0;
        private int packageIndex = 0;
        private int packageCount = 0;
        private int packageLenth = 0;
        private boolean joinEnd = false;

        JoinData() {
        }

        /**
         * Appends a received packet to the buffer.
         * Returns -1 on a malformed packet, 0 when more packets are expected and 1 when the data is complete.
         */
        public int checkAndJoinData(byte[] data) {
            int ret = -1;
            synchronized (this) {
                if (data != null) {
                    if (this.packageIndex == 0) {
                        if (data.length < 4) {
                            new StringBuilder("0 package err lenth:").append(data.length);
                            ret = -1;
                        } else if (data[0] != 0) {
                            new StringBuilder("0 package err index:").append((int) data[0]);
                            ret = -1;
                        } else if ((data[2] & 255) + ((data[3] & 255) << 8) + (-2) < 0) {
                            new StringBuilder("0 package err data lenth:").append((data[2] & 255) + ((data[3] & 255) << 8));
                            ret = -1;
                        } else {
                            this.packageCount = data[1];
                            // Example: header {0, 2, 12, 0} gives a 10-byte buffer and expects
                            // packets 1 and 2.
                            this.packageLenth = (data[2] & 255) + ((data[3] & 255) << 8) + (-2);
                            this.packageIndex++;
                            this.joinData = new byte[this.packageLenth];
                            this.joinLenth = 0;
                            ret = 0;
                        }
                    } else {
                        ret = -1;
                        if (this.packageIndex > 0) {
                            // Packet 1 needs at least its index plus two more header bytes; later
                            // packets need at least the index byte and one more byte.
                            if (data.length < (this.packageIndex == 1 ? 3 : 2)) {
                                new StringBuilder().append(this.packageIndex).append(" package err lenth:").append(data.length);
                                ret = -1;
                            } else if (data[0] != this.packageIndex) {
                                new StringBuilder().append(this.packageIndex).append(" package err index:").append((int) data[0]);
                                ret = -1;
                            } else if (!this.joinEnd) {
                                int copyLenth = this.packageIndex == 1 ? data.length - 3 : data.length - 1;
                                // Refuses any packet whose payload would run past the declared
                                // length, so joinLenth never exceeds the buffer size.
                                if (this.joinData == null || copyLenth > this.joinData.length - this.joinLenth) {
                                    new StringBuilder().append(this.packageIndex).append(" package err overflow lenth:").append(data.length);
                                    return -1;
                                }
                                if (this.packageIndex == 1) {
                                    System.arraycopy(data, 3, this.joinData, this.joinLenth, data.length - 3);
                                    this.joinLenth += data.length - 3;
                                } else {
                                    System.arraycopy(data, 1, this.joinData, this.joinLenth, data.length - 1);
                                    this.joinLenth += data.length - 1;
                                }
                                // Continuing the example, packet {1, a, b, six bytes} fills 6 of
                                // 10 and moves to index 2; packet {2, four bytes} brings the total
                                // to 10 at index 2, which equals the count, so 1 is returned.
                                if (this.packageIndex == this.packageCount && this.packageLenth == this.joinLenth) {
                                    this.joinEnd = true;
                                    ret = 1;
                                } else {
                                    this.packageIndex++;
                                    ret = 0;
                                }
                            }
                        }
                    }
                }
            }
            return ret;
        }

        /**
         * Returns the buffer itself, not a copy, and null before any header has been accepted.
         */
        public byte[] getJoinData() {
            byte[] bArr;
            synchronized (this) {
                bArr = this.joinData;
            }
            return bArr;
        }

        /**
         * Leaves joinData and joinLenth as they are; the next accepted header replaces both.
         */
        public void resetPackageIndex() {
            synchronized (this) {
                this.packageIndex = 0;
                this.joinEnd = false;
            }
        }
    }

    public void disconnectAllDevices() {
        this.mBLEGattCallback.disconnectAllDevices();
    }

    /**
     * Keeps the application context, so the singleton doesn't hold an Activity; connect and send
     * use the adapter set here.
     */
    public void init(Context context) {
        this.mContext = context.getApplicationContext();
        this.mBluetoothAdapter = ((BluetoothManager) this.mContext.getSystemService("bluetooth")).getAdapter();
    }

    public boolean isBluetoothEnabled() {
        return (this.mBluetoothAdapter == null || !this.mBluetoothAdapter.isEnabled()) ? false : true;
    }

    public void setBLECallback(BLECallback callback) {
        this.mBLECallback = callback;
    }

    public void onBLEDeviceConnecting(BluetoothDevice device) {
        if (this.mBLECallback != null) {
            this.mBLECallback.onConnecting(device);
        }
    }

    public void onBLEDeviceConnected(BluetoothDevice device) {
        new StringBuilder("onBLEDeviceConnected mBLECallback=").append(this.mBLECallback);
        if (this.mBLECallback != null) {
            this.mBLECallback.onConnected(device);
        }
    }

    /**
     * Forgets the address recorded by connectToBLEDevice before telling the listener.
     */
    public void onBLEDeviceDisconnected(BluetoothDevice device) {
        synchronized (this.mRequestDevicesLock) {
            this.mRequestDevices.remove(device.getAddress());
        }
        if (this.mBLECallback != null) {
            this.mBLECallback.onDisconnected(device);
        }
    }

    /**
     * Only a return of 1 from checkAndJoinData reaches the listener; 0 and -1 are dropped without
     * a report. The joined bytes are read as default-charset text.
     */
    public void onChangedCharacteristic(CharacteristicMsgObject cmobject) {
        int checkret = this.mJoinData.checkAndJoinData(cmobject.characteristicValue);
        if (checkret == 1 && this.mBLECallback != null) {
            String data = new String(this.mJoinData.getJoinData());
            try {
                JSONObject jsonObject = new JSONObject(data);
                // getString throws when publicKey is missing; the exception is caught and the
                // listener then gets the text unchanged.
                String publickey = jsonObject.getString("publicKey");
                if (!publickey.isEmpty()) {
                    byte[] publickeyBytes = Base64.decode(publickey, 2);
                    // The key is decoded as standard Base64 (NO_WRAP) and re-encoded with the
                    // URL-safe alphabet; the device MAC is encoded the same way.
                    String base64publickey = Base64.encodeToString(publickeyBytes, 8);
                    byte[] macBytes = cmobject.device.getAddress().getBytes();
                    String base64mac = Base64.encodeToString(macBytes, 8);
                    // publicKey becomes "key,mac", tying the key to the address it arrived from.
                    jsonObject.put("publicKey", base64publickey + "," + base64mac);
                    data = jsonObject.toString();
                }
            } catch (JSONException | IllegalArgumentException e) {
                new StringBuilder("get exception for onChangedCharacteristic ").append(e.getMessage());
            }
            // Reached even when parsing failed, so the listener may get text that is not JSON.
            this.mBLECallback.onReadDataFromDevice(data);
        }
    }

    /**
     * The message is JSON whose encrypt field is URL-safe Base64; that field is rewritten as
     * standard Base64 without line breaks. Text that isn't JSON, or has no encrypt field, is sent
     * unchanged.
     */
    public void sendNotificationToBLEDevice(BluetoothDevice device, String messageContent) {
        String serviceUuid = AliBLEUuid.NOTIFICATION_SERVICE;
        String messageUuid = AliBLEUuid.NOTIFICATION_CHARACTERISTIC;
        String messageSent = messageContent;
        try {
            JSONObject jsonObject = new JSONObject(messageContent);
            String envelope = jsonObject.getString("encrypt");
            if (envelope != null) {
                byte[] envelopeBytes = Base64.decode(envelope, 8);
                String envelopeBase64 = Base64.encodeToString(envelopeBytes, 2);
                jsonObject.put("encrypt", envelopeBase64);
                messageSent = jsonObject.toString();
            }
        } catch (JSONException e) {
            new StringBuilder("get exception for sendNotificationToBLEDevice ").append(e.getMessage());
        }
        // Nothing is sent or reported when Bluetooth is off or the text is empty.
        if (!isBluetoothEnabled() || TextUtils.isEmpty(messageSent)) {
            return;
        }
        if (device != null && AliBLEUuidUtils.isValidUuidString(serviceUuid) && AliBLEUuidUtils.isValidUuidString(messageUuid)) {
            String address = device.getAddress();
            if (!TextUtils.isEmpty(address)) {
                // The message goes out only when getConnectedBLEGatt returns a GATT for this
                // address; otherwise the call does nothing.
                BluetoothGatt gatt = this.mBLEGattCallback.getConnectedBLEGatt(address);
                if (gatt != null) {
                    List<BluetoothGattService> supportedGattServices = gatt.getServices();
                    for (int nIndex = 0; nIndex < supportedGattServices.size(); nIndex++) {
                        new StringBuilder("sendNotificationToBLEDevice service").append(nIndex).append("=").append(supportedGattServices.get(nIndex).getUuid().toString());
                    }
                    // A missing service or characteristic ends the send without any report.
                    BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
                    if (service == null) {
                        new StringBuilder("sendNotificationToBLEDevice() : gatt service ").append(serviceUuid).append(" not exist, return.");
                        return;
                    }
                    BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(messageUuid));
                    if (characteristic == null) {
                        new StringBuilder("sendNotificationToBLEDevice() : characteristic ").append(messageUuid).append(" not exist, return.");
                        return;
                    }
                    new StringBuilder("sendNotificationToBLEDevice() : device address - ").append(device.getAddress()).append(" , serviceUuid - ").append(serviceUuid).append(" , messageUuid - ").append(messageUuid).append(" , messageContent - ").append(messageSent);
                    writeNotificationCharacteristic(gatt, characteristic, messageSent);
                }
            }
        }
    }
}
