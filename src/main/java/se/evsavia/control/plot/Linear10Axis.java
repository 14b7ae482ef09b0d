package se.evsavia.control.plot;

/**
 * Linear10Axis: har markeringar mellan 0 och 10.
 * Klassen anvander sig inte av plotDimension/plotRect.
 * Om de andras, kan man inte lita pa min/max 
 * (som ju publiceras i AbstractAxis-klassen).
 * Samtidigt lar det bli lite inkonsekvent dar...
 *
 */  	

public class Linear10Axis extends AbstractAxis {
    /**
     * Three fixed ticks sit at 0, 0.5 and 1, labelled 0, 5 and 10. The tick values stay 0..1 while
     * getMin/getMax report 0..10.
     */
    public Linear10Axis() {
	AxisPoint ap = new AxisPoint();
	ap.value = 0; ap.position = 0; ap.label = "0";
	points.add(ap);
	ap = new AxisPoint();
	ap.value = 0.5; ap.position = 0.5; ap.label = "5";
	points.add(ap);
	ap = new AxisPoint();
	ap.value = 1; ap.position = 1; ap.label = "10";
	points.add(ap);       

	grid.add(new Double(0));
	grid.add(new Double(0.5));
	grid.add(new Double(1));
    }

    private double min = 0, max = 10;
    public double getMin() { return min; }
    public double getMax() { return max; }
}
