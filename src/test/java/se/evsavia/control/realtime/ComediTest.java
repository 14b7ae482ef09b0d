/*
 * Expects each output channel to be read back on the matching input: the analog value, the digital
 * level, and an encoder count that rises by one per true-false pulse. The second test expects
 * opening a nonexistent channel, or one already open, to return false.
 */
package se.evsavia.control.realtime;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Runs on the stand-in board of stubs/comedi, whose outputs are wired to its inputs.
 */
public class ComediTest {
    @Test
    public void outputsReadBackOnTheirInputs() {
	assertTrue(Comedi.analogOutOpen(1));
	assertTrue(Comedi.analogInOpen(1));
	Comedi.analogOut(1, 2.5);
	assertEquals(2.5, Comedi.analogIn(1), 20.0/65535);

	assertTrue(Comedi.digitalOutOpen(1));
	assertTrue(Comedi.digitalInOpen(1));
	Comedi.digitalOut(1, true);
	assertTrue(Comedi.digitalIn(1));
	Comedi.digitalOut(1, false);
	assertFalse(Comedi.digitalIn(1));

	assertTrue(Comedi.encoderInOpen(1));
	// The count is read first because earlier writes to digital output 1 may already have counted.
	long count = Comedi.encoderIn(1);
	for (int i = 0; i < 3; i++) {
	    Comedi.digitalOut(1, true);
	    Comedi.digitalOut(1, false);
	}
	assertEquals(count + 3, Comedi.encoderIn(1));
    }

    @Test
    public void openFailsForMissingOrBusyChannels() {
	assertFalse(Comedi.analogOutOpen(5));
	assertEquals("AnalogOut#5 does not exist", new NonExistentException("AnalogOut", 5).getMessage());

	assertTrue(Comedi.digitalInOpen(0));
	// A second open of a channel that is already open fails until it is closed.
	assertFalse(Comedi.digitalInOpen(0));
	Comedi.digitalInClose(0);
	assertTrue(Comedi.digitalInOpen(0));
    }
}
