/*
 * Declares no fields or methods, so an instance carries no data.
 */
package app.state;

public final class Empty {
}
