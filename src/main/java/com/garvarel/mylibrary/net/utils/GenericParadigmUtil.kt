package com.garvarel.mylibrary.net.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Finds a class given as a type argument of a generic superclass, e.g. the view model and the
 * binding of `MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>`. Each Pathfinder
 * steps into one level of type arguments: [depth] picks the generic superclass (0 = the nearest)
 * at the first step, [index] the type argument.
 */
object GenericParadigmUtil {
    class Pathfinder(val depth: Int, val index: Int)

    @JvmStatic
    fun parseGenericParadigm(clazz: Class<*>, path: List<Pathfinder>): Class<*>? {
        var type: Type? = null
        var found = 0
        var current: Class<*>? = clazz
        while (current != null && type == null) {
            val superType = current.genericSuperclass
            if (superType is ParameterizedType && found++ == path.first().depth) type = superType
            current = current.superclass
        }
        for (step in path) {
            val parameterized = type as? ParameterizedType ?: return null
            type = parameterized.actualTypeArguments[step.index]
        }
        return when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            else -> null
        }
    }
}
