package model;

/**
 * One choice of a radio option list: the text it shows and whether it is the chosen one.
 */
public final class RadioOption {
    public final String displayName;
    public boolean selected;

    public RadioOption(String displayName, boolean selected) {
        this.displayName = displayName;
        this.selected = selected;
    }

    public final boolean isSelected() {
        return selected;
    }
}
