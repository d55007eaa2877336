package com.alipay.mobile.beehive.cityselect.model;

import java.io.Serializable;
import java.util.List;

/**
 * A list of cities that travels whole (in an intent or the disk cache).
 */
public class CityVOList implements Serializable {
    public List<CityVO> cityList;
}
