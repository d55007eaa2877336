/*
 * Binds a dynamic code service to the host screen's lifecycle. The service comes from the static
 * OperationContext at construction, so OperationContext.dynamicCodeService must already be set;
 * when it is null, onPause and onResume do nothing. The service is given the pass id and the
 * shared update handler, and onResume repeats that init before resuming. onDestroy stops the
 * handler's pending messages, drops its view list and clears OperationContext, which leaves the
 * controller unusable.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.content.Context;

import com.alipay.mobile.alipassapp.api.CreateDynamicCodeService;

public class DynamicCodeServiceLifeCircleController {
    private Context context;
    private CreateDynamicCodeService createDynamicCodeService;
    private OperationMessageHandler updateHandler;

    public DynamicCodeServiceLifeCircleController(Context context, OperationMessageHandler operationMessageHandler, String passId) {
        this.context = context;
        this.updateHandler = operationMessageHandler;
        this.createDynamicCodeService = OperationContext.dynamicCodeService;
        if (this.createDynamicCodeService != null) {
            this.createDynamicCodeService.setPassId(passId);
            this.createDynamicCodeService.init(this.context, this.updateHandler, 11);
        }
    }

    public void onDestroy() {
        if (this.updateHandler != null) {
            // Drops queued messages with codes 1, 2, 8 and 16 so none of them reaches the views
            // after teardown.
            this.updateHandler.removeMessages(1);
            this.updateHandler.removeMessages(2);
            this.updateHandler.removeMessages(8);
            this.updateHandler.removeMessages(16);
            this.updateHandler.operationViews.clear();
            this.updateHandler.operationViews = null;
            OperationMessageHandler.dynamicCodeService = null;
            this.updateHandler = null;
        }
        if (this.createDynamicCodeService != null) {
            this.createDynamicCodeService.onDestroy();
        }
        OperationContext.clear();
    }

    public void onPause() {
        if (this.createDynamicCodeService != null) {
            this.createDynamicCodeService.onPause();
        }
    }

    public void onResume() {
        if (this.createDynamicCodeService != null) {
            this.createDynamicCodeService.init(this.context, this.updateHandler, 11);
            this.createDynamicCodeService.onResume();
        }
    }
}
