/*
 * Holds template variables as a scoped stack per name: each name maps to a LinkedList whose last
 * element is the visible value. Pushes add to the end and pops remove from it, so callers must pop
 * the same keys they pushed to restore an outer binding. valueForKey reads the top, and setValue
 * overwrites it in place. Maps, and objects converted by fastjson, can be pushed and popped as a
 * whole.
 */
package com.lorrezo.android.mist.core.expression;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * Expression context of variables
 * 
 */
public class ExpressionContext implements Cloneable{
    /**
     * Maps a name to its LinkedList stack. A list is created on the first push and stays in the
     * map, possibly empty, after pops.
     */
    Map variablesTable;

	public ExpressionContext() {
		variablesTable = new HashMap();
	}

	@Override
	public ExpressionContext clone() {
		ExpressionContext instance = null;
		try {
			instance = (ExpressionContext)super.clone();

			// Each stack list is copied, so pushes and pops on the clone do not touch this
			// context; the stored values themselves are shared.
			instance.variablesTable = new HashMap();
			for (Object o : variablesTable.entrySet()) {
				Map.Entry<String, LinkedList> entry = (Map.Entry<String, LinkedList>)o;
				LinkedList<String> linkedList = new LinkedList<String>((LinkedList<String>)entry.getValue().clone());
				instance.variablesTable.put(entry.getKey(), linkedList);
			}
		} catch (CloneNotSupportedException e) {
			KbdLog.e("error occur while clone.", e);
		}
		return instance;
	}

	public boolean containesKey(String name) {
		return this.variablesTable.containsKey(name);
	}

	/**
	 * Carries only the "state" variable over from another context. It replaces the top value if
	 * this context already has a "state" list, otherwise it pushes one; an existing but empty list
	 * is left unchanged.
	 */
	public void copyState(ExpressionContext context) {
		if (context.containesKey("state")) {
			Object stateValue = context.valueForKey("state").value;
			if(variablesTable.containsKey("state")) {
				setValue("state", stateValue);
			}else {
				pushVariableWithKey("state", stateValue);
			}
		}
	}

	public void popVariableWithKey(String name) {
		LinkedList list = (LinkedList) this.variablesTable.get(name);
		if (list != null && !list.isEmpty()) {
			list.removeLast();
		}
	}

	public Value pushVariableWithKey(String name, Object value) {
		LinkedList list = (LinkedList) this.variablesTable.get(name);
		if (list == null) {
			list = new LinkedList();
			this.variablesTable.put(name, list);
		}

		list.addLast(value);

		Value retValue = new Value();
		retValue.value = value;
		// _stack_index is the stack depth after the push, e.g. 2 for a second binding of the same
		// name.
		retValue._stack_index = list.size();

		return retValue;
	}
	
	public void pushVariables(Map map) {
		if(map == null || map.isEmpty()) {
			return;
		}

		Iterator iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String variableName = (String) entry.getKey();
			Object variableVal = entry.getValue();

			pushVariableWithKey(variableName, variableVal);
		}
	}

	public void pushVariablesObject(Object object) {
		if(object instanceof Map) {
			pushVariables((Map)object);
		}else {
			// Objects that are not maps are converted with JSON.toJSON and pushed by their
			// properties. Anything that does not become a JSON object, such as a list or null, is
			// only logged.
			Object uselessJSON = JSON.toJSON(object);
			if(uselessJSON instanceof JSONObject) {
				pushVariables((Map)uselessJSON);
			}else {
				KbdLog.w("JSON convert is not object, actually is :" + (uselessJSON == null ? "null" : uselessJSON.getClass().getName()));
			}
		}
	}

	public void popVariables(Collection keySet) {
		if (keySet == null || keySet.isEmpty()) {
			return;
		}
		for (Object key : keySet) {
			popVariableWithKey((String) key);
		}
	}

	public void popVariablesObject(Object object) {
		if(object instanceof Map) {
			popVariables(((Map)object).keySet());
		}else {
			// Mirror pushVariablesObject: pop the keys of the same fastjson conversion.
			Object uselessJSON = JSON.toJSON(object);
			if(uselessJSON instanceof JSONObject) {
				popVariables(((Map)uselessJSON).keySet());
			}
		}
	}

	public void setValue(String variableName, Object value) {
		// Does nothing for a name with no stack or an empty one, so it cannot define a new
		// variable.
		LinkedList list = (LinkedList) this.variablesTable.get(variableName);
		if (list != null && !list.isEmpty()) {
			list.removeLast();
			list.addLast(value);
		}
	}

	//返回变量值，如果变量在之前没有被定义，返回一个没有类型和值的变量
	public Value valueForKey(String variableName) {
		LinkedList list = (LinkedList) this.variablesTable.get(variableName);
		// An undefined name gives a Value with a null value and null type rather than null itself.
		// A defined name holding null also gets no type.
		Value value = new Value();
		if (list == null || list.isEmpty()) {
			value.value = null;
		} else {
			value._stack_index = list.size();
			value.value = list.getLast();
			if (value.value != null) {
				value.type = value.value.getClass();
			}
		}

		return value;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{").append("\n");
		Iterator iter = this.variablesTable.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			sb.append("  '").append((String) entry.getKey()).append("': [");

			Iterator valueIter = ((LinkedList) entry.getValue()).iterator();
			while (valueIter.hasNext()) {
				Object value = valueIter.next();
				sb.append("'").append(value).append("', ");
			}

			sb.append("],\n");
		}

		sb.append("}");

		return sb.toString();
	}
}
