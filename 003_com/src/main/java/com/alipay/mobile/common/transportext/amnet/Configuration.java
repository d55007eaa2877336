/*
 * Holds the long link settings a server sends, as plain public fields with no logic: a version,
 * Integer-keyed maps of timeout, resend, heartbeat and fast-connect entries, and one object each
 * for flash, misc, detect and link control. The String constants are mostly slash-led keys and
 * value names (CFG_ for sections, VAL_ for entries, NET_ and GROUND_ for network and app-state
 * names), and the int constants are codes and numeric bounds. Top-level fields start null or -1,
 * which marks a section or value not given. LongLink passes a decoded instance to
 * asyncNoticeRequestSetting.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Map;

class Configuration {

    /**
     * Key for the version field; the CFG_ keys after it each name one section.
     */
    public static final String CFG_VERSION = "/version";

    public static final String CFG_MISC      = "/misc";
    public static final String CFG_IH        = "/ih";
    public static final String CFG_FREQ_CONN = "/freq-conn";
    public static final String CFG_RECONNECT = "/reconnect";
    public static final String CFG_TIME_OUT  = "/time-out";
    public static final String CFG_RSND_MAX  = "/resend-max";
    public static final String CFG_RSND_MIN  = "/resend-min";
    public static final String CFG_RESENDING = "/resending";
    public static final String CFG_HEARTBEAT = "/heartbeat";
    public static final String CFG_FLASH     = "/flash";
    public static final String CFG_DETECT    = "/detect";
    public static final String CFG_Link_CTRL = "/link-ctrl";

    /**
     * CFG_ZIP and VAL_ZIP are the same text "/zip", so comparing strings alone cannot tell a
     * section key from an entry key.
     */
    public static final String CFG_ZIP       = "/zip";
    /**
     * Unlike the other keys it has no leading slash, and the VAL_ZSTD_ID and VAL_ZSTD_DICT names
     * below start with an underscore instead.
     */
    public static final String CFG_ZSTD_DICT = "zstd";

    public static final String VAL_ON         = "/on";
    public static final String VAL_DOMAIN     = "/domain";
    public static final String VAL_IP         = "/IP";
    public static final String VAL_PORT       = "/port";
    public static final String VAL_RSP        = "/response";
    public static final String VAL_REQ        = "/request";
    public static final String VAL_PROTO      = "/protocol";
    public static final String VAL_HANDSHAKE  = "/handshake";
    public static final String VAL_TRYING     = "/trying";
    public static final String VAL_WAITING    = "/waiting";
    public static final String VAL_INIT       = "/init";
    public static final String VAL_CONNECT    = "/connect";
    public static final String VAL_FC_INTVL   = "/fcintvl";
    public static final String VAL_PERIOD     = "/period";
    public static final String VAL_COUNT      = "/count";
    public static final String VAL_HOLDING    = "/holding";
    public static final String VAL_SILENCE    = "/silence";
    public static final String VAL_INTERVAL   = "/interval";
    public static final String VAL_PENDING    = "/pending";
    public static final String VAL_RESET      = "/reset";
    public static final String VAL_COMPRESS   = "/compress";
    public static final String VAL_ZIP        = "/zip";
    public static final String VAL_SHORTCUT   = "/shortcut";
    public static final String VAL_LOG        = "/log";
    public static final String VAL_INF        = "/information";
    public static final String VAL_SLEEP      = "/sleep";
    public static final String VAL_STATUS     = "/status";
    public static final String VAL_STAMP_DG   = "/dgTime";
    public static final String VAL_SLC_MAX    = "/slcmax";
    public static final String VAL_SLC_RPC_MAX = "/slcrpcmax";

    public static final String VAL_IH_KEEP    = "/ihkeep";
    public static final String VAL_IH_FAIL    = "/ihfail";
    public static final String VAL_IH_STEP    = "/ihstep";
    public static final String VAL_IH_MIN     = "/ihmin";
    public static final String VAL_IH_MAX     = "/ihmax";
    public static final String VAL_IH_TO      = "/ihto";
    public static final String VAL_IH_VALID   = "/ihvalid";
    public static final String VAL_IH_UPAPTOTIC = "/upaptotic";

    public static final String VAL_ZSTD_ID    = "_dict_id";
    public static final String VAL_ZSTD_DICT  = "_dict_data";
    public static final String VAL_ZSTD_SW    = "/zstd_sw"; // switch

    // NETWORK TYPE
    public static final int NW_UNKNOWN = 0;
    public static final int NW_WIFI    = 1;
    public static final int NW_2G_WAP  = 2;
    public static final int NW_2G_NET  = 3;
    public static final int NW_3G      = 4;
    public static final int NW_4G      = 5;
    /**
     * Counts the NW_ codes above, 0 (unknown) through 5 (4G) with no gaps, so any of them can
     * index an array of this length.
     */
    public static final int COUNT_NW   = 6;

    /**
     * Text names in the same order as the NW_ codes, from NET_UNKNOWN for 0 to NET_4G for 5.
     */
    public static final String NET_UNKNOWN = "/unknown";
    public static final String NET_WIFI    = "/wifi";
    public static final String NET_2G_WAP  = "/2g-wap";
    public static final String NET_2G_NET  = "/2g-net";
    public static final String NET_3G      = "/3g";
    public static final String NET_4G      = "/4g";

    // GROUND STATUS
    public static final String GROUND_FORE = "/foreground";
    public static final String GROUND_BACK = "/background";
    /**
     * Equals the number of FREQ_CONN_ codes below (0, 1 and 2), not the two ground names beside
     * it.
     */
    public static final int    COUNT_FREQ  = 3;

    // FREQUENCY CONNECT
    public static final int FREQ_CONN_NORMAL = 0;
    public static final int FREQ_CONN_FAST   = 1;
    public static final int FREQ_CONN_SLOW   = 2;

    /**
     * Text names for FREQ_CONN_NORMAL, FREQ_CONN_FAST and FREQ_CONN_SLOW, in the same order as the
     * codes.
     */
    public static final String SFC_NORMAL = "normal";
    public static final String SFC_FAST   = "fast";
    public static final String SFC_SLOW   = "slow";

    // RESET
    public static final int RESET_HEARTBEAT = 0;
    /**
     * Misc.reset starts at this value (1) rather than at RESET_HEARTBEAT (0).
     */
    public static final int RESET_UP_LAYER  = 1;

    // COMPRESS
    public static final int COMPRESS_GZIP  = 1;
    public static final int COMPRESS_LZ4   = 2;
    public static final int COMPRESS_BROTLI = 3;
    public static final int COMPRESS_ZSTD  = 4;
    /**
     * Misc.compress starts at -1, which matches none of the COMPRESS_ codes 0 to 4.
     */
    public static final int COMPRESS_PLAIN = 0;

    /**
     * Bounds come in _MIN and _MAX pairs mostly named like the VAL_ entries; INTERVAL spans 10 to
     * 660, so 5 or 700 lies outside it.
     */
    public static final int INTERVAL_MIN = 10;
    public static final int INTERVAL_MAX = 660;
    public static final int HANDSHAKE_MIN = 1;
    public static final int HANDSHAKE_MAX = 100;
    public static final int TRYING_MIN    = 0;
    public static final int TRYING_MAX    = 100;
    public static final int WAITING_MIN   = 1;
    public static final int WAITING_MAX   = 100;
    public static final int RECONNECT_MIN = 0;
    public static final int RECONNECT_MAX = 1000;
    public static final int INIT_MIN      = 1;
    public static final int INIT_MAX      = 100;
    public static final int CONNECT_MIN   = 1;

    public static final int RESENDING_MIN = 1;
    public static final int RESENDING_MAX = 45;

    /**
     * Pairs with CONNECT_MIN above the resending bounds, giving a range of 1 to 100.
     */
    public static final int CONNECT_MAX = 100;
    public static final int PENDING_MIN = 1;
    public static final int PENDING_MAX = 300;
    public static final int PERIOD_MIN = 1;
    public static final int PERIOD_MAX = 1000;
    public static final int COUNT_MIN  = 1;
    public static final int COUNT_MAX  = 100;
    public static final int HOLDING_MIN = 1;
    public static final int HOLDING_MAX = 10000;
    public static final int FREQ_CONN_INTVL_MIN = 1;
    public static final int FREQ_CONN_INTVL_MAX = 1000;

    public static final int SILENCE_MIN  = 1;
    public static final int SILENCE_MAX  = 100;
    public static final int STATUS_MIN   = 1;
    public static final int STATUS_MAX   = 100;

    public static final int PROTO_TCP = 0;
    public static final int PROTO_SSL = 1;
    public static final int LOG_DEBUG = 0;
    public static final int LOG_INF   = 1;
    public static final int LOG_WARN  = 2;
    public static final int LOG_ERROR = 3;
    public static final int LOG_FATAL = 4;

    /**
     * SLEEP has this lower bound of 60 but no SLEEP_MAX partner.
     */
    public static final int SLEEP_MIN = 60;

    /**
     * 0 to 65535 is the full range of a 16-bit TCP or UDP port number.
     */
    public static final int PORT_MIN = 0;
    public static final int PORT_MAX = 65535;

    // status machine
    public static final int ST_DEAD       = 0;
    public static final int ST_STAND_BY   = 1;
    public static final int ST_ALIVE      = 2;
    public static final int ST_SLEEP      = 3;
    public static final int ST_REACTIVATE = 4;
    public static final int ST_SEQUENCE   = 5;

    /**
     * -1 marks that no version has been given.
     */
    public int version                                     = -1;

    /**
     * Null until the reconnect section is given; this class fixes neither its length nor its
     * order.
     */
    public int[] reconnect                                 = null;
    /**
     * Each map stays null until its section is filled, so a reader must check for null before
     * calling get(); a present map may still lack any given key.
     */
    public Map<Integer, Configuration.TimeOut> duration    = null;
    public Map<Integer, Integer> resend                    = null;

    /**
     * Heartbeat entries are split the same way as GROUND_FORE and GROUND_BACK.
     */
    public Map<Integer, Configuration.Heartbeat> hbFore    = null;
    public Map<Integer, Configuration.Heartbeat> hbBack    = null;
    public Map<Integer, Configuration.IntelligentHb> itHb  = null;
    public Map<Integer, Integer> resend_min                = null;
    public Map<Integer, Integer> resend_max                = null;
    /**
     * Two levels: an outer Integer key gives an inner map, whose Integer key gives one FreqConn.
     */
    public Map<Integer, Map<Integer, Configuration.FreqConn>> freqConn = null;

    /**
     * One object per section rather than a map; each stays null until given.
     */
    public Configuration.Flash flash                       = null;
    public Configuration.Misc misc                         = null;
    public Configuration.Detect detect                     = null;
    public Configuration.LinkCtrl linkCtrl                 = null;

    /**
     * Package-private, so only classes in this package can create a Configuration.
     */
    Configuration() {
        // never runs; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Detection section: a flag that starts false, a sleep value that starts at -1 and an array of
     * DetectInf targets that starts null.
     */
    public static class Detect {
      public boolean on = false;
      public int sleep = -1;
      public Configuration.DetectInf[] inf = null;

      public Detect() {
        // never runs; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
          ClassVerifier.class.toString();
        }
      }
    }

    /**
     * Adds domain and probe settings to the fields inherited from Configuration.Address.
     */
    public static class DetectInf extends Configuration.Address {
      public String domain = null;
      /**
       * The -1 default matches neither PROTO_TCP (0) nor PROTO_SSL (1), which marks it unset.
       */
      public int protocol = -1;
      /**
       * -1 until given; TRYING_MIN is 0 while WAITING_MIN is 1, so zero tries falls inside the
       * trying bounds but a zero wait does not.
       */
      public int waiting = -1;
      public int trying = -1;
      public String request = null;
      public String response = null;

      public DetectInf() {
        // never runs; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
          ClassVerifier.class.toString();
        }
      }
    }

    /**
     * Defaults 15, 10 and 1000 lie within the PERIOD (1 to 1000), COUNT (1 to 100) and HOLDING (1
     * to 10000) bounds.
     */
    public static class Flash {
      public int period = 15;
      public int count = 10;
      public int holding = 1000;

      public Flash() {
        // never runs; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
          ClassVerifier.class.toString();
        }
      }
    }

    /**
     * Every field starts with a concrete default rather than -1, unlike most other sections.
     */
    public static class IntelligentHb {
      public int timeout = 15;
      public int minHb = 80;
      public int maxHb = 1200;
      public int step = 60;
      public int nKeep = 3;
      public int nFail = 3;
      /**
       * 7 * 24 * 3600 * 1000 = 604800000, seven days in milliseconds; the int part 604800 turns
       * long only at the final 1000L, and the product would fit in an int anyway.
       */
      public long timeInvalid = 7 * 24 * 3600 * 1000L;
      public boolean upAptotic = false;

      public IntelligentHb() {
        // never runs; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
          ClassVerifier.class.toString();
        }
      }
    }

    /**
     * Mixed defaults: pending, compress and log start at -1, reset at 1, zip at 256, shortcut at 0
     * and enableZstd at true.
     */
    public static class Misc {
      public int pending = -1;
      public int reset = 1;
      public int compress = -1;
      public int zip = 256;
      public int shortcut = 0;
      /**
       * -1 lies below LOG_DEBUG (0), the lowest LOG_ level.
       */
      public int log = -1;
      public boolean enableZstd = true;

      public Misc() {
        // never runs; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
          ClassVerifier.class.toString();
        }
      }
    }

    /**
     * One server address. -1 marks a port that was never set; callers put in the default port for
     * the protocol then.
     */
    public static class Address {
      public String ip = null;
      public int port = -1;

      public Address() {
      }
    }

    /**
     * A missile target the server names: an address plus whether it speaks SSL and may resume
     * with a ticket.
     */
    public static class Remote extends Configuration.Address {
      public boolean ssl = false;
      public boolean ticket = false;

      public Remote() {
      }
    }

    /**
     * Timeouts in seconds for one network type. -1 marks a value the server did not give.
     */
    public static class TimeOut {
      /**
       * Named bounds for all four fields run 1 to 100 (CONNECT_, HANDSHAKE_, INIT_, STATUS_), so
       * the -1 default falls outside each.
       */
      public int connect = -1;
      public int handshake = -1;
      public int init = -1;
      public int status = -1;

      public TimeOut() {
      }
    }

    /**
     * Heartbeat interval and the silence allowed before a heartbeat counts as lost, in seconds.
     * -1 marks a value outside the accepted range.
     */
    public static class Heartbeat {
      /**
       * Named bounds are INTERVAL_ 10 to 660 and SILENCE_ 1 to 100.
       */
      public int interval = -1;
      public int silence = -1;

      public Heartbeat() {
      }
    }

    /**
     * Interval in seconds between fast connect attempts for one network type.
     */
    public static class FreqConn {
      /**
       * FREQ_CONN_INTVL_ bounds run 1 to 1000.
       */
      public int interval = -1;

      public FreqConn() {
      }
    }

    /**
     * Limits on short links: how many may be open and how many RPCs one may send. -1 marks no
     * limit given.
     */
    public static class LinkCtrl {
      public int shortLinkMaxNum = -1;
      public int shortLinkRpcMaxSendNum = -1;

      public LinkCtrl() {
      }
    }
}
