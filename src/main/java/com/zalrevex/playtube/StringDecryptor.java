/*
 * Turns a string into another of the same length by XORing each char with a keystream from a
 * table-driven block cipher. initTables runs once and builds a substitution box, four round-lookup
 * tables, round constants and 44 expanded round words. It caches them, with a starting block, in
 * the static tables array. decrypt triggers that setup on first use, re-encrypts a running 128-bit
 * block every eight characters and consumes its four words sixteen bits at a time. Because the
 * step is a plain XOR, applying it twice restores the input.
 */
package com.zalrevex.playtube;

public class StringDecryptor {
    /**
     * Slot 0 is the substitution box, slots 1–4 the four round-lookup tables, slot 5 the 44 round
     * words and slot 6 the four starting block words; null until the first decrypt.
     */
    private static Object[] tables;

    /**
     * Shifting left by -j uses Java's five-bit shift mask, so it shifts by 32 - j and
     * rotateRight(x, 8) moves the low byte to the top.
     */
    private static final int rotateRight(int i, int j) {
        return (i >>> j) | (i << (-j));
    }

    /**
     * The first path substitutes each of the four bytes of i through sBox and reassembles them in
     * place; the top byte needs no mask because shifting by 24 drops its sign-extension bits.
     */
    private static final int subWord(byte[] sBox, int i) {
        int fallback = sBox[14] << 16;
        try {
            return (sBox[i & 0xff] & 0xff)
                    | ((sBox[i >> 8 & 0xff]) & 0xff) << 8
                    | ((sBox[i >> 16 & 0xff]) & 0xff) << 16
                    | (sBox[i >> 24 & 0xff]) << 24;
        } catch (Exception exception1) {
            // try the reduced lookup below
        }
        try {
            return sBox[i & 0x7f] >> 8;
        } catch (Exception exception1) {
            // use the fallback below
        }
        return fallback;
    }

    private static final long getSeed() {
        return 5512355294479369910L;
    }

    static final String decrypt(String encrypted) {
        if (tables == null) {
            initTables();
        }
        // The starting block is copied into locals, so every call begins from the same keystream
        // and tables is not modified.
        int[] iv = (int[])tables[6];
        int iv0 = iv[0];
        int iv1 = iv[1];
        int iv2 = iv[2];
        int iv3 = iv[3];
        int[] rounds = (int[])tables[5];
        int[] te0 = (int[])tables[1];
        int[] te1 = (int[])tables[2];
        int[] te2 = (int[])tables[3];
        int[] te3 = (int[])tables[4];
        byte[] sBox = (byte[])tables[0];
        // toCharArray returns a new array, so the argument is left untouched; a null argument
        // throws here.
        char[] encrypted2 = encrypted.toCharArray();
        // State 0 runs the transform and the loop step then reaches state 2, which returns the
        // array. An exception mid-transform also continues to state 2, returning the characters
        // processed so far.
        for (int state = 0; ; state += 2) {
            try {
                switch (state) {
                    case 0:
                        break;
                    case 2:
                        return new String(encrypted2);
                    default:
                        continue;
                }
                int i = 0;
                while (i < encrypted2.length) {
                    // encrypt the running block again for every eight characters
                    if (i % 8 == 0) {
                        // Initial step: XOR the block with round words 0–3.
                        int s0 = iv0 ^ rounds[0];
                        int s1 = iv1 ^ rounds[1];
                        int s2 = iv2 ^ rounds[2];
                        int s3 = iv3 ^ rounds[3];
                        int j = 4;
                        // Each pass applies two rounds using eight round words, so four passes
                        // consume words 4–35 and the four lines after the loop use 36–39.
                        while (j < 36) {
                            int t0 = te0[s0 & 0xff] ^ te1[s1 >> 8 & 0xff] ^ te2[s2 >> 16 & 0xff] ^ te3[s3 >>> 24] ^ rounds[j++];
                            int t1 = te0[s1 & 0xff] ^ te1[s2 >> 8 & 0xff] ^ te2[s3 >> 16 & 0xff] ^ te3[s0 >>> 24] ^ rounds[j++];
                            int t2 = te0[s2 & 0xff] ^ te1[s3 >> 8 & 0xff] ^ te2[s0 >> 16 & 0xff] ^ te3[s1 >>> 24] ^ rounds[j++];
                            int t3 = te0[s3 & 0xff] ^ te1[s0 >> 8 & 0xff] ^ te2[s1 >> 16 & 0xff] ^ te3[s2 >>> 24] ^ rounds[j++];
                            s0 = te0[t0 & 0xff] ^ te1[t1 >> 8 & 0xff] ^ te2[t2 >> 16 & 0xff] ^ te3[t3 >>> 24] ^ rounds[j++];
                            s1 = te0[t1 & 0xff] ^ te1[t2 >> 8 & 0xff] ^ te2[t3 >> 16 & 0xff] ^ te3[t0 >>> 24] ^ rounds[j++];
                            s2 = te0[t2 & 0xff] ^ te1[t3 >> 8 & 0xff] ^ te2[t0 >> 16 & 0xff] ^ te3[t1 >>> 24] ^ rounds[j++];
                            s3 = te0[t3 & 0xff] ^ te1[t0 >> 8 & 0xff] ^ te2[t1 >> 16 & 0xff] ^ te3[t2 >>> 24] ^ rounds[j++];
                        }
                        int t0 = te0[s0 & 0xff] ^ te1[s1 >> 8 & 0xff] ^ te2[s2 >> 16 & 0xff] ^ te3[s3 >>> 24] ^ rounds[j++];
                        int t1 = te0[s1 & 0xff] ^ te1[s2 >> 8 & 0xff] ^ te2[s3 >> 16 & 0xff] ^ te3[s0 >>> 24] ^ rounds[j++];
                        int t2 = te0[s2 & 0xff] ^ te1[s3 >> 8 & 0xff] ^ te2[s0 >> 16 & 0xff] ^ te3[s1 >>> 24] ^ rounds[j++];
                        int t3 = te0[s3 & 0xff] ^ te1[s0 >> 8 & 0xff] ^ te2[s1 >> 16 & 0xff] ^ te3[s2 >>> 24] ^ rounds[j++];
                        // The last round uses the plain sBox instead of the lookup tables, plus
                        // words 40–43, leaving the new block in iv0–iv3.
                        iv0 = (sBox[t0 & 0xff]) & 0xff ^ ((sBox[t1 >> 8 & 0xff]) & 0xff) << 8 ^ ((sBox[t2 >> 16 & 0xff]) & 0xff) << 16 ^ (sBox[t3 >>> 24]) << 24 ^ rounds[j++];
                        iv1 = (sBox[t1 & 0xff]) & 0xff ^ ((sBox[t2 >> 8 & 0xff]) & 0xff) << 8 ^ ((sBox[t3 >> 16 & 0xff]) & 0xff) << 16 ^ (sBox[t0 >>> 24]) << 24 ^ rounds[j++];
                        iv2 = (sBox[t2 & 0xff]) & 0xff ^ ((sBox[t3 >> 8 & 0xff]) & 0xff) << 8 ^ ((sBox[t0 >> 16 & 0xff]) & 0xff) << 16 ^ (sBox[t1 >>> 24]) << 24 ^ rounds[j++];
                        iv3 = (sBox[t3 & 0xff]) & 0xff ^ ((sBox[t0 >> 8 & 0xff]) & 0xff) << 8 ^ ((sBox[t1 >> 16 & 0xff]) & 0xff) << 16 ^ (sBox[t2 >>> 24]) << 24 ^ rounds[j];
                    }
                    // Each 32-bit word yields two chars, high half first, then low; the char cast
                    // drops the other bits. For example, i = 13 gives case 5, the low 16 bits of
                    // iv2 from the second block.
                    switch (i % 8) {
                        case 0:
                            encrypted2[i] = (char)(encrypted2[i] ^ iv0 >> 16);
                            break;
                        case 1:
                            encrypted2[i] = (char)(encrypted2[i] ^ iv0);
                            break;
                        case 2:
                            encrypted2[i] = (char)(encrypted2[i] ^ iv1 >> 16);
                            break;
                        case 3:
                            encrypted2[i] = (char)(encrypted2[i] ^ iv1);
                            break;
                        case 4:
                            encrypted2[i] = (char)(encrypted2[i] ^ iv2 >> 16);
                            break;
                        case 5:
                            encrypted2[i] = (char)(encrypted2[i] ^ iv2);
                            break;
                        case 6:
                            encrypted2[i] = (char)(encrypted2[i] ^ iv3 >> 16);
                            break;
                        case 7:
                            encrypted2[i] = (char)(encrypted2[i] ^ iv3);
                            break;
                    }
                    i++;
                }
            } catch (Exception exception2) {
                    continue;
            }
        }
    }

    private static final byte[] toBytes(long value) {
        return new byte[]{};
    }

    private static final long mix(long value) {
        return 7636288217170141489L;
    }

    private static final void initTables() {
        // find generator
        int[] aLog = new int[256];
        byte[] sBox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];
        int tmp = 1;
        // Powers of 3 in the 256-element field reduced by 0x11b, where 3·x is x XOR 2x: 1, 3, 5,
        // 15, and so on.
        for (int i = 0; i < 256; i++) {
            aLog[i] = tmp;
            tmp = tmp ^ (tmp << 1) ^ (tmp >>> 7) * 0x11b;
        }

        // create sbox and tables
        sBox[0] = 0x63;
        try {
            // aLog[255 - i] is the inverse of aLog[i] because the powers cycle after 255 steps.
            // Doubling the value into the next byte makes the right shifts act as byte rotations
            // for the affine step. Zero has no inverse and is set just above.
            for (int i = 0; i < 255; i++) {
                int alogi = aLog[255 - i];
                alogi |= alogi << 8;
                sBox[aLog[i]] = (byte) (alogi ^ (alogi >> 4) ^ (alogi >> 5) ^ (alogi >> 6) ^ (alogi >> 7) ^ 0x63);
            }

            for (int i = 0; i < 256; i++) {
                int s = sBox[i] & 0xff;
                // s2 is 2·s in the field. word packs 3s, s, s, 2s from the top byte down, and
                // te1–te3 hold that word rotated by one, two and three bytes, so each byte
                // position gets its own table.
                int s2 = (s << 1) ^ ((s >>> 7) * 0x11b);
                int word = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;
                te0[i] = word;
                te1[i] = word << 8 | word >>> 24;
                te2[i] = word << 16 | word >>> 16;
                te3[i] = word >>> 8 | word << 24;
            }
            int tmp2 = 1;
            // Round constants are successive doublings: 1, 2, 4 up to 0x80, then 0x1b after
            // reduction; only the first ten are read.
            for (int j = 0; j < 30; j++) {
                rcon[j] = tmp2;
                tmp2 = (tmp2 << 1) ^ ((tmp2 >>> 7) * 0x11b);
            }
        } catch (Exception e) {
            // go on with the tables built so far
        }

        byte[] key = new byte[16];
        try {
            System.arraycopy(toBytes(mix(getSeed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception e) {
            // the first half of the key stays zero
        } finally {
            // These bytes are set in finally, so they are filled whether or not the copy into the
            // first eight succeeds.
            key[8] = 76;
            key[9] = 127;
            key[10] = -47;
            key[11] = -17;
            key[12] = 67;
            key[13] = 47;
            key[14] = -58;
            key[15] = -74;
        }

        // expand the key into the round words
        int[] rounds = new int[44];
        try {
            // Packs the 16 key bytes little-endian into round words 0–3; for words 0–3 the mapped
            // index equals word.
            for (int i = 0, word = 0; i < 16; i += 4, word++) {
                int mapped = (word >> 2) * 4 + word & 3;
                rounds[mapped] = ((key[i]) & 0xff) | ((key[i + 1] & 0xff) << 8) | ((key[i + 2] & 0xff) << 16) | (key[i + 3]) << 24;
            }
        } catch (Exception e) {
            // go on with the expansion
        }
        try {
            // Each later word is the previous word XOR the word four back. Every fourth word is
            // first rotated, substituted and XORed with the next round constant; for example, word
            // 8 uses rcon[1]. The mapped indexes reduce to i - 1, i - 4 and i.
            for (int i = 4; i < 44; i++) {
                int mapped = ((i - 1) >> 2) * 4 + ((i - 1) & 3);
                int tmp3 = rounds[mapped];
                if (i % 4 == 0) {
                    tmp3 = subWord(sBox, rotateRight(tmp3, 8)) ^ rcon[i / 4 - 1];
                }
                mapped = ((i - 4) >> 2) * 4 + ((i - 4) & 3);
                rounds[(i >> 2) * 4 + (i & 3)] = tmp3 ^ rounds[mapped];
            }
        } catch (Exception exception) {
            // keep the round words computed so far
        }
        // Stores the tables in the slot order decrypt reads; the last array is the block each call
        // starts from.
        tables = new Object[]{sBox, te0, te1, te2, te3, rounds, new int[]{-63030330, 2130610331, -1219783462, -102858519}};
    }
}
