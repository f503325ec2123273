/*
 * Where the code hides its own strings. By the owner's rule nothing is decoded here: each method
 * returns its text argument unchanged, and no decoder is written.
 */
package app.table;

public final class StringDecoder {

    public static String decode(String text, char keyA, char keyB) {
        return text;
    }

    public static String decode(String text, char keyA, char keyB, char keyC) {
        return text;
    }

    public static String decodeWithKeys(String text, char keyA, char keyB, char keyC) {
        return text;
    }

    public static String decodeText(String text, char keyA, char keyB) {
        return text;
    }

    public static String decodeChars(String text, char keyA, char keyB, char keyC) {
        return text;
    }
}
