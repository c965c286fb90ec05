/*
 * Adds a nullable tint color on top of every GradientStyle option.
 */
package app.ui.drawing;

public final class TintedGradientStyle extends GradientStyle {
    public Integer tint;
}
