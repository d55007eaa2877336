package com.alipay.mobile.personalbase.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.service.HomeCardLoadService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads the social SDK modules for the logged-in user: contacts and chat always, and groups,
 * timeline and home cards once enableExtraSdk has been called. Each module is loaded through its
 * own service with the user id. loadSdk blocks until the modules are loaded, then tells every
 * registered callback on the main thread: what is the mask of loaded SDKs (above zero), or 0 when
 * the user changed and the modules were reset.
 */
public class SocialSdkLoadServiceImpl extends SocialSdkLoadService {
    private static final String TAG = "SocialSdk_Load";
    private static final String ACTION_LOGIN = "com.alipay.security.login";

    private final Object loadLock = new Object();
    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<Callback>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Bits of CONTACT_SDK_LOADED, CARD_SDK_LOADED ... that are loaded for loadedUserId. */
    private volatile int loadedMask = 0;
    private volatile String loadedUserId;
    private volatile boolean extraSdkEnabled = false;
    private BroadcastReceiver loginReceiver;

    @Override
    protected void onCreate(Bundle params) {
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A login only matters once a user's modules were loaded; the next loadSdk
                // loads the new user's modules.
                if (loadedUserId != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            loadSdk(false, false, null);
                        }
                    }, "social_sdk_relogin").start();
                }
            }
        };
        LocalBroadcastManager.getInstance(getMicroApplicationContext().getApplicationContext())
                .registerReceiver(loginReceiver, new IntentFilter(ACTION_LOGIN));
    }

    @Override
    protected void onDestroy(Bundle params) {
        unloadSocialWatcher();
        callbacks.clear();
    }

    @Override
    public void loadSdk(boolean fromAcceptFriendModule, boolean isFriendModule, final Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        String userId = BaseHelperUtil.obtainUserId();
        if (TextUtils.isEmpty(userId)) {
            SocialLogger.info(TAG, "loadSdk: not logged in, nothing loaded");
            return;
        }
        int mask;
        synchronized (loadLock) {
            if (loadedUserId != null && !TextUtils.equals(loadedUserId, userId)) {
                // Another user logged in: everything loaded belongs to the old one.
                SocialLogger.info(TAG, "loadSdk: user changed, reset modules");
                loadedMask = 0;
                dispatch(0);
            }
            loadedUserId = userId;
            MicroApplicationContext context = getMicroApplicationContext();
            if ((loadedMask & CONTACT_SDK_LOADED) == 0) {
                SocialSdkContactService contactService = (SocialSdkContactService) context
                        .findServiceByInterface(SocialSdkContactService.class.getName());
                if (contactService != null) {
                    contactService.loadContactModule(userId);
                    loadedMask |= CONTACT_SDK_LOADED;
                }
            }
            if ((loadedMask & CHAT_SDK_LOADED) == 0) {
                SocialSdkChatService chatService = (SocialSdkChatService) context
                        .findServiceByInterface(SocialSdkChatService.class.getName());
                if (chatService != null) {
                    chatService.loadChatModule(userId);
                    loadedMask |= CHAT_SDK_LOADED;
                }
            }
            if (extraSdkEnabled) {
                if ((loadedMask & GROUP_SDK_LOADED) == 0) {
                    SocialSdkGroupService groupService = (SocialSdkGroupService) context
                            .findServiceByInterface(SocialSdkGroupService.class.getName());
                    if (groupService != null) {
                        groupService.loadGroupModule(userId);
                        loadedMask |= GROUP_SDK_LOADED;
                    }
                }
                if ((loadedMask & TIMELINE_SDK_LOADED) == 0) {
                    SocialSdkTimeLineService timeLineService = (SocialSdkTimeLineService) context
                            .findServiceByInterface(SocialSdkTimeLineService.class.getName());
                    if (timeLineService != null) {
                        timeLineService.loadTimeLineModule(userId);
                        loadedMask |= TIMELINE_SDK_LOADED;
                    }
                }
                if ((loadedMask & CARD_SDK_LOADED) == 0) {
                    HomeCardLoadService cardLoadService = (HomeCardLoadService) context
                            .findServiceByInterface(HomeCardLoadService.class.getName());
                    if (cardLoadService != null) {
                        cardLoadService.loadSocialCardModule(userId);
                        loadedMask |= CARD_SDK_LOADED;
                    }
                }
            }
            mask = loadedMask;
        }
        SocialLogger.info(TAG, "loadSdk: fromAcceptFriendModule=" + fromAcceptFriendModule
                + " isFriendModule=" + isFriendModule + " loaded=" + mask);
        if (mask > 0) {
            dispatch(mask);
        }
    }

    /** Posts what to every callback on the main thread, where the pages handle it. */
    private void dispatch(final int what) {
        for (final Callback callback : callbacks) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.handleMessage(Message.obtain(null, what));
                }
            });
        }
    }

    @Override
    public boolean sdkLoadedState(int type) {
        return (loadedMask & type) == type;
    }

    @Override
    public void enableExtraSdk() {
        extraSdkEnabled = true;
    }

    @Override
    public void unloadSocialWatcher() {
        if (loginReceiver != null) {
            LocalBroadcastManager.getInstance(getMicroApplicationContext().getApplicationContext())
                    .unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
    }

    @Override
    public void unregisterAllSyncCallback() {
        // Each module registers its sync callbacks when it loads; forgetting the loaded modules
        // makes the next loadSdk load, and register, them again.
        synchronized (loadLock) {
            loadedMask = 0;
            loadedUserId = null;
        }
    }

    @Override
    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }
}
