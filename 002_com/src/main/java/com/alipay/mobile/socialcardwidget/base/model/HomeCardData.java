/*
 * Holds the result of a home card request: the card list, account and mobile account maps, the
 * message card, paging and new-content flags, the result code and error, and the AB settings with
 * their defaults.
 */
package com.alipay.mobile.socialcardwidget.base.model;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeCardData {
    public HomeCardData.ABMetaData abMetaData = new HomeCardData.ABMetaData();
    public Map accountMap = new HashMap();
    public HashSet allAccountSet = new HashSet<>();
    public List<BaseCard> baseCardList;
    public Exception e;
    public boolean hasMore;
    public boolean hasNew = false;
    public String lastValidClientId;
    public BaseCard mMsgCard;
    public String memo;
    public Map mobileAccountMap = new HashMap();
    public int resultCode;

    /**
     * A state 0 card marked top does not stop the scan, so failed cards listed behind top cards
     * are still found. Example: [top state 0, state 2] gives true, while [state 0, state 2] gives
     * false because the scan ends at the first card.
     */
    public boolean containsFaiedCard() {
        if (this.baseCardList == null) {
            return false;
        }
        Iterator<BaseCard> it = this.baseCardList.iterator();
        while (it.hasNext()) {
            BaseCard bc = it.next();
            if (bc.state == 0 && !bc.top) {
                return false;
            }
            if (bc.state == 2) {
                return true;
            }
        }
        return false;
    }

    public boolean isRpcSucess() {
        return this.resultCode == 100;
    }

    /**
     * These defaults hold until the fields are overwritten: cardStyle 1, maxMsgDisplay 2, redDot
     * 1.
     */
    public static class ABMetaData {
        public static final int CARD_STYLE_DEFAULT = 1;
        public static final int MAX_MSG_DIS_DEFAULT = 2;
        public static final int RED_DOT_DEFAULT = 1;
        public int cardStyle = 1;
        public int maxMsgDisplay = 2;
        public int redDot = 1;
    }
}
