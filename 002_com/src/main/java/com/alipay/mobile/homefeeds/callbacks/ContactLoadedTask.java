/*
 * Runs once the contact SDK has loaded. If the controller already has card data and user ids, it
 * asks the controller for operation 18 on those ids plus the current user's.
 */
package com.alipay.mobile.homefeeds.callbacks;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.HashSet;
import java.util.Set;

final class ContactLoadedTask implements Runnable {
    final HomeSdkCallback callback;

    ContactLoadedTask(HomeSdkCallback _this) {
    	callback = _this;
    }

    @Override
    public final void run() {
        // The callback may have stopped between the post and this run.
        if (!callback.running) {
        	SocialLogger.info("hf", "首页 sdk sdkContactLoaded mIsRunning false");
            return;
        }

        HomeCardListController _this = callback.controller;
        SocialLogger.info("hf", "contactsdk加载完成，开始load人信息");
        
        // With no source data or no user ids, only the size is logged and nothing is loaded.
        if (_this.splitDataList.getSourceData() != null && !_this.splitDataList.getSourceData().isEmpty() && !_this.allUserIds.isEmpty()) {
            // A fresh set, so later changes to allUserIds do not alter what is dispatched, and
            // userId is never added to allUserIds itself.
            Set<String> ids = new HashSet<String>(_this.allUserIds.size());
            ids.addAll(_this.allUserIds);
            if (!TextUtils.isEmpty(_this.userId)) {
                ids.add(_this.userId);
            }
            _this.dispatchManualOperation(18, ids);
        } else {
        	SocialLogger.info("hf", "contactsdk加载完成 ids size " + _this.allUserIds.size());
        }
    }
}
