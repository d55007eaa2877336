/*
 * Collects template-rendering inputs through chained setters on public fields. create hands the
 * builder to the DynamicTemplateService, found through the launcher's micro-application context,
 * which builds an FBContext. A builder yields at most one context. After a non-null result, create
 * clears the context, data and template HTML and JSON and marks the builder expired, so any later
 * create throws. createView calls create and takes the content view.
 */
package com.alipay.android.app.template;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.app.template.event.TElementEventHandler;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.Map;

public class Builder
{

	/**
	 * Set only after a build returns non-null, which makes further create calls throw.
	 */
	private boolean created = false;
	public Context context;
	public Resources contextResources;
	public String data;
	public Object eventTarget;
	public FBBridge eventBridge;
	public FBResourceClient resourceClient;
	public FBPluginFactory factory;
	public String tplId;
	public String tplHtml;
	public String tplJson;
	public String bundleName;
	public String businessId;
	public boolean jsDebugger = false;
	public OnTemplateClickListener listener;
	public OnLoadCallback callback;
	public int actionBarHeight;
	public Map appParams;
	public TElementEventHandler elementEventHandler;
	public boolean useQuickPayTemplateManager = false;
	public TemplateKeyboardService mKeyboardService;
	public TemplatePasswordService mPasswordService;

	public Builder()
	{}

	public Builder(Context ctx)
	{
		context = ctx;
	}

	public FBContext create()
	{
		// Checks run in order: expired, then a null context, then a missing template.
		if (created)
			throw new RuntimeException("Builder is Expired!\n");
		if (context == null)
			throw new RuntimeException("Builder's context is null!\n");
		// A template is needed unless both appParams and resourceClient are set; e.g. only
		// resourceClient with no tplId, tplHtml or tplJson throws.
		if ((appParams == null || resourceClient == null) && TextUtils.isEmpty(tplId) && TextUtils.isEmpty(tplHtml)
				&& TextUtils.isEmpty(tplJson))
		{
			throw new RuntimeException("Builder's tpl is empty!\n");
		} else
		{
			DynamicTemplateService service = (DynamicTemplateService) LauncherApplicationAgent.getInstance()
					.getMicroApplicationContext().findServiceByInterface(DynamicTemplateService.class.getName());
			// The service works from this builder's fields, so every setter must run before
			// create. A null result leaves the builder usable for another attempt.
			FBContext fbContext = service.buildFBContext(this);
			if (fbContext != null)
			{
				// Drops the builder's references to the context and template strings once a
				// context exists.
				context = null;
				data = null;
				tplHtml = null;
				tplJson = null;
				created = true;
			}
			return fbContext;
		}
	}

	public View createView()
	{
		FBContext fbContext = create();
		// Gives null when the build yields no context; exceptions from create propagate.
		return fbContext == null ? null : fbContext.getContentView();
	}

	/**
	 * Chainable form of the Context constructor. It does not reset created, so an expired builder
	 * still throws.
	 */
	public Builder init(Context ctx)
	{
		context = ctx;
		return this;
	}

	public Builder setActionBarHeight(int actionBarHeight)
	{
		this.actionBarHeight = actionBarHeight;
		return this;
	}

	public Builder setAppParams(Map app_params)
	{
		appParams = app_params;
		return this;
	}

	public Builder setBundleName(String bn)
	{
		bundleName = bn;
		return this;
	}

	public Builder setBusinessId(String type)
	{
		businessId = type;
		return this;
	}

	public Builder setContextResources(Resources res)
	{
		contextResources = res;
		return this;
	}

	public Builder setDataContent(String content)
	{
		data = content;
		return this;
	}

	public Builder setEventBridge(FBBridge bridge)
	{
		eventBridge = bridge;
		return this;
	}

	public Builder setEventTarget(Object target)
	{
		eventTarget = target;
		return this;
	}

	public Builder setJsDebugger(boolean jsDebugger)
	{
		this.jsDebugger = jsDebugger;
		return this;
	}

	public Builder setListener(OnTemplateClickListener lstn)
	{
		listener = lstn;
		return this;
	}

	public Builder setOnLoadCallback(OnLoadCallback loadCallback)
	{
		callback = loadCallback;
		return this;
	}

	public Builder setPluginFactory(FBPluginFactory fac)
	{
		factory = fac;
		return this;
	}

	public Builder setResourceClient(FBResourceClient rc)
	{
		resourceClient = rc;
		return this;
	}

	public Builder setTElementEventHandler(TElementEventHandler eventHandler)
	{
		elementEventHandler = eventHandler;
		return this;
	}

	public Builder setTemplateHtml(String html)
	{
		tplHtml = html;
		return this;
	}

	public Builder setTemplateId(String id)
	{
		tplId = id;
		return this;
	}

	public Builder setTemplateJson(String json)
	{
		tplJson = json;
		return this;
	}

	public Builder setUseQuickPayTemplateManager(boolean use)
	{
		useQuickPayTemplateManager = use;
		return this;
	}

	public Builder setmKeyboardService(TemplateKeyboardService mKeyboardService)
	{
		this.mKeyboardService = mKeyboardService;
		return this;
	}

	public Builder setmPasswordService(TemplatePasswordService mPasswordService)
	{
		this.mPasswordService = mPasswordService;
		return this;
	}

}
