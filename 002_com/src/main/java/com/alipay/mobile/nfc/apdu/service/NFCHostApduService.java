/*
 * Answers host card emulation commands from an NFC reader. processCommandApdu parses each command
 * with CommandAPDU. A select-shaped command (CLA 00, INS A4) carrying the fixed AID with P1 04
 * gets 9000. The same command with P1 A1 sends a local APDU_EVENT broadcast, stores the AID from
 * NFCApdu.selectAid in mAid, and hands the raw command to the processor registered for that AID.
 * Any other command gets 0000. onDeactivated looks up its processor through the same mAid, so it
 * reaches the processor of the last accepted A1 command.
 */
package com.alipay.mobile.nfc.apdu.service;

import android.content.Intent;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.nfc.apdu.NFCApdu;
import com.alipay.mobile.nfc.apdu.processor.NFCApduProcessor;
import com.alipay.mobile.nfc.apdu.processor.NFCApduProcessorManager;
import com.alipay.mobile.nfc.apdu.util.BytesUtils;
import com.alipay.mobile.nfc.apdu.util.CommandAPDU;
import com.alipay.mobile.nfc.apdu.util.NFCUtils;

import java.util.Arrays;

public class NFCHostApduService extends HostApduService {
    /**
     * Five bytes parsed from the hex literal in the static block; the command data must equal it
     * exactly, so a command with extra or missing data bytes never matches.
     */
    private static final byte[] AID;
    private static final byte[] SELECT_OK_SW;
    private static final byte[] UNKNOWN_CMD_SW;
    /**
     * Set only on the A1 path, so it stays null until such a command arrives, and deactivation
     * does not clear it.
     */
    private String mAid;
    private static final String TAG = "NFCApduProcessorManager";
    private static final int SELECT_APDU_CLA = Integer.parseInt("00", 16);
    private static final int SELECT_APDU_INS = Integer.parseInt("A4", 16);
    private static final int SELECT_APDU_P1 = Integer.parseInt("04", 16);
    private static final int ACCOUNT_PAY = Integer.parseInt("A1", 16);

    static {
        byte[] aidBytes = BytesUtils.hexToBytes("F222222222");
        AID = aidBytes;
        // 9000 is the ISO 7816 success status word, returned to accept the select.
        SELECT_OK_SW = BytesUtils.hexToBytes("9000");
        UNKNOWN_CMD_SW = BytesUtils.hexToBytes("0000");
    }

    public NFCHostApduService() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private void selectAid(byte[] apdu, Bundle extras) {
        this.mAid = NFCApdu.selectAid(apdu, extras);
    }

    private void sendApduBroadcast() {
        LocalBroadcastManager.getInstance(this).sendBroadcastSync(new Intent("com.alipay.mobile.nfc.APDU_EVENT"));
    }

    @Override // android.nfc.cardemulation.HostApduService
    public void onDeactivated(int reason) {
        NFCApduProcessor apduProcessor = NFCApduProcessorManager.getInstance().getApduProcessor(this.mAid);
        if (apduProcessor != null) {
            apduProcessor.onDeactivated(reason);
        }
    }

    @Override // android.nfc.cardemulation.HostApduService
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        CommandAPDU c = new CommandAPDU(commandApdu);
        // Log messages are built but never emitted
        String receivedMessage = "Received APDU: cla: " + BytesUtils.byteToHex((byte) c.getCLA()) + " ins: " + BytesUtils.byteToHex((byte) c.getINS()) + " p1: " + BytesUtils.byteToHex((byte) c.getP1()) + " p2: " + BytesUtils.byteToHex((byte) c.getP2()) + " data: " + BytesUtils.bytesToHex(c.getData()) + " ne: " + BytesUtils.byteToHex((byte) c.getNe()) + " nc: " + BytesUtils.byteToHex((byte) c.getNc());
        if (SELECT_APDU_CLA == c.getCLA() && SELECT_APDU_INS == c.getINS() && Arrays.equals(AID, c.getData()) && SELECT_APDU_P1 == c.getP1()) {
            String selectMessage = "Select AID: " + BytesUtils.bytesToHex(c.getData());
            return SELECT_OK_SW;
        }
        // Reached only when the first test failed, so getting past it needs the same CLA, INS and
        // data but P1 equal to A1; a P1 of 04 was already answered above.
        if (SELECT_APDU_CLA != c.getCLA() || SELECT_APDU_INS != c.getINS() || !java.util.Arrays.equals(AID, c.getData()) || ACCOUNT_PAY != c.getP1()) {
            return UNKNOWN_CMD_SW;
        }
        String processMessage = "processCommandApdu" + NFCUtils.ByteArrayToHexString(commandApdu);
        // The broadcast is synchronous, so its receivers finish before mAid is updated and the
        // processor is looked up.
        sendApduBroadcast();
        selectAid(commandApdu, extras);
        NFCApduProcessor apduProcessor = NFCApduProcessorManager.getInstance().getApduProcessor(this.mAid);
        if (apduProcessor != null) {
            return apduProcessor.processCommandApdu(commandApdu, extras);
        }
        // With no processor registered, the reply is the text bytes followed by 0000, so the
        // status word does not read as success.
        return NFCUtils.ConcatArrays(new StringBuffer("alipay failed").toString().getBytes(), UNKNOWN_CMD_SW);
    }
}
