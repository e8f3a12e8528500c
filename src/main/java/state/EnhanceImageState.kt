package state

/** What the enhance screen shows; EnhanceImageViewModel sends these and the activity's event handler reacts. */
sealed class EnhanceImageState {
    /**
     * The states carry no data, so each is a single object. A when over them is exhaustive without
     * an else once all are listed.
     */
    object Initial : EnhanceImageState()
    object Idle : EnhanceImageState()
    object Processing : EnhanceImageState()
    object Processed : EnhanceImageState()
    object Failed : EnhanceImageState()
    object RetryRequired : EnhanceImageState()
    object Saving : EnhanceImageState()
    object SaveFailed : EnhanceImageState()
    object SaveCancelled : EnhanceImageState()
    object Saved : EnhanceImageState()
    object NoFacesDetected : EnhanceImageState()
    object FacesReset : EnhanceImageState()
}
