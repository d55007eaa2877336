/*
 * Start, pause and stop controls that a view implements so template actions can drive it.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.mist;

public interface PlaybackController
{
  void pause();

  void start();

  void stop();
}
