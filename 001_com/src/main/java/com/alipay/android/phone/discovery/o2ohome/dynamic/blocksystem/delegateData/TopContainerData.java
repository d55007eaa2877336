/*
 * Carries the data for a top container block: its menu entries, initial selection, template model
 * and an optional background. The getters read colour, id and link strings from the background and
 * return an empty string in place of null. The block system identifies the instance through
 * `uniqueKey()`.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class TopContainerData implements IDelegateData {

    public static final int INVALID_INDEX = -1;

    public TemplateModel mTemplateModel;

    public List<JSONObject> menus;

    /**
     * Stays at -1 (`INVALID_INDEX`) until a real index is assigned.
     */
    public int initialIndex = INVALID_INDEX;

    public String uniqueKey;

    public CategoryBackground background;


    /**
     * Each getter returns "" when `background` or the field it reads is null, so callers never
     * receive null.
     */
    public String getIndicatorNormalColor(){
        return background!= null && background.indicatorColor != null? background.indicatorColor : "";
    }
    public String getIndicatorSelectColor(){
        return background!= null && background.indicatorSelectedColor != null? background.indicatorSelectedColor : "";
    }
    public String getMenuColor(){
        return background!= null && background.nameColor != null? background.nameColor : "";
    }
    public String getAdId(){
        return background!= null && background.objectId != null? background.objectId : "";
    }
    public String getJumpUrl(){
        return background!= null && background.jumpUrl != null? background.jumpUrl : "";
    }

    @Override
    public String uniqueKey() {
        // Returns the public field as it stands, which is null until it is set.
        return uniqueKey;
    }
}
