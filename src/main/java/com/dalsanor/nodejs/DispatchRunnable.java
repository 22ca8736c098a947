/*
 * Carries one main-thread task as a Runnable, with kind choosing what run does. It either reports
 * a failure through DeviceVideoConnector, starts a single video on a NodejsActivity with ICE
 * servers, or, for any other kind, passes a string to toastAndFinish. target and arg are cast
 * according to kind, so a mismatched pair throws ClassCastException only when run executes.
 */
package com.dalsanor.nodejs;

import com.dalsanor.webrtclib.bean.MyIceServer;

import java.io.Serializable;

/**
 * 主线程派发任务的统一载体，通过 kind 字段区分目标分支。
 */
public final class DispatchRunnable implements Runnable {

    /** 派发分支：失败回调、启动单人视频；其余值走 toastAndFinish。 */
    private static final int KIND_FAILURE = 0;
    /**
     * Kind values other than 0 and 1, for example 2, fall to the default branch and reach
     * toastAndFinish with the string arg.
     */
    private static final int KIND_START_VIDEO = 1;

    public final int kind;
    /** FAILURE → FailureCallback；其余 → NodejsActivity。 */
    public final Object target;
    /** FAILURE → 错误描述；START_VIDEO → MyIceServer[]；其余 → 字符串参数。 */
    public final Serializable arg;

    public DispatchRunnable(Object target, Serializable arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case KIND_FAILURE:
                DeviceVideoConnector.FailureCallback failureCallback =
                        (DeviceVideoConnector.FailureCallback) target;
                String message = (String) arg;
                DeviceVideoConnector.invokeFailure(failureCallback, message);
                break;
            case KIND_START_VIDEO:
                NodejsActivity.startSingleVideoFor((NodejsActivity) target, (MyIceServer[]) arg);
                break;
            default:
                NodejsActivity.toastAndFinish((NodejsActivity) target, (String) arg);
                break;
        }
    }
}
