package com.alipay.mobile.rome.syncservice.sync2.receive;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.handler.SyncOperationRegistry;
import com.alipay.mobile.rome.syncservice.handler.AbstractOpHandler;
import com.alipay.mobile.rome.syncservice.handler.OpCode6005Handler;
import com.alipay.mobile.rome.syncservice.handler.OpCode7001Handler;
import com.alipay.mobile.rome.syncservice.handler.SyncOp2001;
import com.alipay.mobile.rome.syncservice.handler.SyncOp2005;
import com.alipay.mobile.rome.syncservice.handler.SyncOp2007;
import com.alipay.mobile.rome.syncservice.handler.SyncOp2009;
import com.alipay.mobile.rome.syncservice.handler.SyncOp2011;
import com.alipay.mobile.rome.syncservice.handler.SyncOp2013;
import com.alipay.mobile.rome.syncservice.handler.SyncOp5002;
import com.alipay.mobile.rome.syncservice.handler.SyncOp6002;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest.DataSource;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;

import java.util.Arrays;

/**
 * 同步下行消息的接收：按sOpcode分发给对应的处理器
 */
public class SyncMessageReceiver {

    private SyncOperationRegistry handlerCache;

    private static volatile SyncMessageReceiver instance;

    private SyncMessageReceiver() {
        this.handlerCache = SyncOperationRegistry.getInstance();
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
        // Locking on the instance handles messages one at a time and keeps the lazy filling of the
        // handler cache free of races between callers.
        synchronized (this) {
            boolean versionOK = PayloadCodec.isValid(msgData);
            if (!versionOK) {
                // A version mismatch is reported through 4001 with the received version byte as
                // unsigned (0..255) and the local version. The message itself is not dispatched.
                LinkSyncManager2.getInstance().send4001("syncVersionDismatch: " + (msgData[0] & 0xff), null, PayloadCodec.getLocalVersion(), "3017");
            } else {
                int sOpcode = PayloadCodec.getOpCode(msgData);
                LogUtils.i("SyncMsgReceiver2", "recvSyncMsg[length:" + msgData.length + " ][dataSource:" + dataSource + "][id:" + id + "][sOpcode:" + sOpcode + "]");

                DownstreamDataRequest model = new DownstreamDataRequest();
                // Strips the 3-byte header. Handlers receive only the payload, starting at byte 3.
                model.data = Arrays.copyOfRange(msgData, 3, msgData.length);
                model.dataSource = dataSource;
                model.bizId = id;

                SyncOperationRegistry handlerCache = this.handlerCache;
                // Handlers are cached under the opcode as a string, so one instance per opcode
                // serves every later message.
                AbstractOpHandler syncHandler = (AbstractOpHandler) handlerCache.operations.get(String.valueOf(sOpcode));
                if (syncHandler == null) {
                    AbstractOpHandler simpleSyncHandler;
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
                            simpleSyncHandler = new SyncOp2011();
                            break;
                        case 2013:
                            simpleSyncHandler = new SyncOp2013();
                            break;
                        case 2001:
                            simpleSyncHandler = new SyncOp2001();
                            break;
                        case 2007:
                            simpleSyncHandler = new SyncOp2007();
                            break;
                        case 2009:
                            simpleSyncHandler = new SyncOp2009();
                            break;
                        // Unknown opcodes are not cached. Each such message repeats the lookup and
                        // is dropped after logging.
                        default:
                            LogUtils.d("SyncOperationFactory", "unknown opcode: " + sOpcode);
                            simpleSyncHandler = null;
                            break;
                    }
                    syncHandler = simpleSyncHandler;
                    if (simpleSyncHandler != null) {
                        handlerCache.operations.put(String.valueOf(sOpcode), simpleSyncHandler);
                    }
                }
                if (syncHandler != null) {
                    syncHandler.handle(model);
                }
            }
        }
    }

}
