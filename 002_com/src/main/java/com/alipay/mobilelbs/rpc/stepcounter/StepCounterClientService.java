/*
 * Declares two step-counter remote calls, each taking a request message and returning its
 * response.
 */
package com.alipay.mobilelbs.rpc.stepcounter;

public interface StepCounterClientService {
  StepCounterQueryResponsePB query(StepCounterQueryRequestPB stepCounterQueryRequestPB);

  StepCounterUploadResponsePB upload(StepCounterUploadRequestPB stepCounterUploadRequestPB);
}
