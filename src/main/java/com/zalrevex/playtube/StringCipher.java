/*
 * Turns cipher text into strings by XOR with a key stream from AES-128 rounds run in
 * output-feedback fashion. initTables builds the S-box, four column lookup tables, the 44-word key
 * schedule and the starting state once, and caches them in a static array. decryptString reads
 * that array without changing it. It encrypts the running state to make each new block of key
 * stream, then uses every state word for two 16-bit chars.
 */
package com.zalrevex.playtube;

public class StringCipher {
    /**
     * Layout once set: index 0 S-box, indices 1 to 4 the column tables, 5 the round keys, 6 the
     * four-word starting state.
     */
    private static Object[] tables;

    // placeholder for the last eight key bytes
    private static final byte[] KEY_TAIL = {0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Rotates input right by distance bits; a shift by -distance acts as a shift by 32 - distance,
     * because Java uses only the low five bits of a shift count.
     */
    private static final int rotateRight(int input, int distance) {
        int added = distance + input;
        int shifted = added >> 24;
        return (input >>> distance) | (input << -distance);
    }

    private static final int substituteWord(byte[] data, int input) {
        int fallbackTried = 0;
        int result = data[14] << 16;
        int attempted = 0;
        while (attempted == 0) {
            attempted = 3;
            int masked = input & 0xff;
            try {
                // Each byte of input is replaced by its table entry, and the 0xff masks keep every
                // index within 0 to 255.
                int lower = data[masked] & 0xff | (data[input >> 8 & 0xff] & 0xff) << 8
                        | (data[input >> 16 & 0xff] & 0xff) << 16;
                result = data[input >> 24 & 0xff] << 24 | lower;
                return result;
            } catch (Exception exception) {
            }
        }
        while (fallbackTried == 0) {
            fallbackTried = 2;
            int masked = input & 0x7f;
            try {
                return data[masked] >> 8;
            } catch (Exception exception) {
            }
        }
        return result;
    }

    private static final long getSeed() {
        return 3963856396105941969L;
    }

    static final String decryptString(String cipherText) {
        // The tables are built on the first call and reused on every later call.
        if (StringCipher.tables == null) {
            initTables();
        }
        // The starting state is copied into locals on each call, so every string begins its key
        // stream from the same point.
        int[] data = (int[]) StringCipher.tables[6];
        int state0 = data[0];
        int state1 = data[1];
        int state2 = data[2];
        int state3 = data[3];
        int[] roundKeys = (int[]) StringCipher.tables[5];
        int[] table0 = (int[]) StringCipher.tables[1];
        int[] table1 = (int[]) StringCipher.tables[2];
        int[] table2 = (int[]) StringCipher.tables[3];
        int[] table3 = (int[]) StringCipher.tables[4];
        byte[] bytes = (byte[]) StringCipher.tables[0];
        char[] array = cipherText.toCharArray();
        // An empty input skips the loop and returns an empty string.
        for (int index = 0; index < array.length; index++) {
            // A fresh block of four state words is made at indices 0, 8, 16 and so on, and each
            // block covers eight chars.
            if (index % 8 == 0) {
                // encrypt the running state to get the key stream for the next eight chars
                int col0 = state0 ^ roundKeys[0];
                int col1 = state1 ^ roundKeys[1];
                int col2 = state2 ^ roundKeys[2];
                int col3 = roundKeys[3] ^ state3;
                int round;
                // Each pass does two full rounds, with round taking the values 4, 12, 20 and 28,
                // so eight rounds are done here using round keys 4 to 35.
                for (round = 4; round < 36; round += 4) {
                    int next0 = table0[col0 & 0xff] ^ table1[col1 >> 8 & 0xff] ^ table2[col2 >> 16 & 0xff]
                            ^ table3[col3 >>> 24] ^ roundKeys[round];
                    int next1 = table0[col1 & 0xff] ^ table1[col2 >> 8 & 0xff] ^ table2[col3 >> 16 & 0xff]
                            ^ table3[col0 >>> 24] ^ roundKeys[round + 1];
                    int next2 = table0[col2 & 0xff] ^ table1[col3 >> 8 & 0xff] ^ table2[col0 >> 16 & 0xff]
                            ^ table3[col1 >>> 24] ^ roundKeys[round + 2];
                    int next3 = table0[col3 & 0xff] ^ table1[col0 >> 8 & 0xff] ^ table2[col1 >> 16 & 0xff]
                            ^ table3[col2 >>> 24] ^ roundKeys[round + 3];
                    round += 4;
                    col0 = table0[next0 & 0xff] ^ table1[next1 >> 8 & 0xff] ^ table2[next2 >> 16 & 0xff]
                            ^ table3[next3 >>> 24] ^ roundKeys[round];
                    col1 = table0[next1 & 0xff] ^ table1[next2 >> 8 & 0xff] ^ table2[next3 >> 16 & 0xff]
                            ^ table3[next0 >>> 24] ^ roundKeys[round + 1];
                    col2 = table0[next2 & 0xff] ^ table1[next3 >> 8 & 0xff] ^ table2[next0 >> 16 & 0xff]
                            ^ table3[next1 >>> 24] ^ roundKeys[round + 2];
                    col3 = table0[next3 & 0xff] ^ table1[next0 >> 8 & 0xff] ^ table2[next1 >> 16 & 0xff]
                            ^ table3[next2 >>> 24] ^ roundKeys[round + 3];
                }
                // This is the ninth full round, using round keys 36 to 39.
                int next0 = table0[col0 & 0xff] ^ table1[col1 >> 8 & 0xff] ^ table2[col2 >> 16 & 0xff]
                        ^ table3[col3 >>> 24] ^ roundKeys[round];
                int next1 = table0[col1 & 0xff] ^ table1[col2 >> 8 & 0xff] ^ table2[col3 >> 16 & 0xff]
                        ^ table3[col0 >>> 24] ^ roundKeys[round + 1];
                int next2 = table0[col2 & 0xff] ^ table1[col3 >> 8 & 0xff] ^ table2[col0 >> 16 & 0xff]
                        ^ table3[col1 >>> 24] ^ roundKeys[round + 2];
                int next3 = table0[col3 & 0xff] ^ table1[col0 >> 8 & 0xff] ^ table2[col1 >> 16 & 0xff]
                        ^ table3[col2 >>> 24] ^ roundKeys[round + 3];
                // The last round uses only S-box lookups without column mixing, plus round keys 40
                // to 43, which makes ten rounds in all.
                int last = round + 4;
                int word0 = bytes[next0 & 0xff] & 0xff ^ (bytes[next1 >> 8 & 0xff] & 0xff) << 8
                        ^ (bytes[next2 >> 16 & 0xff] & 0xff) << 16 ^ bytes[next3 >>> 24] << 24;
                // The block output becomes the new state, so the next block encrypts the previous
                // output.
                state0 = roundKeys[last + 0] ^ word0;
                int word1 = bytes[next1 & 0xff] & 0xff ^ (bytes[next2 >> 8 & 0xff] & 0xff) << 8
                        ^ (bytes[next3 >> 16 & 0xff] & 0xff) << 16 ^ bytes[next0 >>> 24] << 24;
                state1 = roundKeys[last + 1] ^ word1;
                int word2 = bytes[next2 & 0xff] & 0xff ^ (bytes[next3 >> 8 & 0xff] & 0xff) << 8
                        ^ (bytes[next0 >> 16 & 0xff] & 0xff) << 16 ^ bytes[next1 >>> 24] << 24;
                state2 = roundKeys[last + 2] ^ word2;
                int word3 = bytes[next3 & 0xff] & 0xff ^ (bytes[next0 >> 8 & 0xff] & 0xff) << 8
                        ^ (bytes[next1 >> 16 & 0xff] & 0xff) << 16 ^ bytes[next2 >>> 24] << 24;
                state3 = roundKeys[last + 3] ^ word3;
            }
            // Even positions take the high 16 bits of a state word and odd positions take the low
            // 16 bits through char narrowing; for example, index 5 uses the low half of state2.
            switch (index % 8) {
                case 0:
                    array[index] = (char) (state0 >> 16 ^ array[index]);
                    break;
                case 1:
                    array[index] ^= state0;
                    break;
                case 2:
                    array[index] = (char) (state1 >> 16 ^ array[index]);
                    break;
                case 3:
                    array[index] ^= state1;
                    break;
                case 4:
                    array[index] = (char) (state2 >> 16 ^ array[index]);
                    break;
                case 5:
                    array[index] ^= state2;
                    break;
                case 6:
                    array[index] = (char) (state3 >> 16 ^ array[index]);
                    break;
                case 7:
                    array[index] ^= state3;
                    break;
                default:
                    break;
            }
        }
        // XOR undoes itself, so running cipher text through here gives back the plain text.
        return new String(array);
    }

    private static final byte[] emptyBytes(long seed) {
        return new byte[]{};
    }

    private static final long mixKey(final long key) {
        long mixed = (-995955952908590198L + key >> 24) + (-995955952908590198L + key) >> 24;
        return -995955952908590198L;
    }

    private static final void initTables() {
        // powers holds successive powers of 3 in GF(2^8) with the reduction polynomial 283
        // (0x11B); multiplying by 3 is value ^ 2·value.
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        int value = 1;
        for (int i = 0; i < 256; i++) {
            powers[i] = value;
            value ^= value << 1 ^ (value >>> 7) * 283;
        }
        // Zero has no inverse, so its entry is only the affine constant.
        sbox[0] = 99;
        for (int i = 0; i < 255; i++) {
            // Since 3^255 is 1, powers[255 - i] is the multiplicative inverse of powers[i]; for i
            // = 0 both are 1.
            int inverse = powers[255 - i];
            int doubled = inverse | inverse << 8;
            // The S-box entry is the affine transform of the inverse, done by XOR-ing four shifts
            // of the byte repeated over 16 bits, then adding 0x63.
            sbox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }
        for (int i = 0; i < 256; i++) {
            int entry = sbox[i] & 0xff;
            int twice = entry << 1 ^ (entry >>> 7) * 283;
            // The column packs the bytes 2s, s, s and 3s from low to high; for example, s = 1
            // gives 0x03010102.
            int column = (entry << 8 ^ ((entry ^ twice) << 24 ^ entry << 16) ^ twice) & ~0;
            table0[i] = column;
            // table1 to table3 are the same column rotated left by 8, 16 and 24 bits, so one round
            // needs four lookups per output word.
            table1[i] = column << 8 | column >>> -8;
            table2[i] = column << 16 | column >>> -16;
            table3[i] = column >>> -24 | column << 24;
        }
        int constant = 1;
        // Each constant is the previous one doubled in the same field, starting 1, 2, 4, 8, and so
        // on.
        for (int i = 0; i < 30; i++) {
            roundConstants[i] = constant;
            constant = (constant >>> 7) * 283 ^ constant << 1;
        }
        byte[] key = new byte[16];
        try {
            System.arraycopy(emptyBytes(mixKey(getSeed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0,
                    key, 0, 8);
        } catch (Exception exception) {
            // the seed bytes are empty, so the first half of the key stays zero
        } finally {
            // The finally block copies the tail bytes into positions 8 to 15 whether or not the
            // first copy throws.
            System.arraycopy(KEY_TAIL, 0, key, 8, 8);
        }
        int[] roundKeys = new int[44];
        int word = 0;
        for (int offset = 0; offset < 16; offset += 4) {
            // The index expression equals word for 0 to 3, and the bytes are packed little-endian;
            // the top byte needs no mask because the shift by 24 discards its sign bits.
            roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                    | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
            word++;
        }
        for (int i = 4; i < 44; i++) {
            int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
            if (i % 4 == 0) {
                // Every fourth word is rotated by one byte and run through the S-box, then XOR-ed
                // with a round constant; for example, i = 4 uses roundKeys[3] and
                // roundConstants[0], which is 1.
                temp = substituteWord(sbox, rotateRight(temp, 8)) ^ roundConstants[i / 4 - 1];
            }
            // (i >> 2) * 4 + (i & 3) equals i, so word i is the temp value XOR the word four
            // places back.
            roundKeys[(i >> 2) * 4 + (i & 3)] = temp ^ roundKeys[(i - 4 >> 2) * 4 + (i - 4 & 3)];
        }
        StringCipher.tables = new Object[]{
                sbox,
                table0,
                table1,
                table2,
                table3,
                roundKeys,
                new int[]{123681731, 2065726962, 130875921, -61001138}
        };
    }
}
