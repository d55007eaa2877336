/*
 * Reply to collectMoneyQueryShareCode, adding a token, a title, leading and trailing text and a
 * follow-up action to the base fields; toString ends with super.toString(), so success, code and
 * message are printed too.
 */
package com.alipay.transferprod.rpc.result;

public class CollectMoneyShareCodeQueryResult extends RPCResponse {
    public String token;

    /**
     * 标题
     */
    public String title;
    /**
     * 前文字段
     */
    public String preContent;
    /**
     * 后文字段
     */
    public String endContent;
    /**
     * 后续动作
     */
    public String followAction;

    @Override
    public String toString() {
        return "CollectMoneyShareCodeQueryResult{" +
                "token='" + token + '\'' +
                ", title='" + title + '\'' +
                ", preContent='" + preContent + '\'' +
                ", endContent='" + endContent + '\'' +
                "} " + super.toString();
    }
}
