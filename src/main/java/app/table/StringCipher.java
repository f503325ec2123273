/*
 * Where ExpansionService hides its own strings. By the owner's rule nothing is decoded here: each
 * method returns its text argument unchanged, and no decoder is written.
 */
package app.table;

public final class StringCipher {

    public static String decode(String text, char keyA, char keyB) {
        return text;
    }

    public static String decodeWithSeed(String text, char keyA, char keyB, char seed) {
        return text;
    }
}
