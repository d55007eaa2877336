/*
 * Builds the list of video filters from a fixed JSON array in the constructor. Fastjson parses it
 * into APFilterInfo objects each time an instance is made, and toString prints that list.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.multimedia.material.APFilterInfo;

import java.util.List;

public class VideoFiltersConf {
    /**
     * Raw List that holds the APFilterInfo objects parsed in the constructor; since it is public,
     * callers can replace it.
     */
    public List mFilterInfos;

    public VideoFiltersConf() {
        // Nine entries, with filterId "00" to "08", each carrying an iconId and a shortCut label.
        String configArrayString = "[{\"filterId\":\"00\",\"iconId\":\"cdfi_pkSSNus6MLfR9PfYQAAACMAAQED\",\"shortCut\":\"原图\"},{\"filterId\":\"01\",\"iconId\":\"8SFZhCYMRiyZ3eil7Vy1DQAAACMAAQED\",\"shortCut\":\"charm\"},{\"filterId\":\"02\",\"iconId\":\"kpWugZlDRTqOyVaE-wfGCwAAACMAAQED\",\"shortCut\":\"orange\"},{\"filterId\":\"03\",\"iconId\":\"wiEmFUghSW2hZQdAC6K73AAAACMAAQED\",\"shortCut\":\"sunshine\"},{\"filterId\":\"04\",\"iconId\":\"j_701Ka-QcWfArpfdPmONQAAACMAAQED\",\"shortCut\":\"lomo\"},{\"filterId\":\"05\",\"iconId\":\"7xxV3P2dTUG0PDyQL1NUFQAAACMAAQED\",\"shortCut\":\"walden\"},{\"filterId\":\"06\",\"iconId\":\"pPc3kWfhQXiBtQ506JxFeAAAACMAAQED\",\"shortCut\":\"cool\"},{\"filterId\":\"07\",\"iconId\":\"nDX7uwqkRymcIHBYvOTgnQAAACMAAQED\",\"shortCut\":\"ice\"},{\"filterId\":\"08\",\"iconId\":\"iUH8VNQTSAKoZfbuW43o5gAAACMAAQED\",\"shortCut\":\"gray\"}]";
        // parseArray maps each object's keys onto the matching APFilterInfo properties.
        mFilterInfos = JSON.parseArray(configArrayString, APFilterInfo.class);
    }

    @Override
    public String toString() {
        return "VideoFiltersConf{" +
                "mFilterInfos=" + mFilterInfos +
                '}';
    }
}
