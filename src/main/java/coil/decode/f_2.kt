package coil.decode

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

internal class f_2(
    @JvmField val a: ImageSource,
    @JvmField val b: coil.request.Options,
    @JvmField val c: Semaphore,
    @JvmField val d: ExifOrientationPolicy
) {

    // Holds a permit of [c] for the whole decode, which runs interruptibly.
    suspend fun a(): DecodeResult {
        // Acquired before the try, so a cancelled wait never releases a permit this call does not
        // hold.
        c.acquire()
        try {
            return runInterruptible(block = TaskRunnable(0, this)) as DecodeResult
        } finally {
            c.release()
        }
    }
}
