package app.events;

/**
 * What the home screen shows when it opens, in this order until each has been seen: the
 * tutorial, the enhance announcement, the enhance tooltip; then nothing more (Ignored).
 */
public enum AppOpenEvent {
    ShowTutorial,
    ShowEnhanceAnnouncement,
    ShowEnhanceTooltip,
    /**
     * The state when nothing of the sequence is on screen, and the only result once all three have
     * been seen.
     */
    Ignored
}
