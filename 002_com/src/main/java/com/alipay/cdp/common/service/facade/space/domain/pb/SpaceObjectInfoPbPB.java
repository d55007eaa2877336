/*
 * Holds one space object record as a Wire protobuf message with thirty-two public fields, each
 * tied to a field number by a TAG_ constant, and DEFAULT_ constants for every field except the two
 * MapStringString maps. Callers fill an instance one field at a time through fillTagValue, which
 * maps a tag number to its field, or build one from another instance with the copy constructor.
 * equals and hashCode both cover all thirty-two fields in tag order, so equal messages hash alike.
 * hashCode stores its result in the inherited hashCode field and nothing here resets it, so fields
 * should be settled before the first hashCode call.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceObjectTypePB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SpaceObjectInfoPbPB extends Message
{

    /**
     * The DEFAULT_ constants are only published values: neither constructor nor fillTagValue
     * applies them, so a field never set stays null. These non-string defaults have no initializer
     * here and are assigned in the static block at the end of the class, which Java runs before
     * any of them can be read.
     */
    public static final Long DEFAULT_OBJECTID;
    public static final SpaceObjectTypePB DEFAULT_CONTENTTYPE;
    public static final List DEFAULT_BEHAVIORS;
    /**
     * String defaults are compile-time constants set inline, so the static block does not touch
     * them.
     */
    public static final String DEFAULT_WIDGETID = "";
    public static final String DEFAULT_RESVERSION = "";
    public static final Boolean DEFAULT_PRELOAD;
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_HREFURL = "";
    public static final String DEFAULT_SHORTIMGURL = "";
    public static final String DEFAULT_ACTIONURL = "";
    public static final Long DEFAULT_GMTSTART;
    public static final Long DEFAULT_GMTEND;
    public static final String DEFAULT_FGCOLOR = "";
    public static final String DEFAULT_BGCOLOR = "";
    public static final String DEFAULT_TEXTCOLOR = "";
    public static final String DEFAULT_WIDGETCOLOR = "";
    public static final Integer DEFAULT_PRIORITY;
    public static final Boolean DEFAULT_CLICKREALTIMEREPORT;
    public static final Boolean DEFAULT_SHOWREALTIMEREPORT;
    public static final Boolean DEFAULT_CLOSEREALTIMEREPORT;
    public static final String DEFAULT_MD5 = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_MRPRULEID = "";
    public static final Integer DEFAULT_CONTENTHEIGHT;
    public static final List DEFAULT_CRONTABLIST;
    public static final Boolean DEFAULT_TIMESENSITIVE;
    public static final Boolean DEFAULT_NEEDLBS;
    public static final String DEFAULT_CLIENTMINVERSION = "";
    public static final String DEFAULT_CLIENTMAXVERSION = "";
    public static final Boolean DEFAULT_SELFADAPT;
    /**
     * Field numbers run from 1 to 32 without gaps. fillTagValue switches on literal case labels,
     * not on these constants, so renumbering a field means editing both places to keep them equal.
     */
    public static final int TAG_OBJECTID = 1;
    public static final int TAG_CONTENTTYPE = 2;
    public static final int TAG_BEHAVIORS = 3;
    public static final int TAG_WIDGETID = 4;
    public static final int TAG_RESVERSION = 5;
    public static final int TAG_PRELOAD = 6;
    public static final int TAG_CONTENT = 7;
    public static final int TAG_HREFURL = 8;
    public static final int TAG_SHORTIMGURL = 9;
    public static final int TAG_ACTIONURL = 10;
    public static final int TAG_GMTSTART = 11;
    public static final int TAG_GMTEND = 12;
    public static final int TAG_FGCOLOR = 13;
    public static final int TAG_BGCOLOR = 14;
    public static final int TAG_TEXTCOLOR = 15;
    public static final int TAG_WIDGETCOLOR = 16;
    public static final int TAG_PRIORITY = 17;
    public static final int TAG_CLICKREALTIMEREPORT = 18;
    public static final int TAG_SHOWREALTIMEREPORT = 19;
    public static final int TAG_CLOSEREALTIMEREPORT = 20;
    public static final int TAG_MD5 = 21;
    public static final int TAG_USERID = 22;
    public static final int TAG_MRPRULEID = 23;
    /**
     * Tags 24 and 32 belong to the two MapStringString fields and, unlike every other tag, have no
     * matching DEFAULT_ constant.
     */
    public static final int TAG_BIZEXTINFO = 24;
    public static final int TAG_CONTENTHEIGHT = 25;
    public static final int TAG_CRONTABLIST = 26;
    public static final int TAG_TIMESENSITIVE = 27;
    public static final int TAG_NEEDLBS = 28;
    public static final int TAG_CLIENTMINVERSION = 29;
    public static final int TAG_CLIENTMAXVERSION = 30;
    public static final int TAG_SELFADAPT = 31;
    public static final int TAG_lOGEXTINFO = 32;
    /**
     * Public, mutable fields declared in tag order. Any of them may be null; hashCode maps null to
     * 0, except the two lists, where null counts as 1.
     */
    public Long objectId;
    public SpaceObjectTypePB contentType;
    /**
     * Raw List with no declared element type; values come in through fillTagValue tag 3 or the
     * copy constructor.
     */
    public List behaviors;
    public String widgetId;
    public String resVersion;
    public Boolean preload;
    public String content;
    public String hrefUrl;
    public String shortImgUrl;
    public String actionUrl;
    public Long gmtStart;
    public Long gmtEnd;
    public String fgColor;
    public String bgColor;
    public String textColor;
    public String widgetColor;
    public Integer priority;
    public Boolean clickRealtimeReport;
    public Boolean showRealtimeReport;
    public Boolean closeRealtimeReport;
    public String md5;
    public String userId;
    public String mrpRuleId;
    /**
     * Both bizExtInfo and logExtInfo are MapStringString. The copy constructor and fillTagValue
     * store whatever reference they are given, so a map can end up shared between messages.
     */
    public MapStringString bizExtInfo;
    public Integer contentHeight;
    public List crontabList;
    public Boolean timeSensitive;
    public Boolean needLbs;
    public String clientMinVersion;
    public String clientMaxVersion;
    public Boolean selfAdapt;
    public MapStringString logExtInfo;

    /**
     * Leaves every field null; the DEFAULT_ values are not applied.
     */
    public SpaceObjectInfoPbPB()
    {
    }

    /**
     * Field-by-field copy of another message. A null argument skips the whole block and yields the
     * same all-null message as the no-argument constructor.
     */
    public SpaceObjectInfoPbPB(SpaceObjectInfoPbPB other)
    {
        super();
        if (other != null)
        {
            objectId = other.objectId;
            contentType = other.contentType;
            // Only the two lists, behaviors and crontabList, pass through the inherited copyOf
            // helper. Every other field, both maps included, is assigned directly, so the new
            // message shares those references with the source.
            behaviors = copyOf(other.behaviors);
            widgetId = other.widgetId;
            resVersion = other.resVersion;
            preload = other.preload;
            content = other.content;
            hrefUrl = other.hrefUrl;
            shortImgUrl = other.shortImgUrl;
            actionUrl = other.actionUrl;
            gmtStart = other.gmtStart;
            gmtEnd = other.gmtEnd;
            fgColor = other.fgColor;
            bgColor = other.bgColor;
            textColor = other.textColor;
            widgetColor = other.widgetColor;
            priority = other.priority;
            clickRealtimeReport = other.clickRealtimeReport;
            showRealtimeReport = other.showRealtimeReport;
            closeRealtimeReport = other.closeRealtimeReport;
            md5 = other.md5;
            userId = other.userId;
            mrpRuleId = other.mrpRuleId;
            bizExtInfo = other.bizExtInfo;
            contentHeight = other.contentHeight;
            crontabList = copyOf(other.crontabList);
            timeSensitive = other.timeSensitive;
            needLbs = other.needLbs;
            clientMinVersion = other.clientMinVersion;
            clientMaxVersion = other.clientMaxVersion;
            selfAdapt = other.selfAdapt;
            logExtInfo = other.logExtInfo;
        }
    }

    /**
     * Identity is checked first as a shortcut. Anything that is not a SpaceObjectInfoPbPB, null
     * included, fails the instanceof test and is unequal.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof SpaceObjectInfoPbPB)
        {
            SpaceObjectInfoPbPB other = (SpaceObjectInfoPbPB)obj;
            // Compares all 32 fields in tag order with the inherited static equals helper and
            // stops at the first mismatch. Any field added to hashCode or the copy constructor
            // must be added here too, or equal messages could hash differently.
            return equals(objectId, other.objectId) && equals(contentType, other.contentType) && equals(behaviors, other.behaviors) && equals(widgetId, other.widgetId) && equals(resVersion, other.resVersion) && equals(preload, other.preload) && equals(content, other.content) && equals(hrefUrl, other.hrefUrl) && equals(shortImgUrl, other.shortImgUrl) && equals(actionUrl, other.actionUrl) && equals(gmtStart, other.gmtStart) && equals(gmtEnd, other.gmtEnd) && equals(fgColor, other.fgColor) && equals(bgColor, other.bgColor) && equals(textColor, other.textColor) && equals(widgetColor, other.widgetColor) && equals(priority, other.priority) && equals(clickRealtimeReport, other.clickRealtimeReport) && equals(showRealtimeReport, other.showRealtimeReport) && equals(closeRealtimeReport, other.closeRealtimeReport) && equals(md5, other.md5) && equals(userId, other.userId) && equals(mrpRuleId, other.mrpRuleId) && equals(bizExtInfo, other.bizExtInfo) && equals(contentHeight, other.contentHeight) && equals(crontabList, other.crontabList) && equals(timeSensitive, other.timeSensitive) && equals(needLbs, other.needLbs) && equals(clientMinVersion, other.clientMinVersion) && equals(clientMaxVersion, other.clientMaxVersion) && equals(selfAdapt, other.selfAdapt) && equals(logExtInfo, other.logExtInfo);
        } else
        {
            return false;
        }
    }

    /**
     * Sets only the field whose tag matches and returns this, so calls can be chained, for example
     * fillTagValue(1, 5L).fillTagValue(4, "w"). The value must already have the field's boxed
     * type, such as Long for tag 1 or Boolean for tag 6, or the cast throws ClassCastException.
     * For non-list fields, a null value clears the field.
     */
    public final SpaceObjectInfoPbPB fillTagValue(int tag, Object value)
    {
        // A tag outside 1 to 32 matches no case, so the message is returned unchanged and no error
        // is raised.
        switch (tag)
        {
            case 1:
                objectId = (Long)value;
                break;

            case 2:
                contentType = (SpaceObjectTypePB)value;
                break;

            case 3:
                // The list tags, 3 and 26, pass their value through the inherited immutableCopyOf
                // helper instead of being assigned directly like the other tags.
                behaviors = immutableCopyOf((List)value);
                break;

            case 4:
                widgetId = (String)value;
                break;

            case 5:
                resVersion = (String)value;
                break;

            case 6:
                preload = (Boolean)value;
                break;

            case 7:
                content = (String)value;
                break;

            case 8:
                hrefUrl = (String)value;
                break;

            case 9:
                shortImgUrl = (String)value;
                break;

            case 10:
                actionUrl = (String)value;
                break;

            case 11:
                gmtStart = (Long)value;
                break;

            case 12:
                gmtEnd = (Long)value;
                break;

            case 13:
                fgColor = (String)value;
                break;

            case 14:
                bgColor = (String)value;
                break;

            case 15:
                textColor = (String)value;
                break;

            case 16:
                widgetColor = (String)value;
                break;

            case 17:
                priority = (Integer)value;
                break;

            case 18:
                clickRealtimeReport = (Boolean)value;
                break;

            case 19:
                showRealtimeReport = (Boolean)value;
                break;

            case 20:
                closeRealtimeReport = (Boolean)value;
                break;

            case 21:
                md5 = (String)value;
                break;

            case 22:
                userId = (String)value;
                break;

            case 23:
                mrpRuleId = (String)value;
                break;

            case 24:
                // Map tags 24 and 32 store the given reference as is, unlike the two list tags.
                bizExtInfo = (MapStringString)value;
                break;

            case 25:
                contentHeight = (Integer)value;
                break;

            case 26:
                // Same handling as behaviors at tag 3.
                crontabList = immutableCopyOf((List)value);
                break;

            case 27:
                timeSensitive = (Boolean)value;
                break;

            case 28:
                needLbs = (Boolean)value;
                break;

            case 29:
                clientMinVersion = (String)value;
                break;

            case 30:
                clientMaxVersion = (String)value;
                break;

            case 31:
                selfAdapt = (Boolean)value;
                break;

            case 32:
                logExtInfo = (MapStringString)value;
                break;
        }
        return this;
    }

    /**
     * Folds the field hashes in tag order as running = (running + fieldHash) * 37. The first two
     * fields enter as objectIdHash * 37 + contentTypeHash, and the last field, logExtInfo, is
     * added after the final multiply. The result is cached in the inherited hashCode field.
     */
    @Override
    public final int hashCode()
    {
        // Zero means nothing is cached yet. A message whose hash really comes out as 0 is
        // therefore recomputed on every call. Once a nonzero hash is stored, later changes to the
        // public fields do not update it.
        int cached = hashCode;
        if (cached == 0)
        {
            int objectIdHash = objectId == null ? 0 : objectId.hashCode();
            int contentTypeHash = contentType == null ? 0 : contentType.hashCode();
            // null lists hash as 1, other null fields as 0
            int behaviorsHash;
            if (behaviors != null)
            {
                behaviorsHash = behaviors.hashCode();
            } else
            {
                behaviorsHash = 1;
            }
            // Folds the first three fields. With all three null this is (1 + 0) * 37 = 37. With
            // objectId = 2L and the other two null it is (1 + (2 * 37 + 0) * 37) * 37 = (1 + 2738)
            // * 37 = 101,343.
            int afterBehaviors = (behaviorsHash + ((objectIdHash * 37 + contentTypeHash) * 37)) * 37;
            int widgetIdHash;
            if (widgetId != null)
            {
                widgetIdHash = widgetId.hashCode();
            } else
            {
                widgetIdHash = 0;
            }
            // Every later field repeats this step. Products past the int range wrap around under
            // Java int arithmetic, which needs no special handling for a hash.
            int afterWidgetId = (widgetIdHash + afterBehaviors) * 37;
            int resVersionHash;
            if (resVersion != null)
            {
                resVersionHash = resVersion.hashCode();
            } else
            {
                resVersionHash = 0;
            }
            int afterResVersion = (resVersionHash + afterWidgetId) * 37;
            int preloadHash;
            if (preload != null)
            {
                preloadHash = preload.hashCode();
            } else
            {
                preloadHash = 0;
            }
            int afterPreload = (preloadHash + afterResVersion) * 37;
            int contentHash;
            if (content != null)
            {
                contentHash = content.hashCode();
            } else
            {
                contentHash = 0;
            }
            int afterContent = (contentHash + afterPreload) * 37;
            int hrefUrlHash;
            if (hrefUrl != null)
            {
                hrefUrlHash = hrefUrl.hashCode();
            } else
            {
                hrefUrlHash = 0;
            }
            int afterHrefUrl = (hrefUrlHash + afterContent) * 37;
            int shortImgUrlHash;
            if (shortImgUrl != null)
            {
                shortImgUrlHash = shortImgUrl.hashCode();
            } else
            {
                shortImgUrlHash = 0;
            }
            int afterShortImgUrl = (shortImgUrlHash + afterHrefUrl) * 37;
            int actionUrlHash;
            if (actionUrl != null)
            {
                actionUrlHash = actionUrl.hashCode();
            } else
            {
                actionUrlHash = 0;
            }
            int afterActionUrl = (actionUrlHash + afterShortImgUrl) * 37;
            int gmtStartHash;
            if (gmtStart != null)
            {
                gmtStartHash = gmtStart.hashCode();
            } else
            {
                gmtStartHash = 0;
            }
            int afterGmtStart = (gmtStartHash + afterActionUrl) * 37;
            int gmtEndHash;
            if (gmtEnd != null)
            {
                gmtEndHash = gmtEnd.hashCode();
            } else
            {
                gmtEndHash = 0;
            }
            int afterGmtEnd = (gmtEndHash + afterGmtStart) * 37;
            int fgColorHash;
            if (fgColor != null)
            {
                fgColorHash = fgColor.hashCode();
            } else
            {
                fgColorHash = 0;
            }
            int afterFgColor = (fgColorHash + afterGmtEnd) * 37;
            int bgColorHash;
            if (bgColor != null)
            {
                bgColorHash = bgColor.hashCode();
            } else
            {
                bgColorHash = 0;
            }
            int afterBgColor = (bgColorHash + afterFgColor) * 37;
            int textColorHash;
            if (textColor != null)
            {
                textColorHash = textColor.hashCode();
            } else
            {
                textColorHash = 0;
            }
            int afterTextColor = (textColorHash + afterBgColor) * 37;
            int widgetColorHash;
            if (widgetColor != null)
            {
                widgetColorHash = widgetColor.hashCode();
            } else
            {
                widgetColorHash = 0;
            }
            int afterWidgetColor = (widgetColorHash + afterTextColor) * 37;
            int priorityHash;
            if (priority != null)
            {
                priorityHash = priority.hashCode();
            } else
            {
                priorityHash = 0;
            }
            int afterPriority = (priorityHash + afterWidgetColor) * 37;
            int clickRealtimeReportHash;
            if (clickRealtimeReport != null)
            {
                clickRealtimeReportHash = clickRealtimeReport.hashCode();
            } else
            {
                clickRealtimeReportHash = 0;
            }
            int afterClickRealtimeReport = (clickRealtimeReportHash + afterPriority) * 37;
            int showRealtimeReportHash;
            if (showRealtimeReport != null)
            {
                showRealtimeReportHash = showRealtimeReport.hashCode();
            } else
            {
                showRealtimeReportHash = 0;
            }
            int afterShowRealtimeReport = (showRealtimeReportHash + afterClickRealtimeReport) * 37;
            int closeRealtimeReportHash;
            if (closeRealtimeReport != null)
            {
                closeRealtimeReportHash = closeRealtimeReport.hashCode();
            } else
            {
                closeRealtimeReportHash = 0;
            }
            int afterCloseRealtimeReport = (closeRealtimeReportHash + afterShowRealtimeReport) * 37;
            int md5Hash;
            if (md5 != null)
            {
                md5Hash = md5.hashCode();
            } else
            {
                md5Hash = 0;
            }
            int afterMd5 = (md5Hash + afterCloseRealtimeReport) * 37;
            int userIdHash;
            if (userId != null)
            {
                userIdHash = userId.hashCode();
            } else
            {
                userIdHash = 0;
            }
            int afterUserId = (userIdHash + afterMd5) * 37;
            int mrpRuleIdHash;
            if (mrpRuleId != null)
            {
                mrpRuleIdHash = mrpRuleId.hashCode();
            } else
            {
                mrpRuleIdHash = 0;
            }
            int afterMrpRuleId = (mrpRuleIdHash + afterUserId) * 37;
            int bizExtInfoHash;
            if (bizExtInfo != null)
            {
                bizExtInfoHash = bizExtInfo.hashCode();
            } else
            {
                bizExtInfoHash = 0;
            }
            int afterBizExtInfo = (bizExtInfoHash + afterMrpRuleId) * 37;
            int contentHeightHash;
            if (contentHeight != null)
            {
                contentHeightHash = contentHeight.hashCode();
            } else
            {
                contentHeightHash = 0;
            }
            int afterContentHeight = (contentHeightHash + afterBizExtInfo) * 37;
            int crontabListHash;
            if (crontabList != null)
            {
                crontabListHash = crontabList.hashCode();
            } else
            {
                // Like behaviors, crontabList counts as 1 when null. An empty list also hashes to
                // 1 under the List hashCode contract, so a null list and an empty list give the
                // same hash.
                crontabListHash = 1;
            }
            int afterCrontabList = (crontabListHash + afterContentHeight) * 37;
            int timeSensitiveHash;
            if (timeSensitive != null)
            {
                timeSensitiveHash = timeSensitive.hashCode();
            } else
            {
                timeSensitiveHash = 0;
            }
            int afterTimeSensitive = (timeSensitiveHash + afterCrontabList) * 37;
            int needLbsHash;
            if (needLbs != null)
            {
                needLbsHash = needLbs.hashCode();
            } else
            {
                needLbsHash = 0;
            }
            int afterNeedLbs = (needLbsHash + afterTimeSensitive) * 37;
            int clientMinVersionHash;
            if (clientMinVersion != null)
            {
                clientMinVersionHash = clientMinVersion.hashCode();
            } else
            {
                clientMinVersionHash = 0;
            }
            int afterClientMinVersion = (clientMinVersionHash + afterNeedLbs) * 37;
            int clientMaxVersionHash;
            if (clientMaxVersion != null)
            {
                clientMaxVersionHash = clientMaxVersion.hashCode();
            } else
            {
                clientMaxVersionHash = 0;
            }
            int afterClientMaxVersion = (clientMaxVersionHash + afterClientMinVersion) * 37;
            int selfAdaptHash;
            if (selfAdapt != null)
            {
                selfAdaptHash = selfAdapt.hashCode();
            } else
            {
                selfAdaptHash = 0;
            }
            int afterSelfAdapt = (selfAdaptHash + afterClientMaxVersion) * 37;
            // logExtInfo is added after the last multiply, so its hash enters unscaled. Any field
            // appended later must go before this point or change this tail.
            int total = afterSelfAdapt;
            int logExtInfoHash = 0;
            if (logExtInfo != null)
            {
                logExtInfoHash = logExtInfo.hashCode();
            }
            total += logExtInfoHash;
            // Stores the result where the check at the top reads it on later calls.
            hashCode = total;
        }
        return hashCode;
    }

    /**
     * Runs once at class initialization. It sets the numeric defaults to zero, the Boolean
     * defaults to false and both list defaults to the immutable empty list from
     * Collections.emptyList.
     */
    static 
    {
        // One boxed false is reused for all seven Boolean defaults. Boolean.valueOf always returns
        // the shared Boolean.FALSE instance for false.
        Boolean falseValue = Boolean.valueOf(false);
        DEFAULT_OBJECTID = Long.valueOf(0L);
        // contentType is the only enum-typed default; it uses the ALL constant of
        // SpaceObjectTypePB.
        DEFAULT_CONTENTTYPE = SpaceObjectTypePB.ALL;
        DEFAULT_BEHAVIORS = Collections.emptyList();
        DEFAULT_PRELOAD = falseValue;
        DEFAULT_GMTSTART = Long.valueOf(0L);
        DEFAULT_GMTEND = Long.valueOf(0L);
        DEFAULT_PRIORITY = Integer.valueOf(0);
        DEFAULT_CLICKREALTIMEREPORT = falseValue;
        DEFAULT_SHOWREALTIMEREPORT = falseValue;
        DEFAULT_CLOSEREALTIMEREPORT = falseValue;
        DEFAULT_CONTENTHEIGHT = Integer.valueOf(0);
        DEFAULT_CRONTABLIST = Collections.emptyList();
        DEFAULT_TIMESENSITIVE = falseValue;
        DEFAULT_NEEDLBS = falseValue;
        DEFAULT_SELFADAPT = falseValue;
    }
}
