package com.alipay.mobile.beehive.rpc;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.beehive.rpc.lifecycle.RpcRunnerLifeCycleManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One run of an RpcRunner: reads the cache, calls the runnable in the background and hands the
 * outcome to the subscriber on the main thread.
 */
public class RpcTask<ResultType> implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final RpcRunner<ResultType> runner;
    final Object[] args;
    final String sequenceId;
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    RpcTask(RpcRunner<ResultType> runner, String sequenceId, Object[] args) {
        this.runner = runner;
        this.sequenceId = sequenceId;
        this.args = args;
    }

    /**
     * The arguments the runner was started with.
     */
    public Object[] getParams() {
        return args;
    }

    public RpcRunConfig getRunConfig() {
        return runner.getRpcRunConfig();
    }

    public void cancel() {
        if (!cancelled.getAndSet(true)) {
            post(new Runnable() {
                @Override
                public void run() {
                    runner.subscriber.hideLoading();
                    runner.subscriber.onCancel();
                }
            });
        }
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        final RpcRunConfig config = getRunConfig();
        final RpcSubscriber<ResultType> subscriber = runner.subscriber;
        ResultType cached = null;
        boolean useCache = config.cacheMode != null && config.cacheMode != CacheMode.NONE && config.cacheKey != null;
        if (useCache && config.cacheType != null) {
            cached = (ResultType) RpcCache.get(config.cacheKey, config.cacheType);
        }
        if (useCache && config.cacheMode == CacheMode.CACHE_AND_RPC) {
            final ResultType cache = cached;
            post(new Runnable() {
                @Override
                public void run() {
                    if (cache != null) {
                        subscriber.onCacheSuccess(cache);
                    } else {
                        subscriber.onCacheFail();
                    }
                }
            });
        }
        ResultType result;
        // The life-cycle callbacks hear the call around the runnable, in this background thread.
        RpcUiProcessor uiProcessor = subscriber.getRpcUiProcessor();
        RpcRunnerContext lifeCycleContext = new RpcRunnerContext(uiProcessor != null ? uiProcessor.getActivity() : null, null);
        RpcRunnerLifeCycleManager lifeCycle = RpcRunnerLifeCycleManager.getInstance();
        lifeCycle.onBeforeRpc(lifeCycleContext);
        try {
            result = runner.runnable.execute(args);
            lifeCycle.onRpcResult(lifeCycleContext, result);
            lifeCycle.onAfterRpc(lifeCycleContext);
        } catch (final Exception e) {
            lifeCycle.onRpcException(lifeCycleContext, e);
            lifeCycle.onAfterRpc(lifeCycleContext);
            LoggerFactory.getTraceLogger().warn("RpcRunner", e);
            if (isCancelled()) {
                return;
            }
            final ResultType cache = useCache && config.cacheMode == CacheMode.RPC_OR_CACHE ? cached : null;
            finish(new Runnable() {
                @Override
                public void run() {
                    if (cache != null) {
                        subscriber.onCacheSuccess(cache);
                    } else {
                        subscriber.onException(e, RpcTask.this);
                    }
                }
            });
            return;
        }
        if (isCancelled()) {
            return;
        }
        final ResultType data = result;
        subscriber.setRpcResult(data);
        BaseRpcResultProcessor<ResultType> processor = runner.processor;
        boolean success = processor != null ? processor.isSuccess(data) : data != null;
        if (success) {
            subscriber.onDataSuccessAtBg(data);
            if (useCache) {
                RpcCache.put(data, config.cacheKey);
            }
            final boolean showEmpty = config.showFlowTipOnEmpty && processor != null && processor.isEmpty(data);
            finish(new Runnable() {
                @Override
                public void run() {
                    subscriber.onSuccess(data);
                    if (showEmpty) {
                        subscriber.showEmpty();
                    }
                }
            });
        } else {
            final String text = processor != null ? processor.convertResultText(data) : null;
            finish(new Runnable() {
                @Override
                public void run() {
                    subscriber.onFail(data);
                    if (config.showWarn && config.loadingMode != LoadingMode.UNAWARE) {
                        subscriber.showWarn(text);
                    }
                }
            });
        }
    }

    /**
     * On the main thread: hides the loading and runs the outcome between onFinishStart and
     * onFinishEnd, unless the task was cancelled in between.
     */
    private void finish(final Runnable outcome) {
        post(new Runnable() {
            @Override
            public void run() {
                if (isCancelled()) {
                    return;
                }
                RpcSubscriber<ResultType> subscriber = runner.subscriber;
                subscriber.hideLoading();
                subscriber.onFinishStart();
                outcome.run();
                subscriber.onFinishEnd();
            }
        });
    }

    static void post(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
