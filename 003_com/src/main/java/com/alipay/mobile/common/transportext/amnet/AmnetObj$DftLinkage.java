/*
 * Fallback Linkage set by the AmnetObj constructor until register(Linkage) replaces it. Link-state
 * changes, panics, the establish notice, reactivation requests, reports and gifts become log lines
 * through owner.record. Every other callback does nothing, network() returns null and both
 * alarm-timer calls return false.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;
import java.util.Map;

class AmnetObj$DftLinkage implements Linkage {
    final AmnetObj owner;

    @SuppressWarnings("ConstantConditions")
    AmnetObj$DftLinkage(AmnetObj owner) {
        this.owner = owner;
        // Never runs; only references the verifier class.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void change(int state) {
        String msg = "The link-state is changed to ";
        // Values 0 to 5 name the TCP and SSL stages in order, and any other value is logged as
        // UNKNOWN. The line is logged at level 1 (INFO), so it is dropped when curLevel is above
        // 1.
        switch (state) {
            case 0:
                msg += "TCP-BROKEN.";
                break;
            case 1:
                msg += "TCP-LINKING.";
                break;
            case 2:
                msg += "TCP-CONNECTED.";
                break;
            case 3:
                msg += "SSL-HANDSHAKING.";
                break;
            case 4:
                msg += "SSL-ESTABLISHED.";
                break;
            case 5:
                msg += "SSL-SHUTTING.";
                break;
            default:
                msg += "UNKNOWN.";
                break;
        }

        owner.record(1, "-AMNET-STATE", msg);
    }

    @Override
    public void establish() {
        owner.record(1, AmnetObj.TAG_LINK, "The initialization is finished.");
    }

    @Override
    public void retrench(Linkage.Touching remote) {
    }

    @Override
    public void touch(Linkage.Touching data) {
    }

    @Override
    public void separate(Linkage.Touching remote, Linkage.Separating reason) {
    }

    @Override
    public void gather(Map<Byte, byte[]> container) {
    }

    @Override
    public void collect(Map<Byte, Map<String, String>> container) {
    }

    @Override
    public String[] network() {
        return null;
    }

    @Override
    public void keep(Linkage.Touching remote, Linkage.Keeping[] alive, int len) {
    }

    /**
     * Neither alarm call schedules anything, so both report false.
     */
    @Override
    public boolean startAlarmTimer(int tick, long delay) {
        return false;
    }
    @Override
    public boolean cancelAlarmTimer(int tick) {
        return false;
    }

    @Override
    public void restrict(int reason, String brief) {
    }

    @Override
    public void command(List<Linkage.Cmd> cmd) {
    }

    /**
     * AmnetObj.alert calls this with code -1 and "absent" for a receipt that has no stamp; this
     * fallback discards that report.
     */
    @Override
    public void sorry(long rpc, int code, String brief) {
    }

    @Override
    public void panic(int type, String brief) {
        String tag = "-AMNET-PANIC";
        // Types 0 to 11 append a fixed name directly to the tag with no separator, e.g. type 1
        // gives "-AMNET-PANICDNS". Other types append ERROR_ and the number, e.g. 12 gives
        // "-AMNET-PANICERROR_12". The brief is logged at level 3, ERROR.
        switch (type) {
            case 0:
                tag += "TIME-OUT";
                break;
            case 1:
                tag += "DNS";
                break;
            case 2:
                tag += "RECEIVE";
                break;
            case 3:
                tag += "SEND";
                break;
            case 4:
                tag += "SYSTEM";
                break;
            case 5:
                tag += "MEMORY";
                break;
            case 6:
                tag += "SOCKET";
                break;
            case 7:
                tag += "SSL-HANDSHAKE";
                break;
            case 8:
                tag += "SSL-IO";
                break;
            case 9:
                tag += "SSL-SHUTDOWN";
                break;
            case 10:
                tag += "HTTP";
                break;
            case 11:
                tag += "MMTP";
                break;
            default:
                tag += "ERROR_" + type;
                break;
        }
        owner.record(3, tag, brief);
    }

    @Override
    public void reactivate() {
        owner.record(1, "-AMNET-UPPER-LAYER-SESSION","The upper-layer session needs to be reactivated.");
    }

    @Override
    public void report(String cat, double time) {
        // The category is quoted and followed by the value, e.g. cat rtt with 1.5 logs "rtt": 1.5.
        owner.record(1, "-AMNET-REPORT", "\"" + cat + "\": " + time);
    }

    @Override
    public void gift(String key, String value) {
        owner.record(1, "-AMNET-GIFT", "\"" + key + "\": " + value);
    }

    /**
     * AmnetObj.diagnoseFinal sends every diagnostic trace here, so with this fallback those traces
     * go nowhere.
     */
    @Override
    public void eventTracking(String spm, String spmAux, Map<String, String> bizCtx) {
    }

    @Override
    public void initRsp(Initialization$RspInit init) {

    }
}
