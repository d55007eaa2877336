/*
 * Loads a PAR bundle from bundlePath and makes sure it is unpacked into unpackDir. It then posts
 * the outcome to the center's handler as a fail, success or result task. The body holds the same
 * interned "lock" string as DownloadFinishTask, so unpacking and download extraction run one at a
 * time.
 */
package com.alipay.mobile.scan.arplatform.util;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.bury.AbnormalBuryPoint;

import pb.ParBundle;
import pb.ParBundleManager;

final class ParUnpackTask implements Runnable {
    final ARResourceCenter center;
    final String bundlePath;
    final String cloudId;
    final ARResourceCenter.ParUnpackCallback callback;
    final String unpackDir;

    ParUnpackTask(ARResourceCenter arResourceCenter, String bundlePath, String cloudId, ARResourceCenter.ParUnpackCallback parUnpackCallback, String unpackDir) {
        this.center = arResourceCenter;
        this.bundlePath = bundlePath;
        this.cloudId = cloudId;
        this.callback = parUnpackCallback;
        this.unpackDir = unpackDir;
    }

    public final void run() {
        synchronized ("lock") {
            ParBundle parBundle = ParBundleManager.load(bundlePath);
            Logger.d("ARResourceCenter", new StringBuilder("unpackParBundle: load parBundle=").append(parBundle).toString());
            // A bundle that cannot be loaded is deleted from the center and recorded as a
            // deserialize error.
            if (parBundle == null) {
                Logger.d("ARResourceCenter", "unpackParBundle: parBundle == null");
                this.center.deleteParResource(cloudId);
                // With no handler, the callback never hears the outcome, in this branch and in the
                // two below.
                if (this.center.handler != null) {
                    this.center.handler.post(new ParUnpackFailTask(this));
                }
                AbnormalBuryPoint.parUnpackError(cloudId, "deserialize error");
            } else if (ParBundleManager.isUnpacked(parBundle, this.unpackDir)) {
                Logger.d("ARResourceCenter", "unpackParBundle: unpack path already exists.");
                if (this.center.handler != null) {
                    this.center.handler.post(new ParUnpackSuccessTask(this, parBundle));
                }
            } else {
                Logger.d("ARResourceCenter", new StringBuilder("unpackParBundle: unpack ").append(bundlePath).append(" to ").append(this.unpackDir).toString());
                boolean unpackResult = ParBundleManager.unpack(parBundle, this.unpackDir);
                if (!unpackResult) {
                    AbnormalBuryPoint.parUnpackError(cloudId, "unpack error");
                    // A failed unpack deletes the resource; the loaded bundle is still passed to
                    // the callback with a false result.
                    this.center.deleteParResource(cloudId);
                } else {
                    // Trimming uses kind 1 here, while DownloadFinishTask uses kind 0 after
                    // unzipping a model.
                    this.center.checkAndTrimDirSize(1);
                }
                Logger.d("ARResourceCenter", new StringBuilder("unpackParBundle: unpack result is ").append(unpackResult).toString());
                if (this.center.handler != null) {
                    this.center.handler.post(new ParUnpackResultTask(this, unpackResult, parBundle));
                }
            }
        }
    }
}
