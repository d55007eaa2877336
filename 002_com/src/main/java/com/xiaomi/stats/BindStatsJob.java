/*
 * Job run on the push service that turns a bind attempt captured by BindStatsTracker into at most
 * one StatsEvent and adds it to StatsHelper. It first detaches the tracker from the client's state
 * listeners, then maps the recorded bind state and error code to an event type. For failed binds
 * without a known timeout code it reads the last recorded error to choose the type and detail
 * text. If building the event fails, the event is dropped and nothing is reported.
 */
package com.xiaomi.stats;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.thrift.StatsEvent;
import com.xiaomi.smack.ConnectionException;
import com.xiaomi.smack.ErrorCodes;

final class BindStatsJob extends XMPushService.Job {
    final BindStatsTracker tracker;

    BindStatsJob(BindStatsTracker tracker) {
        super(4);
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        StatsEvent statsObj;

        // Detaching happens before any check, so the tracker stops receiving state changes even
        // when no event is produced.
        this.tracker.bindParams.removeListener(this.tracker);

        // Unfinished trackers and error code 11 produce no event; the job then only detaches the
        // listener.
        if ((this.tracker.finished) && (this.tracker.errorCode != 11)) {
            statsObj = StatsHelper.getInstance().createEvent();
            switch (this.tracker.bindState) {
                case binded:
                    statsObj.type = com.xiaomi.push.thrift.StatsEventType.BIND_SUCCESS.getValue();
                    break;
                case unbind:
                    // Codes 17 and 21 map straight to timeout types without consulting the last
                    // error.
                    if (this.tracker.errorCode == 17) {
                        statsObj.type = com.xiaomi.push.thrift.StatsEventType.BIND_TCP_READ_TIMEOUT.getValue();
                    } else if (this.tracker.errorCode == 21) {
                        statsObj.type = com.xiaomi.push.thrift.StatsEventType.BIND_TIMEOUT.getValue();
                    } else {
                        // handle error
                        try {
                            Throwable e = StatsHelper.getErrorTracker().getLastError();
                            // With no last error this throws NullPointerException, which the outer
                            // catch turns into a dropped event.
                            NullChecker.requireNonNull((Exception) e);

                            // A ConnectionException is replaced by the throwable it wraps, so the
                            // code and message describe the underlying failure.
                            if ((e instanceof ConnectionException)) {
                                //region unwrap exception
                                final ConnectionException ex = (ConnectionException) e;
                                if (ex.getWrappedThrowable() != null) {
                                    e = ex.getWrappedThrowable();
                                }
                                //endregion
                            }

                            try {
                                final BindErrorInfo exception = new BindErrorInfo();
                                String detailMessage = e.getMessage();
                                // The cause's message wins over the error's own whenever a cause
                                // exists.
                                if (e.getCause() != null) {
                                    detailMessage = e.getCause().getMessage();
                                }
                                // ErrorCodes supplies the number that selects the event type; any
                                // value not listed falls back to BIND_XMPP_ERR.
                                int errorCode = ErrorCodes.getErrorCode(e);
                                // For example, a SocketException with message "Connection reset"
                                // and no cause gives "SocketException:Connection reset".
                                String detailText = e.getClass().getSimpleName() + ":" + detailMessage;
                                switch (errorCode) {
                                    case 105:
                                        exception.type = com.xiaomi.push.thrift.StatsEventType.BIND_TCP_READ_TIMEOUT;
                                        break;
                                    case 109:
                                        exception.type = com.xiaomi.push.thrift.StatsEventType.BIND_TCP_CONNRESET;
                                        break;
                                    case 110:
                                        exception.type = com.xiaomi.push.thrift.StatsEventType.BIND_TCP_BROKEN_PIPE;
                                        break;
                                    case 199:
                                        exception.type = com.xiaomi.push.thrift.StatsEventType.BIND_TCP_ERR;
                                        break;
                                    case 499:
                                        exception.type = com.xiaomi.push.thrift.StatsEventType.BIND_BOSH_ERR;
                                        // A null message makes startsWith throw
                                        // NullPointerException, caught below, so the event is
                                        // dropped.
                                        if (detailMessage.startsWith("Terminal binding condition encountered: item-not-found")) {
                                            exception.type = com.xiaomi.push.thrift.StatsEventType.BIND_BOSH_ITEM_NOT_FOUND;
                                        }
                                        break;
                                    default:
                                        exception.type = com.xiaomi.push.thrift.StatsEventType.BIND_XMPP_ERR;
                                        break;
                                }
                                // Only the three generic types receive the class-and-message
                                // detail; the specific TCP and BOSH types set none here.
                                if (((exception.type == com.xiaomi.push.thrift.StatsEventType.BIND_TCP_ERR) || (exception.type == com.xiaomi.push.thrift.StatsEventType.BIND_XMPP_ERR) || (exception.type == com.xiaomi.push.thrift.StatsEventType.BIND_BOSH_ERR))) {
                                    exception.detail = detailText;
                                }
                                //region set bind error type
                                statsObj.type = exception.type.getValue();
                                statsObj.setDetail(exception.detail);
                            } catch (NullPointerException e1) {
                                statsObj = null;
                            }
                        } catch (NullPointerException e1) {
                            statsObj = null;
                        }
                    }
                    break;

                // A still-binding state sets no type, yet the event from createEvent is still sent
                // below with whatever type it already had.
                case binding:
                default:
                    break;
            }


            // Every reported event gets the connection host, the client's user id and a value of
            // 1.
            if (statsObj != null) {
                statsObj.setHost(this.tracker.connection.getHost());
                statsObj.setUserId(this.tracker.bindParams.userId);
                statsObj.value = 1;
                try {
                    // The channel is set only when the id parses as an integer; the byte cast
                    // wraps large values, so 300 becomes 44.
                    statsObj.setChannel((byte) Integer.parseInt(this.tracker.bindParams.channelId));
                } catch (NumberFormatException e) {
                }
                StatsHelper.getInstance().addEvent(statsObj);
            }
        }
    }

    @Override
    public final String getDescription() {
        return "Handling bind stats";
    }
}
