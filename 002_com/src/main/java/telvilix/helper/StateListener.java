package telvilix.helper;

/**
 * What a page hands to ResponseDialogHandler.setStateListener; the handler keeps it until release
 * and calls nothing on it, so it declares no methods.
 */
public interface StateListener {
}
