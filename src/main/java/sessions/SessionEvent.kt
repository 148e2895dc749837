package sessions

/** One app session event, as the named fields it is sent with. */
class SessionEvent(val fields: Map<String, Any?>)
