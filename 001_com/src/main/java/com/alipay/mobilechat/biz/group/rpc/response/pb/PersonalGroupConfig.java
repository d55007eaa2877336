/*
 * Holds a user's per-group settings as five optional Boolean flags in a Wire protobuf message:
 * save in contacts (tag 1), quiet (2), show group nick name (3), top (4) and open invite switch
 * (5). fillTagValue sets a flag by tag, and equals and hashCode cover all five in tag order. Each
 * flag is a Boolean object, so null means "not sent", which is distinct from false.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PersonalGroupConfig extends Message {
    /**
     * All five defaults are false. Four of them are assigned in the static block rather than at
     * declaration.
     */
    public static final Boolean DEFAULT_OPENINVSWITCH;
    public static final Boolean DEFAULT_QUIET;
    public static final Boolean DEFAULT_SAVEINCONTACTS = Boolean.valueOf(false);
    public static final Boolean DEFAULT_SHOWGROUPNICKNAME;
    public static final Boolean DEFAULT_TOP;
    /**
     * These must agree with the ProtoField tags and the fillTagValue cases.
     */
    public static final int TAG_OPENINVSWITCH = 5;
    public static final int TAG_QUIET = 2;
    public static final int TAG_SAVEINCONTACTS = 1;
    public static final int TAG_SHOWGROUPNICKNAME = 3;
    public static final int TAG_TOP = 4;
    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public Boolean openInvSwitch;
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public Boolean quiet;
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean saveInContacts;
    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public Boolean showGroupNickName;
    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public Boolean top;
    
    static {
        DEFAULT_QUIET = Boolean.valueOf(false);
        DEFAULT_SHOWGROUPNICKNAME = Boolean.valueOf(false);
        DEFAULT_TOP = Boolean.valueOf(false);
        DEFAULT_OPENINVSWITCH = Boolean.valueOf(false);
    }
    
    public PersonalGroupConfig() {
    }
    
    /**
     * Copies the five flag references; a null source yields all-null flags.
     */
    public PersonalGroupConfig(PersonalGroupConfig message) {
        super();
        if (message != null) {
            this.saveInContacts = message.saveInContacts;
            this.quiet = message.quiet;
            this.showGroupNickName = message.showGroupNickName;
            this.top = message.top;
            this.openInvSwitch = message.openInvSwitch;
        }
    }
    
    /**
     * Null and false are different here: a flag that is null on one side and false on the other
     * makes the messages unequal.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersonalGroupConfig)) {
            return false;
        }
        PersonalGroupConfig other = (PersonalGroupConfig) obj;
        return equals(this.saveInContacts, other.saveInContacts) && equals(this.quiet, other.quiet) && equals(this.showGroupNickName, other.showGroupNickName) && equals(this.top, other.top) && equals(this.openInvSwitch, other.openInvSwitch);
    }
    
    /**
     * Tags outside 1 to 5 are ignored. A non-Boolean value throws ClassCastException, and null
     * clears the flag.
     */
    public final PersonalGroupConfig fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.saveInContacts = (Boolean) obj;
                break;
            case 2:
                this.quiet = (Boolean) obj;
                break;
            case 3:
                this.showGroupNickName = (Boolean) obj;
                break;
            case 4:
                this.top = (Boolean) obj;
                break;
            case 5:
                this.openInvSwitch = (Boolean) obj;
                break;
        }
        return this;
    }
    
    /**
     * Boolean.TRUE hashes to 1231 and FALSE to 1237, and null to 0. Each step multiplies the
     * running total by 37 and adds the next flag's hash. Example: only saveInContacts = true gives
     * 1231 * 37^4 = 2,304,387,151, which overflows the int range and wraps to -1,990,580,145.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2;
        int result3;
        int result4;
        int result5;
        if (this.saveInContacts != null) {
            result2 = this.saveInContacts.hashCode();
        } else {
            result2 = 0;
        }
        int result6 = result2 * 37;
        if (this.quiet != null) {
            result3 = this.quiet.hashCode();
        } else {
            result3 = 0;
        }
        int result7 = (result6 + result3) * 37;
        if (this.showGroupNickName != null) {
            result4 = this.showGroupNickName.hashCode();
        } else {
            result4 = 0;
        }
        int result8 = (result7 + result4) * 37;
        if (this.top != null) {
            result5 = this.top.hashCode();
        } else {
            result5 = 0;
        }
        int result9 = (result8 + result5) * 37;
        if (this.openInvSwitch != null) {
            // When openInvSwitch is null, result still holds the zero cached value read above, so
            // it contributes 0.
            result = this.openInvSwitch.hashCode();
        }
        // Set all flags before hashing, because later changes do not clear this cache.
        this.hashCode = result9 + result;
        return result9 + result;
    }
}
