package com.alipay.kbcontentprod.common.service.facade.model.follow;

import java.io.Serializable;

/**
 * What a follow request is about: the target's id and its type (such as "PUBLIC_ACCOUNT").
 */
public class FollowSubject implements Serializable {
    public String targetId;
    public String targetType;
}
