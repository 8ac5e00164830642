/*
 * Transforms a string by XORing each UTF-16 character with a keystream made by AES-128 encryption
 * over fixed tables, so the same call both encodes and decodes. On the first call to decrypt,
 * initTables builds the S-box, four rotated round tables, the 44-word round-key schedule and a
 * starting block, and caches them in the shared tables array. decrypt copies the starting block
 * into locals and encrypts it again before each run of eight characters. It then uses the block's
 * four 32-bit words as eight 16-bit masks. rotateRight and subWord serve only the key expansion.
 */
package com.zalrevex.playtube;

public class IntentStrings {
    /**
     * Lazily filled by initTables: [0] the byte S-box, [1] to [4] the round table rotated for byte
     * positions 0 to 3 of a word, [5] the 44 round-key words, [6] the four-word starting block.
     */
    private static Object[] tables = null;

    /**
     * Java masks shift counts to five bits, so x << -n shifts left by 32 - n. For n = 8 the low
     * byte moves to the top, which is a one-byte rotation of a little-endian packed word.
     */
    private static final int rotateRight(int x, int n) {
        int ts = (n + x) >> 24;
        return (x >>> n) | (x << -n);
    }

    private static final int subWord(byte[] sbox, int x) {
        int fallbackPass = 0;
        int result = sbox[14] << 16;
        int pos = 0;

        while ((pos) == 0) {
            pos = 3;

            int lowIndex = ((x & 255));
            try {

                // Each of the four bytes of x goes through the S-box in its own position. The top
                // byte needs no & 255, because shifting it left by 24 drops the sign-extended
                // bits.
                result = (sbox[lowIndex] & 255) | ((sbox[((x >> 8) & 255)] & 255) << 8)
                        | ((sbox[((x >> 16) & 255)] & 255) << 16) | (sbox[((x >> 24) & 255)] << 24);
                return result;
            } catch (Exception e) {
            }
        }

        while ((fallbackPass) == 0) {
            fallbackPass = 2;

            int maskedIndex = ((x & 127));
            try {

                return sbox[maskedIndex] >> 8;
            } catch (Exception e) {
            }
        }

        return result;
    }

    private static final long getKeySeed() {
        return 1634456888204777932L;
    }

    final static String decrypt(String s) {
        if (tables == null) {
            initTables();
        }
        // The int tables are paired with byte positions: _S for the lowest byte of a word, then
        // _T1, _T2 and _T3 for the next three. _Si holds the round keys.
        int _S[] = (int[]) tables[1];
        int _Si[] = (int[]) tables[5];
        int _T1[] = (int[]) tables[2];
        int _T2[] = (int[]) tables[3];
        int _T3[] = (int[]) tables[4];
        byte[] _sbox = (byte[]) tables[0];
        // The starting block is copied into locals, so every call begins the keystream from the
        // same block and tables[6] itself is never written.
        int c0 = ((int[]) tables[6])[0];
        int c1 = ((int[]) tables[6])[1];
        int c2 = ((int[]) tables[6])[2];
        int c3 = ((int[]) tables[6])[3];
        int t0, t1, t2, t3;
        // s must be non-null; toCharArray runs outside the try, so a null input throws.
        char[] c = s.toCharArray();
        int pos = 0;

        // Runs once; any exception inside ends it, and the characters transformed so far are
        // returned.
        while ((pos) == 0) {
            pos += 2;
            int j;
            try {
                int index = 0;
                for (/**/; index < c.length; index++) {
                    // every eight characters the keystream block is encrypted again
                    if (index % 8 == 0) {
                        // Initial round-key addition with key words 0 to 3.
                        c0 ^= _Si[0];
                        c1 ^= _Si[1];
                        c2 ^= _Si[2];
                        c3 ^= _Si[3];
                        j = 4;

                        // Each pass does two full rounds and advances j by 8, so rounds 1 to 8 use
                        // key words 4 to 35; the ninth full round below uses words 36 to 39.
                        for (/**/; j < 36; j += 4) {
                            t0 = _S[(c0) & 0xff] ^ _T1[(c1 >> 8) & 0xff] ^ _T2[(c2 >> 16) & 0xff] ^
                                    _T3[c3 >>> 24] ^ _Si[j];
                            t1 = _S[(c1) & 0xff] ^ _T1[(c2 >> 8) & 0xff] ^ _T2[(c3 >> 16) & 0xff] ^
                                    _T3[c0 >>> 24] ^ _Si[j + 1];
                            t2 = _S[(c2) & 0xff] ^ _T1[(c3 >> 8) & 0xff] ^ _T2[(c0 >> 16) & 0xff] ^
                                    _T3[c1 >>> 24] ^ _Si[j + 2];
                            t3 = _S[(c3) & 0xff] ^ _T1[(c0 >> 8) & 0xff] ^ _T2[(c1 >> 16) & 0xff] ^
                                    _T3[c2 >>> 24] ^ _Si[j + 3];
                            j += 4;
                            c0 = _S[(t0 & 0xff)] ^
                                    _T1[(t1 >> 8) & 0xff] ^
                                    _T2[(t2 >> 16) & 0xff] ^
                                    _T3[t3 >>> 24] ^ _Si[j];
                            c1 = _S[t1 & 0xff] ^ _T1[(t2 >> 8) & 0xff] ^ _T2[(t3 >> 16) & 0xff] ^ _T3[t0 >>> 24] ^ _Si[j + 1];
                            c2 = _S[t2 & 0xFF] ^ _T1[(t3 >> 8) & 0xff] ^ _T2[(t0 >> 16) & 0xff] ^ _T3[t1 >>> 24] ^ _Si[j + 2];
                            c3 = _S[t3 & 0xff] ^ _T1[(t0 >> 8) & 0xff] ^ _T2[(t1 >> 16) & 0xff] ^ _T3[t2 >>> 24] ^ _Si[j + 3];
                        }

                        t0 = _S[(c0) & 0xff] ^ _T1[(c1 >> 8) & 0xff] ^ _T2[(c2 >> 16) & 0xff] ^
                                _T3[c3 >>> 24] ^ _Si[j];
                        t1 = _S[(c1) & 0xff] ^ _T1[(c2 >> 8) & 0xff] ^ _T2[(c3 >> 16) & 0xff] ^
                                _T3[c0 >>> 24] ^ _Si[j + 1];
                        t2 = _S[(c2) & 0xff] ^ _T1[(c3 >> 8) & 0xff] ^ _T2[(c0 >> 16) & 0xff] ^
                                _T3[c1 >>> 24] ^ _Si[j + 2];
                        t3 = _S[(c3) & 0xff] ^ _T1[(c0 >> 8) & 0xff] ^ _T2[(c1 >> 16) & 0xff] ^
                                _T3[c2 >>> 24] ^ _Si[j + 3];
                        j += 4;
                        // Final round: S-box only, with no column mixing, and key words 40 to 43.
                        // The result replaces the block, so the next group of eight characters
                        // encrypts this block again.
                        c0 = ((((_sbox[(t0) & 0xff] & 0xFF) ^ ((_sbox[(t1 >> 8) & 0xff] & 0xFF) << 8) ^
                                ((_sbox[(t2 >> 16) & 0xff] & 0xFF) << 16) ^
                                (_sbox[t3 >>> 24] << 24)) | 0) ^ _Si[j + 0]);
                        c1 = ((((_sbox[(t1) & 0xff] & 0xFF) ^ ((_sbox[(t2 >> 8) & 0xff] & 0xFF) << 8) ^
                                ((_sbox[(t3 >> 16) & 0xff] & 0xFF) << 16) ^
                                (_sbox[t0 >>> 24] << 24)) | 0) ^ _Si[j + 1]);
                        c2 = ((((_sbox[(t2) & 0xff] & 0xFF) ^ ((_sbox[(t3 >> 8) & 0xff] & 0xFF) << 8) ^
                                ((_sbox[(t0 >> 16) & 0xff] & 0xFF) << 16) ^
                                (_sbox[t1 >>> 24] << 24)) | 0) ^ _Si[j + 2]);
                        c3 = ((((_sbox[(t3) & 0xff] & 0xFF) ^ ((_sbox[(t0 >> 8) & 0xff] & 0xFF) << 8) ^
                                ((_sbox[(t1 >> 16) & 0xff] & 0xFF) << 16) ^
                                (_sbox[t2 >>> 24] << 24)) | 0) ^ _Si[j + 3]);
                    }
                    j = 0;

                    while ((j) == 0) {
                        // Each word gives two masks: the high 16 bits for the even position and
                        // the low 16 bits for the odd one, and the compound ^= on a char keeps
                        // only the low 16 bits. For index 9, index % 8 is 1, so character 9 takes
                        // the low half of c0 from the second block.
                        switch ((index) % 8) {
                            case 0:
                                c[index] ^= (c0 >> 16);
                                j = 2;
                                break;
                            case 1:
                                c[index] ^= c0;
                                j = 2;
                                break;
                            case 2:
                                c[index] ^= (c1 >> 16);
                                j = 2;
                                break;
                            case 3:
                                c[index] ^= c1;
                                j = 2;
                                break;
                            case 4:
                                c[index] ^= (c2 >> 16);
                                j = 2;
                                break;
                            case 5:
                                c[index] ^= c2;
                                j = 2;
                                break;
                            case 6:
                                c[index] ^= (c3 >> 16);
                                j = 2;
                                break;
                            case 7:
                                c[index] ^= c3;
                                j = 2;
                                break;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        return new String(c);
    }

    private static final byte[] emptyBytes(long l) { return new byte[0]; }

    private static final long hashLong(long l) {
        long mixed = ((-5617930259204520730L + l >> 24) + (-5617930259204520730L + l)) >> 24;
        return -5617930259204520730L;
    }

    private final static void initTables() {
        int ROUNDS = 10;
        int KC = 4;
        int BC = 4;
        // 44 words: one four-word key for each of the 10 rounds plus the initial one.
        int plen = (ROUNDS + 1) * BC;

        int k = 0;

        int m = 0;

        int dst = 0;

        int word = 0;

        int n = 0;

        int[] T1 = new int[256];
        int[] T3 = new int[256];
        byte[] S = new byte[256];
        int[] T2 = new int[256];
        int[] T5 = new int[256];
        int[] T4 = new int[256];
        int[] rcon = new int[30];
        int i = 0;
        while ((i) == 0) {
            i++;

            k = 0;

            m = 1;

            for (/**/; k < 256; k++) {
                T1[k] = m;
                // Multiplies m by 3 in GF(2^8), as m ^ 2m, with 0x11b clearing bit 8 when bit 7
                // was set. Starting from 1 this gives 3, 5, 15, and so on.
                m ^= (m << 1) ^ (((m >>> 7) & 1) * 0x11b);
            }

            // The loop below only covers the 255 nonzero powers, so the entry for zero is set
            // directly.
            S[0] = (byte) 0x63;

            int pass = 0;
            while ((pass) == 0) {
                pass++;

                for (n = 0; n < 255; n++) {
                    // Powers of 3 repeat every 255 steps, so T1[255 - n] is the inverse of T1[n].
                    // For n = 0, T1[255] is 1. The shifts then apply the affine mixing to that
                    // inverse.
                    int s = T1[255 - n];
                    s |= (s << 8);
                    s ^= (s >> 4) ^ (s >> 5) ^ (s >> 6) ^ (s >> 7);
                    S[T1[n]] = (byte) (s ^ 0x63);
                }

                for (n = 0; n < 256; n++) {
                    int s = (S[n] & 0xff);
                    // s2 is s times 2 in the field; for example, s = 0x80 gives 0x100 ^ 0x11b =
                    // 0x1b.
                    int s2 = (s << 1) ^ ((s >>> 7) * 0x11b);
                    // Packs the column 2s, s, s, 3s from low byte to high. The three lines below
                    // are the same word rotated by 8, 16 and 24 bits for the other byte positions.
                    T3[n] = (s2 ^ ((s ^ s2) << 24) ^ (s << 16) ^ (s << 8)) & 0xffffffff;
                    T2[n] = (T3[n] << 8) | (T3[n] >>> 24);
                    T5[n] = (T3[n] << 16) | (T3[n] >>> 16);
                    T4[n] = (T3[n] >>> 8) | (T3[n] << 24);
                }

                int r = 1;

                // Successive doublings of 1 in the field; the key expansion reads only entries 0
                // to 9.
                for (n = 0; n < 30; n++) {
                    rcon[n] = r;
                    r = ((r >>> 7) * 0x11b) ^ (r << 1);
                }
            }
            long keyseed = getKeySeed();
            long time = System.currentTimeMillis();

            long dprl = hashLong(keyseed) ^ ((Long.MAX_VALUE - time) >> 63 & 1L);

            byte[] key = new byte[16];
            k = 0;
            while ((k) == 0) {
                k++;
                try {
                    System.arraycopy(emptyBytes(dprl), 0, key, 0, 8);

                } catch (Exception e) {
                    // the seed bytes are empty, so the first half of the key stays zero
                } finally {
                    // This block fills key bytes 8 to 15 whether or not the copy above completes.
                    key[8] = 22;

                    key[9] = (byte) 174;

                    key[10] = (byte) 193;

                    key[11] = (byte) 225;

                    key[12] = 78;

                    key[13] = 34;

                    key[14] = (byte) -39;

                    key[15] = (byte) -52;
                }
            }

            m = 0;
            int wordCount = 0;
            int w[] = new int[plen];

            for (/**/; m < key.length;) {
                // With BC equal to 4 this index is just wordCount. Key bytes are packed
                // little-endian, with key[m] as the lowest byte.
                dst = (wordCount >> 2) * BC + (wordCount & 3);
                w[dst] = (key[m] & 0xff) |
                        ((key[m + 1] & 0xff) << 8) |
                        ((key[m + 2] & 0xff) << 16) |
                        (key[m + 3] << 24);
                m += 4;
                wordCount++;
            }
            for (m = KC; m < plen; m++) {
                // Takes the previous word w[m - 1]. At every fourth word it is rotated by one
                // byte, passed through the S-box and XORed with the round constant; for example, m
                // = 8 uses rcon[1].
                k = (((m - 1) >> 2) * BC) + ((m - 1) & 3);
                word = w[k];

                k = m % KC;
                if (k == 0) {
                    word = subWord(S, rotateRight(word, 8)) ^ rcon[(m / KC) - 1];
                }

                dst = (m >> 2) * BC + (m & 3);
                k = ((m - KC) >> 2) * BC + ((m - KC) & 3);
                // Each new word is the word four places back XORed with the transformed previous
                // word.
                w[dst] = w[k] ^ word;
            }
            // The order here must match the indices read in decrypt.
            tables = new Object[]{S, T3, T2, T5, T4, w, new int[]{288185557, 422502615, -1150921018, 234044227}};
        }
    }
}
