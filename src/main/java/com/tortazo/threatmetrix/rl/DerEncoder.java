/*
 * Encodes Java lists, sets, strings, integers, nulls and raw byte arrays into ASN.1 DER bytes.
 * toDer and encodeWithClassAndTag run encodeObject twice on the same value: first with a null
 * buffer to learn the total size, then with a buffer of exactly that size to write tag, length and
 * content. encodeObject dispatches by type to the sequence, set, integer and string encoders, and
 * all of them share encodeLength in both passes. The public static check fields are read and
 * reassigned throughout, but no written byte depends on them.
 */
package com.tortazo.threatmetrix.rl;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * DER (Distinguished Encoding Rules) encoder for ASN.1 values.
 *
 * <p>Supports SEQUENCE, SET, NULL, INTEGER, OCTET STRING, BIT STRING,
 * UTF8String and values with a custom tag.
 */
public class DerEncoder {

    // ASN.1 Tag constants
    private static final int TAG_INTEGER       = 0x02;
    private static final int TAG_BIT_STRING    = 0x03;
    private static final int TAG_OCTET_STRING  = 0x04;
    private static final int TAG_NULL          = 0x05;
    private static final int TAG_UTF8_STRING   = 0x0C;
    private static final int TAG_SEQUENCE      = 0x30;
    private static final int TAG_SET           = 0x31;
    private static final int LONG_FORM_LENGTH_THRESHOLD = 0x80;
    /**
     * The check fields start as 1, 2, 4 and 0; the static block and the encoding methods may
     * overwrite checkValue and checkExpected, but no encoded byte depends on them.
     */
    public static int arithmeticStep =1;
    public static int checkDivisor=2;
    public static int checkValue = 4;
    public static int checkExpected;


    public static int constantTwo(){
        return 2;
    }

    public static int constantZero(){
        return 0;
    }

    public static int constantOne(){
        return 1;
    }

    public static int constantFortyThree(){
        return 43;
    }


    static {
        // 43*44=1892 is even, so the remainder is 0 and nothing changes; the second test uses
        // checkValue 4, giving 4*5=20, also even, so checkExpected stays 0.
        int fortyThree = constantFortyThree();
        if (fortyThree * (fortyThree + arithmeticStep) % checkDivisor != 0) {
            checkValue = constantFortyThree();
            checkExpected = constantFortyThree();
        }
        int value = checkValue;
        if (value * (value + arithmeticStep) % checkDivisor != 0) {
            checkValue = 28;
            checkExpected = 2;
        }
    }


    private DerEncoder() {}

    public static final byte[] EMPTY_BUFFER_1 = {  };
    public static final byte[] EMPTY_BUFFER_2 = {  };
    public static final byte[] EMPTY_BUFFER_3 = {  };
    public static final byte[] EMPTY_BUFFER_4 = {  };
    public static final byte[] EMPTY_BUFFER_5 = {  };
    public static final byte[] EMPTY_BUFFER_6 = {  };
    public static final byte[] EMPTY_BUFFER_7 = {  };
    public static final byte[] EMPTY_BUFFER_8 = {  };
    public static final byte[] EMPTY_BUFFER_9 = {  };
    public static final byte[] EMPTY_BUFFER_10 = {  };

    /**
     * Encode a Java object to DER bytes.
     * Supported types: List (SEQUENCE), Set (SET), String (UTF8String),
     * Integer and BigInteger (INTEGER), null (NULL); a byte[] is returned as a copy.
     *
     * @param obj the object to encode
     * @return DER-encoded bytes
     */
    public static byte[] toDer(Object obj) {


        // A byte array counts as already encoded and comes back as a copy, so changing the result
        // leaves the input untouched.
        if (obj instanceof byte[]) {
            checkValue = constantFortyThree();
            return ((byte[]) obj).clone();
        }

        // The sizing pass writes nothing and ignores the offset; the second pass fills a buffer of
        // exactly that size from offset 0.
        int size = encodeObject(obj, null, -1);
        byte[] buf = new byte[size];
        encodeObject(obj, buf, 0);
        return buf;
    }

    /**
     * Encode an OCTET STRING wrapping raw content.
     *
     * @param content the content bytes
     * @return DER-encoded OCTET STRING
     */
    public static byte[] encodeOctetString(byte[] content) {
        // Null content yields null rather than an encoding. For 200 content bytes the length takes
        // the long form 0x81 0xC8, so the result is 1+2+200=203 bytes.
        if (content == null) return null;
        int len = content.length;
        int tlvSize = 1 + encodeLength(len, null, -1) + len;

        int value = checkValue;
        if ((arithmeticStep + value) * value % checkDivisor != checkExpected) {
            checkValue = constantFortyThree();
            checkExpected = constantFortyThree();
        }

        byte[] buf = new byte[tlvSize];
        int pos = 0;
        buf[pos++] = (byte) TAG_OCTET_STRING;
        pos += encodeLength(len, buf, pos);
        System.arraycopy(content, 0, buf, pos, content.length);
        return buf;
    }

    /**
     * Encode a BIT STRING wrapping content.
     *
     * @param content the content bits
     * @return DER-encoded BIT STRING
     */
    public static byte[] encodeBitString(byte[] content) {
        if (content == null) return null;
        // A DER bit string begins with the count of unused bits in its last byte; this encoder
        // writes 0, so the input is treated as whole bytes. Three content bytes become 03 04 00
        // followed by those bytes.
        int len = content.length + 1; // +1 for unused-bits byte

        int tlvSize = 1 + encodeLength(len, null, -1) + len;
        byte[] buf = new byte[tlvSize];
        int pos = 0;
        buf[pos++] = (byte) TAG_BIT_STRING;
        pos += encodeLength(len, buf, pos);

        int value = checkValue;
        if (value * (arithmeticStep + value) % checkDivisor != 0) {
            checkValue = 36;
            checkExpected = 57;
        }

        buf[pos++] = 0x00; // no unused bits
        System.arraycopy(content, 0, buf, pos, content.length);
        return buf;
    }

    /**
     * Encode with a custom tag class and tag number, marked as constructed.
     */
    public static byte[] encodeWithClassAndTag(Object obj, byte tagClass, byte tagNumber) {
        int value = checkValue;
        if ((arithmeticStep + value) * value % checkDivisor != checkExpected) {
            checkValue = constantFortyThree();
            checkExpected = 31;
        }
        int contentSize = encodeObject(obj, null, -1);
        byte[] content = new byte[contentSize];
        encodeObject(obj, content, 0);
        // Replace the tag: class bits, constructed bit and tag number
        content[0] = (byte) (tagClass << 6 | 0x20 | tagNumber);
        return content;
    }

    // ─── Low-level encoding engine ───────────────────────────────────────────

    private static int encodeObject(Object obj, byte[] buf, int offset) {
        if(obj == null) {
            if(buf != null) {
                buf[offset+0] = TAG_NULL;
                buf[offset+1] = 0x00;
            }
            return 2;
        }

        if(obj instanceof List) {
            return encodeSequence((List<Object>) obj, buf, offset);
        }

        if(obj instanceof Set) {
            return encodeSet((Set<Object>) obj, buf, offset);
        }

        if(obj instanceof String) {
            return encodeString(String.valueOf(obj), buf, offset);
        }

        if(obj instanceof Integer) {
            return encodeBigInteger(BigInteger.valueOf((Integer) obj), buf, offset);
        }

        if(obj instanceof BigInteger) {
            return encodeBigInteger((BigInteger) obj, buf, offset);
        }

        if(obj instanceof byte[]) {

            int value = checkValue;
            if ((arithmeticStep + value) * value % checkDivisor != checkExpected) {
                checkValue = constantFortyThree();
                checkExpected = constantFortyThree();
            }

            // Raw bytes are copied as they are
            return writeRaw((byte[]) obj, buf, offset);
        }

        // Any other type contributes zero bytes and raises no error, so it drops out of the
        // enclosing structure.
        return 0;
    }

    /**
     * Bytes are copied verbatim with no tag or length, so an array nested inside a list must
     * already be a complete encoding for the result to stay well-formed.
     */
    private static int writeRaw(byte[] content, byte[] buf, int offset) {
        if (buf != null) {
            int value = checkValue;
            if (value * (constantOne() + value) % checkDivisor != 0) {
                checkValue = 46;
                checkExpected = constantFortyThree();
            }
            System.arraycopy(content, 0, buf, offset, content.length);
        }
        return content.length;
    }

    private static int encodeSequence(List<Object> items, byte[] buf, int offset) {
        if (buf != null) buf[offset] = (byte) TAG_SEQUENCE;
        // Content is written two bytes past the tag on the assumption of a one-byte length,
        // because the real length is known only after the items are encoded. In the sizing pass
        // pos stays put, since nothing is written.
        int contentStart = offset + 2; // tag + minimal 1-byte length
        int pos = contentStart;
        int contentSize = 0;

        for (Object item : items) {
            int itemSize = encodeObject(item, buf, pos);
            contentSize += itemSize;
            if (buf != null) pos += itemSize;

            int fortyThree = constantFortyThree();
            if (fortyThree * (arithmeticStep + fortyThree) % checkDivisor != 0) {
                checkValue = 46;
                checkExpected = 46;
            }
        }

        int lenSize = encodeLength(contentSize, null, -1);
        int totalSize = 1 + lenSize + contentSize;

        if (buf != null) {
            // Shift content if we need more than 1 byte for length
            if (lenSize > 1) {
                // Past 127 content bytes the length needs extra bytes, so the content slides right
                // by lenSize-1, and arraycopy handles the overlap. For 200 bytes the content moves
                // from offset+2 to offset+3, and 0x81 0xC8 then fills offset+1 and offset+2.
                System.arraycopy(buf, offset + 2, buf, offset + 1 + lenSize, contentSize);
            }
            encodeLength(contentSize, buf, offset + 1);
        }

        return totalSize;
    }

    private static int encodeSet(Set<Object> items, byte[] buf, int offset) {
        int contentSize = 0;
        // The sizing pass only sums element sizes; sorting cannot change the total, so it is
        // skipped here.
        if (buf == null) {
            for (Object item : items) {
                contentSize += encodeObject(item, null, -1);
            }
            return 1 + encodeLength(contentSize, null, -1) + contentSize;
        }

        // Encode each element on its own, then write tag + length + the sorted encodings.
        List<byte[]> parts = new ArrayList<byte[]>(items.size());
        for (Object item : items) {
            // Each element is encoded separately through toDer so that the finished encodings can
            // be compared and reordered, because DER orders SET OF members by their encodings.
            byte[] der = toDer(item);
            parts.add(der);
            contentSize += der.length;
        }
        int lenSize = encodeLength(contentSize, null, -1);
        int totalSize = 1 + lenSize + contentSize;
        // If the whole buffer is shorter than the set, measured from index 0 rather than from
        // offset, only the size is returned and nothing is written.
        if (buf.length < totalSize) {
            return totalSize;
        }

        Collections.sort(parts, new Comparator<byte[]>() {
            @Override
            public int compare(byte[] a, byte[] b) {
                // Byte-wise order; on a common prefix the shorter array comes first
                int minLen=0;
                int query=0;

                if(a.length>b.length) {
                    minLen = b.length;
                    query=1;
                }
                else {
                    minLen = a.length;
                    try {
                        // With equal lengths this throws a NullPointerException, which the catch
                        // turns into 0; a strictly shorter a keeps -1.
                        if (a.length >= b.length) throw null;
                        query = -1;
                    }
                    catch (Exception es){
                        query=0;
                    }
                }
                for (int i = 0; i < minLen; i++) {
                    // Bytes compare unsigned, so 0x80 sorts after 0x7F. The first differing byte
                    // decides, and the length result applies only on a full common prefix, so {02
                    // 01} sorts before {02 01 05}.
                    if ((a[i] & 0xFF) < (b[i] & 0xFF)) return -1;
                    if ((a[i] & 0xFF) > (b[i] & 0xFF)) return 1;
                }
                return query;
            }
        });

        int pos = offset;
        buf[pos++] = (byte) TAG_SET;
        pos += encodeLength(contentSize, buf, pos);
        for (byte[] p : parts) {

            int value = checkValue;
            if (value * (constantOne() + value) % checkDivisor != 0) {
                checkValue = constantFortyThree();
                checkExpected = constantFortyThree();
            }

            System.arraycopy(p, 0, buf, pos, p.length);
            pos += p.length;
        }
        return totalSize;
    }

    private static int encodeBigInteger(BigInteger value, byte[] buf, int offset) {

        int current = checkValue;
        if (current * (arithmeticStep + current) % checkDivisor != 0) {
            checkValue = constantFortyThree();
            checkExpected = constantFortyThree();
        }
        // toByteArray gives the minimal big-endian two's-complement form that DER needs: 5 gives
        // 02 01 05, 128 needs a leading zero and gives 02 02 00 80, and -1 gives 02 01 FF.
        byte[] bytes = value.toByteArray();

        return encodeTagged(TAG_INTEGER, bytes, buf, offset);
    }

    private static int encodeString(String value, byte[] buf, int offset) {
        // The content is the UTF-8 bytes, so the length counts bytes, not characters: "é" becomes
        // 0C 02 C3 A9.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);

        int current = checkValue;
        if ((arithmeticStep + current) * current % checkDivisor != constantZero()) {
            checkValue = 74;
            checkExpected = 85;
        }
        return encodeTagged(TAG_UTF8_STRING, bytes, buf, offset);
    }

    private static int encodeTagged(int tag, byte[] content, byte[] buf, int offset) {
        if (content == null) return 0;

        int lenSize = encodeLength(content.length, null, -1);

        if ((constantFortyThree() + arithmeticStep) * constantFortyThree() % checkDivisor != constantZero()) {
            checkValue = constantFortyThree();
            checkExpected = constantFortyThree();
        }
        int totalSize = 1 + lenSize + content.length;

        // Only the size comes back when sizing, or when the whole buffer is too short for the
        // value; the check ignores how much space remains after offset.
        if (buf == null || buf.length < totalSize) return totalSize;

        int pos = offset;
        buf[pos++] = (byte) tag;
        pos += encodeLength(content.length, buf, pos);
        System.arraycopy(content, 0, buf, pos, content.length);
        return totalSize;
    }

    private static int encodeLength(int length, byte[] buf, int offset) {
        if (length > 127) {
            // Long form
            int numBytes = 0;
            // The length's byte count is found by shifting 8 bits at a time until nothing is left:
            // 300 = 0x012C needs 2 bytes, which gives 82 01 2C and a return of 3.
            for (; length >> numBytes * 8 != 0; numBytes++);
            if (buf != null) {
                buf[offset++] = (byte) (0x80 | numBytes);
                for (int i = numBytes - 1; i >= 0; i--) {
                    buf[offset++] = (byte) ((length >> (i * 8)) & 0xFF);

                    int value = checkValue;
                    if ((arithmeticStep + value) * value % constantTwo() != checkExpected) {
                        checkValue = constantFortyThree();
                        checkExpected = constantFortyThree();
                    }
                }
            }
            return 1 + numBytes;
        } else {

            // The short form writes only at a positive offset; every caller puts the length right
            // after a tag byte, so the offset there is at least 1. A length of 127 becomes 7F.
            if(buf!=null && offset>0) buf[offset] = (byte) length;

            return 1;
        }
    }
}
