/*
 * Runnable that turns a string map into one behavior event. When run with a non-null model it
 * builds a Behavor with a fixed app ID and "Scan" as behavior property, copies each map entry as
 * an ext param, adds the ant's signature, and sends the event through the behavior logger.
 */
package com.alipay.phone.scancode.behavior;

import com.alipay.biz.bury.BuryAnt;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.phone.scancode.model.ValueModel;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Logs a model's parameters as a behavior event.
 */
public final class BehaviorLogTask implements Runnable {
	final ValueModel model;
	final Map params;
	final BuryAnt ant;

	public BehaviorLogTask(ValueModel model, Map params, BuryAnt ant) {
		this.model = model;
		this.params = params;
		this.ant = ant;
	}

	@Override
    public final void run() {
		// The model only gates the run; a null model means no event is sent.
		if (model != null) {
			Behavor behavor = new Behavor();
			behavor.setUserCaseID(null);
			behavor.setSeedID(null);
			behavor.setAppID("10000007");
			behavor.setBehaviourPro("Scan");
			if (params != null) {
				Set paramsSet = params.keySet();
				if (paramsSet != null && paramsSet.size() > 0) {
					Iterator paramsIt = paramsSet.iterator();
					while (paramsIt.hasNext()) {
						// Keys and values are cast to String, so the map must hold only strings.
						String paramsKey = (String)paramsIt.next();
						behavor.addExtParam(paramsKey, (String)params.get(paramsKey));
					}
				}
			}

			// A signature of zero or less is left out of the event.
			if (ant != null && ant.signature > 0) {
				behavor.addExtParam("ant", String.valueOf(ant.signature));
			}

			LoggerFactory.getBehavorLogger().event("event", behavor);
		}
	}
}
