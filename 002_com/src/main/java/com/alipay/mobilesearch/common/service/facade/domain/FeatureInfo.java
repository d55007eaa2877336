/*
 * Groups a FeatureImage, a FeatureText and a type string into one entry.
 */
package com.alipay.mobilesearch.common.service.facade.domain;

import java.io.Serializable;

public class FeatureInfo extends ToString implements Serializable {
    public FeatureImage image;
    public FeatureText text;
    public String type;
}
