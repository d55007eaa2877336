/*
 * Maps a UsBaseIntroductionGWV50ResultPB onto seven title/content rows, each content passed
 * through formatString. A row in the first six whose content is not "--" sets hasData and
 * isContainInfo, and a company description other than "--" sets hasData and isContainYewu. A null
 * result sets hasData false and returns without building infos. The getters hand back the
 * inherited fields.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import com.alipay.secuprod.biz.service.gw.stockv50.result.UsBaseIntroductionGWV50ResultPB;

import java.util.ArrayList;

public class SDIntroductionUSModel extends SDIntroductionBaseModel {
    private String chiName;
    private String listedDate;
    private String listedSector;
    private String secuMarket;
    private String secuCategory;
    private String PEOStatus;
    private String businessDcrp;

    @Override
    public boolean getHasData() {
        return hasData;
    }

    @Override
    public ArrayList getInfos() {
        return infos;
    }

    public SDIntroductionUSModel(UsBaseIntroductionGWV50ResultPB usBaseIntroductionGWV50ResultPB) {
        if (usBaseIntroductionGWV50ResultPB == null) {
            hasData = false;
            return;
        }
        // Raw result values are held privately; only their formatted forms are put into infos.
        chiName = usBaseIntroductionGWV50ResultPB.chiName;
        listedDate = usBaseIntroductionGWV50ResultPB.listedDate;
        listedSector = usBaseIntroductionGWV50ResultPB.listedSector;
        secuMarket = usBaseIntroductionGWV50ResultPB.secuMarket;
        secuCategory = usBaseIntroductionGWV50ResultPB.secuCategory;
        PEOStatus = usBaseIntroductionGWV50ResultPB.PEOStatus;
        businessDcrp = usBaseIntroductionGWV50ResultPB.businessDcrp;
        // A new list per construction; rows are added in this fixed order with the description
        // last, which the loop bound depends on.
        infos = new ArrayList();

        SDNewsProfilesInfo companyNameInfo = new SDNewsProfilesInfo();
        companyNameInfo.setTitle("公司名称");
        companyNameInfo.setContent(formatString(chiName));
        infos.add(companyNameInfo);

        SDNewsProfilesInfo listedDateInfo = new SDNewsProfilesInfo();
        listedDateInfo.setTitle("上市日期");
        listedDateInfo.setContent(formatString(listedDate));
        infos.add(listedDateInfo);

        SDNewsProfilesInfo listedSectorInfo = new SDNewsProfilesInfo();
        listedSectorInfo.setTitle("上市板块");
        listedSectorInfo.setContent(formatString(listedSector));
        infos.add(listedSectorInfo);

        SDNewsProfilesInfo secuMarketInfo = new SDNewsProfilesInfo();
        secuMarketInfo.setTitle("交易市场");
        secuMarketInfo.setContent(formatString(secuMarket));
        infos.add(secuMarketInfo);

        SDNewsProfilesInfo secuCategoryInfo = new SDNewsProfilesInfo();
        secuCategoryInfo.setTitle("证券类别");
        secuCategoryInfo.setContent(formatString(secuCategory));
        infos.add(secuCategoryInfo);

        SDNewsProfilesInfo PEOStatusInfo = new SDNewsProfilesInfo();
        PEOStatusInfo.setTitle("所属国家");
        PEOStatusInfo.setContent(formatString(PEOStatus));
        infos.add(PEOStatusInfo);

        SDNewsProfilesInfo businessDcrpInfo = new SDNewsProfilesInfo();
        businessDcrpInfo.setTitle("公司简介");
        businessDcrpInfo.setContent(formatString(businessDcrp));
        infos.add(businessDcrpInfo);

        // If no row holds data, nothing here assigns hasData, so it keeps the base-class value.
        boolean b = false;
        try {
            // Indexes 0 to 5 are tested; for example, with only the trading market known, the loop
            // breaks at index 3 and sets hasData.
            for (int i = 0; i < infos.size() - 1; i++) {
                //infos的最后一个为公司简介，放在后面处理
                b = !"--".equals(((SDNewsProfilesInfo) infos.get(i)).getContent());
                // Overwritten each pass, so it ends true only when the loop broke on a row with
                // data.
                isContainInfo = b;
                if (isContainInfo) {
                    hasData = true;
                    break;
                }
            }
            // The description is judged on its own, so a stock with only a description still sets
            // hasData.
            b = !"--".equals(formatString(businessDcrp));
            isContainYewu = b;
            if (isContainYewu)
                hasData = true;
        } catch (Exception e) {
            // An exception in the checks sets hasData true instead of leaving it unset.
            hasData = true;
        }
    }
}
