/*
 * Handles NDEF tags. preLoad takes the tag and its NDEF messages from a Bundle, keeps the Ndef
 * handle and a copy of the first record's payload, and classifies the tag either as Beam or as an
 * action parsed from the payload URL, whose query parameters it copies into the same Bundle. write
 * then builds a new message from that kept payload plus caller data, so preLoad must run first;
 * connect, close and isConnected also use the handle it stores. read returns an empty Bundle and
 * transceive returns null.
 */
package com.alipay.mobile.nfc.adapter;

import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.nfc.exception.NFCException;
import com.alipay.mobile.nfc.info.NfcType;

import java.io.IOException;

class NFCNdefTagAdapter implements NFCAdapter {
    private byte[] payload;
    private Ndef ndef;

    NFCNdefTagAdapter() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Accepts API level 10 (GINGERBREAD_MR1) or higher.
     */
    private static boolean isNfcSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1;
    }

    private static NfcType parseAlipayUrl(String ndefMsg, Bundle preReadResult) {
        try {
            String action;
            String[] strs = ndefMsg.split("alipayaction/");
            action = strs[1].substring(0, strs[1].indexOf("/"));

            String queryStr = Uri.parse(strs[1]).getQuery();
            if (queryStr != null) {
                String[] arrStr = queryStr.split("&");
                for (String s : arrStr) {
                    String[] items = s.split("=");
                    preReadResult.putString(items[0], items[1]);
                }
            }
            return new NfcType("Tag", "Ndef", "*", action);
        } catch (Exception e) {
            throw new NFCException("invalid url format");
        }
    }

    /**
     * IOException from the tag is rethrown as an unchecked NFCException, as in connect.
     */
    public void close() {
        try {
            this.ndef.close();
            return;
        } catch (IOException e) {
            throw new NFCException("exception when close tag");
        }
    }

    public void connect() {
        try {
            this.ndef.connect();
            return;
        } catch (IOException e) {
            throw new NFCException("exception when connect tag");
        }
    }

    public boolean isConnected() {
        return this.ndef.isConnected();
    }

    public NfcType preLoad(Bundle preReadResult) {
        if (!isNfcSupported()) {
            throw new NFCException("do not support NFC on sdk version "
                    + Build.VERSION.SDK_INT);
        }

        // The keys equal the values of NfcAdapter.EXTRA_TAG and EXTRA_NDEF_MESSAGES, so the Bundle
        // is expected to hold the extras of an NFC discovery intent.
        Tag tag = (Tag) preReadResult.getParcelable("android.nfc.extra.TAG");
        this.ndef = Ndef.get(tag);
        if (this.ndef == null) {
            throw new NFCException("this tag not support Ndef ?!");
        }

        Parcelable[] pms = preReadResult
                .getParcelableArray("android.nfc.extra.NDEF_MESSAGES");
        if ((pms == null) || (pms.length == 0)) {
            throw new NFCException("can not get ndef message");
        }
        // Only the first message and its first record are examined; later ones are ignored.
        NdefMessage msg = (NdefMessage) pms[0];
        NdefRecord[] records = msg.getRecords();
        if ((records == null) || (records.length == 0)) {
           throw new NFCException("invalid ndef message");
        }
        byte[] bpl = records[0].getPayload();
        // A payload of zero or one byte is rejected as too short to classify.
        if ((bpl == null) || (bpl.length <= 1)) {
           throw new NFCException("invalid ndef message");
        }

        // The copy is kept so write can put the same payload back as its URI record.
        this.payload = new byte[bpl.length];
        System.arraycopy(bpl, 0, this.payload, 0, bpl.length);
        // The whole payload, first byte included, is decoded with the platform default charset,
        // and "alipays-beam" may appear anywhere in it.
        String url = new String(bpl);
        if (url.contains("alipays-beam")) {
            return new NfcType("Beam");
        }
        return parseAlipayUrl(url, preReadResult);
    }

    /**
     * Returns false instead of throwing on any failure, and closes the tag on success and on failure.
     */
    public boolean write(byte[] data) {
        boolean success = false;

        if (isNfcSupported() && (this.ndef != null)) {
            // TNF 1 is the well-known type; the URI record reuses the payload from preLoad and the
            // text record carries data unchanged.
            NdefRecord uriRecord = new NdefRecord((short) 1,
                    NdefRecord.RTD_URI, new byte[0], this.payload);
            NdefRecord textRecord = new NdefRecord((short) 1,
                    NdefRecord.RTD_TEXT, new byte[0], data);
            NdefMessage msg = new NdefMessage(
                    new NdefRecord[]{uriRecord, textRecord});
            try {
                // Connects only when needed, so a handle left open by the caller is reused.
                if (!this.ndef.isConnected())
                    this.ndef.connect();

                this.ndef.writeNdefMessage(msg);

                this.ndef.close();

                success = true;
            } catch (Exception e) {
                try {
                    this.ndef.close();
                } catch (IOException ignored) {
                }
            }
        }

        return success;
    }

    /**
     * The aid argument is not read; the result is always a new empty Bundle.
     */
    public Bundle read(byte[] aid) {
        return new Bundle();
    }

    public byte[] transceive(byte[] cmd) {
        return null;
    }
}
