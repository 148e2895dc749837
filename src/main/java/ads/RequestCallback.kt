package ads

/** Receives the outcome of an ad request; no ad SDK answers here, so it is never called. */
interface RequestCallback
