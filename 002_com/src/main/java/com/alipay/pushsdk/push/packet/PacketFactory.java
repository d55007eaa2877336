/*
 * Maps a protocol version to a new header object: the version 2 and 3 constants produce
 * PacketHdrVer2 and PacketHdrVer3. Any other value throws an Exception, which rethrow passes on
 * without a checked declaration.
 */
package com.alipay.pushsdk.push.packet;

public class PacketFactory
{
  public static Packet create(int protoVer)
  {
    try {
      Packet r = null;
      if (PacketConstants.PROTO_VER2 == protoVer) {
        r = new PacketHdrVer2();
      }
      else if (PacketConstants.PROTO_VER3 == protoVer) {
        r = new PacketHdrVer3();
      } else {
        throw new Exception("Don't support this protovern:" + protoVer);
      }

      return r;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Rethrows any throwable without declaring it as checked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
