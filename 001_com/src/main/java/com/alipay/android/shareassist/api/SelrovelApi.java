package com.alipay.android.shareassist.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.Toast;

import com.alipay.android.shareassist.utils.ShareIsNeedToast;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.share.R;
import com.selrovel.sdk.channel.IILWAPIChannel;
import com.selrovel.sdk.channel.IILWAPIChannel$Stub;
import com.selrovel.sdk.openapi.LWAPIAccount;

import java.util.List;

/**
 * The Selrovel share channel; the share service sets its app id and secret before the channel is
 * used.
 */
public class SelrovelApi {
    public static String appId;
    public static String appSecret;

    /**
     * Sends the content over the Selrovel client's channel service, found under the channel's
     * interface name. Without that client the caller gets error 40501, as for a missing WeChat;
     * the toast shows only if ShareIsNeedToast allows. shareToTimeline true sends flag 1, false 0.
     */
    public final void share(final Context context, final ShareContent content, final boolean shareToTimeline,
            final ShareService.ShareActionListener actionListener, final int actionId) {
        Intent intent = new Intent(IILWAPIChannel.class.getName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            if (ShareIsNeedToast.isNeedToast(content)) {
                Toast.makeText(context, R.string.selrovel_not_install, Toast.LENGTH_SHORT).show();
            }
            if (actionListener != null) {
                actionListener.onException(actionId, new ShareException(context.getResources().getString(R.string.share_uninstall), 40501));
            }
            return;
        }
        intent.setPackage(services.get(0).serviceInfo.packageName);
        final Context appContext = context.getApplicationContext();
        appContext.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                IILWAPIChannel channel = IILWAPIChannel$Stub.asInterface(service);
                LWAPIAccount account = new LWAPIAccount();
                Bundle params = new Bundle();
                params.putString("title", content.getTitle());
                params.putString("content", content.getContent());
                params.putString("url", content.getUrl());
                params.putString("imgUrl", content.getImgUrl());
                params.putByteArray("image", content.getImage());
                try {
                    channel.registerCallback(account, new SelrovelCallback(SelrovelApi.this), 0, appId);
                    channel.sendBundle(account, params, shareToTimeline ? 1 : 0);
                    if (actionListener != null) {
                        actionListener.onComplete(actionId);
                    }
                } catch (RemoteException e) {
                    LoggerFactory.getTraceLogger().error("share", e);
                    if (actionListener != null) {
                        actionListener.onException(actionId, new ShareException(e.toString()));
                    }
                }
                appContext.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
