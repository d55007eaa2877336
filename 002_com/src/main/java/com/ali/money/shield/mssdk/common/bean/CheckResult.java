/*
 * Carries one check's numeric result code plus three message texts, set together by the single
 * four-argument constructor.
 */
package com.ali.money.shield.mssdk.common.bean;

/* Definitions of checking result:
 * RESULT_SUCCESS: suc
 * RESULT_NO_NETWORK: network exception
 * RESULT_TIMEOUT: timeout exception
 * RESULT_EXCEPTION: other exceptions
 */
public class CheckResult {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_NO_NETWORK = 253;
    public static final int RESULT_EXCEPTION = 254;
    public static final int RESULT_TIMEOUT = 255;
    
    /**
     * The risk levels run opposite to their numbers: HIGH is 1 and WEAK is 3, so a smaller value
     * means a stronger risk.
     */
    public static final int VIRUS_RISK_LEVEL_WEAK  =  3;
    public static final int VIRUS_RISK_LEVEL_LOW   =  2;
    public static final int VIRUS_RISK_LEVEL_HIGH =   1;
    public int result;
    public String detailMessage;
    public String brief;
    public String detail;
    public CheckResult(int res, String detailMessage, String brief, String detail) {
        result = res;
        this.detailMessage = detailMessage;
        this.brief = brief;
        this.detail = detail;
    }

    @Override
    public String toString() {
        // Leaves out detailMessage and prints only the code, brief and detail.
        final StringBuilder sb = new StringBuilder("CheckResult{");
        sb.append("result=").append(result);
        sb.append(", brief='").append(brief).append('\'');
        sb.append(", detail='").append(detail).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
