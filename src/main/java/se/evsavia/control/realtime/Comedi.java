/*
 * Static Java entry points into a native library for analog, digital and encoder channel input and
 * output. Loading the class loads the library and runs its native initialisation once, before any
 * channel method can run.
 */
package se.evsavia.control.realtime;

public class Comedi {

    static {
        // The library must be loaded before Init, because Init is itself native.
        System.loadLibrary("se_evsavia_control_realtime_Comedi");
        Init();
    }

    public static native double analogIn (int channel);
    public static native void analogOut (int channel, double x);
    public static native boolean digitalIn (int channel);
    public static native void digitalOut (int channel, boolean x);
    public static native long encoderIn (int channel);
    public static native boolean analogInOpen (int channel);
    public static native boolean analogOutOpen (int channel);
    public static native boolean digitalInOpen (int channel);
    public static native boolean digitalOutOpen (int channel);
    public static native boolean encoderInOpen (int channel);
    public static native void analogInClose (int channel);
    public static native void analogOutClose (int channel);
    public static native void digitalInClose (int channel);
    public static native void digitalOutClose (int channel);
    public static native void encoderInClose (int channel);
    private static native void Init ();

}
