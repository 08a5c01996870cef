/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package util;

public final class ProcessingException extends RuntimeException {
    public ProcessingException(String str) {
        super(str);
    }
}
