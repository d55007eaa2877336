/*
 * A serializable text entry with its text, color and background color strings.
 */
package com.alipay.mobilesearch.common.service.facade.domain;

import java.io.Serializable;

public class FeatureText extends ToString implements Serializable {
    public String bgColor;
    public String color;
    public String text;
}
