package com.alipay.android.phone.offlinepay.nfc;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;
import com.alipay.offlinepay.usersslwrapper.BytesUtils;

import java.util.Arrays;

/**
 * The NFC card of the offline pay, emulated on the phone (host card emulation). After the reader
 * selects the card's AID it sends GET CODE (CLA 80, INS CA) with its city code as data; the
 * service then makes the offline code of the card matching that city (QueryCodeTask on a worker
 * thread, waited for on LOCK at most CODE_TIMEOUT_MS) and answers the encoded code with 9000.
 */
public class CardService extends HostApduService {
    static final String TAG = "OFFLINEPAY";

    /** Locks the code's making: QueryCodeTask wakes its waiters when the code is made or failed. */
    static final Object LOCK = new Object();

    /** How long the reader's command waits for the code. */
    static final long CODE_TIMEOUT_MS = 3000L;

    private static final byte[] SW_OK = {(byte) 0x90, 0x00};
    private static final byte[] SW_WRONG_LENGTH = {0x67, 0x00};
    private static final byte[] SW_NOT_FOUND = {0x6A, (byte) 0x82};
    private static final byte[] SW_INS_UNSUPPORTED = {0x6D, 0x00};
    private static final byte[] SW_CLA_UNSUPPORTED = {0x6E, 0x00};

    /** The city code of the reader, in hex text (e.g. bytes 31 00 00 give "310000"). */
    String cityCode;

    /** The title of the card the code was made for. */
    String cardTitle;

    /** The result code of the last code query ("SUCCESS", "NOT_OPEN", "NOT_LOGIN" ...). */
    String codeState;

    /** The encoded code that the reader gets; only a successful query sets it. */
    byte[] qrCode;

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        if (commandApdu == null || commandApdu.length < 4) {
            return SW_WRONG_LENGTH;
        }
        LogNfcUtils.debug(TAG, "CardService::processCommandApdu > " + BytesUtils.bytesToStringNoSpace(commandApdu));
        int cla = commandApdu[0] & 0xff;
        int ins = commandApdu[1] & 0xff;
        if (cla == 0x00 && ins == 0xA4) {
            // SELECT: the system only routes the AIDs this service registers.
            return SW_OK;
        }
        if (cla != 0x80) {
            return SW_CLA_UNSUPPORTED;
        }
        if (ins != 0xCA) {
            return SW_INS_UNSUPPORTED;
        }
        // The data is Lc bytes after the 5-byte header; a trailing Le byte is allowed.
        int lc = commandApdu.length > 4 ? commandApdu[4] & 0xff : 0;
        if (lc == 0 || commandApdu.length < 5 + lc) {
            return SW_WRONG_LENGTH;
        }
        return getCode(BytesUtils.bytesToStringNoSpace(Arrays.copyOfRange(commandApdu, 5, 5 + lc)));
    }

    /**
     * The encoded code with 9000, or 6A82 when no code was made in time (not signed in, no card
     * for the city, a failed generation).
     */
    private byte[] getCode(String city) {
        cityCode = city;
        codeState = null;
        qrCode = null;
        byte[] code;
        String state;
        synchronized (LOCK) {
            // Started while LOCK is held, so its notifyAll cannot come before the wait below.
            new Thread(new QueryCodeTask(this), "CardService").start();
            try {
                LOCK.wait(CODE_TIMEOUT_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            code = qrCode;
            state = codeState;
        }
        LogNfcUtils.info(TAG, "CardService::getCode > city:" + city + " state:" + state + " title:" + cardTitle);
        if (!"SUCCESS".equals(state) || code == null) {
            return SW_NOT_FOUND;
        }
        byte[] response = Arrays.copyOf(code, code.length + SW_OK.length);
        System.arraycopy(SW_OK, 0, response, code.length, SW_OK.length);
        return response;
    }

    /**
     * The reader left or chose another card: the code of this session is dropped.
     */
    @Override
    public void onDeactivated(int reason) {
        LogNfcUtils.debug(TAG, "CardService::onDeactivated > reason:" + reason);
        cityCode = null;
        cardTitle = null;
        codeState = null;
        qrCode = null;
    }
}
