/*
 * Static helpers that send behaviour log entries through LogAgent. Every method except eventLog
 * first reads the account and token from the current registration State held by the shared
 * RegContext's action center. If there is no action center or no State, they are sent as null. The
 * click and open variants pass them as separate arguments. openViaRpc instead packs them into a
 * parameter map for an RPC-based log under the action "openPage".
 */
package com.ali.user.mobile.register;

import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.register.model.State;

import java.util.HashMap;
import java.util.Map;

public class LogUtils {
    /**
     * Logs a click with only a code and target. The account comes from
     * State.getAccount().asAccount() and the token from State.token, both left null when no State
     * exists.
     */
    public static void clickLog(String code, String target) {
        String account = null;
        String token = null;
        // RegContext.getInstance() creates the singleton on first use, so calling this logger can
        // construct the registration context and its ActionCenter as a side effect.
        if(RegContext.getInstance().actionCenter != null && RegContext.getInstance().actionCenter.getState() != null) {
            State state = RegContext.getInstance().actionCenter.getState();
            token = state.token;
            account = null;
            if(state.getAccount() != null) {
                account = state.getAccount().asAccount();
            }
        }

        LogAgent.logBehavorClick(code, target, null, account, token);
    }

    /**
     * Same lookup as the two-argument clickLog, but the two extra strings are forwarded to
     * logBehavorClickParams.
     */
    public static void clickLog(String code, String target, String extra1, String extra2) {
        String account = null;
        String token = null;
        if(RegContext.getInstance().actionCenter != null && RegContext.getInstance().actionCenter.getState() != null) {
            State state = RegContext.getInstance().actionCenter.getState();
            token = state.token;
            account = null;
            if(state.getAccount() != null) {
                account = state.getAccount().asAccount();
            }
        }

        LogAgent.logBehavorClickParams(code, target, null, account, token, extra1, extra2, null);
    }

    /**
     * Logs a behaviour event without reading any registration State, so no account or token is
     * attached.
     */
    public static void eventLog(String code, String target, String extra1, String extra2) {
        LogAgent.logBehaviorEvent(code, target, extra1, extra2, null, null);
    }

    public static void openLog(String code, String target) {
        String account = null;
        String token = null;
        if(RegContext.getInstance().actionCenter != null && RegContext.getInstance().actionCenter.getState() != null) {
            State state = RegContext.getInstance().actionCenter.getState();
            token = state.token;
            account = null;
            if(state.getAccount() != null) {
                account = state.getAccount().asAccount();
            }
        }

        LogAgent.logBehavorOpen(code, target, null, account, token);
    }

    /**
     * Opens a page log like the two-argument openLog, also forwarding the two extra strings.
     */
    public static void openLog(String code, String target, String extra1, String extra2) {
        String account = null;
        String token = null;
        if(RegContext.getInstance().actionCenter != null && RegContext.getInstance().actionCenter.getState() != null) {
            State state = RegContext.getInstance().actionCenter.getState();
            token = state.token;
            account = null;
            if(state.getAccount() != null) {
                account = state.getAccount().asAccount();
            }
        }

        LogAgent.logBehavorOpen(code, target, null, account, token, extra1, extra2, null);
    }

    public static void openViaRpc(String code, String target, String extra1, String extra2) {
        String account = null;
        String token = null;
        if(RegContext.getInstance().actionCenter != null && RegContext.getInstance().actionCenter.getState() != null) {
            State state = RegContext.getInstance().actionCenter.getState();
            token = state.token;
            account = null;
            if(state.getAccount() != null) {
                account = state.getAccount().asAccount();
            }
        }

        // HashMap accepts null values, so both keys are always present even when no State was
        // found.
        Map params = new HashMap();
        params.put("account", account);
        params.put("token", token);
        LogAgent.logViaRpc(code, target, extra1, extra2, null, params, "openPage");
    }
}
