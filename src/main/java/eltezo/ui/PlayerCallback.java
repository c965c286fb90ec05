package eltezo.ui;

/**
 * A listener of the standard player view, told when its back control is used.
 */
public interface PlayerCallback {
    void onAttach();
}
