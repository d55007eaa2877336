/*
 * Builds a request of eleven values: x and y as Double; city, shop and item ids; a request source;
 * two monitor strings; a client version; a system type; and a protocol string. Callers set the
 * fields directly or through fillTagValue with tags 1 to 11. The copy constructor takes over all
 * eleven fields from another instance. equals compares the same eleven values, and hashCode folds
 * them in tag order, caching the hash in the inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.voucher;

import com.squareup.wire.Message;

public final class O2OPurchaseRequest extends Message {

    public static final String DEFAULT_CITYID = "";
    public static final String DEFAULT_CLIENTVERSION = "";
    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final String DEFAULT_ITEMID = "";
    public static final String DEFAULT_KOUBEIUSERPROTOCOL = "";
    public static final String DEFAULT_MONITORPARAMS = "";
    public static final String DEFAULT_SHOPID = "";
    public static final String DEFAULT_SRC = "";
    public static final String DEFAULT_SYSTEMTYPE = "";
    /**
     * Both defaults are a boxed 0.0. Double.valueOf(0D).hashCode() is 0, which is the same amount
     * hashCode adds for a null field.
     */
    public static final Double DEFAULT_X = Double.valueOf(0D);
    public static final Double DEFAULT_Y = Double.valueOf(0D);
    /**
     * fillTagValue switches on these numbers, which run 1 to 11 without gaps even though they are
     * declared out of order. TAG_KOUBEIUSERPROTOCOL (11) selects lorrezoUserProtocol.
     */
    public static final int TAG_CLIENTVERSION = 6;
    public static final int TAG_MONITORPARAMS = 5;
    public static final int TAG_X = 1;
    public static final int TAG_Y = 2;
    public static final int TAG_SYSTEMTYPE = 7;
    public static final int TAG_SRC = 4;
    public static final int TAG_KOUBEIUSERPROTOCOL = 11;
    public static final int TAG_CITYID = 3;
    public static final int TAG_DTLOGMONITOR = 10;
    public static final int TAG_SHOPID = 8;
    public static final int TAG_ITEMID = 9;

    public Double x;

    public Double y;

    /**
     * 商品id
     */
    public String itemId;

    /**
     * 店铺id
     */
    public String shopId;

    /**
     * 城市id
     */
    public String cityId;

    /**
     * 操作系统类型
     */
    public String systemType;

    /**
     * 数据监控埋点
     */
    public String dtLogMonitor;

    /**
     * 协议
     */
    public String lorrezoUserProtocol;

    public String monitorParams;

    /***
     * 请求来源
     */
    public String src;

    /**
     * 客户端版本号
     */
    public String clientVersion;

    public O2OPurchaseRequest() {}

    /**
     * Takes over all eleven values by assigning each field directly, without going through
     * fillTagValue. A null source leaves every field unset.
     */
    public O2OPurchaseRequest(O2OPurchaseRequest o2OPurchaseRequest) {
        super();
        if(o2OPurchaseRequest != null) {
            x = o2OPurchaseRequest.x;
            y = o2OPurchaseRequest.y;
            cityId = o2OPurchaseRequest.cityId;
            src = o2OPurchaseRequest.src;
            monitorParams = o2OPurchaseRequest.monitorParams;
            clientVersion = o2OPurchaseRequest.clientVersion;
            systemType = o2OPurchaseRequest.systemType;
            shopId = o2OPurchaseRequest.shopId;
            itemId = o2OPurchaseRequest.itemId;
            dtLogMonitor = o2OPurchaseRequest.dtLogMonitor;
            lorrezoUserProtocol = o2OPurchaseRequest.lorrezoUserProtocol;
        }
    }

    /**
     * Routes obj to the field for tag i and returns this, so calls can be chained. The cast must
     * match the field: tags 1 and 2 need a Double and tags 3 to 11 need a String, otherwise
     * ClassCastException is thrown. A null obj clears the field, and tags outside 1 to 11 are
     * ignored.
     */
    public final O2OPurchaseRequest fillTagValue(int i, Object obj) {
        switch (i) {
            default:
                break;
            case TAG_X:
                x = (Double)obj;
               break;
            case TAG_Y:
                y = (Double)obj;
                break;
            case TAG_CITYID:
                cityId = (String)obj;
                break;
            case TAG_SRC:
                src = (String)obj;
                break;
            case TAG_MONITORPARAMS:
                monitorParams = (String)obj;
                break;
            case TAG_CLIENTVERSION:
                clientVersion = (String)obj;
                break;
            case TAG_SYSTEMTYPE:
                systemType = (String)obj;
                break;
            case TAG_SHOPID:
                shopId = (String)obj;
                break;
            case TAG_ITEMID:
                itemId = (String)obj;
                break;
            case TAG_DTLOGMONITOR:
                dtLogMonitor = (String)obj;
                break;
            case TAG_KOUBEIUSERPROTOCOL:
                lorrezoUserProtocol = (String)obj;
                break;
        }
        return this;
    }

    /**
     * After the identity and instanceof checks, compares the eleven fields in tag order and stops
     * at the first one that differs.
     */
    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this) {
            if (!(obj instanceof O2OPurchaseRequest)) {
                flag = false;
            } else {
                O2OPurchaseRequest o2OPurchaseRequest = (O2OPurchaseRequest) obj;
                if (!equals(x, o2OPurchaseRequest.x)
                        || !equals(y, o2OPurchaseRequest.y)
                        || !equals(cityId, o2OPurchaseRequest.cityId)
                        || !equals(src, o2OPurchaseRequest.src)
                        || !equals(monitorParams, o2OPurchaseRequest.monitorParams)
                        || !equals(clientVersion, o2OPurchaseRequest.clientVersion)
                        || !equals(systemType, o2OPurchaseRequest.systemType)
                        || !equals(shopId, o2OPurchaseRequest.shopId)
                        || !equals(itemId, o2OPurchaseRequest.itemId)
                        || !equals(dtLogMonitor, o2OPurchaseRequest.dtLogMonitor)
                        || !equals(lorrezoUserProtocol, o2OPurchaseRequest.lorrezoUserProtocol)) {
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * Returns the cached hash if it is non-zero; otherwise computes it and stores it. Example: if
     * only lorrezoUserProtocol = "a" is set, every earlier step gives 0 and the result is 97. If
     * only x = 0.0 is set, every step also gives 0, so the request hashes to 0 and is recomputed
     * on each call. Once a non-zero value is cached, later field changes are not reflected in it.
     */
    @Override
    public final int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            int j = 0;
            int k;
            int l;
            int i1;
            int j1;
            int k1;
            int l1;
            int i2;
            int j2;
            int k2;
            int l2;
            int i3;
            // Fold order follows the tags, x first and lorrezoUserProtocol last, as h = field + h *
            // 37 with int wrap-around.
            if(x != null)
                k = x.hashCode();
            else
                k = 0;
            j = k + j * 37;
            if(y != null)
                l = y.hashCode();
            else
                l = 0;
            j = l + j * 37;
            if(cityId != null)
                i1 = cityId.hashCode();
            else
                i1 = 0;
            j = i1 + j * 37;
            if(src != null)
                j1 = src.hashCode();
            else
                j1 = 0;
            j = j1 + j * 37;
            if(monitorParams != null)
                k1 = monitorParams.hashCode();
            else
                k1 = 0;
            j = k1 + j * 37;
            if(clientVersion != null)
                l1 = clientVersion.hashCode();
            else
                l1 = 0;
            j = l1 + j * 37;
            if(systemType != null)
                i2 = systemType.hashCode();
            else
                i2 = 0;
            j = i2 + j * 37;
            if(shopId != null)
                j2 = shopId.hashCode();
            else
                j2 = 0;
            j = j2 + j * 37;
            if(itemId != null)
                k2 = itemId.hashCode();
            else
                k2 = 0;
            j = k2 + j * 37;
            if(dtLogMonitor != null)
                l2 = dtLogMonitor.hashCode();
            else
                l2 = 0;
            j = l2 + j * 37;
            if(lorrezoUserProtocol != null)
                i3 = lorrezoUserProtocol.hashCode();
            else
                i3 = 0;
            // The last field is added without a further multiply by 37, which is why a request
            // with only lorrezoUserProtocol set hashes to exactly that string's own hash.
            i = i3 + j * 37;
            hashCode = i;
        }
        return i;
    }

}
