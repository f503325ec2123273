/*
 * The three-byte range, code points 0x800 to 0xFFFF: lookupIndex maps them to 0..0xF7FF,
 * computeCode maps an index back (wrapping it into that range), getCode gives the size 0xF800.
 */
package app.table;

public final class SurrogateMapping extends CodeSelector {
    private static final int firstCode = 0x800;
    private static final int codeSpaceSize = 0x10000 - firstCode;

    @Override
    public boolean isMatch(int i) {
        return i >= firstCode && i <= 0xFFFF;
    }

    @Override
    public int lookupIndex(int i) {
        return i - firstCode;
    }

    @Override
    public int getCode() {
        return codeSpaceSize;
    }

    @Override
    public int computeCode(int i) {
        return Math.floorMod(i, codeSpaceSize) + firstCode;
    }
}
