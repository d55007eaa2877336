package com.alipay.android.phone.discovery.o2ohome.personal;

import android.app.Activity;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.TitleBarView;
import com.alipay.android.phone.discovery.o2ohome.util.SharedCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageHelpMenuRequest;
import com.alipay.mobilecsa.common.service.rpc.response.HomePageHelpMenuResponse;

/**
 * 首页“我的”菜单presenter：查询帮助菜单，保存菜单红点状态
 */
public class O2OMineHomePresenter {
    static final String TAG = O2OMineHomePresenter.class.getSimpleName();
    TitleBarView mTitleBarView;
    SharedCacheHelper mSharedCacheHelper = new SharedCacheHelper(TAG);

    //帮助菜单查询用
    O2OAssistModel rpcHelpMenuModel;
    private RpcExecutor rpcHelpMenuExecutor;

    public O2OMineHomePresenter(TitleBarView titleBarView) {
        mTitleBarView = titleBarView;
    }

    /**
     * @param adCode city code sent with the help menu request
     */
    public void queryHomePageHelperMemu(String adCode) {
        HomePageHelpMenuRequest request = new HomePageHelpMenuRequest();
        request.cityId = adCode;
        rpcHelpMenuModel = new O2OAssistModel(request);
        rpcHelpMenuExecutor = new RpcExecutor(rpcHelpMenuModel, (Activity) mTitleBarView.getContext());
        rpcHelpMenuExecutor.setNeedThrowFlowLimit(false);
        rpcHelpMenuExecutor.setListener(new RpcExecutor.OnRpcRunnerListener() {
            @Override
            public void onSuccess(RpcExecutor runner, Object response, boolean isCachedData) {
                if (mTitleBarView != null && response instanceof HomePageHelpMenuResponse) {
                    mTitleBarView.setHomeMenuResponse((HomePageHelpMenuResponse) response);
                }
            }

            @Override
            public void onFailed(RpcExecutor runner, String resoultCode, String resoultMsg, boolean isCachedData) {
            }

            @Override
            public void onGwException(RpcExecutor runner, final int what, final String extra) {
            }
        });
        rpcHelpMenuExecutor.run();
    }

    public void cancelHomePageHelperMenu() {
        if (rpcHelpMenuExecutor != null) {
            rpcHelpMenuExecutor.cancelRpc();
            rpcHelpMenuExecutor.clearListener();
            rpcHelpMenuExecutor = null;
        }
        rpcHelpMenuModel = null;
    }

    /**
     * 保存红点状态
     */
    public void setHomePageMenuRetHot(String key, boolean hasRet) {
        if (null == mSharedCacheHelper) {
            mSharedCacheHelper = new SharedCacheHelper(TAG);
        }
        mSharedCacheHelper.setBoolean(key, hasRet);
    }

    /**
     * 获取红点状态，未保存过为false
     */
    public boolean getHomePageMenuRetHot(String key) {
        if (null == mSharedCacheHelper) {
            mSharedCacheHelper = new SharedCacheHelper(TAG);
        }
        return mSharedCacheHelper.getBoolean(key, false);
    }

    public void onDestory() {
        cancelHomePageHelperMenu();
        mTitleBarView = null;
    }
}
