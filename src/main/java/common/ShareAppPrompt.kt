package common

/** Whether the share-app prompt was offered in this run of the app (it is offered once a run). */
object ShareAppPrompt {
    /**
     * Held only in memory, so it starts false again in each new process.
     */
    var isShown = false
}
