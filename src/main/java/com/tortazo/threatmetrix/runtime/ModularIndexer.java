package com.tortazo.threatmetrix.runtime;

/**
 * CodePointRange's middle range (0 and 0x80 to 0x7FF), mapped by MidRangeMap.
 */
public final class ModularIndexer extends CodePointRange {
    private final MidRangeMap map = new MidRangeMap();

    @Override
    public int encodeOffset(int index) {
        return map.encodeOffset(index);
    }

    @Override
    public int decodeOffset(int code) {
        return map.decodeOffset(code);
    }

    @Override
    public boolean contains(int code) {
        return map.contains(code);
    }

    @Override
    public int rangeSize() {
        return map.rangeSize();
    }
}
