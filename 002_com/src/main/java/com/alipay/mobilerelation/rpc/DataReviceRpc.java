/*
 * Single remote call taking the UploadMobileContact from the protobuf request package, not the
 * core model class with the same name.
 */
package com.alipay.mobilerelation.rpc;

import com.alipay.mobilerelation.rpc.protobuf.request.UploadMobileContact;
import com.alipay.mobilerelation.rpc.protobuf.result.BaseResult;

public interface DataReviceRpc {

    public BaseResult reviceUpload(UploadMobileContact uploadMobileContact);

}
