/*
 * Holds a sync message as eleven strings plus one nested MyKBSyncContentData under ext, each
 * exposed as a public field and through a getter and setter. Nothing is parsed or checked, so
 * every value keeps whatever text it was given.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.db.model;

/***
 * 口碑同步消息
 */
public class MyKBSyncData {
	public void setCid(String cid) {
		this.cid = cid;
	}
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
	public void setTp(String tp) {
		this.tp = tp;
	}
	public String prid;
	public String pruid;
	public String op;
	public String oid;
	public String mo;
	/**
	 * Nested content record; it stays null until setExt is called or the field is written.
	 */
	public MyKBSyncContentData ext;
	public String uid;
	public String sce;
	public String cid;
	/**
	 * The timestamp is kept as text; nothing here converts or orders it.
	 */
	public String ts;
	public String tp;
	public String rc;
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
	public void setSce(String sce) {
		this.sce = sce;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}

}
