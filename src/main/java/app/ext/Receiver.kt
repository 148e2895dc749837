package app.ext

/** Something that receives; its helper is made by [createHelper]. */
interface Receiver

/** Helper bound to one [Receiver]. */
class ReceiverHelper(val receiver: Receiver)
