/*
 * Abstract constraint container for helper layouts, holding padding, a measured size and one
 * reusable Measure. Subclasses size themselves in measureChildren. measureChild sizes a single
 * child: it takes a Measurer from the parent container the first time, loads the shared Measure
 * with the requested behaviours and dimensions, and runs the measurer. It then copies width,
 * height and baseline back onto the child. markAllDirty flags every non-null widget.
 */
package ui.constraint;

import ui.constraint.measure.Measurer;
import ui.measure.Measure;

public abstract class BaseHelperLayout extends ConstraintContainer {
    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int marginStart = 0;
    public int marginEnd = 0;
    public int paddingLeft = 0;
    public int paddingRight = 0;
    public boolean hasMeasuredChildren = false;
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    public final Measure measureHolder = new Measure(1);
    public Measurer cachedMeasurer = null;

    public abstract void measureChildren(int widthMode, int widthSize, int heightMode, int heightSize);

    @Override
    public final void markAllDirty() {
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget constraintWidget = this.widgets[i];
            if (constraintWidget != null) {
                constraintWidget.dirty = true;
            }
        }
    }

    public final void measureChild(int horizontalBehavior, int verticalBehavior, int horizontalDimension, int verticalDimension, ConstraintWidget constraintWidget) {
        // walk up the parents until one supplies a measurer
        while (true) {
            Measurer measurer = this.cachedMeasurer;
            if (measurer != null) {
                break;
            }
            ConstraintWidget parent = this.containerWidget;
            if (parent != null) {
                // The parent must be a ConstraintWidgetContainer or this cast throws; once set,
                // cachedMeasurer is reused by every later call.
                this.cachedMeasurer = ((ConstraintWidgetContainer) parent).measurer;
            } else {
                break;
            }
        }
        // The same Measure object serves every child, so each call overwrites the previous child's
        // inputs and results.
        Measure measure = this.measureHolder;
        measure.horizontalBehavior = horizontalBehavior;
        measure.verticalBehavior = verticalBehavior;
        measure.horizontalDimension = horizontalDimension;
        measure.verticalDimension = verticalDimension;
        this.cachedMeasurer.measure(constraintWidget, measure);
        constraintWidget.setWidth(measure.measuredWidth);
        constraintWidget.setHeight(measure.measuredHeight);
        constraintWidget.hasBaseline = measure.measuredHasBaseline;
        constraintWidget.setBaselineDistance(measure.baseline);
    }
}
