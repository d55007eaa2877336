/*
 * Models a Wire protobuf message naming a chat room by id, type and room URL, all strings under
 * tags 1 to 3. fillTagValue fills them one tag at a time. equals and hashCode cover the three
 * fields in tag order, with the hash cached in the inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

public final class O2OChatRoom extends Message {
    public static final String DEFAULT_CHATROOMURL = "";
    public static final String DEFAULT_ROOMID = "";
    public static final String DEFAULT_TYPE = "";
    /**
     * chatRoomUrl carries tag 3 even though it is declared first. Field order in every method
     * follows the tags.
     */
    public static final int TAG_CHATROOMURL = 3;
    public static final int TAG_ROOMID = 1;
    public static final int TAG_TYPE = 2;
    public String chatRoomUrl;
    public String roomId;
    public String type;

    public O2OChatRoom() {
    }

    public O2OChatRoom(O2OChatRoom o2OChatRoom) {
        super();
        if (o2OChatRoom != null) {
            this.roomId = o2OChatRoom.roomId;
            this.type = o2OChatRoom.type;
            this.chatRoomUrl = o2OChatRoom.chatRoomUrl;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OChatRoom)) {
            return false;
        }
        O2OChatRoom o2OChatRoom = (O2OChatRoom) obj;
        return equals(this.roomId, o2OChatRoom.roomId) && equals(this.type, o2OChatRoom.type) && equals(this.chatRoomUrl, o2OChatRoom.chatRoomUrl);
    }

    /**
     * Unknown tags are ignored, and the instance is returned either way.
     */
    public final O2OChatRoom fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.roomId = (String) obj;
                break;
            case 2:
                this.type = (String) obj;
                break;
            case 3:
                this.chatRoomUrl = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int hashCode = this.hashCode;
        // Worked example: roomId "a" (97) alone gives 97 * 37 = 3589, then 3589 * 37 = 132793. A
        // result of zero looks the same as an unset cache and is recomputed.
        if (hashCode == 0) {
            int hashCode2;
            if (this.roomId != null) {
                hashCode2 = this.roomId.hashCode();
            } else {
                hashCode2 = 0;
            }
            int i2 = hashCode2 * 37;
            if (this.type != null) {
                hashCode2 = this.type.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i2 + hashCode2) * 37;
            if (this.chatRoomUrl != null) {
                i = this.chatRoomUrl.hashCode();
            }
            hashCode = hashCode2 + i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
