/*
 * paintComponent recomputes plotRect from the font metrics and the component size. It draws each
 * axis's grid and labels, then the black frame, and then shifts the origin so the subclass's
 * paintData draws relative to plotRect. Axis positions 0..1 become pixels through pixel(), with y
 * flipped. plotData and plotColor share one index per graph. The setters trigger a repaint.
 */
package se.evsavia.control.plot;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;

/**
 * PlotComponent: basklass for plottar. Ritar rutnat, axlarnas markeringar
 * och ram; subklassen ritar datat i paintData.
 *
 **/

public abstract class PlotComponent extends JComponent {
    /**
     * Colours cycle by graph index, so graph 6 is blue again (6 % 6 = 0).
     */
    private static final Color[] palette = {
	Color.blue, Color.red, Color.green.darker(), Color.magenta, Color.orange, Color.cyan.darker()
    };

    /**
     * There is one slot per graph, holding null until setData fills it; plotColor uses the same
     * index.
     */
    protected List<List> plotData = new ArrayList<List>();
    protected List<Color> plotColor = new ArrayList<Color>();
    /**
     * Rebuilt on every paint, so it is only meaningful after a paint has run.
     */
    protected Rectangle plotRect = new Rectangle();
    private AbstractAxis xAxis, yAxis;

    public PlotComponent() {
        this(1);
    }

    /**
     * @param n antalet grafer.
     */
    public PlotComponent(int n) {
	// With n ≤ 0 both lists stay empty, and every later setData throws.
	for (int i=0; i<n; i++) {
	    plotData.add(null);
	    plotColor.add(palette[i % palette.length]);
	}
    }

    public void setXAxis(AbstractAxis axis) { xAxis = axis; repaint(); }
    public void setYAxis(AbstractAxis axis) { yAxis = axis; repaint(); }

    /**
     * @param points graf nummer graph, en lista av DoublePoint.
     */
    public void setData(int graph, List points) {
	// List.set neither grows the list nor accepts graph outside 0..n-1; it throws
	// IndexOutOfBoundsException.
	plotData.set(graph, points);
	repaint();
    }

    /**
     * Ritar datat; g har sitt origo i plotRects ovre vanstra horn.
     */
    protected abstract void paintData(Graphics g);

    protected void paintComponent(Graphics g) {
	FontMetrics fm = g.getFontMetrics();
	int h = fm.getHeight();
	// The left margin fits the widest y label plus a gap, and the right margin leaves room for an
	// x label centred on the right edge.
	int left = fm.stringWidth("-0.00") + 8, right = fm.stringWidth("100");
	// One line height sits above and two below for x labels; for example, a height of 300 with
	// h=15 gives plotRect.height 255.
	plotRect.setBounds(left, h, getWidth()-left-right, getHeight()-3*h);
	paintAxis(g, fm, xAxis, true);
	paintAxis(g, fm, yAxis, false);
	g.setColor(Color.black);
	g.drawRect(plotRect.x, plotRect.y, plotRect.width, plotRect.height);
	// Translating back afterwards restores the Graphics for any later painting.
	g.translate(plotRect.x, plotRect.y);
	paintData(g);
	g.translate(-plotRect.x, -plotRect.y);
    }

    // x-axeln langs nederkanten, y-axeln uppat langs vansterkanten.
    private void paintAxis(Graphics g, FontMetrics fm, AbstractAxis axis, boolean isX) {
	// A missing axis skips its grid and labels, but the frame is still drawn.
	if (axis == null)
	    return;
	Rectangle r = plotRect;
	g.setColor(Color.lightGray);
	if (axis.grid != null)
	    for (Double p : axis.grid) {
		int d = pixel(p, isX);
		if (isX)
		    g.drawLine(d, r.y, d, r.y+r.height);
		else
		    g.drawLine(r.x, d, r.x+r.width, d);
	    }
	g.setColor(Color.black);
	for (AxisPoint ap : axis.points) {
	    int d = pixel(ap.position, isX), w = fm.stringWidth(ap.label);
	    if (isX)
		g.drawString(ap.label, d-w/2, r.y+r.height+fm.getAscent()+2);
	    else
		g.drawString(ap.label, r.x-w-4, d+fm.getAscent()/2);
	}
    }

    /**
     * With y=15, height=255 and position 0.25, the result is 15+255-round(63.75)=206.
     */
    private int pixel(double position, boolean isX) {
	if (isX)
	    return plotRect.x + (int)Math.round(position*plotRect.width);
	return plotRect.y + plotRect.height - (int)Math.round(position*plotRect.height);
    }
}
