/*
 * Formats an integer as fixed-width lowercase hexadecimal with leading zeros: 2, 4, 8 or 16
 * digits. Each method takes the low four bits per step, writes the digit from the right end of the
 * array and shifts right by four. Bits beyond the chosen width are dropped.
 */
package com.dalnotro.cloner;

public abstract class HexFormat {
    /**
     * Example: hexByte(0x1AB) takes b, then a, and returns "ab"; the 1 is dropped.
     */
    public static String hexByte(int value) {
        char[] arrChar = new char[2];

        int index;
        int digit;
        for (index = 0; index < 2; ++index) {
            digit = value & 15;

            arrChar[1 - index] = Character.forDigit(digit, 16);
            // The arithmetic shift keeps the sign bits, but only the first width times four bits
            // are ever read, so hexInt(-1) is "ffffffff".
            value >>= 4;
        }

        return new String(arrChar);
    }

    public static String hexShort(int value) {
        char[] arrChar = new char[4];

        for (int count = 0; count < 4; ++count) {
            int digit = value & 15;
            arrChar[3 - count] = Character.forDigit(digit, 16);
            value >>= 4;
        }

        return new String(arrChar);
    }

    public static String hexInt(int value) {
        char[] data = new char[8];
        int index = 8;

        do {
            --index;
            // The loop stops once all eight slots, indexes 7 down to 0, are filled.
            if (index < 0) {
                return new String(data);
            }

            int digit = value & 15;

            data[index] = Character.forDigit(digit, 16);
            value >>= 4;
        }
        while (true);
    }

    public static String hexLong(long value) {
        char[] data = new char[16];
        int index = 16;

        do {
            --index;
            if (index < 0) {
                return new String(data);
            }

            // Casting to int keeps the low 32 bits, which include the four bits masked here.
            int digit = (int) value & 15;
            data[index] = Character.forDigit(digit, 16);
            value >>= 4;
        }
        while (true);
    }
}
