package com.alipay.pushsdk.push.packet;

import com.alipay.pushsdk.util.log.LogUtil;

/**
 * Version 2 packet: a 6-byte header (version and type, flags, big-endian body length) and a UTF-8
 * body that is never zipped.
 */
public class PacketHdrVer2 extends Packet {
    private int majorVer = PacketConstants.PROTO_VER2;
    private int headerLength = PacketConstants.HEADER_LENGTH_VER2;

    public PacketHdrVer2() {
        this.protoVer = PacketConstants.PROTO_VER2;
        setSubType(PacketConstants.HEADER_LENGTH_VER2);
        this.status = 1;
    }

    @Override
    public final void readHeaderLength(byte[] hdrData) {
        byte[] headerLenBytes = new byte[4];
        System.arraycopy(hdrData, 0, headerLenBytes, 0, 4);
        this.msgLen = bytesToInt(headerLenBytes);
        LogUtil.d("getHdrfromRead() got valid packet! msgLen=" + this.msgLen);
    }

    @Override
    public final void parseFlags(byte[] hdrData) {
        // Byte 0 holds the type in its low four bits; byte 1 compress, encrypt and ack in bits 7
        // to 5.
        setType(hdrData[0] & 0xF);
        this.compressFlag = hdrData[1] >>> 7 & 0x1;
        this.encryptFlag = hdrData[1] >>> 6 & 0x1;
        this.ackFlag = hdrData[1] >>> 5 & 0x1;
    }

    @Override
    public final byte[] buildHeader() {
        byte[] hdrBytes = new byte[this.headerLength];
        hdrBytes[0] = (byte) (this.majorVer << 4 | getType());
        hdrBytes[1] = (byte) (this.compressFlag << 7 | this.encryptFlag << 6 | this.ackFlag << 5 | this.status << 4);
        byte[] tmp = intToBytes(this.msgLen);
        System.arraycopy(tmp, 0, hdrBytes, 2, tmp.length);
        return hdrBytes;
    }

    @Override
    public final byte[] encodeBody() {
        try {
            return this.content.getBytes("utf8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
