package sessions

/** Sends session events; SessionEventHandler turns each into the bytes it sends. */
class SessionEventLogger
