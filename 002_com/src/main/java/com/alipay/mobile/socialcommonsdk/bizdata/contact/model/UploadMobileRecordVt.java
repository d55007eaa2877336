/*
 * Stores a mobile-number-and-name pair as an ORMLite row, built empty or copied from an
 * UploadMobileRecord. Two records count as equal when their name and mobile match, and the row key
 * is always rebuilt from those same two fields.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

import java.io.Serializable;
import com.j256.ormlite.field.DatabaseField;

public class UploadMobileRecordVt implements Serializable {

    private static final long serialVersionUID = -8181443498091786698L;

    @DatabaseField
    public String             mobile;
    @DatabaseField
    public String             name;
    @DatabaseField
    public String             memo;
    @DatabaseField
    public int                order;         // 排序权重

    @DatabaseField
    public boolean            remove;

    /**
     * With useGetSet, ORMLite reads the key through getRId, so the stored key tracks mobile and
     * name, not whatever was assigned here.
     */
    @DatabaseField(id = true, useGetSet = true)
    public String             rId;              // mobile_name

    public UploadMobileRecordVt(){
        super();
    }
    
    /**
     * Copies mobile, name and memo; order is reset to 0 and remove keeps its default false.
     */
    public UploadMobileRecordVt(UploadMobileRecord urd){
        super();
        this.mobile = urd.mobile;
        this.name = urd.name;
        this.memo = urd.memo;
        this.order = 0;
    }

    @Override
    public boolean equals(Object o) {
    	if (this == o) { 
    		return true; 
    	} 
    	if (o == null) { 
    		return false; 
    	} 
    	if (o instanceof UploadMobileRecordVt == false){ 
    		return super.equals(o);
    	} 
    	
    	// When either side lacks a name or mobile, this falls back to identity, so such a record
    	// equals only itself.
    	if( this.name==null || ((UploadMobileRecordVt)o).name==null
    			|| this.mobile==null || ((UploadMobileRecordVt)o).mobile==null) {
    		return super.equals(o);
    	}
    	
    	UploadMobileRecordVt contact = (UploadMobileRecordVt) o; 
        if (this.name.equals(contact.name) && this.mobile.equals(contact.mobile)) { 
            return true; 
        } 
        return false; 
    }

    @Override
    public int hashCode() {
        // With name and mobile both null this yields (0 + 31) * 31 + 0 = 961.
        return (((name == null) ? 0 : name.hashCode()) + 31) * 31
                + ((mobile == null) ? 0 : mobile.hashCode());
    }

    public String getRId() {

        // For example, mobile "138" and name "Li" give "138_Li"; a null field is written as
        // "null".
        rId = mobile + "_" + name;
        return rId;
    }

    public void setRId(String rId) {
        this.rId = rId;
    }

}
