/*
 * ORMLite-mapped recent-session row keyed by sessionId. Static helpers translate item types
 * between the string form used in sync data and int codes, and decide which list actions a type
 * allows. canMakeTop and canMarkRead fix the answer for known types and otherwise test bits of
 * markAction. canMakeSweep and canMakeUnfollow use the bits alone. equals and hashCode look only
 * at sessionId.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

import java.io.Serializable;
import com.j256.ormlite.field.DatabaseField;

public class RecentSession implements Serializable {

    /**
     * getItemType(String) matches the string constants and turns them into the negative codes
     * tested in the switches below.
     */
    public static final String sItemType_MessageboxStr = "messageboxapp";

    public final static int sItemType_Public = 252;
    public final static int sItemType_PublicItem = 251;

    public static final String sItemType_PublicStr = "public";

    public static final String sItemType_PublicItemStr = "public_vip";

    public static final int sItemType_Subscribe = 250;
    public static final String sItemType_SubscribeStr = "subscription";

    public static final String sItemId_privateMsg = "6";

    public final static int sItemType_Messagebox = 253;

    public final static int sItemType_Personal = 1;
    public final static int sItemType_Group = 2;

    public static final String sItemId_Stranger = "2";

    public static final String sItemId_New = "3";

    /**
     * This has the same value as sItemId_New. getItemType(String) turns "3" into
     * sItemType_Discussion_Inner (30), while getItemType(int) turns 3 back into "3".
     */
    public static final String sItemId_Discussion = "3";

    public final static int sItemType_Discussion = 3;

    public static final int sItemType_Discussion_Inner = 30;

    public static final String sItemId_TA = "104";

    public final static int sItemType_TA = 104;
    public final static int sItemType_New = 254;
    public final static int sItemType_Stranger = 255;
    public static final String sItemType_PayAssistantStr = "-9";

    public static final int sItemType_PayAssistant = 247;

    public final static int sItemType_private_inner = 7;

    public final static int sItemType_private_out = 6;

    public final static int sItemType_timeline = 68;

    public static final int sItemId_PayAssistant = 9;

    /**
     * Bit flags tested against markAction. For example, a markAction of 5 sets both TOP and SWEEP.
     */
    private final static int MARKACTION_TOP = 1;
    private final static int MARKACTION_READ = 2;
    private final static int MARKACTION_SWEEP = 4;
    private final static int MARKACTION_UNFOLLOW = 8;

    public static final long serialVersionUID = 2903195058531306133L;
    @DatabaseField
    public String uri;
    @DatabaseField
    public int itemType;
    @DatabaseField
    public String itemId;
    /**
     * sessionId is the primary key, stored in column _id, and it is the only field equals and
     * hashCode use.
     */
    @DatabaseField(id = true, columnName = "_id")
    public String sessionId;
    @DatabaseField
    public String icon;
    @DatabaseField
    public int unread;

    @DatabaseField
    public String atMe;
    @DatabaseField
    public String bizRemind;

    @DatabaseField
    public String draft;
    @DatabaseField
    public long draftTime;

    @DatabaseField
    public long operationLocalId;

    @DatabaseField
    public String displayName;
    @DatabaseField
    public int sendingState;
    @DatabaseField
    public int lastSide;
    @DatabaseField
    public long lastCreateTime;
    @DatabaseField
    public int memoParseType;
    @DatabaseField
    public String lastBizType;
    @DatabaseField
    public String lastBizIcon;
    @DatabaseField
    public String lastBizMemo;
    @DatabaseField
    public String lastCMsgId;
    @DatabaseField
    public String lastSenderId;
    @DatabaseField
    public String lastSenderName;
    @DatabaseField
    public long lastLocalId;
    @DatabaseField
    public boolean notDisturb;
    @DatabaseField
    public int groupCount;
    @DatabaseField
    public boolean top;
    @DatabaseField
    public long topTime;
    @DatabaseField
    public boolean isStranger;
    @DatabaseField
    public boolean isInBlack;
    @DatabaseField
    public boolean isCurrentUserQuit;
    @DatabaseField
    public String redPointStyle;
    @DatabaseField
    public boolean voiceNotReadState;

    // Negative item types are the values getItemType(String) assigns to the named item type strings
    public static String getItemType(int itemType) {
        // For example, -4 returns "public" and 3 returns "3". Any code not listed, such as 1 or
        // 30, returns its decimal text, so 30 gives "30".
        switch (itemType) {
            case -5:
                return RecentSession.sItemType_PublicItemStr;
            case -6:
                return RecentSession.sItemType_SubscribeStr;
            case sItemType_Discussion:
                return RecentSession.sItemId_Discussion;
            case -4:
                return RecentSession.sItemType_PublicStr;
            case -3:
                return RecentSession.sItemType_MessageboxStr;
            case -9:
                return sItemType_PayAssistantStr;
            default:
                return String.valueOf(itemType);
        }
    }

    /**
     * Null gives Integer.MIN_VALUE and listed names give fixed codes. Other numeric text is
     * parsed, and anything else falls back to the string's hashCode.
     */
    public static int getItemType(String itemType) {
        if (itemType == null) {
            // OR-ing a value with itself leaves it unchanged, so this is Integer.MIN_VALUE.
            return Integer.MIN_VALUE | Integer.MIN_VALUE ;
        }
        if ((sItemType_Personal + "").equals(itemType)) {
            return sItemType_Personal;
        }
        if ((sItemType_Group + "").equals(itemType)) {
            return sItemType_Group;
        }
        if (sItemType_PublicItemStr.equals(itemType)) {
            return -5;
        }
        if (sItemType_PublicStr.equals(itemType)) {
            return -4;
        }
        if (sItemType_MessageboxStr.equals(itemType)) {
            return -3;
        }
        // This check runs before the parse, so "3" yields 30 rather than 3.
        if (sItemId_Discussion.equals(itemType)) {
            return sItemType_Discussion_Inner;
        }
        // "5" yields 7 (sItemType_private_inner), again skipping the numeric parse.
        if ("5".equals(itemType)) {
            return sItemType_private_inner;
        }
        if (sItemType_SubscribeStr.equals(itemType)) {
            return -6;
        }
        if (sItemType_PayAssistantStr.equals(itemType)) {
            return -9;
        }
        // Numeric text not matched above is parsed as is, so "104" gives 104 and "-1" gives -1.
        // parseInt throws on non-numbers and on values outside the int range.
        try{
            return Integer.parseInt(itemType);
        }catch (Exception e) {
            // Fallback for non-numeric text: "abc" gives its String hashCode. The result can be
            // any int, including one of the codes above.
            return itemType.hashCode() ;
        }
    }
    
    /**
     * True for personal, group, TA, -1, -2 and both discussion codes (3 and 30). Every other type,
     * including the named negative codes, gives false.
     */
    public static boolean isInternalType(int type) {
        switch (type) {
            case sItemType_Personal:
            case sItemType_Group:
            case sItemType_TA:
            case -2:
            case -1:
            case sItemType_Discussion:
                return true;
            case sItemType_Discussion_Inner:
                return true;
        }
        return false;
        
    }
    
    /**
     * Listed types decide without markAction. Any other type, such as -5 or 252, can be topped
     * only when the TOP bit (1) is set, so markAction 5 gives true and 4 gives false.
     */
    public static boolean canMakeTop(int itemType, int markAction) {
        switch (itemType) {
            case sItemType_TA:
            case -2:
            case -1:
            case -3:
            case sItemType_Discussion:
            case sItemType_Discussion_Inner:
            case sItemType_private_out:
            case sItemType_private_inner:
            case -9:
                return false;
            case sItemType_Personal:
            case sItemType_Group:
            case -4:
            case -6:
                return true;
        }
        return (markAction & MARKACTION_TOP) > 0;
    } 
    
    /**
     * Only the SWEEP bit (4) counts; the item type plays no part.
     */
    public static boolean canMakeSweep(int markAction) {
        return (markAction & MARKACTION_SWEEP) > 0;
    } 
    
    /**
     * Personal and group are always true and the listed special types are always false. Other
     * types follow the READ bit (2), so markAction 3 gives true and 1 gives false.
     */
    public static boolean canMarkRead(int itemType,int markAction) {
        switch (itemType) {
            case sItemType_TA:
            case -2:
            case -1:
            case -3:
            case sItemType_Discussion:
            case sItemType_Discussion_Inner:
            case -4:
            case -5:
            case -6:
            case sItemType_private_out:
            case sItemType_private_inner:
            case -9:
                return false;
            case sItemType_Personal:
            case sItemType_Group:
                return true;
        }
        return (markAction & MARKACTION_READ) > 0;
    }   
    

    /**
     * Personal gives 1, or 4 when isNew is true. Type -1 also gives 4, and a type of 30 is
     * returned as 30.
     */
    public static int sessionTypeToLogType(int type, boolean isNew) {
        int logType = 4;
        switch (type) {
        case sItemType_Personal:
            return isNew ? logType : 1;
        case sItemType_Group:
            return 2;
        case sItemType_Discussion:
            return 3;
        case -4:
            return 7;
        case -5:
            return 9;
        case -6:
            return 11;
        case sItemType_private_out:
            return 8;
        case -3:
            return 5;
        case -9:
            return 6;
        case -1:
            return logType;
        }

        // Other types are passed through unchanged
        return type;
    }   
    /**
     * Only the UNFOLLOW bit (8) counts.
     */
    public static boolean canMakeUnfollow(int markAction) {
        return (markAction & MARKACTION_UNFOLLOW) > 0;
    }

    /**
     * Two sessions are equal when both have non-null sessionIds that match. If either id is null,
     * this falls back to Object.equals, which is identity.
     */
    public boolean equals(Object other){
        if (this == other)
            return true;
        if (other == null)
            return false;
        if ( other instanceof RecentSession && sessionId != null && ((RecentSession)other).sessionId != null ){
            return sessionId.equals(((RecentSession)other).sessionId);
        }
        return super.equals(other);
    }

    /**
     * Hashes only sessionId, to match equals: 31 plus the id's hash, or 31 alone when the id is
     * null.
     */
    public int hashCode() {
        final int prim = 31;
        return prim + (sessionId == null ? 0 : sessionId.hashCode());
    }
}
