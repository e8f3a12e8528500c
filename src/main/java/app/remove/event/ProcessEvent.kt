package app.remove.event

/** The steps of preparing a picked image for an editor. */
sealed class ProcessEvent {
    object ProcessingPickImage : ProcessEvent()
    object ProcessPickObjectRemovalDone : ProcessEvent()
    object ProcessPickEnhanceDone : ProcessEvent()
    object ProcessPickRestyleDone : ProcessEvent()
    object ProcessPickCancelled : ProcessEvent()
    object ProcessPickFailed : ProcessEvent()
}
