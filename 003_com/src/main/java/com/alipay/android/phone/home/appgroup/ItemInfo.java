/*
 * One grid entry, whose kind is set by the constructor: empty padding, an app, or an entry with
 * neither. App entries carry the set of groups they belong to, and getAppState reads that set to
 * choose the add or remove badge. setViewState forwards only real changes to a registered
 * listener.
 */
package com.alipay.android.phone.home.appgroup;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.openplatform.app.App;

import java.io.Serializable;
import java.util.Set;

public class ItemInfo implements Serializable {
    /**
     * 0 when built as empty, 1 when built with an app, 2 when built with neither.
     */
    int kind;
    String groupId;
    /**
     * For a header entry, the number of app entries that follow it in the ItemGroup.
     */
    int childCount = 0;
    String label;
    App app;
    public String appId;
    String appName;
    SimpleSpaceObjectInfo spaceObjectInfo;
    ViewState viewState;
    String extra;
    ViewStateListener stateListener;

    Set<String> groupSet; //用于保存其所属的分组信息，是homeGroup还是otherGroup

    public ItemInfo(String groupId, String label, App appInfo, boolean empty) {
        this.groupId = groupId;
        this.label = label;
        this.app = appInfo;
        // The empty flag takes precedence, so even with an app given, the entry gets kind 0 and no
        // appId.
        if (empty) {
            this.kind = 0;
            this.appId = null;
            this.viewState = ViewState.DEFAULT;
        } else if (appInfo != null) {
            this.kind = 1;
            this.appId = appInfo.getAppId();
            this.viewState = ViewState.NORMAL;
        } else {
            this.kind = 2;
            this.appId = null;
            this.viewState = ViewState.DEFAULT;
        }
    }

    public final AppState getAppState() {
        // Entries that are not apps always report DEFAULT.
        if (kind != 1) {
            return AppState.DEFAULT;
        }
        if (TextUtils.equals(groupId, "homeStage")) {//1. app为推荐栏
            // Apps in the home group are deletable when isMovable("marketStage") is true, and
            // locked otherwise.
            if (app.isMovable("marketStage")) {//1) 为可删除的小程序
                return AppState.TODELETE;
            } else {
                return AppState.LOCKED; //2）不可删除的小程序
            }
        } else if (groupSet.contains("homeStage")) {//2. app已添加到推荐栏
            return AppState.ADDED;
        } else {//3. app没有被添加到推荐栏
            return AppState.TOADD;
        }
    }

    public final void setViewState(ViewState state) {
        // Setting the same state again does not notify the listener.
        if (state != viewState) {
            this.viewState = state;
            if (stateListener != null) {
                stateListener.onViewStateChanged(state);
            }
        }
    }
}
