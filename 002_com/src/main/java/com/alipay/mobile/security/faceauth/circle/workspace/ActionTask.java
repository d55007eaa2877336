/*
 * Adds no behaviour to BaseTask. Its one constructor hands the service manager, face circle view,
 * handler and remote config straight to the superclass, so everything it does comes from BaseTask.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.os.Handler;

import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.faceauth.circle.protocol.FaceRemoteConfig;
import com.alipay.mobile.security.faceauth.circle.ui.component.FaceCircle;

public class ActionTask extends BaseTask {
    /**
     * 构造函数
     */
    public ActionTask(final BioServiceManager manager,
                      FaceCircle faceCircle, Handler mainHandler,
                      FaceRemoteConfig remoteConfig) {
        super(manager, faceCircle, mainHandler, remoteConfig);
    }

}
