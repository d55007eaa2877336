package com.belrovia.wealth.transformer;

public final class R {
}
