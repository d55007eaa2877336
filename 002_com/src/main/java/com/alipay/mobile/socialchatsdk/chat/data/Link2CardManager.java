/*
 * Turns a link into card data (title, desc, image, template) by reading a local store, a server
 * RPC, or both. When a callback is given, it answers with a filled Link2CardInfo. queryLinkInfo
 * picks the source by queryType, and queryCachedInfo returns only stored rows that are fresh and
 * match the caller's data. queryServerInfo calls the RPC and saves usable answers, which later
 * cache lookups can reuse. The store accessor and the RPC proxy are created lazily and kept on the
 * one shared instance.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.personalbase.service.Link2CardService;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.Link2CardDaoOp;
import com.alipay.mobilechat.biz.outservice.rpc.api.ChatLinkCardRpcService;
import com.alipay.mobilechat.biz.outservice.rpc.pb.LinkCardReq;
import com.alipay.mobilechat.biz.outservice.rpc.pb.LinkCardResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Link2CardManager {
    /**
     * Shared instance, created on first getInstance call under the class lock.
     */
    private static Link2CardManager instance;
    /**
     * Filled on first use; read it only through getDaoOp.
     */
    private Link2CardDaoOp daoOp;
    /**
     * RPC proxy built on the first server query and reused afterwards.
     */
    private ChatLinkCardRpcService chatLinkCardRpcService = null;
    /**
     * Returns the stored card for link only if it is within the configured age and, when caller
     * data is given, its title, desc and image all equal that data; otherwise it returns null.
     */
    private Link2CardInfo queryCachedInfo(Link2CardInfo linkInfo, String link) {
        Link2CardInfo info = null;
        Link2CardDaoOp op = getDaoOp();
        Link2CardInfo cachedLinkInfo = op.queryLink(link);
        if (cachedLinkInfo != null) {
            LoggerFactory.getTraceLogger().warn("Link2CardServiceTAG", "查询数据库存在链接的card信息");
            // The stored row's link is overwritten with the queried link before it can be
            // returned.
            cachedLinkInfo.link = link;
            long time = cachedLinkInfo.time;
            // Maximum age in milliseconds, with a default of 86400000 (24 hours). Example: a row
            // saved 25 hours ago is older than now minus 24 hours, so it is ignored.
            long useCacheTime = SocialConfigManager.getInstance().getLong("LINK2CARD_CONFIG", "link2CardDBDataOutTime", 86400000L);
            if (time < System.currentTimeMillis() - useCacheTime) {
                LoggerFactory.getTraceLogger().warn("Link2CardServiceTAG", "但是超过时效时间的数据，忽略该条数据");
            } else if (linkInfo != null) {
                // Any difference in the three fields leaves info null, so in cache-first mode the
                // server is asked instead.
                if (TextUtils.equals(cachedLinkInfo.title, linkInfo.title) && TextUtils.equals(cachedLinkInfo.desc, linkInfo.desc) && TextUtils.equals(cachedLinkInfo.image, linkInfo.image)) {
                    info = cachedLinkInfo;
                }
            } else {
                info = cachedLinkInfo;
            }
        }
        return info;
    }

    /**
     * Fetches the store object from UserIndependentCache on the first call and keeps it in daoOp.
     */
    private Link2CardDaoOp getDaoOp() {
        if (this.daoOp == null) {
            this.daoOp = UserIndependentCache.getCacheObj(Link2CardDaoOp.class);
        }
        return this.daoOp;
    }

    /**
     * Asks the server for link's card and sends any caller-supplied title, desc and image as JSON
     * templateData. An RPC exception, a null result or a result code other than 100, 7101 or 7102
     * yields null and saves nothing.
     */
    private Link2CardInfo queryServerInfo(Link2CardInfo linkInfo, String link) {
        LinkCardResult linkCardResult;
        Link2CardInfo info = null;
        if (this.chatLinkCardRpcService == null) {
            // The proxy comes from the framework's RpcService, looked up once.
            RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
            this.chatLinkCardRpcService = rpcService.getRpcProxy(ChatLinkCardRpcService.class);
        }
        LinkCardReq linkCardReq = new LinkCardReq();
        linkCardReq.link = link;
        if (linkInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", linkInfo.title);
            jsonObject.put("desc", linkInfo.desc);
            jsonObject.put("image", linkInfo.image);
            linkCardReq.templateData = jsonObject.toString();
            LoggerFactory.getTraceLogger().warn("Link2CardServiceTAG", "native 有抓取的结果，上报..");
        }
        try {
            linkCardResult = this.chatLinkCardRpcService.queryLinkCard(linkCardReq);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("Link2CardServiceTAG", "查询 queryLinkInfoFromServer RPC异常");
            return null;
        }
        if (linkCardResult != null && (linkCardResult.resultCode.intValue() == 100 || linkCardResult.resultCode.intValue() == 7101 || linkCardResult.resultCode.intValue() == 7102)) {
            info = new Link2CardInfo();
            // Codes 7101 and 7102 still produce a saved card, but marked linkAvailable false.
            if (linkCardResult.resultCode.intValue() == 7101 || linkCardResult.resultCode.intValue() == 7102) {
                info.linkAvailable = false;
            } else {
                info.linkAvailable = true;
            }
            info.link = link;
            // Stamped with the current time, which queryCachedInfo later compares against the
            // configured age.
            info.time = System.currentTimeMillis();
            info.templateCode = linkCardResult.templateCode;
            String templateData = linkCardResult.templateData;
            // Title, desc and image are set here only when templateData is non-empty; the card is
            // saved either way.
            if (!TextUtils.isEmpty(templateData)) {
                JSONObject jsonObject2 = JSON.parseObject(templateData);
                info.title = jsonObject2.getString("title");
                info.desc = jsonObject2.getString("desc");
                info.image = jsonObject2.getString("image");
            }
            getDaoOp().save(info);
        } else {
            LoggerFactory.getTraceLogger().warn("Link2CardServiceTAG", "linkCardResult == null || linkCardResult.resultCode != 100");
        }
        return info;
    }

    private Link2CardManager() {
    }

    public static Link2CardManager getInstance() {
        Link2CardManager link2CardManager;
        // The class lock keeps concurrent first calls from creating two instances.
        synchronized (Link2CardManager.class) {
            if (instance == null) {
                instance = new Link2CardManager();
            }
            link2CardManager = instance;
        }
        return link2CardManager;
    }

    /**
     * Looks up card data for link according to queryType and reports it through callback. With a
     * null callback the lookup still runs, including any server save, but nothing is reported.
     */
    public void queryLinkInfo(Link2CardInfo linkInfo, String link, String linkSource, String queryType, Link2CardService.Link2CardQueryCallBack callback) {
        Link2CardInfo info = null;
        long millis = System.currentTimeMillis();
        // "1": cache only, "2": server only, empty or "3": cache first, then server
        if (!TextUtils.isEmpty(queryType) && queryType.equalsIgnoreCase("1")) {
            info = queryCachedInfo(linkInfo, link);
        } else if (!TextUtils.isEmpty(queryType) && queryType.equalsIgnoreCase("2")) {
            info = queryServerInfo(linkInfo, link);
        } else if ((TextUtils.isEmpty(queryType) || queryType.equalsIgnoreCase("3")) && (info = queryCachedInfo(linkInfo, link)) == null) {
            LoggerFactory.getTraceLogger().warn("Link2CardServiceTAG", "查询数据库不存在此链接的card信息，准备查询发起请求...");
            info = queryServerInfo(linkInfo, link);
        }
        if (callback != null) {
            // A missing result becomes an empty card holding only link, with hasData false;
            // otherwise hasData follows linkAvailable.
            if (info == null) {
                Link2CardInfo info2 = new Link2CardInfo();
                info2.link = link;
                info2.hasData = false;
                info = info2;
            } else if (info.linkAvailable) {
                info.hasData = true;
            } else {
                info.hasData = false;
            }
            String url = null;
            try {
                if (link != null) {
                    String lowerLink = link.toLowerCase();
                    if (!lowerLink.startsWith("http:") && !lowerLink.startsWith("https:")) {
                        link = "http://" + link;
                    }
                }
                // Percent-encodes the whole link as UTF-8 so it fits into the scheme as one url
                // query value.
                url = URLEncoder.encode(link, "utf-8");
            } catch (UnsupportedEncodingException e) {
                LoggerFactory.getTraceLogger().warn("Link2CardServiceTAG", e);
            }
            info.scheme = "alipays://platformapi/startapp?appId=20000067&url=" + url;
            // The measured time covers both lookups and building the url, counted from method
            // entry.
            info.queryCostTimes = System.currentTimeMillis() - millis;
            info.linkSource = linkSource;
            callback.onQueryLinkResult(info);
        }
    }
}
