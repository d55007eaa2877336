/*
 * Talks to a wearable over GATT. It first finds a set of characteristics on the peripheral, then
 * builds small byte frames that it writes to them or reads from them. init must succeed first,
 * because every request method uses the characteristic fields it fills. Integers in each frame are
 * packed little-endian into four bytes, and boolean results pass through the peripheral's write
 * result.
 */
package com.alipay.security.mobile.module.bracelet.lib.service;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.alipay.security.mobile.module.bracelet.lib.core.GattPeripheral;

import java.util.Random;

public class AliAuthService implements AliIAuthService {
    private final GattPeripheral mPeripheral;
    /**
     * Key, plain, cipher and control are filled by whichever lookup in initCharacteristics
     * succeeds; mCharInfo is assigned only by the COMMON_UUID_SERVICE lookup.
     */
    private BluetoothGattCharacteristic mCharKey = null;
    private BluetoothGattCharacteristic mCharPlain = null;
    private BluetoothGattCharacteristic mCharCipher = null;
    private BluetoothGattCharacteristic mCharControl = null;
    private BluetoothGattCharacteristic mCharInfo = null;

    public AliAuthService(GattPeripheral peripheral) {
        mPeripheral = peripheral;
    }

    public boolean init() {
        return initCharacteristics();
    }

    /**
     * Does nothing; the owning profile cleans up the peripheral after calling this.
     */
    public void cleanup() {
    }

    /**
     * Tries the UUID_SERVICE group first and falls back to the COMMON_UUID_SERVICE group. Any
     * exception from an attempt is swallowed and treated like a failed lookup.
     */
    private boolean initCharacteristics() {
        try {
            if (initXiaomiCharacteristics()) {
                return true;
            }
        } catch (Throwable e) {
        }
        try {
            if (initCommonCharacteristics()) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Needs the key, plain and cipher characteristics. Control and info are looked up but may be
     * null without failing.
     */
    private boolean initCommonCharacteristics() {
        boolean result = false;
        BluetoothGattService service = mPeripheral.getService(COMMON_UUID_SERVICE);
        if (service != null) {
            // secret key
            mCharKey = service.getCharacteristic(COMMON_UUID_CHARACTERISTIC_KEY);
            if (mCharKey != null) {
                // plain
                mCharPlain = service.getCharacteristic(COMMON_UUID_CHARACTERISTIC_PLAIN);
                if (mCharPlain != null) {
                    // cipher
                    mCharCipher = service.getCharacteristic(COMMON_UUID_CHARACTERISTIC_CIPHER);
                    if (mCharCipher != null) {
                        // control
                        mCharControl = service.getCharacteristic(COMMON_UUID_CHARACTERISTIC_CONTROL);
                        mCharInfo = service.getCharacteristic(COMMON_UUID_CHARACTERISTIC_INFO);
                        result = true;
                    }
                }
            }
        }

        return result;
    }

    private boolean initXiaomiCharacteristics() {
        boolean result = false;
        BluetoothGattService service = mPeripheral.getService(UUID_SERVICE);
        if (service != null) {
            // secret key
            mCharKey = service.getCharacteristic(UUID_CHARACTERISTIC_KEY);
            if (mCharKey != null) {
                // plain
                mCharPlain = service.getCharacteristic(UUID_CHARACTERISTIC_PLAIN);
                if (mCharPlain != null) {
                    // cipher
                    mCharCipher = service.getCharacteristic(UUID_CHARACTERISTIC_CIPHER);
                    if (mCharCipher != null) {
                        // control
                        mCharControl = service.getCharacteristic(UUID_CHARACTERISTIC_CONTROL);
                        // Unlike the common path, control is required here, and no info
                        // characteristic is looked up.
                        if (mCharControl != null) result = true;
                    }
                }
            }
        }

        return result;
    }

    /* Send authenticate request to the wearable, and return response data. */
    public byte[] authenticate(int timeStamp, byte[] secretKey) {
        byte[] reply = null;
        if (secretKey != null && secretKey.length >= 16) {
            byte[] req = new byte[20];
            Random random = new Random();
            random.nextBytes(req);
            // For example, timeStamp 0x12345678 gives bytes 0x78, 0x56, 0x34, 0x12.
            req[0] = (byte) (timeStamp & 0xff);
            req[1] = (byte) ((timeStamp >> 8) & 0xff);
            req[2] = (byte) ((timeStamp >> 16) & 0xff);
            req[3] = (byte) ((timeStamp >> 24) & 0xff);
            for (int i = 0; i < 16; i++) req[i + 4] = secretKey[i];
            // The cipher characteristic is read only after the write to plain succeeds; a failed
            // write or an empty reply returns null.
            boolean result = mPeripheral.write(mCharPlain, req);
            if (result) {
                reply = mPeripheral.read(mCharCipher);
                if (reply == null || reply.length == 0) reply = null;
            }
        }

        return reply;
    }

    /* Send authroize request to the wearable, and return operation result. */
    public boolean authroize(int timeStamp, byte[] secretKey) {
        boolean result = false;
        if (secretKey != null && secretKey.length >= 16) {
            byte[] req = new byte[20];
            req[0] = (byte) (timeStamp & 0xff);
            req[1] = (byte) ((timeStamp >> 8) & 0xff);
            req[2] = (byte) ((timeStamp >> 16) & 0xff);
            req[3] = (byte) ((timeStamp >> 24) & 0xff);
            for (int i = 0; i < 16; i++) req[i + 4] = secretKey[i];
            result = mPeripheral.write(mCharKey, req);
        }

        return result;
    }

    /* Send confirm result to the wearable, and return operation result. */
    public boolean confirm(int result) {
        byte[] req = new byte[5];
        req[0] = (byte) (result & 0xff);
        req[1] = (byte) ((result >> 8) & 0xff);
        req[2] = (byte) ((result >> 16) & 0xff);
        req[3] = (byte) ((result >> 24) & 0xff);
        // A trailing byte 1 follows the four bytes of result, making a 5-byte frame for the
        // control characteristic.
        req[4] = 1;
        return mPeripheral.write(mCharControl, req);
    }

    /* Send show payment command to the wearable, and return operation result. */
    public boolean showPayment(int timeStamp, byte[] tradeNoLastFourChars) {
        byte[] req = new byte[9];
        req[0] = (byte) (timeStamp & 0xff);
        req[1] = (byte) ((timeStamp >> 8) & 0xff);
        req[2] = (byte) ((timeStamp >> 16) & 0xff);
        req[3] = (byte) ((timeStamp >> 24) & 0xff);
        // Byte 4 carries the value 10 after the timestamp, and bytes 5-8 take the four given
        // bytes.
        req[4] = 10;
        boolean result = false;
        // Any other length returns false without writing.
        if (tradeNoLastFourChars.length == 4) {
            for (int i = 0; i < 4; i++) {
                req[i + 5] = tradeNoLastFourChars[i];
            }
            result = mPeripheral.write(mCharControl, req);
        }

        return result;
    }

    /* Send get info request to the wearable, and return info data. */
    public byte[] getWearableInfo() {
        // An empty reply is turned into null, so callers only need to test for null.
        byte[] info = mPeripheral.read(mCharInfo);
        if (info == null || info.length == 0) {
            info = null;
        }
        return info;
    }
}
