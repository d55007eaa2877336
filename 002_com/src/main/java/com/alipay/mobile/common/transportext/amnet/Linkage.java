package com.alipay.mobile.common.transportext.amnet;

import java.util.List;
import java.util.Map;

/**
 * What the long-link core tells the upper layer, and asks of it: link state changes, link reports,
 * init parameters, alarm timers, server commands and panics. AmnetObj$DftLinkage is used until the
 * upper layer registers its own.
 */
public interface Linkage {

    /**
     * state: 0 TCP-BROKEN, 1 TCP-LINKING, 2 TCP-CONNECTED, 3 SSL-HANDSHAKING, 4 SSL-ESTABLISHED,
     * 5 SSL-SHUTTING.
     */
    void change(int state);

    void establish();

    void retrench(Linkage.Touching remote);

    void touch(Linkage.Touching data);

    void separate(Linkage.Touching remote, Linkage.Separating reason);

    void gather(Map<Byte, byte[]> container);

    void collect(Map<Byte, Map<String, String>> container);

    String[] network();

    void keep(Linkage.Touching remote, Linkage.Keeping[] alive, int len);

    boolean startAlarmTimer(int tick, long delay);

    boolean cancelAlarmTimer(int tick);

    void restrict(int reason, String brief);

    void command(List<Linkage.Cmd> cmd);

    void sorry(long rpc, int code, String brief);

    void panic(int type, String brief);

    void reactivate();

    void report(String cat, double time);

    void gift(String key, String value);

    void eventTracking(String spm, String spmAux, Map<String, String> bizCtx);

    void initRsp(Initialization$RspInit init);

    /**
     * One command the link server pushed: its type as the wire gives it, and its payload, null
     * when it has none.
     */
    public static class Cmd {
        public int type = -1;
        public byte[] data = null;

        public Cmd() {
        }
    }

    /**
     * What is known of one link when it comes up or is given up.
     */
    public static class Touching {
        /**
         * yesLnk is false when a saved report could not be read back whole.
         */
        public boolean yesLnk = false;
        public long cid = -1;
        public String group = null;
        public int reason = -1;
        public int cntAttempt = 0;
        public boolean foreground = false;
        public boolean freqConn = false;
        public boolean proxy = false;
        public String network = null;
        public String netname = null;
        public String ipServer = null;
        public String portServer = null;
        public String ipRemote = null;
        public String portRemote = null;
        public String ipLocal = null;
        public String portLocal = null;
        /**
         * Milliseconds; NaN while not measured.
         */
        public double msAttempt = Double.NaN;
        public double msDns = Double.NaN;
        public double msTcp = Double.NaN;

        public Touching() {
        }
    }

    /**
     * Why and how a link ended, with its timings.
     */
    public static class Separating {
        public boolean yesSsl = false;
        public boolean yesErr = false;
        public int codeErr = 0;
        public String infErr = null;
        public String extMsg = null;
        public boolean standard = true;
        public boolean ticket = false;
        public boolean fast = false;
        public String mtag = null;
        public int cntRetrench = 0;
        public int qoeMin = -1;
        public int qoeMax = -1;
        /**
         * Milliseconds; NaN while not measured.
         */
        public double msSsl = Double.NaN;
        public double msFirst = Double.NaN;
        public double msLife = Double.NaN;
        /**
         * The heartbeats of the link; cntHb of them are filled.
         */
        public Linkage.Keeping[] infHb = null;
        public int cntHb = 0;

        public Separating() {
        }
    }

    /**
     * One heartbeat of a link: when it was sent, at which interval, and its round trip.
     */
    public static class Keeping {
        public long stamp = 0L;
        /**
         * Seconds.
         */
        public int interval = -1;
        public int sReal = -1;
        /**
         * Milliseconds; NaN when the heartbeat got no answer.
         */
        public double rtt = Double.NaN;

        public Keeping() {
        }
    }
}
