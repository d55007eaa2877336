/*
 * Lets native code follow an H5 page's loading. IntlH5Plugin subscribes to the page-started and
 * page-finished actions and forwards each one to a Callback on the main thread. The callback can
 * be given at construction or later through setCallback. It is read when the posted task runs, so
 * a callback set before then still receives that event. Both interceptEvent and handleEvent return
 * false, so other handlers still see the events.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.utils;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;

public class IntlH5PluginUtils {

    public static class IntlH5Plugin implements H5Plugin {
        protected Callback mCallback;
        /**
         * Bound to the main looper so Callback methods run on the UI thread, whatever thread
         * delivers the event.
         */
        protected Handler mUIHandler = new Handler(Looper.getMainLooper());
        public IntlH5Plugin(){}

        public IntlH5Plugin(Callback callback){
            mCallback = callback;
        }

        @Override
        public void onInitialize(H5CoreNode node) {
        }

        @Override
        public void onRelease() {
        }

        @Override
        public void onPrepare(H5EventFilter filter) {
            filter.addAction("h5PageStarted");//页面加载开始
            filter.addAction("h5PageFinished");//页面加载完成
        }

        @Override
        public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
            return false;
        }

        @Override
        public boolean handleEvent(final H5Event event, H5BridgeContext bridgeContext) {
            // Captured as final so the posted Runnable can test it later.
            final String action = event.getAction();
            if ("h5PageStarted".equals(action)
                    || "h5PageFinished".equals(action)) {
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no callback set, the event is dropped.
                        if(mCallback != null){
                            if("h5PageStarted".equals(action)){
                                mCallback.onPageStartLoading();
                            }else if("h5PageFinished".equals(action)){
                                mCallback.onPageLoadFinished();
                            }
                        }
                    }
                });
            }
            // Returning false leaves the event for other plugins, even after it has been
            // forwarded.
            return false;
        }

        public void setCallback(Callback callback){
            mCallback = callback;
        }

    }
    
    public interface Callback{
        public void onPageStartLoading();

        public void onPageLoadFinished();
    }
}
