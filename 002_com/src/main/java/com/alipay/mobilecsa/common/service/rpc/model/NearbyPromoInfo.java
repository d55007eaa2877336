/*
 * Serializable holder of a titled raw List of nearby promotion details plus a recommendId.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.List;

public class NearbyPromoInfo implements Serializable {
    public List nearbyPromoDetails;
    public String recommendId;
    public String title;
}
