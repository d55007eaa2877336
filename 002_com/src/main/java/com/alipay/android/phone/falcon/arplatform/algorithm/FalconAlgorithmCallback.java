/*
 * Callback that receives whether recognition succeeded together with its result data.
 */
package com.alipay.android.phone.falcon.arplatform.algorithm;

import com.alipay.android.phone.falcon.arplatform.FalconARPlatformRecData;

public interface FalconAlgorithmCallback {
    public void recogfinish(boolean isSuccess, FalconARPlatformRecData arRecData);
}
