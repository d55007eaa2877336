package com.alipay.mobile.nebula.util;

import java.util.Arrays;
import java.util.List;

/**
 * The engine types of app descriptions whose apps the H5 container may run: H5 apps and the mini
 * programs of the tiny app engine.
 */
public class H5AppEngineList {
    public static final List<String> appEngineList = Arrays.asList("H5App", "tinyApp");
}
