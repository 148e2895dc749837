/*
 * Turns a ComponentRegistrar into the mutable list of components it declares.
 */
package components

import com.google.firebase.components.ComponentRegistrar

/** Reads the components a registrar declares. */
interface RegistrarProcessor {
    fun process(registrar: ComponentRegistrar): MutableList<*>
}
