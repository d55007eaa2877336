/*
 * Reacts to clicks on the account's menu bar. An item click runs the item's action through the
 * activity, then logs it with first-level or second-level event codes. Opening a submenu and
 * switching back to chat input are logged too. The item and submenu logs take the public id from
 * the account bean's layout info, so that must be non-null, and each of those events carries
 * pageSource.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.pubsvc.app.PPChatApp;
import com.alipay.mobile.pubsvc.db.data.PubSvcAccountBean;
import com.alipay.mobile.pubsvc.ui.mpmenu.PPChatMenuBar;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.BehaviorLogEvent;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.publiccore.core.model.account.ButtonObject;

final class MenuClickListener implements PPChatMenuBar.OnMenuClickListener {
    final PubSvcAccountBean accountBean;
    final PPChatActivity activity;
    final String pageSource;

    MenuClickListener(PPChatActivity activity, PubSvcAccountBean accountBean, String pageSource) {
        this.activity = activity;
        this.accountBean = accountBean;
        this.pageSource = pageSource;
    }

    public final void onMenuItemClick(ButtonObject buttonObject, boolean isFirstLevel, int position) {
        // A null button, or a click refused by isDebounceElapsed, does nothing, not even logging.
        if (buttonObject != null && PPChatApp.isDebounceElapsed()) {
            PPChatApp.recordStartTime();
            // checkMenuAction runs before handleMenuAction; the string the latter returns becomes
            // the logged actionValue.
            this.activity.checkMenuAction(buttonObject.actionType, buttonObject.actionParam);
            String actionValue = this.activity.handleMenuAction(buttonObject.actionType, buttonObject.actionParam, buttonObject.name);
            // A first-level click logs event C27 as menu1 through logMenuItemClick and returns
            // early. A deeper click logs C28 as menu2 through logMenuClickWithFlag with the flag
            // set to true.
            if (isFirstLevel) {
                BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent("YWUC-GZPT-C27", "clicked", "public", "", "publicContactView", "menu1", "");
                behaviorLogEvent.publicId = this.accountBean.mAccountLayoutInfo.publicId;
                behaviorLogEvent.actionValue = actionValue;
                behaviorLogEvent.itemName = buttonObject.name;
                behaviorLogEvent.source = this.pageSource;
                LogAgentUtil2.writeLog5(behaviorLogEvent);
                // The position is logged plus one, so an item at position 0 is reported as 1.
                ChannelTracker.logMenuItemClick(position + 1, this.accountBean.mAccountLayoutInfo.publicId, buttonObject.name, buttonObject.actionType, buttonObject.actionParam, this.activity.sourceId, "");
                return;
            }
            BehaviorLogEvent behaviorLogEvent2 = new BehaviorLogEvent("YWUC-GZPT-C28", "clicked", "public", "", "publicContactView", "menu2", "");
            behaviorLogEvent2.publicId = this.accountBean.mAccountLayoutInfo.publicId;
            behaviorLogEvent2.actionValue = actionValue;
            behaviorLogEvent2.itemName = buttonObject.name;
            behaviorLogEvent2.source = this.pageSource;
            LogAgentUtil2.writeLog5(behaviorLogEvent2);
            ChannelTracker.logMenuClickWithFlag(position + 1, this.accountBean.mAccountLayoutInfo.publicId, buttonObject.name, buttonObject.actionType, buttonObject.actionParam, true, this.activity.sourceId, "");
        }
    }

    /**
     * Unlike onMenuItemClick, there is no null or debounce check here, so buttonObject must be
     * non-null. actionValue is the raw actionType, not a handled result.
     */
    public final void onPopMenu(ButtonObject buttonObject, int position) {
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent("YWUC-GZPT-C40", "clicked", "public", "", "publicContactView", "menuTo2", "");
        behaviorLogEvent.publicId = this.accountBean.mAccountLayoutInfo.publicId;
        behaviorLogEvent.actionValue = buttonObject.actionType;
        behaviorLogEvent.itemName = buttonObject.name;
        behaviorLogEvent.source = this.pageSource;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
        ChannelTracker.logMenuItemClick(position + 1, this.accountBean.mAccountLayoutInfo.publicId, buttonObject.name, buttonObject.actionType, buttonObject.actionParam, this.activity.sourceId, "");
    }

    public final void onSwitchChat() {
        // Clears showMenuInput and hands it to the template, the reverse of
        // ChatInputCallback.onSwitchMenuClick; the public id here comes from publicParams.
        this.activity.showMenuInput = false;
        this.activity.popMenuTemplate.switchMenuInput(this.activity.showMenuInput);
        String publicId = this.activity.publicParams.publicId;
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent("UC-FFC-0916-01", "clicked", "20000042", "", "", "menuBtn", "");
        behaviorLogEvent.seedId = "menuBtn";
        behaviorLogEvent.publicId = publicId;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }
}
