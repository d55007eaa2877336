/*
 * Holds the result of a friend feeds request: the cards, account data, paging flag, result code
 * and error. An extra Bundle also stores when the data was cached. setCacheBeginTime stamps the
 * current time, and isCacheValid compares the time elapsed since then against a timeout, so the
 * stamp must be set before a cache can count as fresh.
 */
package com.alipay.mobile.socialcardwidget.base.model;

import android.os.Bundle;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FriendFeedsData {
    public static final int DEFAULT_OUTTIME_CACHE = 600000;
    public Map accountMap = new HashMap();
    public HashSet<String> allAccountSet = new HashSet<>();
    public List<BaseCard> baseCardList;
    public Exception e;
    private Bundle extBundle;
    public boolean hasMore;
    public String memo;
    public int resultCode;

    /**
     * Created lazily, so this never returns null, even after setExtBundle(null).
     */
    public Bundle getExtBundle() {
        if (this.extBundle == null) {
            this.extBundle = new Bundle();
        }
        return this.extBundle;
    }

    public void setExtBundle(Bundle vaules) {
        this.extBundle = vaules;
    }

    public void setCacheBeginTime() {
        getExtBundle().putLong("cache_begin_time", System.currentTimeMillis());
    }

    public boolean isCacheValid() {
        return isCacheValid(null);
    }

    public boolean isCacheValid(Long outtime) {
        long outtimeCache = 600000;
        if (outtime != null) {
            outtimeCache = outtime.longValue();
        }
        // A missing stamp reads as 0, which makes the cache stale. Example: stamped 300000 ms ago
        // with the default 600000 gives true, and stamped 700000 ms ago gives false.
        return Math.abs(System.currentTimeMillis() - getExtBundle().getLong("cache_begin_time", 0)) <= outtimeCache;
    }

    public boolean isRpcSucess() {
        // 100 is the only result code treated as success.
        return this.resultCode == 100;
    }

    /**
     * Scans the cards in order and stops at the first card in state 0 or 2: a state 0 card gives
     * false, a state 2 card gives true.
     */
    public boolean containsFaiedCard() {
        if (this.baseCardList == null) {
            return false;
        }
        Iterator<BaseCard> it = this.baseCardList.iterator();
        while (it.hasNext()) {
            BaseCard bc = it.next();
            if (bc.state == 0) {
                return false;
            }
            if (bc.state == 2) {
                return true;
            }
        }
        return false;
    }
}
