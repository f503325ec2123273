/*
 * Checks how CodeSelector.select assigns code points to codecs and that each codec's lookupIndex
 * and computeCode undo each other. The three tests cover a sample code from each range, the edges
 * between ranges, and the wrapping of indexes outside a codec's size.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CodeSelectorTest {

    @Test
    public void eachRangeGoesToItsCodecAndRoundTrips() {
        // Worked: 0x41 gives CodepointExpander index 0x40 = 64, and computeCode(64) = floorMod(64,
        // 127) + 1 = 65 = 0x41; 0x4E2D gives SurrogateMapping index 0x462D, and 0x462D + 0x800
        // returns 0x4E2D.
        int[] codes = {0x41, 0x100, 0x4E2D};
        Class<?>[] codecs = {CodepointExpander.class, CompactCodePointCodec.class, SurrogateMapping.class};
        for (int n = 0; n < codes.length; n++) {
            CodeSelector codec = CodeSelector.select(codes[n]);
            assertSame(codecs[n], codec.getClass());
            assertTrue(codec.isMatch(codes[n]));
            int index = codec.lookupIndex(codes[n]);
            assertTrue(index >= 0 && index < codec.getCode());
            assertEquals(codes[n], codec.computeCode(index));
        }
    }

    @Test
    public void selectBoundaries() {
        // The expected split: 0 and 0x80 to 0x7FF go to defaultInstance, 0x7F to noneInstance,
        // 0x800 to highBitInstance.
        assertSame(CodeSelector.defaultInstance, CodeSelector.select(0));
        assertSame(CodeSelector.noneInstance, CodeSelector.select(0x7F));
        assertSame(CodeSelector.defaultInstance, CodeSelector.select(0x80));
        assertSame(CodeSelector.defaultInstance, CodeSelector.select(0x7FF));
        assertSame(CodeSelector.highBitInstance, CodeSelector.select(0x800));
        assertSame(CodeSelector.defaultInstance, CodeSelector.select(0x100));
        assertFalse(CodeSelector.noneInstance.isMatch(0));
        assertTrue(CodeSelector.defaultInstance.isMatch(0));
        assertFalse(CodeSelector.defaultInstance.isMatch(0x800));
        assertFalse(CodeSelector.highBitInstance.isMatch(0x7FF));
    }

    @Test
    public void computeCodeWrapsNegativeAndTooLargeIndexes() {
        for (CodeSelector codec : new CodeSelector[] {
                CodeSelector.noneInstance, CodeSelector.defaultInstance, CodeSelector.highBitInstance}) {
            int size = codec.getCode();
            // For the 127-wide range, computeCode(-1) = floorMod(-1, 127) + 1 = 127 =
            // computeCode(126), and computeCode(128) = 2 = computeCode(1).
            assertEquals(codec.computeCode(size - 1), codec.computeCode(-1));
            assertEquals(codec.computeCode(1), codec.computeCode(size + 1));
        }
    }
}
