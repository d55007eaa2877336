/*
 * Singleton that links the life home screen's RPC calls with its local cache. The fetch methods
 * read cached homes and messages from the DAOs. The request methods send RPCs through RpcRunner
 * with a matching runnable and an RpcCallbackSubscriber that relays results to the given
 * ResponseCallback. The save, clear and delete methods write through the DAOs, some of them on
 * BackgroundExecutor. homeDao and msgDao are taken from DaoHelper when the singleton is built and
 * are shared with SaveLifeHomeTask and DeleteMsgTask, which reach them through this manager.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.life.model.bean.LifeBroadcastMsg;
import com.alipay.mobile.life.model.bean.LifeHome;
import com.alipay.mobile.life.model.dao.IBroadcastMsgDao;
import com.alipay.mobile.life.model.dao.IHomeDao;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.BeanConverter;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.LifeHomeApi;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.RpcCallbackSubscriber;
import com.alipay.publiccore.client.pb.DynamicMsgRequest;
import com.alipay.publiccore.client.pb.LifeHomeRequest;
import com.alipay.publiccore.client.pb.LifeHomeResult;
import com.alipay.publiccore.client.pb.MessagePayload;
import com.alipay.publiccore.client.req.FollowReq;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

public class LifeHomeManager implements LifeHomeApi {
    private static LifeHomeManager instance;
    /**
     * Home DAO read by fetchLifeHome and written by SaveLifeHomeTask.
     */
    IHomeDao homeDao = DaoHelper.getLifeHomeDaoInstance();
    /**
     * Broadcast message DAO used by the dynamics methods here and by DeleteMsgTask.
     */
    IBroadcastMsgDao msgDao = DaoHelper.getBroadcastMsgDaoInstance();

    private LifeHomeManager() {
    }

    /**
     * Same once-only creation as BizTypeManager.getInstance; the class lock is held for every
     * call.
     */
    public static LifeHomeManager getInstance() {
        LifeHomeManager lifeHomeManager;
        synchronized (LifeHomeManager.class) {
            if (instance == null) {
                synchronized (LifeHomeManager.class) {
                    if (instance == null) {
                        instance = new LifeHomeManager();
                    }
                }
            }
            lifeHomeManager = instance;
        }
        return lifeHomeManager;
    }

    /**
     * Reads the cached home for a public id and converts it with BeanConverter; returns null when
     * nothing is cached for that id.
     */
    public final LifeHomeResult fetchLifeHome(String str) {
        LifeHome query = this.homeDao.query(str);
        if (query == null) {
            return null;
        }
        return BeanConverter.convertLifeHome2Result(query);
    }

    public final List fetchDynamics(String str, long j) {
        return this.msgDao.queryMessages(str, j);
    }

    public final void requestDynamicMsg(DynamicMsgRequest dynamicMsgRequest, ActivityResponsable activityResponsable, ResponseCallback responseCallback) {
        RpcRunConfig rpcRunConfig = new RpcRunConfig();
        // Runs with UNAWARE loading mode and without the warning and network error flags that
        // BizTypeManager and the non-silent requestLifeHome path set.
        rpcRunConfig.loadingMode = LoadingMode.UNAWARE;
        RpcRunner.run(rpcRunConfig, new DynamicMsgRpcRunnable(), new RpcCallbackSubscriber(activityResponsable, responseCallback), dynamicMsgRequest);
    }

    /**
     * Flag z picks a background refresh (SILENT, no prompts) when true, or a foreground load with
     * a cancelable loader plus warning and network error prompts when false; e.g. passing true
     * gives SILENT. The run is started while this manager's lock is held.
     */
    public final void requestLifeHome(LifeHomeRequest lifeHomeRequest, ActivityResponsable activityResponsable, ResponseCallback responseCallback, boolean z) {
        synchronized (this) {
            RpcRunConfig rpcRunConfig = new RpcRunConfig();
            if (z) {
                rpcRunConfig.loadingMode = LoadingMode.SILENT;
            } else {
                rpcRunConfig.loadingMode = LoadingMode.CANCELABLE_EXIT_LOADING;
                rpcRunConfig.showNetError = true;
                rpcRunConfig.showWarn = true;
            }
            RpcRunner.run(rpcRunConfig, new LifeHomeRpcRunnable(), new RpcCallbackSubscriber(activityResponsable, responseCallback), lifeHomeRequest);
        }
    }

    public final void saveLifeHome(LifeHomeResult lifeHomeResult) {
        // Conversion and storage happen on a background thread via SaveLifeHomeTask, so this
        // returns before the write ends and a fetchLifeHome right after may still read the older
        // row.
        BackgroundExecutor.execute(new SaveLifeHomeTask(this, lifeHomeResult));
    }

    public final void requestFollow(FollowReq followReq, ActivityResponsable activityResponsable, ResponseCallback responseCallback) {
        RpcRunConfig rpcRunConfig = new RpcRunConfig();
        rpcRunConfig.loadingMode = LoadingMode.UNAWARE;
        RpcRunner.run(rpcRunConfig, new AddFollowRpcRunnable(), new RpcCallbackSubscriber(activityResponsable, responseCallback), followReq);
    }

    public final void saveDynamics(List list) {
        // Runs on the caller's thread, unlike saveLifeHome and clearLifeHome.
        this.msgDao.deleteByMessages(list);
    }

    public final List loadDynamics(String str, long j) {
        // Queries the chat SDK's chat API for the current user, passing the public id, null as the
        // second argument, the time j and 15 as the count.
        return ((ChatSdkService) MicroServiceUtil.getExtServiceByInterface(ChatSdkService.class)).getChatApi("20000042", PpChatUtils.getCurrentUserId()).queryLifeMsgByLastTime(str, null, j, 15);
    }

    public final void clearLifeHome(String str) {
        // Deletion runs on a background thread through DeleteMsgTask, so the call returns before
        // the messages are gone.
        BackgroundExecutor.execute(new DeleteMsgTask(this, str));
    }

    public final void deleteDynamics(List list) {
        // A null list is ignored; a null entry still adds a null LifeBroadcastMsg, so the list
        // passed on has the same length as the input.
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (MessagePayload messagePayload : (List<MessagePayload>) list) {
                LifeBroadcastMsg lifeBroadcastMsg = null;
                if (messagePayload != null) {
                    lifeBroadcastMsg = new LifeBroadcastMsg();
                    lifeBroadcastMsg.msgId = messagePayload.bMsgId;
                    lifeBroadcastMsg.contentId = messagePayload.contentId;
                    lifeBroadcastMsg.publicId = messagePayload.mFrom;
                    // The whole payload is stored as JSON text next to the msgId, contentId,
                    // publicId and msgTime fields copied out of it.
                    lifeBroadcastMsg.msgInfo = JSON.toJSONString(messagePayload);
                    lifeBroadcastMsg.msgTime = messagePayload.bTime;
                    // Each row is tagged with the user id that is current at call time.
                    lifeBroadcastMsg.userId = PpChatUtils.getCurrentUserId();
                }
                arrayList.add(lifeBroadcastMsg);
            }
            this.msgDao.createOrUpdateMessages(arrayList);
        }
    }

    public final List filterDynamics(List list) {
        // Returns whatever msgDao.queryUnDeleteMsgIds gives for the list.
        return this.msgDao.queryUnDeleteMsgIds(list);
    }
}
