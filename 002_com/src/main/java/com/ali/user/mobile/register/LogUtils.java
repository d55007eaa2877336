/*
 * Forwards registration-flow page-open, click and custom events to LogAgent, tagging most of them
 * with the current registration account and token. Every method except eventLog reads these from
 * the State held by the shared RegContext's ActionCenter, so events logged before that state
 * exists carry null for both. The overloads differ only in which LogAgent entry point they call
 * and which extra fields (spmCnt, ua, ext) they pass along.
 */
package com.ali.user.mobile.register;

import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.register.model.State;

import java.util.HashMap;
import java.util.Map;

public class LogUtils {

    /**
     * Passes the caller's fields straight through without reading registration state, so no
     * account or token is attached.
     */
    public static void eventLog(String pageName, String eventName, String belongPage, String ext){
        LogAgent.logBehaviorEvent(pageName, eventName, belongPage, ext, null, null);
    }

    public static void openLog(String pageName, String spmCnt){
        String account = null;
        String token = null;
        // The action center and its state may both be absent; in that case account and token stay
        // null and the event is still logged.
        if(RegContext.getInstance().actionCenter != null && RegContext.getInstance().actionCenter.getState() != null){
            State state = RegContext.getInstance().actionCenter.getState();
            token = state.token;
            // A state can carry a token without an account, so the account is converted with
            // asAccount only when one is present.
            if(state.getAccount() != null){
                account = state.getAccount().asAccount();
            }
        }
        LogAgent.logBehavorOpen(pageName, spmCnt, null, account, token);
    }

    public static void clickLog(String pageName, String eventName){
        String account = null;
        String token = null;
        if(RegContext.getInstance().actionCenter != null && RegContext.getInstance().actionCenter.getState() != null){
            State state = RegContext.getInstance().actionCenter.getState();
            token = state.token;
            if(state.getAccount() != null){
                account = state.getAccount().asAccount();
            }
        }
        LogAgent.logBehavorClick(pageName, eventName, null, account, token);
    }

    public static void openLog(String pageName, String spmCnt, String ua, String ext){
        String account = null;
        String token = null;
        if(RegContext.getInstance().actionCenter != null && RegContext.getInstance().actionCenter.getState() != null){
            State state = RegContext.getInstance().actionCenter.getState();
            token = state.token;
            if(state.getAccount() != null){
                account = state.getAccount().asAccount();
            }
        }
        LogAgent.logBehavorOpen(pageName, spmCnt, null, account, token, ua, ext, null);
    }

    public static void clickLog(String pageName, String eventName, String spmCnt, String ua){
        String account = null;
        String token = null;
        if(RegContext.getInstance().actionCenter != null && RegContext.getInstance().actionCenter.getState() != null){
            State state = RegContext.getInstance().actionCenter.getState();
            token = state.token;
            if(state.getAccount() != null){
                account = state.getAccount().asAccount();
            }
        }
        LogAgent.logBehavorClickParams(pageName, eventName, null, account, token, spmCnt, ua, null);
    }

    public static void openViaRpc(String lastPageName, String pageName, String spmUrl, String spmCnt){
        String account = null;
        String token = null;
        if(RegContext.getInstance().actionCenter != null && RegContext.getInstance().actionCenter.getState() != null){
            State state = RegContext.getInstance().actionCenter.getState();
            token = state.token;
            if(state.getAccount() != null){
                account = state.getAccount().asAccount();
            }
        }
        // Unlike the other methods, account and token travel in a map under the keys account and
        // token, with the event tagged openPage; null values are still put, since HashMap accepts
        // them.
        Map params = new HashMap();
        params.put("account", account);
        params.put("token", token);
        LogAgent.logViaRpc(lastPageName, pageName, spmUrl, spmCnt, null, params, "openPage");
    }

}
