/*
 * Default Linkage that turns link events into owner.record log lines and otherwise does nothing.
 * State changes, panics, init completion, gifts, reports, reactivation, and session-id resend
 * requests are logged, panics at level 3 and the rest at level 1. Both alarm-timer methods return
 * false and network returns null, so callers get no timers or network info from it.
 */
package com.alipay.mobile.common.transportext.amnet;

import java.util.List;
import java.util.Map;

class AmnetObj$DftLinkage implements Linkage {
    final AmnetObj outer;

    AmnetObj$DftLinkage(AmnetObj outer) {
        this.outer = outer;
    }

    public boolean cancelAlarmTimer(int id) {
        return false;
    }

    public void change(int state) {
        String prefix = "The link-state is changed to ";
        String message;
        // States 0 to 5 have names; any other value logs "UNKNOWN.". For example, change(4)
        // records "The link-state is changed to SSL-ESTABLISHED.".
        switch(state) {
            default:
                message = prefix + "UNKNOWN.";
                break;
            case 0:
                message = prefix + "TCP-BROKEN.";
                break;
            case 1:
                message = prefix + "TCP-LINKING.";
                break;
            case 2:
                message = prefix + "TCP-CONNECTED.";
                break;
            case 3:
                message = prefix + "SSL-HANDSHAKING.";
                break;
            case 4:
                message = prefix + "SSL-ESTABLISHED.";
                break;
            case 5:
                message = prefix + "SSL-SHUTTING.";
        }

        this.outer.record(1, "-AMNET-STATE", message);
    }

    public void collect(Map info) {
    }

    public void command(List data) {
    }

    public void command(byte[] data) {
    }

    public void establish() {
        this.outer.record(1, "-AMNET-LINK", "The initialization is finished.");
    }

    public void eventTracking(String event, String version, Map params) {
    }

    public void gather(Map info) {
    }

    public void gift(String key, String value) {
        // The key is quoted and the value is not; a null value prints as "null".
        this.outer.record(1, "-AMNET-GIFT", "\"" + key + "\": " + value);
    }

    public void initRsp(Initialization$RspInit rspInit) {
    }

    public void keep(Linkage$Touching touching, Linkage$Keeping[] keepings, int count) {
    }

    /**
     * Returns null rather than an empty array, so callers must handle null.
     */
    public String[] network() {
        return null;
    }

    public void panic(int code, String message) {
        // The prefix has no separator, so tags read like "-AMNET-PANICDNS".
        String prefix = "-AMNET-PANIC";
        String tag;
        // Unlisted codes get ERROR_ plus the number; for example, code 12 gives
        // "-AMNET-PANICERROR_12", while -1 gives "-AMNET-PANICTIME-OUT".
        switch(code) {
            default:
                tag = prefix + "ERROR_" + code;
                break;
            case -1:
                tag = prefix + "TIME-OUT";
                break;
            case 1:
                tag = prefix + "DNS";
                break;
            case 2:
                tag = prefix + "RECEIVE";
                break;
            case 3:
                tag = prefix + "SEND";
                break;
            case 4:
                tag = prefix + "SYSTEM";
                break;
            case 5:
                tag = prefix + "MEMORY";
                break;
            case 6:
                tag = prefix + "SOCKET";
                break;
            case 7:
                tag = prefix + "SSL-HANDSHAKE";
                break;
            case 8:
                tag = prefix + "SSL-IO";
                break;
            case 9:
                tag = prefix + "SSL-SHUTDOWN";
                break;
            case 10:
                tag = prefix + "HTTP";
                break;
            case 11:
                tag = prefix + "MMTP";
        }

        // Panics are the only events recorded at level 3.
        this.outer.record(3, tag, message);
    }

    public void reactivate() {
        this.outer.record(1, "-AMNET-UPPER-LAYER-SESSION", "The upper-layer session needs to be reactivated.");
    }

    public void report(String key, double value) {
        // The double is appended by string concatenation, so 2 prints as "2.0".
        this.outer.record(1, "-AMNET-REPORT", "\"" + key + "\": " + value);
    }

	@Override
	public void reportPerfinfo(Map map) {
	}

	@Override
	public void resendSessionid() {
	    outer.record(1, "-AMNET-RESENDSESSIONID", "link needs resend sessionid");
	}

	public void restrict(int code, String message) {
    }

    public void retrench(Linkage$Touching touching) {
    }

    public void separate(Linkage$Touching touching, Linkage$Separating separating) {
    }

    public void sorry(long receipt, int code, String message, Map extras) {
    }

    public boolean startAlarmTimer(int id, long delay) {
        return false;
    }

    public void touch(Linkage$Touching touching) {
    }
}
