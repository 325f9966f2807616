package com.eldatia.marrylove.widget;

import java.io.UnsupportedEncodingException;

/**
 * Turns Chinese text into the initial letters of its pinyin, for sorting and indexing the city
 * list. It uses the GB2312 code of each character: the first-level hanzi of GB2312 (B0A1–D7F9)
 * are ordered by pinyin, so the range a code falls in gives its initial. Other characters
 * (letters, digits, rarer hanzi) are kept as they are.
 */
public class CharacterParser {
    /**
     * First GB2312 code of each initial; the range ends where the next one starts.
     */
    private static final int[] CODES = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8,
            0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] LETTERS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /**
     * Returns the text with each first-level hanzi replaced by its lower-case pinyin initial,
     * e.g. "北京" gives "bj".
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            char letter = getInitial(c);
            buffer.append(letter != 0 ? letter : c);
        }
        return buffer.toString();
    }

    /**
     * Pinyin initial of a first-level GB2312 hanzi, or 0 for any other character.
     */
    private char getInitial(char c) {
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length != 2) {
            return 0;
        }
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= CODES[i] && code < CODES[i + 1]) {
                return LETTERS[i];
            }
        }
        return 0;
    }
}
