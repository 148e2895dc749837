/*
 * Wraps this Receiver in a new ReceiverHelper built from it.
 */
package app.ext

fun Receiver.createHelper(): ReceiverHelper = ReceiverHelper(this)
