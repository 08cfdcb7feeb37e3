package com.landalio.capture;

// Another name callers use for StringDecoder's two decoders.
class r_2 {
    public static String h(String text, char initChar, char decoderChar) {
        return StringDecoder.decodeSimpleInterned(text, initChar, decoderChar);
    }

    public static String f(String text, char initChar, char decoderChar, char decoderCharSec) {
        return StringDecoder.decodeKeyedInterned(text, initChar, decoderChar, decoderCharSec);
    }
}
