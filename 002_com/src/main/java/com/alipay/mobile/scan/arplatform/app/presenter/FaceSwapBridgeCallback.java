/*
 * Serves a JS bridge for A3DRenderPresenter. Path lookup, node text, node visibility and events go
 * to the presenter or its ant3DView, and face-swap start and stop go to normalFaceTrackController.
 * The names of started face-swap nodes are kept in a set. showFollowBar posts a task to
 * presenter.handler, so the follow bar changes on that handler's thread rather than the caller's.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.js.impl.JSBridgeSupportImpl;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

final class FaceSwapBridgeCallback implements JSBridgeSupportImpl.JSBridgeSupportCallback {

    final A3DRenderPresenter presenter;

    /**
     * A HashSet, so starting the same node twice keeps one entry. It is unsynchronised.
     */
    private Set<String> faceSwapNodes;

    FaceSwapBridgeCallback(A3DRenderPresenter a3DRenderPresenter) {
        presenter = a3DRenderPresenter;
        faceSwapNodes = new HashSet();
    }

    public Set<String> getFaceSwapNodes() {
        return faceSwapNodes;
    }

    /**
     * Returns the resolved path only when a file exists there. Returns null when there is no view
     * or the file is missing.
     */
    public String getFullPath(String str) {
        String ret = null;
        if (presenter.ant3DView != null) {
            ret = presenter.ant3DView.getFullPath(str);
            Logger.d("A3DRenderPresenter", "getFullPath, path:" + str + ", fullPath:" + ret);
            if (new File(ret).exists()) {
                return ret;
            }
            Logger.e("A3DRenderPresenter", "getFullPath fullPath not exist!");
        }
        return null;
    }

    public void onEvent(String str, String str2) {
        presenter.onEvent(str, str2);
    }

    public void renderText(String str, String str2) {
        if (presenter.ant3DView != null) {
            presenter.ant3DView.setNodeText(str, str2);
        }
    }

    /**
     * False when there is no view.
     */
    public boolean screenVisible(String str) {
        boolean nodeVisiableInScreen = false;
        if (presenter.ant3DView != null) {
            nodeVisiableInScreen = presenter.ant3DView.isNodeVisiableInScreen(str);
        }
        return nodeVisiableInScreen;
    }

    public void showFollowBar(boolean visible, String title) {
        presenter.handler.post(new FollowBarTask(this, visible, title));
    }

    /**
     * The node is recorded even when no controller exists, so the set shows what was requested,
     * not what the controller applied.
     */
    public void startFaceSwap(String str) {
        faceSwapNodes.add(str);
        if (presenter.normalFaceTrackController != null) {
            presenter.normalFaceTrackController.startFaceSwap(str);
        }
    }

    /**
     * The node is removed from the set whether or not a controller exists.
     */
    public void stopFaceSwap(String str) {
        faceSwapNodes.remove(str);
        if (presenter.normalFaceTrackController != null) {
            presenter.normalFaceTrackController.stopFaceSwap(str);
        }
    }
}
