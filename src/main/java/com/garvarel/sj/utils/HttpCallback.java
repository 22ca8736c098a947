/*
 * Declares two callbacks: one takes a response string, the other an exception.
 */
package com.garvarel.sj.utils;

public interface HttpCallback {
    void onFinish(String response);

    void onError(Exception e);
}
