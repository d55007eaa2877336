/*
 * Builds the list of market plate templates in a fixed order: the HS market first, then HK, then
 * US.
 */
package com.belrovia.wealth.stock.stockplate.template;

import com.belrovia.wealth.stock.tftemplate.MARKET_MRI_HK;
import com.belrovia.wealth.stock.tftemplate.MARKET_MRI_HS;
import com.belrovia.wealth.stock.tftemplate.MARKET_MRI_US;

import java.util.ArrayList;
import java.util.List;

public class PlateTemplate {
    public static List getPlates (){
        // A new list is built on each call, so changing it does not affect other callers.
        List plates = new ArrayList();
        plates.add(MARKET_MRI_HS.buildMarketMriHsTemplate());
        plates.add(MARKET_MRI_HK.buildMarketMriHkTemplate());
        plates.add(MARKET_MRI_US.buildMarketMriUsTemplate());
        return plates;
    }
}
