package ui

import event.BaseEvent

/** A screen's own event (an action to run again, such as an enhance with its factor). */
interface UiEvent : BaseEvent
