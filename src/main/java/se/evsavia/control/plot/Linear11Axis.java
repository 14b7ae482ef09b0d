package se.evsavia.control.plot;

/**
 * Linear11Axis: har markeringar mellan -1 och 1.
 * Klassen anvander sig inte av plotDimension/plotRect.
 * Om de andras, kan man inte lita pa min/max 
 * (som ju publiceras i AbstractAxis-klassen).
 * Samtidigt lar det bli lite inkonsekvent dar...
 *
 */  	

public class Linear11Axis extends AbstractAxis {
    /**
     * The values -1..1 map linearly onto positions 0..1, so 0 sits at the middle. The grid lines
     * coincide with the three ticks.
     */
    public Linear11Axis() {
	AxisPoint ap = new AxisPoint();
	ap.value = -1; ap.position = 0; ap.label = "-1";
	points.add(ap);
	ap = new AxisPoint();
	ap.value = 0; ap.position = 0.5; ap.label = "0";
	points.add(ap);
	ap = new AxisPoint();
	ap.value = 1; ap.position = 1; ap.label = "1";
	points.add(ap);       

	grid.add(new Double(0));
	grid.add(new Double(0.5));
	grid.add(new Double(1));
    }

    private double min = -1; 
    public double getMin() { return min; }
    private double max = 1; 
    public double getMax() { return max; }
}
