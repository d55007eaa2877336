package com.alipay.android.widgets.asset.rpc;

final class ActionNotifyTask implements Runnable{
    final AssetDynamicDataProcessor processor;
    final String source;
    final String action;

    ActionNotifyTask(AssetDynamicDataProcessor dataProcessor, String s, String s1) {
        processor = dataProcessor;
        source = s;
        action = s1;
    }

    @Override
    public final void run() {
        // Tells whichever listener is set when this task runs that the wealth RPC finished, for this
        // source (the listener's type) and action.
        processor.wealthInfoUpdateListener.onWealthRpcFinish(source, action);
    }
}
