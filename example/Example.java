/*
 * Opens analog output, analog input, digital output, digital input and encoder channels through
 * Comedi, stopping with NonExistentException as soon as one open returns false. A loop then writes
 * output values and collects readback points while those channels are open. Afterwards it prints
 * the last readings and closes every channel. The plot is built last from the collected list,
 * which stays usable after the channels are closed.
 */
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;

import se.evsavia.control.DoublePoint;
import se.evsavia.control.plot.*;
import se.evsavia.control.realtime.Comedi;
import se.evsavia.control.realtime.NonExistentException;

/**
 * Writes a 0..10 V ramp on an analog output, reads it back on the analog input
 * of the same channel and shows the readings as a histogram.
 */
public class Example {
    /**
     * Turns a false open result into an exception, so main stops before any I/O on a channel that
     * did not open.
     */
    private static void check(boolean opened, String name, int channel) throws NonExistentException {
	if (!opened)
	    throw new NonExistentException(name, channel);
    }

    public static void main(String[] args) throws Exception {
	// The first argument picks the channel, and it defaults to 0; a non-numeric argument makes
	// parseInt throw NumberFormatException.
	int ch = args.length > 0 ? Integer.parseInt(args[0]) : 0;
	check(Comedi.analogOutOpen(ch), "AnalogOut", ch);
	check(Comedi.analogInOpen(ch), "AnalogIn", ch);
	check(Comedi.digitalOutOpen(0), "DigitalOut", 0);
	check(Comedi.digitalInOpen(0), "DigitalIn", 0);
	check(Comedi.encoderInOpen(0), "EncoderIn", 0);

	List<DoublePoint> data = new ArrayList<DoublePoint>();
	double v = 0;
	// For i from 1 to 100 the output is 0.1..10.0 V and x is 0.01..1.0. Dividing v by 10 scales 10
	// V to 1, so i=50 writes 5.0 V and adds roughly (0.5, 0.5). The digital output is true on odd
	// i.
	for (int i = 1; i <= 100; i++) {
	    Comedi.analogOut(ch, 0.1*i);
	    Comedi.digitalOut(0, i % 2 == 1);
	    v = Comedi.analogIn(ch);
	    data.add(new DoublePoint(i/100.0, v/10));
	}
	// v still holds the reading from the final step, about 10 V.
	System.out.println("analog in " + ch + ": " + v + " V");
	System.out.println("digital in 0: " + Comedi.digitalIn(0));
	System.out.println("encoder 0: " + Comedi.encoderIn(0));
	Comedi.analogOutClose(ch);
	Comedi.analogInClose(ch);
	Comedi.digitalOutClose(0);
	Comedi.digitalInClose(0);
	Comedi.encoderInClose(0);

	HistogramComponent plot = new HistogramComponent();
	plot.setXAxis(new Linear100Axis());
	plot.setYAxis(new Linear10Axis());
	plot.setData(0, data);
	JFrame frame = new JFrame("Example");
	// EXIT_ON_CLOSE ends the JVM when the window is closed.
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.add(plot);
	frame.setSize(500, 350);
	frame.setVisible(true);
    }
}
