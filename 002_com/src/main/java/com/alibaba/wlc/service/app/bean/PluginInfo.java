/*
 * Holds the details of one detected plugin, which ScanResult.addToPluginInfos collects; the types
 * and actions lists stay null until the first add creates them.
 */
package com.alibaba.wlc.service.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 插件详细信息
 */
public class PluginInfo implements Serializable {
    /**
     * 插件名字
     */
    public String name;
    /**
     * 描述
     */
    public String desc;
    /**
     * 插件ID
     */
    public int id;
    /**
     * 插件所属公司
     */
    public String company;
    /**
     * 插件符合的特征, 可以有多个
     */
    public List types;
    /**
     * 插件所需权限
     */
    public List actions;
    /**
     * 插件路径
     */
    public String path;
    /**
     * 时间
     */
    public long time;

    /**
     * Appends without checking for null or duplicates, so the same action can be listed twice.
     */
    public void addToActions(Const.PluginAction s) {
        if (this.actions == null) {
            this.actions = new ArrayList();
        }
        this.actions.add(s);
    }

    public void addToTypes(Const.PluginType s) {
        if (this.types == null) {
            this.types = new ArrayList();
        }
        this.types.add(s);
    }
}
