/*
 * Loads a configuration document into the public fields of this object. load reads the stream with
 * a size cap, turns the bytes into text, re-encodes that text as UTF-8 and passes it to parseXml,
 * timing both phases. parseXml walks the pull-parser events. At each start tag, dispatchElement
 * either hands the shared parser to one of seven section readers, or the tag name is remembered so
 * that the following text goes to applyValue for a scalar field. A section reader consumes events
 * through its own closing tag, or to document end, before control returns to the main loop, so
 * both always share one parser position. Only sections is ever replaced; the other collections are
 * final and never cleared, so parsing twice into one instance adds to them, while scalars change
 * only where their tags appear.
 */
package com.tortazo.threatmetrix.runtime;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * One instance holds the result of a parse in public mutable fields with no synchronization, and
 * callers read those fields directly after load or parseXml returns.
 */
public class ConfigXmlParser {
    private static final String TAG = Logger.tagFor(ConfigXmlParser.class);

    private static final int END_OF_STREAM = -1;
    /**
     * readAllBytes gives up once its running total reaches this value, so an input of exactly
     * 1,048,576 bytes is rejected along with any larger one.
     */
    private static final int MAX_BYTES = 1048576; // 1 * 1024 * 1024
    /**
     * Chunk size for each read call in readAllBytes; it does not limit the total, which MAX_BYTES
     * does.
     */
    private static final int BUFFER_SIZE = 4096; // 4 * 1024

    private static final String RESERVED_TEXT = StringCodec.decodeTriple("", (char) (KeyAlpha.value() ^ 0xc4fec68b), (char) (KeyBeta.value() ^ 0xbbf29ee6), (char) (KeyGamma.value() ^ 0xae0f0642));
    private static final String RESERVED_TEXT_ALT = StringCodec.decodeTriple("", (char) (KeyAlpha.value() ^ 0xc4fec6c7), (char) (KeyBeta.value() ^ 0xbbf29e0c), (char) (KeyAlpha.value() ^ 0xc4fec612));
    private static final String RESERVED_SHORT_TEXT = StringCodec.decodePair("", (char) (KeyAlpha.value() ^ 0xc4fec6f6), (char) (KeyBeta.value() ^ 0xbbf29ece));

    /**
     * Each flag becomes true only when its tag's text parses as an integer greater than zero, and
     * stays false when the tag is absent.
     */
    public boolean hasFlagOne = false, hasFlagTwo = false, hasFlagThree = false;

    /**
     * Both longs keep 0 when their tag is absent, since applyValue writes a field only when its
     * tag is found.
     */
    public long elapsedMillis = 0, timestampMs = 0;
    /**
     * Each int keeps 0 unless its tag appears; a tag that appears again later overwrites the
     * earlier value.
     */
    public int versionCode = 0, maxRetries = 0, pageSize = 0, pageCount = 0, timeoutSeconds = 0,
            connectTimeout = 0, readTimeout = 0, limitCount = 0, retryDelay = 0, cacheSize = 0,
            sampleRate = 0, priority = 0, batchSize = 0, queueSize = 0, threadCount = 0,
            levelCode = 0;
    /**
     * Text fields take the raw text of their tag unchanged, surrounding whitespace included, and
     * stay empty when the tag is absent.
     */
    public String primaryText = "", secondaryText = "", tertiaryText = "", titleText = "", labelText = "";
    /**
     * The four lists keep document order and duplicates, and repeated sections append to them
     * because they are never cleared.
     */
    public final List<String> keys = new ArrayList<>();
    public final List<String> values = new ArrayList<>();
    public final List<String> itemList = new ArrayList<>();
    public final List<String> classNames = new ArrayList<>();
    /**
     * names and entries are sets, so repeated text in their sections is stored once and order is
     * not kept.
     */
    public final Set<String> names = new HashSet<>();
    public final Set<String> entries = new HashSet<>();
    /**
     * Stays null until a section for it is read, which lets callers tell "section absent" apart
     * from "section present but empty".
     */
    public HashSet<String> sections = null;

    /**
     * Runs right after dispatchElement matched this section's start tag, and collects the text of
     * one child tag name into entries. The event numbers in every reader are XmlPullParser
     * constants: 0 START_DOCUMENT, 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT.
     */
    private void readPrimarySection(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Advancing first skips the section's own START_TAG, which is still the current event when
        // this method is entered.
        int event = parser.next();
        String currentTag = "";
        // END_DOCUMENT also ends the loop, so a section with no closing tag ends at document end
        // instead of reading forever.
        while (event != 1) {
            switch (event) {
                case 2:
                    // currentTag is not cleared on END_TAG, so any text event that follows a
                    // child's closing tag is treated as text of that child.
                    currentTag = parser.getName();
                    break;
                case 3:
                    // Only the section's own closing name ends the method; closing tags of its
                    // children fall through and the loop goes on.
                    if (parser.getName().equals(StringCodec.decodeTriple("", (char) (KeyAlpha.value() ^ 0xc4fec6c9), (char) (KeyDelta.value() ^ 0x11a22738), (char) (KeyDelta.value() ^ 0x11a2271e)))) {
                        return;
                    }
                    break;
                case 4:
                    if (currentTag != null) {
                        // Text under the expected child name is added; text under any other name,
                        // or before the first child (currentTag still ""), is only logged.
                        if (currentTag.equals(StringCodec.decodePair("", (char) (KeyGamma.value() ^ 0xae0f0602), (char) (0xc4fec613 ^ KeyAlpha.value())))) {
                            entries.add(parser.getText());
                        } else {
                            Logger.Verbose.debug(TAG, StringCodec.decodePair("", (char) (KeyDelta.value() ^ 0x11a22754), (char) (KeyAlpha.value() ^ 0xc4fec61d)) + currentTag);
                        }
                    }
                    break;
                // START_DOCUMENT is not expected inside a section, so it is logged and otherwise
                // ignored.
                case 0:
                    Logger.Verbose.debug(TAG, StringCodec.decodeTriple("", (char) (KeyAlpha.value() ^ 0xc4fec6ad), (char) (KeyDelta.value() ^ 0x11a22764), (char) (0xc4fec613 ^ KeyAlpha.value())));
                    break;
                default:
                    // Any other event number is logged with its value appended, and reading
                    // continues.
                    Logger.Verbose.warn(TAG, StringCodec.decodePair("", (char) (KeyGamma.value() ^ 0xae0f06c7), (char) (KeyGamma.value() ^ 0xae0f0644)) + event);
                    break;

            }

            event = parser.next();
        }
    }

    /**
     * Decides whether the current start tag opens a collection section. It returns true after the
     * matching reader has consumed the whole element, leaving the parser on that element's
     * END_TAG. It returns false, without moving the parser, when the name matches no section, so
     * parseXml treats it as a scalar tag.
     */
    private boolean dispatchElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        String name = parser.getName();
        // getName is called on a START_TAG event, where the pull parser gives the element name.
        // The hash narrows the candidates to one name, and equals then confirms it.
        int hash = name.hashCode();

        int code;
        // Whether a case is reached through the nested ifs or the inner switch, it only narrows by
        // hash; a name whose hash matches but whose text differs still gets -1.
        if (hash != 2216) {
            if (hash != 2474) {
                if (hash != 2563) {
                    switch (hash) {
                        case 2568:
                            // A hash match alone is never enough because distinct strings can
                            // share a hashCode; each case therefore compares the full name before
                            // choosing a code.
                            if (name.equals(StringCodec.decodeTriple("", (char) (KeyGamma.value() ^ 0xae0f068f), (char) (KeyAlpha.value() ^ 0xc4fec6c0), (char) (KeyGamma.value() ^ 0xae0f0640)))) {
                                code = 1;
                            } else code = -1;
                            break;

                        case 67532:
                            if (name.equals(StringCodec.decodeTriple("", (char) (KeyAlpha.value() ^ 0xc4fec644), (char) (KeyGamma.value() ^ 0xae0f06e9), (char) (KeyDelta.value() ^ 0x11a22718)))) {
                                code = 4;
                            } else code = -1;
                            break;

                        case 76243:
                            if (name.equals(StringCodec.decodePair("", (char) (KeyBeta.value() ^ 0xbbf29e32), (char) (KeyDelta.value() ^ 0x11a2271b)))) {
                                code = 6;
                            } else code = -1;
                            break;

                        case 85140:
                            if (name.equals(StringCodec.decodePair("", (char) (KeyGamma.value() ^ 0xae0f064e), (char) (KeyDelta.value() ^ 0x11a2271f)))) {
                                code = 5;
                            } else code = -1;
                            break;

                        default:
                            code = -1;
                            break;
                    }
                } else {
                    if (name.equals(StringCodec.decodePair("", (char) (KeyAlpha.value() ^ 0xc4fec696), (char) (KeyGamma.value() ^ 0xae0f0642)))) {
                        code = 0;
                    } else code = -1;
                }
            } else {
                if (name.equals(StringCodec.decodePair("", (char) (KeyDelta.value() ^ 0x11a2277b), (char) (KeyGamma.value() ^ 0xae0f0644)))) {
                    code = 2;
                } else code = -1;
            }
        } else {
            if (name.equals(StringCodec.decodePair("", (char) (KeyBeta.value() ^ 0xbbf29e02), (char) (KeyAlpha.value() ^ 0xc4fec617)))) {
                code = 3;
            } else code = -1;
        }

        // Codes map to readers as follows: 0 keys, 1 classNames, 2 sections, 3 values, 4 itemList,
        // 5 names, 6 entries.
        switch (code) {
            case 0:
                readKeyList(parser);
                return true;

            case 1:
                readClassNames(parser);
                return true;

            case 2:
                readSectionSet(parser);
                return true;

            case 3:
                readValueList(parser);
                return true;

            case 4:
                readItemList(parser);
                return true;

            case 5:
                readNameSet(parser);
                return true;

            case 6:
                readPrimarySection(parser);
                return true;

            default:
                // A false result makes parseXml remember this name, so the text that follows goes
                // to applyValue.
                return false;
        }
    }

    /**
     * Same event loop as readPrimarySection, but it appends each matching child's text to
     * itemList, keeping duplicates and document order.
     */
    private void readItemList(XmlPullParser parser) throws XmlPullParserException, IOException {
        int event = parser.next();
        String currentTag = "";
        while (event != 1) {
            switch (event) {
                case 2:
                    currentTag = parser.getName();
                    break;
                case 3:
                    // The closing name checked here is this section's own; a different closing tag
                    // at this point is treated as a child's and ignored.
                    if (parser.getName().equals(StringCodec.decodePair("", (char) (KeyBeta.value() ^ 0xbbf29e6d), (char) (KeyAlpha.value() ^ 0xc4fec615)))) {
                        return;
                    }
                    break;
                case 4:
                    if (currentTag != null) {
                        if (currentTag.equals(StringCodec.decodePair("", (char) (KeyGamma.value() ^ 0xae0f0650), (char) (0xbbf29ec8 ^ KeyBeta.value())))) {
                            itemList.add(parser.getText());
                        } else {
                            Logger.Verbose.debug(TAG, StringCodec.decodeTriple("", (char) (KeyGamma.value() ^ 0xae0f0673), (char) (KeyBeta.value() ^ 0xbbf29e5f), (char) (KeyBeta.value() ^ 0xbbf29eca)) + currentTag);
                        }
                    }
                    break;
                case 0:
                    Logger.Verbose.debug(TAG, StringCodec.decodePair("", (char) (KeyAlpha.value() ^ 0xc4fec6c7), (char) (0xbbf29ec8 ^ KeyBeta.value())));
                    break;
                default:
                    Logger.Verbose.warn(TAG, StringCodec.decodeTriple("", (char) (KeyAlpha.value() ^ 0xc4fec6a7), (char) (KeyGamma.value() ^ 0xae0f0647), (char) (KeyGamma.value() ^ 0xae0f0640)) + event);
                    break;

            }

            event = parser.next();
        }
    }

    /**
     * Same event loop as the other readers, but results go into the names set, so a value repeated
     * in the section is stored once.
     */
    private void readNameSet(XmlPullParser parser) throws XmlPullParserException, IOException {
        int event = parser.next();
        String currentTag = "";
        while (event != 1) {
            switch (event) {
                case 2:
                    currentTag = parser.getName();
                    break;
                case 3:
                    if (parser.getName().equals(StringCodec.decodePair("", (char) (KeyDelta.value() ^ 0x11a22788), (char) (KeyDelta.value() ^ 0x11a2271f)))) {
                        return;
                    }
                    break;
                case 4:
                    if (currentTag != null) {
                        if (currentTag.equals(StringCodec.decodePair("", (char) (KeyBeta.value() ^ 0xbbf29e3f), (char) (KeyAlpha.value() ^ 0xc4fec611)))) {
                            names.add(parser.getText());
                        } else {
                            Logger.Verbose.debug(TAG, StringCodec.decodePair("", (char) (KeyDelta.value() ^ 0x11a2274d), (char) (KeyAlpha.value() ^ 0xc4fec613)) + currentTag);
                        }
                    }
                    break;
                case 0:
                    Logger.Verbose.debug(TAG, StringCodec.decodeTriple("", (char) (KeyDelta.value() ^ 0x11a2273f), (char) (KeyGamma.value() ^ 0xae0f0655), (char) (KeyAlpha.value() ^ 0xc4fec617)));
                    break;
                default:
                    Logger.Verbose.warn(TAG, StringCodec.decodeTriple("", (char) (KeyAlpha.value() ^ 0xc4fec65b), (char) (KeyDelta.value() ^ 0x11a227e8), (char) (KeyGamma.value() ^ 0xae0f0646)) + event);
                    break;

            }

            event = parser.next();
        }
    }

    /**
     * Returns null at once for a null stream without reading anything. Otherwise it reads the
     * whole stream through readAllBytes and hands the bytes, which are null when the size limit
     * was hit or reading failed, to TextDecoder.decode together with both charset names. The
     * stream is not closed here.
     */
    public static String readConfigText(InputStream stream, String charset, String defaultCharset) {
        if (stream == null) return null;
        byte[] bytes = readAllBytes(stream);
        return TextDecoder.decode(bytes, charset, defaultCharset);
    }


    /**
     * Same event loop as the other readers; each matching child's text is appended to keys in
     * document order.
     */
    private void readKeyList(XmlPullParser parser) throws XmlPullParserException, IOException {
        int event = parser.next();
        String currentTag = "";
        while (event != 1) {
            switch (event) {
                case 2:
                    currentTag = parser.getName();
                    break;
                case 3:
                    // Returning here leaves the parser on the section's END_TAG, which parseXml's
                    // next call then steps past.
                    if (parser.getName().equals(StringCodec.decodeTriple("", (char) (KeyDelta.value() ^ 0x11a22721), (char) (KeyBeta.value() ^ 0xbbf29ee3), (char) (KeyDelta.value() ^ 0x11a2271d)))) {
                        return;
                    }
                    break;
                case 4:
                    if (currentTag != null) {
                        if (currentTag.equals(StringCodec.decodePair("", (char) (KeyAlpha.value() ^ 0xc4fec630), (char) (KeyAlpha.value() ^ 0xc4fec612)))) {
                            keys.add(parser.getText());
                        } else {
                            Logger.Verbose.debug(TAG, StringCodec.decodeTriple("", (char) (KeyAlpha.value() ^ 0xc4fec641), (char) (KeyGamma.value() ^ 0xae0f0608), (char) (KeyGamma.value() ^ 0xae0f0646)) + currentTag);
                        }
                    }
                    break;
                case 0:
                    Logger.Verbose.debug(TAG, StringCodec.decodeTriple("", (char) (KeyAlpha.value() ^ 0xc4fec68c), (char) (KeyAlpha.value() ^ 0xc4fec6e2), (char) (KeyDelta.value() ^ 0x11a2271f)));
                    break;
                default:
                    Logger.Verbose.warn(TAG, StringCodec.decodeTriple("", (char) (KeyBeta.value() ^ 0xbbf29e52), (char) (KeyAlpha.value() ^ 0xc4fec6a0), (char) (KeyBeta.value() ^ 0xbbf29eca)) + event);
                    break;

            }

            event = parser.next();
        }
    }

    /**
     * Same event loop as the other readers; each matching child's text is appended to values.
     */
    private void readValueList(XmlPullParser parser) throws XmlPullParserException, IOException {
        int event = parser.next();
        String currentTag = "";
        while (event != 1) {
            switch (event) {
                case 2:
                    currentTag = parser.getName();
                    break;
                case 3:
                    if (parser.getName().equals(StringCodec.decodePair("", (char) (KeyAlpha.value() ^ 0xc4fec63b), (char) (KeyGamma.value() ^ 0xae0f0647)))) {
                        return;
                    }
                    break;
                case 4:
                    if (currentTag != null) {
                        if (currentTag.equals(StringCodec.decodeTriple("", (char) (KeyDelta.value() ^ 0x11a2274f), (char) (KeyAlpha.value() ^ 0xc4fec687), (char) (KeyDelta.value() ^ 0x11a2271c)))) {
                            values.add(parser.getText());
                        } else {
                            Logger.Verbose.debug(TAG, StringCodec.decodeTriple("", (char) (KeyDelta.value() ^ 0x11a2270f), (char) (KeyGamma.value() ^ 0xae0f067c), (char) (0xbbf29ec8 ^ KeyBeta.value())) + currentTag);
                        }
                    }
                    break;
                case 0:
                    Logger.Verbose.debug(TAG, StringCodec.decodeTriple("", (char) (KeyDelta.value() ^ 0x11a22719), (char) (KeyBeta.value() ^ 0xbbf29e86), (char) (0xbbf29ec8 ^ KeyBeta.value())));
                    break;
                default:
                    // Unlike most readers, an unexpected event here goes through Logger.warn
                    // rather than Logger.Verbose.warn.
                    Logger.warn(TAG, StringCodec.decodeTriple("", (char) (KeyAlpha.value() ^ 0xc4fec6ad), (char) (KeyBeta.value() ^ 0xbbf29ed3), (char) (KeyDelta.value() ^ 0x11a2271a)) + event);
                    break;

            }

            event = parser.next();
        }
    }

    /**
     * Collects class names from one child tag into classNames. It advances at the top of the loop
     * rather than at the bottom, which has the same effect as the other readers because the
     * section's START_TAG is still skipped first.
     */
    private void readClassNames(XmlPullParser parser) throws XmlPullParserException, IOException {
        String currentTag = "";
        while (true) {
            int eventType = parser.next();
            // Document end stops the loop just as the section's closing tag does, so an
            // unterminated section cannot loop forever.
            if (eventType == 1) break;

            if (eventType == 0) {
                Logger.Verbose.debug(TAG, StringCodec.decodeTriple("", (char) (KeyDelta.value() ^ 0x11a22702), (char) (KeyGamma.value() ^ 0xae0f069c), (char) (KeyBeta.value() ^ 0xbbf29ecc)));
            } else if (eventType == 2) {
                currentTag = parser.getName();
            } else if (eventType == 3) {
                if (parser.getName().equals(StringCodec.decodeTriple("", (char) (KeyAlpha.value() ^ 0xc4fec67b), (char) (KeyAlpha.value() ^ 0xc4fec67f), (char) (KeyAlpha.value() ^ 0xc4fec614)))) {
                    return;
                }
            } else if (eventType == 4) {
                if (currentTag != null) {
                    if (currentTag.equals(StringCodec.decodePair("", (char) (KeyGamma.value() ^ 0xae0f06b9), (char) (KeyGamma.value() ^ 0xae0f064c)))) {
                        String name = parser.getText();
                        // Names without a package get a prefix
                        if (name.indexOf('.') < 0) {
                            // For example, text "Foo" has no dot and is stored as the fixed prefix
                            // followed by "Foo", while "x.Foo" is stored unchanged; a dot anywhere
                            // in the text counts.
                            name = StringCodec.decodePair("", (char) (KeyBeta.value() ^ 0xbbf29e61), (char) (KeyGamma.value() ^ 0xae0f0641)) + name;
                        }
                        classNames.add(name);
                    } else {
                        // Unlike the other readers, text under an unexpected child name is logged
                        // at warn level here, and nothing is stored.
                        Logger.Verbose.warn(TAG, StringCodec.decodeTriple("", (char) (KeyDelta.value() ^ 0x11a227f8), (char) (KeyAlpha.value() ^ 0xc4fec68b), (char) (KeyBeta.value() ^ 0xbbf29eca)) + currentTag);
                    }
                }
            } else {
                // Any other event number is logged through Logger.warn with its value appended.
                Logger.warn(TAG, StringCodec.decodePair("", (char) (KeyBeta.value() ^ 0xbbf29e21), (char) (KeyGamma.value() ^ 0xae0f064d)) + eventType);
            }
        }
    }


    /**
     * Called for every TEXT event in the main loop with the name of the last start tag that opened
     * no section. A null name, which parseXml sets after each closing tag, returns at once, so
     * text between elements is dropped. Names that match no case keep code -1 and change nothing.
     */
    private void applyValue(String field, XmlPullParser parser) {
        if (field == null) return;

        int code = -1;
        // The cases are String.hashCode values; as in dispatchElement, each hash match is
        // confirmed with equals before a code is chosen.
        switch (field.hashCode()) {
            case 68:
                if (field.equals(StringCodec.decodeTriple("", (char) (KeyBeta.value() ^ 0xbbf29eb0), (char) (KeyAlpha.value() ^ 0xc4fec6e0), (char) (KeyDelta.value() ^ 0x11a2271b)))) {
                    code = 2;
                }
                break;
            case 78:
                if (field.equals(StringCodec.decodePair("", (char) (KeyAlpha.value() ^ 0xc4fec613), (char) (KeyBeta.value() ^ 0xbbf29ece)))) {
                    code = 4;
                }
                break;
            case 79:
                if (field.equals(StringCodec.decodePair("", (char) (KeyBeta.value() ^ 0xbbf29e3a), (char) (KeyBeta.value() ^ 0xbbf29ece)))) {
                    code = 1;
                }
                break;
            case 81:
                if (field.equals(StringCodec.decodePair("", (char) (KeyDelta.value() ^ 0x11a2270b), (char) (KeyBeta.value() ^ 0xbbf29ec7)))) {
                    code = 3;
                }
                break;
            case 83:
                if (field.equals(StringCodec.decodePair("", (char) (KeyDelta.value() ^ 0x11a22778), (char) (KeyAlpha.value() ^ 0xc4fec610)))) {
                    code = 5;
                }
                break;
            case 119:
                if (field.equals(StringCodec.decodeTriple("", (char) (KeyAlpha.value() ^ 0xc4fec688), (char) (KeyGamma.value() ^ 0xae0f06fb), (char) (KeyBeta.value() ^ 0xbbf29ec8)))) {
                    code = 0;
                }
                break;
            case 2651:
                if (field.equals(StringCodec.decodePair("", (char) (KeyGamma.value() ^ 0xae0f060f), (char) (KeyBeta.value() ^ 0xbbf29ecc)))) {
                    code = 6;
                }
                break;
            case 2653:
                if (field.equals(StringCodec.decodePair("", (char) (KeyDelta.value() ^ 0x11a22750), (char) (KeyBeta.value() ^ 0xbbf29ecd)))) {
                    code = 7;
                }
                break;
            case 65540:
                if (field.equals(StringCodec.decodePair("", (char) (KeyBeta.value() ^ 0xbbf29ed9), (char) (KeyGamma.value() ^ 0xae0f064c)))) {
                    code = 12;
                }
                break;
            case 65542:
                if (field.equals(StringCodec.decodePair("", (char) (KeyAlpha.value() ^ 0xc4fec6bb), (char) (KeyAlpha.value() ^ 0xc4fec617)))) {
                    code = 17;
                }
                break;
            case 65545:
                if (field.equals(StringCodec.decodeTriple("", (char) (KeyBeta.value() ^ 0xbbf29e5d), (char) (KeyDelta.value() ^ 0x11a22795), (char) (0x11a2271a ^ KeyDelta.value())))) {
                    code = 13;
                }
                break;
            case 65552:
                if (field.equals(StringCodec.decodePair("", (char) (KeyDelta.value() ^ 0x11a2277c), (char) (KeyBeta.value() ^ 0xbbf29ece)))) {
                    code = 15;
                }
                break;
            case 65554:
                if (field.equals(StringCodec.decodeTriple("", (char) (KeyAlpha.value() ^ 0xc4fec67d), (char) (KeyAlpha.value() ^ 0xc4fec61b), (char) (KeyAlpha.value() ^ 0xc4fec616)))) {
                    code = 18;
                }
                break;
            case 65555:
                if (field.equals(StringCodec.decodeTriple("", (char) (KeyDelta.value() ^ 0x11a227f6), (char) (KeyAlpha.value() ^ 0xc4fec6d7), (char) (KeyBeta.value() ^ 0xbbf29ece)))) {
                    code = 19;
                }
                break;
            case 65556:
                if (field.equals(StringCodec.decodePair("", (char) (KeyDelta.value() ^ 0x11a227bf), (char) (KeyBeta.value() ^ 0xbbf29ec8)))) {
                    code = 16;
                }
                break;
            case 65741:
                if (field.equals(StringCodec.decodePair("", (char) (KeyBeta.value() ^ 0xbbf29e64), (char) (KeyGamma.value() ^ 0xae0f0640)))) {
                    code = 24;
                }
                break;
            case 81863:
                if (field.equals(StringCodec.decodePair("", (char) (KeyDelta.value() ^ 0x11a2274c), (char) (KeyGamma.value() ^ 0xae0f0645)))) {
                    code = 23;
                }
                break;
            case 82311:
                if (field.equals(StringCodec.decodePair("", (char) (KeyAlpha.value() ^ 0xc4fec698), (char) (KeyBeta.value() ^ 0xbbf29ecc)))) {
                    code = 22;
                }
                break;
            case 83861:
                if (field.equals(StringCodec.decodeTriple("", (char) (KeyGamma.value() ^ 0xae0f06cf), (char) (KeyAlpha.value() ^ 0xc4fec624), (char) (KeyAlpha.value() ^ 0xc4fec617)))) {
                    code = 8;
                }
                break;
            case 83866:
                if (field.equals(StringCodec.decodeTriple("", (char) (KeyDelta.value() ^ 0x11a2271c), (char) (KeyAlpha.value() ^ 0xc4fec63d), (char) (KeyBeta.value() ^ 0xbbf29ecd)))) {
                    code = 9;
                }
                break;
            case 83873:
                if (field.equals(StringCodec.decodePair("", (char) (KeyGamma.value() ^ 0xae0f0601), (char) (0xbbf29ecf ^ KeyBeta.value())))) {
                    code = 10;
                }
                break;
            case 83875:
                if (field.equals(StringCodec.decodeTriple("", (char) (KeyDelta.value() ^ 0x11a227e6), (char) (KeyBeta.value() ^ 0xbbf29e46), (char) (KeyBeta.value() ^ 0xbbf29ec9)))) {
                    code = 20;
                }
                break;
            case 83876:
                if (field.equals(StringCodec.decodePair("", (char) (KeyAlpha.value() ^ 0xc4fec64a), (char) (0xbbf29ecf ^ KeyBeta.value())))) {
                    code = 21;
                }
                break;
            case 2031979:
                if (field.equals(StringCodec.decodeTriple("", (char) (KeyAlpha.value() ^ 0xc4fec63c), (char) (KeyGamma.value() ^ 0xae0f06a3), (char) (KeyDelta.value() ^ 0x11a2271e)))) {
                    code = 14;
                }
                break;
            case 2038048:
                if (field.equals(StringCodec.decodeTriple("", (char) (KeyAlpha.value() ^ 0xc4fec685), (char) (KeyBeta.value() ^ 0xbbf29eb0), (char) (KeyBeta.value() ^ 0xbbf29eca)))) {
                    code = 25;
                }
                break;
            case 2600270:
                if (field.equals(StringCodec.decodePair("", (char) (KeyDelta.value() ^ 0x11a227de), (char) (KeyDelta.value() ^ 0x11a2271a)))) {
                    code = 11;
                }
                break;
            default:
                break;
        }

        // Numeric fields go through Integer.parseInt or Long.parseLong. These throw
        // NumberFormatException on empty text, surrounding whitespace, non-digits or out-of-range
        // values, and parseXml's catch then ends the whole parse. For example, "30" stores 30,
        // while " 30" throws and leaves this and every later field untouched.
        switch (code) {
            case 0:
                primaryText = parser.getText();
                break;
            case 1:
                // Only the two Long fields accept values beyond the int range; the same text in an
                // int field would throw instead.
                elapsedMillis = Long.parseLong(parser.getText());
                break;
            case 2:
                timestampMs = Long.parseLong(parser.getText());
                break;
            case 3:
                versionCode = Integer.parseInt(parser.getText());
                break;
            case 4:
                secondaryText = parser.getText();
                break;
            case 5:
                titleText = parser.getText();
                break;
            case 6:
                tertiaryText = parser.getText();
                break;
            case 7:
                maxRetries = Integer.parseInt(parser.getText());
                break;
            case 8:
                pageSize = Integer.parseInt(parser.getText());
                break;
            case 9:
                pageCount = Integer.parseInt(parser.getText());
                break;
            case 10:
                timeoutSeconds = Integer.parseInt(parser.getText());
                break;
            case 11:
                connectTimeout = Integer.parseInt(parser.getText());
                break;
            case 12:
                readTimeout = Integer.parseInt(parser.getText());
                break;
            case 13:
                limitCount = Integer.parseInt(parser.getText());
                break;
            case 14:
                levelCode = Integer.parseInt(parser.getText());
                break;
            case 15:
                retryDelay = Integer.parseInt(parser.getText());
                break;
            case 16:
                cacheSize = Integer.parseInt(parser.getText());
                break;
            case 17:
                sampleRate = Integer.parseInt(parser.getText());
                break;
            case 18:
                priority = Integer.parseInt(parser.getText());
                break;
            case 19:
                batchSize = Integer.parseInt(parser.getText());
                break;
            case 20:
                queueSize = Integer.parseInt(parser.getText());
                break;
            case 21:
                threadCount = Integer.parseInt(parser.getText());
                break;
            case 22:
                labelText = parser.getText();
                break;
            case 23:
                // For example, "1" or "7" gives true, "0" or "-2" gives false, and non-numeric
                // text throws and stops the parse like any other numeric field.
                hasFlagOne = Integer.parseInt(parser.getText()) > 0;
                break;
            case 24:
                hasFlagTwo = Integer.parseInt(parser.getText()) > 0;
                break;
            case 25:
                hasFlagThree = Integer.parseInt(parser.getText()) > 0;
                break;
            default:
                break;
        }
    }

    /**
     * Copies the stream into memory chunk by chunk. It returns null instead of partial data when
     * the size cap is reached or a read fails. Only the output buffer is closed by the
     * try-with-resources; the input stream stays open for the caller.
     */
    public static byte[] readAllBytes(InputStream in) {
        try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            long total = 0;
            // read may fill less than the whole buffer, so exactly read bytes are written and
            // counted each time.
            while ((read = in.read(buffer)) != END_OF_STREAM) {
                output.write(buffer, 0, read);
                total += read;
                // The check runs after each write, so reaching the limit exactly also fails. For
                // example, 256 full reads of 4096 bytes total 1,048,576 and return null, while a
                // stream of 1,048,575 bytes is returned whole.
                if (total >= MAX_BYTES) {
                    Logger.Verbose.warn(TAG, StringCodec.decodePair("", (char) (KeyDelta.value() ^ 0x11a2274e), (char) (KeyDelta.value() ^ 0x11a2271a)));
                    return null;
                }
            }
            return output.toByteArray();
        } catch (IOException e) {
            // InterruptedIOException is an IOException subclass, so an interrupted read also ends
            // here with null, and the bytes read so far are discarded.
            return null;
        }
    }

    /**
     * Unlike the other readers, it builds a new set each time its element appears, so when the
     * element occurs twice only the items of the last occurrence remain.
     */
    private void readSectionSet(XmlPullParser parser) throws XmlPullParserException, IOException {
        int event = parser.next();
        // The set is created before any child is read, so an empty section still leaves sections
        // non-null and empty.
        sections = new HashSet<>();
        String currentTag = "";

        while (event != 1) {
            switch (event) {
                case 2:
                    currentTag = parser.getName();
                    break;
                case 3:
                    if (parser.getName().equals(StringCodec.decodeTriple("", (char) (KeyDelta.value() ^ 0x11a227b8), (char) (KeyGamma.value() ^ 0xae0f060c), (char) (KeyBeta.value() ^ 0xbbf29ecf)))) {
                        return;
                    }
                    break;
                case 4:
                    if (currentTag != null) {
                        if (currentTag.equals(StringCodec.decodeTriple("", (char) (KeyGamma.value() ^ 0xae0f068a), (char) (KeyAlpha.value() ^ 0xc4fec6e6), (char) (KeyGamma.value() ^ 0xae0f0645)))) {
                            sections.add(parser.getText());
                        } else {
                            Logger.Verbose.debug(TAG, StringCodec.decodeTriple("", (char) (KeyBeta.value() ^ 0xbbf29ef9), (char) (KeyBeta.value() ^ 0xbbf29e23), (char) (KeyBeta.value() ^ 0xbbf29ec9)) + currentTag);
                        }
                    }
                    break;
                case 0:
                    Logger.Verbose.debug(TAG, StringCodec.decodePair("", (char) (KeyAlpha.value() ^ 0xc4fec611), (char) (KeyAlpha.value() ^ 0xc4fec61d)));
                    break;
                default:
                    Logger.Verbose.warn(TAG, StringCodec.decodeTriple("", (char) (KeyBeta.value() ^ 0xbbf29e94), (char) (KeyBeta.value() ^ 0xbbf29e56), (char) (KeyAlpha.value() ^ 0xc4fec613)) + event);
                    break;

            }

            event = parser.next();
        }
    }

    /**
     * Runs the main event loop over the document, filling fields as it goes. It returns normally
     * on parse, number or other I/O failure after logging, keeping whatever was stored before the
     * failure. Only InterruptedIOException reaches the caller.
     */
    public void parseXml(InputStream stream) throws InterruptedIOException {
        if (stream == null) return;
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            // An InputStreamReader built without a charset decodes with the platform default
            // charset.
            parser.setInput(new InputStreamReader(stream));

            String currentTag = null;
            // Starts from the parser's current event, START_DOCUMENT, which no case handles, so
            // the first next call begins the real walk.
            int event = parser.getEventType();
            while (event != 1) {
                switch (event) {
                    case 2:
                        // When a section reader ran, the parser stands on that section's END_TAG;
                        // the next call below steps past it, and currentTag keeps whatever value
                        // it had before the section.
                        if (!dispatchElement(parser)) {
                            currentTag = parser.getName();
                        }
                        break;
                    case 4:
                        // currentTag may be null here or may name an element with no scalar field,
                        // and applyValue ignores both.
                        applyValue(currentTag, parser);
                        break;
                    case 3:
                        // Clearing on every closing tag keeps text that appears after an element,
                        // such as text between siblings, from being applied to the element that
                        // just closed.
                        currentTag = null;
                        break;
                }
                event = parser.next();
            }
        } catch (InterruptedIOException e) {
            throw new InterruptedIOException();
        } catch (IOException e) {
            Logger.Verbose.error(TAG, StringCodec.decodePair("", (char) (KeyDelta.value() ^ 0x11a227d2), (char) (KeyDelta.value() ^ 0x11a2271d)), e);
        } catch (XmlPullParserException | NumberFormatException e) {
            // A NumberFormatException from applyValue ends the walk here; fields set earlier keep
            // their values and later tags are never read.
            Logger.error(TAG, StringCodec.decodePair("", (char) (KeyBeta.value() ^ 0xbbf29e73), (char) (KeyGamma.value() ^ 0xae0f0642)), e);
        }
    }

    /**
     * True only after a parse has stored non-empty text in primaryText; the default "" gives
     * false.
     */
    public boolean hasPrimaryText() {
        return primaryText != null && !primaryText.isEmpty();
    }

    /**
     * Measures the read-and-decode phase and the parse phase separately with FeatureFlags.Clock
     * and reports each to Telemetry. The first timing is recorded even when the text turns out
     * null, while the parse timing is recorded only when parsing actually runs.
     */
    public void load(InputStream stream, String charset, String defaultCharset) throws InterruptedIOException {
        long start = FeatureFlags.Clock.nowMillis();
        String content = readConfigText(stream, charset, defaultCharset);
        Telemetry.getInstance().recordTiming(StringCodec.decodePair("", (char) (KeyDelta.value() ^ 0x11a227b3), (char) (KeyBeta.value() ^ 0xbbf29ecc)), FeatureFlags.Clock.nowMillis() - start);
        // A null result, from a null stream or whatever TextDecoder.decode returns, skips parsing
        // and leaves every field as it was.
        if (content == null) return;
        // The decoded text is turned back into UTF-8 bytes because parseXml reads from an
        // InputStream rather than a String.
        InputStream parseStream = new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
        long parseStart = FeatureFlags.Clock.nowMillis();
        // An InterruptedIOException from parseXml leaves load before the parse timing is recorded.
        parseXml(parseStream);
        Telemetry.getInstance().recordTiming(StringCodec.decodePair("", (char) (KeyGamma.value() ^ 0xae0f067e), (char) (KeyAlpha.value() ^ 0xc4fec610)), FeatureFlags.Clock.nowMillis() - parseStart);
    }
}
