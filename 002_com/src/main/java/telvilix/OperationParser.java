/*
 * Turns a JSON array of operation objects into typed Operation instances, choosing the class from
 * each object's "format" field, then records each parsed operation's format so callers can ask
 * whether the pass offers exactly one app, url or exchange operation. All the work happens in the
 * constructor: parseOperations fills operations first, then formats is built from it in the same
 * order. parseJson is a shared helper that falls back to an empty instance when the JSON cannot be
 * read.
 */
package telvilix;

import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Operation的集合解析类
 */
public final class OperationParser
{
    /**
     * Raw list of parsed Operation subclass instances in array order; elements with an unknown
     * format are left out.
     */
    public  List operations;

    /**
     * Format strings read back from the parsed objects, one per operation, used by the
     * single-format checks.
     */
    private List formats;

    public OperationParser(String operation)
    {
        this.operations = new ArrayList();
        this.formats = new ArrayList();
        parseOperations(operation);

        if ((this.operations == null) || (this.operations.isEmpty()))
            return;

        for (Operation content : (List<Operation>) this.operations) {
            this.formats.add(content.getFormat());
        }
    }

    /**
     * On any parse failure it logs and returns a fresh no-argument instance of valueType; if
     * creating that also fails, it returns null.
     */
    public static final Object parseJson(String json, Class valueType)
    {
        Object bean = null;
        try {
            bean = JSON.parseObject(json, valueType);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            try {
                bean = valueType.newInstance();
            } catch (IllegalAccessException e1) {
                LoggerFactory.getTraceLogger().error("StackTrace", e1);
            } catch (InstantiationException e1) {
                LoggerFactory.getTraceLogger().error("StackTrace", e1);
            }
        }
        return bean;
    }

    private void parseOperations(String operation)
    {
        // Empty input leaves both lists empty, so every single-format check returns false.
        if (StringUtils.isEmpty(operation))
            return;

        try {
            JSONArray jsonArray = new JSONArray(operation);
            // A JSONException, for example when the input is not an array, stops the loop;
            // operations already added are kept.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject op = (JSONObject)jsonArray.get(i);
                // optString gives an empty string for a missing key, which matches no branch, so
                // that element is skipped.
                String format = op.optString("format");
                String text = op.toString();
                // text, app and exchange must match exactly, while the other formats ignore case.
                if ("text".equals(format)) {
                    Operation.OperationText textOpe = (Operation.OperationText)parseJson(text, Operation.OperationText.class);
                    this.operations.add(textOpe);
                }
                else if ("app".equals(format)) {
                    Operation.OperationApp appOpe = (Operation.OperationApp)parseJson(text, Operation.OperationApp.class);
                    this.operations.add(appOpe);
                }
                else if (("barcode".equalsIgnoreCase(format)) || ("qrcode".equalsIgnoreCase(format)) || ("stamp".equalsIgnoreCase(format)) || 
                        ("url".equalsIgnoreCase(format)) || ("wave".equalsIgnoreCase(format)) || ("dbarcode".equalsIgnoreCase(format)) || 
                        ("dqrcode".equalsIgnoreCase(format)) || ("dwave".equalsIgnoreCase(format)))
                {
                    Operation.OperationString stingOpe = (Operation.OperationString)parseJson(text, Operation.OperationString.class);
                    this.operations.add(stingOpe);
                }
                else if ("img".equalsIgnoreCase(format)) {
                    Operation.OperationImg operationImg = (Operation.OperationImg)parseJson(text, Operation.OperationImg.class);
                    this.operations.add(operationImg);
                }
                else if ("exchange".equals(format)) {
                    Operation.OperationExchange exchangeOpe = (Operation.OperationExchange)parseJson(text, Operation.OperationExchange.class);
                    this.operations.add(exchangeOpe);
                }
            }
        }
        catch (JSONException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    public final boolean isAppOnly()
    {
        // True only for exactly one operation whose format is app in any case; e.g. formats [app,
        // url] gives false.
        return (this.formats.size() == 1) && (StringUtils.equalsIgnoreCase("app", (String)this.formats.get(0)));
    }

    public final boolean isUrlOnly()
    {
        return (this.formats.size() == 1) && (StringUtils.equalsIgnoreCase("url", (String)this.formats.get(0)));
    }

    public final boolean isExchangeOnly()
    {
        return (this.formats.size() == 1) && (StringUtils.equalsIgnoreCase("exchange", (String)this.formats.get(0)));
    }
}
