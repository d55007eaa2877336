/*
 * Builds an upload service chosen by a FaceServiceType. A Builder starts from either a Context or
 * a BioServiceManager, and with the manager the context comes from getBioApplicationContext. When
 * no type is given, it defaults to Contacts.DETECT_SERVICE_TYPE. Optional setters change the type
 * and supply the URL, and create then returns the matching BaseUploadServiceImpl subclass. The
 * INDEPEND type needs setUrl to be called before create.
 */
package com.alipay.mobile.security.faceauth.biz;

import android.content.Context;

import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.faceauth.FaceServiceType;
import com.alipay.mobile.security.faceauth.config.Contacts;
import com.alipay.mobile.security.faceauth.model.rpc.UploadService;

public class UploadFactory {

	public static class Builder {

		private Context        context     = null;
		private FaceServiceType serviceType = null;
		private String         url         = null;
		private BioServiceManager serviceManager = null;

		public Builder(Context  context){
			this.context = context;
			this.serviceType = Contacts.DETECT_SERVICE_TYPE;
		}

		/**
		 * serviceType may be passed as null here; create rejects that when it runs.
		 */
		public Builder(Context context, FaceServiceType serviceType){
			this.context = context;
			this.serviceType = serviceType;
		}

		/**
		 * serviceManager must be non-null, because it is dereferenced at once to get the context.
		 */
		public Builder(BioServiceManager serviceManager){
			this.serviceManager = serviceManager;
			this.context = serviceManager.getBioApplicationContext();
			this.serviceType = Contacts.DETECT_SERVICE_TYPE;
		}

		public Builder(BioServiceManager serviceManager, FaceServiceType serviceType){
			this.context       = serviceManager.getBioApplicationContext();
			this.serviceType = serviceType;
			this.serviceManager = serviceManager;
		}

		/**
		 * A null type throws. UNVERIFY needs only the context, and VERIFY hands over the stored
		 * serviceManager. INDEPEND throws when url is null or empty. Any other enum value falls
		 * through to default and returns null.
		 */
		public UploadService create(){
			if(serviceType == null){
				throw new IllegalArgumentException("ServiceType must be setted");
			}
			BaseUploadServiceImpl uploadService = null;
			switch (serviceType) {
			case UNVERIFY:
				uploadService = new UploadServiceImpl(context);
				break;
			case INDEPEND:
				if(StringUtil.isNullorEmpty(url))
					throw new IllegalArgumentException("url must be setted");
				uploadService = new IndependUploadServiceImpl(context, url);
				break;
			case VERIFY:
				uploadService = new VerifyUploadServiceImpl(serviceManager);
				break;
			default: break;
			}
			return uploadService;
		}

		public String getUrl() {
			return url;
		}

		public Builder setServiceType(FaceServiceType serviceType) {
			this.serviceType = serviceType;
			return this;
		}

		public Builder setUrl(String url) {
			this.url = url;
			return this;
		}
	}

}
