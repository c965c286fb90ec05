package widgets;

/**
 * Marks the listener of a CoverProgressView: the CallbackDispatcher whose target is the cover
 * picker the moved frame seeks.
 */
public interface CoverMoveListener {
}
