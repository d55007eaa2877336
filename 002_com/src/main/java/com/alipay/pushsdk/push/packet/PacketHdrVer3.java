/*
 * Version-3 header codec. buildHeader writes one byte holding major version and type and one byte
 * of flags and status. For every type except 3 it then writes a four-byte body length and eight
 * zero bytes, while type 3 gets a two-byte header. parseFlags reads type and flags back from the
 * first two bytes, and readHeaderLength reads the length for types other than 3. encodeBody
 * compresses type-0 content with ZipPushInit and sends any other type as UTF-8 bytes.
 */
package com.alipay.pushsdk.push.packet;

import com.alipay.pushsdk.util.ZipPushInit;
import com.alipay.pushsdk.util.log.LogUtil;

public class PacketHdrVer3 extends Packet
{
  private int majorVer = PacketConstants.PROTO_VER3;
  private int headerLength = PacketConstants.HEADER_LENGTH_VER3;

  public PacketHdrVer3()
  {
    this.protoVer = PacketConstants.PROTO_VER3;
    setSubType(PacketConstants.HEADER_LENGTH_VER3);
    this.status = 1;
  }

	@Override
	public final int getSubType() {
		// Type 3 forces subtype 2 on every read, overwriting the stored value.
		if(this.getType() == 3)
			setSubType(2);
		return subType;
	}
 
  @Override
  public final void readHeaderLength(byte[] hdrData)
  {
    // Depends on the type, so parseFlags must run first; type 3 carries no length, so msgLen is
    // kept. The length is read from offset 0 of the given array, whereas buildHeader writes it at
    // offset 2.
    if (this.getType() != 3) {
      byte[] headerLenBytes = new byte[4];
      System.arraycopy(hdrData, 0, headerLenBytes, 0, 4);

      this.msgLen = bytesToInt(headerLenBytes);

      LogUtil.d("getHdrfromRead() got valid packet! msgLen=" + this.msgLen);
    }
  }

  @Override
  public final void parseFlags(byte[] hdrData)
  {
    // The low nibble of byte 0 is the type, and bits 7, 6 and 5 of byte 1 are compress, encrypt
    // and ack. Bytes 0x31 and 0xA0 give type 1 with compress 1, encrypt 0 and ack 1. The version
    // nibble and status bit are not read.
    int type = hdrData[0] & 0xF;
    int compressFlag = hdrData[1] >>> 7 & 0x1;
    int encryptFlag = hdrData[1] >>> 6 & 0x1;
    int ackFlag = hdrData[1] >>> 5 & 0x1;

    setType(type);
    this.compressFlag = compressFlag;
    this.encryptFlag = encryptFlag;
    this.ackFlag = ackFlag;
  }

  @Override
  public final byte[] buildHeader()
  {
    byte[] hdrBytes;
    int hdrLen= this.headerLength;
    if (getType() == 3) {
      hdrLen = 2;
    }
    hdrBytes = new byte[hdrLen];
    // With status 1 and compress and ack set, byte 1 is 128+32+16 = 0xB0.
    hdrBytes[0] = (byte)(this.majorVer << 4 | getType());
    hdrBytes[1] = (byte)(this.compressFlag << 7 | this.encryptFlag << 6 | this.ackFlag << 5 | this.status << 4);

    if (getType() != 3) {
      // The length goes big-endian into offsets 2 to 5, followed by zeros from offset 6.
      // encodeBody updates msgLen for compressed type-0 bodies, so the body must be encoded before
      // this header is built.
      byte[] tmp = intToBytes(this.msgLen);

      System.arraycopy(tmp, 0, hdrBytes, 2, tmp.length);

      byte[] info = new byte[8];
      System.arraycopy(new byte[8], 0, hdrBytes, 6, info.length);
    }

    return hdrBytes;
  }

  @Override
  public final byte[] encodeBody() {
    try {
      byte[] body;
      // When compression yields null or empty bytes, the UTF-8 content is sent instead and msgLen
      // keeps the value set by setContent.
      if (getType() == 0) {
        ZipPushInit zipPushInit = new ZipPushInit();
        body = zipPushInit.zipPushInit(this.content);
        if ((body != null) && (body.length > 0))
          this.msgLen = body.length;
        else
          body = this.content.getBytes("utf8");
      }
      else {
        body = this.content.getBytes("utf8");
      }

      return body;
    } catch (Throwable t) {
      // Encoding failures reach the caller unchecked.
      throw rethrow(t);
    }
  }

  // Rethrows any throwable without declaring it as checked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
