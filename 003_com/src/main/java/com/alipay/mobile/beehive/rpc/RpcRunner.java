package com.alipay.mobile.beehive.rpc;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs an RPC call (the runnable) in the background as the config says and hands its outcome to
 * the subscriber. A runner may be started again; each start has a new sequence id.
 */
public class RpcRunner<ResultType> {
    private static final AtomicLong SEQUENCE = new AtomicLong();

    final RpcRunConfig config;
    final RpcRunnable<ResultType> runnable;
    final RpcSubscriber<ResultType> subscriber;
    final BaseRpcResultProcessor<ResultType> processor;
    private volatile String sequenceId;

    public RpcRunner(RpcRunnable<ResultType> runnable, RpcSubscriber<ResultType> subscriber) {
        this(new RpcRunConfig(), runnable, subscriber, null);
    }

    public RpcRunner(RpcRunConfig config, RpcRunnable<ResultType> runnable, RpcSubscriber<ResultType> subscriber) {
        this(config, runnable, subscriber, null);
    }

    public RpcRunner(RpcRunConfig config, RpcRunnable<ResultType> runnable, RpcSubscriber<ResultType> subscriber,
                     BaseRpcResultProcessor<ResultType> processor) {
        this.config = config;
        this.runnable = runnable;
        this.subscriber = subscriber;
        this.processor = processor != null ? processor : config.baseRpcResultProcessor;
    }

    public static <T> void run(RpcRunConfig config, RpcRunnable<T> runnable, RpcSubscriber<T> subscriber, Object... args) {
        new RpcRunner<T>(config, runnable, subscriber).start(args);
    }

    public static <T> void runWithProcessor(RpcRunConfig config, RpcRunnable<T> runnable, RpcSubscriber<T> subscriber,
                                            BaseRpcResultProcessor<T> processor, Object... args) {
        new RpcRunner<T>(config, runnable, subscriber, processor).start(args);
    }

    public RpcRunConfig getRpcRunConfig() {
        return config;
    }

    /**
     * The id of the latest start; a subscriber tells by it whether an outcome is of that start.
     */
    public String getSequenceId() {
        return sequenceId;
    }

    public void start(Object... args) {
        sequenceId = String.valueOf(SEQUENCE.incrementAndGet());
        final RpcTask<ResultType> task = new RpcTask<ResultType>(this, sequenceId, args);
        RpcTask.post(new Runnable() {
            @Override
            public void run() {
                subscriber.attach(task);
                subscriber.onStart();
                subscriber.showLoading();
                RpcUtil.executeInBgThread(task);
            }
        });
    }
}
