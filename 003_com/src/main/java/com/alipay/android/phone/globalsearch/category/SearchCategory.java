/*
 * Defines the top-level search tabs, each carrying a tab name, a name for server search, a base
 * type for local commonSearch queries and an enabled flag. fromName maps an incoming type string
 * back to a constant by matching through getName. Because of that, the Business tab is found by
 * the scene name CityLocation returns rather than by its stored literal. getLocalName appends the
 * current user ID, or SearchUtils' no-login value, for contact and chat-message lookups, which
 * keeps those local results per account.
 */
package com.alipay.android.phone.globalsearch.category;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.factory.CityLocation;

/**
 * 一级搜索Tab
 */
public enum SearchCategory {

    //---------------------------------------------------------
    // Enums...
    //---------------------------------------------------------

    All("general", "general", "general", true),
    Article("article", "article", "article", false),
    App("app", "app", "app", false),
    Business("taobao_shop", "taobao_shop", "taobao_shop", false),
    ChatGroup("group", "messagegroup", "group", true),
    ChatMessage("chatmsg", "messagelog", "chatmsg", true),
    /**
     * The local base "contact_friend_" only becomes a full type in getLocalName, where the user ID
     * is appended to it.
     */
    Contacts("contact", "contact", "contact_friend_", true),
    MessageBox("message_box", "messagebox", "message_box", true),
    PublicPlatForm("publicplatform", "publicplatformclient", "publicplatform",
            false),
    PublicLife("publiclife", "publiclife", "publiclife", false),
    LifeSubscription(
            "lifesubscription",
            "lifesubscription",
            "lifesubscription",
            false),
    CityService("city_service_search", "city_service_search", "city_service_search",
            false), //城市服务
    Club("club", "club", "club", true),

    //---------------------------------------------------------
    // Stage Categories...
    //---------------------------------------------------------

    Transfer("transfer", "transfer", "transfer", true),
    /**
     * Recent reuses "publicplatform" as its local type, so local lookups for it query the same
     * type as PublicPlatForm.
     */
    Recent("recent", "recent", "publicplatform", true),
    Server("server", "server", "server", true);

    //---------------------------------------------------------
    // Properties...
    //---------------------------------------------------------

    private String name;
    /**
     * serverName, localName and enabled are public and non-final, so any caller can change them
     * for the whole process.
     */
    public String serverName;
    public String localName;
    public boolean enabled;

    //---------------------------------------------------------
    // Constructor...
    //---------------------------------------------------------

    private SearchCategory(String name, String searchServer,
                           String searchLocal, boolean enabled) {
        this.name = name;
        this.serverName = searchServer;
        this.localName = searchLocal;
        this.enabled = enabled;

    }

    /**
     * Resolves a category by its name; unknown or empty names map to Server.
     */
    public static SearchCategory fromName(String type) {
        if (!TextUtils.isEmpty(type)) {
            // Checked before the exact match, so any type that begins with "contact", such as
            // "contact_friend_x", resolves to Contacts.
            if (type.startsWith(Contacts.getName())) {
                return Contacts;
            }

            for (SearchCategory category : SearchCategory.values()) {
                if (TextUtils.equals(type, category.getName())) {
                    return category;
                }
            }
        } else {
            return Server;
        }
        // Reached when no constant's getName equals type; for example "bill" gives Server.
        return Server;
    }

    /**
     * 一级搜索名称
     *
     * @return
     */
    public final String getName() {
        switch (this) {
            case Business:
                return CityLocation.getTaobaoShopScene();

            default:
                return name;
        }
    }

    /**
     * 本地查询commonSearch的type值
     *
     * @return
     */
    public final String getLocalName() {
        switch (this) {
            case Contacts:
            case ChatMessage: {
                return this.localName
                        + SearchUtils.getUserIdOrNologin();
            }
        }
        return localName;
    }
}
