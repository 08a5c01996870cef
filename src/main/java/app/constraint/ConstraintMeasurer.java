package app.constraint;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import widgets.ConstraintWidget;
import widgets.ConstraintWidgetContainer;

/**
 * Measures constraint widgets through a callback and lays out the root container, reusing one
 * MeasureState for every call.
 */
public final class ConstraintMeasurer {
    public final ConstraintWidgetContainer layout;
    public final MeasureState measureState = new MeasureState();
    public final ArrayList<ConstraintWidget> measuredWidgets = new ArrayList<>();

    public static final class MeasureState {
        public int baseline;
        public ConstraintWidget.DimensionBehaviour horizontalBehavior;
        public int height;
        public int measuredHeight;
        public int measuredWidth;
        public boolean needsMeasure;
        public boolean wrapContent;
        public ConstraintWidget.DimensionBehaviour verticalBehavior;
        public int width;
        public int widthSpec;
    }

    public interface MeasureCallback {
    }

    public ConstraintMeasurer(ConstraintWidgetContainer constraintWidgetContainer) {
        this.layout = constraintWidgetContainer;
    }

    /**
     * Fills the shared state from the widget, lets the callback measure, and copies the results
     * back. Returns whether the callback flagged another measure.
     */
    public final boolean measureWidget(int i, ConstraintWidget constraintWidget, MeasureCallback measureCallback) {
        MeasureState measureState2 = this.measureState;
        measureState2.horizontalBehavior = constraintWidget.dimensionBehaviors[0];
        measureState2.verticalBehavior = constraintWidget.dimensionBehaviors[1];
        measureState2.width = constraintWidget.getWidth();
        this.measureState.height = constraintWidget.getHeight();
        MeasureState measureState3 = this.measureState;
        measureState3.needsMeasure = false;
        measureState3.widthSpec = i;
        boolean ratioHeight = true;
        boolean matchWidth = measureState3.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean matchHeight = measureState3.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean ratioWidth = matchWidth && constraintWidget.dimensionRatio > 0.0f;
        // A ratio is applied only on an axis that is MATCH_CONSTRAINT with a positive ratio.
        if (!matchHeight || constraintWidget.dimensionRatio <= 0.0f) {
            ratioHeight = false;
        }
        // Default 4 on a ratio axis means the size comes from the ratio, so that axis is measured
        // as FIXED.
        if (ratioWidth && constraintWidget.matchConstraintDefaults[0] == 4) {
            this.measureState.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (ratioHeight && constraintWidget.matchConstraintDefaults[1] == 4) {
            this.measureState.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        ((ConstraintLayout.Measurer) measureCallback).measure(constraintWidget, this.measureState);
        constraintWidget.setWidth(this.measureState.measuredWidth);
        constraintWidget.setHeight(this.measureState.measuredHeight);
        constraintWidget.hasBaseline = this.measureState.wrapContent;
        constraintWidget.setBaselineDistance(this.measureState.baseline);
        MeasureState measureState4 = this.measureState;
        // widthSpec is reset so the next widget does not see this call's value.
        measureState4.widthSpec = 0;
        return measureState4.needsMeasure;
    }

    public final void measure(ConstraintWidgetContainer constraintWidgetContainer, int optimizationLevel, int width, int height) {
        // Apply the new size with the minimum bounds cleared, then restore them
        int minWidth = constraintWidgetContainer.minWidth;
        int minHeight = constraintWidgetContainer.minHeight;
        constraintWidgetContainer.minWidth = 0;
        constraintWidgetContainer.minHeight = 0;
        constraintWidgetContainer.setWidth(width);
        constraintWidgetContainer.setHeight(height);
        if (minWidth < 0) {
            constraintWidgetContainer.minWidth = 0;
        } else {
            constraintWidgetContainer.minWidth = minWidth;
        }
        if (minHeight < 0) {
            constraintWidgetContainer.minHeight = 0;
        } else {
            constraintWidgetContainer.minHeight = minHeight;
        }
        ConstraintWidgetContainer constraintWidgetContainer2 = this.layout;
        // The optimization level must be set before layout() runs.
        constraintWidgetContainer2.optimizationLevel = optimizationLevel;
        constraintWidgetContainer2.layout();
    }

    /**
     * Collects children with MATCH_CONSTRAINT on either axis, since their size depends on the
     * layout.
     */
    public final void collectMatchConstraints(ConstraintWidgetContainer constraintWidgetContainer) {
        this.measuredWidgets.clear();
        int size = constraintWidgetContainer.children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = constraintWidgetContainer.children.get(i);
            ConstraintWidget.DimensionBehaviour dimensionBehaviour = constraintWidget.dimensionBehaviors[0];
            ConstraintWidget.DimensionBehaviour dimensionBehaviour2 = constraintWidget.dimensionBehaviors[1];
            ConstraintWidget.DimensionBehaviour dimensionBehaviour3 = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            if (dimensionBehaviour == dimensionBehaviour3 || dimensionBehaviour2 == dimensionBehaviour3) {
                this.measuredWidgets.add(constraintWidget);
            }
        }
        // Marks the dependency graph dirty so the next layout rebuilds it.
        constraintWidgetContainer.dependencyGraph.dirty = true;
    }
}
