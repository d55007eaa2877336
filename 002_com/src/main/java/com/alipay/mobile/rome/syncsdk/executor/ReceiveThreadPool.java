package com.alipay.mobile.rome.syncsdk.executor;

import java.util.concurrent.Executor;

/**
 * sync sdk对外提供线程池：接收线程管理者
 */
public interface ReceiveThreadPool extends SyncExecutor,Executor {
}
