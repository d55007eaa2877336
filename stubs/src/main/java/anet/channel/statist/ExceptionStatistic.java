// Stand-in for the network SDK's failure record (outside SDK, not served by any public registry).
// Only the members the project calls: a failure code and message with the request's record.
package anet.channel.statist;

public class ExceptionStatistic extends StatObject {
    public final int resultCode;
    public final String errorMsg;
    public final RequestStatistic requestStatistic;
    public final Throwable cause;

    public ExceptionStatistic(int resultCode, String errorMsg, RequestStatistic requestStatistic, Throwable cause) {
        this.resultCode = resultCode;
        this.errorMsg = errorMsg;
        this.requestStatistic = requestStatistic;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "ExceptionStatistic[resultCode=" + resultCode + ", errorMsg=" + errorMsg + ", request="
                + requestStatistic + "]";
    }
}
