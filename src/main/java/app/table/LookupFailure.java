/*
 * Thrown when the installed package list can't be had or is empty.
 */
package app.table;

public class LookupFailure extends RuntimeException {
}
