/*
 * Performs one dynamic code query for a DynamicCodeThread and schedules the next one. It returns
 * at once after a quit and parks itself while paused. Otherwise it fetches the code through the
 * RpcService proxy, which is looked up lazily and cached on the thread. The server's operation
 * JSON decides the outcome: a valid code is shown and refreshed after its interval, a retryable
 * failure is retried after its interval, and any other failure ends the thread. Malformed or
 * missing data goes through the bounded error retry.
 */
package com.alipay.mobile.alipassapp.biz.service.mdcode;

import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MdcodeResult;
import com.alipay.mobile.alipassapp.biz.util.JsonUtils2;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.MerchantDynamicCodeOperation;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.MerchantDynamicCodeOperation.MDCode;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.RpcService;

final class QueryCodeRunnable implements Runnable {
    final DynamicCodeThread thread;

    QueryCodeRunnable(DynamicCodeThread thread) {
        this.thread = thread;
    }

    public final void run() {
        this.thread.logger.debug("mQueryCodeRunnable running:###");
        if (this.thread.quitted.get()) {
            this.thread.logger.debug("Quited, return.");
        } else if (this.thread.paused) {
            this.thread.logger.debug("Pausing, hang job up and return.");
            // The runnable is not rescheduled here; ResumeRunnable runs it again from hangingJob.
            this.thread.hangingJob = this.thread.queryCodeRunnable;
        } else {
            // Cleared so a later resume does not run the query a second time.
            this.thread.hangingJob = null;
            this.thread.logger.debug("Do rpc.");
            if (this.thread.passManager == null) {
                try {
                    // If the lookup fails, the field stays null, so the lookup is tried again on a
                    // later run.
                    this.thread.passManager = ((RpcService) MicroServiceUtil.getMicroService(RpcService.class)).getRpcProxy(PassManagerV95.class);
                } catch (Exception e) {
                    this.thread.logger.warn("Failed to get PassManagerV95.");
                }
            }
            if (this.thread.passManager != null) {
                try {
                    // This call blocks the worker thread, so no other posted work runs until it
                    // returns.
                    MdcodeResult qdResult = this.thread.passManager.queryMdcode(this.thread.request);
                    if (qdResult == null) {
                        this.thread.exceptionRetry();
                    } else {
                        String jsonOper = qdResult.operation;
                        // Parsing targets the MerchantDynamicCodeOperation class, and a null
                        // result counts as an error.
                        Operation operation = (Operation) JsonUtils2.parseObject(jsonOper, MerchantDynamicCodeOperation.class);
                        this.thread.logger.debug("handleSuccess:###");
                        if (operation != null) {
                            MerchantDynamicCodeOperation mdcOperation = (MerchantDynamicCodeOperation) operation;
                            MDCode message = mdcOperation.getMessage();
                            if (message != null) {
                                // For example, a valid code with interval 60000 is sent to the
                                // main handler and queried again a minute later with the error
                                // count reset. An interval of zero or less is treated as an error.
                                if (message.isCodeValid()) {
                                    this.thread.notifySuccessResult(mdcOperation.getFormat(), message.getCode(), mdcOperation.getAltText());
                                    if (message.getInterval() > 0) {
                                        this.thread.serverCallRetry(message.getInterval());
                                    } else {
                                        this.thread.logger.warn("Should not happen,retry interval invalid!");
                                        this.thread.exceptionRetry();
                                    }
                                } else if (message.isFailedRetry()) {
                                    long delay = message.getInterval();
                                    if (delay > 0) {
                                        this.thread.serverCallRetry(delay);
                                    } else {
                                        this.thread.logger.warn("Should not happen,retry interval invalid!");
                                        this.thread.exceptionRetry();
                                    }
                                } else {
                                    this.thread.logger.warn("Failed and no more retry.");
                                    this.thread.notifyFailedAndQuit();
                                }
                            } else {
                                this.thread.logger.warn("Operation.MDCode is empty!");
                                this.thread.exceptionRetry();
                            }
                        } else {
                            this.thread.logger.warn("Operations is empty!");
                            this.thread.exceptionRetry();
                        }
                    }
                } catch (Exception e2) {
                    // Any exception from the RPC, parsing or notifying uses the same bounded retry
                    // as a bad response.
                    this.thread.exceptionRetry();
                }
            } else {
                // The lookup is tried again through the bounded error retry.
                this.thread.logger.warn("PassManagerV95 is Null..");
                this.thread.exceptionRetry();
            }
        }
    }
}
