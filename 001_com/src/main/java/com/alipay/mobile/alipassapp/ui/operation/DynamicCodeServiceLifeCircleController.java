/*
 * Ties the dynamic code service held in OperationState to a screen's lifecycle. The constructor
 * binds the service to a pass id and a handler. onPause is passed straight on to the service, and
 * onResume re-runs init before resuming it. onDestroy clears the handler's pending messages and
 * views, destroys the service and resets OperationState. If OperationState held no service at
 * construction, every service call is skipped.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.content.Context;

import com.alipay.mobile.alipassapp.api.CreateDynamicCodeService;

/**
 * This class controls the life circle of a DynamicCodeService.
 */
public class DynamicCodeServiceLifeCircleController {

    private Context context;
    private DynamicCodeHandler updateHandler;
    private CreateDynamicCodeService codeService;

    public DynamicCodeServiceLifeCircleController(
            Context context,
            DynamicCodeHandler updateHandler,
            String passId) {
        this.context = context;
        this.updateHandler = updateHandler;
        // The service is read once here, so later changes to OperationState.dynamicCodeService do
        // not reach this controller.
        this.codeService = OperationState.dynamicCodeService;

        if (null != codeService) {
            codeService.setPassId(passId);
            codeService.init(context, this.updateHandler, 11);
        }
    }

    public void onDestroy() {
        if (null != updateHandler) {
            updateHandler.removeMessages(1);
            updateHandler.removeMessages(2);
            updateHandler.removeMessages(8);
            updateHandler.removeMessages(16);

            updateHandler.codeViews.clear();
            updateHandler.codeViews = null;
            // Nulling both the static instance and the field makes a second onDestroy skip this
            // block.
            DynamicCodeHandler.instance = null;
            updateHandler = null;
        }


        if (null != codeService) {
            codeService.onDestroy();
        }
        OperationState.reset();
    }

    public void onPause() {
        if (null != codeService) {
            codeService.onPause();
        }
    }

    public void onResume() {
        if (null != codeService) {
            codeService.init(context, updateHandler, 11);
            codeService.onResume();
        }
    }

}
