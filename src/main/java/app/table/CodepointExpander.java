/*
 * The one-byte range, code points 1 to 127: lookupIndex maps them to 0..126, computeCode maps an
 * index back (wrapping it into that range), getCode gives the size 127.
 */
package app.table;

public final class CodepointExpander extends CodeSelector {
    private static final int codeSpaceSize = 127;

    @Override
    public boolean isMatch(int i) {
        return i > 0 && i < 128;
    }

    @Override
    public int lookupIndex(int i) {
        return i - 1;
    }

    @Override
    public int getCode() {
        return codeSpaceSize;
    }

    @Override
    public int computeCode(int i) {
        return Math.floorMod(i, codeSpaceSize) + 1;
    }
}
