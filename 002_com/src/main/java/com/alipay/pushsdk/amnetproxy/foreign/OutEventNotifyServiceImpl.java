package com.alipay.pushsdk.amnetproxy.foreign;

import com.alipay.pushsdk.util.AmnetManagerFactory;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells amnet of the events outside it that change how it keeps its link: the screen going on,
 * the app coming to the front, the main process being there or gone. The main process state told
 * last is kept, so the same state is not told twice; resetEventStates forgets it when amnet stops,
 * so the next amnet is told again.
 */
public class OutEventNotifyServiceImpl {
    private static OutEventNotifyServiceImpl instance;

    /** -1 until a state has been told. */
    private int mainProcExistState = -1;

    public static synchronized OutEventNotifyServiceImpl getInstance() {
        if (instance == null) {
            instance = new OutEventNotifyServiceImpl();
        }
        return instance;
    }

    private static void notifyAmnet(String event, String key, String value) {
        Map params = new HashMap();
        if (key != null) {
            params.put(key, value);
        }
        LogUtil.d("OutEventNotifyService " + event + " " + params);
        AmnetManagerFactory.getAmnetManager().notifyEvent(event, params);
    }

    /**
     * 1 when the main process is bound to the push service, 0 when it is gone.
     */
    public synchronized void notifyMainProcExistStateChanged(int state) {
        if (state == mainProcExistState) {
            return;
        }
        mainProcExistState = state;
        notifyAmnet("mainProcExist", "state", String.valueOf(state));
    }

    public void notifySeceenOnEvent() {
        notifyAmnet("screenOn", null, null);
    }

    public void notifyAppResumeEvent() {
        notifyAmnet("appResume", null, null);
    }

    public synchronized void resetEventStates() {
        mainProcExistState = -1;
    }
}
