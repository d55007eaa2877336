package com.alipay.mobile.common.amnet.api;

import java.util.List;
import java.util.Map;

/**
 * General events of the network link, each doing nothing here: listeners extend this and override
 * what they need. collect and collectV2 hand the parameter map back as it is.
 */
public class AmnetListenerAdpter {

    public void change(int stateCode) {
    }

    public Map collect(Map map) {
        return map;
    }

    public Map collectV2(Map map) {
        return map;
    }

    public void listenSessionInvalid() {
    }

    public void notifyInitOk() {
    }

    public void notifyReconnect() {
    }

    public void notifyResendSessionid() {
    }

    public void notifyUpdateConfigInfo(Map configs) {
    }

    public void notifyUpdateDnsInfo(List list) {
    }

    public void panic(int errorCode, String info) {
    }

    public void report(String key, double value) {
    }

    public void restrict(int delay, String info) {
    }

    public void touch(String ipLocal, String ipRemote, String portLocal, String portRemote) {
    }
}
