/*
 * Runs an authentication protocol over the GATT characteristics of a connected peripheral. init
 * must run first: it finds the service and caches its characteristics, trying the UUID_SERVICE
 * layout and then the COMMON_UUID_SERVICE layout. Each protocol call builds a short byte frame
 * that starts with the device token, least significant byte first, and writes it through the
 * peripheral. authenticate also reads its result back from the cipher characteristic.
 */
package com.alipay.security.mobile.module.bracelet.lib.service;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.security.mobile.module.bracelet.lib.core.GattPeripheral;

import java.util.Random;

public class AliAuthService implements AliIAuthService {

    /**
     * These handles stay null until init finds them, and the protocol methods pass them to the
     * peripheral as they are.
     */
    private BluetoothGattCharacteristic mCharKey = null;
    private BluetoothGattCharacteristic mCharPlain = null;
    private BluetoothGattCharacteristic mCharCipher = null;
    private BluetoothGattCharacteristic mCharControl = null;
    private BluetoothGattCharacteristic mCharInfo = null;

    private final GattPeripheral mPeripheral;

    public AliAuthService(final GattPeripheral peripheral) {
        mPeripheral = peripheral;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Tries each layout in turn and swallows any exception so the next layout can still run. A
     * failed attempt can leave some fields already assigned, so a false result does not mean every
     * handle is null.
     */
    private boolean initCharacteristics() {
        try {
            if (initXiaomiCharacteristics()) {
                return true;
            }
        } catch (Throwable t) {
        }
        try {
            if (initCommonCharacteristics()) {
                return true;
            }

        } catch (Throwable t) {
        }
        return false;
    }
    
    /**
     * Key, plain and cipher are required here, but control and info may be missing and are then
     * left null.
     */
    private boolean initCommonCharacteristics() {
        final BluetoothGattService service = mPeripheral.getService(COMMON_UUID_SERVICE);
        if (service == null) {
            return false;
        }
        mCharKey = service.getCharacteristic(COMMON_UUID_CHARACTERISTIC_KEY);
        if (mCharKey == null) {
            return false;
        }
        mCharPlain = service.getCharacteristic(COMMON_UUID_CHARACTERISTIC_PLAIN);
        if (mCharPlain == null) {
            return false;
        }

        mCharCipher = service.getCharacteristic(COMMON_UUID_CHARACTERISTIC_CIPHER);
        if (mCharCipher == null) {
            return false;
        }

        mCharControl = service.getCharacteristic(COMMON_UUID_CHARACTERISTIC_CONTROL);
        mCharInfo = service.getCharacteristic(COMMON_UUID_CHARACTERISTIC_INFO);

        return true;
    }

    /**
     * This layout requires key, plain, cipher and control, and it never assigns mCharInfo, so that
     * handle stays null when this layout wins.
     */
    @TargetApi(18)
    private boolean initXiaomiCharacteristics() {
        final BluetoothGattService service = mPeripheral.getService(UUID_SERVICE);
        if (service == null) {
            return false;
        }

        mCharKey = service.getCharacteristic(UUID_CHARACTERISTIC_KEY);
        if (mCharKey == null) {
            return false;
        }

        mCharPlain = service.getCharacteristic(UUID_CHARACTERISTIC_PLAIN);
        if (mCharPlain == null) {
            return false;
        }

        mCharCipher = service.getCharacteristic(UUID_CHARACTERISTIC_CIPHER);
        if (mCharCipher == null) {
            return false;
        }

        mCharControl = service.getCharacteristic(UUID_CHARACTERISTIC_CONTROL);
        if (mCharControl == null) {
            return false;
        }

        return true;
    }

    @Override
    public byte[] authenticate(final int token, final byte[] challenge) {
        // Only the first 16 challenge bytes are used, and a null or shorter challenge fails before
        // anything is written.
        if (challenge == null || challenge.length < 16) {
            return null;
        }

        final byte[] plainData = new byte[20];

        // Fill with garbage data
        new Random().nextBytes(plainData);

        // First 4 bytes is device token
        plainData[0] = (byte) (token & 0xFF);
        // The token is stored least significant byte first: token 0x12345678 gives the bytes 78 56
        // 34 12.
        plainData[1] = (byte) ((token >> 8) & 0xFF);
        plainData[2] = (byte) ((token >> 16) & 0xFF);
        plainData[3] = (byte) ((token >> 24) & 0xFF);

        // Next 16 bytes is challenge data
        for (int i = 0; i < 16; ++i) {
            plainData[4 + i] = challenge[i];
        }

        // The frame goes to the plain characteristic and the answer comes back from the cipher
        // characteristic; a failed write or an empty read gives null.
        if (!mPeripheral.write(mCharPlain, plainData)) {
            return null;
        }

        final byte[] cipherData = mPeripheral.read(mCharCipher);
        if (cipherData == null || cipherData.length == 0) {
            return null;
        }

        return cipherData;
    }

    @Override
    public boolean authroize(final int token, final byte[] nonce) {
        if (nonce == null || nonce.length < 16) {
            return false;
        }

        final byte[] data = new byte[20];

        // First 4 bytes is device token
        data[0] = (byte) (token & 0xFF);
        data[1] = (byte) ((token >> 8) & 0xFF);
        data[2] = (byte) ((token >> 16) & 0xFF);
        data[3] = (byte) ((token >> 24) & 0xFF);

        for (int i = 0; i < 16; ++i) {
            data[4 + i] = nonce[i];
        }

        // The 20-byte frame, token followed by the first 16 nonce bytes, goes to the key
        // characteristic and not to plain.
        return mPeripheral.write(mCharKey, data);
    }

    @Override
    public boolean confirm(final int token) {
        // First 4 bytes is token, followed by the confirm command
        final byte[] data = new byte[5];

        data[0] = (byte) (token & 0xFF);
        data[1] = (byte) ((token >> 8) & 0xFF);
        data[2] = (byte) ((token >> 16) & 0xFF);
        data[3] = (byte) ((token >> 24) & 0xFF);
        // Command byte 0x01 follows the token, making a 5-byte frame for the control
        // characteristic.
        data[4] = 0x01;

        return mPeripheral.write(mCharControl, data);
    }

    @Override
    public byte[] getWearableInfo() {
        final byte[] resp = mPeripheral.read(mCharInfo);

        // An empty response is turned into null, so callers only need to test for null.
        if (resp == null || resp.length == 0) {
            return null;
        }

        return resp;
    }

    @Override
    public boolean init() {
        return initCharacteristics();
    }

    @Override
    public void cleanup() {

    }

    @Override
    public boolean showPayment(final int token, final byte[] date) {
        // first 4 bytes is device token
        final byte[] data = new byte[9];

        data[0] = (byte) (token & 0xFF);
        data[1] = (byte) ((token >> 8) & 0xFF);
        data[2] = (byte) ((token >> 16) & 0xFF);
        data[3] = (byte) ((token >> 24) & 0xFF);
        // Command byte 0x0A follows the token, then exactly four date bytes, making a 9-byte
        // frame; any other date length returns false and nothing is written.
        data[4] = 0x0A;

        if (date.length != 4) {
            return false;
        }

        for (int i = 0; i < 4; ++i) {
            data[5 + i] = date[i];
        }

        return mPeripheral.write(mCharControl, data);
    }
}
