package state

/**
 * The remove editor's screen states: the ones EditPhotoViewModel emits and ObserveDataCoroutine
 * (the screen's observer) handles.
 */
enum class ScreenState {
    /**
     * Adding a constant breaks each exhaustive when over this enum until the constant is handled.
     */
    Remove,
    Restore,
    RemoveSuccess,
    RemoveError,
    ErrorMessage,
    Loading,
    Detect,
    NoObjectDetected,
    NoConnection,
    Load,
    SavingImage,
    Visibility,
    GiveSomeFeedback,
    ChooseCleanUpObjects,
    BackToPreviousPage
}
