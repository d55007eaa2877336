/*
 * Collects FbsInfo results in a list created empty at construction.
 */
package com.alibaba.wlc.service.fbs.bean;

import java.util.ArrayList;
import java.util.List;

public class FbsSearchResponse {

    public List fbsInfos = new ArrayList();

    public void addFbs(FbsInfo fbs) {
        fbsInfos.add(fbs);
    }
}
