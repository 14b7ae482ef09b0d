/*
 * Checked exception whose message ends with "does not exist".
 */
package se.evsavia.control.realtime;

public class NonExistentException extends StorkException {
    public NonExistentException(String message, int nbr) 
	{
	    super(message, nbr, "does not exist");
	}
}
