/*
 * Keeps a newest-first list of the cities the user has located or chosen, stored in the disk cache
 * under a fixed key. readHistoryCity loads the list. addHistoryCity moves a city to the front,
 * drops its older duplicate, caps the list and writes it back asynchronously. The getters read
 * either the front entry or the whole list. Mainland and non-mainland cities are capped
 * separately, at three each.
 */
package com.alipay.android.phone.o2o.common.city;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.model.CityVOList;

import java.util.ArrayList;
import java.util.Iterator;

public class CityHistoryModel {

    /**
     * 存储cache用的key
     */
    private String historyCacheKey = "o2o_lorrezo_history_CityVOList_1002_";
    private CityVOList cityVOList;

    private static boolean isSameCity(CityVO oldVO, CityVO newVO){
        // Two cities match when both are non-null, the old one has an adCode, the adCodes are
        // equal ignoring case, and their business area ids are equal ignoring case.
        return oldVO!=null && newVO!=null && oldVO.adCode!=null && oldVO.adCode.equalsIgnoreCase(newVO.adCode) && UserSelectCity.getBizAreaId(oldVO).equalsIgnoreCase(UserSelectCity.getBizAreaId(newVO));
    }

    /**
     * 将定位/选择的城市加入到历史城市列表中
     */
    public void addHistoryCity(CityVO userSelected){
        if (userSelected == null ||
                (userSelected.isMainLand && TextUtils.isEmpty(userSelected.adCode))){
            return;
        }
        if(cityVOList == null){
            cityVOList = new CityVOList();
        }
        if (cityVOList.cityList == null){
            cityVOList.cityList = new ArrayList();
        }
        // When the city is already first, the list is left as it is and nothing is written.
        if(!cityVOList.cityList.isEmpty() && isSameCity(cityVOList.cityList.get(0), userSelected)){
            //在第一个位置，无需继续判断
            return;
        }
        cityVOList.cityList.add(0, userSelected);
        // The loop starts at 1 to skip the city just inserted, and it removes only the first older
        // match.
        for (int i=1; i< cityVOList.cityList.size(); i++){
            CityVO tmp = cityVOList.cityList.get(i);
            if (isSameCity(tmp, userSelected)){
                cityVOList.cityList.remove(i);
                break;
            }
        }
        // The walk goes from newest to oldest, so the three most recent cities of each kind
        // survive. For example, with mainland A, B, C and non-mainland X, adding mainland D gives
        // D, A, B, C, X; C is then dropped, leaving D, A, B, X.
        int mainlandNum = 0;
        int localNum = 0;
        Iterator<CityVO> iterator = cityVOList.cityList.iterator();
        while (iterator.hasNext()){
            CityVO tmp = iterator.next();
            if (tmp.isMainLand){
                mainlandNum++;
                if (mainlandNum > 3){
                    iterator.remove();
                }
            } else{
                localNum++;
                if (localNum > 3){
                    iterator.remove();
                }
            }
        }
        writeHistoryCity();
    }

    /**
     * 返回用户选择的最近使用城市
     */
    public CityVO getCurrentCity(){
        CityVO currentCityVO = null;
        synchronized (this) {
            if (cityVOList != null && cityVOList.cityList != null && !cityVOList.cityList.isEmpty()) {
                // 获取用户当前所在城市
                currentCityVO = cityVOList.cityList.get(0);
            }
        }
        return currentCityVO;
    }

    /**
     * 返回最近使用的、isMainLand与参数相同的城市；若无，返回null
     * @param isNational 与城市的isMainLand比较
     */
    public CityVO getCurrentCity(boolean isNational){
        CityVO currentCityVO = null;
        synchronized (this) {
            if (cityVOList != null && cityVOList.cityList != null) {
                for (CityVO city : cityVOList.cityList) {
                    // Entries are newest first, so this returns the most recent city of the
                    // requested kind.
                    if (city.isMainLand == isNational) {
                        currentCityVO = city;
                        break;
                    }
                }
            }
        }
        return currentCityVO;
    }

    /**
     * 获取该设备使用过的城市列表
     */
    public CityVOList getHistoryCity(){
        // Returns null rather than an empty list when nothing has been recorded.
        if(cityVOList != null && cityVOList.cityList != null && !cityVOList.cityList.isEmpty()){
            return cityVOList;
        }
        return null;
    }

    public void readHistoryCity(){
        //从缓存读用户选择的城市历史
        synchronized (this) {
            cityVOList = (CityVOList) DiskCacheHelper.readFromCache(CityVOList.class, historyCacheKey);
        }
    }

    public void writeHistoryCity(){
        DiskCacheHelper.asyncWriteToDisk(cityVOList, historyCacheKey);
    }
}
