package com.alipay.mobile.aspect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps which advices run at which pointcut, a pointcut being a method signature such as
 * "void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()". An advice runs at a
 * pointcut once however often it is registered there.
 */
public class FrameworkPointCutManager {
    private static final FrameworkPointCutManager INSTANCE = new FrameworkPointCutManager();

    private final Map<String, List<Advice>> advices = new HashMap<String, List<Advice>>();

    public static FrameworkPointCutManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerPointCutAdvice(String[] pointCuts, Advice advice) {
        if (pointCuts == null || advice == null) {
            return;
        }
        for (String pointCut : pointCuts) {
            List<Advice> list = advices.get(pointCut);
            if (list == null) {
                list = new ArrayList<Advice>();
                advices.put(pointCut, list);
            }
            if (!list.contains(advice)) {
                list.add(advice);
            }
        }
    }

    /**
     * Removes the advice from every pointcut.
     */
    public synchronized void unRegisterPointCutAdvice(Advice advice) {
        Iterator<Map.Entry<String, List<Advice>>> it = advices.entrySet().iterator();
        while (it.hasNext()) {
            List<Advice> list = it.next().getValue();
            list.remove(advice);
            if (list.isEmpty()) {
                it.remove();
            }
        }
    }

    /**
     * The advices registered at the pointcut, in registration order.
     */
    public synchronized List<Advice> getAdvices(String pointCut) {
        List<Advice> list = advices.get(pointCut);
        return list == null ? Collections.<Advice>emptyList() : new ArrayList<Advice>(list);
    }
}
