package app.camera

/**
 * The fragment operations a container waits to run and is running. (The fragment library keeps
 * its own controller internal, so DeferredTask works on this one.)
 */
class EffectsController {
    class Operation

    val pendingOperations = mutableListOf<Operation>()
    val runningOperations = mutableListOf<Operation>()
}
