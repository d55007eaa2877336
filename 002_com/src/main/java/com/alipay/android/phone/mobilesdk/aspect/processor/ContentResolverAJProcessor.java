/*
 * Sorts ContentResolver calls by the content URI they touch and logs a permission-usage ID when
 * that URI falls under one of four provider prefixes. The shared beforeMethod in the abstract base
 * reads a Uri first argument. The delete, insert, query, registerContentObserver and update
 * processors only supply a method name and inherit that logic. ApplyBatch overrides it because its
 * first argument is an authority String. Each ID combines the target class, the processor's method
 * name and the matched prefix, never the full URI.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.content.ContentResolver;
import android.net.Uri;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * Logs access to the call log, SMS, contacts and calendar providers.
 */
public abstract class ContentResolverAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public void afterMethod(JoinPoint joinPoint, Object obj, Object result) {
    }

    @Override
    public Class getTargetClass() {
        return ContentResolver.class;
    }

    @Override
    public List getParameters() {
        return null;
    }

    @Override
    public void beforeMethod(JoinPoint joinPoint, Object obj) {
        if (joinPoint == null) {
            return;
        }
        try {
            Object[] args = joinPoint.getArgs();
            // Calls with no arguments, or with a non-Uri first argument, return without logging.
            if (args == null || args.length <= 0) {
                return;
            }
            Object arg0 = args[0];
            if (!(arg0 instanceof Uri)) {
                return;
            }
            String url = ((Uri) args[0]).toString();
            if (url.startsWith("content://call_log")) {
                AJInvokeLogger.get().logPermissionUsage(
                        AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                getMethodName(), "content://call_log")
                );
            } else if (url.startsWith("content://sms")) {
                AJInvokeLogger.get().logPermissionUsage(
                        AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                getMethodName(), "content://sms")
                );
            } else if (url.startsWith("content://com.android.contacts")) {
                AJInvokeLogger.get().logPermissionUsage(
                        AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                getMethodName(), "content://com.android.contacts")
                );
            } else if (url.startsWith("content://com.android.calendar")) {
                AJInvokeLogger.get().logPermissionUsage(
                        AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                getMethodName(), "content://com.android.calendar")
                );
            }
        } catch (Throwable th) {
            // Errors are reported to the trace logger and do not leave beforeMethod.
            LoggerFactory.getTraceLogger().error("ContentResolverAJProcessor", th);
        }
    }

    /**
     * applyBatch: the first argument is an authority, turned into a content URI before matching.
     */
    public static class ApplyBatch extends ContentResolverAJProcessor {
            @Override
            public void beforeMethod(JoinPoint joinPoint, Object obj) {
                if (joinPoint == null) {
                    return;
                }
                try {
                    Object[] args = joinPoint.getArgs();
                    if (args == null || args.length <= 0) {
                        return;
                    }
                    Object arg0 = args[0];
                    if (!(arg0 instanceof String)) {
                        return;
                    }
                    String url = "content://" + args[0];
                    if (url.startsWith("content://call_log")) {
                        AJInvokeLogger.get().logPermissionUsage(
                                AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                        getMethodName(), "content://call_log")
                        );
                    } else if (url.startsWith("content://sms")) {
                        AJInvokeLogger.get().logPermissionUsage(
                                AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                        getMethodName(), "content://sms")
                        );
                    } else if (url.startsWith("content://com.android.contacts")) {
                        AJInvokeLogger.get().logPermissionUsage(
                                AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                        getMethodName(), "content://com.android.contacts")
                        );
                    } else if (url.startsWith("content://com.android.calendar")) {
                        AJInvokeLogger.get().logPermissionUsage(
                                AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                        getMethodName(), "content://com.android.calendar")
                        );
                    }
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().error("ContentResolverAJProcessor", th);
                }
            }

            @Override
            public String getMethodName() {
                return "applyBatch";
            }
        }

    /**
     * Adds only the method name "delete" and relies on the inherited Uri-based matching.
     */
    public static class Delete extends ContentResolverAJProcessor {
            @Override
            public String getMethodName() {
                return "delete";
            }
        }

    /**
     * Adds only the name "insert". insert takes its Uri first, so the inherited matching applies
     * unchanged.
     */
    public static class Insert extends ContentResolverAJProcessor {
            @Override
            public String getMethodName() {
                return "insert";
            }
        }

    /**
     * Adds only the name "query" and uses the inherited check of the first Uri argument.
     */
    public static class Query extends ContentResolverAJProcessor {
            @Override
            public String getMethodName() {
                return "query";
            }
        }

    /**
     * registerContentObserver also takes a Uri first, so registering an observer on a matching
     * provider is logged just like reading it.
     */
    public static class RegisterContentObserver extends ContentResolverAJProcessor {
            @Override
            public String getMethodName() {
                return "registerContentObserver";
            }
        }

    /**
     * Adds only the name "update" and inherits the Uri prefix matching.
     */
    public static class Update extends ContentResolverAJProcessor {
            @Override
            public String getMethodName() {
                return "update";
            }
        }
}
