/*
 * Builds seven title/content rows from a BaseIntroductionGWV50ResultPB, each content passed
 * through formatString, and derives hasData from them. Any of the first six rows that is not "--"
 * sets hasData and isContainInfo, and a main business value other than "--" sets hasData and
 * isContainYewu. A null result sets hasData false and returns before infos is built. The getters
 * return the inherited fields unchanged.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import com.alipay.secuprod.biz.service.gw.stockv50.result.BaseIntroductionGWV50ResultPB;

import java.util.ArrayList;

public class SDIntroductionSHModel extends SDIntroductionBaseModel {
    public String companyName;
    public String listedDate;
    public String issuePrice;
    public String issueVolume;
    public String regionBelonged;
    public String industryBelonged;
    public String mainOperBusiness;

    public SDIntroductionSHModel(BaseIntroductionGWV50ResultPB baseIntroductionGWV50ResultPB) {
        if (baseIntroductionGWV50ResultPB == null) {
            hasData = false;
            return;
        }
        // These raw values stay public on the model; infos receives only their formatted copies.
        companyName = baseIntroductionGWV50ResultPB.companyName;
        listedDate = baseIntroductionGWV50ResultPB.listedDate;
        issuePrice = baseIntroductionGWV50ResultPB.issuePrice;
        issueVolume = baseIntroductionGWV50ResultPB.issueVolume;
        regionBelonged = baseIntroductionGWV50ResultPB.regionBelonged;
        industryBelonged = baseIntroductionGWV50ResultPB.industryBelonged;
        mainOperBusiness = baseIntroductionGWV50ResultPB.mainOperBusiness;
        // A new list per construction; rows go in this fixed order with main business last, as the
        // index bound below expects.
        infos = new ArrayList();

        SDNewsProfilesInfo companyNameInfo = new SDNewsProfilesInfo();
        companyNameInfo.setTitle("公司名称");
        companyNameInfo.setContent(formatString(companyName));
        infos.add(companyNameInfo);

        SDNewsProfilesInfo listedDateInfo = new SDNewsProfilesInfo();
        listedDateInfo.setTitle("上市日期");
        listedDateInfo.setContent(formatString(listedDate));
        infos.add(listedDateInfo);

        SDNewsProfilesInfo issuePriceInfo = new SDNewsProfilesInfo();
        issuePriceInfo.setTitle("发行价格");
        issuePriceInfo.setContent(formatString(issuePrice));
        infos.add(issuePriceInfo);

        SDNewsProfilesInfo issueVolumeInfo = new SDNewsProfilesInfo();
        issueVolumeInfo.setTitle("发行数量");
        issueVolumeInfo.setContent(formatString(issueVolume));
        infos.add(issueVolumeInfo);

        SDNewsProfilesInfo regionBelongedInfo = new SDNewsProfilesInfo();
        regionBelongedInfo.setTitle("所属地区");
        regionBelongedInfo.setContent(formatString(regionBelonged));
        infos.add(regionBelongedInfo);

        SDNewsProfilesInfo industryBelongedInfo = new SDNewsProfilesInfo();
        industryBelongedInfo.setTitle("所属行业");
        industryBelongedInfo.setContent(formatString(industryBelonged));
        infos.add(industryBelongedInfo);

        SDNewsProfilesInfo mainOperBusinessInfo = new SDNewsProfilesInfo();
        mainOperBusinessInfo.setTitle("主营业务");
        mainOperBusinessInfo.setContent(formatString(mainOperBusiness));
        infos.add(mainOperBusinessInfo);

        // If no row holds data, hasData is not assigned on this path and keeps its base-class
        // value.
        boolean b = false;
        try {
            // The bound infos.size() - 1 is 6 here, so indexes 0 to 5 are tested; for example,
            // empty company name and listed date but a known issue price breaks at index 2.
            for (int i = 0; i < infos.size() - 1; i++) {
                //infos的最后一个为主营业务，放在后面处理
                b = !"--".equals(((SDNewsProfilesInfo) infos.get(i)).getContent());
                // Reassigned on every pass, so it ends true only when the loop broke on a row with
                // data.
                isContainInfo = b;
                if (isContainInfo) {
                    hasData = true;
                    break;
                }
            }
            // Main business is tested separately, so a stock with only that value still sets
            // hasData.
            b = !"--".equals(formatString(mainOperBusiness));
            isContainYewu = b;
            if (isContainYewu)
                hasData = true;
        } catch (Exception e) {
            // An exception during the checks sets hasData true instead of leaving it unset.
            hasData = true;
        }
    }

    @Override
    public boolean getHasData() {
        return hasData;
    }

    @Override
    public ArrayList getInfos() {
        return infos;
    }
}
