/*
 * Base for push protocol packets. It holds the header fields (version, type, subtype, flags,
 * status and body length) plus extra info and string content. Version subclasses supply header
 * building, flag parsing, header-length reading and body encoding. Static helpers convert an int
 * to and from four big-endian bytes.
 */
package com.alipay.pushsdk.push.packet;

import java.io.UnsupportedEncodingException;

public abstract class Packet
{
  public int protoVer = 0;
  protected int type = 0;
  protected int subType = 0;
  public int compressFlag = 0;
  public int encryptFlag = 0;
  public int ackFlag = 0;
  public int status = 1;
  public int msgLen = 0;
  public String extraInfo = "";
  public String content = "";

  public abstract byte[] encodeBody();

  public abstract void parseFlags(byte[] data);

  public abstract void readHeaderLength(byte[] data);

  /**
   * Accepts only versions within the inclusive range set by the PacketConstants bounds.
   */
  public static boolean isVersionValid(Packet hdr)
  {
    if ((hdr.protoVer >= PacketConstants.MIN_PROTO_VER) && (hdr.protoVer <= PacketConstants.MAX_PROTO_VER)) {
      return true;
    }
    return false;
  }

  /**
   * Big-endian: index 0 receives the top byte, so 258 becomes 00 00 01 02.
   */
  protected static byte[] intToBytes(int val) {
    byte[] b = new byte[4];
    for (int i = 3; i >= 0; i--) {
      b[i] = ((byte)(val >> 24 - i * 8));
    }
    return b;
  }

  /**
   * Reads the first four bytes big-endian and needs at least four. Masking with 0xFF stops
   * negative bytes from sign-extending into the higher bits.
   */
  protected static int bytesToInt(byte[] b) {
    int val = 0;
    for (int i = 0; i <= 3; i++) {
      val <<= 8;
      val |= b[i] & 0xFF;
    }
    return val;
  }

  public abstract byte[] buildHeader();

  public final int getType()
  {
    return this.type;
  }

  public final void setType(int v) {
    this.type = v;
  }

  public int getSubType() {
    return this.subType;
  }

  protected final void setSubType(int subType) {
    this.subType = subType;
  }

  /**
   * msgLen counts UTF-8 bytes, not characters. Null or empty content is stored as an empty string
   * with length 0.
   */
  public final void setContent(String content) {
    try {
      this.content = content;
      if ((content != null) && (!content.equals("")))
        this.msgLen = content.getBytes("utf8").length;
      else {
        this.content = "";
        this.msgLen = 0;
      }
    } catch (UnsupportedEncodingException e) {
    }
  }

  /**
   * msgLen is left unchanged here, and undecodable bytes leave content empty.
   */
  public final void setContentFromBytes(byte[] b) {
    String v = "";
    try {
      v = new String(b, "utf8");
    } catch (UnsupportedEncodingException e) {
    }
    this.content = v;
  }
}
