/*
 * Holds the mark currently shown on a tab and a list of marks that starts empty.
 */
package com.alipay.android.render.engine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab标记模型（很多小红点,或者“消息等待你处理”）<br/>
 */
public class TabMarkInfo {
    // 实际展示的标记，比如消息等待处理中的[12]
    public BaseMarkModel tabShowMark;
    // 缓存的标记列表
    public List tabMarkList;


    public TabMarkInfo(){
        tabMarkList = new ArrayList();
    }

}
