/*
 * Holds static state shared across the operation UI: the application, the dynamic code service and
 * the view model. OperationMessageHandler copies the service when it is constructed, and
 * PageChangeListener reads the model. It also tells whether a list of operations needs dynamic or
 * special code handling.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import com.alipay.mobile.alipassapp.api.CreateDynamicCodeService;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.ui.operation.model.OperationViewModel;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.Iterator;
import java.util.List;

public final class OperationContext {

    public static ActivityApplication activityApplication;

    static CreateDynamicCodeService dynamicCodeService;

    static OperationViewModel viewModel;

    /**
     * Nulls all three shared fields. After this, a handler constructed later gets a null service
     * and skips its generic update path.
     */
    public static void clear() {
        dynamicCodeService = null;
        activityApplication = null;
        viewModel = null;
    }

    /**
     * A null or empty list returns false. Otherwise each element is cast to AlipassInfo.Operation,
     * so any other element type throws ClassCastException. The scan returns true at the first
     * match; for example, formats ["text", "DQRCODE"] match at the second, since the comparison
     * ignores case.
     */
    public static boolean containsCodeOperation(List operationList) {
        if ((operationList != null) && !operationList.isEmpty()) {
            for (Iterator operationIterator = operationList.iterator(); operationIterator.hasNext();) {
                String operationFormat = ((AlipassInfo.Operation)operationIterator.next()).getFormat();

                if (StringUtils.equalsIgnoreCase(operationFormat, "dbarcode")
                    || StringUtils.equalsIgnoreCase(operationFormat, "dqrcode")
                        || StringUtils.equalsIgnoreCase(operationFormat, "passdqrcode")
                        || AlipassInfo.isMerchantDynamicCode(operationFormat)
                        || AlipassInfo.isDoubleOfflineCode(operationFormat)) {
                    return true;
                }
            }
        }
        return false;
    }
}
