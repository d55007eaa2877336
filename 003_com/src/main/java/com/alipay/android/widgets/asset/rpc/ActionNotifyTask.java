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
        // Reports the source and action, to whichever listener is set when this task runs.
        processor.wealthInfoUpdateListener.onWealthRpcFinish(source, action);
    }
}
