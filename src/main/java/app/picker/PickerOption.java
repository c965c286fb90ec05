package app.picker;

/**
 * One row of a PickerDialog, handed to its callback when tapped.
 */
public final class PickerOption {
}
