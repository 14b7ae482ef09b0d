/*
 * Checks the tick labels and positions that LogSequence and Linear100Axis produce, and the grid
 * lists left by each grid setter.
 */
package se.evsavia.control.plot;

import static org.junit.Assert.*;

import org.junit.Test;

public class AxisTest {
    /**
     * Joins the labels with single spaces so a whole axis compares as one string.
     */
    private static String labels(AbstractAxis a) {
	StringBuilder s = new StringBuilder();
	for (AxisPoint ap : a.points)
	    s.append(ap.label).append(' ');
	return s.toString().trim();
    }

    @Test
    public void axesPlaceTheirTicksAndGrids() {
	LogSequence log = new LogSequence(1, 100);
	assertEquals("1 2 5 10 20 50 100", labels(log));
	// Position is log10(value) over two decades, so 10 sits at 0.5.
	for (AxisPoint ap : log.points)
	    assertEquals(Math.log10(ap.value)/2, ap.position, 1e-9);

	// The ticks expected here lie beyond 0.3 and 0.4 on both sides.
	assertEquals("0.2 0.5 1 2", labels(new LogSequence(0.3, 0.4)));

	log.setLogGrid();
	assertEquals(7, log.grid.size());
	assertEquals(Math.log10(5)/2, log.grid.get(2), 1e-9);
	log.setLinGrid();
	assertEquals(21, log.grid.size());
	assertEquals(0.05, log.grid.get(1), 1e-9);
	log.setNoGrid();
	assertNull(log.grid);

	Linear100Axis lin = new Linear100Axis(7);
	assertEquals("20 40 60 80 100", labels(lin));
	for (AxisPoint ap : lin.points)
	    assertEquals((ap.value-7)/100, ap.position, 1e-9);
    }
}
