package com.android.wiimu.utils;

/**
 * Masks widen signed values, e.g. byte -1 gives 255 and int -1 gives 4294967295.
 */
public class UnsignedUtil {
	
	/*
	 * Java does not have unsigned data types.
	 * These helpers widen signed values to their unsigned equivalents.
	 */
	
	public static int toUnsignedByte(byte para) {

		return (int)para & 0xFF;

	}

	public static int toUnsignedShort(short para) {

		return (int)para & 0xFFFF;

	}

	public static long toUnsignedLong(int para) {

		return (long)para & 0xFFFFFFFFL;

	}
	
	public static int byteToUnsignedInt(byte para) {
		
		return (int)para & 0xff;
		
	}
	
	public static long intToUnsignedLong(int para) {
		
		return (long)para & 0xFFFFFFFFL;
		
	}

}
