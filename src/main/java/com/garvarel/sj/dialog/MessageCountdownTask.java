package com.garvarel.sj.dialog;

import com.garvarel.sj.databinding.DialogMessageBinding;

import io.reactivex.rxjava3.internal.schedulers.s_2;

import java.util.concurrent.TimeUnit;

public final class MessageCountdownTask implements Runnable {
    // 0: dialog countdown, 1: delayed run on a worker
    public final int mode;
    public final Object target;
    public final Object content;
    public long remaining;

    /**
     * Starts at 10, so the label shows 10s down to 1s and the eleventh run dismisses, about 10
     * seconds after the first.
     */
    public MessageCountdownTask(MessageDialog messageDialog, DialogMessageBinding dialogMessageBinding) {
        this.mode = 0;
        this.target = messageDialog;
        this.content = dialogMessageBinding;
        this.remaining = 10L;
    }

    /**
     * Here remaining is an absolute time in milliseconds compared with now, not a count.
     */
    public MessageCountdownTask(Runnable runnable, s_2 worker, long j) {
        this.mode = 1;
        this.content = runnable;
        this.target = worker;
        this.remaining = j;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                long j = this.remaining;
                MessageDialog messageDialog = (MessageDialog) this.target;
                if (j <= 0) {
                    messageDialog.dismiss();
                    return;
                }
                ((DialogMessageBinding) this.content).tvTime.setText("（" + j + "s）");
                this.remaining--;
                // Reposts itself each second until remaining reaches 0.
                messageDialog.getHandler().postDelayed(this, 1000L);
                return;
            default:
                if (((s_2) this.target).d) {
                    return;
                }
                s_2 worker = (s_2) this.target;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                worker.getClass();
                long now = u7.g_2.a_2.b(timeUnit);
                long j2 = this.remaining;
                // E.g. remaining 1500 and now 1000 sleep 500 ms; a time already passed runs at
                // once.
                if (j2 > now) {
                    try {
                        Thread.sleep(j2 - now);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and skips the task.
                        Thread.currentThread().interrupt();
                        v9.d_2.q(e);
                        return;
                    }
                }
                // Checked again because the flag may have been set during the sleep.
                if (!((s_2) this.target).d) {
                    ((Runnable) this.content).run();
                    return;
                }
                return;
        }
    }
}
