/*
 * Dispatches by selector: 0 runs the init-model callback, 1 casts to String and returns Unit, and
 * any other value returns arg == null.
 */
package com.garvarel.sj.ui.driving

class ResultDispatcher(val selector: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (selector) {
        0 -> DrivingExcavatorHydraulicPersonActivity.runInitModelResultCallback(arg as ChannelResetResult)
        1 -> { arg as String; Unit }
        else -> { arg == null }
    }
}
