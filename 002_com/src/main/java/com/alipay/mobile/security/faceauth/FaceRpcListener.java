package com.alipay.mobile.security.faceauth;

import com.alipay.mobile.security.bio.workspace.BioFragmentResponse;

/**
 * Told the server's answer to a face upload.
 */
public interface FaceRpcListener {

    void onResponse(BioFragmentResponse response);
}
