/*
 * Adapts a one-argument function into an androidx LiveData Observer. Each change is forwarded to
 * the wrapped target, which is first cast to the type that kind selects and then invoked with the
 * new value. getFunctionDelegate exposes that same target, and equals and hashCode are built on
 * it, so two adapters wrapping one function compare equal and hash alike. kind and target are
 * fixed at construction, and no other state is kept.
 */
package com.garvarel.app.base

import androidx.lifecycle.Observer
import listener.SwitchClickListener
import com.garvarel.mylibrary.net.utils.BoundCallback
import com.garvarel.app.model.UiUpdateHandler
import kotlin.jvm.internal.FunctionAdapter

/**
 * Implementing FunctionAdapter alongside Observer is what lets equals recognise another adapter
 * and read its wrapped function through getFunctionDelegate.
 */
class FunctionObserverAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Function1<*, *>,
) : Observer<Any?>, FunctionAdapter {

    /**
     * LiveData calls this with each new value, which may be null because the observer is typed
     * Any?, and the value is passed through unchanged. For example, kind 2 casts target to
     * UiUpdateHandler and invokes it with value, while kind 27 falls to the else branch.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as VersionChecker).invoke(value)

            1 -> (target as coil.disk.b).invoke(value)

            2 -> (target as UiUpdateHandler).invoke(value)

            3 -> (target as UiUpdateHandler).invoke(value)

            4 -> (target as UiUpdateHandler).invoke(value)

            5 -> (target as UiUpdateHandler).invoke(value)

            6 -> (target as coil.disk.b).invoke(value)

            7 -> (target as UiUpdateHandler).invoke(value)

            8 -> (target as com.garvarel.app.model.ResultHandler).invoke(value)

            9 -> (target as com.garvarel.app.model.ResultHandler).invoke(value)

            10 -> (target as UiUpdateHandler).invoke(value)

            11 -> (target as coil.disk.b).invoke(value)

            12 -> (target as BoundCallback).invoke(value)

            13 -> (target as UiUpdateHandler).invoke(value)

            14 -> (target as com.garvarel.app.model.ResultHandler).invoke(value)

            15 -> (target as com.garvarel.app.model.ResultHandler).invoke(value)

            16 -> (target as UiUpdateHandler).invoke(value)

            17 -> (target as coil.disk.b).invoke(value)

            18 -> (target as com.garvarel.app.model.ResultHandler).invoke(value)

            19 -> (target as UiUpdateHandler).invoke(value)

            20 -> (target as coil.disk.b).invoke(value)

            21 -> (target as BoundCallback).invoke(value)

            22 -> (target as UiUpdateHandler).invoke(value)

            23 -> (target as com.garvarel.app.model.ResultHandler).invoke(value)

            24 -> (target as coil.disk.b).invoke(value)

            25 -> (target as com.garvarel.app.model.ResultHandler).invoke(value)

            // Only kind 26 uses SwitchClickListener, only kinds 12 and 21 use BoundCallback, and
            // only kind 0 uses VersionChecker.
            26 -> (target as SwitchClickListener).invoke(value)

            else -> (target as coil.disk.b).invoke(value)
        }
    }

    /**
     * Returns the wrapped target itself. The cast only narrows its static type, so every branch
     * yields the same object, and this is the value another adapter's equals compares against.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> (target as VersionChecker)

            1 -> (target as coil.disk.b)

            2 -> (target as UiUpdateHandler)

            3 -> (target as UiUpdateHandler)

            4 -> (target as UiUpdateHandler)

            5 -> (target as UiUpdateHandler)

            6 -> (target as coil.disk.b)

            7 -> (target as UiUpdateHandler)

            8 -> (target as com.garvarel.app.model.ResultHandler)

            9 -> (target as com.garvarel.app.model.ResultHandler)

            10 -> (target as UiUpdateHandler)

            11 -> (target as coil.disk.b)

            12 -> (target as BoundCallback)

            13 -> (target as UiUpdateHandler)

            14 -> (target as com.garvarel.app.model.ResultHandler)

            15 -> (target as com.garvarel.app.model.ResultHandler)

            16 -> (target as UiUpdateHandler)

            17 -> (target as coil.disk.b)

            18 -> (target as com.garvarel.app.model.ResultHandler)

            19 -> (target as UiUpdateHandler)

            20 -> (target as coil.disk.b)

            21 -> (target as BoundCallback)

            22 -> (target as UiUpdateHandler)

            23 -> (target as com.garvarel.app.model.ResultHandler)

            24 -> (target as coil.disk.b)

            25 -> (target as com.garvarel.app.model.ResultHandler)

            26 -> (target as SwitchClickListener)

            else -> (target as coil.disk.b)
        }
    }

    /**
     * Every branch applies the same test, so kind plays no part here: another object is equal when
     * it is both an Observer and a FunctionAdapter and its delegate equals this target, whatever
     * that object's own kind.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // getFunctionDelegate on other is reached only after both type checks pass, because &&
            // stops at the first false operand.
            0 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            1 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            2 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            3 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            4 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            5 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            6 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            7 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            8 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            9 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            10 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            11 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            12 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            13 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            14 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            15 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            16 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            17 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            18 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            19 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            20 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            21 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            22 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            23 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            24 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            25 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            26 -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()

            else -> other is Observer<*> && other is FunctionAdapter && this.target == other.getFunctionDelegate()
        }
    }

    /**
     * A cast does not change which hashCode implementation runs, so the result is always
     * target.hashCode(). This matches equals, which also depends only on target.
     */
    override fun hashCode(): Int {
        return when (kind) {
            // As in onChanged, a target of the wrong type for its kind throws here, so such an
            // adapter cannot be stored in a hash-based collection.
            0 -> (target as VersionChecker).hashCode()

            1 -> (target as coil.disk.b).hashCode()

            2 -> (target as UiUpdateHandler).hashCode()

            3 -> (target as UiUpdateHandler).hashCode()

            4 -> (target as UiUpdateHandler).hashCode()

            5 -> (target as UiUpdateHandler).hashCode()

            6 -> (target as coil.disk.b).hashCode()

            7 -> (target as UiUpdateHandler).hashCode()

            8 -> (target as com.garvarel.app.model.ResultHandler).hashCode()

            9 -> (target as com.garvarel.app.model.ResultHandler).hashCode()

            10 -> (target as UiUpdateHandler).hashCode()

            11 -> (target as coil.disk.b).hashCode()

            12 -> (target as BoundCallback).hashCode()

            13 -> (target as UiUpdateHandler).hashCode()

            14 -> (target as com.garvarel.app.model.ResultHandler).hashCode()

            15 -> (target as com.garvarel.app.model.ResultHandler).hashCode()

            16 -> (target as UiUpdateHandler).hashCode()

            17 -> (target as coil.disk.b).hashCode()

            18 -> (target as com.garvarel.app.model.ResultHandler).hashCode()

            19 -> (target as UiUpdateHandler).hashCode()

            20 -> (target as coil.disk.b).hashCode()

            21 -> (target as BoundCallback).hashCode()

            22 -> (target as UiUpdateHandler).hashCode()

            23 -> (target as com.garvarel.app.model.ResultHandler).hashCode()

            24 -> (target as coil.disk.b).hashCode()

            25 -> (target as com.garvarel.app.model.ResultHandler).hashCode()

            26 -> (target as SwitchClickListener).hashCode()

            else -> (target as coil.disk.b).hashCode()
        }
    }
}
