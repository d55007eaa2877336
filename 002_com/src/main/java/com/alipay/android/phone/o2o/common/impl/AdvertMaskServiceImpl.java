/*
 * Fetches mask ads for space codes from the advertisement service and downloads each ad's image.
 * Accepted adverts are kept in a list, one per space code, and getSpaceInfo reads them later.
 * register and registerBatch build request parameters through CdpAdvert and ask for a refresh when
 * the region code differs from the one stored for that space code. On a valid response they pick
 * an image URL and start a download whose callback caches the advert and notifies the caller on
 * the main thread. An advert with no image URL is cached and reported at once. The cache list is
 * guarded by a lock on the class object.
 */
package com.alipay.android.phone.o2o.common.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.o2o.o2ocommon.services.O2OAdvertMaskService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdvertMaskServiceImpl extends O2OAdvertMaskService {
    /**
     * Registering this code is sent as a batch that also fetches SPACE_CODE_PAYMENT_FINISH.
     */
    static final String SPACE_CODE_PAYMENT = "LORREZO_PAYSUCCESS_TOPLEFT_PIC";
    static final String SPACE_CODE_PAYMENT_FINISH = "KOUEBI-ZHIFUYOU";

    /**
     * Adverts kept after a response, at most one per space code. cacheAdvert creates the list on
     * first use, and every read or change happens under the class lock.
     */
    private ArrayList cachedAdverts;

    /**
     * Region code used by the last response for each space code. It is null until the first
     * response, which makes every first check count as a change.
     */
    HashMap adCodeBySpaceCode;

    /**
     * Scans the list in order and returns the first cached advert whose space code matches, or
     * null when nothing is cached. The lock keeps the scan from running alongside cacheAdvert or
     * removeSpaceCode.
     */
    private AdvertMaskServiceImpl$CdpAdvert findAdvert(String spaceCode) {
        synchronized (AdvertMaskServiceImpl.class) {
            if (cachedAdverts != null) {
                for (int i = 0; i < cachedAdverts.size(); i++) {
                    if (StringUtils.equals(((AdvertMaskServiceImpl$CdpAdvert) cachedAdverts.get(i)).mSpaceCode,
                            spaceCode)) {
                        return (AdvertMaskServiceImpl$CdpAdvert) cachedAdverts.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * An advert is valid only if it has a first space object and the advertisement service accepts
     * it. The service is given a one-element list holding the space info and must return a
     * non-empty list whose first entry still has space objects. The result is false whenever that
     * service is unavailable.
     */
    private static boolean isAdvertValid(AdvertMaskServiceImpl$CdpAdvert cdpAdvert) {
        if (cdpAdvert != null && cdpAdvert.mSpaceInfo != null) {
            List spaceObjectList = cdpAdvert.mSpaceInfo.spaceObjectList;
            if (spaceObjectList != null && spaceObjectList.size() > 0) {
                SpaceObjectInfo spaceObjectInfo = cdpAdvert.mSpaceInfo.spaceObjectList
                        .get(0);
                AdvertisementService advertisementService = (AdvertisementService) AlipayUtils
                        .getExtServiceByInterface(AdvertisementService.class);
                if (spaceObjectInfo != null && advertisementService != null) {
                    List list = new ArrayList();
                    list.add(cdpAdvert.mSpaceInfo);
                    list = advertisementService.checkValidSpaceInfo(list);
                    if (list != null && !list.isEmpty()
                            && ((SpaceInfo) list.get(0)).spaceObjectList != null
                            && !((SpaceInfo) list.get(0)).spaceObjectList.isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Whether the ad code differs from the one used by the last request for this space code
    private boolean isAdCodeChanged(String str, String str2) {
        // No map yet means no earlier response, so the lookup is told the code changed.
        if (adCodeBySpaceCode == null) {
            return true;
        }
        String str3 = (String) adCodeBySpaceCode.get(str);
        // Null and empty count as the same code. Example: stored null and new "" give false;
        // stored "A" and new "B" give true; stored "A" and new "A" give false.
        if (StringUtils.isEmpty(str3) && StringUtils.isEmpty(str2)) {
            return false;
        }
        return !StringUtils.equals(str2, str3);
    }

    /**
     * Removes every cached advert with the same space code and then appends the new one, so a
     * newer response replaces the older entry.
     */
    final void cacheAdvert(AdvertMaskServiceImpl$CdpAdvert cdpAdvert) {
        synchronized (AdvertMaskServiceImpl.class) {
            if (cachedAdverts == null) {
                cachedAdverts = new ArrayList();
            } else {
                Iterator it = cachedAdverts.iterator();
                while (it.hasNext()) {
                    if (StringUtils.equals(((AdvertMaskServiceImpl$CdpAdvert) it.next()).mSpaceCode,
                            cdpAdvert.mSpaceCode)) {
                        it.remove();
                    }
                }
            }
            cachedAdverts.add(cdpAdvert);
        }
    }

    /**
     * Passes both arguments on as a click. Nothing is sent when the second argument is empty or
     * the service is unavailable.
     */
    @Override
    public void feedbackClick(String str, String str2) {

        AdvertisementService advertisementService = (AdvertisementService) AlipayUtils
                .getExtServiceByInterface(AdvertisementService.class);
        if (advertisementService != null && StringUtils.isNotEmpty(str2)) {
            advertisementService.userFeedback(str, str2, AdvertisementService.Behavior.CLICK);
        }
    }

    /**
     * Same as feedbackClick, but records a show.
     */
    @Override
    public void feedbackShow(String str, String str2) {

        AdvertisementService advertisementService = (AdvertisementService) AlipayUtils
                .getExtServiceByInterface(AdvertisementService.class);
        if (advertisementService != null && StringUtils.isNotEmpty(str2)) {
            advertisementService.userFeedback(str, str2, AdvertisementService.Behavior.SHOW);
        }
    }

    /**
     * Answers only from the cache and sends no request. Returns null when nothing is cached for
     * the code or the service's validity check now rejects the cached advert.
     */
    @Override
    public SpaceInfo getSpaceInfo(String spaceCode) {
        AdvertMaskServiceImpl$CdpAdvert cdpAdvert = findAdvert(spaceCode);
        return isAdvertValid(cdpAdvert) ? cdpAdvert.mSpaceInfo : null;
    }

    /**
     * Returns -100 for a null space info or one with no objects. Otherwise it returns the integer
     * in extInfo under "priority", which is 0 when that value is absent or empty. Example: "5"
     * gives 5, and "high" logs the parse error and gives 0.
     */
    @Override
    public int getSpacePriority(SpaceInfo spaceInfo) {
        int i = -100;
        if (spaceInfo != null) {
            if (spaceInfo.spaceObjectList == null || spaceInfo.spaceObjectList.size() <= 0) {
                return i;
            }
            i = 0;
            if (spaceInfo.extInfo != null && !spaceInfo.extInfo.isEmpty()) {
                String str = spaceInfo.extInfo.get("priority");
                if (StringUtils.isNotEmpty(str)) {
                    try {
                        i = Integer.parseInt(str);
                    } catch (NumberFormatException e) {
                        O2OLog.getInstance().error("O2OAdvertMaskService", e);
                        return 0;
                    }
                }
            }
            return i;
        }
        return -100;
    }

    /**
     * Same as the three-argument register with no extra parameters.
     */
    @Override
    public void register(String str, AdvertisementService.IAdGetSingleSpaceInfoCallBack iAdGetSingleSpaceInfoCallBack) {
        register(str, null, iAdGetSingleSpaceInfoCallBack);
    }

    /**
     * Requests one space code and, on a valid response, downloads its image before reporting
     * success. The caller is told onFail only when the lookup itself fails. An invalid response,
     * an unavailable image service or a download error end with a log line and no callback.
     */
    @Override
    public void register(String str, Map map,
            final AdvertisementService.IAdGetSingleSpaceInfoCallBack iAdGetSingleSpaceInfoCallBack) {
        // The payment code is fetched together with its finish code, so the batch path handles
        // both.
        if (SPACE_CODE_PAYMENT.equals(str)) {
            List arrayList = new ArrayList();
            arrayList.add(str);
            arrayList.add("KOUEBI-ZHIFUYOU");
            registerBatch(arrayList, map, iAdGetSingleSpaceInfoCallBack);
            return;
        }
        O2OLog.getInstance().info("O2OAdvertMaskService", "register " + str);
        // An empty code does nothing beyond the log line above.
        if (!StringUtils.isEmpty(str)) {
            AdvertisementService advertisementService = (AdvertisementService) AlipayUtils
                    .getExtServiceByInterface(AdvertisementService.class);
            if (advertisementService == null) {
                O2OLog.getInstance().info("O2OAdvertMaskService", str + " AdvertisementService is null");
                return;
            }
            final AdvertMaskServiceImpl$CdpAdvert cdpAdvert = new AdvertMaskServiceImpl$CdpAdvert();
            cdpAdvert.mSpaceCode = str;
            // Parameters go through CdpAdvert so the region code is settled before the change
            // check reads it.
            cdpAdvert.resetParam(map);
            final String fillParamAdCode = cdpAdvert.fillParamAdCode();
            // True when no earlier response stored a region code for this space code, or the
            // stored one differs; it is passed to the lookup as its flag.
            boolean adCodeChanged = isAdCodeChanged(cdpAdvert.mSpaceCode, fillParamAdCode);
            advertisementService.getSpaceInfoByCode(cdpAdvert.mSpaceCode, cdpAdvert.mParam, adCodeChanged,
                    new AdvertisementService.IAdGetSingleSpaceInfoCallBack() {
                        public void onFail() {
                            O2OLog.getInstance().info("O2OAdvertMaskService",
                                    cdpAdvert.mSpaceCode + " rpc fail");
                            cdpAdvert.onFail(iAdGetSingleSpaceInfoCallBack);
                        }

                        public void onSuccess(SpaceInfo spaceInfo) {
                            if (adCodeBySpaceCode == null) {
                                adCodeBySpaceCode = new HashMap();
                            }
                            // Records the region code under the response's own space code before
                            // the validity check. The next request then compares against it even
                            // when this ad is rejected.
                            adCodeBySpaceCode.put(spaceInfo.spaceCode, fillParamAdCode);
                            cdpAdvert.mSpaceInfo = spaceInfo;
                            if (!isAdvertValid(cdpAdvert)) {
                                O2OLog.getInstance().info("O2OAdvertMaskService",
                                        cdpAdvert.mSpaceCode + " rpc ok. cdp invalid");
                                return;
                            }
                            // The image URL comes from the first object's bizExtInfo
                            // "O2OMaskImage", with the object's hrefUrl as the fallback.
                            Map map = cdpAdvert.mSpaceInfo.spaceObjectList.get(0).bizExtInfo;
                            if (map != null) {
                                cdpAdvert.mImageUrl = (String) map.get("O2OMaskImage");
                            }
                            if (StringUtils.isEmpty(cdpAdvert.mImageUrl)) {
                                cdpAdvert.mImageUrl = cdpAdvert.mSpaceInfo.spaceObjectList.get(0).hrefUrl;
                            }
                            // With no URL at all the advert is cached and success is reported at
                            // once, without a download.
                            if (StringUtils.isEmpty(cdpAdvert.mImageUrl)) {
                                O2OLog.getInstance().info("O2OAdvertMaskService",
                                        cdpAdvert.mSpaceCode + " rpc ok. 'O2OMaskImage' is empty");
                                cacheAdvert(cdpAdvert);
                                cdpAdvert.onSuccess(iAdGetSingleSpaceInfoCallBack);
                                return;
                            }
                            MultimediaImageService multimediaImageService = (MultimediaImageService) AlipayUtils
                                    .getExtServiceByInterface(MultimediaImageService.class);
                            if (multimediaImageService != null) {
                                // The download callback caches the advert and tells the caller
                                // once the image has loaded; an error only gets logged and
                                // reported.
                                multimediaImageService.loadImage(cdpAdvert.mImageUrl, null,
                                        new DisplayImageOptions.Builder().imageScaleType(CutScaleType.NONE).showImageOnLoading(null).detectedGif(true).build(),
                                        new AdvertMaskServiceImpl$DownloadCallback(AdvertMaskServiceImpl.this, cdpAdvert,
                                                iAdGetSingleSpaceInfoCallBack),
                                        "O2O_HomePage");
                            } else {
                                O2OLog.getInstance().info("O2OAdvertMaskService",
                                        cdpAdvert.mSpaceCode + " rpc ok. MultimediaImageService is null");
                            }
                        }
                    });
        }
    }

    /**
     * Requests several space codes in one call with shared parameters and a single region code.
     * Each space info that comes back is handled as in register. The exception is the finish code:
     * its result is cached but never passed to the caller's callback.
     */
    @Override
    public void registerBatch(List list, Map map,
            final AdvertisementService.IAdGetSingleSpaceInfoCallBack iAdGetSingleSpaceInfoCallBack) {
        StringBuilder stringBuilder = new StringBuilder("");
        // The code list is joined only for the log line.
        if (list != null && list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                stringBuilder.append((String) it.next()).append(", ");
            }
        }
        O2OLog.getInstance().info("O2OAdvertMaskService", "registerBatch " + stringBuilder.toString());
        if (list != null && !list.isEmpty()) {
            AdvertisementService advertisementService = (AdvertisementService) AlipayUtils
                    .getExtServiceByInterface(AdvertisementService.class);
            if (advertisementService == null) {
                O2OLog.getInstance().info("O2OAdvertMaskService", ((String) list.get(0)) + " ... batch AdvertisementService is null");
                return;
            }
            final String fillParamAdCode;
            // This advert only carries the shared parameters; a separate advert is built for each
            // space info in the response.
            AdvertMaskServiceImpl$CdpAdvert cdpAdvert = new AdvertMaskServiceImpl$CdpAdvert();
            cdpAdvert.resetParam(map);
            fillParamAdCode = cdpAdvert.fillParamAdCode();
            // The refresh flag is true as soon as any code's stored region code differs. Example:
            // codes P and F, stored A for P and B for F, new code B; P differs, so z becomes true
            // and the loop stops.
            boolean z = false;
            for (String str : (List<String>) list) {
                if (isAdCodeChanged(str, fillParamAdCode)) {
                    z = true;
                    break;
                }
            }
            advertisementService.batchGetSpaceInfoByCode(list, cdpAdvert.mParam, z,
                    new AdvertisementService.IAdGetSpaceInfoCallBack() {
                        // A failed batch is only logged; the caller's callback is not called.
                        public void onFail(List list) {
                            if (list != null && list.size() > 0) {
                                O2OLog.getInstance().info("O2OAdvertMaskService", list.get(0) + " ... batch rpc fail");
                            }
                        }

                        public void onSuccess(List list) {
                            for (SpaceInfo spaceInfo : (List<SpaceInfo>) list) {
                                // Null entries in the response are skipped.
                                if (spaceInfo != null) {
                                    if (adCodeBySpaceCode == null) {
                                        adCodeBySpaceCode = new HashMap();
                                    }
                                    // Each returned code stores the shared region code, whatever
                                    // happens to its ad.
                                    adCodeBySpaceCode.put(spaceInfo.spaceCode, fillParamAdCode);
                                    AdvertMaskServiceImpl$CdpAdvert cdpAdvert = new AdvertMaskServiceImpl$CdpAdvert();
                                    cdpAdvert.mSpaceCode = spaceInfo.spaceCode;
                                    cdpAdvert.mSpaceInfo = spaceInfo;
                                    // The payment-finish space is processed without notifying the caller
                                    if ("KOUEBI-ZHIFUYOU".equals(cdpAdvert.mSpaceCode)) {
                                        if (!isAdvertValid(cdpAdvert)) {
                                            O2OLog.getInstance().info("O2OAdvertMaskService",
                                                    cdpAdvert.mSpaceCode + " rpc ok. cdp invalid");
                                        } else {
                                            Map map = cdpAdvert.mSpaceInfo.spaceObjectList.get(0).bizExtInfo;
                                            if (map != null) {
                                                cdpAdvert.mImageUrl = (String) map.get("O2OMaskImage");
                                            }
                                            if (StringUtils.isEmpty(cdpAdvert.mImageUrl)) {
                                                cdpAdvert.mImageUrl = cdpAdvert.mSpaceInfo.spaceObjectList.get(0).hrefUrl;
                                            }
                                            if (StringUtils.isEmpty(cdpAdvert.mImageUrl)) {
                                                O2OLog.getInstance().info("O2OAdvertMaskService",
                                                        cdpAdvert.mSpaceCode + " rpc ok. 'O2OMaskImage' is empty");
                                                cacheAdvert(cdpAdvert);
                                                // A null callback means onSuccess posts nothing, so
                                                // only the cache changes.
                                                cdpAdvert.onSuccess(null);
                                            } else {
                                                MultimediaImageService multimediaImageService = (MultimediaImageService) AlipayUtils
                                                        .getExtServiceByInterface(MultimediaImageService.class);
                                                if (multimediaImageService != null) {
                                                    multimediaImageService.loadImage(cdpAdvert.mImageUrl, null,
                                                            new DisplayImageOptions.Builder().imageScaleType(CutScaleType.NONE).showImageOnLoading(null).detectedGif(true).build(),
                                                            new AdvertMaskServiceImpl$DownloadCallback(AdvertMaskServiceImpl.this,
                                                                    cdpAdvert, null),
                                                            "O2O_HomePage");
                                                } else {
                                                    O2OLog.getInstance().info("O2OAdvertMaskService",
                                                            cdpAdvert.mSpaceCode + " rpc ok. MultimediaImageService is null");
                                                }
                                            }
                                        }
                                    } else if (isAdvertValid(cdpAdvert)) {
                                        Map map = cdpAdvert.mSpaceInfo.spaceObjectList.get(0).bizExtInfo;
                                        if (map != null) {
                                            cdpAdvert.mImageUrl = (String) map.get("O2OMaskImage");
                                        }
                                        if (StringUtils.isEmpty(cdpAdvert.mImageUrl)) {
                                            cdpAdvert.mImageUrl = cdpAdvert.mSpaceInfo.spaceObjectList.get(0).hrefUrl;
                                        }
                                        if (StringUtils.isEmpty(cdpAdvert.mImageUrl)) {
                                            O2OLog.getInstance().info("O2OAdvertMaskService",
                                                    cdpAdvert.mSpaceCode + " rpc ok. 'O2OMaskImage' is empty");
                                            cacheAdvert(cdpAdvert);
                                            cdpAdvert.onSuccess(iAdGetSingleSpaceInfoCallBack);
                                        } else {
                                            MultimediaImageService multimediaImageService = (MultimediaImageService) AlipayUtils
                                                    .getExtServiceByInterface(MultimediaImageService.class);
                                            if (multimediaImageService != null) {
                                                multimediaImageService.loadImage(cdpAdvert.mImageUrl, null,
                                                        new DisplayImageOptions.Builder().imageScaleType(CutScaleType.NONE).showImageOnLoading(null).detectedGif(true).build(),
                                                        new AdvertMaskServiceImpl$DownloadCallback(AdvertMaskServiceImpl.this,
                                                                cdpAdvert, iAdGetSingleSpaceInfoCallBack),
                                                        "O2O_HomePage");
                                            } else {
                                                O2OLog.getInstance().info("O2OAdvertMaskService",
                                                        cdpAdvert.mSpaceCode + " rpc ok. MultimediaImageService is null");
                                            }
                                        }
                                    } else {
                                        O2OLog.getInstance().info("O2OAdvertMaskService",
                                                cdpAdvert.mSpaceCode + " rpc ok. cdp invalid");
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Drops every cached advert with this space code. getSpaceInfo then returns null for it until
     * a later response caches it again.
     */
    @Override
    public void removeSpaceCode(String str) {
        synchronized (AdvertMaskServiceImpl.class) {
            if (cachedAdverts != null) {
                Iterator it = cachedAdverts.iterator();
                while (it.hasNext()) {
                    if (StringUtils.equals(((AdvertMaskServiceImpl$CdpAdvert) it.next()).mSpaceCode, str)) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Turns a JSON object into string request parameters, dropping keys whose value is empty. It
     * then fetches both payment codes with those parameters and no callback. Input with no keys
     * leaves the map null, and resetParam treats null as clearing the parameters.
     */
    @Override
    public void setData(String str) {
        Map hashMap = null;
        O2OLog.getInstance().info("O2OAdvertMaskService", "AliPay-setData:" + str);
        try {
            JSONObject parseObject = JSON.parseObject(str);
            if (parseObject != null && parseObject.size() > 0) {
                hashMap = new HashMap();
                for (String str2 : parseObject.keySet()) {
                    String string = parseObject.getString(str2);
                    if (StringUtils.isNotEmpty(string)) {
                        hashMap.put(str2, string);
                    }
                }
            }
        } catch (Exception e) {
            O2OLog.getInstance().warn("O2OAdvertMaskService", e);
        }
        // The batch runs even when parsing produced no parameters.
        List arrayList = new ArrayList();
        arrayList.add("LORREZO_PAYSUCCESS_TOPLEFT_PIC");
        arrayList.add("KOUEBI-ZHIFUYOU");
        registerBatch(arrayList, hashMap, null);
    }
}
