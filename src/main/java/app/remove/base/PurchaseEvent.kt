package app.remove.base

/**
 * The steps of a purchase as the premium screen shows them, in this order: show the loading
 * popup, hide it, processing the purchase, purchase failed, purchase done.
 */
enum class PurchaseEvent {
    SHOW_LOADING,
    HIDE_LOADING,
    PROCESSING,
    FAILED,
    SUCCESS,
}
