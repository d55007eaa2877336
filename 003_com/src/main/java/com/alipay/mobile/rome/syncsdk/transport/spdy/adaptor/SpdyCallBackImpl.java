/*
 * Receives events from the SPDY long-link transport and forwards them to the sync SDK, ignoring
 * every event while the current link type is not "spdy". A connection event starts the sync
 * connection through ConnManager. A disconnect event reports an error to the held
 * LongSpdyConnection. Received bytes are written into that connection's pipe for its reader. The
 * connection passed to the constructor is shared with these callbacks, and its connected flag
 * decides whether disconnect and data events are acted on.
 */
package com.alipay.mobile.rome.syncsdk.transport.spdy.adaptor;

import android.text.TextUtils;

import com.alipay.mobile.common.transportext.biz.spdy.longlink.ISpdyCallBack;
import com.alipay.mobile.rome.syncsdk.LinkStateManager;
import com.alipay.mobile.rome.syncsdk.LinkStateManager.LinkState;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.service.ConnManager;
import com.alipay.mobile.rome.syncsdk.service.LongLinkService;
import com.alipay.mobile.rome.syncsdk.service.SyncTimerManager;
import com.alipay.mobile.rome.syncsdk.transport.LinkTypeProvider;
import com.alipay.mobile.rome.syncsdk.transport.spdy.LongSpdyConnection;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

public final class SpdyCallBackImpl implements ISpdyCallBack {
  private LongSpdyConnection connection;
   /**
   * @Title: spdy事件回调
   */
  public SpdyCallBackImpl(LongSpdyConnection connection) {
    this.connection = connection;
  }
  
  /** 
   * @Title: 连接连接成功
   */
  @Override
  public void onConnected() {
    LogUtils.d("SpdyCallBackImpl", "onConnected");
    if (!TextUtils.equals(LinkTypeProvider.getLinkType(), "spdy")) {
      LogUtils.w("SpdyCallBackImpl", "onConnected:  [ channel=" + LinkTypeProvider.getLinkType() + " ]");
      return;
    }
    ConnManager connManager = LongLinkService.getInstance().getConnManager();
    if (connManager == null) {
      LogUtils.e("SpdyCallBackImpl", "onConnected: [ connManager=null ] ");
      return;
    }
    
    // Prevents a second connect when the transport reports connected again after the sync
    // connection is already up.
    if(connManager.isConnected()){
      LogUtils.d("SpdyCallBackImpl", "onConnected: [ already connected ] ");
      return;
    }
    // The link came up before the wait timer fired, so the pending timer is cancelled rather than
    // left to act later.
    if(SyncTimerManager.getInstance().isSpdyWaitTimerSubmitted()){
      SyncTimerManager.getInstance().stopSpdyWaitTimer();
    }
    // 连接成功,减一次数
    ReconnCtrl.decreaseFailCount();
    connManager.connect();
  }

  @Override
  public void onConnecting() {
    LogUtils.d("SpdyCallBackImpl", "onConnecting");
    if(TextUtils.equals(LinkTypeProvider.getLinkType(), "spdy")){
      LinkStateManager.setLinkState(LinkState.CONNECTING);
    }
  }

  @Override
  public void onDisconnected() {
    LogUtils.d("SpdyCallBackImpl", "onDisconnected");
    if (!TextUtils.equals(LinkTypeProvider.getLinkType(), "spdy")) {
      LogUtils.w("SpdyCallBackImpl", "onConnected:  [ channel=" + LinkTypeProvider.getLinkType() + " ]");
      return;
    }
    // After notifyError has run, disconnect has cleared connected, so repeated disconnect events
    // for the same connection are ignored.
    if (connection != null && connection.connected) {
      LogUtils.i("LongSpdyConnection", "onDisconnected");
      connection.notifyError(new Exception(" onDisconnected LongSpdyConnection "));
    }
  }

  @Override
  public void onRecvData(byte[] data) {
    LogUtils.d("SpdyCallBackImpl", "onRecvData");
    if (!TextUtils.equals(LinkTypeProvider.getLinkType(), "spdy")) {
      LogUtils.w("SpdyCallBackImpl", "onRecvData: [ channel=" + LinkTypeProvider.getLinkType() + " ]");
      return;
    }
    // Data that arrives before setConnected or after disconnect is dropped rather than written
    // into a pipe nobody reads.
    if (!connection.connected) {
      LogUtils.w("SpdyCallBackImpl", "onRecvData: [ SpdyCallBackImpl ] [ isConnected=false ]");
      return;
    }
    
    LogUtils.i("LongSpdyConnection", "onRecvData[ data.len=" + data.length + " ]");
    try {
      // PipedOutputStream.write blocks while the pipe buffer is full, so this call waits until the
      // connection's reader drains it.
      connection.pipeWriter.write(data);
    } catch (Exception e) {
      LogUtils.e("LongSpdyConnection", "onRecvData: [ IOException=" + e + " ]");
      // A failed write into the pipe is treated as a connection failure and triggers the full
      // teardown and reconnect logic.
      connection.notifyError(e);
    }
  }
}
