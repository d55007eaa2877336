/*
 * Routes UI-targeted messages to the MiniWindowManager registered for the message's tid, and sends
 * follow-up messages through MsgSubject. Code 1000 creates the manager if needed, shows the first
 * window, and forwards the message as 1001 to target 11. Code 1007 builds a frame from the message
 * string, pushes it onto the frame stack, and copies its session id to the trade and the global
 * context. Codes 1006 and 1015 end the window's life: the manager is unregistered and disposed,
 * and a result string is sent to target 12.
 */
package com.alipay.android.app.ui;

import android.text.TextUtils;

import com.alipay.android.app.base.message.IMessageHandlerAdapter;
import com.alipay.android.app.base.message.MsgSubject;
import com.alipay.android.app.base.message.MspMessage;
import com.alipay.android.app.base.trade.Trade;
import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.helper.MspConfig;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.ui.quickpay.data.MiniFirstWindowData;
import com.alipay.android.app.ui.quickpay.data.MiniFrameFactory;
import com.alipay.android.app.ui.quickpay.data.MiniWindowFrame;
import com.alipay.android.app.ui.quickpay.window.MiniWindowManager;
import com.alipay.android.app.util.ExceptionUtils;
import com.alipay.android.app.util.LogUtils;

public class UiMessageHandlerAdapter implements IMessageHandlerAdapter {

	/**
	 * 发送message 消息
	 * 
	 * @param id
	 *            tid
	 * @param what
	 *            消息类型
	 * @param data
	 *            数据携带
	 * @param toWhere
	 *            消息的目标
	 */
	private static void sendMessage(int id, int what, Object data, int toWhere) {
		// Each call builds a new MspMessage, so the incoming message is left untouched.
		MspMessage tempMessage = new MspMessage();
		tempMessage.tid = id;
		tempMessage.target = toWhere;
		tempMessage.msgWhat = what;
		tempMessage.msgData = data;

		MsgSubject.getInstance().notifyMessage(tempMessage);
	}

	@Override
	public final void handleMessage(MspMessage msg) {
		LogUtils.logDebug(getClass().getSimpleName() + "  msg string "
				+ msg.toString());

		TradeUiManager androidManager = TradeUiManager.getInstance();
		// This is null when no manager is registered for the tid. Cases 1015, 1006, 1014 and 1005
		// check for that. Cases 1007 and default require a registered manager.
		MiniWindowManager windowManager = androidManager.getWindowManager(msg
				.tid);

		switch (msg.msgWhat) {

		case 1015:
		case 1006: {
			if (windowManager != null) {
				String msgData = "";

				// A 1015 message carries its result string in msgData. A 1006 message reads the
				// result from the top frame instead, and falls back to a 6002 result in the
				// configured format when that is empty.
				if (msg.msgWhat == 1015) {
					// get resultstring
					msgData = (String) msg.msgData;
				} else {
					MiniWindowFrame currentFrame = windowManager.getFrameStack().peek();
					if (currentFrame != null) {
						msgData = currentFrame.getResult();
					}

					// ui 异常
					if (TextUtils.isEmpty(msgData)) {
						msgData = MiniWindowFrame.buildResult(MspConfig.getInstance().getResultFormat(), "6002", "");
					}
				}

				// 移除并释放该请求的窗口管理器
				TradeUiManager.getInstance().removeWindowManager(msg.tid);
				windowManager.dispose();

				// 传递结果
				sendMessage(msg.tid, msg.msgWhat, msgData,
						12);
			}
		}
			break;

		case 1016:
			break;
		case 1007: {
			LogUtils.logInfo(" UiMessageHandlerAdapter  show form start ");

			// createFrame and prepareFrame are called statically, so the instance created here is
			// never kept.
			new MiniFrameFactory();
			MiniWindowFrame frame = MiniFrameFactory.createFrame((String) msg.msgData);

			MiniFrameFactory.prepareFrame(frame);

			windowManager.getFrameStack().push(frame);

			LogUtils.logDebug(getClass().getSimpleName() + " push frame  "
					+ frame.getFrameName());

			Trade trade = TradeManager.getInstance().getTrade(msg.tid);
			if (trade != null) {

				trade.getTradeInfo().setSessionId(frame.getSessionId());

				GlobalContext.getInstance().setSessionId(frame.getSessionId());
			}

			LogUtils.logVerbose(" UiMessageHandlerAdapter  show form end ");
		}
			break;
		case 1000: {
			LogUtils.logInfo(" UiMessageHandlerAdapter  show first loading  ");
			String warpColor = (String) msg.msgData;
			// An existing manager for the tid is reused, so a repeated 1000 does not replace it,
			// and warpColor is only used when a new manager is created.
			if (!TradeUiManager.getInstance().hasWindowManager(msg.tid)) {
				MiniWindowManager windowManager2 = new MiniWindowManager(
						msg.tid, warpColor);
				TradeUiManager.getInstance().addWindowManager(msg.tid,
						windowManager2);
			}
			TradeUiManager.getInstance().getWindowManager(msg.tid)
					.showFirstWindow(new MiniFirstWindowData());
			// The incoming message object itself is retargeted and re-sent, not a copy of it.
			msg.target = 11;
			msg.msgWhat = 1001;

			MsgSubject.getInstance().notifyMessage(msg);
			LogUtils.logInfo(" UiMessageHandlerAdapter  show first loading end ");
		}
			break;
		// Two messages go out in order: first the original payload to target 14, then a 1006 with
		// no data to target 10.
		case 1004:
			sendMessage(msg.tid, msg.msgWhat, msg.msgData,
					14);
			sendMessage(msg.tid, 1006, null,
					10);

			break;
		case 1005:
			// Only when the frame stack reports it should close is it closed. The same message is
			// then re-sent as 1006 with its original target unchanged.
			if (windowManager != null && windowManager.getFrameStack().shouldClose()) {
				windowManager.getFrameStack().close();
				msg.msgWhat = 1006;
				MsgSubject.getInstance().notifyMessage(msg);
			}
			break;
		case 1014: {
			// msgData must be a Throwable here, or the cast throws ClassCastException before the
			// null check.
			Throwable e = (Throwable)msg.msgData;
			if(null != windowManager){
				windowManager.showException(e);
			}
		}
			break;
		default:
			// Any code not listed above is shown on the window as an AppErrorException carrying
			// the unhandled code.
			windowManager.showException(new AppErrorException(ExceptionUtils.buildMessage("消息无法处理" + msg.msgWhat, 30)));
			break;
		}

	}
}
