package com.alipay.mobile.command.trigger;

/**
 * 登录触发器: the command center's login trigger, which DelayedServiceStarter keeps as the trigger
 * that made it. No part holds the trigger's own work (the command service it starts), so it holds
 * no member: DelayedServiceStarter reads none.
 */
final class LoginTrigger {
}
