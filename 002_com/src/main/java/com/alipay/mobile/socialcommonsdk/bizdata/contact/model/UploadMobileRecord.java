/*
 * Upload record for a phone contact, identified by its mobile and name pair. equals and hashCode
 * use both, and getRId builds rId from them.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

public class UploadMobileRecord {

	public String rId;
	public String mobile;
	public String name;
	public int orderNum;
	public String memo;
	public boolean remove;

	/**
	 * Rebuilds and overwrites rId on every call, so a value given to setRId is replaced. Mobile
	 * 123 with name A gives "123_A", and a null becomes the text null.
	 */
	public String getRId() {
		rId = mobile + "_" + name;
		return rId;

	}

	public void setRId(String rId) {
		this.rId = rId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		// If either side lacks name or mobile, equality falls back to identity.
		if (o instanceof UploadMobileRecord && name != null && ((UploadMobileRecord)o).name != null && mobile != null && ((UploadMobileRecord)o).mobile != null){
			UploadMobileRecord temp = (UploadMobileRecord)o;
			return name.equals(temp.name) && mobile.equals(temp.mobile);
		}
		
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		final int prim = 31;
		int result = prim + (name == null ? 0 : name.hashCode());
		return prim * result + (mobile == null ? 0 : mobile.hashCode());
	}

}
