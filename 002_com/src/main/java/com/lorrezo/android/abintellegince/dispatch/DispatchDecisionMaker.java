package com.lorrezo.android.abintellegince.dispatch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.abintellegince.model.PageDispathContext;
import com.lorrezo.android.abintellegince.dispatch.impl.DispatchDecisionMakerImpl;

public interface DispatchDecisionMaker {
    PageDispathContext makeDicision(String pageId);

    public static class Impl {

        private static DispatchDecisionMaker instance;

        public Impl() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        /**
         * Creation is not synchronized, so threads racing on the first call may each build an
         * instance; the last assignment wins.
         */
        public static DispatchDecisionMaker getInstance(){
            if(instance==null){
                instance=new DispatchDecisionMakerImpl();
            }
            return instance;
        }
    }
}
