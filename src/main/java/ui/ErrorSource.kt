package ui

/** Where an error came from; it picks the error popup's texts, icon and buttons. */
enum class ErrorSource {
    /**
     * Adding a constant means giving it popup texts, an icon and buttons.
     */
    NETWORK,
    API,
    SERVER_OUTAGE,
}
