/*
 * Holds the home page response extended with the request coordinates and client-side processing
 * state. convert copies the server response field by field into it. The processing maps and the
 * model list are transient, so Java serialization leaves them out.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import com.alipay.mobilecsa.common.service.rpc.response.dynamic.HomePageDynamicReponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MainPageData extends HomePageDynamicReponse implements Serializable {

    public double latitude;

    public double longitude;

    public boolean _Main_Request = false;

    public boolean _processResult = false;

    public transient Map _processedTemplates = new HashMap();

    public transient List validModels = new CopyOnWriteArrayList();//可以动态修改, 必须线程安全

    public transient Map _subModules = new HashMap();

    /**
     * Builds a new instance because the service returns the base type. A null blockTemplates
     * becomes an empty map, so later reads need no null check. The other fields are assigned by
     * reference, so lists and objects are shared with the response. Latitude and longitude stay 0
     * until the caller sets them.
     */
    public static MainPageData convert(HomePageDynamicReponse reponse) {
        MainPageData re = new MainPageData();
        re.clientRpcId = reponse.clientRpcId;
        re.success = reponse.success;
        re.desc = reponse.desc;
        re.resultCode = reponse.resultCode;
        re.blockTemplates = reponse.blockTemplates != null ? reponse.blockTemplates : new HashMap();

        re.blocks = reponse.blocks;
        re.cityInfo = reponse.cityInfo;
        re.searchHint = reponse.searchHint;
        re.searchWord = reponse.searchWord;
        re.cityOpen = reponse.cityOpen;
        re.travelType = reponse.travelType;
        re.showSwitchButton = reponse.showSwitchButton;
        re.backgroundColor = reponse.backgroundColor;
        re.pageVersion = reponse.pageVersion;
        re.dynamicPageName = reponse.dynamicPageName;
        re.subBlockIds = reponse.subBlockIds;
        re.templateType = reponse.templateType;
        re.needCard = reponse.needCard;
        re.pullRefreshInfo = reponse.pullRefreshInfo;
        re.activityStage = reponse.activityStage;
        return re;
    }
}
