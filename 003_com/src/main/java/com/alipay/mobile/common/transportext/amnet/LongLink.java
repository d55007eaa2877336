/*
 * Bridges Java code and a native long-link client built on SslClient. The static block loads
 * native libraries before any native method of the class can run; request methods encode Java
 * values through Initialization and hand the bytes to private native calls, four of them returning
 * 0 with no native call when encoding yields null. The protected final notice and error methods
 * take incoming events, decode wire bytes with Initialization where needed and forward the result
 * to abstract asyncNotice and asyncError hooks a subclass implements. In each method that decodes,
 * any Throwable is caught and reported through asyncErrorMmtp instead.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.transportext.mnet.Http;
import com.alipay.mobile.common.transportext.mnet.SslClient;
import com.alipay.mobile.common.utils.load.LibraryLoadUtils;

import java.util.List;
import java.util.Map;

public abstract class LongLink extends SslClient {

  public static final String LL_KEY_ZSTD_SUPPORT = "zstd_support";
  public static final String LL_KEY_ZSTD_SW = "zstd_sw";
  public static final String LL_VAL_TRUE = "true";
  public static final String LL_VAL_FALSE = "false";

  private static final int HUAWEI_BASTET_CPP = 1;
  private static final int HUAWEI_BASTET_C = 2;

  private static native int huawei();

  static {
    // The probe below is itself a native method, so the libraries must be loaded before it runs or
    // the JVM throws UnsatisfiedLinkError.
    LibraryLoadUtils.loadLibrary("mnet-http", false);
    LibraryLoadUtils.loadLibrary("amnet-mmtp", false);

    // The probe's result picks at most one extra library; any value other than the two codes above
    // loads none.
    int b = huawei();
    if (b == HUAWEI_BASTET_CPP) {
      LibraryLoadUtils.loadLibrary("huawei-cpp", false);
    } else if (b == HUAWEI_BASTET_C) {
      LibraryLoadUtils.loadLibrary("huawei-c", false);
    }
  }

  public LongLink() {
    // never runs; keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /**
   * Read only by requestInit, which stamps its result into the init headers.
   */
  private native int versionHpack();

  private native int requestStatus(byte[] data);

  private native int requestDict(byte[] data);

  private native int requestInit(byte[] data);

  private native int requestCompensate(byte[] data);

  private native int requestData(long id, long flag, boolean bln, byte io, String method, String[] url, byte[] kv, int to);

  /**
   * Backs both setZstdDict(key, value), with remove false, and delZstdDict(key), with null data
   * and remove true.
   */
  private native int setZstdDict(String key, byte[] data, boolean remove);

  private native int responseCmd(byte[] data);

  // configuration
  public native int changeBodyCode(int code);

  public native int changeZipLimit(int zip);

  public native int proxy(String proxy);

  public native int setKeyValue(String key, String value);

  // initialize & report
  @Override
  public native int open(String host, String port);

  public native int requestHeartbeat();

  public native int requestReport(boolean resent, byte type, byte[] data);

  /**
   * Encodes the flag, host and ip with a null fourth argument into a status message; returns 0
   * without calling native code when encoding gives null, else the native result.
   */
  public int requestUserStatus(boolean bln, String host, String ip) {
    byte[] b = Initialization.encodeReqUserStatus(bln, host, ip, null);
    if (b == null) {
      return 0;
    }

    return requestStatus(b);
  }

  /**
   * Shares the native requestStatus path with requestUserStatus but uses a different encoder; the
   * same null rule gives 0.
   */
  public int requestGroundStatus(boolean background) {
    byte[] b = Initialization.encodeReqGroundStatus(background);
    if (b == null) {
      return 0;
    }

    return requestStatus(b);
  }

  /**
   * m must hold a map under the key (byte) 0, or the put throws NullPointerException; that map is
   * changed in place to gain a {HPACK-VERSION} entry with the native HPACK version before
   * Initialization.encodeReqInit builds the bytes.
   */
  public int requestInit(Map<Byte, Map<String, String>> m, Map<Byte, byte[]> b) {
    // The (byte) cast boxes the key as Byte; a plain 0 would box to Integer, which no Byte key
    // equals, so get would return null.
    Map<String, String> h = m.get((byte) 0);
    h.put("{HPACK-VERSION}", String.valueOf(versionHpack()));
    byte[] data = Initialization.encodeReqInit(m, b);
    return requestInit(data);
  }

  public int setZstdDict(String key, byte[] value) {
    return setZstdDict(key, value, false);
  }

  public int delZstdDict(String key) {
    return setZstdDict(key, null, true);
  }

  /**
   * Returns 0 without reaching native code when encodeReqDict gives null, otherwise the native
   * result.
   */
  public int requestDict(Initialization.DictMsg d) {
    byte[] b = Initialization.encodeReqDict(d);
    if (b == null) {
      return 0;
    }

    return requestDict(b);
  }

  /**
   * Encodes the unconfirmed packages (see Compensating) and passes the encoding to native code
   * without a null check.
   */
  public int requestCompensate(List<LongLink.Compensating> lst) {
    byte[] b = Initialization.encodeReqCompensate(lst);
    return requestCompensate(b);
  }

  /**
   * Http.convert flattens the header map into the String[] the native method takes;
   * noticeResponseData uses the opposite conversion for incoming data.
   */
  public int requestData(long id, long flag, boolean bln, byte io, String method, java.util.Map<String, String> h, byte[] b, int to) {
    return requestData(id, flag, bln, io, method, Http.convert(h), b, to);
  }

  /**
   * Same rule as requestDict: 0 with no native call when encoding gives null.
   */
  public int responseCmd(int seq) {
    byte[] b = Initialization.encodeReqCmd(seq);
    if (b == null) {
      return 0;
    }

    return responseCmd(b);
  }

  public native int startHuawei();

  public native int stopHuawei();

  // Observer
  protected abstract void asyncNoticeHuaweiOn(long id);

  /**
   * Each abstract hook here takes a long id first and is reached from the protected final method
   * of matching name below, which decodes wire bytes first where the hook wants a typed value.
   */
  protected abstract void asyncNoticeHuaweiOff(long id);

  protected abstract void asyncNoticeProxy(long id);

  protected abstract void asyncNoticeRtt(long id, long num);

  protected abstract void asyncNoticeSecret(long id);

  protected abstract void asyncNoticeDictId(long id, byte[] data);

  protected abstract void asyncNoticeSize(long id, long a, byte b, long c, long d, int e, int f,
      int g, long h, long i, long j, long k);

  protected abstract void asyncNoticeAck(long id, long a, long b);

  protected abstract void asyncNoticeResponseInit(long id, Initialization$RspInit init);

  protected abstract void asyncNoticeResponseStatus(long id, int code, boolean fore);

  protected abstract void asyncNoticeResponseDict(long id, Initialization.DictMsg msg);

  protected abstract void asyncNoticeResponseData(long id, byte a, java.util.Map<String, String> h, byte[] b, long c, int d, int e, long f, int g);

  protected abstract void asyncNoticeRequestStatus(long id, int code, boolean a, boolean b, long c);

  protected abstract void asyncNoticeRequestSetting(long id, Configuration cfg);

  protected abstract void asyncNoticeRequestSleep(long id, int interval, String expand);

  protected abstract void asyncNoticeRequestReconnect(long id, boolean bln);

  /**
   * stamp receives the decoded request's id field and bln its on flag, per noticeRequestMissile.
   */
  protected abstract void asyncNoticeRequestMissile(long id, long stamp, boolean bln, Configuration$Missile m);

  protected abstract void asyncNoticeRequestCmd(long id, int seq, java.util.List<Linkage.Cmd> lst);

  protected abstract void asyncNoticeMmtpAlert(long id, int a, long b, int c);

  protected abstract void asyncErrorProxy(long id);

  protected abstract void asyncErrorHeartbeat(long id);

  protected abstract void asyncErrorCompression(long id, int a, int b, String message, boolean c);

  protected abstract void asyncErrorMmtp(long id, String message);

  /**
   * The plain notice methods from here to noticeAck forward every argument unchanged to their
   * hooks.
   */
  protected final void noticeHuaweiOn(long id) {
    asyncNoticeHuaweiOn(id);
  }

  protected final void noticeHuaweiOff(long id) {
    asyncNoticeHuaweiOff(id);
  }

  protected final void noticeProxy(long id) {
    asyncNoticeProxy(id);
  }

  protected final void noticeRtt(long id, long rtt) {
    asyncNoticeRtt(id, rtt);
  }

  protected final void noticeSecret(long id) {
    asyncNoticeSecret(id);
  }

  protected final void noticeDictId(long id, byte[] data) {
    asyncNoticeDictId(id, data);
  }

  /**
   * Parameter names differ from asyncNoticeSize's but the order is kept, so s arrives as a, st as
   * b, and so on.
   */
  protected final void noticeSize(long id, long s, byte st, long a, long b, int c, int d, int e, long f, long g, long h, long i) {
    asyncNoticeSize(id, s, st, a, b, c, d, e, f, g, h, i);
  }

  protected final void noticeAck(long id, long a, long b) {
    asyncNoticeAck(id, a, b);
  }

  /**
   * The try covers both decoding and the hook, so a Throwable from either becomes one
   * asyncErrorMmtp call naming the message kind and never reaches the caller; the decoding methods
   * below follow the same pattern.
   */
  protected final void noticeResponseInit(long id, byte[] b) {
    try {
      Initialization$RspInit init = Initialization.decodeRspInit(b);
      asyncNoticeResponseInit(id, init);
    } catch (Throwable e) {
      asyncErrorMmtp(id, "Fail to parse init-response from WIRE. (" + e.toString() + ")");
    }
  }

  protected final void noticeResponseStatus(long id, byte[] b) {
    try {
      // Only status and fg of the decoded message reach the hook.
      Initialization$RspStatus s = Initialization.decodeRspStatus(b);
      asyncNoticeResponseStatus(id, s.status, s.fg);
    } catch (Throwable e) {
      asyncErrorMmtp(id, "Fail to parse status-response from WIRE. (" + e.toString() + ")");
    }
  }

  protected final void noticeResponseDict(long id, byte[] b) {
    try {
      Initialization.DictMsg msg = Initialization.decodeRspDict(b);
      asyncNoticeResponseDict(id, msg);
    } catch (Throwable e) {
      asyncErrorMmtp(id, "Fail to parse dict-response from WIRE. (" + e.toString() + ")");
    }
  }

  /**
   * No try block here: unlike the decoding methods around it, a failure in Http.convert or in the
   * hook reaches the caller.
   */
  protected final void noticeResponseData(long id, byte a, String[] s, byte[] b, long c, int flag, int d, long stamp, int size) {
    final java.util.Map<String, String> h = Http.convert(s);
    asyncNoticeResponseData(id, a, h, b, c, flag, d, stamp, size);
  }

  protected final void noticeRequestStatus(long id, byte[] b) {
    try {
      Initialization$ReqStatus s = Initialization.decodeReqStatus(b);
      asyncNoticeRequestStatus(id, s.status, s.okSeq, s.rstSeq, s.numSeq);
    } catch (Throwable e) {
      asyncErrorMmtp(id, "Fail to parse status-request from WIRE. (" + e.toString() + ")");
    }
  }

  protected final void noticeRequestSetting(long id, byte[] b) {
    try {
      // A null from decodeReqSetting would throw NullPointerException on .cfg, which the catch
      // reports as a parse failure.
      asyncNoticeRequestSetting(id, Initialization.decodeReqSetting(b).cfg);
    } catch (Throwable e) {
      asyncErrorMmtp(id, "Fail to parse setting-request from WIRE. (" + e.toString() + ")");
    }
  }

  protected final void noticeRequestSleep(long id, byte[] b) {
    try {
      // Sleep requests go through decodeRspInit, the init-response decoder, and only its reconn
      // and expand fields reach the hook as interval and expand.
      Initialization$RspInit s = Initialization.decodeRspInit(b);
      asyncNoticeRequestSleep(id, s.reconn, s.expand);
    } catch (Throwable e) {
      asyncErrorMmtp(id, "Fail to parse sleep-request from WIRE. (" + e.toString() + ")");
    }
  }

  protected final void noticeRequestReconnect(long id, byte[] b) {
    try {
      // Only rst_seq of the decoded request reaches the hook, as its boolean argument.
      asyncNoticeRequestReconnect(id, Initialization.decodeReqReconnect(b).rst_seq);
    } catch (Throwable e) {
      asyncErrorMmtp(id, "Fail to parse reconnect-request from WIRE. (" + e.toString() + ")");
    }
  }

  protected final void noticeRequestMissile(long id, byte[] b) {
    try {
      Initialization$ReqMissile s = Initialization.decodeReqMissile(b);
      asyncNoticeRequestMissile(id, s.id, s.on, s.cfg);
    } catch (Throwable e) {
      asyncErrorMmtp(id, "Fail to parse missile-request from WIRE. (" + e.toString() + ")");
    }
  }

  protected final void noticeRequestCmd(long id, byte[] b) {
    try {
      Initialization$ReqCmd s = Initialization.decodeReqCmd(b);
      asyncNoticeRequestCmd(id, s.seq, s.lst);
    } catch (Throwable e) {
      asyncErrorMmtp(id, "Fail to parse command-request from WIRE. (" + e.toString() + ")");
    }
  }

  protected final void noticeMmtpAlert(long id, byte[] b) {
    try {
      Initialization$ReqMmtpAlert s = Initialization.decodeReqMmtpAlert(b);
      // errno, errSeq and zipType reach the hook's a, b and c in that order.
      asyncNoticeMmtpAlert(id, s.errno, s.errSeq, s.zipType);
    } catch (Throwable e) {
      asyncErrorMmtp(id, "Fail to parse mmtp-alert from WIRE. (" + e.toString() + ")");
    }
  }

  protected final void errorProxy(long id) {
    asyncErrorProxy(id);
  }

  protected final void errorHeartbeat(long id) {
    asyncErrorHeartbeat(id);
  }

  protected final void errorCompression(long id, int errno, int io, String message, boolean zip) {
    asyncErrorCompression(id, errno, io, message, zip);
  }

  /**
   * Forwards unchanged to asyncErrorMmtp, the same hook each decoding notice method calls directly
   * when parsing fails.
   */
  protected final void errorMmtp(long id, String message) {
    asyncErrorMmtp(id, message);
  }

  /**
   * One data package the server has not confirmed yet: its receipt (biz id) and the upward
   * sequence it was sent with. The list goes to the server in a compensate request.
   */
  public static class Compensating {
    /**
     * Both start at 0 and are set by whoever builds the list.
     */
    public long receipt;
    public long sequence;

    public Compensating() {
    }
  }
}
