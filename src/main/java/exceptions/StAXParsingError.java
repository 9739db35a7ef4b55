/*
 * A checked exception that only forwards its arguments to Exception's constructors. GUI_Welcome
 * catches it around the MusicXML import call and shows the user a reading-error dialog.
 */
package exceptions;

public class StAXParsingError extends Exception {
    public StAXParsingError() {
    }

    public StAXParsingError(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public StAXParsingError(String message, Throwable cause) {
        super(message, cause);
    }

    public StAXParsingError(String message) {
        super(message);
    }

    public StAXParsingError(Throwable cause) {
        super(cause);
    }
}
