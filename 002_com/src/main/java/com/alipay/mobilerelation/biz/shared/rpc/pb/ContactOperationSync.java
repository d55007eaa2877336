/*
 * Describes one contact-sync operation as a Wire protobuf message: user and device ids, a list of
 * contacts, an order number, an update scene, pull and simple flags and a session id. Fields are
 * set by tag through fillTagValue or cloned by the copy constructor. equals and hashCode read the
 * same eight fields in tag order. None of the DEFAULT_ constants, including the UPDATE_BINDINFO
 * scene, is applied here, so unset fields are null.
 */
package com.alipay.mobilerelation.biz.shared.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ContactOperationSync extends Message {
    public static final String DEFAULT_DEVICEID = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_LIFESESSIONID = "";
    public static final Integer DEFAULT_ORDER = 0;
    public static final ContactUpdateScene DEFAULT_SCENE = ContactUpdateScene.UPDATE_BINDINFO;
    public static final Boolean DEFAULT_NEEDPULL = false;
    public static final Boolean DEFAULT_SIMPLE = false;

    /**
     * The constants are sorted by name, but the numbers 1 to 8 follow the field order used in
     * fillTagValue and equals.
     */
    public static final int TAG_CONTACTS = 3;
    public static final int TAG_DEVICEID = 2;
    public static final int TAG_LIFESESSIONID = 7;
    public static final int TAG_NEEDPULL = 6;
    public static final int TAG_ORDER = 4;
    public static final int TAG_SCENE = 5;
    public static final int TAG_SIMPLE = 8;
    public static final int TAG_USERID = 1;

    public static final List DEFAULT_CONTACTS = Collections.emptyList();

    public String deviceId;
    public String userId;
    public String lifeSessionId;
    public Integer order;
    public ContactUpdateScene scene;
    public Boolean needPull;
    public Boolean simple;
    public List contacts;

    public ContactOperationSync() {
    }

    /**
     * A null source gives an all-null message. contacts passes through copyOf, and the rest,
     * including the enum scene, are assigned as they are.
     */
    public ContactOperationSync(ContactOperationSync contactOperationSync) {
        super();
        if (contactOperationSync != null) {
            this.userId = contactOperationSync.userId;
            this.deviceId = contactOperationSync.deviceId;
            this.contacts = copyOf(contactOperationSync.contacts);
            this.order = contactOperationSync.order;
            this.scene = contactOperationSync.scene;
            this.needPull = contactOperationSync.needPull;
            this.lifeSessionId = contactOperationSync.lifeSessionId;
            this.simple = contactOperationSync.simple;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContactOperationSync)) {
            return false;
        }
        ContactOperationSync contactOperationSync = (ContactOperationSync) obj;
        return equals(this.userId, contactOperationSync.userId) && equals(this.deviceId, contactOperationSync.deviceId) && equals(this.contacts, contactOperationSync.contacts) && equals(this.order, contactOperationSync.order) && equals(this.scene, contactOperationSync.scene) && equals(this.needPull, contactOperationSync.needPull) && equals(this.lifeSessionId, contactOperationSync.lifeSessionId) && equals(this.simple, contactOperationSync.simple);
    }

    /**
     * Stores the value for tags 1 to 8, ignores any other tag, and returns this. The scene tag
     * expects a ContactUpdateScene instance, so a raw Integer there fails the cast with
     * ClassCastException.
     */
    public final ContactOperationSync fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.userId = (String) obj;
                break;
            case 2:
                this.deviceId = (String) obj;
                break;
            case 3:
                this.contacts = immutableCopyOf((List) obj);
                break;
            case 4:
                this.order = (Integer) obj;
                break;
            case 5:
                this.scene = (ContactUpdateScene) obj;
                break;
            case 6:
                this.needPull = (Boolean) obj;
                break;
            case 7:
                this.lifeSessionId = (String) obj;
                break;
            case 8:
                this.simple = (Boolean) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field unless it comes out 0. Scene is an enum, and
        // Enum.hashCode is identity-based, so a message with a scene set can hash differently from
        // one run of the process to the next, even though equals still matches. A null contacts
        // list adds 1, the same as an empty List.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i = 0;
            int hashCode2 = (this.userId != null ? this.userId.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.deviceId != null ? this.deviceId.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.contacts != null ? this.contacts.hashCode() : 1);
            hashCode2 = hashCode2 * 37 + (this.order != null ? this.order.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.scene != null ? this.scene.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.needPull != null ? this.needPull.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.lifeSessionId != null ? this.lifeSessionId.hashCode() : 0);
            // simple is folded in last with the same multiply-then-add step. It is split out so
            // that a null flag contributes 0.
            hashCode2 = hashCode2 * 37;
            if (this.simple != null) {
                i = this.simple.hashCode();
            }
            this.hashCode = hashCode2 + i;
            return this.hashCode;
        }
        return hashCode;
    }
}
