package coil.decode

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

internal class f_2(
    @JvmField val a: p_2,
    @JvmField val b: coil.request.k_2,
    @JvmField val c: Semaphore,
    @JvmField val d: k_2
) {

    // Holds a permit of [c] for the whole decode, which runs interruptibly.
    suspend fun a(): h_2 {
        // Acquired before the try, so a cancelled wait never releases a permit this call does not
        // hold.
        c.acquire()
        try {
            return runInterruptible(block = coil.decode.b(0, this)) as h_2
        } finally {
            c.release()
        }
    }
}
