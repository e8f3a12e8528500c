package event

/** An event a view model reports with an error, so the screen can run it again (retry). */
interface BaseEvent
