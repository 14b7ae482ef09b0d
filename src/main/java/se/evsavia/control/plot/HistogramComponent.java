package se.evsavia.control.plot;

import java.awt.Graphics;
import java.util.List;

import se.evsavia.control.DoublePoint;

/**
 * HistogramComponent: plottar ett datapunktsobjekt som ett histogram,
 * dvs. med staplar.
 * Denna komponent klarar att plotta flera histogram samtidigt.
 *
 **/  	

public class HistogramComponent extends PlotComponent {

    /**
     * Konstruktor.
     *
     */
    public HistogramComponent() {
        super();
    }

    /**
     * Konstruktor.
     * Antalet grafer anges som argument.
     * @param n antalet grafer.
     */
    public HistogramComponent(int n) {
        super(n);
    }

    /**
     * Each point becomes a vertical bar from the bottom edge upward, with x and y as fractions
     * 0..1 of plotRect. For example, y=0.25 on a height of 200 gives a 50 pixel bar.
     */
    protected void paintData(Graphics g) {
        for (int i=0; i<plotData.size(); i++) {
            List dataList = plotData.get(i);
            // An empty slot is skipped, so the colors of the later graphs keep their indices.
            if (dataList == null)
                continue;
            g.setColor(plotColor.get(i));
            for (int j=0; j<dataList.size(); j++) {
                DoublePoint dp = (DoublePoint)dataList.get(j);
                int ix = (int)Math.round(dp.x*plotRect.width);
                int iy = plotRect.height;
                int iy2 = plotRect.height - (int)Math.round(dp.y*plotRect.height);
                g.drawLine(ix, iy2, ix, iy);
            }
        }
    }


}
