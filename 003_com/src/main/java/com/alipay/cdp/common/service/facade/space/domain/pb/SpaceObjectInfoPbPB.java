/*
 * Holds one space object record as a Wire protobuf message: 31 public nullable fields, each bound
 * to a wire tag by its @ProtoField annotation, plus DEFAULT_ and TAG_ constants for the fields.
 * Values come in either one tag at a time through fillTagValue or all at once through the copy
 * constructor. equals and hashCode both visit every field in tag order, from objectId to
 * selfAdapt, so objects that compare equal also hash the same. hashCode keeps its result in the
 * hashCode field inherited from Message, so fields should be fully set before an instance is
 * hashed or used as a map key.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.alipay.cdp.common.service.facade.space.domain.pb.enums.SpaceObjectTypePB;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Final, so equals, hashCode and fillTagValue cannot be overridden, and the field list below is
 * the whole wire shape of the message.
 */
public final class SpaceObjectInfoPbPB extends Message
{

    /**
     * The DEFAULT_ constants are fallback values only; no constructor or setter here writes them
     * into the fields, so a fresh instance has every field null.
     */
    public static final Long DEFAULT_OBJECTID = Long.valueOf(0L);
    /**
     * Assigned in the static block at the end of the class rather than inline; it is
     * SpaceObjectTypePB.ALL.
     */
    public static final SpaceObjectTypePB DEFAULT_CONTENTTYPE;
    /**
     * Repeated fields default to an empty list, not null, so callers reading a default never need
     * a null check on it.
     */
    public static final List<SpaceObjectBehaviorPbPB> DEFAULT_BEHAVIORS = Collections.emptyList();
    public static final String DEFAULT_WIDGETID = "";
    public static final String DEFAULT_RESVERSION = "";
    public static final Boolean DEFAULT_PRELOAD = Boolean.valueOf(false);
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_HREFURL = "";
    public static final String DEFAULT_SHORTIMGURL = "";
    public static final String DEFAULT_ACTIONURL = "";
    /**
     * Like several defaults below, this one is declared blank final and given its value in the
     * static block.
     */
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
    /**
     * Default for the repeated string field crontabList; as with DEFAULT_BEHAVIORS it is an empty
     * list.
     */
    public static final List<String> DEFAULT_CRONTABLIST = Collections.emptyList();
    public static final Boolean DEFAULT_TIMESENSITIVE;
    public static final Boolean DEFAULT_NEEDLBS;
    public static final String DEFAULT_CLIENTMINVERSION = "";
    public static final String DEFAULT_CLIENTMAXVERSION = "";
    public static final Boolean DEFAULT_SELFADAPT;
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
     * bizExtInfo has a tag constant but no DEFAULT_ constant, unlike the scalar and list fields
     * around it.
     */
    public static final int TAG_BIZEXTINFO = 24;
    public static final int TAG_CONTENTHEIGHT = 25;
    public static final int TAG_CRONTABLIST = 26;
    public static final int TAG_TIMESENSITIVE = 27;
    public static final int TAG_NEEDLBS = 28;
    public static final int TAG_CLIENTMINVERSION = 29;
    public static final int TAG_CLIENTMAXVERSION = 30;
    public static final int TAG_SELFADAPT = 31;
    /**
     * INT64 maps to a boxed Long, so an unset value stays null instead of 0.
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public Long objectId;
    @ProtoField(tag = 2, type = Datatype.ENUM)
    public SpaceObjectTypePB contentType;
    /**
     * No Datatype is given, so the element type comes from the generic parameter, a nested message
     * type.
     */
    @ProtoField(tag = 3, label = Label.REPEATED)
    public List<SpaceObjectBehaviorPbPB> behaviors;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String widgetId;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String resVersion;
    @ProtoField(tag = 6, type = Datatype.BOOL)
    public Boolean preload;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String content;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String hrefUrl;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String shortImgUrl;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public String actionUrl;
    @ProtoField(tag = 11, type = Datatype.INT64)
    public Long gmtStart;
    @ProtoField(tag = 12, type = Datatype.INT64)
    public Long gmtEnd;
    @ProtoField(tag = 13, type = Datatype.STRING)
    public String fgColor;
    @ProtoField(tag = 14, type = Datatype.STRING)
    public String bgColor;
    @ProtoField(tag = 15, type = Datatype.STRING)
    public String textColor;
    @ProtoField(tag = 16, type = Datatype.STRING)
    public String widgetColor;
    @ProtoField(tag = 17, type = Datatype.INT32)
    public Integer priority;
    @ProtoField(tag = 18, type = Datatype.BOOL)
    public Boolean clickRealtimeReport;
    @ProtoField(tag = 19, type = Datatype.BOOL)
    public Boolean showRealtimeReport;
    @ProtoField(tag = 20, type = Datatype.BOOL)
    public Boolean closeRealtimeReport;
    @ProtoField(tag = 21, type = Datatype.STRING)
    public String md5;
    @ProtoField(tag = 22, type = Datatype.STRING)
    public String userId;
    @ProtoField(tag = 23, type = Datatype.STRING)
    public String mrpRuleId;
    /**
     * Also has no Datatype: the field holds a nested MapStringString message, which is compared
     * and hashed through its own equals and hashCode.
     */
    @ProtoField(tag = 24)
    public MapStringString bizExtInfo;
    @ProtoField(tag = 25, type = Datatype.INT32)
    public Integer contentHeight;
    /**
     * Repeated STRING field: one list entry per occurrence of tag 26 on the wire.
     */
    @ProtoField(tag = 26, type = Datatype.STRING, label = Label.REPEATED)
    public List<String> crontabList;
    @ProtoField(tag = 27, type = Datatype.BOOL)
    public Boolean timeSensitive;
    @ProtoField(tag = 28, type = Datatype.BOOL)
    public Boolean needLbs;
    @ProtoField(tag = 29, type = Datatype.STRING)
    public String clientMinVersion;
    @ProtoField(tag = 30, type = Datatype.STRING)
    public String clientMaxVersion;
    @ProtoField(tag = 31, type = Datatype.BOOL)
    public Boolean selfAdapt;

    /**
     * Leaves every field null; callers fill it through the public fields or fillTagValue.
     */
    public SpaceObjectInfoPbPB()
    {
    }

    /**
     * Field-by-field copy constructor; the order of assignments follows tag order and has no
     * effect on the result.
     */
    public SpaceObjectInfoPbPB(SpaceObjectInfoPbPB spaceobjectinfopbpb)
    {
        super();
        // A null source yields an empty message with every field null, the same as the no-argument
        // constructor.
        if(spaceobjectinfopbpb == null)
        {
            return;
        } else
        {
            objectId = spaceobjectinfopbpb.objectId;
            contentType = spaceobjectinfopbpb.contentType;
            // The two repeated fields go through the inherited copyOf helper, unlike the scalar
            // fields, which are plain assignments.
            behaviors = copyOf(spaceobjectinfopbpb.behaviors);
            widgetId = spaceobjectinfopbpb.widgetId;
            resVersion = spaceobjectinfopbpb.resVersion;
            preload = spaceobjectinfopbpb.preload;
            content = spaceobjectinfopbpb.content;
            hrefUrl = spaceobjectinfopbpb.hrefUrl;
            shortImgUrl = spaceobjectinfopbpb.shortImgUrl;
            actionUrl = spaceobjectinfopbpb.actionUrl;
            gmtStart = spaceobjectinfopbpb.gmtStart;
            gmtEnd = spaceobjectinfopbpb.gmtEnd;
            fgColor = spaceobjectinfopbpb.fgColor;
            bgColor = spaceobjectinfopbpb.bgColor;
            textColor = spaceobjectinfopbpb.textColor;
            widgetColor = spaceobjectinfopbpb.widgetColor;
            priority = spaceobjectinfopbpb.priority;
            clickRealtimeReport = spaceobjectinfopbpb.clickRealtimeReport;
            showRealtimeReport = spaceobjectinfopbpb.showRealtimeReport;
            closeRealtimeReport = spaceobjectinfopbpb.closeRealtimeReport;
            md5 = spaceobjectinfopbpb.md5;
            userId = spaceobjectinfopbpb.userId;
            mrpRuleId = spaceobjectinfopbpb.mrpRuleId;
            // Plain reference assignment, so the new message and the source point to the same
            // MapStringString object; a change inside it shows through both.
            bizExtInfo = spaceobjectinfopbpb.bizExtInfo;
            contentHeight = spaceobjectinfopbpb.contentHeight;
            // Handled like behaviors: through copyOf instead of direct assignment.
            crontabList = copyOf(spaceobjectinfopbpb.crontabList);
            timeSensitive = spaceobjectinfopbpb.timeSensitive;
            needLbs = spaceobjectinfopbpb.needLbs;
            clientMinVersion = spaceobjectinfopbpb.clientMinVersion;
            clientMaxVersion = spaceobjectinfopbpb.clientMaxVersion;
            selfAdapt = spaceobjectinfopbpb.selfAdapt;
            return;
        }
    }

    /**
     * Two messages are equal when every one of the 31 fields matches, with two nulls counting as
     * equal through the inherited two-argument equals.
     */
    public final boolean equals(Object obj)
    {
        // Same reference: skip the field checks and fall through to return true.
        if(obj != this)
        {
            // Also rejects null, since instanceof is false for null.
            if(!(obj instanceof SpaceObjectInfoPbPB))
            {
                return false;
            }
            SpaceObjectInfoPbPB spaceobjectinfopbpb = (SpaceObjectInfoPbPB)obj;
            // Checks fields in tag order and stops at the first mismatch; a field added to the
            // class must be added here and to hashCode so the two stay consistent.
            if(!equals(objectId, spaceobjectinfopbpb.objectId) || !equals(contentType, spaceobjectinfopbpb.contentType) || !equals(behaviors, spaceobjectinfopbpb.behaviors) || !equals(widgetId, spaceobjectinfopbpb.widgetId) || !equals(resVersion, spaceobjectinfopbpb.resVersion) || !equals(preload, spaceobjectinfopbpb.preload) || !equals(content, spaceobjectinfopbpb.content) || !equals(hrefUrl, spaceobjectinfopbpb.hrefUrl) || !equals(shortImgUrl, spaceobjectinfopbpb.shortImgUrl) || !equals(actionUrl, spaceobjectinfopbpb.actionUrl) || !equals(gmtStart, spaceobjectinfopbpb.gmtStart) || !equals(gmtEnd, spaceobjectinfopbpb.gmtEnd) || !equals(fgColor, spaceobjectinfopbpb.fgColor) || !equals(bgColor, spaceobjectinfopbpb.bgColor) || !equals(textColor, spaceobjectinfopbpb.textColor) || !equals(widgetColor, spaceobjectinfopbpb.widgetColor) || !equals(priority, spaceobjectinfopbpb.priority) || !equals(clickRealtimeReport, spaceobjectinfopbpb.clickRealtimeReport) || !equals(showRealtimeReport, spaceobjectinfopbpb.showRealtimeReport) || !equals(closeRealtimeReport, spaceobjectinfopbpb.closeRealtimeReport) || !equals(md5, spaceobjectinfopbpb.md5) || !equals(userId, spaceobjectinfopbpb.userId) || !equals(mrpRuleId, spaceobjectinfopbpb.mrpRuleId) || !equals(bizExtInfo, spaceobjectinfopbpb.bizExtInfo) || !equals(contentHeight, spaceobjectinfopbpb.contentHeight) || !equals(crontabList, spaceobjectinfopbpb.crontabList) || !equals(timeSensitive, spaceobjectinfopbpb.timeSensitive) || !equals(needLbs, spaceobjectinfopbpb.needLbs) || !equals(clientMinVersion, spaceobjectinfopbpb.clientMinVersion) || !equals(clientMaxVersion, spaceobjectinfopbpb.clientMaxVersion) || !equals(selfAdapt, spaceobjectinfopbpb.selfAdapt))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the one field named by tag number i to obj, cast to that field's type, and returns this
     * so calls can be chained. An obj of the wrong type throws ClassCastException; a null obj
     * clears the field, except on the two list tags, where the helper decides.
     */
    public final SpaceObjectInfoPbPB fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        // Tags outside 1 to 31 are ignored and the message is returned unchanged.
        default:
            break;

        // Cases run from the highest tag down; since every case ends in break, the order has no
        // effect.
        case 31: // '\037'
            selfAdapt = (Boolean)obj;
            break;

        case 30: // '\036'
            clientMaxVersion = (String)obj;
            break;

        case 29: // '\035'
            clientMinVersion = (String)obj;
            break;

        case 28: // '\034'
            needLbs = (Boolean)obj;
            break;

        case 27: // '\033'
            timeSensitive = (Boolean)obj;
            break;

        case 26: // '\032'
            // The list is passed through the inherited immutableCopyOf helper instead of being
            // stored as given, unlike the scalar tags.
            crontabList = immutableCopyOf((List)obj);
            break;

        case 25: // '\031'
            contentHeight = (Integer)obj;
            break;

        case 24: // '\030'
            // Stored as given, with no copy, the same as the direct assignment in the copy
            // constructor.
            bizExtInfo = (MapStringString)obj;
            break;

        case 23: // '\027'
            mrpRuleId = (String)obj;
            break;

        case 22: // '\026'
            userId = (String)obj;
            break;

        case 21: // '\025'
            md5 = (String)obj;
            break;

        case 20: // '\024'
            closeRealtimeReport = (Boolean)obj;
            break;

        case 19: // '\023'
            showRealtimeReport = (Boolean)obj;
            break;

        case 18: // '\022'
            clickRealtimeReport = (Boolean)obj;
            break;

        case 17: // '\021'
            priority = (Integer)obj;
            break;

        case 16: // '\020'
            widgetColor = (String)obj;
            break;

        case 15: // '\017'
            textColor = (String)obj;
            break;

        case 14: // '\016'
            bgColor = (String)obj;
            break;

        case 13: // '\r'
            fgColor = (String)obj;
            break;

        case 12: // '\f'
            gmtEnd = (Long)obj;
            break;

        case 11: // '\013'
            gmtStart = (Long)obj;
            break;

        case 10: // '\n'
            actionUrl = (String)obj;
            break;

        case 9: // '\t'
            shortImgUrl = (String)obj;
            break;

        case 8: // '\b'
            hrefUrl = (String)obj;
            break;

        case 7: // '\007'
            content = (String)obj;
            break;

        case 6: // '\006'
            preload = (Boolean)obj;
            break;

        case 5: // '\005'
            resVersion = (String)obj;
            break;

        case 4: // '\004'
            widgetId = (String)obj;
            break;

        case 3: // '\003'
            // Same handling as crontabList above: the value goes through immutableCopyOf before
            // being stored.
            behaviors = immutableCopyOf((List)obj);
            break;

        case 2: // '\002'
            contentType = (SpaceObjectTypePB)obj;
            break;

        case 1: // '\001'
            objectId = (Long)obj;
            break;
        }
        // Returning this lets a caller write msg.fillTagValue(1, id).fillTagValue(4, widget).
        return this;
    }

    /**
     * Combines the 31 field hashes with multiplier 37 in tag order, objectId innermost and
     * selfAdapt outermost, so the first fields are scaled by the highest powers of 37.
     */
    public final int hashCode()
    {
        int selfAdaptHash = 0;
        // Reads the cache inherited from Message; 0 means the hash has not been computed yet.
        int result = hashCode;
        int objectIdHash;
        int contentTypeHash;
        int behaviorsHash;
        int widgetIdHash;
        int resVersionHash;
        int preloadHash;
        int contentHash;
        int hrefUrlHash;
        int shortImgUrlHash;
        int actionUrlHash;
        int gmtStartHash;
        int gmtEndHash;
        int fgColorHash;
        int bgColorHash;
        int textColorHash;
        int widgetColorHash;
        int priorityHash;
        int clickRealtimeReportHash;
        int showRealtimeReportHash;
        int closeRealtimeReportHash;
        int md5Hash;
        int userIdHash;
        int mrpRuleIdHash;
        int bizExtInfoHash;
        int contentHeightHash;
        int crontabListHash;
        int timeSensitiveHash;
        int needLbsHash;
        int clientMinVersionHash;
        int clientMaxVersionHash;
        // Recomputes only when the cache is 0, so a message whose hash truly works out to 0 is
        // recomputed on every call, and a field changed after a nonzero hash is stored is not
        // reflected.
        if(result == 0)
        {
            if(objectId != null)
            {
                objectIdHash = objectId.hashCode();
            } else
            {
                objectIdHash = 0;
            }
            if(contentType != null)
            {
                contentTypeHash = contentType.hashCode();
            } else
            {
                contentTypeHash = 0;
            }
            // A null list hashes as 1, which is also the hash of an empty java.util.List, so a
            // null list and an empty list give the same hash.
            if(behaviors != null)
            {
                behaviorsHash = behaviors.hashCode();
            } else
            {
                behaviorsHash = 1;
            }
            if(widgetId != null)
            {
                widgetIdHash = widgetId.hashCode();
            } else
            {
                widgetIdHash = 0;
            }
            if(resVersion != null)
            {
                resVersionHash = resVersion.hashCode();
            } else
            {
                resVersionHash = 0;
            }
            if(preload != null)
            {
                preloadHash = preload.hashCode();
            } else
            {
                preloadHash = 0;
            }
            if(content != null)
            {
                contentHash = content.hashCode();
            } else
            {
                contentHash = 0;
            }
            if(hrefUrl != null)
            {
                hrefUrlHash = hrefUrl.hashCode();
            } else
            {
                hrefUrlHash = 0;
            }
            if(shortImgUrl != null)
            {
                shortImgUrlHash = shortImgUrl.hashCode();
            } else
            {
                shortImgUrlHash = 0;
            }
            if(actionUrl != null)
            {
                actionUrlHash = actionUrl.hashCode();
            } else
            {
                actionUrlHash = 0;
            }
            if(gmtStart != null)
            {
                gmtStartHash = gmtStart.hashCode();
            } else
            {
                gmtStartHash = 0;
            }
            if(gmtEnd != null)
            {
                gmtEndHash = gmtEnd.hashCode();
            } else
            {
                gmtEndHash = 0;
            }
            if(fgColor != null)
            {
                fgColorHash = fgColor.hashCode();
            } else
            {
                fgColorHash = 0;
            }
            if(bgColor != null)
            {
                bgColorHash = bgColor.hashCode();
            } else
            {
                bgColorHash = 0;
            }
            if(textColor != null)
            {
                textColorHash = textColor.hashCode();
            } else
            {
                textColorHash = 0;
            }
            if(widgetColor != null)
            {
                widgetColorHash = widgetColor.hashCode();
            } else
            {
                widgetColorHash = 0;
            }
            if(priority != null)
            {
                priorityHash = priority.hashCode();
            } else
            {
                priorityHash = 0;
            }
            if(clickRealtimeReport != null)
            {
                clickRealtimeReportHash = clickRealtimeReport.hashCode();
            } else
            {
                clickRealtimeReportHash = 0;
            }
            if(showRealtimeReport != null)
            {
                showRealtimeReportHash = showRealtimeReport.hashCode();
            } else
            {
                showRealtimeReportHash = 0;
            }
            if(closeRealtimeReport != null)
            {
                closeRealtimeReportHash = closeRealtimeReport.hashCode();
            } else
            {
                closeRealtimeReportHash = 0;
            }
            if(md5 != null)
            {
                md5Hash = md5.hashCode();
            } else
            {
                md5Hash = 0;
            }
            if(userId != null)
            {
                userIdHash = userId.hashCode();
            } else
            {
                userIdHash = 0;
            }
            if(mrpRuleId != null)
            {
                mrpRuleIdHash = mrpRuleId.hashCode();
            } else
            {
                mrpRuleIdHash = 0;
            }
            if(bizExtInfo != null)
            {
                bizExtInfoHash = bizExtInfo.hashCode();
            } else
            {
                bizExtInfoHash = 0;
            }
            if(contentHeight != null)
            {
                contentHeightHash = contentHeight.hashCode();
            } else
            {
                contentHeightHash = 0;
            }
            // Same rule as behaviors: null counts as 1 rather than 0.
            if(crontabList != null)
            {
                crontabListHash = crontabList.hashCode();
            } else
            {
                crontabListHash = 1;
            }
            if(timeSensitive != null)
            {
                timeSensitiveHash = timeSensitive.hashCode();
            } else
            {
                timeSensitiveHash = 0;
            }
            if(needLbs != null)
            {
                needLbsHash = needLbs.hashCode();
            } else
            {
                needLbsHash = 0;
            }
            if(clientMinVersion != null)
            {
                clientMinVersionHash = clientMinVersion.hashCode();
            } else
            {
                clientMinVersionHash = 0;
            }
            if(clientMaxVersion != null)
            {
                clientMaxVersionHash = clientMaxVersion.hashCode();
            } else
            {
                clientMaxVersionHash = 0;
            }
            // selfAdaptHash starts at 0 above, so unlike the other fields it needs no else branch.
            if(selfAdapt != null)
            {
                selfAdaptHash = selfAdapt.hashCode();
            }
            // Worked example with only objectId = 5 and every other field null: objectIdHash is 5,
            // contentType gives 0 + 5 * 37 = 185, behaviors gives 1 + 37 * 185 = 6846, and so on
            // outward. After 31 levels the int arithmetic wraps on overflow, which is harmless for
            // a hash.
            result = selfAdaptHash + 37 * (clientMaxVersionHash + 37 * (clientMinVersionHash + 37 * (needLbsHash + 37 * (timeSensitiveHash + 37 * (crontabListHash + 37 * (contentHeightHash + 37 * (bizExtInfoHash + 37 * (mrpRuleIdHash + 37 * (userIdHash + 37 * (md5Hash + 37 * (closeRealtimeReportHash + 37 * (showRealtimeReportHash + 37 * (clickRealtimeReportHash + 37 * (priorityHash + 37 * (widgetColorHash + 37 * (textColorHash + 37 * (bgColorHash + 37 * (fgColorHash + 37 * (gmtEndHash + 37 * (gmtStartHash + 37 * (actionUrlHash + 37 * (shortImgUrlHash + 37 * (hrefUrlHash + 37 * (contentHash + 37 * (preloadHash + 37 * (resVersionHash + 37 * (widgetIdHash + 37 * (behaviorsHash + 37 * (contentTypeHash + objectIdHash * 37)))))))))))))))))))))))))))));
            // Saves the result so later calls return it without walking the fields again.
            hashCode = result;
        }
        return result;
    }

    /**
     * Fills in the blank final defaults declared above; it runs once, when the class is
     * initialized, before any code can read them.
     */
    static 
    {
        // The enum default refers to a constant of SpaceObjectTypePB, so loading this class also
        // initializes that enum.
        DEFAULT_CONTENTTYPE = SpaceObjectTypePB.ALL;
        DEFAULT_GMTSTART = Long.valueOf(0L);
        DEFAULT_GMTEND = Long.valueOf(0L);
        DEFAULT_PRIORITY = Integer.valueOf(0);
        DEFAULT_CLICKREALTIMEREPORT = Boolean.valueOf(false);
        DEFAULT_SHOWREALTIMEREPORT = Boolean.valueOf(false);
        DEFAULT_CLOSEREALTIMEREPORT = Boolean.valueOf(false);
        DEFAULT_CONTENTHEIGHT = Integer.valueOf(0);
        DEFAULT_TIMESENSITIVE = Boolean.valueOf(false);
        DEFAULT_NEEDLBS = Boolean.valueOf(false);
        DEFAULT_SELFADAPT = Boolean.valueOf(false);
    }
}
