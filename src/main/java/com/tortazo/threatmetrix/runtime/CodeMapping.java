package com.tortazo.threatmetrix.runtime;

/**
 * Base of the character maps StringDecryptor's decoders use: NoneCodeMapping (1 to 127),
 * CharShiftCodecA (0 and 128 to 2047) and, for 2048 to 65535, the range ThreeByteCoder maps.
 * toIndex turns a char code into a position within its range and toCode turns a position back
 * into a code of that range.
 */
public abstract class CodeMapping {
    private static final CodeMapping[] MAPPINGS = {new NoneCodeMapping(), new CharShiftCodecA(), new WideRange()};

    public abstract int toIndex(int code);

    public abstract int toCode(int index);

    public abstract boolean isValid(int code);

    public abstract int maxCode();

    // The map whose range holds the code; codes outside every range are rejected.
    public static CodeMapping forChar(int code) {
        for (CodeMapping mapping : MAPPINGS) {
            if (mapping.isValid(code)) {
                return mapping;
            }
        }
        throw new IllegalArgumentException("no char map for code " + code);
    }

    // 2048 to 65535, through the same map StringDecoder2 uses for that range.
    private static final class WideRange extends CodeMapping {
        private final ThreeByteCoder coder = new ThreeByteCoder();

        @Override
        public int toIndex(int code) {
            return coder.indexOf(code);
        }

        @Override
        public int toCode(int index) {
            return coder.mapIndex(index);
        }

        @Override
        public boolean isValid(int code) {
            return coder.isSet(code);
        }

        @Override
        public int maxCode() {
            return coder.count();
        }
    }
}
