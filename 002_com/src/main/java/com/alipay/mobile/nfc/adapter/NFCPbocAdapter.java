/*
 * Reads ISO 7816 (IsoDep) payment cards. preLoad wraps the scanned tag, selects a fixed
 * application name, reads a record and, if it yields an application identifier, selects it and
 * stores it in hex as the app id; it then loads PbocCard details into the Bundle and sets the
 * filter and biz ids from them. The Iso7816.Tag kept by preLoad is shared by read, transceive,
 * connect and close, and transceive reconnects on demand because preLoad closes the tag on exit.
 * write always returns false.
 */
package com.alipay.mobile.nfc.adapter;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.nfc.Util;
import com.alipay.mobile.nfc.exception.NFCException;
import com.alipay.mobile.nfc.info.NfcType;
import com.alipay.nfc.card.pboc.PbocCard;
import com.alipay.nfc.model.CardInfo;
import com.alipay.nfc.tech.Iso7816;

import java.nio.ByteBuffer;

public class NFCPbocAdapter implements NFCAdapter {
    /**
     * Application name selected first during preLoad.
     */
    public static final byte[] aidBytes;
    public static final byte[] defaultRecord;
    private Iso7816.Tag isoTag;

    static {
        byte[] arrayOfByte = new byte[14];
        arrayOfByte[0] = 49;
        arrayOfByte[1] = 80;
        arrayOfByte[2] = 65;
        arrayOfByte[3] = 89;
        arrayOfByte[4] = 46;
        arrayOfByte[5] = 83;
        arrayOfByte[6] = 89;
        arrayOfByte[7] = 83;
        arrayOfByte[8] = 46;
        arrayOfByte[9] = 68;
        arrayOfByte[10] = 68;
        arrayOfByte[11] = 70;
        arrayOfByte[12] = 48;
        arrayOfByte[13] = 49;
        aidBytes = arrayOfByte;

        byte[] arrayOfByte2 = new byte[2];
        arrayOfByte2[0] = 16;
        arrayOfByte2[1] = 1;
        defaultRecord = arrayOfByte2;
    }

    public NFCPbocAdapter() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public boolean write(byte... data) {
        return false;
    }

    /**
     * Sends a SELECT by name for aid over the stored tag and stores the Iso7816.Response under
     * that class's name; before any preLoad, transceive gives null and the Response is built from
     * null.
     */
    public Bundle read(byte... aid) {
        Bundle result = new Bundle();
        Iso7816.Response rsp = selectByName(aid);
        result.putSerializable(Iso7816.Response.class.getName(), rsp);
        return result;
    }

    public void connect() {
        try {
            this.isoTag.connect();
            return;
        } catch (Exception e) {
            throw new NFCException("exception when connect tag");
        }
    }

    public boolean isConnected() {
        return this.isoTag.isConnected();
    }

    public void close() {
        try {
            this.isoTag.close();
            return;
        } catch (Exception e) {
            throw new NFCException("exception when close tag");
        }
    }

    public NfcType preLoad(Bundle preReadResult) {
        Tag tag = (Tag) preReadResult.getParcelable("android.nfc.extra.TAG");
        // IsoDep.get returns null for a tag that lacks IsoDep, so such tags are rejected here.
        IsoDep dep = IsoDep.get(tag);
        if (dep == null) {
            throw new NFCException("not IsoDep tag");
        }
        this.isoTag = new Iso7816.Tag(dep);
        // The tag must be connected before the select and read commands below.
        if (!this.isoTag.isConnected()) {
            this.isoTag.connect();
        }

        try {
            // Defaults to filter "card"; the card type code replaces it when PbocCard loads.
            NfcType nfcType = new NfcType();
            nfcType.setFilterId("card");
            nfcType.setTechId("IsoDep");

            this.isoTag.selectByName(aidBytes);
            Iso7816.Response rsp = this.isoTag.readRecord(1, 1);
            if (rsp.isOkey()) {
                // 79 is 0x4F; if getBytes yields bytes for it, they are selected as an application
                // name and, on success, kept as the app id.
                byte[] aid = rsp.getBytes((byte) 79);
                if (aid != null) {
                    rsp = this.isoTag.selectByName(aid);
                    if (rsp.isOkey()) {
                        nfcType.setAppId(Util.toHexString(aid));
                    }
                }
            }

            // Card details come from PbocCard working on the raw IsoDep, not on the isoTag
            // wrapper.
            PbocCard card = PbocCard.load(dep);
            if (card != null) {
                CardInfo cardInfo = card.convertCardInfo();
                preReadResult.putSerializable("cardinfo", cardInfo);
                nfcType.setFilterId(cardInfo.getCard_type().getCode());
                nfcType.setBizId(cardInfo.getBusi_id());
            }

            // The NfcType's string form is also stored in the Bundle under "nfc_type".
            preReadResult.putString("nfc_type", nfcType.toString());

            nfcType.toString();

            return nfcType;
        } finally {
            // Closes the tag on every exit, including exceptions, so later read or transceive
            // calls reconnect through transceive.
            this.isoTag.close();
        }
    }

    // READ RECORD APDU: CLA 00, INS B2, P1 record number, P2 (SFI << 3) | 4
    public Iso7816.Response readRecord(int btSfi, int btRecordId) {
        // Example: readRecord(1, 3) sends 00 B2 03 0C 00, since 1 << 3 | 4 is 12; btSfi above 31
        // loses its high bits in the byte cast.
        byte[] cmd = new byte[]{0, (byte) 178, (byte) btRecordId,
                (byte) (btSfi << 3 | 0x4), 0};
        byte[] apduRsp = transceive(cmd);
        return new Iso7816.Response(apduRsp);
    }

    /**
     * Returns null when no preLoad has stored a tag; otherwise connects if needed and sends the
     * raw command.
     */
    public byte[] transceive(byte[] cmd) {
        if (this.isoTag == null) {
            return null;
        }
        if (!this.isoTag.isConnected()) {
            this.isoTag.connect();
        }
        return this.isoTag.transceive(cmd);
    }

    // SELECT by name APDU: CLA 00, INS A4, P1 04, P2 00, Lc, name, Le 00
    public Iso7816.Response selectByName(byte... name) {
        // Length is name.length + 6: four header bytes, Lc, the name and Le, so array() returns
        // exactly the command. Example: a 7-byte name gives 00 A4 04 00 07, the name, then 00.
        ByteBuffer bb = ByteBuffer.allocate(name.length + 6)
                .put((byte) 0)
                .put((byte) -92)
                .put((byte) 4)
                .put((byte) 0)
                .put((byte) name.length)
                .put(name)
                .put((byte) 0);

        byte[] apduRsp = transceive(bb.array());

        return new Iso7816.Response(apduRsp);
    }
}
