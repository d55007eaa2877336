/*
 * Runs the sync long link over a SPDY channel owned by SpdyAdapterService, and exposes it through
 * the BaseConnection interface. open() asks the service to connect and then builds the stream pair
 * that PacketReader and PacketWriter use. Incoming bytes are written into pipeOutput and read back
 * through pipeInput. Outgoing packets go into a ByteBufferOutputStream. notifyError() and
 * scheduleReconnect() share the same recovery choice: either start the SPDY wait timer, or set a
 * default connect action and ask the service to connect again. disconnect2() tears down what
 * open() built.
 */
package com.alipay.mobile.rome.syncsdk.connection.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.transport.TransportStrategy;
import com.alipay.mobile.rome.syncadapter.api.SpdyAdapterService;
import com.alipay.mobile.rome.syncsdk.config.LongLinkConfig;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.connection.LinkType;
import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.service.ConnManager;
import com.alipay.mobile.rome.syncsdk.service.LongLinkNetInfoReceiver;
import com.alipay.mobile.rome.syncsdk.service.LongLinkService;
import com.alipay.mobile.rome.syncsdk.service.SyncTimerManager;
import com.alipay.mobile.rome.syncsdk.transport.TransportLinkHelper;
import com.alipay.mobile.rome.syncsdk.transport.connection.PacketReader;
import com.alipay.mobile.rome.syncsdk.transport.connection.PacketWriter;
import com.alipay.mobile.rome.syncsdk.transport.connection.TransportConnection;
import com.alipay.mobile.rome.syncsdk.transport.io.stream.ByteBufferOutputStream;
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
 * Spdy connection
 */
public final class SpdyConnectionAdaptor extends BaseConnection {

    private static final String TAG = "LongSpdyConnection";

    private final Context context;

    /**
     * This flag is volatile because isConnected() may read it from other threads. open() sets it
     * to true, and disconnect2() sets it to false before any teardown step runs.
     */
    public volatile boolean connected = false;

    /**
     * disconnect2() sets this to null, so getPacketWriter() returns null from then until the next
     * open().
     */
    private volatile PacketWriter packetWriter;

    private volatile PacketReader packetReader;

    /**
     * This is public, and it is connected to pipeInput in initReaderWriter(). Every byte written
     * here is what PacketReader later reads through dataInput.
     */
    public PipedOutputStream pipeOutput;
    private PipedInputStream pipeInput;
    /**
     * PacketWriter writes into this stream through dataOutput.
     */
    private OutputStream outputStream;

    public SpdyConnectionAdaptor(TransportConnection conn, Context context) {
        super(conn);
        this.context = context;
    }


    /**
     * The return value of SpdyAdapterService.connect() is only logged. The streams and the reader
     * are built after the call whatever it returns.
     */
    public final void open(int connId) {
        this.connId = connId;
        LogUtils.d("SpdyConnectionAdaptor", "connect");
        boolean successed = SpdyAdapterService.getInstance().connect();
        connected = true;

        initReaderWriter();
        LogUtils.i(TAG, "connect: spdy [ ret=" + successed + " ]");
    }

    /**
     * 初始化读写
     */
    private void initReaderWriter() {
        LogUtils.i(TAG, "initReaderWriter");
        // Each open() creates a fresh pipe pair and reader. Nothing from an earlier open() is
        // reused.
        pipeInput = new PipedInputStream();
        pipeOutput = new PipedOutputStream();
        try {
            // If connecting the pipe fails, the error is only logged and setup goes on. Any later
            // read from pipeInput then fails with an IOException.
            pipeInput.connect(pipeOutput);
        } catch (IOException ex) {
            LogUtils.e(TAG, "sendPacket: [ Exception=" + ex + " ]");
        }
        outputStream = new ByteBufferOutputStream();

        try {

            dataInput = new DataInputStream(pipeInput);
            dataOutput = new DataOutputStream(outputStream);

            packetWriter = new PacketWriter(this, dataOutput);
            packetReader = new PacketReader(this, dataInput);
            // The reader starts only after both dataInput and packetWriter exist, so it never sees
            // a half-built connection.
            packetReader.startup();
        } catch (Exception e) {
            LogUtils.e(TAG, "initReaderWriter: [ Exception=" + e + " ]");
            throw e;
        }

    }

    /**
     * Called when the reader or writer fails. It reports the error, clears this connection from
     * ConnManager, and tears the link down. It then either waits on the SPDY timer or reconnects
     * at once.
     */
    public final void notifyError(Exception ex) {

        LogUtils.e(TAG, "notifyError: [ " + TAG + " ] [ Exception" + ex + " ]");

        // 未被强制停止时上报异常
        if (!ReconnCtrl.isForceStopped()) {
            String errType = "EXP_SPDY";
            String exp = "connectionErr e:" + ex;
            long timeStamp = System.currentTimeMillis();

            String connectSequence = String.valueOf(ReconnCtrl.getConnSeq());
            MonitorSyncLink.monitorExp(errType, String.valueOf(timeStamp), exp, connectSequence,
                    MonitorSyncLink.createNetAppStatMap());
        }

        // 如果Listen or Reader出错
        LogUtils.i(TAG, "onError: [ " + TAG + " ] ");

        ConnManager ConnManager = LongLinkService.getInstance()
                .getConnManager();
        // ConnManager is reset and detached before disconnect2(). Without this, the manager would
        // still point at a connection that is being shut down.
        ConnManager.toInitState();
        ConnManager.setConnection(null);

        disconnect2();

        // 设置联网失败
        if (NetInfoHelper.isNetAvailable(context)) {
            ReconnCtrl.addFailCount();
        }

        // When forced-SPDY mode is on, recovery always waits on the timer. Neither branch below is
        // reached in that case.
        if (TransportStrategy.isOpenForceSpdyForSync()) {
            SyncTimerManager.getInstance().startSpdyWaitTimer(
                    LongLinkConfig
                            .getSpdyWaitTimeout(LongLinkNetInfoReceiver
                                    .isMobileNet()));
            return;
        }


        // 维持链路为SPDY时,启动等待定时器后再重连
        if (LinkManager.getImpl().chooseMaintainType() == LinkType.SPDY) {
            if (NetInfoHelper.isNetAvailable(context)) {
                // refreshLinkState() can change the maintained link type. That is why
                // chooseMaintainType() is called again just below.
                TransportLinkHelper.refreshLinkState();
            }
            if (LinkType.SPDY == LinkManager.getImpl()
                    .chooseMaintainType()) {
                SyncTimerManager.getInstance().startSpdyWaitTimer(
                        LongLinkConfig
                                .getSpdyWaitTimeout(LongLinkNetInfoReceiver
                                        .isMobileNet()));
                return;
            }
        }
        // The "switch" action is set only when no action is already set, so an action chosen
        // earlier is kept.
        if (TextUtils.isEmpty(ReconnCtrl.getConnAction())) {
            ReconnCtrl.setConnAction(LinkConstants.CONNECT_ACTION_SWITCH);
        }
        LongLinkService.getInstance().getConnManager().connect();
    }

    @Override
    final PacketWriter getPacketWriter() {
        return packetWriter;
    }

    @Override
    public final boolean isConnected() {
        return connected;
    }

    /**
     * Teardown runs in this order: shut down the reader and writer, close both data streams, then
     * disconnect the SPDY service. Each stage catches and logs its own exception, so later stages
     * still run. The reader and writer share one try block, so a throw from the reader's shutdown
     * skips the writer's shutdown.
     */
    public final void disconnect2() {
        LogUtils.d(TAG, "disconnect");
        connected = false;
        try {
            if (packetReader != null) {
                packetReader.shutdown();
                packetReader = null;
            }
            if (packetWriter != null) {
                packetWriter.shutdown();
                packetWriter = null;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "disconnect: shutdown[ Exception " + e
                    + " ]");
        }

        if (dataInput != null) {
            try {
                // Closing the DataInputStream also closes the pipeInput it wraps.
                dataInput.close();
            } catch (Exception e) {
                LogUtils.e(TAG, "disconnect: reader close[ Exception "
                        + e + " ]");
            }
            dataInput = null;
        }
        if (dataOutput != null) {
            try {
                dataOutput.close();
            } catch (Exception e) {
                LogUtils.e(TAG, "disconnect: writer close[ Exception "
                        + e + " ]");
            }
            dataOutput = null;
        }

        //添加SpdyConnectionAdaptor  close  Spdy
        try {
            LogUtils.d("SpdyConnectionAdaptor", "disconnect");
            SpdyAdapterService.getInstance().disconnect();
        } catch (Exception e) {
            LogUtils.e(TAG, "disconnect: [ call SpdyConnectionAdaptor ][ Exception " + e
                    + " ]");
        }
    }

    @Override
    public final LinkType getType() {
        return LinkType.SPDY;
    }

    @Override
    public final void resetLink() {
        TransportLinkHelper.reset();
    }

    /**
     * In forced-SPDY mode, the timer starts only if the link is not force-stopped and reconnection
     * is enabled. Otherwise nothing is scheduled. Outside that mode, the choice matches
     * notifyError(), but without the network check before refreshLinkState(). The reconnect also
     * goes through LongLinkService.connect() rather than ConnManager.
     */
    @Override
    public final void scheduleReconnect() {
        if (TransportStrategy.isOpenForceSpdyForSync()) {
            if (!ReconnCtrl.isForceStopped() && ReconnCtrl.isReconnEnable()) {
                SyncTimerManager.getInstance().startSpdyWaitTimer(
                        LongLinkConfig
                                .getSpdyWaitTimeout(LongLinkNetInfoReceiver
                                        .isMobileNet()));
            }
        } else {
            // 第一步:判断当前的链路是否是SPDY的链路
            if (LinkManager.getImpl().chooseMaintainType() == LinkType.SPDY) {
                TransportLinkHelper.refreshLinkState();
                // 再次判断维持链路类型
                if (LinkType.SPDY == LinkManager.getImpl()
                        .chooseMaintainType()) {
                    SyncTimerManager.getInstance().startSpdyWaitTimer(
                            LongLinkConfig
                                    .getSpdyWaitTimeout(LongLinkNetInfoReceiver
                                            .isMobileNet()));
                    return;
                }
            }

            // 当前设置CONNECT_ACTION的值
            if (TextUtils.isEmpty(ReconnCtrl.getConnAction())) {
                ReconnCtrl.setConnAction(LinkConstants.CONNECT_ACTION_SWITCH);
            }
            LongLinkService.getInstance().connect();
        }
    }
}
