// Stand-in for Firebase encoders' EncodingException (the app names it encoding.EncodingException):
// thrown when a value cannot be encoded.
package encoding;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
