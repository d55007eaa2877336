/*
 * Applies a template's attribute map to a view delegate. onBindData saves the environment and
 * notifies an optional attribute-bind listener. It then sets visibility, a background (from the
 * "background" string or the nested "bg" map, which may load asynchronously) and a click listener
 * that sends a monitoring event before dispatching the click. Last come the clickable flag and the
 * "bindData" handoff to a target implementing IMistBind. The public getters convert raw map values
 * into strings, colors and pixel sizes, falling back to empty, null or zero on missing or
 * unparsable input.
 */
package com.lorrezo.android.mist.core.bind.viewbind;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.IMistBind;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.core.TemplateModelImpl;
import com.lorrezo.android.mist.core.internal.RUtils;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.util.ImageLoader;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.android.mist.util.KbdUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 界面属性的绑定
 */
public class ViewAttrBind implements IAttributesBind {
	/**
	 * Monitor keys with fixed roles in click reports; every other key in a monitor map is sent as
	 * an extra parameter.
	 */
	static final Set reservedAttributes = new HashSet() {{
			add("cid"); add("sid"); add("p1"); add("p2"); add("p3"); 
	}};

	/**
	 * Set on each onBindData call and read by getPackageName; stays null until the first bind.
	 */
	protected Env mEnv;
	
	/**
	 * Returns null both for a missing key and for a key mapped to null.
	 */
	public Object getAttributeValue(String key, Map attrs) {
		Object ret = null;
		if (attrs.containsKey(key)) {
			ret = attrs.get(key);
		}
		return ret;
	}
	
	/**
	 * 获取Color值
	 */
	public Integer getColorValue(Context context, String key, Map attrs) {
		// Null when the value is empty or not in a form Color.parseColor accepts, such as
		// "#RRGGBB", so callers must check before unboxing.
		Integer ret = null;
		String value = getStringValue(context, key, attrs);
		if (!TextUtils.isEmpty(value)) {
			try {
				ret = Color.parseColor(value);
			} catch (IllegalArgumentException e) {
				KbdLog.e("color parse exception: " + value, e);
			}
		}
		return ret;
	}
	
	public String getPackageName() {
		// Default used when no environment has been bound yet or it carries no package name.
		String pkgName = "com.alipay.android.phone.discovery.o2ohome";
		if (mEnv != null && !TextUtils.isEmpty(mEnv.packageName)) {
			pkgName = mEnv.packageName;
		}
		return pkgName;
	}
	/**
	 * 获取Pixel值
	 */
	public int getPixelValue(Context context, String key, Map attrs) {
		// A "dp" suffix is stripped and the number scaled by density, so "8dp" parses to 8 and
		// then goes through dp2Px, while "12" is taken as 12 pixels. Text like "8px" logs and
		// yields 0, because NumberFormatException is an IllegalArgumentException.
		String value = getStringValue(context, key, attrs);
		int ret = 0;
		if (!TextUtils.isEmpty(value)) {
			try {
				if (value.endsWith("dp")) {
					ret = Integer.parseInt(value.substring(0,
							value.length() - 2));
					ret = KbdUtils.dp2Px(context, ret);
				} else {
					ret = Integer.parseInt(value);
				}
			} catch (IllegalArgumentException e) {
				KbdLog.e("pixel parse exception: " + value, e);
			}
		}

		return ret;
	}
	
	public String getStringValue(Context context, String key, Map attrs) {
		// Missing keys and null values both give an empty string, never null.
		String ret = "";
		if (attrs.containsKey(key)) {
			Object value = attrs.get(key);
			if (value != null) {
				ret = value.toString();
			}
		}
		return ret;
	}
	
	/**
	 * 是否是合法属性，即key存在并且value不能为null
	 */
	public boolean isValidAttribute(String key, Map attrs) {
		boolean ret = false;
		if (getAttributeValue(key, attrs) != null) {
			ret = true;
		}
		return ret;
	}
	
	/**
	 * A loaded template model supplies the parameters; the actor is asked only otherwise, and null
	 * results when neither is available.
	 */
	protected Map obtainMonitorParams(TemplateContext context, Actor actor) {
		Map monitorParams = null;
        if (context != null && context.model != null && context.model.isLoaded()) {
            TemplateModelImpl model = (TemplateModelImpl) context.model.getImplement();
            monitorParams = model.obtainMonitorParams();
        } else if (actor != null) {
        	monitorParams = actor.getMonitorParams();
        }
        return monitorParams;
	}
	
	@Override
	public void onBindData(Env env, final TemplateContext context, final ViewDelegate delegate, final Map attrs, final Actor actor) {
		this.mEnv = env;
		// mEnv is assigned before this return, so even an empty map updates the stored
		// environment.
		if (attrs == null || attrs.isEmpty())
			return;
		
		// 界面元素上属性绑定时的回调
		if (env.onAttrBindListener != null && delegate.isInstanceOfView()) {
			env.onAttrBindListener.onBind(env.packageName, delegate, attrs, obtainMonitorParams(context, actor));
		}
		
		// visibility
		if (attrs.containsKey("visibility")) {
			Object visibility = attrs.get("visibility");
			// A present but null value hides the view, as do Boolean false, "false" and the empty
			// string; any other value shows it.
			if (visibility == null) {
				delegate.setVisibility(View.GONE);
			} else if (visibility instanceof Boolean) {
				delegate.setVisibility(((Boolean) visibility) ? View.VISIBLE : View.GONE);
			} else {
				String visibilityVal = visibility.toString();
				if (TextUtils.isEmpty(visibilityVal)
						|| TextUtils.equals("false", visibilityVal)) {
					delegate.setVisibility(View.GONE);
				} else {
					delegate.setVisibility(View.VISIBLE);
				}
			}
		}

		// background setting, e.g. "@drawable/alert" or "#RRGGBB"
		String background = getStringValue(delegate.getContext(), "background", attrs);
		// A non-empty "background" string takes precedence and "bg" is then ignored; text starting
		// with neither "@" nor "#" leaves the background unchanged.
		if (!TextUtils.isEmpty(background)) {
			if (background.startsWith("@")) {
				delegate.setBackgroundDrawable(ImageLoader.loadLocalImage(env,delegate,
						background,true,false));
			} else if (background.startsWith("#")) {
				try {
					delegate.setBackgroundColor(Color.parseColor(background));
				} catch (Throwable e) {
					KbdLog.e("parse color error", e);
				}
			}
		} else if (isValidAttribute("bg", attrs)) {
			Object bg = attrs.get("bg");
			if (bg == null) {//bg优先级最低
				KbdLog.d("bg is null");
			} else {
				Context ctx = delegate.getContext();
				// The "bg" value is read as a nested map holding src, def, bizId, width and
				// height.
				Map bgAttrs = (Map) bg;
				String src = getStringValue(ctx, "src", bgAttrs);
				int resource = 0;
				// A src containing "@" is a local resource reference, resolved and applied
				// immediately.
				if (!TextUtils.isEmpty(src) && src.contains("@")) {
					resource = RUtils.getResource(env, delegate.getContext(), src);
					delegate.setBackgroundResource(resource);
				}
				else{
					String def = getStringValue(ctx, "def",
							bgAttrs);
					
					if(!TextUtils.isEmpty(def) && def.startsWith("@")){
						resource = RUtils.getResource(env, ctx, def);
					}
					
					// With no src and no resolvable def the background is cleared; otherwise the
					// image is loaded with def passed as the fallback.
					if(TextUtils.isEmpty(src) && resource==0){
						delegate.setBackgroundResource(0);
					}else{
						String bizCode = getStringValue(ctx, "bizId", bgAttrs);
						// Business code falls back from bizId, to the environment's bizCode, to
						// "MIST".
						if(TextUtils.isEmpty(bizCode) && env!=null){//使用MistEnv提供的biz
							bizCode = env.bizCode;
						}
						if(TextUtils.isEmpty(bizCode)){
							bizCode = "MIST";	
						}
						
						int width = getPixelValue(ctx, "width", bgAttrs);
						int height = getPixelValue(ctx, "height", bgAttrs);
						delegate.onStartLoadBackgroundDrawable(src);

						// The seventh argument is true when either size is zero or negative, e.g.
						// width 100 with no height gives true. On success the drawable goes back
						// to the delegate, closing the onStartLoadBackgroundDrawable call above.
						ImageLoader.loadImage(env, delegate, src, def,
								width, height, width <= 0 || height <= 0, 
								new ImageLoader.OnImageDownloadedCallback() {
									
									public boolean onFailure(String url, Throwable t) {
										return true;
									}
									
									@SuppressWarnings("deprecation")
									public boolean onSuccess(String url, Drawable d) {
										delegate.onBackgroundDrawableLoaded(url, d);
										return true;
									}
								}, bizCode);
					}
				}
			}
		}
		
		// onClick
		if (attrs.containsKey("onClick")) {
			// onClick and monitor are read at bind time, not when the click happens.
			final String onClick = getStringValue(delegate.getContext(), "onClick", attrs);
			final Object monitor = getAttributeValue("monitor", attrs);
			delegate.setOnClickListener(new ViewDelegate.OnClickListener() {
				
				public void onClick(ViewDelegate view) {
					// Clicks that isFastClick reports as too fast are dropped completely,
					// monitoring included.
					if (!KbdUtils.isFastClick()) {
						TemplateModelImpl model = null;
				        if (context.model != null && context.model.isLoaded()) {
				            model = (TemplateModelImpl) context.model.getImplement();
				        }
				        Map monitorParams = obtainMonitorParams(context, actor);
				        if(monitor==null){//点击埋点参数为空
				        	KbdLog.d("behaviorClick(). monitor is null");
				        }else{
				        	Context viewContext = view.getContext();
							Map monitorAttrs = (Map) monitor;

							String cid = getStringValue(viewContext, "cid", monitorAttrs);
							String sid = getStringValue(viewContext, "sid", monitorAttrs);
							Map params = null;
							
							// A report needs both cid and sid; without them monitoring is skipped
							// but the click is still dispatched below.
							if(TextUtils.isEmpty(cid) || TextUtils.isEmpty(sid)){
								// 必填字段没有填，则不上报
								KbdLog.d("caseId is null or seedId is null");
							}else{
								//构造p1、p2、p3
								List<String> behaviorParamsArray = new ArrayList<String>();
								// Empty p values are skipped, so positions shift: empty p1, p2 "a"
								// and p3 "b" yield ["a","b"].
								String[] behaviorParamsKeys = new String[] { "p1", "p2", "p3" };
								for (String behaviorKey : behaviorParamsKeys) {
									String behaviorValue = getStringValue(viewContext, behaviorKey, monitorAttrs);
									if (!TextUtils.isEmpty(behaviorValue)) {
										behaviorParamsArray.add(behaviorValue);
									}
								}
								
								//构造其他自定义参数
								//cid、sid、p1、p2、p3为保留字段，不做为扩展字段
								Set matchSet = new HashSet(monitorAttrs.keySet());
								matchSet.removeAll(reservedAttributes);
								if (!matchSet.isEmpty()) {
									params = new ArrayMap();
									Iterator iterator = matchSet.iterator();
									while (iterator.hasNext()) {
										String key = (String) iterator.next();
										String value = getStringValue(viewContext, key, monitorAttrs);
										params.put(key, value);
									}
								}
								
								//合并上下文参数
								if(monitorParams!=null){
									if(params!=null){
										// Context parameters are added after the custom ones and
										// overwrite custom keys with the same name; with no custom
										// keys the context map itself is passed.
										params.putAll(monitorParams);
									}else{
										params = monitorParams;
									}
								}
								
								//上报点击事件
								String[] k = behaviorParamsArray.toArray(new String[behaviorParamsArray.size()]);
								MistCore.getInstance().getConfig().getMonitor().monitor("click",
										cid, sid, params, k);
							}
				        }
				        
						// The environment sees every click that passed the fast-click check; an
						// actor, when present, then handles the onClick value instead of URL or
						// method dispatch.
						env.onClick(view, attrs, monitorParams);
						if (actor != null) {
							actor.onClick(env, view, onClick);
						} else {
							// A true result means the environment handled the URL and nothing more
							// is done.
							if (!env.onExecuteUrl(view, onClick, monitorParams)) {
								if (!TextUtils.isEmpty(onClick)) {
									if (!onClick.startsWith("http") && model != null && model.getDexInstance() != null) {
										// The method name is the text before "(", so "doTap(1)"
										// invokes doTap with the template context and view target
										// and the argument text is dropped; values starting with
										// "http", or with no loaded dex instance, go to
										// executeUrl.
										int index = onClick.indexOf('(');
										if (index < 0) {
											index = onClick.length();
										}
										String methodName = onClick.substring(0, index);
										model.getDexInstance().invoke(methodName, new Object[] { context, view.getTarget() });
									} else {
										MistCore.getInstance().getConfig().getClientInfoProvider().executeUrl(view.getContext(), onClick);
									}
								}
							}
						}
					}
				}
			});
        }
		
		if (attrs.containsKey("clickable")) {
			Object clickable = attrs.get("clickable");
			// Only the string "false" or Boolean false disables clicking; other values leave the
			// current state untouched.
			if ("false".equals(clickable) || Boolean.FALSE.equals(clickable)) {
				delegate.setClickable(false);
			}
		}
		
		// onBind
		TemplateModel model = context.model;
        IMistBind bind = delegate.getTarget() instanceof IMistBind ? 
        		delegate.getTarget(IMistBind.class) : null;
		if (bind != null) {
			Object bindData = getAttributeValue("bindData", attrs);
			// Non-map bindData is ignored and onBind is not called.
			if (bindData instanceof Map) {
				Map bindValue = (Map) bindData;
				if (model != null) {
					// Writes "_template_json" into the bindData map itself, preferring the context
					// model over the actor's template.
					bindValue.put("_template_json", model);
				} else if (actor != null) {
					bindValue.put("_template_json", actor.getTemplate());
				}
				
				bind.onBind(bindValue);
			}
		}
	}
}
