package guard;

/**
 * Marks that the main screen's once-per-process work on resume (campaign popup, then version
 * check) has started.
 */
public final class ResumeGuard {
    public boolean started;
}
