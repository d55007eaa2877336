/*
 * Holds one record as a mutable bean: a set of String fields, an InvokeType and an ordered list of
 * BehaviorTask entries, each read and written through plain getters and setters. Callers fill the
 * fields through setters and append tasks with addTask in the order they should appear; nothing is
 * validated, derived or copied. Every String field starts as an empty string except ver and os,
 * which have fixed defaults, while invtp starts null.
 */
package com.alipay.mobile.security.faceauth.behavior;

import com.alipay.mobile.security.faceauth.InvokeType;

import java.util.ArrayList;
import java.util.List;

public class Behavior {
    private String userid           = "";
    private String apdid            = "";
    private String appid            = ""; 
    private String behid            = "";
    private String actid            = "";   
    private String sceid            = ""; 
    /**
     * Has no default, so getInvtp returns null unless setInvtp was called first.
     */
    private InvokeType invtp; 
    /**
     * Only defaults; the setters can overwrite them with any value, including null.
     */
    private String ver              = "3.1";
    private String mirror           = "";
    private String vtoken           = ""; 
    private String bistoken         = ""; 
    private String tm               = ""; 
    private String idx              = ""; 
    private String os               = "android"; 
    
    /**
     * Created eagerly so addTask works on a fresh object without a setTasks call first.
     */
    private List<BehaviorTask> tasks = new ArrayList<BehaviorTask>();
    
    /**
     * Add one task
     * @param task  the task to be added
     */
    public void addTask (BehaviorTask task) {
    	// Appends to whatever list tasks refers to at the time; after setTasks, this is the
    	// caller's own list, and after setTasks(null) this throws NullPointerException.
    	this.tasks.add(task);
    }
    public String getActid() {
        return actid;
    }
    public String getApdid() {
        return apdid;
    }
    public String getAppid() {
        return appid;
    }
    public String getBehid() {
        return behid;
    }
    public String getBistoken() {
        return bistoken;
    }
    public String getIdx() {
        return idx;
    }
    public InvokeType getInvtp() {
        return invtp;
    }
    public String getMirror() {
        return mirror;
    }
    public String getOs() {
        return os;
    }
    public String getSceid() {
        return sceid;
    }
    public List<BehaviorTask> getTasks() {
        // Returns the live list, not a copy, so changes made through it show up in this object and
        // in later getTasks calls.
        return tasks;
    }
    public String getTm() {
        return tm;
    }
    public String getUserid() {
        return userid;
    }
    public String getVer() {
        return ver;
    }
    public String getVtoken() {
        return vtoken;
    }
    public void setActid(String actid) {
        this.actid = actid;
    }
    public void setApdid(String apdid) {
        this.apdid = apdid;
    }
    public void setAppid(String appid) {
        this.appid = appid;
    }
    public void setBehid(String behid) {
        this.behid = behid;
    }
    public void setBistoken(String bistoken) {
        this.bistoken = bistoken;
    }
    public void setIdx(String idx) {
        this.idx = idx;
    }
    public void setInvtp(InvokeType invtp) {
        this.invtp = invtp;
    }
    public void setMirror(String mirror) {
        this.mirror = mirror;
    }
    public void setOs(String os) {
        this.os = os;
    }
    public void setSceid(String sceid) {
        this.sceid = sceid;
    }
    public void setTasks(List<BehaviorTask> tasks) {
        // Stores the given reference as is, with no copy and no null check, so this object and the
        // caller share one list.
        this.tasks = tasks;
    }
    public void setTm(String tm) {
        this.tm = tm;
    }
    public void setUserid(String userid) {
        this.userid = userid;
    }
    public void setVer(String ver) {
        this.ver = ver;
    }
    public void setVtoken(String vtoken) {
        this.vtoken = vtoken;
    }

}
