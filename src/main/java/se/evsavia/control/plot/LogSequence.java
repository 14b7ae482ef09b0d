package se.evsavia.control.plot;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class LogSequence extends AbstractAxis {
    private static final double ten = 10.0;
    private static final double ln10 = Math.log(ten);
    private static final double eps = 1e-3;
    private static final double tol = 1+eps;

    private static final double log(double x) {
	return Math.log(x)/ln10;
    }

    /**
     * Rounds x down to a 1, 2 or 5 step times a power of ten. The tol factor lets values just
     * below a step count as that step, e.g. 0.1999 gives 0.2.
     */
    private static final double minLog(double x) {
	double y = log(x)+log(tol);

	double y0 = Math.floor(y);
	double y1 = y0+log(2);
	double y2 = y0+log(5);

	if (y < y1) 
	    return Math.pow(ten,y0);
	else if (y < y2)
	    return Math.pow(ten,y1);
	else 
	    return Math.pow(ten,y2);
    }

    /**
     * Mirror of minLog, rounding up to a 1, 2 or 5 step, e.g. 3 gives 5.
     */
    private static final double maxLog(double x) {
	double y = log(x)-log(tol);

	double y0 = Math.ceil(y);
	double y1 = y0-log(2);
	double y2 = y0-log(5);

	if (y > y1) 
	    return Math.pow(ten,y0);
	else if (y > y2)
	    return Math.pow(ten,y1);
	else 
	    return Math.pow(ten,y2);
    }

    /**
     * This is a relative comparison, so y must be nonzero.
     */
    private static final boolean isClose(double x, double y) {
	return (Math.abs(x/y-1) < eps);
    }

    private ArrayList logGrid = new ArrayList(20);
    private ArrayList linGrid = new ArrayList(20);

    public LogSequence(double min, double max) {
	int n = 10; // number of minor grid lines

	DecimalFormat sfm2 = new DecimalFormat("0.00");
	DecimalFormat sfm1 = new DecimalFormat("0.0");
	NumberFormat sfm0 = new DecimalFormat("0");
	sfm1.setMinimumIntegerDigits(1);
	sfm2.setMinimumIntegerDigits(1);

	/*
	 * adjust min and max so that they are not equal.
	 */
	if (isClose(min,max)) {
	    min /= 1.1;
	    max *= 1.1;
	}

	min = minLog(min);
	max = maxLog(max);

	/*
	 * make the axis span at least one decade
	 */
	if ((max/min) < ten)
	    max = min*ten;

	// x is the decade at or below min, and min is 1, 2 or 5 times x.
	double x = Math.pow(ten, Math.floor(log(min*tol)));
	
	/*
	 * treat min similar to max.
	 */
	if (isClose(min,2*x))
	    {
		points.add(addValue(2*x));
		points.add(addValue(5*x));
		x *= ten;
	    }	
	else if (isClose(min,5*x))
	    {
		points.add(addValue(5*x));
		x *= ten;
	    }	
	double y0 = x;

	// Adds ticks 1, 2 and 5 per decade until one matches max. Stopping relies on max being such a
	// step, which maxLog and min*ten both give.
	for(;;) {
	    points.add(addValue(x));

	    if (isClose(x, max))
		break;

	    points.add(addValue(2*x));
	    if (isClose(2*x, max))
		break;

	    points.add(addValue(5*x));
	    if (isClose(5*x, max))
		break;

	    x *= ten;
	}

	double logMax = log(max/min);
	for(int i=0; i<points.size(); i++) {
	    AxisPoint ap = points.get(i);
	    // Position is the log fraction of the span, so min maps to 0 and max maps to 1.
	    ap.position = log(ap.value/min)/logMax;
	    logGrid.add(new Double(ap.position));

	    double t = log(ap.value);
	    // Labels get two decimals below 0.1, one decimal below 1, and none otherwise.
	    if (t < -1) 
		{ ap.label = sfm2.format(ap.value); }
	    else if (t < 0) 
		{ ap.label = sfm1.format(ap.value); }
	    else 
		{ ap.label = sfm0.format(ap.value); }
	}

	double d = log(y0/min)/logMax;
	// delta is one n-th of a decade in position units. d is stepped back to the first line at or
	// below delta. Lines then run to 1.01 so rounding cannot drop the last line.
	double delta = 1/(logMax*n);

	while (d > delta)
	    d -= delta;

	for(; d <= 1.01; d += delta) 
	    linGrid.add(new Double(d));
    }

    /*
     * choose to draw the lin grid
     */
    public void setLinGrid() {
	grid = linGrid;
    }
    /*
     * choose to draw the log grid
     */
    public void setLogGrid() {
	grid = logGrid;
    }
    /*
     * don't draw any grid at all
     */
    public void setNoGrid() {
	grid = null;
    }

    private AxisPoint addValue(double x) {
	AxisPoint ap = new AxisPoint();
	ap.value = x;
	return ap;
    }


    /**
     * Positions are normalised, so this axis always reports 0..1.
     */
    public double getMin() {
	return 0;
    }

    public double getMax() {
	return 1;
    }
}
