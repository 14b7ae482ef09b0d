package se.evsavia.control.plot;

import java.util.ArrayList;
import java.util.List;

/**
 * AbstractAxis: basklass for axlarna. points ar markeringarna, grid
 * rutnatets positioner 0..1 (null: inget rutnat).
 */
public abstract class AbstractAxis {
    protected List<AxisPoint> points = new ArrayList<AxisPoint>();
    /**
     * May be set to null for no grid. points is iterated without a null check, so it must stay
     * non-null.
     */
    protected List<Double> grid = new ArrayList<Double>();

    public abstract double getMin();
    public abstract double getMax();
}
