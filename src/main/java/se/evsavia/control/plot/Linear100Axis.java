/*
 * Builds a linear axis spanning exactly 100 units from a given start, with labelled ticks on
 * multiples of 20 and a grid line at each tick.
 */
package se.evsavia.control.plot;

public class Linear100Axis extends AbstractAxis {
    public Linear100Axis(double min) {
	long firstTick = 20*Math.round(min/20);
	this.min = min;
	this.max = this.min+100;
	// Rounding can land below min: min 43 rounds to 40, so the first tick moves to 60. The 0.1
	// slack keeps a tick lying just under min.
	if (firstTick < this.min-0.1)
	    firstTick += 20;
      for(double val=firstTick; val<=max; val+=20) {
         AxisPoint ap = new AxisPoint();
         ap.value = val;
         ap.label = Integer.toString((int) val);
	 ap.position = (val-this.min)/100;
         points.add(ap); 
         grid.add(new Double(ap.position));
      }
    }

    public Linear100Axis() {
	this(0);
    }

    private double min, max;
    public double getMin() { return min; }
    public double getMax() { return max; }

    private static final double eps = 1e-3;

    private static final boolean isClose(double x, double y) {
	if (Math.abs(y) < eps)
	    return (Math.abs(x) < eps);
	else
	    return (Math.abs(x/y-1) < eps);
    }

}
