/*
 * Manages one Bluetooth LE GATT client link to a single device address. The constructor gets the
 * system BluetoothManager and adapter, connect opens the link with a caller-supplied callback, and
 * the read, write and notification methods look up a characteristic by service and characteristic
 * UUID strings before sending the request. The boolean results only report whether a request was
 * started; outcomes arrive later through that callback. The shared state is the current
 * BluetoothGatt, which connect replaces and disconnect closes and clears. Services must be
 * discovered before any lookup, because a missing service or characteristic throws.
 */
package com.taobao.mteam.abeacon.found;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.taobao.mteam.MLogUtil;
import com.taobao.mteam.abeacon.found.utils.FoundUtil;

import java.util.UUID;

public class BluetoothGattHelper {
    private BluetoothAdapter mBluetoothAdapter;
    private String mBluetoothDeviceAddress;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothManager mBluetoothManager;
    private Context mContext;
    /**
     * Resolved once from the address in connect and reused by later connects and connection-state
     * queries, including after disconnect.
     */
    private BluetoothDevice mDevice;
    
    /**
     * If the manager or adapter is unavailable, the constructor returns early and leaves the
     * adapter null. Every later connect then returns false, and isReady stays false.
     */
    public BluetoothGattHelper(Context context, String deviceAddress){
        mContext = context;
        mBluetoothDeviceAddress = deviceAddress;
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                if(FoundUtil.isLogEnabled()){
                    MLogUtil.warn("GattHelper", "Unable to initialize BluetoothManager.");
                }
                return;
            }
        }

        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            if(FoundUtil.isLogEnabled()){
                MLogUtil.warn("GattHelper", "Unable to obtain a BluetoothAdapter.");
            }
            return;
        }
    }
    
    /**
     * A four-character short form is expanded into the Bluetooth base UUID, so "2902" becomes
     * "00002902-0000-1000-8000-00805f9b34fb". Any other non-null string goes straight to
     * UUID.fromString, which throws IllegalArgumentException when the string is malformed. A null
     * input returns null.
     */
    public static UUID uuidFromString(String uuidString) {
        if (uuidString != null && uuidString.length() == 4) {
            uuidString = String.format("0000%s-0000-1000-8000-00805f9b34fb", uuidString);
        }
        if (uuidString != null) {
            return UUID.fromString(uuidString);
        }
        return null;
    }
    
    /**
     * Returns null only when not ready. A service or characteristic missing from the discovered
     * set is thrown as a checked Exception through sneakyThrow, and it escapes the public callers
     * undeclared.
     */
    private BluetoothGattCharacteristic findCharacteristic(String serviceID, String characteristicID) {
        if (!isReady()) {
            return null;
        }
        BluetoothGattService bluetoothGattService = mBluetoothGatt.getService(uuidFromString(serviceID));
        if (bluetoothGattService == null) {
        	if(FoundUtil.isLogEnabled()){
        		MLogUtil.debug("GattHelper", "bluetoothGattService is null");
        	}
            // sneakyThrow never returns; the throw keyword only lets the compiler treat this
            // branch as ending here.
            throw sneakyThrow(new Exception("connected,not found service"));
        }
        BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(uuidFromString(characteristicID));
        if (bluetoothGattCharacteristic == null) {
        	if(FoundUtil.isLogEnabled()){
        		MLogUtil.debug("GattHelper", "bluetoothGattCharacteristic is null");
        	}
            throw sneakyThrow(new Exception("connected,not found characteristic"));
        }
        return bluetoothGattCharacteristic;
    }
    
    /**
     * Checks only that a client exists, not that it is connected; writes also check isConnected.
     */
    private boolean isReady() {
        boolean ready = (mBluetoothAdapter != null && mBluetoothGatt != null) ;
        if (!ready){
            if(FoundUtil.isLogEnabled()){
                MLogUtil.info("GattHelper", "BluetoothAdapter not initialized");
            }
        }
        return ready;
    }

    private boolean writeGattCharacteristic(String serviceID, String characteristicID, byte[] characteristic) {
        if (FoundUtil.isLogEnabled()) {
            MLogUtil.debug("GattHelper", "writeGattCharacteristic,serviceID:" + serviceID + "characteristicID:" + characteristicID 
                    + ",values:" + characteristic.toString());
        }
        boolean z = false;
        // Unlike reads, writes also require state 2 (connected) from getConnectionState.
        if (isReady() && isConnected()) {
            BluetoothGattCharacteristic bluetoothGattCharacteristic = findCharacteristic(serviceID, characteristicID);
            if (bluetoothGattCharacteristic != null) {
                bluetoothGattCharacteristic.setValue(characteristic);
                z = mBluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
                if (FoundUtil.isLogEnabled()) {
                    MLogUtil.debug("GattHelper", "writeCharacteristic:" + z);
                }
            }
        }
        return z;
    }

    /**
     * Returns -1 when not ready, otherwise a BluetoothProfile state: 0 disconnected, 1 connecting,
     * 2 connected, 3 disconnecting. mDevice is non-null here because mBluetoothGatt is only ever
     * assigned after connect has resolved mDevice.
     */
    private int getConnectionState() {
        int i = -1;
        if (isReady()) {
            synchronized (mBluetoothManager) {
                i = mBluetoothManager.getConnectionState(mDevice, BluetoothGattServer.GATT);
            }
        }
        return i;
    }
    
    private boolean isConnected() {
        boolean z2 = getConnectionState() == 2;
        if(FoundUtil.isLogEnabled()){
            MLogUtil.info("GattHelper", "isConnected():" + z2 + "(mBluetoothGatt != null)=" + (mBluetoothGatt != null ? true : false));
        }
        return z2;
    }
    
    /**
     * Discovery results arrive through the callback's onServicesDiscovered. Lookups in
     * findCharacteristic depend on discovery having completed.
     */
    public final boolean startServiceDiscovery() {
        boolean discoverServices = false;
        if (isReady()) {
            discoverServices = mBluetoothGatt.discoverServices();
            if(FoundUtil.isLogEnabled()){
                MLogUtil.warn("GattHelper", "discoverServices start." + discoverServices);
            }
        }
        return discoverServices;
    }
    
    /**
     * Returns false when the adapter or address is missing, or when a connection is already in
     * progress (state 1). Any other state, including connected, opens a fresh client. true means
     * only that connectGatt returned a client; the callback's onConnectionStateChange reports the
     * real result.
     */
    public final boolean connect(BluetoothGattCallback gattCallback) {
        if (mBluetoothAdapter == null || mBluetoothDeviceAddress == null) {
            if(FoundUtil.isLogEnabled()){
                MLogUtil.info("GattHelper", "BluetoothAdapter not initialized or unspecified address.");
            }
        }else{
            // Before the first connect, mBluetoothGatt is null, so the state is -1 and the connect
            // goes ahead.
            boolean z = getConnectionState() == 1;
            if(FoundUtil.isLogEnabled()){
                MLogUtil.info("GattHelper", "isConnecting():" + z);
            }
            if (!z) {
                if(FoundUtil.isLogEnabled()){
                    MLogUtil.verbose("GattHelper", "getDevice for:" + mBluetoothDeviceAddress);
                }
                if (mDevice == null) {
                    // getRemoteDevice throws IllegalArgumentException for a malformed address
                    // instead of returning null.
                    mDevice = mBluetoothAdapter.getRemoteDevice(mBluetoothDeviceAddress);
                }
                if (mDevice == null) {
                    if(FoundUtil.isLogEnabled()){
                        MLogUtil.info("GattHelper", "Device not found.  Unable to connect.");
                    }
                }
                if (mDevice != null) {
                    Context context = mContext;
                    if(FoundUtil.isLogEnabled()){
                        MLogUtil.verbose("GattHelper", "executeConnect Trying to create a new connection.");
                    }
                    if (!(mDevice==null || context==null)) {
                        // Any existing client, whatever its state, is closed before connectGatt
                        // replaces the reference; otherwise it would stay open with nothing able
                        // to close it.
                        if (mBluetoothGatt != null) {
                            mBluetoothGatt.close();
                        }
                        // autoConnect false asks for a direct connection attempt rather than a
                        // background reconnect.
                        mBluetoothGatt = mDevice.connectGatt(context, false, gattCallback);
                        if (mBluetoothGatt != null) {
                            return true;
                        }
                    }
                } else {
                    throw new RuntimeException("connect error,not found device");
                }
            }
        }
        return false;
    }
    
    /**
     * The value arrives through the callback's onCharacteristicRead. true only means the read was
     * queued. Because findCharacteristic can throw, this method can throw as well as return false.
     */
    public final boolean readCharacteristic(String serviceID, String characteristicID) {
        if (FoundUtil.isLogEnabled()) {
            MLogUtil.info("GattHelper", "readCharacteristic,serviceID:" + serviceID + ",characteristicID:" + characteristicID);
        }
        if (isReady()) {
            BluetoothGattCharacteristic bluetoothGattCharacteristic = findCharacteristic(serviceID, characteristicID);
            if (bluetoothGattCharacteristic != null) {
                if (FoundUtil.isLogEnabled()) {
                    MLogUtil.info("GattHelper", "readCharacteristic:" + bluetoothGattCharacteristic.getUuid());
                }
                if (isReady() && mBluetoothGatt.readCharacteristic(bluetoothGattCharacteristic)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Returns the same result as writeCharacteristicValue; both delegate to
     * writeGattCharacteristic.
     */
    public final boolean writeCharacteristic(String serviceID, String characteristicID, byte[] characteristic) {
        return writeGattCharacteristic(serviceID, characteristicID, characteristic);
    }
    
    /**
     * Disconnect and close happen in this order so the link is torn down before the client is
     * released. Clearing the reference makes isReady false until the next connect, while mDevice
     * is kept for reuse.
     */
    public final void disconnect() {
        if (FoundUtil.isLogEnabled()) {
            MLogUtil.info("GattHelper", "disconnect");
        }
        if (isReady()) {
            mBluetoothGatt.disconnect();
        }
        if (FoundUtil.isLogEnabled()) {
            MLogUtil.info("GattHelper", "close");
        }
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    /**
     * findCharacteristic runs before any readiness check and returns null when not ready, so this
     * method returns false in that case.
     */
    public final boolean setNotificationEnabled(String serviceID, String characteristicID) {
        if (FoundUtil.isLogEnabled()) {
            MLogUtil.info("GattHelper", "setCharacteristicNotification" + characteristicID);
        }
        BluetoothGattCharacteristic bluetoothGattCharacteristic = findCharacteristic(serviceID, characteristicID);
        if (bluetoothGattCharacteristic == null) {
            return false;
        }
        boolean characteristicNotification = false;
        // The returned flag reflects only this local enable. The descriptor write result below is
        // ignored.
        if (isReady()) {
            characteristicNotification = mBluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
        }
        // The client characteristic configuration descriptor, short UUID 2902, is the one a peer
        // reads to decide whether to send notifications.
        BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(uuidFromString("00002902-0000-1000-8000-00805f9b34fb"));
        // Characteristics without a client configuration descriptor cannot be subscribed remotely
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
        return characteristicNotification;
    }
    
    /**
     * Same behaviour as writeCharacteristic.
     */
    public final boolean writeCharacteristicValue(String serviceID, String characteristicID, byte[] characteristic) {
        return writeGattCharacteristic(serviceID, characteristicID, characteristic);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so this erased cast compiles and
        // the original Throwable propagates unchanged. The RuntimeException return type exists
        // only so callers can write throw before the call.
        throw (T) thrown;
    }
}
