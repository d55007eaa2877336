/*
 * Handles nickname queries and nickname-setting results through an RPC proxy that onCreate builds,
 * so onCreate must run before any query. getNickname and getNicknameWithPreCheck store one pending
 * callback, call the facade on a new thread, and post the result to a main-looper Handler as
 * message 1, which fires and then clears that callback. goToSetNickname queues callbacks in a list
 * and starts an app. A later call to callback posts message 2, which delivers the result to each
 * queued callback once and empties the list. Every callback therefore runs on the main thread.
 */
package com.alipay.mobile.security.nickname.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.security.NicknameCallBack;
import com.alipay.mobile.framework.service.ext.security.NicknameService;
import com.alipay.mobile.framework.service.ext.security.bean.NicknameResultBean;
import com.alipay.mobilesecurity.biz.gw.service.nickname.NicknameManagerFacade;
import com.alipay.mobilesecurity.core.model.nickname.NicknameQueryRes;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NicknameServiceImpl extends NicknameService {

    String Tag = "NicknameServiceImpl";

    NicknameManagerFacade mNicknameManagerFacade;

    /**
     * Single slot for the pending query callback. Each query overwrites it, and message 1 clears
     * it after firing.
     */
    NicknameCallBack mGetNicknameCallBack;

    /**
     * Callbacks waiting for a nickname-setting result. Being copy-on-write, the handler can remove
     * entries while it iterates over a snapshot.
     */
    List mNicknameCallBackList = new CopyOnWriteArrayList();

    /**
     * Bound to the main looper so results produced on worker threads reach callbacks on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message message) {

            NicknameResultBean nicknameResultBean = (NicknameResultBean) message.obj;

            switch (message.what) {
                case 1:
                    if (mGetNicknameCallBack != null) {
                        LoggerFactory.getTraceLogger().info(Tag, "查询昵称回调");
                        mGetNicknameCallBack.onResult(nicknameResultBean);
                        // Cleared so the stored callback fires at most once per query.
                        mGetNicknameCallBack = null;
                    }

                    break;
                case 2:
                    // 回传
                    for (NicknameCallBack back : (List<NicknameCallBack>) mNicknameCallBackList) {
                        if (back != null) {
                            LoggerFactory
                                    .getTraceLogger()
                                    .info(Tag,
                                            "昵称设置回调：" + nicknameResultBean.getIsOpen() + ","
                                                    + nicknameResultBean.getNickname());
                            // Removed before it is invoked, so each queued callback receives one
                            // setting result and the list ends empty.
                            mNicknameCallBackList.remove(back);
                            back.onResult(nicknameResultBean);
                        }
                    }
                    break;

                default:
                    break;
            }

            super.handleMessage(message);
        }

    };

    final void handleResult(NicknameQueryRes queryRes) {
        NicknameResultBean bean = new NicknameResultBean();

        // On a null or unsuccessful response the bean is sent with neither nickname nor isOpen
        // set, so the callback still fires.
        if (null != queryRes && queryRes.success) {

            bean.setNickname(queryRes.nickname);
            LoggerFactory.getTraceLogger().info(Tag, "成功获取到昵称：" + queryRes.nickname);

            // isOpen reflects whether a nickname exists: "abc" gives true, while null or "" gives
            // false.
            if (!TextUtils.isEmpty(queryRes.nickname)) {
                bean.setIsOpen(true);
            } else {
                bean.setIsOpen(false);
            }

        }

        // Reached on every path through this method, so the pending query callback is always
        // answered.
        sendNicknameGettedMessage(bean);
    }

    /**
     * Message 1 is routed to the single stored query callback.
     */
    final void sendNicknameGettedMessage(final NicknameResultBean resultBean) {
        Message message = mHandler.obtainMessage();
        message.what = 1;
        message.obj = resultBean;

        mHandler.sendMessage(message);
    }

    /**
     * Message 2 is routed to every queued nickname-setting callback.
     */
    private void sendNicknameSettedMessage(final NicknameResultBean result) {
        Message message = mHandler.obtainMessage();
        message.what = 2;
        message.obj = result;

        mHandler.sendMessage(message);
    }

    /**
     * Only hands the result to the main-thread handler, so it can be called from any thread.
     */
    @Override
    public void callback(final NicknameResultBean result) {
        // 回传
        sendNicknameSettedMessage(result);
    }

    @Override
    public void getNickname(NicknameCallBack callBack) {

        // Stored before the worker starts, so the posted result finds this callback.
        mGetNicknameCallBack = callBack;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // Blocking RPC, which is why it runs on a separate thread rather than the
                    // caller's.
                    NicknameQueryRes res = mNicknameManagerFacade.queryNickname();

                    handleResult(res);

                } catch (RpcException exception) {
                    // A result carrying the RPC code and message is still sent, so the stored
                    // callback fires for this query.
                    LoggerFactory.getTraceLogger().error(Tag, "获取昵称失败，出现网络异常");

                    NicknameResultBean bean = new NicknameResultBean();
                    bean.setIsOpen(false);
                    bean.setNickname(null);
                    bean.setResultCode(String.valueOf(exception.getCode()));
                    bean.setMessage(exception.getMsg());

                    sendNicknameGettedMessage(bean);
                }
            }
        });
        thread.start();
    }

    @Override
    public void getNicknameWithPreCheck(NicknameCallBack callBack) {

        // Same flow as getNickname, but it goes through the facade's pre-check call.
        mGetNicknameCallBack = callBack;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    NicknameQueryRes res = mNicknameManagerFacade.preCheckForNickname();

                    handleResult(res);

                } catch (RpcException exception) {
                    LoggerFactory.getTraceLogger().error(Tag, "获取昵称失败，出现网络异常");

                    // As in getNickname, a network failure still delivers a result, carrying the
                    // RPC code and message.
                    NicknameResultBean bean = new NicknameResultBean();
                    bean.setIsOpen(false);
                    bean.setNickname(null);
                    bean.setResultCode(String.valueOf(exception.getCode()));
                    bean.setMessage(exception.getMsg());

                    sendNicknameGettedMessage(bean);
                }
            }
        });
        thread.start();
    }

    @Override
    public void goToSetNickname(final NicknameCallBack callBack, final Bundle extras) {
        if (null != callBack) {
            // Null callbacks are not queued, but the app is started either way.
            mNicknameCallBackList.add(callBack);
        }

        // Starts the app with this id through the framework context, passing extras unchanged.
        this.getMicroApplicationContext()
                .startApp(null, "20000141", extras);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        LoggerFactory.getTraceLogger().info(Tag, "昵称服务建立");

        // Finds the framework RPC service by its interface name to build the facade proxy that
        // both query methods depend on.
        RpcService RpcService = (RpcService) getMicroApplicationContext().findServiceByInterface(
                com.alipay.mobile.framework.service.common.RpcService.class.getName());

        mNicknameManagerFacade = RpcService.getRpcProxy(NicknameManagerFacade.class);

    }

    @Override
    protected void onDestroy(Bundle arg0) {
        LoggerFactory.getTraceLogger().info(Tag, "昵称服务销毁");
    }

}
