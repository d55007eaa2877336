/*
 * Builds and sends sync protocol messages over the long link. Each operation is looked up in a
 * shared factory by its operation code and then either executed as is or given a protobuf payload
 * encoded here. Callers use one lazily created instance, and the factory-based senders skip their
 * work when the factory returns no operation or one of the wrong class. collectSync1001Info merges
 * sync keys from the business registry, legacy data and compensation records into one map of
 * string keys to encoded values. The 2003, 2004 and 5001 senders report any failure by sending a
 * 4001 message with code "3020".
 */
package com.alipay.mobile.rome.syncservice.sync2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.OldVersionCollector;
import com.alipay.mobile.rome.syncservice.SyncKeyProviderHolder;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.operation.Operation2;
import com.alipay.mobile.rome.syncservice.operation.Operation2003;
import com.alipay.mobile.rome.syncservice.operation.Operation2004;
import com.alipay.mobile.rome.syncservice.operation.Operation3001;
import com.alipay.mobile.rome.syncservice.operation.Operation4001;
import com.alipay.mobile.rome.syncservice.operation.Operation5001;
import com.alipay.mobile.rome.syncservice.operation.SendOperationFactory;
import com.alipay.mobile.rome.syncservice.operation.SendOperationFactoryHolder;
import com.alipay.mobile.rome.syncservice.sync.CompensationHolder;
import com.alipay.mobile.rome.syncservice.sync.SyncKeyManager;
import com.alipay.mobile.rome.syncservice.sync.register.Biz;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.sync.uplink.UplinkMessage;
import com.alipay.mobile.rome.syncservice.up.SyncUplinkCallbackType;
import com.alipay.mobile.rome.syncservice.util.OpLogReporter;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoClientSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2003;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode5001;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.json.JSONObject;

/**
 * Final class with a private constructor, so getInstance is the only way to obtain an object; it
 * keeps no mutable state besides the factory reference.
 */
public final class LinkSyncManager2 {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    private static volatile LinkSyncManager2 instance;
    /**
     * The factory reference is read once, when the instance is created; a later change to the
     * holder's static field is not seen by this instance.
     */
    private final SendOperationFactory operationManager = SendOperationFactoryHolder.operationFactory;

    private LinkSyncManager2() {
    }

    /**
     * Copies compensation records into syncKeyMap and the log text. When the compensation switch
     * is on, it first copies every entry from getAll, then, if sessionId is non-empty, every entry
     * stored under that id; a later put with the same key replaces the earlier value. One try
     * covers both loops, so an exception stops the copy partway, keeps the entries already added
     * and is only logged.
     */
    private static void appendSyncKeyInfo(String sessionId, HashMap syncKeyMap, StringBuilder stringBuilder) {
        JSONObject jSONObject = null;
        try {
            OldVersionCollector sa = SyncKeyProviderHolder.oldVersionCollector;
            // The switch is checked before CompensationHolder is touched; when it is off, all
            // stays null and the first loop is skipped.
            JSONObject all = !SyncConfigStrategy.isCompensationSwitchOpened() ? null : CompensationHolder.get().getAll();
            if (all != null) {
                Iterator keys = all.keys();
                while (keys.hasNext()) {
                    String obj = (String) keys.next();
                    String string = all.getString(obj);
                    syncKeyMap.put(obj, string);
                    stringBuilder.append(obj).append(":").append(string).append(",");
                }
            }
            if (!TextUtils.isEmpty(sessionId)) {
                OldVersionCollector sa2 = SyncKeyProviderHolder.oldVersionCollector;
                // The switch is checked again here, so an empty sessionId or a closed switch
                // leaves jSONObject null and adds nothing.
                if (SyncConfigStrategy.isCompensationSwitchOpened()) {
                    jSONObject = CompensationHolder.get().getByKey(sessionId);
                }
                if (jSONObject != null) {
                    Iterator keys2 = jSONObject.keys();
                    while (keys2.hasNext()) {
                        String obj2 = (String) keys2.next();
                        String string2 = jSONObject.getString(obj2);
                        syncKeyMap.put(obj2, string2);
                        stringBuilder.append(obj2).append(":").append(string2).append(",");
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("LinkSyncManager2", "appendSyncKeyInfoToMap: " + e);
        }
    }

    /**
     * Turns legacy per-business sync keys into map entries. Keys whose Biz is unknown, or whose
     * bizType is null or -1, are skipped. Other keys become "4_<type>" when isNewStyle and
     * "3_<type>" otherwise. For example, old-style type 12 with value 500 puts "3_12" mapped to
     * encodeLong(500) and logs "12:500,".
     */
    private static void classifyAndAppend(JSONObject jSONObject, HashMap syncKeyMap, StringBuilder stringBuilder) {
        if (jSONObject != null) {
            Iterator keys = jSONObject.keys();
            while (keys.hasNext()) {
                // The try sits inside the loop, so a key whose value is not a number only skips
                // that key and the remaining keys are still processed.
                try {
                    String str = (String) keys.next();
                    Biz biz = BizRegistry.getInstance().getBiz(str);
                    if (!(biz == null || biz.bizType == null || biz.bizType.intValue() == -1)) {
                        String str2;
                        if (biz.isNewStyle) {
                            str2 = "4_" + biz.bizType;
                        } else {
                            str2 = "3_" + biz.bizType;
                        }
                        Long valueOf = Long.valueOf(jSONObject.getLong(str));
                        syncKeyMap.put(str2, PayloadCodec.encodeLong(valueOf.longValue()));
                        stringBuilder.append(biz.bizType).append(":").append(valueOf).append(",");
                    }
                } catch (Exception e) {
                    LogUtils.e("LinkSyncManager2", "classifyAndAppendToMap e=" + e);
                }
            }
        }
    }

    /**
     * Double-checked locking: the unsynchronized check avoids taking the lock once the instance
     * exists, and the second check inside the lock stops two threads from both creating one.
     */
    public static LinkSyncManager2 getInstance() {
        if (instance == null) {
            synchronized (LinkSyncManager2.class) {
                if (instance == null) {
                    instance = new LinkSyncManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Returns an empty array rather than null when the factory has no 3001 operation or holds one
     * that is not an Operation3001; only the latter case names the actual class in the log.
     */
    public final byte[] build3001Data() {
        Operation2 operation = this.operationManager.getOperation(3001);
        if (operation == null || !(operation instanceof Operation3001)) {
            if (operation == null) {
                LogUtils.w("LinkSyncManager2", "[build3001Data] operation is null");
            } else {
                LogUtils.w("LinkSyncManager2", "[build3001Data] ClassCastError: " + operation.getClass().getName() + " can't be cast to 'Operation3001'");
            }
            return new byte[0];
        }
        return ((Operation3001) operation).buildData();
    }

    /**
     * Builds the sync-key map in a fixed order: other business types as "1_<type>", registered
     * types as "2_<type>", compensation records keyed by the legacy sync key, classified legacy
     * info when a user id exists, and last the compensation records for the user id. Because later
     * puts win, this order decides which value survives a key collision. Any Throwable makes it
     * return null, so callers must handle null.
     */
    public final Map collectSync1001Info() {
        HashMap hashMap;
        Throwable th;
        try {
            String userId = LongLinkAppInfo.getInstance().getUserId();
            StringBuilder stringBuilder = new StringBuilder();
            // A non-empty user id is passed as the flag that selects which business types are
            // listed, so the logged-in and logged-out sets can differ.
            List bizTypes = BizRegistry.getInstance().getBizTypes(!TextUtils.isEmpty(userId));
            List otherBizTypes = BizRegistry.getInstance().getOtherBizTypes(!TextUtils.isEmpty(userId));
            stringBuilder.append("collectSync1001Info total:").append(bizTypes.size() + otherBizTypes.size()).append(" [");
            HashMap hashMap2 = new HashMap();
            // When neither list has entries the map gets the single entry "0_0" mapped to "0", so
            // it is not empty even when no business is registered.
            if (bizTypes.isEmpty() && otherBizTypes.isEmpty()) {
                hashMap2.put("0_0", "0");
                stringBuilder.append("");
            } else {
                Iterator it = otherBizTypes.iterator();
                while (it.hasNext()) {
                    Integer num = (Integer) it.next();
                    // The stored sync key is looked up by the business name that belongs to the
                    // type number, not by the number itself.
                    long syncKey = SyncKeyManager.getStore().getSyncKey(BizRegistry.getInstance().getBizName(num), null);
                    hashMap2.put("1_" + num, PayloadCodec.encodeLong(syncKey));
                    stringBuilder.append(num).append(":").append(syncKey).append(",");
                }
                for (Integer num : (List<Integer>) bizTypes) {
                    long syncKey2 = SyncKeyManager.getStore().getSyncKey(BizRegistry.getInstance().getBizName(num), null);
                    hashMap2.put("2_" + num, PayloadCodec.encodeLong(syncKey2));
                    stringBuilder.append(num).append(":").append(syncKey2).append(",");
                }
            }
            OldVersionCollector sa = SyncKeyProviderHolder.oldVersionCollector;
            // The legacy sync key serves as the session id for the compensation lookup; if it is
            // empty, only the getAll entries are copied.
            appendSyncKeyInfo(OldVersionCollector.getLegacySyncKey(), hashMap2, stringBuilder);
            if (!TextUtils.isEmpty(userId)) {
                OldVersionCollector sa2 = SyncKeyProviderHolder.oldVersionCollector;
                classifyAndAppend(OldVersionCollector.getLegacyInfo(userId), hashMap2, stringBuilder);
            }
            // This second call copies the getAll entries again under the same keys, then adds the
            // entries stored under the user id, which override any earlier value for the same key.
            appendSyncKeyInfo(userId, hashMap2, stringBuilder);
            LogUtils.i("LinkSyncManager2", stringBuilder + "]");
            return hashMap2;
        } catch (Throwable th2) {
            th = th2;
            hashMap = null;
            LogUtils.e("LinkSyncManager2", "collectSync1001Info:  [ Exception=" + th + " ]");
            return hashMap;
        }
    }

    public final void refreshBiz(String str) {
        LogUtils.w("LinkSyncManager2", "refreshBiz: 1005 (abandoned)[ biz=" + str + "]");
    }

    public final void send4001(String str, String str2, String str3, String str4) {
        send4001(str, str2, str3, str4, -1);
    }

    /**
     * The four-argument overload passes -1 for j. The instanceof check also rejects a null
     * operation, but the message is built and sent through static Operation4001 methods.
     */
    public final void send4001(String str, String str2, String str3, String str4, long j) {
        Operation2 operation = this.operationManager.getOperation(4001);
        if (operation instanceof Operation4001) {
            Operation4001.send(Operation4001.buildMessage(str, str2, str3, str4, j));
        }
    }

    /**
     * With z true the environment check is skipped and the packet is always sent; with z false it
     * is sent only when is2Spanner reports true. In both cases an empty str sends nothing. The
     * packet has an empty body and carries str only in the "syncoplogid" header.
     */
    public final void sendPacket2Spanner(String str, boolean z) {
        if (!z) {
            boolean is2Spanner = EnvConfigHelper.is2Spanner();
            LogUtils.i("LinkSyncManager2", "sendPacket2Spanner:" + str + " is2Spanner:" + is2Spanner);
            if (!is2Spanner) {
                return;
            }
        }
        if (!TextUtils.isEmpty(str)) {
            Map hashMap = new HashMap();
            hashMap.put("syncoplogid", str);
            LinkServiceManagerHelper2.getInstance().sendPacket2Spanner(new byte[0], hashMap);
        }
    }

    /**
     * The 1001, 3001, 3002 and 6001 senders only check for null and then run the operation's own
     * execute.
     */
    public final void sendSync1001() {
        Operation2 operation = this.operationManager.getOperation(1001);
        if (operation != null) {
            operation.execute();
        }
    }

    public final void sendSync3001() {
        Operation2 operation = this.operationManager.getOperation(3001);
        if (operation != null) {
            operation.execute();
        }
    }

    public final void sendSync3002() {
        Operation2 operation = this.operationManager.getOperation(3002);
        if (operation != null) {
            operation.execute();
        }
    }

    /**
     * Encodes uplink messages as a 5001 payload with seq i. A null or empty list sends a null
     * payload. Otherwise each message becomes one ProtoClientSyncData, so a list of two messages
     * with i = 7 gives two entries and seq 7L. The encoded length, or 0 when encoding returns
     * null, is reported before sending.
     */
    public final void sendSync5001Msg(int i, List list) {
        Operation2 operation = this.operationManager.getOperation(5001);
        if (operation instanceof Operation5001) {
            try {
                byte[] bArr;
                if (list == null || list.isEmpty()) {
                    LogUtils.d("", "");
                    bArr = null;
                } else {
                    List arrayList = new ArrayList();
                    int size = list.size();
                    LogUtils.i("Operation5001", "" + size + "][seq=" + i + "]");
                    for (UplinkMessage uplinkMessage : (List<UplinkMessage>) list) {
                        ProtoClientSyncData protoClientSyncData = new ProtoClientSyncData();
                        Integer bizType = BizRegistry.getInstance().getBizType(uplinkMessage.biz);
                        // An unregistered business, or one with type -1, is sent as type 0
                        // together with its name; a registered one is sent by type only.
                        if (bizType == null || bizType.intValue() == -1) {
                            protoClientSyncData.biz_type = 0;
                            protoClientSyncData.biz_name = uplinkMessage.biz;
                        } else {
                            protoClientSyncData.biz_type = bizType;
                        }
                        protoClientSyncData.payload = uplinkMessage.msgData;
                        if (uplinkMessage.msgData_pb != null) {
                            protoClientSyncData.binary_payload = ByteString.of(uplinkMessage.msgData_pb);
                        }
                        // For a TYPE_LIKE_RPC message with an empty msgData, the request object
                        // replaces the payload. fastjson's circular-reference detection is
                        // disabled, so an object reached twice is written out in full instead of
                        // as a "$ref" reference.
                        if (uplinkMessage.callbackType == SyncUplinkCallbackType.TYPE_LIKE_RPC && TextUtils.isEmpty(uplinkMessage.msgData) && uplinkMessage.reqData != null) {
                            protoClientSyncData.payload = JSON.toJSONString(uplinkMessage.reqData, new SerializerFeature[]{SerializerFeature.DisableCircularReferenceDetect});
                        }
                        protoClientSyncData.cmk = uplinkMessage.cmk;
                        protoClientSyncData.biz_id = uplinkMessage.bizId;
                        arrayList.add(protoClientSyncData);
                    }
                    ProtoSyncOpCode5001 protoSyncOpCode5001 = new ProtoSyncOpCode5001();
                    protoSyncOpCode5001.client_sync_data = arrayList;
                    protoSyncOpCode5001.seq = Long.valueOf((long) i);
                    bArr = PayloadCodec.encode(protoSyncOpCode5001, 5001);
                    long length;
                    if (bArr == null) {
                        length = 0;
                    } else {
                        length = bArr.length;
                    }
                    OpLogReporter.report("", String.valueOf(System.currentTimeMillis()), String.valueOf(length), "", null);
                }
                Operation5001.send(bArr);
            } catch (Throwable th) {
                SyncFastDiagnose.doMonitorByThreadId(null, String.valueOf(th), th.getMessage());
                LogUtils.e("Operation5001", "sendOperationCode 5001 [ Exception=" + th + " ]");
                getInstance().send4001("5001: " + th, null, null, "3020");
            }
        }
    }

    public final void sendSync6001() {
        Operation2 operation = this.operationManager.getOperation(6001);
        if (operation != null) {
            operation.execute();
        }
    }

    /**
     * Acknowledges that bizName has been handled by sending a single ProtoBizSyncInfo that carries
     * the sync key stored for that name and the value i in pf. The type rule is the one used for
     * 5001: an unknown or -1 type becomes 0 plus the name. Failures are reported the same way as
     * for 5001, with the prefix "2003: ".
     */
    public final void sendSyncHandledAck2003(String bizName, int i) {
        Operation2 operation = this.operationManager.getOperation(2003);
        if (operation instanceof Operation2003) {
            try {
                LogUtils.i("", "" + bizName + "" + i);
                ProtoSyncOpCode2003 protoSyncOpCode2003 = new ProtoSyncOpCode2003();
                ProtoBizSyncInfo protoBizSyncInfo = new ProtoBizSyncInfo();
                Integer bizType = BizRegistry.getInstance().getBizType(bizName);
                if (bizType == null || bizType.intValue() == -1) {
                    protoBizSyncInfo.biz_type = 0;
                    protoBizSyncInfo.biz_name = bizName;
                } else {
                    protoBizSyncInfo.biz_type = bizType;
                }
                protoBizSyncInfo.sync_key = Long.valueOf(SyncKeyManager.getStore().getSyncKey(bizName, null));
                protoBizSyncInfo.pf = i;
                List bizSyncInfo2 = new LinkedList();
                bizSyncInfo2.add(protoBizSyncInfo);
                protoSyncOpCode2003.biz_sync_info = bizSyncInfo2;
                Operation2003.send(PayloadCodec.encode(protoSyncOpCode2003, 2003));
            } catch (Throwable th) {
                SyncFastDiagnose.doMonitorByThreadId(null, String.valueOf(th), th.getMessage());
                LogUtils.e("Operation2003", "sendOperationCode 2003 [ Exception=" + th + " ]");
                getInstance().send4001("2003: " + th, null, null, "3020");
            }
        }
    }

    /**
     * Building and sending both go through static Operation2004 methods; any Throwable from either
     * is monitored, logged and reported in a 4001 message with code "3020".
     */
    public final void sendSyncMsg2004(String str, String str2) {
        Operation2 operation = this.operationManager.getOperation(2004);
        if (operation instanceof Operation2004) {
            try {
                Operation2004.send(Operation2004.buildMessage(str, str2));
            } catch (Throwable th) {
                SyncFastDiagnose.doMonitorByThreadId(null, String.valueOf(th), th.getMessage());
                LogUtils.e("Operation2004", "sendOperationCode 2004 [ Exception=" + th + " ]");
                getInstance().send4001("2004: " + th, null, null, "3020");
            }
        }
    }
}
