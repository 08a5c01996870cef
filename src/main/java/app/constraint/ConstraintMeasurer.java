/*
 * Drives measurement and layout of a ConstraintLayout solver container. measureWidget fills one
 * reused BasicMeasure.Measure with a widget's dimension behaviors and current size. A
 * caller-supplied Measurer computes the result, which is then written back onto the widget.
 * measure resizes a container and runs the solver layout on the layout field.
 * collectMatchConstraints records the children that have a match-constraint dimension and
 * invalidates the dependency graph.
 */
package app.constraint;


import java.util.ArrayList;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure;

public final class ConstraintMeasurer {
    public final ConstraintWidgetContainer layout;
    /**
     * Shared by every measureWidget call, so each call overwrites the previous call's values.
     */
    public final BasicMeasure.Measure measureState = new BasicMeasure.Measure();
    public final ArrayList<ConstraintWidget> measuredWidgets = new ArrayList<>();


    public ConstraintMeasurer(ConstraintWidgetContainer constraintWidgetContainer) {
        this.layout = constraintWidgetContainer;
    }

    /**
     * Returns the Measurer's measuredNeedsSolverPass flag. It is reset to false before the
     * callback so a true from an earlier widget cannot leak into this result.
     */
    public final boolean measureWidget(int i, ConstraintWidget constraintWidget, BasicMeasure.Measurer measureCallback) {
        BasicMeasure.Measure measureState2 = this.measureState;
        measureState2.horizontalBehavior = constraintWidget.mListDimensionBehaviors[0];
        measureState2.verticalBehavior = constraintWidget.mListDimensionBehaviors[1];
        measureState2.horizontalDimension = constraintWidget.getWidth();
        this.measureState.verticalDimension = constraintWidget.getHeight();
        BasicMeasure.Measure measureState3 = this.measureState;
        measureState3.measuredNeedsSolverPass = false;
        measureState3.measureStrategy = i;
        boolean ratioHeight = true;
        boolean matchWidth = measureState3.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean matchHeight = measureState3.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean ratioWidth = matchWidth && constraintWidget.mDimensionRatio > 0.0f;
        // ratioHeight starts true and is cleared here unless the height is match-constraint with a
        // positive ratio, which mirrors how ratioWidth is computed.
        if (!matchHeight || constraintWidget.mDimensionRatio <= 0.0f) {
            ratioHeight = false;
        }
        // When a ratio-bound side has a resolved default of 4, the Measurer sees that side as
        // FIXED with the widget's current size instead of as match-constraint.
        if (ratioWidth && constraintWidget.mResolvedMatchConstraintDefault[0] == 4) {
            this.measureState.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (ratioHeight && constraintWidget.mResolvedMatchConstraintDefault[1] == 4) {
            this.measureState.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        measureCallback.measure(constraintWidget, this.measureState);
        constraintWidget.setWidth(this.measureState.measuredWidth);
        constraintWidget.setHeight(this.measureState.measuredHeight);
        constraintWidget.setHasBaseline(this.measureState.measuredHasBaseline);
        constraintWidget.setBaselineDistance(this.measureState.measuredBaseline);
        BasicMeasure.Measure measureState4 = this.measureState;
        // The strategy is set back to 0 so the shared Measure does not keep this call's strategy.
        measureState4.measureStrategy = 0;
        return measureState4.measuredNeedsSolverPass;
    }

    /**
     * The size is applied to the container argument, but layout runs on the layout field, so the
     * new size only takes effect when both are the same object.
     */
    public final void measure(ConstraintWidgetContainer constraintWidgetContainer, int optimizationLevel, int width, int height) {
        // Apply the new size with the minimum bounds cleared, then restore them
        int minWidth = constraintWidgetContainer.getMinWidth();
        int minHeight = constraintWidgetContainer.getMinHeight();
        constraintWidgetContainer.setMinWidth(0);
        constraintWidgetContainer.setMinHeight(0);
        constraintWidgetContainer.setWidth(width);
        constraintWidgetContainer.setHeight(height);
        // Negative saved minimums are clamped on restore: a saved minimum width of -1 comes back
        // as 0, while 120 comes back as 120.
        if (minWidth < 0) {
            constraintWidgetContainer.setMinWidth(0);
        } else {
            constraintWidgetContainer.setMinWidth(minWidth);
        }
        if (minHeight < 0) {
            constraintWidgetContainer.setMinHeight(0);
        } else {
            constraintWidgetContainer.setMinHeight(minHeight);
        }
        ConstraintWidgetContainer constraintWidgetContainer2 = this.layout;
        constraintWidgetContainer2.setOptimizationLevel(optimizationLevel);
        constraintWidgetContainer2.layout();
    }

    public final void collectMatchConstraints(ConstraintWidgetContainer constraintWidgetContainer) {
        this.measuredWidgets.clear();
        int size = constraintWidgetContainer.mChildren.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = constraintWidgetContainer.mChildren.get(i);
            ConstraintWidget.DimensionBehaviour dimensionBehaviour = constraintWidget.mListDimensionBehaviors[0];
            ConstraintWidget.DimensionBehaviour dimensionBehaviour2 = constraintWidget.mListDimensionBehaviors[1];
            ConstraintWidget.DimensionBehaviour dimensionBehaviour3 = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            // A child is recorded if either axis is MATCH_CONSTRAINT, and a child fixed on both
            // axes is skipped.
            if (dimensionBehaviour == dimensionBehaviour3 || dimensionBehaviour2 == dimensionBehaviour3) {
                this.measuredWidgets.add(constraintWidget);
            }
        }
        // The dependency graph is invalidated after each collection, even when no child was
        // recorded.
        constraintWidgetContainer.mDependencyGraph.invalidateGraph();
    }
}
