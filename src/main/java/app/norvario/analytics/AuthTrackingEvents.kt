package app.norvario.analytics

import app.tracking.TrackingEvent

/**
 * Builds the auth flow's analytics events; parameters left null are not sent.
 */
object AuthTrackingEvents {
    fun createEvent(
        eventName: String,
        status: String,
        details: String? = null,
        correlationId: String? = null
    ): TrackingEvent = event(eventName, "status" to status, "details" to details, "correlationId" to correlationId)

    fun createErrorEvent(
        eventName: String,
        status: String,
        errorDescription: String?,
        errorId: String?,
        correlationId: String?
    ): TrackingEvent = event(
        eventName, "status" to status, "errorDescription" to errorDescription,
        "errorId" to errorId, "correlationId" to correlationId
    )

    private fun event(eventName: String, vararg params: Pair<String, String?>): TrackingEvent {
        val map = HashMap<String, String>()
        for ((key, value) in params) {
            if (value != null) map[key] = value
        }
        return TrackingEvent(eventName, map)
    }
}
