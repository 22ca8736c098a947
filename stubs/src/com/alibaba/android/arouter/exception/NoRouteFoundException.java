/*
 * Stand-in for ARouter (com.alibaba.android.arouter): thrown by LogisticsCenter.completion when a
 * path has no route in the loaded tables.
 */
package com.alibaba.android.arouter.exception;

public class NoRouteFoundException extends RuntimeException {
    public NoRouteFoundException(String message) {
        super(message);
    }
}
