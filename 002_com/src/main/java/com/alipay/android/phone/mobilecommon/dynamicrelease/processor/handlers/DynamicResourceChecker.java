/*
 * Validates a DynamicResourceInfo before it is processed. checkItem checks one item's fields and
 * writes a "Start|Fail_Server" behaviour log for each rejection. checkCmd requires a non-empty
 * item list in which every item passes checkItem. checkItemsLegal applies the same item check,
 * then asks the database helper whether a rollback (status 0) or an apply (status 1) is allowed
 * for each item, and on failure records the release version in the log context for BUNDLE or
 * BIRDNEST.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.handlers;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper;
import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceInfo;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;

import java.util.Iterator;

public final class DynamicResourceChecker {
    public static boolean checkItemsLegal(Context context, DynamicResourceInfo dynamicResourceInfo, String releaseType, String releaseVersion) {
        // A null or empty item list is illegal at once, and in that case neither the loop nor the
        // log-context update below runs.
        boolean legal = dynamicResourceInfo.item != null && !dynamicResourceInfo.item.isEmpty();
        if (legal) {
            Iterator it = dynamicResourceInfo.item.iterator();
            // Stops at the first illegal item, so later items are neither checked nor logged.
            while (legal && it.hasNext()) {
                DynamicResourceItem dynamicResourceItem = (DynamicResourceItem) it.next();
                // Only a legal operation reaches the continue; a failed checkItem or a refused
                // database check both fall through to legal = false.
                if (checkItem(releaseType, dynamicResourceItem)) {
                    boolean operationLegal;
                    // resStatus is unboxed here, so a null status throws NullPointerException; any
                    // status other than 0 or 1 makes the item illegal.
                    switch (dynamicResourceItem.resStatus) {
                        case 0:
                            operationLegal = DynamicReleaseDatabaseHelper.getInstance(context).checkRollbackOperationLegal(context, releaseType, dynamicResourceItem.resId, dynamicResourceItem.resVersion);
                            break;
                        case 1:
                            operationLegal = DynamicReleaseDatabaseHelper.getInstance(context).checkApplyOperationLegal(context, releaseType, dynamicResourceItem.resId, dynamicResourceItem.resVersion);
                            break;
                        default:
                            operationLegal = false;
                            break;
                    }
                    if (operationLegal) {
                        continue;
                    }
                }
                legal = false;
            }
            // When an item fails, the bundle or BirdNest version in the log context is set to
            // releaseVersion if it differs; other biz types leave the log context unchanged.
            if (!legal) {
                LogContext logContext = LoggerFactory.getLogContext();
                if (dynamicResourceInfo.bizType == DynamicResourceBizType.BUNDLE && !StringUtil.equals(releaseVersion, logContext.getBundleVersion())) {
                    logContext.setBundleVersion(releaseVersion);
                } else if (dynamicResourceInfo.bizType == DynamicResourceBizType.BIRDNEST && !StringUtil.equals(releaseVersion, logContext.getBirdNestVersion())) {
                    logContext.setBirdNestVersion(releaseVersion);
                }
            }
        }
        return legal;
    }

    public static boolean checkCmd(DynamicResourceInfo dynamicResourceInfo, String releaseType, String releaseVersion) {
        // Unlike checkItemsLegal, an empty list is logged as a warning, and no database check is
        // made, so an item passes here on its fields alone.
        boolean valid = dynamicResourceInfo.item != null && !dynamicResourceInfo.item.isEmpty();
        if (valid) {
            Iterator it = dynamicResourceInfo.item.iterator();
            while (valid && it.hasNext()) {
                valid = checkItem(releaseType, (DynamicResourceItem) it.next());
            }
        } else {
            TraceLogger.w("DynamicRelease", "checkCmd(info=" + dynamicResourceInfo + ", drt=" + releaseType + ", drv=" + releaseVersion + ")");
        }
        return valid;
    }

    public static boolean checkItem(String releaseType, DynamicResourceItem dynamicResourceItem) {
        if (dynamicResourceItem == null) {
            return false;
        }
        // Items tagged with the barcode issueDesc pass without any field checks, even with a null
        // resStatus.
        if ("action.dynamic.release.barcode".equals(dynamicResourceItem.issueDesc)) {
            return true;
        }
        // Example: resId "a" with an empty resVersion fails here, whatever else is set.
        if (TextUtils.isEmpty(dynamicResourceItem.resId) || TextUtils.isEmpty(dynamicResourceItem.resVersion)) {
            DynamicReleaseBehaveLogger.writeLog(releaseType, dynamicResourceItem.resId, dynamicResourceItem.resVersion, dynamicResourceItem.resStatus.intValue(), "Start|Fail_Server", new IllegalArgumentException("Invalid item : " + dynamicResourceItem + ", item.resId or item.resVersion is empty."));
            return false;
        } else if (dynamicResourceItem.resStatus.intValue() == 0) {
            return true;
        } else {
            if (TextUtils.isEmpty(dynamicResourceItem.fileMD5)) {
                DynamicReleaseBehaveLogger.writeLog(releaseType, dynamicResourceItem.resId, dynamicResourceItem.resVersion, dynamicResourceItem.resStatus.intValue(), "Start|Fail_Server", new IllegalArgumentException("Invalid " + dynamicResourceItem + ": item.fileMD5 is empty."));
                return false;
            }
            boolean valid;
            // The file may come inline or by URL, and either one is enough.
            if (!TextUtils.isEmpty(dynamicResourceItem.fileContent) || !TextUtils.isEmpty(dynamicResourceItem.fileUrl)) {
                valid = true;
            } else {
                valid = false;
                DynamicReleaseBehaveLogger.writeLog(releaseType, dynamicResourceItem.resId, dynamicResourceItem.resVersion, dynamicResourceItem.resStatus.intValue(), "Start|Fail_Server", new IllegalArgumentException("Invalid " + dynamicResourceItem + ": item.fileContent&&item.fileUrl is empty."));
            }
            // A diff given inline or by URL must come with diffMD5; when there is no diff, diffMD5
            // is not checked.
            if (valid && (!TextUtils.isEmpty(dynamicResourceItem.diffContent) || !TextUtils.isEmpty(dynamicResourceItem.diffUrl)) && !"action.dynamic.release.barcode".equals(dynamicResourceItem.issueDesc) && TextUtils.isEmpty(dynamicResourceItem.diffMD5)) {
                DynamicReleaseBehaveLogger.writeLog(releaseType, dynamicResourceItem.resId, dynamicResourceItem.resVersion, dynamicResourceItem.resStatus.intValue(), "Start|Fail_Server", new IllegalArgumentException("Invalid " + dynamicResourceItem + ": item.diffMD5 is empty, while item.diffContent||item.diffUrl is not empty."));
                valid = false;
            }
            return valid;
        }
    }
}
