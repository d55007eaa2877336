/*
 * Handler that maps integer message codes to workspace actions: codes 0 to 2 reset the task
 * manager to a face action mode, 4 raises a face failure alert, 5 stops the timer, and 6 handles
 * the switch to another verification method. Any other code, including 3, is logged and ignored.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.extservice.RecordExtAction;

import java.util.HashMap;
import java.util.Map;

final class WorkspaceHandler extends Handler {
    final FaceCircleWorkspace workspace;

    WorkspaceHandler(FaceCircleWorkspace faceCircleWorkspace) {
        this.workspace = faceCircleWorkspace;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        int i = msg.what;
        BioLog.i("faceFrame&3:" + i);
        switch (i) {
            case 0:
                this.workspace.taskManager.resetTask(ActionMode.ONLYFACE);
                return;
            case 1:
                this.workspace.taskManager.resetTask(ActionMode.SELFFACE);
                return;
            case 2:
                this.workspace.taskManager.resetTask(ActionMode.FPPFACE);
                return;
            case 4:
                this.workspace.handleAlert(AlertType.ALERT_FACE_FAIL);
                return;
            case 5:
                this.workspace.stopTimerTask();
                return;
            case 6:
                // User chose another verification method
                this.workspace.isDoOtherVerifyMethod = true;
                // Detection is stopped before it is reset, sensors are unregistered last, and the
                // click is recorded only when a record service exists.
                this.workspace.stopDetection();
                this.workspace.resetDetection();
                FaceCircleWorkspace.unregisterSensors(this.workspace);
                if (this.workspace.recordService != null) {
                    Map hashMap = new HashMap();
                    hashMap.put("content", "选择其他验证方式");
                    this.workspace.recordService.write(RecordExtAction.RECORD_CLICKE_OTHER_VERIFY, hashMap);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
