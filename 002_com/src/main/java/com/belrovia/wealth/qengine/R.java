package com.belrovia.wealth.qengine;

public final class R {
}
