/*
 * Holds a nullable buffered source and an o_2 value; d returns the source until close sets b,
 * after which the check fails, and both are synchronized so neither interleaves with the other.
 */
package coil.decode

import ba.w_2

class r_2(
    @JvmField val c: ba.l_2?,
    @JvmField val a: o_2?
) : p_2() {

    @JvmField
    var b = false

    override fun c(): o_2? = a

    @Synchronized
    override fun d(): ba.l_2 {
        check(!b) { "closed" }
        val source = c
        if (source == null) {
            // No buffered source is held; this branch always throws.
            val fileSystem: w_2 = ba.p_2.a
            fileSystem.i(null!!)
        }
        return source
    }

    @Synchronized
    override fun close() {
        b = true
        c?.let { coil.util.e_2.a(it) }
    }
}
