// Stand-in for a library's resumable copy task (the app names it transfer.TransferTask): it copies
// source into sink, reporting progress; lock guards the sink, cancelled stops the copy.
package transfer;

import java.util.concurrent.atomic.AtomicInteger;

public class TransferTask {
    public final Object lock = new Object();
    public volatile boolean cancelled;
    public Source source;
    public Sink sink;
    public int progress;
    public final AtomicInteger errorCount = new AtomicInteger();

    /** Called with the bytes copied so far and the total (-1 when unknown). */
    public void notifyProgress(long written, long total) {
    }

    public void publishProgress(int percent) {
    }

    public void close() {
    }

    public static void handleError(Throwable error) {
    }

    /** Where the bytes come from. */
    public interface Source {
        void seek(long offset) throws java.io.IOException;

        long length() throws java.io.IOException;

        int read(byte[] buffer) throws java.io.IOException;
    }

    /** Where the bytes go; complete() marks it whole. */
    public interface Sink {
        long length() throws java.io.IOException;

        void write(int count, byte[] buffer) throws java.io.IOException;

        void complete() throws java.io.IOException;
    }
}
