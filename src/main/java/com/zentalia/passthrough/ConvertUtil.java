/*
 * Converts between ints and the four-byte little-endian fields of the pass-through frame header.
 */
package com.zentalia.passthrough;

/**
 * Integers of the pass-through frame header (magic, payload length, type), four bytes each,
 * least significant byte first, the same way in both directions.
 */
public class ConvertUtil {

    private ConvertUtil() {
    }

    /** The value as an unsigned 32-bit number, e.g. -1 gives 4294967295. */
    public static long getUnsignedInt(int value) {
        // The long mask keeps the 32 bits without sign extension, so lengths above 2^31 - 1 read
        // correctly.
        return value & 0xFFFFFFFFL;
    }

    /** Writes value into buf[offset..offset+3], least significant byte first. */
    public static void convertInt2ByteArray(byte[] buf, int offset, int value) {
        // The cast keeps the low 8 bits of each shift, so 0x01020304 is written as 04 03 02 01;
        // buf must hold offset + 4 bytes, otherwise this throws.
        buf[offset] = (byte) value;
        buf[offset + 1] = (byte) (value >>> 8);
        buf[offset + 2] = (byte) (value >>> 16);
        buf[offset + 3] = (byte) (value >>> 24);
    }

    /** Reads the integer at buf[offset..offset+3], least significant byte first. */
    public static int convertByteArray2Int(byte[] buf, int offset) {
        // The & 0xFF is needed because Java bytes are signed: a byte 0x80 would otherwise widen to
        // 0xFFFFFF80 and overwrite the higher bytes.
        return (buf[offset] & 0xFF)
                | (buf[offset + 1] & 0xFF) << 8
                | (buf[offset + 2] & 0xFF) << 16
                | (buf[offset + 3] & 0xFF) << 24;
    }
}
