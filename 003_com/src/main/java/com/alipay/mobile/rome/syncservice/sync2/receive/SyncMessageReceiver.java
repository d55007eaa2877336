/*
 * Routes downstream sync messages to the handler for each opcode. receiveSyncMessage checks the
 * version first. On a mismatch it reports a 4001 with code "3017" through LinkSyncManager2 and
 * handles nothing. Otherwise it wraps the body after the 3-byte header in a DownstreamDataRequest
 * together with its source and id. The handler is taken from the shared HandlerCache, or created
 * and cached on first use. The method holds the instance lock for the whole process, so messages
 * are handled one at a time, handler execution included.
 */
package com.alipay.mobile.rome.syncservice.sync2.receive;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.handler.HandlerCache;
import com.alipay.mobile.rome.syncservice.handler.AppUpgradeHandler;
import com.alipay.mobile.rome.syncservice.handler.SimpleSyncHandler;
import com.alipay.mobile.rome.syncservice.handler.AbstractOpHandler;
import com.alipay.mobile.rome.syncservice.handler.OpCode6005Handler;
import com.alipay.mobile.rome.syncservice.handler.OpCode7001Handler;
import com.alipay.mobile.rome.syncservice.handler.SyncOp2001;
import com.alipay.mobile.rome.syncservice.handler.SyncOp2005;
import com.alipay.mobile.rome.syncservice.handler.SyncOp5002;
import com.alipay.mobile.rome.syncservice.handler.SyncOp6002;
import com.alipay.mobile.rome.syncservice.handler.SyncOpCode2007Handler;
import com.alipay.mobile.rome.syncservice.handler.SyncOpCode2011Handler;
import com.alipay.mobile.rome.syncservice.handler.SyncSelfTestHandler;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest.DataSource;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;

import java.util.Arrays;

/**
 * 同步下行消息的接收：按sOpcode分发给对应的处理器
 */
public class SyncMessageReceiver {

    /**
     * Taken once in the constructor, so every lookup and insert goes to the same HandlerCache.
     */
    private HandlerCache handlerCache;

    /**
     * volatile makes the double-checked locking below publish a fully built receiver.
     */
    private static volatile SyncMessageReceiver instance;

    private SyncMessageReceiver() {
        this.handlerCache = HandlerCache.getInstance();
    }

    public static SyncMessageReceiver getInstance() {
        if (instance == null) {
            synchronized (SyncMessageReceiver.class) {
                if (instance == null) {
                    instance = new SyncMessageReceiver();
                }
            }
        }
        return instance;
    }

    /**
     * 消息接收入口：接收到的msg,将由此处进行分发
     * 
     * @param msgData 第0字节为版本号，数据从第3字节开始
     * @param dataSource
     * @param id
     */
    public final void receiveSyncMessage(byte[] msgData, DataSource dataSource, String id) {
        // The lock covers handler execution too, so a slow handler holds up every later message.
        synchronized (this) {
            boolean versionOK = PayloadCodec.isValid(msgData);
            if (!versionOK) {
                // & 0xff turns the signed version byte into 0 to 255, so byte -1 is logged as 255.
                LinkSyncManager2.getInstance().send4001("syncVersionDismatch: " + (msgData[0] & 0xff), null, PayloadCodec.getLocalVersion(), "3017");
            } else {
                int sOpcode = PayloadCodec.getOpCode(msgData);
                LogUtils.i("SyncMsgReceiver2", "recvSyncMsg[length:" + msgData.length + " ][dataSource:" + dataSource + "][id:" + id + "][sOpcode:" + sOpcode + "]");

                DownstreamDataRequest model = new DownstreamDataRequest();
                // Bytes 0 to 2 are the header and are not passed to handlers.
                model.data = Arrays.copyOfRange(msgData, 3, msgData.length);
                model.dataSource = dataSource;
                model.bizId = id;

                HandlerCache handlerCache = this.handlerCache;
                // Handlers are cached under the opcode as a string, so one instance per opcode
                // serves every later message. 2007, 2009, 2011 and 2013 have SimpleSyncHandlers; the
                // other opcodes run AbstractOpHandlers, so the cache holds both.
                Object syncHandler = handlerCache.handlers.get(String.valueOf(sOpcode));
                // On a cache miss, a handler is created for the known opcodes.
                if (syncHandler == null) {
                    Object simpleSyncHandler;
                    switch (sOpcode) {
                        case 6002:
                            simpleSyncHandler = new SyncOp6002();
                            break;
                        case 6005:
                            simpleSyncHandler = new OpCode6005Handler();
                            break;
                        case 5002:
                            simpleSyncHandler = new SyncOp5002();
                            break;
                        case 2005:
                            simpleSyncHandler = new SyncOp2005();
                            break;
                        case 7001:
                            simpleSyncHandler = new OpCode7001Handler();
                            break;
                        case 2011:
                            simpleSyncHandler = new SyncOpCode2011Handler();
                            break;
                        case 2013:
                            simpleSyncHandler = new AppUpgradeHandler();
                            break;
                        case 2001:
                            simpleSyncHandler = new SyncOp2001();
                            break;
                        case 2007:
                            simpleSyncHandler = new SyncOpCode2007Handler();
                            break;
                        case 2009:
                            simpleSyncHandler = new SyncSelfTestHandler();
                            break;
                        // An unknown opcode gets no handler and nothing is cached, so the message
                        // is dropped and the lookup is repeated the next time that opcode arrives.
                        default:
                            LogUtils.d("SyncOperationFactory", "unknown opcode: " + sOpcode);
                            simpleSyncHandler = null;
                            break;
                    }
                    syncHandler = simpleSyncHandler;
                    // Only non-null handlers are stored, so later messages with this opcode reuse
                    // the same instance.
                    if (simpleSyncHandler != null) {
                        handlerCache.handlers.put(String.valueOf(sOpcode), simpleSyncHandler);
                    }
                }
                // SimpleSyncHandler is checked first; any other non-null cached handler is cast to
                // AbstractOpHandler.
                if (syncHandler instanceof SimpleSyncHandler) {
                    ((SimpleSyncHandler) syncHandler).handle(model);
                } else if (syncHandler != null) {
                    ((AbstractOpHandler) syncHandler).handle(model);
                }
            }
        }
    }

}
