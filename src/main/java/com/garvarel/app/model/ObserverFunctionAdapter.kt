package com.garvarel.app.model

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each change to [function]; two adapters are equal when they wrap equal functions.
 */
class ObserverFunctionAdapter<T>(private val function: Function1<T, Any?>) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }
    override fun getFunctionDelegate()  : Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal.
     */
    override fun equals(other: Any?) : Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return function == other.functionDelegate
    }

    /**
     * Hashes the function so it stays consistent with equals.
     */
    override fun hashCode() : Int = function.hashCode()
}
