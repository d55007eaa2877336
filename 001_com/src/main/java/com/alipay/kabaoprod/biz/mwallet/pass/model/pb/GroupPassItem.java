/*
 * Describes one group entry in a protobuf message for the Wire runtime: five strings, an unread
 * counter and a repeated list of PassListInfoDTO messages. An entry is made empty or as a copy of
 * another entry, then filled per tag through fillTagValue. It is compared and hashed over all
 * seven fields in tag order, and the hash is kept in the field inherited from Message after it is
 * first computed.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GroupPassItem extends Message {
    public static final String DEFAULT_DEFAULTTITLE = "";
    public static final String DEFAULT_GROUPTYPE = "";
    public static final String DEFAULT_GUIDEINFO = "";
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_JUMPURL = "";
    public static final List<PassListInfoDTO> DEFAULT_PASSITEMLIST = Collections.emptyList();
    /**
     * unReadCount is a boxed Integer whose field starts null. DEFAULT_UNREADCOUNT of 0 is a
     * separate constant, and neither constructor copies it into new objects.
     */
    public static final Integer DEFAULT_UNREADCOUNT = 0;
    public static final int TAG_DEFAULTTITLE = 2;
    public static final int TAG_GROUPTYPE = 1;
    public static final int TAG_GUIDEINFO = 4;
    public static final int TAG_ICON = 3;
    public static final int TAG_JUMPURL = 7;
    public static final int TAG_PASSITEMLIST = 6;
    public static final int TAG_UNREADCOUNT = 5;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String defaultTitle;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String groupType;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String guideInfo;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String icon;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String jumpUrl;
    /**
     * passItemList is the only list field, and both the copy constructor and fillTagValue route it
     * through Message helpers rather than assigning the caller's reference directly.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 6)
    public List<PassListInfoDTO> passItemList;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer unReadCount;

    public GroupPassItem() {
    }

    /**
     * A null source leaves every field null. Otherwise the six scalar fields are assigned by
     * reference and passItemList goes through copyOf.
     */
    public GroupPassItem(GroupPassItem clone) {
        super();
        if (clone == null) {
            return;
        }
        this.groupType = clone.groupType;
        this.defaultTitle = clone.defaultTitle;
        this.icon = clone.icon;
        this.guideInfo = clone.guideInfo;
        this.unReadCount = clone.unReadCount;
        this.passItemList = copyOf(clone.passItemList);
        this.jumpUrl = clone.jumpUrl;
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupPassItem)) {
            return false;
        }
        GroupPassItem o = (GroupPassItem) obj;
        return equals(this.groupType, o.groupType) && equals(this.defaultTitle, o.defaultTitle) && equals(this.icon, o.icon) && equals(this.guideInfo, o.guideInfo) && equals(this.unReadCount, o.unReadCount) && equals(this.passItemList, o.passItemList) && equals(this.jumpUrl, o.jumpUrl);
    }

    /**
     * Tag 5 needs an Integer and tag 6 needs a List, and a value of the wrong type throws
     * ClassCastException. A null value clears the field, and tags outside 1 to 7 change nothing.
     */
    public final GroupPassItem fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.groupType = (String) object;
                break;
            case 2:
                this.defaultTitle = (String) object;
                break;
            case 3:
                this.icon = (String) object;
                break;
            case 4:
                this.guideInfo = (String) object;
                break;
            case 5:
                this.unReadCount = (Integer) object;
                break;
            case 6:
                this.passItemList = immutableCopyOf((List) object);
                break;
            case 7:
                this.jumpUrl = (String) object;
                break;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        int i = this.hashCode;
        int result = i;
        if (i == 0) {
            int hashCode = this.groupType != null ? this.groupType.hashCode() : 0;
            int hashCode2 = this.defaultTitle != null ? this.defaultTitle.hashCode() : 0;
            int hashCode3 = this.icon != null ? this.icon.hashCode() : 0;
            int hashCode4 = this.guideInfo != null ? this.guideInfo.hashCode() : 0;
            // Example: with only unReadCount set to 3, the result is (3 times 37 plus 1) times 37,
            // that is 4144, where the plus 1 comes from the null passItemList. Because that null
            // list adds 1, even an all-null item hashes to 37 and is cached.
            int hashCode5 = this.unReadCount != null ? this.unReadCount.hashCode() : 0;
            int hashCode6 = this.passItemList != null ? this.passItemList.hashCode() : 1;
            result = (((((((((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + hashCode5) * 37) + hashCode6) * 37) + (this.jumpUrl != null ? this.jumpUrl.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
