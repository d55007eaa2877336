/*
 * Serializable holder for an actor's name and gender strings.
 */
package com.alipay.mwealthprod.core.model.familyaccounts.domain;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * FamilyActor.java
 *
 */
public class FamilyActor extends ToString implements Serializable {
    public String actorName;
    /**
     * Plain string; no allowed values are checked here.
     */
    public String gender;
}
