// Stand-in for androidx.room:room-rxjava2 (not served at Room 2.6.1), doing its real work: thrown by
// a generated DAO when a Single query finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
