/*
 * Turns escaped XML text from speakers back into plain characters, one pass from left to right.
 */
package com.zentalia.lpmdpkit.utils;

/**
 * XML character escapes of text the speakers send inside event and queue XML.
 */
public class LPXmlUtil {

    /**
     * Replaces the five XML entities (and numeric character references) by their characters;
     * "&amp;lt;" becomes "&lt;". Null gives "".
     */
    public static String Decode(String s) {
        if (s == null) {
            return "";
        }
        // The output can only be as long as the input or shorter, so this capacity is never
        // exceeded.
        StringBuilder out = new StringBuilder(s.length());
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            // Only an ampersand starts a lookup of the next semicolon; any other character goes
            // straight to the output.
            int semicolon = c == '&' ? s.indexOf(';', i) : -1;
            // The entity body may be at most 9 characters, so a stray '&' far from any ';' is
            // copied literally; "&#x1F600;" is 8 characters from '&' to ';' and is decoded.
            if (semicolon > i && semicolon - i <= 10) {
                String entity = s.substring(i + 1, semicolon);
                String decoded = decodeEntity(entity);
                if (decoded != null) {
                    out.append(decoded);
                    // Resuming after the semicolon means decoded text is never decoded again, so
                    // escapes are undone exactly once.
                    i = semicolon + 1;
                    continue;
                }
            }
            // An ampersand that does not start a known entity is kept as it stands, along with the
            // text after it.
            out.append(c);
            i++;
        }
        return out.toString();
    }

    private static String decodeEntity(String entity) {
        switch (entity) {
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "amp":
                return "&";
            case "quot":
                return "\"";
            case "apos":
                return "'";
            default:
                try {
                    if (entity.startsWith("#x") || entity.startsWith("#X")) {
                        // Hex references: "#x41" gives "A"; code points above 0x10FFFF make
                        // toChars throw, and a bad number makes parseInt throw.
                        return new String(Character.toChars(Integer.parseInt(entity.substring(2), 16)));
                    }
                    if (entity.startsWith("#")) {
                        return new String(Character.toChars(Integer.parseInt(entity.substring(1))));
                    }
                } catch (IllegalArgumentException e) {
                    return null;
                }
                return null;
        }
    }
}
