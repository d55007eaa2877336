/*
 * Holds eleven String fields plus one nested MyKBSyncContentData as a plain data bean. Every field
 * is public and also has a getter and a setter that just read or write it, with no validation,
 * parsing or copying. Unset fields stay null, including ext, so readers of the nested data must
 * check ext before using it.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.db.model;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * @ClassName: MyKBSyncData
 * @Description: (同步消息状态)
 */
public class MyKBSyncData {
    public String cid;
    /**
     * Holds a reference to the nested object rather than a copy, so changes made through
     * getExt().setXxx() show up in this object.
     */
    public MyKBSyncContentData ext;
    public String mo;
    public String oid;
    public String op;
    public String prid;
    public String pruid;
    public String rc;
    public String sce;
    public String tp;
    /**
     * Kept as raw text; no number or date parsing happens in this class.
     */
    public String ts;
    public String uid;

    /**
     * Boolean.FALSE unboxes to false, so this block never runs.
     */
    public MyKBSyncData() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public String getCid() {
        return cid;
    }

    public MyKBSyncContentData getExt() {
        return ext;
    }

    public String getMo() {
        return mo;
    }

    public String getOid() {
        return oid;
    }

    public String getOp() {
        return op;
    }

    public String getPrid() {
        return prid;
    }

    public String getPruid() {
        return pruid;
    }

    public String getRc() {
        return rc;
    }

    public String getSce() {
        return sce;
    }

    public String getTp() {
        return tp;
    }

    public String getTs() {
        return ts;
    }

    public String getUid() {
        return uid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Stores the reference passed in, which may be null.
     */
    public void setExt(MyKBSyncContentData ext) {
        this.ext = ext;
    }

    public void setMo(String mo) {
        this.mo = mo;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setPrid(String prid) {
        this.prid = prid;
    }

    public void setPruid(String pruid) {
        this.pruid = pruid;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public void setSce(String sce) {
        this.sce = sce;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


}
