package com.alipay.mobile.security.faceauth.model;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.model.rpc.UpdateConfigResponse;
import com.alipay.mobile.security.faceauth.model.rpc.UploadListener;
import com.alipay.mobile.security.faceauth.model.rpc.UploadResponse;

/**
 * Hears the upload watch thread's results. The face upload's result goes to the workspace
 * listener on the main thread; the behaviour-only, mirror and config uploads are only logged.
 */
final class WorkspaceUploadListener implements UploadListener {
    final Workspace workspace;

    WorkspaceUploadListener(Workspace workspace) {
        this.workspace = workspace;
    }

    public final void onSuccess(final UploadResponse response) {
        BioLog.i("upload result:" + (response == null ? null : response.isSuccess()));
        this.workspace.handler.post(new Runnable() {
            public void run() {
                if (workspace.listener != null) {
                    workspace.listener.onUploadCompleted(response);
                }
            }
        });
    }

    public final void onUpMirrorBehavior(UploadResponse response) {
        BioLog.i("mirror upload result:" + (response == null ? null : response.isSuccess()));
    }

    public final void onUpBehavior(UploadResponse response) {
        BioLog.i("behavior upload result:" + (response == null ? null : response.isSuccess()));
    }

    public final void onUpConfig(UpdateConfigResponse response) {
        BioLog.i("config upload result:" + response);
    }
}
