package se.evsavia.control.plot;

/**
 * AxisPoint: en markering pa en axel, med position 0..1 langs axeln.
 */
public class AxisPoint {
    public double value;
    public double position;
    /**
     * Painting uses only position and label. Position 0 is the start of the axis.
     */
    public String label;
}
