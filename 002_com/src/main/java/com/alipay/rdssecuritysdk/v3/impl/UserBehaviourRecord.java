/*
 * Holds one user behaviour entry: its type, which starts as TYPE_NULL, an action with an empty ad
 * list, and the builder passed in.
 */
package com.alipay.rdssecuritysdk.v3.impl;

import com.alipay.rdssecuritysdk.v3.RdsRequestMessage$Sdk$Usr$Action;

import java.util.ArrayList;

final class UserBehaviourRecord {
    public RdsRequestMessage$Sdk$Usr$Action action;
    final UserBehaviourBuilder builder;
    public UserBehaviourBuilder$UserBehaviourType type;

    public UserBehaviourRecord(UserBehaviourBuilder userBehaviourBuilder) {
        this.builder = userBehaviourBuilder;
        this.type = UserBehaviourBuilder$UserBehaviourType.TYPE_NULL;
        this.action = new RdsRequestMessage$Sdk$Usr$Action();
        // The ad list starts empty rather than null, so entries can be added straight away.
        this.action.ad = new ArrayList();
    }
}
