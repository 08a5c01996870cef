/*
 * Four final subclasses share one boolean present flag: two marker singletons, one that holds a
 * value and one that holds a string reference.
 */
package app.optional;

/**
 * Base for holders flagged by a boolean: plain markers, a value or a named reference.
 */
@SuppressWarnings({
    "rawtypes", "unchecked"
})
public abstract class Optional<T> {
    public static final class Present extends Optional<Object> {
        /**
         * Shared instance with present set to true, while Absent.INSTANCE below has it false.
         */
        public static final Present INSTANCE = new Present(true);

        public Present(boolean present) {
            super(present);
        }
    }

    public static final class Absent extends Optional<Object> {
        public static final Absent INSTANCE = new Absent(false);

        public Absent(boolean present) {
            super(present);
        }
    }

    public static final class Value<T> extends Optional<T> {
        public final T value;

        public Value(Object value, boolean present) {
            super(present);

            // The cast is unchecked, so a wrong type only fails where value is later used as T.
            this.value = (T) value;
        }
    }

    public static final class Reference<T> extends Optional<T> {
        public final String reference;

        public Reference(boolean present, String reference) {
            super(present);

            this.reference = reference;
        }
    }

    // Set once by the constructor. For Value and Reference, the caller chooses it regardless of
    // what they hold.
    public final boolean present;

    public Optional(boolean present) {
        this.present = present;
    }
}
