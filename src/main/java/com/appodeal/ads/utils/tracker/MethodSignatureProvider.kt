/*
 * Supplies a flag value and builds a method's signature string from reflection data.
 */
package com.appodeal.ads.utils.tracker

import com.google.android.gms.internal.measurement.ab_2
import java.lang.reflect.Method
import flags.FlagRegistry
import flags.FlagSupplier
import reflect.TypeDescriptors

internal object MethodSignatureProvider : FlagSupplier {
    override fun get(): Any {
        // The registry is read before the value is built
        FlagRegistry.all
        return ab_2.c.zza().zzs()
    }

    /**
     * The result is the name, then the parameter descriptors joined without separators inside
     * parentheses, then the return type descriptor; a method with no parameters gets "()".
     */
    fun methodSignature(method: Method): String {
        val name = method.name
        val paramTypes =
            method.parameterTypes.joinToString("", "(", ")", transform = { TypeDescriptors.desc(it) })
        val signature = TypeDescriptors.desc(method.returnType)
        return name + paramTypes + signature
    }
}
