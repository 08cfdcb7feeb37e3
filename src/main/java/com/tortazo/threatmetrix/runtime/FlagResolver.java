package com.tortazo.threatmetrix.runtime;

/**
 * Base of the character maps AsciiRangeCodec (1 to 127) and CharRangeCodec (2048 to 65535).
 * lookup turns a char code into a position within its range and scale turns a position back into
 * a code of that range.
 */
public abstract class FlagResolver {
    public abstract int scale(int index);

    public abstract int baseCount();

    public abstract int lookup(int code);

    public abstract boolean hasFlag(int code);
}
