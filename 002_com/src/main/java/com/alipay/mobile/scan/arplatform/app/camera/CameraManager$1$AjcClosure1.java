/*
 * Around-closure that the aspect center runs in place of the open call: it unboxes the camera id
 * stored at state[1] and opens it through OpenCameraTask.
 */
package com.alipay.mobile.scan.arplatform.app.camera;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CameraManager$1$AjcClosure1 extends AroundClosure {
    public CameraManager$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return OpenCameraTask.openCameraById(Conversions.intValue(state[1]));
    }
}
