package com.tortazo.threatmetrix.runtime;

/**
 * Base of the character maps StringDecoder2's decoders use: NoneFlagMapper (1 to 127),
 * CharShiftCodecB (0 and 128 to 2047) and ThreeByteCoder (2048 to 65535). indexOf turns a
 * char code into a position within its range and mapIndex turns a position back into a code of
 * that range.
 */
public abstract class FlagMapper {
    private static final FlagMapper[] MAPPERS = {new NoneFlagMapper(), new CharShiftCodecB(), new ThreeByteCoder()};

    public abstract int indexOf(int code);

    public abstract int mapIndex(int index);

    public abstract boolean isSet(int code);

    public abstract int count();

    // The map whose range holds the code; codes outside every range are rejected.
    public static FlagMapper resolve(int code) {
        for (FlagMapper mapper : MAPPERS) {
            if (mapper.isSet(code)) {
                return mapper;
            }
        }
        throw new IllegalArgumentException("no char map for code " + code);
    }
}
