/*
 * Hooks the micro-app start path to pause background work during launches and to mark performance
 * phases. Before a doStartApp call for an app id in the important-apps set, and before the
 * doStartApp body for one fixed app id, it pauses the pipeline and the urgent, normal and ordered
 * task-schedule pools. After the doStartApp body it starts main-link recording phases keyed on the
 * app id and, for some ids, on Bundle extras. After startApp and after window-focus changes it
 * reports to StartupPerformanceHelper. The advice keeps no state between calls.
 */
package com.alipay.mobile.aspect.advice;

import android.os.Bundle;
import android.util.Pair;

import com.alipay.android.launcher.StartupPerformanceHelper;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.pipeline.PipeLineController;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;

public class StartAppAdvice implements Advice {


    private static final String TAG = "StartAppAdvice";

    @Override
    public void onCallBefore(String signature, Object target, Object[] args) {

        // 点击冷启动，后台暂停线程池，暂停pipeline栈

        if ("void com.alipay.mobile.core.impl.MicroApplicationContextImpl.doStartApp(String, String, Bundle)"
                .equals(signature)) {


            // Any other argument count is ignored; when there are three, args[1] holds the app id.
            if (args == null || args.length != 3) {
                return;
            }

            Object object = args[1];
            if (object instanceof String) {
                String appId = (String) object;

                // Only app ids in StartupPerformanceHelper.importantApps pause background work;
                // every other launch returns here with nothing paused.
                if (!StartupPerformanceHelper.importantApps.contains(appId)) {
                    return;
                }


                LoggerFactory.getTraceLogger().info(TAG, "taskschedule pool pause");

                // Each pause is in its own try block, so a failure to pause the pipeline still
                // lets the task pools be paused, and no error escapes into the advised call.
                try {
                    PipeLineController pipeLineController = PipeLineController.getInstance();

                    if (pipeLineController != null) {
                        LoggerFactory.getTraceLogger().info(TAG, "pause pipeline");
                        pipeLineController.pausePipeline();
                    } else {
                        LoggerFactory.getTraceLogger().warn(TAG, "pipeline controller is null ??");
                    }
                } catch (Throwable throwable) {
                    LoggerFactory.getTraceLogger().error(TAG, "pause pipeline error", throwable);
                }


                try {
                    // If the service lookup yields null, the pause call throws, lands in the catch
                    // below and is logged, and nothing is paused.
                    TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
                    // All three schedule types are paused, so urgent, normal and ordered work all
                    // wait alike while the app starts.
                    taskScheduleService.pause(TaskScheduleService.ScheduleType.URGENT);
                    taskScheduleService.pause(TaskScheduleService.ScheduleType.NORMAL);
                    taskScheduleService.pause(TaskScheduleService.ScheduleType.ORDERED);
                } catch (Throwable throwable) {
                    LoggerFactory.getTraceLogger().error(TAG, "pause thread pool error.", throwable);
                }

            }
        }

    }

    @Override
    public void onCallAfter(String signature, Object target, Object[] args) {

    }

    @Override
    public Pair onCallAround(String signature, Object target, Object[] args) {
        return null;
    }

    @Override
    public void onExecutionBefore(String signature, Object target, Object[] args) {
        if ("void com.alipay.mobile.core.impl.MicroApplicationContextImpl.doStartApp(String, String, Bundle)"
                .equals(signature)) {


            // This path requires exactly four arguments while the call-site hook requires three,
            // so for any one args array at most one of the two pause paths acts.
            if (args == null || args.length != 4) {
                return;
            }

            Object object = args[1];
            if (object instanceof String) {
                String appId = (String) object;

                // Only one fixed app id pauses work on this path; the four-argument branch of
                // onExecutionAfter records fragment-launch phases for that same id.
                if (!"20000992".equals(appId)) {
                    return;
                }


                LoggerFactory.getTraceLogger().info(TAG, "taskschedule pool pause");

                try {
                    PipeLineController pipeLineController = PipeLineController.getInstance();

                    if (pipeLineController != null) {
                        LoggerFactory.getTraceLogger().info(TAG, "pause pipeline");
                        pipeLineController.pausePipeline();
                    } else {
                        LoggerFactory.getTraceLogger().warn(TAG, "pipeline controller is null ??");
                    }
                } catch (Throwable throwable) {
                    LoggerFactory.getTraceLogger().error(TAG, "pause pipeline error", throwable);
                }


                try {
                    TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
                    taskScheduleService.pause(TaskScheduleService.ScheduleType.URGENT);
                    taskScheduleService.pause(TaskScheduleService.ScheduleType.NORMAL);
                    taskScheduleService.pause(TaskScheduleService.ScheduleType.ORDERED);
                } catch (Throwable throwable) {
                    LoggerFactory.getTraceLogger().error(TAG, "pause thread pool error.", throwable);
                }

            }
        }
    }

    @Override
    public void onExecutionAfter(String signature, Object target, Object[] args) {

        // Dispatches on the advised signature. doStartApp branches by argument count, while
        // startApp and the two onWindowFocusChanged signatures feed StartupPerformanceHelper.
        if ("void com.alipay.mobile.core.impl.MicroApplicationContextImpl.doStartApp(String, String, Bundle)".equals(signature)) {

            // Each fixed app id below is a separate literal, so a given args[1] matches at most
            // one block; a non-string or unknown id records nothing.
            if (args != null && args.length == 3) {
                Object object = args[1];

                // for transfer link
                if ("09999988".equals(object)) {
                    MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_TRANSFER", "PHASE_TRANSFER_LAUNCH");
                }

                // for fund link
                if ("20000032".equals(object) || "20000205".equals(object)) {
                    MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_FUND", "PHASE_FUND_LAUNCH");
                }


                // for pay code
                if ("20000056".equals(object)) {
                    MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_LAUNCH_ONLINE");
                    MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_LAUNCH_OFFLINE");
                }

                // Records the same two pay-code phases as the id above, so a launch by either id
                // opens both the online and offline phases.
                if ("10000014".equals(object)) {
                    MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_LAUNCH_ONLINE");
                    MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_LAUNCH_OFFLINE");
                }

                // for scan code
                if ("10000007".equals(object)) {
                    MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_SCAN_CODE", "PHASE_SCAN_CODE_LAUNCH");
                }

                // for social
                if ("20000167".equals(object)) {
                    MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_SOCIAL", "PHASE_SOCIAL_SESSION");
                    // The social phase always starts for this id, and the push sub-link starts as
                    // well when the launch Bundle carries tagfrom=push. A third argument that is
                    // not a Bundle throws ClassCastException, and the catch swallows it.
                    try {
                        Bundle bundle = (Bundle) args[2];
                        if (bundle != null) {
                            String tagFrom = bundle.getString("tagfrom");
                            if ("push".equals(tagFrom)) {
                                MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_SOCIAL_PUSH", "PHASE_SOCIAL_PUSH_SESSION");
                            }
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }

                // for timeline
                if ("20000261".equals(object)) {
                    // The timeline link is initialised before its launch phase starts, which none
                    // of the other links here do.
                    MainLinkRecorder.getInstance().initLinkRecord("LINK_TIMELINE");
                    MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_TIMELINE", "PHASE_TIMELINE_LAUNCH");
                }

                // user profile opened by scan
                if ("20000253".equals(object)) {
                    // The scan-to-profile phase starts only when actionType is profile and source
                    // is by_scan, both compared ignoring case. For example, PROFILE with by_scan
                    // matches, but profile with no source does not.
                    try {
                        Bundle bundle = (Bundle) args[2];
                        if (bundle != null) {
                            String actionType = bundle.getString("actionType");
                            String source = bundle.getString("source");
                            if ("profile".equalsIgnoreCase(actionType) && "by_scan".equalsIgnoreCase(source)) {
                                MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_SCAN_CODE", "PHASE_SCAN_CODE_USER_PROFILE");
                            }
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }

            } else if (args != null && args.length == 4) {
                // The four-argument form is matched on its own. Only the id that onExecutionBefore
                // pauses for records the pay-code fragment phases.
                Object object = args[1];
                if ("20000992".equals(object)) {
                    MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_FRAGMENT_LAUNCH_ONLINE");
                    MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_FRAGMENT_LAUNCH_OFFLINE");
                }
            }


        } else if ("void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startApp(String, String, Bundle)".equalsIgnoreCase(signature)) {
            // startApp is matched ignoring case, and args[1] is taken as the app id and handed to
            // the startup helper.
            String appId = (String) args[1];
            StartupPerformanceHelper.onStartApp(appId);

        } else if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onWindowFocusChanged(boolean)".equalsIgnoreCase(signature)
                || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onWindowFocusChanged(boolean)".equalsIgnoreCase(signature)) {
            // Both activity base classes route here. args[0] is the focus flag, unboxed and passed
            // along with the activity as target.
            StartupPerformanceHelper.onAppWindowFocusChanged(target, (Boolean) args[0]);
        }
    }

    @Override
    public Pair onExecutionAround(String signature, Object target, Object[] args) {
        return null;
    }
}
