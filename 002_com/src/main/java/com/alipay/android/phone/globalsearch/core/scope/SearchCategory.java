/*
 * Enumerates the search sources, each with a name, a scene key, a base scoped key and a flag for
 * per-user results. fromName maps a source name back to its constant, getName supplies the name
 * used for that matching, and getScopedKey builds the key under which a source's results are
 * scoped. The Business name and the per-user keys are read at call time from location and login
 * state, so they can differ between calls.
 */
package com.alipay.android.phone.globalsearch.core.scope;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.util.CityLocation;

public enum SearchCategory {
    All("general", "general", "general", true),
    Article("article", "article", "article", false),
    App("app", "app", "app", false),
    Business("taobao_shop", "taobao_shop", "taobao_shop", false),
    ChatGroup("group", "messagegroup", "group", true),
    ChatMessage("chatmsg", "messagelog", "chatmsg", true),
    Contacts("contact", "contact", "contact_friend_", true),
    MessageBox("message_box", "messagebox", "message_box", true),
    PublicPlatForm("publicplatform", "publicplatformclient", "publicplatform", false),
    PublicLife("publiclife", "publiclife", "publiclife", false),
    LifeSubscription("lifesubscription", "lifesubscription", "lifesubscription", false),
    CityService("city_service_search", "city_service_search", "city_service_search", false),
    Club("club", "club", "club", true),
    Transfer("transfer", "transfer", "transfer", true),
    Recent("recent", "recent", "publicplatform", true),
    Server("server", "server", "server", true),

    HomeFront("globalSearchFront", "globalSearchFront", "globalSearchFront", false),
    History("history", "history", "history", false);

    public String sceneKey;
    public String scopedKey;
    public boolean userScoped;
    private String name;

    SearchCategory(String name, String sceneKey, String scopedKey, boolean userScoped) {
        this.name = name;
        this.sceneKey = sceneKey;
        this.scopedKey = scopedKey;
        this.userScoped = userScoped;
    }

    /**
     * Empty input and any name matching no constant fall back to Server. Any name starting with
     * "contact" maps to Contacts before the exact-match loop, so "contact_friend" gives Contacts.
     * The loop compares against getName, so Business matches the current merchant target rather
     * than "taobao_shop".
     */
    public static SearchCategory fromName(String name) {
        if (TextUtils.isEmpty(name)) {
            return Server;
        } else if (name.startsWith(Contacts.getName())) {
            return Contacts;
        } else {
            SearchCategory[] enums = values();
            for (SearchCategory category : enums) {
                if (TextUtils.equals(name, category.getName())) return category;
            }
        }
        return Server;
    }

    /**
     * Only Business replaces its stored name, with the merchant target from CityLocation; every
     * other constant returns the name passed to its constructor.
     */
    public final String getName() {
        String result = name;
        switch (this) {
            case Business:
                result = CityLocation.getMerchantTarget();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Contacts and ChatMessage append the current user id or the no-login value from SearchUtils;
     * for example, Contacts gives "contact_friend_" followed by that value. The public scopedKey
     * field holds only the base.
     */
    public final String getScopedKey() {
        String result = scopedKey;
        switch (this) {
            case Contacts:
            case ChatMessage:
                result = scopedKey + SearchUtils.getUserIdOrNologin();
                break;
            default:
                break;
        }
        return result;
    }
}
