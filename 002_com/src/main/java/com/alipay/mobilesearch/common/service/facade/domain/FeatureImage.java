/*
 * A serializable pair of an icon string and a rate string.
 */
package com.alipay.mobilesearch.common.service.facade.domain;

import java.io.Serializable;

public class FeatureImage extends ToString implements Serializable {
    public String icon;
    public String rate;
}
