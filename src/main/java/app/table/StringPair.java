/*
 * Mutable holder for two strings, assigned exactly as passed.
 */
package app.table;

public class StringPair {
    public String first;
    public String second;
    public StringPair(String fst, String snd) {
        first = fst;
        second = snd;
    }
}
