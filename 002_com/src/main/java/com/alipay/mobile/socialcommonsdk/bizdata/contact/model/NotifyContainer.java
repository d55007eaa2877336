/*
 * Holds a set of user ids. The set is never null inside the container, and getUserIds hands out a
 * fresh copy on each call.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

import java.util.HashSet;

@SuppressWarnings("rawtypes")
public class NotifyContainer {

    private HashSet userIds ;
    
    public NotifyContainer(HashSet userIds) {
        if(userIds != null){
            // The given set is kept as is, not copied, so later changes made by the caller show up
            // here.
            this.userIds = userIds;
        } else {
            this.userIds = new HashSet(1);
        }
    }

    public HashSet getUserIds() {
        HashSet temp = new HashSet(userIds.size());
        temp.addAll(userIds);
        return temp;
    }
    
}
