/*
 * A home-page response type that adds holders for processed blocks and templates, plus the
 * coordinates the page was requested at. convert copies the server response field by field into a
 * new instance, and HomePageModel then fills in longitude and latitude. The holder fields are
 * transient, so Java serialization keeps only the response fields, _processResult and the
 * coordinates.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.mobilecsa.common.service.rpc.model.homepage.BlockDetailInfo;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.HomePageDynamicReponse;
import com.lorrezo.android.mist.api.TemplateModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPageData extends HomePageDynamicReponse implements Serializable {

    /**
     * The class is Serializable, so on deserialization neither its constructor nor its field
     * initializers run. These transient fields then come back null, not empty.
     */
    public transient List<HomeDynamicModel> validModels;
    public transient Map<String, BlockDetailInfo> _subModules;
    /**
     * Not transient, so this flag survives serialization. It starts false.
     */
    public boolean _processResult = false;
    public transient Map<String, TemplateModel> _processedTemplates = new HashMap<>();

    /**
     * Set by HomePageModel from the request's x and y, not taken from the response.
     */
    public double longitude;
    public double latitude;

    public MainPageData() {
        validModels = new ArrayList<>();
        _subModules = new HashMap();
    }

    public static MainPageData convert(HomePageDynamicReponse reponse) {
        // The new instance starts with empty validModels, _subModules and _processedTemplates.
        // Response fields not listed below keep their defaults.
        MainPageData pageData = new MainPageData();
        pageData.success = reponse.success;
        pageData.desc = reponse.desc;
        pageData.resultCode = reponse.resultCode;
        // A null template map is replaced by an empty one so readers need no null check. The other
        // fields share the response's object references rather than copying them.
        pageData.blockTemplates = reponse.blockTemplates != null ? reponse.blockTemplates : new HashMap<>();
        pageData.blocks = reponse.blocks;
        pageData.cityInfo = reponse.cityInfo;
        pageData.searchHint = reponse.searchHint;
        pageData.searchWord = reponse.searchWord;
        pageData.cityOpen = reponse.cityOpen;
        pageData.travelType = reponse.travelType;
        pageData.showSwitchButton = reponse.showSwitchButton;
        pageData.backgroundColor = reponse.backgroundColor;
        pageData.pageVersion = reponse.pageVersion;
        pageData.dynamicPageName = reponse.dynamicPageName;
        pageData.subBlockIds = reponse.subBlockIds;
        pageData.templateType = reponse.templateType;

        pageData.needCard = reponse.needCard;

        return pageData;
    }
}
