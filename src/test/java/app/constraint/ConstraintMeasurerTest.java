package app.constraint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure;

import java.util.List;

import org.junit.Test;

public class ConstraintMeasurerTest {

    @Test
    public void aWidgetTakesWhatItsMeasurerMeasuredAndTheContainerLaysOut() {
        ConstraintWidgetContainer container = new ConstraintWidgetContainer(0, 0, 100, 100);
        ConstraintWidget fixed = new ConstraintWidget(0, 0, 20, 10);
        ConstraintWidget stretched = new ConstraintWidget(0, 0, 30, 30);
        stretched.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT);
        container.add(fixed);
        container.add(stretched);
        ConstraintMeasurer measurer = new ConstraintMeasurer(container);

        BasicMeasure.Measurer byHalf = new BasicMeasure.Measurer() {
            @Override
            public void measure(ConstraintWidget widget, BasicMeasure.Measure measure) {
                measure.measuredWidth = measure.horizontalDimension / 2;
                measure.measuredHeight = measure.verticalDimension / 2;
                measure.measuredBaseline = 4;
                measure.measuredHasBaseline = true;
            }

            @Override
            public void didMeasures() {
            }
        };
        measurer.measureWidget(3, fixed, byHalf);
        assertEquals(10, fixed.getWidth());
        assertEquals(5, fixed.getHeight());
        assertTrue(fixed.hasBaseline());
        assertEquals(4, fixed.getBaselineDistance());
        assertEquals(0, measurer.measureState.measureStrategy);

        measurer.collectMatchConstraints(container);
        assertEquals(List.of(stretched), measurer.measuredWidgets);

        container.setMinWidth(-5);
        measurer.measure(container, 0, 200, 150);
        assertEquals(200, container.getWidth());
        assertEquals(150, container.getHeight());
        assertEquals(0, container.getMinWidth());
    }
}
