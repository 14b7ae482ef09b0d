/*
 * Paints a two-graph histogram into an image and checks that graph 1's single bar at x 0.5 and
 * height 0.25 shows that graph's colour at its top and bottom. It also checks that the colour does
 * not appear above the bar.
 */
package se.evsavia.control.plot;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.List;
import org.junit.Test;

import se.evsavia.control.DoublePoint;

public class HistogramComponentTest {
    @Test
    public void barStandsInItsGraphsColour() {
	HistogramComponent c = new HistogramComponent(2);
	c.setXAxis(new Linear10Axis());
	c.setYAxis(new Linear11Axis());
	c.setData(1, List.of(new DoublePoint(0.5, 0.25)));
	// A size is needed because painting lays out plotRect from getWidth and getHeight.
	c.setSize(300, 200);
	BufferedImage img = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
	c.paint(img.createGraphics());

	// Read after painting, since paintComponent sets plotRect.
	Rectangle r = c.plotRect;
	int x = r.x + (int)Math.round(0.5*r.width);
	// Mirrors the flipped y mapping used for axis positions.
	int top = r.y + r.height - (int)Math.round(0.25*r.height);
	int colour = c.plotColor.get(1).getRGB();
	assertEquals(colour, img.getRGB(x, top));
	assertEquals(colour, img.getRGB(x, r.y + r.height - 1));
	for (int y = r.y; y < top; y++)
	    assertNotEquals(colour, img.getRGB(x, y));
    }
}
