/*
 * Handles clicks on wall rows and on their action text, both set up by
 * WallVerticalAdapter.bindViewHolder. The clicked view's tag holds the list position, which leads
 * to the RpcWallEvent and then to the WallEventModel cached under its event id. Action type 1
 * opens the model's jump URL. Action type 2 either runs a wall action RPC through the activity's
 * presenter (tip type 0) or opens the tip URL (tip type 1). Both paths record a pop click, and any
 * exception is logged and swallowed.
 */
package com.alipay.mobile.group.view.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.group.proguard.community.ActionOnWallSubscriber;
import com.alipay.mobile.group.proguard.community.ActionOnWallTask;
import com.alipay.mobile.group.proguard.community.GroupWallModel;
import com.alipay.mobile.group.proguard.presenter.WallActionCallback;
import com.alipay.mobile.group.proguard.presenter.WallPresenter;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobile.group.view.activity.GroupWallActivity;
import com.alipay.mobilecommunity.common.service.rpc.model.RpcWallEvent;
import com.alipay.mobilecommunity.common.service.rpc.req.ActionOnWallReq;

/**
 * 点击消息监听
 */
final class WallItemClickListener implements OnClickListener {
    final WallVerticalAdapter adapter;

    WallItemClickListener(WallVerticalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag is the position set during binding; a view without an Integer tag throws
            // here and ends in the catch.
            int position = (Integer) v.getTag();
            if (position < 0) {
                LogCatUtil.error("WallVerticalAdapter", "position is less 0");
                return;
            }
            RpcWallEvent event = (RpcWallEvent) adapter.events.get(position);
            if (event == null) {
                LogCatUtil.error("WallVerticalAdapter", "click event is null");
                return;
            }
            // Models are parsed and cached while rows are bound, so an event that was never bound
            // has no model and the click is dropped.
            WallEventModel model = (WallEventModel) adapter.models.get(event.eventId);
            if (model == null) {
                LogCatUtil.error("WallVerticalAdapter", "model is null");
                return;
            }
            // Type 1 matches ACTION_LINK and type 2 matches ACTION_OPERATE in the adapter; a blank
            // jump URL still records the click.
            if (model.actionType == 1) {
                //start activity by url
                if (StringUtils.isNotEmpty(model.jumpUrl)) {
                    JumpUtil.startH5OrActivty(model.jumpUrl);
                }
                GroupTracker.trackPopClick(adapter.activity.communityId, "M2");
            } else if (model.actionType == 2) {
                if (model.tipType == 0) {
                    // run the wall action through the activity's presenter
                    GroupWallActivity activity = adapter.activity;
                    String params = model.tipAction;
                    if (activity.presenter != null) {
                        WallPresenter presenter = activity.presenter;
                        String communityId = activity.communityId;
                        // The RPC needs a community id, the tip's action params and the
                        // presenter's wall model; if any of them is missing, only an error is
                        // logged.
                        if (!StringUtils.isEmpty(communityId) && !StringUtils.isEmpty(params) && presenter.wallService != null) {
                            GroupWallModel wallModel = presenter.wallService;
                            WallActionCallback callback = new WallActionCallback(presenter);
                            RpcRunConfig config = new RpcRunConfig();
                            config.loadingMode = LoadingMode.SILENT;
                            config.showFlowTipOnEmpty = false;
                            ActionOnWallReq req = new ActionOnWallReq();
                            req.communityId = communityId;
                            req.params = params;
                            ActionOnWallTask task = new ActionOnWallTask(wallModel);
                            ActionOnWallSubscriber subscriber = new ActionOnWallSubscriber(wallModel, callback);
                            BaseRpcResultProcessor processor = wallModel.actionOnWallProcessor;
                            // The request is the single argument; its result reaches the presenter
                            // through WallActionCallback, wrapped by the subscriber.
                            RpcRunner.runWithProcessor(config, task, subscriber, processor, new Object[]{req});
                        } else {
                            LogCatUtil.error("GroupWallPresenter", "actionOnWall param illegal communityId = " + communityId
                                    + " model=" + presenter.wallService + "params = " + params);
                        }
                    }
                } else if (model.tipType == 1) {
                    // Other tip types do nothing here apart from the tracking below.
                    JumpUtil.startH5OrActivty(model.tipUrl);
                }
                GroupTracker.trackPopClick(adapter.activity.communityId, "M1");
            }
        } catch (Throwable t) {
            LogCatUtil.error("WallVerticalAdapter", t);
        }
    }
}
