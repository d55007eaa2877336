/*
 * Contract for the engine that runs a loaded script. It receives lifecycle and input events,
 * per-frame ticks and track changes, and it is given the support objects it calls back into.
 */
package com.alipay.mobile.scan.arplatform.app.js.interfaces;

public abstract interface IJSBridge
{
  public abstract void loadJS(String script);

  public abstract void onBegin(String event);

  public abstract void onClick(String event);

  public abstract void onEnd(String event);

  public abstract void onFrame();

  public abstract void onInit();

  public abstract void onTrackChange(int track);

  public abstract void release();

  public abstract void setIJSBridgeSupport(IJSBridgeSupport support);

  public abstract void setIVideoEngineSupport(IVideoEngineSupport support);
}
