/*
 * Face detection activity that keeps all FaceDetectExtActivity behaviour, adding no overrides.
 */
package com.alipay.mobile.security.faceauth.ui.uniform;

import com.alipay.mobile.security.faceauth.ui.bank.FaceDetectExtActivity;

public class FaceSampleActivity extends FaceDetectExtActivity {

}
