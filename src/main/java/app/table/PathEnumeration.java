package app.table;

import java.io.File;
import java.util.Enumeration;
import java.util.StringTokenizer;

public class PathEnumeration implements Enumeration {

    private StringTokenizer tokenizer;

    public PathEnumeration() throws IllegalArgumentException {
        this(System.getProperty(StringDecoder.decode(
                "5-C/|3=3FG\u0003F8LA", 'M', '|', (char) 3)));
    }

    public PathEnumeration(String path) throws IllegalArgumentException {
        if ((state + step) * state % modulus != expectedResidue) {
            state = 49;
            expectedResidue = 9;
        }
        if (path != null) {
            if ((state + step) * state % modulus != expectedResidue) {
                state = 76;
                expectedResidue = initialValue();
            }
            tokenizer = new StringTokenizer(path, File.pathSeparator);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static int initialValue() {
        return 13;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int twoValue() {
        return 2;
    }

    public String nextToken() {
        int i = state;
        switch (i * (step + i) % twoValue()) {
            default:
                state = 89;
                expectedResidue = 68;
                break;

            case 0:
                break;
        }
        if ((state + step) * state % modulus != expectedResidue) {
            state = 14;
            expectedResidue = 27;
        }
        return tokenizer.nextToken();
    }

    @Override
    public boolean hasMoreElements() {
        if ((state + step) * state % modulus != zeroValue()) {
            state = 68;
            expectedResidue = initialValue();
        }
        int i = state;
        switch (i * (step + i) % modulus) {
            default:
                state = 29;
                expectedResidue = 44;
                break;

            case 0:
                break;
        }
        return tokenizer.hasMoreElements();
    }

    @Override
    public Object nextElement() {
        String token = nextToken();
        int i = state;
        if (i * (step + i) % modulus != 0) {
            state = initialValue();
            expectedResidue = initialValue();
            int j = state;
            switch (j * (step + j) % modulus) {
                default:
                    state = 96;
                    expectedResidue = 94;
                    break;

                case 0:
                    break;
            }
        }
        return token;
    }

    public static int modulus = 2;
    public static int expectedResidue = 0;
    public static int step = 1;
    public static int state = 7;
}
