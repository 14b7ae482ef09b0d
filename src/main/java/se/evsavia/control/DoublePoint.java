package se.evsavia.control;

/**
 * DoublePoint: en datapunkt (x, y).
 */
public class DoublePoint {
    /**
     * Public and mutable. The example stores both coordinates scaled to 0..1.
     */
    public double x, y;

    public DoublePoint(double x, double y) {
	this.x = x;
	this.y = y;
    }
}
