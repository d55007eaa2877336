package com.alipay.android.phone.globalsearch.core;

import android.text.TextUtils;

/**
 * The search result cells the client knows, each with its view type code and its template id
 * (some cells also answer to an older id).
 */
public enum TemplateType {
    Default(11, "WALLET-SEARCH@DefaultCell", "WALLET-SEARCH|DefaultCell"),
    Header(12, "WALLET-SEARCH@HeaderCell", "WALLET-SEARCH|HeaderCell"),
    More(13, "WALLET-SEARCH@MoreCell", "WALLET-SEARCH|MoreCell"),
    Coupon(14, "WALLET-SEARCH@CouponCell", "WALLET-SEARCH|CouponCell"),
    Chat(15, "WALLET-SEARCH@ChatCell", "WALLET-SEARCH|ChatCell"),
    MessageBox(16, "WALLET-SEARCH@MessageBoxCell", "WALLET-SEARCH|MessageBoxCell"),
    Help(100, "WALLET-SEARCH@HelpCell", null),
    StockOld(101, "WALLET-SEARCH@StockCell", null),
    Bill(102, "WALLET-SEARCH@Bill", null),
    Gift(103, "WALLET-SEARCH@Gift", null),
    Padding(104, "WALLET-SEARCH@Padding", null),
    Friend(105, "WALLET-SEARCH@Friend", null),
    PublicPlatFormLocal(106, "WALLET-SEARCH@PublicPlatformLocal", null),
    Suggest(107, "WALLET-SEARCH@Suggest", null),
    App(108, "WALLET-SEARCH@App", null),
    HotNews(109, "WALLET-SEARCH@HotNews", null),
    Divier(110, "WALLET-SEARCH@Divier", null),
    SuggestFriend(111, "WALLET-SEARCH@FriendSuggest", null),
    PublicPlatform(112, "WALLET-SEARCH@PublicPlatform", null),
    RelatedSearch(113, "WALLET-SEARCH@RelatedSearch", null),
    Loading(114, "WALLET-SEARCH@Loading", null),
    AboutSearch(115, "WALLET-SEARCH@AboutSearch", null),
    Movie(116, "WALLET-SEARCH@Movie", null),
    Normal(117, "WALLET-SEARCH@Normal", null),
    HScroll(118, "WALLET-SEARCH@HScroll", null),
    ScrollMovie(119, "WALLET-SEARCH@ScrollMovie", null),
    ScrollNormalMore(120, "WALLET-SEARCH@ScrollNormalMore", null),
    ScrollMovieMore(121, "WALLET-SEARCH@ScrollMovieMore", null),
    ScrollNormalSi(122, "WALLET-SEARCH@ScrollNormalSi", null),
    ScrollNormal(123, "WALLET-SEARCH@ScrollNormal", null),
    Stock(124, "WALLET-SEARCH@Stock", null),
    NormalSi(125, "WALLET-SEARCH@NormalSi", null),
    PileUp(126, "WALLET-SEARCH@PileUp", null),
    Grid(127, "WALLET-SEARCH@Grid", null),
    HomeListTitle(128, "WALLET-SEARCH@HomeListTitle", null),
    GridAppItem(129, "WALLET-SEARCH@GridAppItem", null),
    HomeGlobal(130, "WALLET-SEARCH@HomeGlobal", null),
    SplitUnit(131, "WALLET-SEARCH@SplitUnit", null),
    /** A template the engine renders; such templates get their codes at run time. */
    Flybird(0, null, null);

    public final int typeCode;
    public final String templateId;
    public final String altKey;

    TemplateType(int typeCode, String templateId, String altKey) {
        this.typeCode = typeCode;
        this.templateId = templateId;
        this.altKey = altKey;
    }

    /** Whether the id names this cell, by its template id or its older id. */
    public boolean matches(String id) {
        return !TextUtils.isEmpty(id) && (id.equals(templateId) || id.equals(altKey));
    }
}
