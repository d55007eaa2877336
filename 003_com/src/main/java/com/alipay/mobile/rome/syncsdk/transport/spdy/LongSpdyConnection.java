/*
 * Adapts the sync SDK's connection model onto the shared SPDY long link held by
 * LongLinkTransportManager. initReaderWriter wires the inherited inputStream to a pipe that
 * SpdyCallBackImpl.onRecvData fills through the public pipeWriter, and the inherited outputStream
 * to a SpdySendOutputStream that passes bytes to the transport. It then creates the writer and
 * starts the reader. The volatile connected flag gates both sendPacket and the acceptance of
 * received data, and is set only by setConnected and cleared by disconnect. notifyError tears the
 * link down, counts the failure, and then either waits on the SPDY wait timer or reconnects
 * through ConnManager, possibly after switching the link type.
 */
package com.alipay.mobile.rome.syncsdk.transport.spdy;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.transport.TransportStrategy;
import com.alipay.mobile.common.transportext.biz.spdy.longlink.LongLinkTransportManager;
import com.alipay.mobile.rome.syncsdk.config.LongLinkConfig;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.service.LongLinkNetInfoReceiver;
import com.alipay.mobile.rome.syncsdk.service.LongLinkService;
import com.alipay.mobile.rome.syncsdk.service.SyncTimerManager;
import com.alipay.mobile.rome.syncsdk.transport.LinkTypeProvider;
import com.alipay.mobile.rome.syncsdk.transport.connection.AbstractConnection;
import com.alipay.mobile.rome.syncsdk.transport.connection.ConnectionParams;
import com.alipay.mobile.rome.syncsdk.transport.connection.ConnectionReader;
import com.alipay.mobile.rome.syncsdk.transport.connection.ConnectionWriter;
import com.alipay.mobile.rome.syncsdk.transport.packet.Packet;
import com.alipay.mobile.rome.syncsdk.transport.spdy.adaptor.SpdyConnectionAdaptor;
import com.alipay.mobile.rome.syncsdk.transport.spdy.adaptor.SpdySendOutputStream;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncsdk.util.NetInfoHelper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

/**
 * @ClassName: LongSpdyConnection 
 *
 */
public final class LongSpdyConnection extends AbstractConnection {
	
	/**
	 * Volatile because it is read from callback threads, such as the transport's disconnect and
	 * receive callbacks reaching notifyError.
	 */
	private volatile Context context;
	private PipedInputStream pipeReader;
	/**
	 * Public so SpdyCallBackImpl can push received bytes into the pipe that the reader consumes
	 * through inputStream.
	 */
	public PipedOutputStream pipeWriter;
	private OutputStream sendStream;
	private volatile ConnectionReader reader;
	private volatile ConnectionWriter writer;
	/**
	 * @param params
	 * @param context
	 */
	public LongSpdyConnection(ConnectionParams params,Context context) {
		super(params);
		this.context = context;
	}
	
	/**
	 * Read by SpdyCallBackImpl to decide whether received data and disconnect events still belong
	 * to a live connection.
	 */
	public volatile boolean connected = false;
	
	/**
	 * 建立连接
	 */
	@Override
	public void connect() throws Exception {
		// SpdyConnectionAdaptor.connect either returns true or throws, so the logged ret is true
		// whenever it is reached.
		boolean ret = SpdyConnectionAdaptor.connect();
		LogUtils.i("LongSpdyConnection", "connect: spdy [ ret="+ret+" ]");
	}
	
	/**
	 * 向服务器发送数据包
	 */
	@Override
	public void sendPacket(Packet packet) throws Exception {
		// The connected check runs before the null check, so a null packet on a disconnected
		// connection raises IllegalStateException, not the null-packet exception.
		if(!connected) throw new IllegalStateException("not connected to server");
		if(packet == null) throw new Exception("Packet is null");		
		try {
			writer.write(packet);
		}catch (Exception e) {
			LogUtils.e("LongSpdyConnection","sendPacket: [ Exception="+e+" ]");
			throw e;
		}
	}

	/**
	 * 若连接出错，回调此方法
	 */
	@Override
	public void notifyError(Exception e) {
		LogUtils.e("LongSpdyConnection","notifyError: [ LongSpdyConnection ] [ Exception" + e+" ]");
		// The monitoring record is skipped while reconnection is force-stopped; the teardown below
		// still runs.
		if(!ReconnCtrl.isForceStopped()){
			StringBuilder linkConnErr = new StringBuilder();
			linkConnErr.append("connectionErr ");
			linkConnErr.append("e:" + e);
			MonitorSyncLink.monitorExp("EXP_SPDY", String.valueOf(System.currentTimeMillis()), linkConnErr.toString(), ReconnCtrl.getConnSeq()+"",MonitorSyncLink.createNetAppStatMap());
		}
		LogUtils.i("LongSpdyConnection","onError: [ LongSpdyConnection ] ");
		 //更改状态
       LongLinkService.getInstance().getConnManager().toInitState();
       // The manager is reset and detached from this connection before disconnect, so it does not
       // keep using a connection that is being closed.
       LongLinkService.getInstance().getConnManager().setConnection(null);
       // disconnect clears connected, so any later onDisconnected callback for this connection
       // finds it false and does not call notifyError again.
       disconnect();
       Context context2 = this.context;
       // A failure is counted only when the network is available; SpdyCallBackImpl.onConnected
       // decreases the same counter on success.
       if (NetInfoHelper.isNetAvailable(context2)) {
           ReconnCtrl.addFailCount();
       }
       // When SPDY is forced for sync, the link type is never switched; the code just waits for
       // the SPDY link to come back.
       if (TransportStrategy.isOpenForceSpdyForSync()) {
           SyncTimerManager.getInstance().startSpdyWaitTimer(LongLinkConfig.getSpdyWaitTimeout(LongLinkNetInfoReceiver.isMobileNet()));
      	   return;
         } 
         // For example, with type "spdy" and no network, no switch happens, the type stays "spdy",
         // and the wait timer starts. With the network up, switchLinkType runs, and if the type is
         // no longer "spdy", control falls through to an immediate reconnect.
         if ("spdy".equals(LinkTypeProvider.getLinkType())) {
           if (NetInfoHelper.isNetAvailable(context2)) {
             LinkTypeProvider.switchLinkType();
           }
           if ("spdy".equals(LinkTypeProvider.getLinkType())) {
             SyncTimerManager.getInstance().startSpdyWaitTimer(LongLinkConfig.getSpdyWaitTimeout(LongLinkNetInfoReceiver.isMobileNet()));
             return;
           }
         }     
      // An existing connect action is kept; "switch" is only a default when none is set.
      if (TextUtils.isEmpty(ReconnCtrl.getConnAction())) ReconnCtrl.setConnAction("switch");
      LongLinkService.getInstance().getConnManager().connect();
	}

	/**
	 * 连接标记
	 */
	@Override
	public void setConnected() {
		LogUtils.i("LongSpdyConnection","setConnected:"+true);
		this.connected = true;
	}

	@Override
	public void initReaderWriter() throws Exception {
		LogUtils.i("LongSpdyConnection", "initReaderWriter");
		// Both pipe ends are recreated on each call, so data written to an old pipeWriter does not
		// reach the new reader.
		pipeReader = new PipedInputStream();
		pipeWriter = new PipedOutputStream();
		try {
			// A failed connect is only logged and setup continues.
			this.pipeReader.connect(pipeWriter);
		} catch (IOException e) {
			LogUtils.e("LongSpdyConnection","sendPacket: [ Exception="+e+" ]");
		}
		// The send stream has no buffering of its own: each array write goes straight to the
		// transport.
		this.sendStream = new SpdySendOutputStream();
		try {
			this.inputStream = new DataInputStream(this.pipeReader);
			this.outputStream = new DataOutputStream(this.sendStream);		
			this.writer = new ConnectionWriter(this);
	        this.reader = new ConnectionReader(this);	
			// The reader is started last, after inputStream points at the new pipe.
			this.reader.start();
		} catch (Exception e1) {
			LogUtils.e("LongSpdyConnection","initReaderWriter: [ Exception="+e1+" ]");
			throw e1;
		}		
	}

	@Override
	public void disconnect() {
		LogUtils.d("LongSpdyConnection","disconnect");
		// Cleared first so callbacks stop writing into the pipe and sendPacket rejects packets
		// while the streams are being closed.
		this.connected = false;
		try {
			if (reader != null) {
				reader.shutdown();
				reader = null;
			}
			if (writer != null) {
				writer.shutdown();
				writer = null;
			}
		} catch (Exception e1) {
			LogUtils.e("LongSpdyConnection","disconnect: shutdown[ Exception "+e1+" ]");
		}
		// Each close is in its own try block, so a failure closing one stream does not stop the
		// rest of the teardown.
		if (inputStream != null) {
            try {
              inputStream.close();
            }
            catch (Exception e) {
              LogUtils.e("LongSpdyConnection","disconnect: reader close[ Exception "+e+" ]");
            }
            inputStream = null;
        }
        if (outputStream != null) {
            try {
              outputStream.close();
            }
            catch (Exception e) {
              LogUtils.e("LongSpdyConnection","disconnect: writer close[ Exception "+e+" ]");
            }
            outputStream = null;
        }	
      
       try {
			LogUtils.d("SpdyConnectionAdaptor", "disconnect");
			// The shared SPDY transport is disconnected last, after the local reader, writer and
			// streams are released.
			LongLinkTransportManager.getInstance().disconnect();
		} catch (Exception e) {
			LogUtils.e("LongSpdyConnection","disconnect: [ call SpdyConnectionAdaptor ][ Exception "+e+" ]");
		}
       	
	}
	
	

}
