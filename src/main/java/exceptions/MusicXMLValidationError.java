/*
 * A checked exception with no behaviour of its own. Each of its five constructors passes its
 * arguments unchanged to the matching Exception constructor, so throwing it forces callers to
 * catch or declare it.
 */
package exceptions;

public class MusicXMLValidationError extends Exception{
    public MusicXMLValidationError() {
    }

    public MusicXMLValidationError(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public MusicXMLValidationError(String message, Throwable cause) {
        super(message, cause);
    }

    public MusicXMLValidationError(String message) {
        super(message);
    }

    public MusicXMLValidationError(Throwable cause) {
        super(cause);
    }
}
