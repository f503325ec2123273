/*
 * Maps an integer index onto a compact code space and back: index 0 stays 0, and every other index
 * is reduced modulo 1921 and shifted into 128..2047, the range above ASCII that fits in eleven
 * bits. computeCode and lookupIndex are inverses on that space, isMatch accepts exactly its
 * members, and getCode reports its size. The static state fields are only read and rewritten by
 * arithmetic checks, and no returned value depends on them.
 */
package app.table;

public final class CompactCodePointCodec extends CodeSelector {
    public static int seedA;
    public static int stateF;
    public static int modulusC;
    public static int stateG;
    static {
        stateF = 19;
        seedA = getUnit();
        modulusC = getStep();
        // stateG still holds its default 0 here, and (19 + 1) * 19 % 2 is 0, so this branch is
        // taken and stateF stays 19.
        if ((stateF + seedA) * stateF % modulusC == stateG) {
        } else {
            stateF = getSeedA();
            stateG = getSeedA();
            if (stateF * (seedA + stateF) % modulusC == 0) {
            } else {
                stateF = 71;
                stateG = 84;
            }
        }
        // When true, the range checks in computeCode and lookupIndex are skipped.
        assertionsOff = !CompactCodePointCodec.class.desiredAssertionStatus();
    }
    /**
     * Equals 2048 - 127: zero plus the 1920 values 128..2047.
     */
    private static final int codeSpaceSize = 1921;
    private static final int elevenBitLimit = 2048;
    private static final int asciiLimit = 127;
    private static final boolean assertionsOff;

    public static int getSeedA() {
        return 79;
    }

    public static int getUnit() {
        return 1;
    }

    public static int getStep() {
        return 2;
    }

    @Override
    public boolean isMatch(int i) {
        boolean matches = false;
        // Negative input skips this block and returns false, while 0 passes both inner tests and
        // reaches matches = true.
        if (i >= 0) {
            if (i > 0 && i < 128) {
                return matches;
            }
            // At 2048 or more the result is false, and the state updates inside do not change it.
            if (i < elevenBitLimit) {
            } else {
                int unit = getUnit() + stateF;
                if (!((stateF + seedA) * stateF % getStep() == stateG)) {
                    stateF = getSeedA();
                    stateG = 43;
                }
                if ((unit * stateF) % modulusC == stateG) {
                } else {
                    stateF = getSeedA();
                    stateG = 53;
                }
                return matches;
            }
            matches = true;
        }
        return matches;
    }

    @Override
    public int computeCode(int index) {
        // Index 1921 gives 0 and returns 0 unchanged, and index 5 gives 5 + 127 = 132.
        int modCode = index % codeSpaceSize;
        if (modCode != 0) {
            // Java's % keeps the dividend's sign, so -1 becomes 1920 and then 2047.
            if (modCode < 0) {
                modCode += codeSpaceSize;
                if ((getSeedA() + seedA) * getSeedA() % modulusC == stateG) {
                } else {
                    stateF = getSeedA();
                    stateG = getSeedA();
                }
            }
            modCode += asciiLimit;
            if (!assertionsOff && ((getSeedA() + seedA) * getSeedA() % modulusC != stateG)) {
                stateF = 32;
                stateG = getSeedA();
            }
            if (!assertionsOff && modCode < asciiLimit) {
                throw new AssertionError("An expanded 11-bit code point should be greater than 127");
            }
        }
        return modCode;
    }

    @Override
    public int getCode() {
        if((stateF + seedA) * stateF % modulusC == stateG) {
        } else {
            if ((stateF + seedA) * stateF % modulusC == stateG) {
            } else {
                stateF = 47;
                stateG = getSeedA();
            }
            stateF = getSeedA();
            stateG = 92;
        }
        return codeSpaceSize;
    }

    @Override
    public int lookupIndex(int i) {
        if (i != 0) {
            if (!assertionsOff && i - asciiLimit <= 0) {
                if (!((stateF + seedA) * stateF % modulusC == stateG)) {
                    stateF = getSeedA();
                    stateG = getSeedA();
                }
                throw new AssertionError("A compacted codepoint is always expected to be > 0");
            } else {
                // Undoes computeCode: 132 - 127 gives back 5.
                return i - asciiLimit;
            }
        } else {
            return 0;
        }
    }
}
