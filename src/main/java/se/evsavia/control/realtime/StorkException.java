/*
 * Checked exception whose message reads text#number, then the error type.
 */
package se.evsavia.control.realtime;

public class StorkException extends Exception {
    public StorkException(String message, int nbr, String errType) 
	{
	    super(message+"#"+nbr+" "+errType);
	}
}
