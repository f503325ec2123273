/*
 * Routes an integer code to one of three shared CodeSelector implementations, chosen by which bit
 * ranges of the code are set. The three instances are built once in the static initializer and
 * select only hands them out. The state arithmetic in select and in the initializer changes only
 * the public counters, never which instance is returned.
 */
package app.table;

public abstract class CodeSelector {

    // Declared before the static block so they are set when it runs.
    public static int divisor = 2;
    public static int step = 1;
    public static int state = 0;
    public static int expectedResidue = 0;

    public static final CodeSelector noneInstance;
    public static final CodeSelector defaultInstance;

    public static final CodeSelector highBitInstance;

    public static CodeSelector select(int code) {
        if (code == 0) {
            return defaultInstance;
        }
        // Bits 11 to 15 (mask 0xf800) take priority: 0x0800 returns highBitInstance even when
        // lower bits are also set.
        int highBits = code & 0xf800;
        if ((state + step) * state % fixedTwo() != expectedResidue) {
            state = fixedEightyFour();
            expectedResidue = fixedEightyFour();
        }
        if (highBits != 0) {
            return highBitInstance;
        }
        // Reached only for nonzero codes below 0x0800. With none of bits 7 to 10 set, as in
        // 0x0041, noneInstance is chosen, while 0x0100 falls through to defaultInstance.
        if ((code & 0x780) == 0) {
            return noneInstance;
        }
        int i = state;
        switch (i * (step + i) % divisor) {
            default:
                state = fixedEightyFour();
                expectedResidue = fixedEightyFour();
                break;

            case 0:
                break;
        }
        return defaultInstance;
    }

    public abstract boolean isMatch(int i);

    public abstract int lookupIndex(int i);

    public abstract int getCode();

    public abstract int computeCode(int i);

    static {
        state = 11;
        CodeSelector expander = new CodepointExpander();
        int i = state;
        switch (i * (step + i) % divisor) {
            default:
                state = fixedEightyFour();
                expectedResidue = fixedEightyFour();
                break;

            case 0:
                break;
        }
        noneInstance = expander;
        defaultInstance = new CompactCodePointCodec();
        highBitInstance = new SurrogateMapping();
        if ((state + step) * state % divisor != expectedResidue) {
            state = fixedEightyFour();
            expectedResidue = fixedEightyFour();
        }
    }

    public static int fixedEightyFour() {
        return 84;
    }

    public static int fixedTwo() {
        return 2;
    }

    public CodeSelector() {
    }
}
