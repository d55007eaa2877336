/*
 * Carries one community wall event as a Wire message with five fields: type, events, totalOnline,
 * communityMember and communityId. fillTagValue sets one field per tag number, the copy
 * constructor duplicates another instance, and equals and hashCode visit all five fields in the
 * same order. hashCode caches its result, so fields should be set before its first call; a later
 * change leaves the cached value stale.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SyncWallEvent extends Message {

    /**
     * No constructor or method here assigns these defaults, so a new instance has every field null
     * until set.
     */
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_COMMUNITYID = "";
    public static final List DEFAULT_EVENTS = Collections.emptyList();
    public static final Long DEFAULT_TOTALONLINE = 0L;
    public static final int TAG_TYPE = 1;
    public static final int TAG_EVENTS = 2;
    public static final int TAG_TOTALONLINE = 3;
    public static final int TAG_COMMUNITYMEMBER = 4;
    public static final int TAG_COMMUNITYID = 5;
    public Integer type;
    public List events;
    public Long totalOnline;
    public CommunityMember communityMember;
    public String communityId;

    public SyncWallEvent() {
    }

    /**
     * A null source leaves all fields null; events passes through copyOf while the other four
     * fields take the source's references.
     */
    public SyncWallEvent(SyncWallEvent syncwallevent) {
        super();
        if (syncwallevent != null) {
            type = syncwallevent.type;
            events = copyOf(syncwallevent.events);
            totalOnline = syncwallevent.totalOnline;
            communityMember = syncwallevent.communityMember;
            communityId = syncwallevent.communityId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof SyncWallEvent) {
                SyncWallEvent syncwallevent = (SyncWallEvent) obj;
                if (equals(type, syncwallevent.type) && equals(events,
                        syncwallevent.events) && equals(totalOnline,
                        syncwallevent.totalOnline) && equals(communityMember,
                        syncwallevent.communityMember) && equals(communityId,
                        syncwallevent.communityId))
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Unknown tags hit the default branch and change nothing; a value of the wrong type for a
     * known tag throws ClassCastException. Returns this so calls can chain.
     */
    public final SyncWallEvent fillTagValue(int i, Object obj) {
        switch (i) {
            default:
                break;

            case 1: // '\001'
                type = (Integer) obj;
                break;

            case 2: // '\002'
                // Routed through immutableCopyOf here, whereas the copy constructor uses copyOf.
                events = immutableCopyOf((List) obj);
                break;

            case 3: // '\003'
                totalOnline = (Long) obj;
                break;

            case 4: // '\004'
                communityMember = (CommunityMember) obj;
                break;

            case 5: // '\005'
                communityId = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached 0 means not yet computed, so a message whose hash is 0 is recomputed on each
        // call.
        int result = hashCode;
        if (result == 0) {
            int typeHash;
            int eventsHash;
            int totalOnlineHash;
            int memberHash;
            if (type != null)
                typeHash = type.hashCode();
            else
                typeHash = 0;
            typeHash *= 37;
            // A null list contributes 1 where other null fields give 0: with all fields null the
            // chain runs 0, then (0+1)*37=37, 37*37=1369, 1369*37=50653, and adding 0 gives 50653.
            if (events != null)
                eventsHash = events.hashCode();
            else
                eventsHash = 1;
            eventsHash = (typeHash + eventsHash) * 37;
            if (totalOnline != null)
                totalOnlineHash = totalOnline.hashCode();
            else
                totalOnlineHash = 0;
            totalOnlineHash = (eventsHash + totalOnlineHash) * 37;
            if (communityMember != null)
                memberHash = communityMember.hashCode();
            else
                memberHash = 0;
            memberHash = (totalOnlineHash + memberHash) * 37;
            // totalOnlineHash is reused to hold the communityId hash; its old value is already
            // folded into memberHash.
            if (communityId != null)
                totalOnlineHash = communityId.hashCode();
            else
                totalOnlineHash = 0;
            memberHash += totalOnlineHash;
            hashCode = memberHash;
            result = memberHash;
        }
        return result;
    }
}
