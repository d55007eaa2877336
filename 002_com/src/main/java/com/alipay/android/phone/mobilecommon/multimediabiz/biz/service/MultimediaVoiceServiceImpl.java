/*
 * Implements the voice service with empty bodies, so creating, destroying, submitting a TTS
 * request or stopping the current TTS task has no effect.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.os.Bundle;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVoiceService;
import com.alipay.android.phone.mobilecommon.multimedia.voice.data.APTTSReq;

public class MultimediaVoiceServiceImpl extends MultimediaVoiceService
{
  @Override
  protected void onCreate(Bundle bundle)
  {
  }

  @Override
  protected void onDestroy(Bundle bundle)
  {
  }

  @Override
  public void stopCurrentTTSTask()
  {
  }

  /**
   * The request is accepted and dropped; no callback or result follows from it.
   */
  @Override
  public void submitTTSReq(APTTSReq req)
  {
  }
}
