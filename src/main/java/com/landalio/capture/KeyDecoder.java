package com.landalio.capture;

// Another name callers use for StringDecoder's two decoders.
public class KeyDecoder {
    public static String decodeSimpleInterned(String text, char initChar, char decoderChar) {
        return StringDecoder.decodeSimpleInterned(text, initChar, decoderChar);
    }

    public static String decodeKeyedInterned(String text, char initChar, char decoderChar, char decoderCharSec) {
        return StringDecoder.decodeKeyedInterned(text, initChar, decoderChar, decoderCharSec);
    }
}
