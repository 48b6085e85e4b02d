package cc.topop.oqishang.ui.base.view

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * The class given for type parameter [index] of [base] somewhere down from [cls]'s superclasses
 * (an unresolved type variable gives its bound).
 */
internal fun typeArgument(cls: Class<*>, base: Class<*>, index: Int): Class<*> {
    val known = HashMap<TypeVariable<*>, Type>()
    var c: Class<*> = cls
    while (c != base) {
        val sup = c.genericSuperclass
        val raw = c.superclass ?: break
        if (sup is ParameterizedType) {
            raw.typeParameters.forEachIndexed { i, v ->
                val arg = sup.actualTypeArguments[i]
                known[v] = known[arg] ?: arg
            }
        }
        c = raw
    }
    var t: Type = known[base.typeParameters[index]] ?: base.typeParameters[index]
    while (t !is Class<*>) {
        t = when (t) {
            is ParameterizedType -> t.rawType
            is TypeVariable<*> -> t.bounds[0]
            else -> return Any::class.java
        }
    }
    return t
}

/** cls.bind(view); for the bare ViewBinding type a binding that only holds the root. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> bindingOf(cls: Class<*>, view: View): VB =
    if (cls == ViewBinding::class.java || !ViewBinding::class.java.isAssignableFrom(cls)) ViewBinding { view } as VB
    else cls.getMethod("bind", View::class.java).invoke(null, view) as VB
