package com.alipay.android.phone.o2o.maya;

import com.alipay.android.hackbyte.ClassVerifier;
import java.util.List;

public interface ConfigAdapter {
    /**
     * Reports what happened to a shown config; Maya sends 0 when it is shown and 2 when it is
     * closed.
     */
    void feedback(Config config, int type);

    void getConfigById(String id, Callback callback);

    void getConfigs(Callback callback);

    /**
     * The configs meant for the page of this uri (Maya passes the activity's class name).
     */
    void getConfigsByUri(String uri, Callback callback);

    public interface Callback {
        void onGetConfig(List list);

        /**
         * Always String.class; the ClassVerifier branch is never taken.
         */
        Class<?> sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
    }
}
