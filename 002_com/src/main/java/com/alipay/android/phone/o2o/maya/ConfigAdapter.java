package com.alipay.android.phone.o2o.maya;

import com.alipay.android.hackbyte.ClassVerifier;
import java.util.List;

public interface ConfigAdapter {
    public interface Callback {
        void onGetConfig(List list);

        /**
         * Always String.class; the ClassVerifier branch is never taken.
         */
        Class<?> sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
    }
}
