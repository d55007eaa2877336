/*
 * Base for chat card views: it holds the host, three lists of menu entries and the share info, and
 * builds entries for the share and bubble menus through one helper. clear() empties all three
 * lists and resets the share info, and getSourceId reads the source id from the host's config.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.app.Application;
import android.text.format.DateFormat;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.personalbase.service.SocialSdkUtilService;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.pubsvc.db.data.PublicShareInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatCardBase implements ChatItemView {

    public RichMsgHost source;

    protected List items;

    protected List bubbleItems;

    protected List shareItems;

    public PublicShareInfo shareInfo;

    private boolean enabled = true;

    /**
     * Formats a timestamp through the social SDK utility service, passing mode 2, the device's
     * 24-hour setting and the current app language; it expects that service to be registered.
     */
    public static String formatTime(long orgTime) {
        SocialSdkUtilService work = (SocialSdkUtilService) AlipayApplication.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(SocialSdkUtilService.class.getName());
        Application context = AlipayApplication.getInstance().getApplicationContext();
        return work.convertTimeString(context, 2, DateFormat.is24HourFormat(context), orgTime,
            LocaleHelper.getInstance().getCurrentLanguage());
    }

    public ChatCardBase() {
        items = new ArrayList();
        bubbleItems = new ArrayList();
        shareItems = new ArrayList();
    }

    public final void clear() {
        items.clear();
        bubbleItems.clear();
        shareItems.clear();
        // shareInfo must be set before clear() runs.
        shareInfo.reset();
    }

    public final void setCallback(RichMsgHost actionCallback) {
        this.source = actionCallback;
    }

    /**
     * 添加转发区域行为
     */
    public final void setActionHandler(String desc, ItemClickListener handler) {
        // Share-area entries carry the fixed color value 0xffff0000, which showPopMenu's ordering
        // treats as an ordinary entry and keeps in order at the end.
        addItem(shareItems, desc, handler, 0xffff0000);
    }

    /**
     * 添加气泡区域行为
     */
    public final void setActionHandlerWithIndex(String desc, ItemClickListener item, int index) {
        // The index is stored in the entry's color field, which MessageRenderer.showPopMenu uses
        // to decide where the entry lands in the menu.
        addItem(bubbleItems, desc, item, index);
    }

    private static void addItem(List actions, String desc, ItemClickListener handler, int color) {
        MenuEntry item = new MenuEntry();
        item.text = desc;
        item.action = handler;
        item.color = color;
        actions.add(item);
    }

    public final void setSelectable(boolean selectable) {
        this.enabled = selectable;
    }

    /**
     * Returns null when no host or no host config is set.
     */
    public final String getSourceId() {
        String sourceId = null;
        if (source != null) {
            ActionCallback config = source.getConfig();
            if (config != null) {
                sourceId = config.sourceId;
            }
        }
        return sourceId;
    }
}
