/*
 * Holds two kinds of public static data and no behaviour: int constants whose values run from 0 to
 * 73, and int arrays of ids, each strictly ascending with no id repeated inside one array. Nothing
 * in the class links a constant to an array, so the pairing is set only by the code that reads
 * them. A constant used as a position is valid only below that array's length. Inserting or
 * removing an id moves every later id to a new position. Many constants share a value, so a value
 * alone never identifies an attribute.
 */
package ui.styles;

// Attribute index constants and attribute resource id arrays used when reading styled attributes.
public abstract class StyleableIds {


    /**
     * Every ATTR_ constant is a static final int set from a literal, so Java treats it as a
     * compile-time constant and copies the number into each class that reads it. After a value
     * changes here, every such class must be recompiled, or it keeps using the old number. ATTR_A0
     * holds 13, the same value as ATTR_A2.
     */
    public static final int      ATTR_A0     = 13;

    /**
     * Zero is the first position of any non-empty array. With a zero-length array such as ATTRS_d
     * or ATTRS_z, even this value throws ArrayIndexOutOfBoundsException when used as an index.
     */
    public static final int      ATTR_A1     = 0;

    /**
     * Equal values in two constants say nothing about whether they mean the same entry, because
     * that depends on which array each one is used with. ATTRS_a and ATTRS_e, for example, agree
     * at positions 0 and 1 but differ at position 2.
     */
    public static final int      ATTR_A2     = 13;

    public static final int      ATTR_A3     = 1;

    public static final int      ATTR_A4     = 5;

    /**
     * From ATTR_A5 at 1 through ATTR_Z5 at 26, these constants rise by one per letter. If they
     * index the same array, removing one entry in the middle of it would require every constant
     * after that point to drop by one.
     */
    public static final int      ATTR_A5     = 1;

    /**
     * As an index, 53 selects the 54th entry, so it fits only an array with at least 54 ids.
     * ATTRS_E, with 127 ids, is long enough. The one-entry ATTRS_b would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int      ATTR_A6     = 53;

    /**
     * From ATTR_A0 at 13 through ATTR_Y0 at 37, these constants rise by one per letter. ATTR_Z0
     * then holds 39, not 38.
     */
    public static final int      ATTR_B0     = 14;

    public static final int      ATTR_B1     = 1;

    public static final int      ATTR_B2     = 14;

    public static final int      ATTR_B4     = 6;

    public static final int      ATTR_B5     = 2;

    public static final int      ATTR_B6     = 54;

    public static final int      ATTR_C0     = 15;

    public static final int      ATTR_C2     = 15;

    public static final int      ATTR_C4     = 7;

    public static final int      ATTR_C5     = 3;

    public static final int      ATTR_C6     = 55;

    public static final int      ATTR_D0     = 16;

    public static final int      ATTR_D2     = 16;

    /**
     * Zero again. ATTR_A1, ATTR_D3, ATTR_E1, ATTR_H3 and many lowercase constants share this
     * value, so searching for the number 0 will not find the uses of one particular constant.
     * Search by name instead.
     */
    public static final int      ATTR_D3     = 0;

    public static final int      ATTR_D4     = 8;

    public static final int      ATTR_D5     = 4;

    public static final int      ATTR_D6     = 56;

    public static final int      ATTR_E0     = 17;

    public static final int      ATTR_E1     = 0;

    public static final int      ATTR_E2     = 19;

    public static final int      ATTR_E3     = 1;

    public static final int      ATTR_E4     = 9;

    public static final int      ATTR_E5     = 5;

    public static final int      ATTR_E6     = 57;

    public static final int      ATTR_F0     = 18;

    public static final int      ATTR_F2     = 20;

    public static final int      ATTR_F3     = 2;

    public static final int      ATTR_F5     = 6;

    public static final int      ATTR_F6     = 58;

    /**
     * ATTR_G0 is 19, the same as ATTR_d0. When two equal constants are read against different
     * arrays, they can select unrelated ids.
     */
    public static final int      ATTR_G0     = 19;

    public static final int      ATTR_G2     = 21;

    public static final int      ATTR_G5     = 7;

    public static final int      ATTR_G6     = 59;

    public static final int      ATTR_H0     = 20;

    public static final int      ATTR_H3     = 0;

    public static final int      ATTR_H4     = 2;

    public static final int      ATTR_H5     = 8;

    public static final int      ATTR_H6     = 60;

    public static final int      ATTR_I0     = 21;

    /**
     * ATTR_I2 is 0, while ATTR_A2 through ATTR_H2 hold 13 to 21. The suffix digit therefore does
     * not set a range of values.
     */
    public static final int      ATTR_I2     = 0;

    public static final int      ATTR_I3     = 1;

    public static final int      ATTR_I4     = 3;

    public static final int      ATTR_I5     = 9;

    public static final int      ATTR_I6     = 61;

    public static final int      ATTR_J0     = 22;

    public static final int      ATTR_J1     = 0;

    public static final int      ATTR_J2     = 1;

    public static final int      ATTR_J3     = 2;

    public static final int      ATTR_J4     = 4;

    public static final int      ATTR_J5     = 10;

    /**
     * ATTR_I6 is 61 and this constant is 64. No constant anywhere in this class holds 62 or 63, so
     * any array entries at those positions have no named index here.
     */
    public static final int      ATTR_J6     = 64;

    /**
     * ATTR_K through ATTR_Z take the values 0 to 15, one step per letter. ATTR_K is 0, ATTR_P is 5
     * and ATTR_Z is 15.
     */
    public static final int      ATTR_K      = 0;

    public static final int      ATTR_K0     = 23;

    public static final int      ATTR_K1     = 1;

    public static final int      ATTR_K2     = 2;

    public static final int      ATTR_K4     = 5;

    public static final int      ATTR_K5     = 11;

    /**
     * With 65 as an index, ATTRS_X1 (67 ids, last position 66) still has an entry at this
     * position, but its neighbours ATTR_N6 and above do not. A length check alone does not show
     * whether a constant was meant for a particular array.
     */
    public static final int      ATTR_K6     = 65;

    public static final int      ATTR_L      = 1;

    public static final int      ATTR_L0     = 24;

    public static final int      ATTR_L1     = 2;

    public static final int      ATTR_L2     = 3;

    public static final int      ATTR_L4     = 6;

    public static final int      ATTR_L5     = 12;

    public static final int      ATTR_L6     = 66;

    public static final int      ATTR_M      = 2;

    public static final int      ATTR_M0     = 25;

    public static final int      ATTR_M3     = 0;

    public static final int      ATTR_M5     = 13;

    public static final int      ATTR_M6     = 67;

    public static final int      ATTR_N      = 3;

    public static final int      ATTR_N0     = 26;

    public static final int      ATTR_N2     = 1;

    public static final int      ATTR_N3     = 1;

    public static final int      ATTR_N5     = 14;

    /**
     * Worked example of the length bound: ATTRS_X1 holds 67 ids, so its positions run 0 to 66.
     * Reading ATTRS_X1 at 68 would throw ArrayIndexOutOfBoundsException, while ATTRS_E (127 ids)
     * accepts it.
     */
    public static final int      ATTR_N6     = 68;

    public static final int      ATTR_O      = 4;

    public static final int      ATTR_O0     = 27;

    public static final int      ATTR_O2     = 2;

    public static final int      ATTR_O3     = 2;

    public static final int      ATTR_O5     = 15;

    public static final int      ATTR_O6     = 69;

    public static final int      ATTR_P      = 5;

    public static final int      ATTR_P0     = 28;

    public static final int      ATTR_P2     = 3;

    public static final int      ATTR_P3     = 3;

    /**
     * ATTR_P4 is 0, but ATTR_A4 through ATTR_E4 run from 5 to 9 and ATTR_H4 through ATTR_L4 from 2
     * to 6. Constants with the same suffix digit neither ascend together nor start from one base.
     */
    public static final int      ATTR_P4     = 0;

    public static final int      ATTR_P5     = 16;

    public static final int      ATTR_P6     = 70;

    public static final int      ATTR_Q      = 6;

    public static final int      ATTR_Q0     = 29;

    public static final int      ATTR_Q2     = 4;

    public static final int      ATTR_Q3     = 4;

    public static final int      ATTR_Q4     = 1;

    public static final int      ATTR_Q5     = 17;

    public static final int      ATTR_Q6     = 71;

    public static final int      ATTR_R      = 7;

    public static final int      ATTR_R0     = 30;

    public static final int      ATTR_R2     = 5;

    public static final int      ATTR_R4     = 2;

    public static final int      ATTR_R5     = 18;

    public static final int      ATTR_R6     = 72;

    public static final int      ATTR_S      = 8;

    public static final int      ATTR_S0     = 31;

    public static final int      ATTR_S2     = 7;

    public static final int      ATTR_S4     = 3;

    public static final int      ATTR_S5     = 19;

    /**
     * 73 is the largest value of any constant here, so an array read with it needs at least 74
     * ids. ATTRS_E qualifies; ATTRS_X1 with 67 does not.
     */
    public static final int      ATTR_S6     = 73;

    public static final int      ATTR_T      = 9;

    public static final int      ATTR_T0     = 32;

    public static final int      ATTR_T2     = 8;

    public static final int      ATTR_T4     = 4;

    public static final int      ATTR_T5     = 20;

    public static final int      ATTR_U      = 10;

    public static final int      ATTR_U0     = 33;

    public static final int      ATTR_U2     = 9;

    public static final int      ATTR_U4     = 5;

    public static final int      ATTR_U5     = 21;

    /**
     * After ATTR_S6 at 73, ATTR_U6 starts again at 0, and ATTR_V6 and ATTR_W6 follow with 1 and 2.
     * Sorting these names alphabetically does not sort their values.
     */
    public static final int      ATTR_U6     = 0;

    public static final int      ATTR_V      = 11;

    public static final int      ATTR_V0     = 34;

    public static final int      ATTR_V2     = 10;

    public static final int      ATTR_V4     = 6;

    public static final int      ATTR_V5     = 22;

    public static final int      ATTR_V6     = 1;

    public static final int      ATTR_W      = 12;

    public static final int      ATTR_W0     = 35;

    public static final int      ATTR_W4     = 7;

    public static final int      ATTR_W5     = 23;

    public static final int      ATTR_W6     = 2;

    public static final int      ATTR_X      = 13;

    public static final int      ATTR_X0     = 36;

    public static final int      ATTR_X2     = 0;

    public static final int      ATTR_X4     = 8;

    public static final int      ATTR_X5     = 24;

    public static final int      ATTR_Y      = 14;

    public static final int      ATTR_Y0     = 37;

    public static final int      ATTR_Y2     = 1;

    public static final int      ATTR_Y4     = 9;

    public static final int      ATTR_Y5     = 25;

    public static final int      ATTR_Z      = 15;

    public static final int      ATTR_Z0     = 39;

    public static final int      ATTR_Z2     = 2;

    public static final int      ATTR_Z5     = 26;

    /**
     * The lowercase constants from ATTR_a6 at 27 up to ATTR_z6 at 52 rise by one per letter. That
     * run ends exactly where ATTR_A6 at 53 begins.
     */
    public static final int      ATTR_a0     = 16;

    public static final int      ATTR_a1     = 40;

    public static final int      ATTR_a3     = 3;

    public static final int      ATTR_a6     = 27;

    public static final int      ATTR_b0     = 17;

    public static final int      ATTR_b1     = 41;

    public static final int      ATTR_b3     = 4;

    public static final int      ATTR_b6     = 28;

    public static final int      ATTR_c0     = 18;

    public static final int      ATTR_c3     = 5;

    public static final int      ATTR_c6     = 29;

    public static final int      ATTR_d0     = 19;

    public static final int      ATTR_d3     = 6;

    public static final int      ATTR_d6     = 30;

    public static final int      ATTR_e0     = 20;

    public static final int      ATTR_e3     = 7;

    public static final int      ATTR_e6     = 31;

    public static final int      ATTR_f0     = 21;

    /**
     * ATTR_f1 and ATTR_f2 are both 0. A caller that swaps one for the other still reads position 0
     * of whatever array it passes.
     */
    public static final int      ATTR_f1     = 0;

    public static final int      ATTR_f2     = 0;

    public static final int      ATTR_f3     = 8;

    public static final int      ATTR_f6     = 32;

    public static final int      ATTR_g0     = 23;

    public static final int      ATTR_g1     = 1;

    public static final int      ATTR_g2     = 1;

    public static final int      ATTR_g3     = 9;

    public static final int      ATTR_g6     = 33;

    public static final int      ATTR_h2     = 2;

    public static final int      ATTR_h6     = 34;

    public static final int      ATTR_i1     = 0;

    public static final int      ATTR_i2     = 3;

    public static final int      ATTR_i6     = 35;

    public static final int      ATTR_j1     = 1;

    public static final int      ATTR_j2     = 4;

    public static final int      ATTR_j3     = 0;

    public static final int      ATTR_j5     = 0;

    public static final int      ATTR_j6     = 36;

    public static final int      ATTR_k1     = 2;

    public static final int      ATTR_k2     = 5;

    public static final int      ATTR_k3     = 1;

    public static final int      ATTR_k4     = 0;

    public static final int      ATTR_k5     = 1;

    public static final int      ATTR_k6     = 37;

    /**
     * ATTR_l through ATTR_t hold 0 to 8 in letter order. ATTR_w, ATTR_x and ATTR_y then start
     * again at 0, 1 and 2.
     */
    public static final int      ATTR_l      = 0;

    public static final int      ATTR_l0     = 0;

    public static final int      ATTR_l2     = 6;

    public static final int      ATTR_l3     = 2;

    public static final int      ATTR_l5     = 2;

    public static final int      ATTR_l6     = 38;

    public static final int      ATTR_m      = 1;

    public static final int      ATTR_m3     = 3;

    public static final int      ATTR_m5     = 3;

    public static final int      ATTR_m6     = 39;

    public static final int      ATTR_n      = 2;

    public static final int      ATTR_n2     = 0;

    public static final int      ATTR_n3     = 4;

    public static final int      ATTR_n5     = 4;

    public static final int      ATTR_n6     = 40;

    public static final int      ATTR_o      = 3;

    public static final int      ATTR_o0     = 0;

    public static final int      ATTR_o2     = 1;

    public static final int      ATTR_o3     = 6;

    public static final int      ATTR_o4     = 0;

    public static final int      ATTR_o5     = 5;

    public static final int      ATTR_o6     = 41;

    public static final int      ATTR_p      = 4;

    public static final int      ATTR_p0     = 1;

    public static final int      ATTR_p2     = 2;

    public static final int      ATTR_p3     = 7;

    public static final int      ATTR_p5     = 6;

    public static final int      ATTR_p6     = 42;

    public static final int      ATTR_q      = 5;

    public static final int      ATTR_q0     = 3;

    public static final int      ATTR_q2     = 3;

    public static final int      ATTR_q3     = 8;

    public static final int      ATTR_q5     = 7;

    public static final int      ATTR_q6     = 43;

    public static final int      ATTR_r      = 6;

    public static final int      ATTR_r0     = 4;

    public static final int      ATTR_r2     = 4;

    public static final int      ATTR_r3     = 9;

    public static final int      ATTR_r4     = 0;

    public static final int      ATTR_r5     = 8;

    public static final int      ATTR_r6     = 44;

    public static final int      ATTR_s      = 7;

    public static final int      ATTR_s0     = 5;

    public static final int      ATTR_s2     = 5;

    public static final int      ATTR_s3     = 10;

    public static final int      ATTR_s5     = 9;

    public static final int      ATTR_s6     = 45;

    public static final int      ATTR_t      = 8;

    public static final int      ATTR_t0     = 6;

    public static final int      ATTR_t2     = 6;

    public static final int      ATTR_t5     = 10;

    public static final int      ATTR_t6     = 46;

    public static final int      ATTR_u0     = 7;

    public static final int      ATTR_u2     = 7;

    /**
     * ATTR_t5 is 10 and this is 12, then ATTR_v5 is 14, so the lowercase run ATTR_j5 through
     * ATTR_v5 skips 11 and 13. ATTR_x5 and ATTR_z5 fall back to 0.
     */
    public static final int      ATTR_u5     = 12;

    public static final int      ATTR_u6     = 47;

    public static final int      ATTR_v0     = 8;

    public static final int      ATTR_v2     = 8;

    public static final int      ATTR_v4     = 0;

    public static final int      ATTR_v5     = 14;

    public static final int      ATTR_v6     = 48;

    public static final int      ATTR_w      = 0;

    public static final int      ATTR_w0     = 9;

    public static final int      ATTR_w2     = 9;

    public static final int      ATTR_w3     = 0;

    public static final int      ATTR_w4     = 1;

    public static final int      ATTR_w6     = 49;

    public static final int      ATTR_x      = 1;

    public static final int      ATTR_x0     = 10;

    public static final int      ATTR_x2     = 10;

    public static final int      ATTR_x3     = 1;

    public static final int      ATTR_x4     = 2;

    /**
     * ATTR_x5 and ATTR_z5 both hold 0, and so does ATTR_j5. As positions they all select an
     * array's first id.
     */
    public static final int      ATTR_x5     = 0;

    public static final int      ATTR_x6     = 50;

    public static final int      ATTR_y      = 2;

    public static final int      ATTR_y0     = 11;

    public static final int      ATTR_y2     = 11;

    public static final int      ATTR_y4     = 3;

    public static final int      ATTR_y6     = 51;

    public static final int      ATTR_z0     = 12;

    public static final int      ATTR_z2     = 12;

    public static final int      ATTR_z3     = 0;

    public static final int      ATTR_z4     = 4;

    public static final int      ATTR_z5     = 0;

    public static final int      ATTR_z6     = 52;

    /**
     * Each ATTRS_ field is a final reference to a mutable array. The reference cannot be
     * reassigned, but any code can overwrite an element, and every other reader then sees the new
     * value. This array holds 29 ids in strictly ascending order.
     */
    public static final int[]    ATTRS_a     = { 2130903120, 2130903127, 2130903128, 2130903353, 2130903354, 2130903355, 2130903356, 2130903357,
                                              2130903358, 2130903403, 2130903432, 2130903433, 2130903472, 2130903599, 2130903607, 2130903613,
                                              2130903614, 2130903618, 2130903632, 2130903659, 2130903779, 2130903902, 2130903961, 2130903980,
                                              2130903981, 2130904129, 2130904133, 2130904262, 2130904276 };

    /**
     * One entry, so index 0 is the only valid position. The id 16842931 also opens ATTRS_u1,
     * ATTRS_d4 and ATTRS_Z1 at index 0.
     */
    public static final int[]    ATTRS_b     = { 16842931 };

    /**
     * One entry. The same id 16843071 also sits at index 0 of ATTRS_j0 and deeper inside larger
     * arrays. A position found for it in one array cannot be reused for another.
     */
    public static final int[]    ATTRS_c     = { 16843071 };

    /**
     * Zero length: any index throws ArrayIndexOutOfBoundsException and a loop over it runs zero
     * times. ATTRS_z is built by its own initializer, so it is a different array object, and ==
     * between the two is false.
     */
    public static final int[]    ATTRS_d     = {};

    /**
     * Six ids. The first two equal ATTRS_a at positions 0 and 1, but position 2 holds 2130903266
     * here and 2130903128 there, so the same index diverges after that.
     */
    public static final int[]    ATTRS_e     = { 2130903120, 2130903127, 2130903266, 2130903599, 2130904133, 2130904276 };

    /**
     * Two ids, positions 0 and 1. Index 1 reads 2130903640, and any constant of 2 or more, such as
     * ATTR_F3, is out of range for this array.
     */
    public static final int[]    ATTRS_f     = { 2130903503, 2130903640 };

    public static final int[]    ATTRS_g     = { 16842994, 2130903194, 2130903197, 2130903768, 2130903769, 2130903898, 2130904071, 2130904079 };

    /**
     * Same six ids in the same order as ATTRS_b5, but a separate array object. Writing into one
     * leaves the other unchanged, and Arrays.equals reports true while == reports false.
     */
    public static final int[]    ATTRS_h     = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    /**
     * 16843161 sits at index 1 here. It is the only entry of ATTRS_c5 and the first entry of
     * ATTRS_j, so it is at index 0 in those arrays.
     */
    public static final int[]    ATTRS_i     = { 16842960, 16843161 };

    public static final int[]    ATTRS_j     = { 16843161, 16843849, 16843850, 16843851 };

    public static final int[]    ATTRS_k     = { 16842964, 16843919, 16844096, 2130903472, 2130903504, 2130903757, 2130903758, 2130903759,
                                              2130904118 };

    public static final int[]    ATTRS_u     = { 2130904109, 2130904110, 2130904114, 2130904115 };

    public static final int[]    ATTRS_v     = { 2130903754, 2130903755, 2130903756 };

    /**
     * Second zero-length array. Every ATTR_ constant is 0 or more, so none of them is a valid
     * index into it.
     */
    public static final int[]    ATTRS_z     = {};

    public static final int[]    ATTRS_A     = { 16843033, 2130904098, 2130904259, 2130904260 };

    public static final int[]    ATTRS_B     = { 16843074, 2130904253, 2130904254, 2130904255 };

    public static final int[]    ATTRS_C     = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

    /**
     * 22 ids. They include 2130903575, 2130903585, 2130904182 and 2130904231, which also end
     * ATTRS_i5. Here two other ids sit between the second and third of them, so each shared id has
     * a different index in the two arrays.
     */
    public static final int[]    ATTRS_D     = { 16842804, 2130903113, 2130903114, 2130903115, 2130903116, 2130903117, 2130903450, 2130903451,
                                              2130903452, 2130903453, 2130903455, 2130903456, 2130903457, 2130903458, 2130903476, 2130903539,
                                              2130903575, 2130903585, 2130903689, 2130903761, 2130904182, 2130904231 };

    /**
     * 127 ids, so every ATTR_ constant (0 to 73) is in range for it. Being in range does not show
     * that a constant belongs with this array. The first two ids are the smaller ones, as
     * ascending order requires.
     */
    public static final int[]    ATTRS_E     = { 16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045,
                                              2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054,
                                              2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062,
                                              2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070,
                                              2130903071, 2130903072, 2130903078, 2130903085, 2130903086, 2130903087, 2130903088, 2130903111,
                                              2130903166, 2130903186, 2130903187, 2130903188, 2130903189, 2130903190, 2130903199, 2130903200,
                                              2130903218, 2130903229, 2130903279, 2130903281, 2130903282, 2130903284, 2130903285, 2130903286,
                                              2130903287, 2130903315, 2130903317, 2130903339, 2130903369, 2130903423, 2130903428, 2130903429,
                                              2130903435, 2130903440, 2130903463, 2130903464, 2130903468, 2130903469, 2130903471, 2130903613,
                                              2130903630, 2130903764, 2130903765, 2130903766, 2130903767, 2130903770, 2130903771, 2130903772,
                                              2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903934, 2130903935,
                                              2130903936, 2130903960, 2130903962, 2130903987, 2130903989, 2130903990, 2130903991, 2130904030,
                                              2130904040, 2130904042, 2130904043, 2130904091, 2130904092, 2130904145, 2130904205, 2130904207,
                                              2130904208, 2130904209, 2130904211, 2130904212, 2130904213, 2130904214, 2130904220, 2130904221,
                                              2130904280, 2130904282, 2130904285, 2130904286, 2130904330, 2130904341, 2130904342, 2130904343,
                                              2130904344, 2130904345, 2130904346, 2130904347, 2130904348, 2130904349, 2130904350 };

    /**
     * 27 ids, all from the larger group. Its fourth through eighth entries are the consecutive ids
     * 2130903131 to 2130903135.
     */
    public static final int[]    ATTRS_F     = { 2130903110, 2130903121, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903137,
                                              2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145,
                                              2130903146, 2130903147, 2130903615, 2130903616, 2130903688, 2130903837, 2130903841, 2130903910,
                                              2130903914, 2130904327, 2130904328 };

    public static final int[]    ATTRS_G     = { 16843065, 2130903604, 2130903634, 2130903639, 2130903850, 2130904062, 2130904064, 2130904295,
                                              2130904298, 2130904305 };

    /**
     * 17 ids. Positions 3 through 9 hold the consecutive run 2130903522 to 2130903528.
     */
    public static final int[]    ATTRS_H     = { 2130903083, 2130903129, 2130903472, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526,
                                              2130903527, 2130903528, 2130903608, 2130903846, 2130903901, 2130903926, 2130903928, 2130903929,
                                              2130904013 };

    public static final int[]    ATTRS_I     = { 16843072, 2130903345, 2130903653, 2130904048, 2130904056 };

    /**
     * 24 ids. The first five match ATTRS_G4 position for position, from 16843039 to 2130903154. At
     * index 5 this array reads 2130903155 and ATTRS_G4 reads 2130903371.
     */
    public static final int[]    ATTRS_J     = { 16843039, 16843040, 16843840, 2130903129, 2130903154, 2130903155, 2130903156, 2130903157,
                                              2130903158, 2130903160, 2130903161, 2130903162, 2130903163, 2130903594, 2130903784, 2130903785,
                                              2130903786, 2130903926, 2130903928, 2130903929, 2130903933, 2130904048, 2130904056, 2130904061 };

    public static final int[]    ATTRS_h0    = { 2130903093 };

    public static final int[]    ATTRS_i0    = { 2130903986, 2130904059 };

    /**
     * 13 ids. 2130903362 sits at index 10 here but at index 3 in ATTRS_F4, because ATTRS_F4 has no
     * low ids in front and also holds 2130903361.
     */
    public static final int[]    ATTRS_j0    = { 16843071, 16843072, 2130903203, 2130903204, 2130903205, 2130903207, 2130903208, 2130903209,
                                              2130903359, 2130903360, 2130903362, 2130903363, 2130903365 };

    public static final int[]    ATTRS_k0    = { 2130903211 };

    public static final int[]    ATTRS_m0    = { 16843016, 2130903215, 2130903216, 2130903217 };

    /**
     * 42 ids. Positions 0 to 6 hold the smaller group, so the first id of the larger group,
     * 2130903221, is at index 7.
     */
    public static final int[]    ATTRS_n0    = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903221, 2130903222,
                                              2130903226, 2130903227, 2130903230, 2130903231, 2130903232, 2130903234, 2130903235, 2130903236,
                                              2130903237, 2130903238, 2130903239, 2130903240, 2130903245, 2130903246, 2130903247, 2130903249,
                                              2130903259, 2130903260, 2130903261, 2130903262, 2130903263, 2130903264, 2130903265, 2130903490,
                                              2130903605, 2130903619, 2130903624, 2130904015, 2130904048, 2130904056, 2130904067, 2130904222,
                                              2130904232 };

    /**
     * Seven ids. Its last two, 2130904044 and 2130904082, are also ATTRS_H2's entries at indexes 2
     * and 3; here they sit at indexes 4 and 6.
     */
    public static final int[]    ATTRS_c1    = { 2130903220, 2130903241, 2130903242, 2130903243, 2130904044, 2130904080, 2130904082 };

    public static final int[]    ATTRS_d1    = { 2130903635, 2130903637, 2130903638 };

    public static final int[]    ATTRS_e1    = { 2130903255, 2130903258 };

    public static final int[]    ATTRS_h1    = { 2130903256, 2130903815, 2130904045 };

    /**
     * 24 ids. Positions 5 through 12 are the consecutive run 2130903506 to 2130903513.
     */
    public static final int[]    ATTRS_l1    = { 2130903270, 2130903271, 2130903272, 2130903367, 2130903506, 2130903507, 2130903508, 2130903509,
                                              2130903510, 2130903511, 2130903512, 2130903513, 2130903521, 2130903587, 2130903840, 2130904022,
                                              2130904024, 2130904119, 2130904262, 2130904264, 2130904265, 2130904272, 2130904275, 2130904279 };

    public static final int[]    ATTRS_m1    = { 2130903698, 2130903699 };

    public static final int[]    ATTRS_n1    = { 16843173, 16843551, 16844359, 2130903094, 2130903684 };

    /**
     * Four ids. The first two match ATTRS_i3, but index 2 reads 2130903201 here and 2130903193 in
     * ATTRS_i3, so shared prefixes end quickly.
     */
    public static final int[]    ATTRS_o1    = { 16843015, 2130903191, 2130903201, 2130903202 };

    /**
     * ATTRS_s1 holds these ids with three more inserted and without this array's final 2130904332.
     * Worked shift: 16843551 is at index 13 here and at 15 in ATTRS_s1, because 16843189 and
     * 16843190 come before it there.
     */
    public static final int[]    ATTRS_p1    = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                                              16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                                              16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903100, 2130903149,
                                              2130903150, 2130903151, 2130903213, 2130903349, 2130903449, 2130903555, 2130903556, 2130903557,
                                              2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565,
                                              2130903566, 2130903567, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903700,
                                              2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708,
                                              2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716,
                                              2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724,
                                              2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732,
                                              2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740,
                                              2130903741, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749,
                                              2130903750, 2130903892, 2130903893, 2130903944, 2130903953, 2130904309, 2130904311, 2130904332 };

    /**
     * Starts with 16842948 like ATTRS_p1, but its second id is 16842965 rather than 16842960.
     * Every later position therefore differs from ATTRS_p1, even where the ids match.
     */
    public static final int[]    ATTRS_q1    = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
                                              16843071, 16843072, 16843699, 16843700, 16843840, 2130903149, 2130903150, 2130903151, 2130903213,
                                              2130903346, 2130903349, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560,
                                              2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903569,
                                              2130903570, 2130903571, 2130903572, 2130903573, 2130903692, 2130903700, 2130903701, 2130903702,
                                              2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710,
                                              2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718,
                                              2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726,
                                              2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734,
                                              2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903743,
                                              2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903753 };

    public static final int[]    ATTRS_r1    = { 2130903351, 2130903958 };

    /**
     * Ids up to 16843072 keep ATTRS_p1's positions, 0 to 12. After the two inserted ids, entries
     * shift by 2, and after 2130903422 they shift by 3. Index 41 reads 2130903449 here, while
     * ATTRS_p1 has it at index 38.
     */
    public static final int[]    ATTRS_s1    = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                                              16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                                              16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                                              2130903100, 2130903149, 2130903150, 2130903151, 2130903213, 2130903349, 2130903422, 2130903449,
                                              2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562,
                                              2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903569, 2130903570, 2130903571,
                                              2130903572, 2130903573, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705,
                                              2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713,
                                              2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721,
                                              2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729,
                                              2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737,
                                              2130903738, 2130903739, 2130903740, 2130903741, 2130903743, 2130903744, 2130903745, 2130903746,
                                              2130903747, 2130903748, 2130903749, 2130903750, 2130903892, 2130903893, 2130903944, 2130903953,
                                              2130904309, 2130904311 };

    public static final int[]    ATTRS_t1    = { 2130903683, 2130904117 };

    /**
     * Seven ids, opening with 16842931, the single entry of ATTRS_b. Indexes 1 to 3 are the
     * consecutive ids 2130903695 to 2130903697.
     */
    public static final int[]    ATTRS_u1    = { 16842931, 2130903695, 2130903696, 2130903697, 2130903742, 2130903751, 2130903752 };

    public static final int[]    ATTRS_v1    = { 2130903109, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903404,
                                              2130903405 };

    public static final int[]    ATTRS_w1    = { 2130903107, 2130903108, 2130903148, 2130903278, 2130903454, 2130903593, 2130904090, 2130904234 };

    /**
     * One id, 2130903472. It also appears in ATTRS_a, ATTRS_k, ATTRS_H, ATTRS_y1, ATTRS_C1,
     * ATTRS_m2, ATTRS_b4, ATTRS_d4, ATTRS_s4 and ATTRS_O4, at a different index in most of them;
     * in ATTRS_y1 it is index 1.
     */
    public static final int[]    ATTRS_x1    = { 2130903472 };

    public static final int[]    ATTRS_y1    = { 2130903269, 2130903472, 2130903514, 2130903515, 2130903605, 2130904067, 2130904072 };

    public static final int[]    ATTRS_z1    = { 2130903152, 2130903153 };

    public static final int[]    ATTRS_C1    = { 16842766, 2130903129, 2130903130, 2130903165, 2130903472, 2130903490, 2130903529, 2130903530,
                                              2130903605, 2130903617, 2130903839, 2130903978, 2130904015, 2130904048, 2130904056, 2130904067,
                                              2130904319 };

    /**
     * One id, equal to index 0 of ATTRS_z1. Reading index 0 gives the same number from both
     * arrays, but only ATTRS_z1 accepts index 1.
     */
    public static final int[]    ATTRS_D1    = { 2130903152 };

    public static final int[]    ATTRS_F1    = { 2130903670, 2130903762 };

    /**
     * Eight consecutive ids, 2130903576 through 2130903583, so position i holds 2130903576 plus i;
     * for i = 5 that is 2130903581.
     */
    public static final int[]    ATTRS_G1    = { 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583 };

    public static final int[]    ATTRS_H1    = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903574, 2130903584, 2130903585, 2130903586,
                                              2130904317 };

    public static final int[]    ATTRS_I1    = { 16843017, 16843264, 2130903589 };

    /**
     * ATTRS_N1 is this array without 16842960. Index 1 reads 16842960 here and 16842961 there, so
     * the same small constant picks different ids.
     */
    public static final int[]    ATTRS_M1    = { 16842755, 16842960, 16842961 };

    public static final int[]    ATTRS_N1    = { 16842755, 16842961 };

    /**
     * Twelve ids, all from the smaller group. The last four, 16844048 to 16844051, are
     * consecutive.
     */
    public static final int[]    ATTRS_O1    = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                                              16844049, 16844050, 16844051 };

    public static final int[]    ATTRS_P1    = { 16843173, 16844052 };

    public static final int[]    ATTRS_Q1    = { 2130903096, 2130903184, 2130903368, 2130903392, 2130903924, 2130904016, 2130904017, 2130904018,
                                              2130904334 };

    /**
     * Eight ids. All but 2130903931 also appear in ATTRS_J, at other positions, so an index taken
     * from one cannot be reused in the other.
     */
    public static final int[]    ATTRS_R1    = { 2130903784, 2130903785, 2130903786, 2130903926, 2130903928, 2130903929, 2130903931, 2130903933 };

    public static final int[]    ATTRS_S1    = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                                              16843560, 16843770, 16843840, 2130903396, 2130903591, 2130903892, 2130903894, 2130904309, 2130904311 };

    /**
     * Twenty ids. The first sixteen match ATTRS_V1 position for position; after that, index 16
     * reads 2130904336 here and 2130904335 in ATTRS_V1.
     */
    public static final int[]    ATTRS_T1    = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                                              16843840, 2130903396, 2130903591, 2130903892, 2130903894, 2130904309, 2130904311, 2130904336,
                                              2130904337, 2130904338, 2130904339 };

    public static final int[]    ATTRS_U1    = { 2130903396, 2130903449, 2130903591, 2130903680, 2130903894, 2130903944, 2130903947, 2130903948,
                                              2130903949, 2130903950, 2130904083, 2130904309 };

    /**
     * Same first sixteen ids as ATTRS_T1. The tail here runs 2130904335 to 2130904338 and there
     * runs 2130904336 to 2130904339, so each of indexes 16 to 19 differs by one between the two.
     */
    public static final int[]    ATTRS_V1    = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                                              16843840, 2130903396, 2130903591, 2130903892, 2130903894, 2130904309, 2130904311, 2130904335,
                                              2130904336, 2130904337, 2130904338 };

    public static final int[]    ATTRS_W1    = { 2130903591, 2130903894, 2130903895, 2130903896, 2130903915, 2130903917, 2130903918, 2130904313,
                                              2130904314, 2130904315 };

    /**
     * 67 ids, positions 0 to 66. 2130903731 is absent here although ATTRS_p1 holds it, so ids
     * after 2130903730 sit one position earlier than a straight count from 2130903700 would give.
     */
    public static final int[]    ATTRS_X1    = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                                              2130903149, 2130903150, 2130903151, 2130903213, 2130903349, 2130903700, 2130903701, 2130903702,
                                              2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710,
                                              2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718,
                                              2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726,
                                              2130903727, 2130903728, 2130903729, 2130903730, 2130903732, 2130903733, 2130903734, 2130903735,
                                              2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903743, 2130903744,
                                              2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903838, 2130903843,
                                              2130903849, 2130903853 };

    public static final int[]    ATTRS_Y1    = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130903433, 2130903438, 2130903844, 2130904065 };

    /**
     * Four ids. It shares 16842931 at index 0 with ATTRS_b. Indexes 1 and 2 hold 16842996 and
     * 16842997, which ATTRS_p1 holds at indexes 3 and 4.
     */
    public static final int[]    ATTRS_Z1    = { 16842931, 16842996, 16842997, 16843137 };

    public static final int[]    ATTRS_a2    = { 2130903631, 2130903636, 2130904304 };

    public static final int[]    ATTRS_b2    = { 16843436, 16843437 };

    public static final int[]    ATTRS_c2    = { 2130903122, 2130903123, 2130903124, 2130903125, 2130903129 };

    public static final int[]    ATTRS_d2    = { 2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 2130903792 };

    public static final int[]    ATTRS_e2    = { 16843296, 16843916, 2130903462, 2130904075, 2130904076, 2130904077, 2130904078 };

    /**
     * 22 ids. 16843191 to 16843194 sit at indexes 1 to 4 here but at 0 to 3 in ATTRS_W2, because
     * this array has 16842964 in front of them.
     */
    public static final int[]    ATTRS_m2    = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903129, 2130903130, 2130903377,
                                              2130903472, 2130903618, 2130903620, 2130903621, 2130903622, 2130903625, 2130903626, 2130904015,
                                              2130904048, 2130904056, 2130904120, 2130904121, 2130904278 };

    public static final int[]    ATTRS_H2    = { 16842766, 2130903219, 2130904044, 2130904082 };

    public static final int[]    ATTRS_M2    = { 16843277, 2130903129, 2130903406, 2130903407, 2130903408, 2130903409, 2130903908, 2130903988,
                                              2130904351, 2130904352, 2130904353 };

    /**
     * Ten ids. The first four are the consecutive 16843191 to 16843194, one position earlier than
     * in ATTRS_m2.
     */
    public static final int[]    ATTRS_W2    = { 16843191, 16843192, 16843193, 16843194, 2130903651, 2130903663, 2130903664, 2130903671,
                                              2130903672, 2130903677 };

    public static final int[]    ATTRS_h3    = { 16843237, 2130903206, 2130903221, 2130903223, 2130903224, 2130903225, 2130903226, 2130904015,
                                              2130904048, 2130904056, 2130904111, 2130904120, 2130904121 };

    /**
     * Eleven ids. It ends with 2130904321, which is also the whole of ATTRS_f5 and the last id of
     * ATTRS_v3.
     */
    public static final int[]    ATTRS_i3    = { 16843015, 2130903191, 2130903193, 2130903195, 2130903196, 2130903201, 2130903212, 2130903228,
                                              2130903493, 2130903500, 2130904321 };

    public static final int[]    ATTRS_t3    = { 2130904112, 2130904113 };

    public static final int[]    ATTRS_u3    = { 2130903434, 2130903436, 2130903437, 2130903439, 2130903690 };

    public static final int[]    ATTRS_v3    = { 2130903201, 2130904321 };

    public static final int[]    ATTRS_y3    = { 2130904048, 2130904056 };

    public static final int[]    ATTRS_B3    = { 2130904238, 2130904239, 2130904240, 2130904241, 2130904299, 2130904300, 2130904301 };

    /**
     * ATTRS_G3 differs from this array only at index 0; 16844159 and 2130903761 sit at indexes 1
     * and 2 in both.
     */
    public static final int[]    ATTRS_C3    = { 16843958, 16844159, 2130903761 };

    public static final int[]    ATTRS_G3    = { 16842804, 16844159, 2130903761 };

    public static final int[]    ATTRS_K3    = { 2130903129, 2130903257, 2130903682 };

    public static final int[]    ATTRS_L3    = { 2130903780, 2130903782, 2130903901, 2130904130, 2130904263 };

    /**
     * Six ids. ATTRS_S3 holds the first five, but not 16843232; it has 16843233 instead and puts
     * 16842754 in front, so 16843156 is index 2 here and index 4 there.
     */
    public static final int[]    ATTRS_R3    = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

    public static final int[]    ATTRS_S3    = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                                              16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903075, 2130903095, 2130903352,
                                              2130903625, 2130903626, 2130903913, 2130904063, 2130904288 };

    public static final int[]    ATTRS_T3    = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903977, 2130904122 };

    /**
     * Six consecutive ids from 2130903854 to 2130903859, so position i holds 2130903854 plus i.
     */
    public static final int[]    ATTRS_U3    = { 2130903854, 2130903855, 2130903856, 2130903857, 2130903858, 2130903859 };

    public static final int[]    ATTRS_V3    = { 2130903100, 2130903449, 2130903891, 2130903893, 2130903944, 2130904309 };

    public static final int[]    ATTRS_W3    = { 2130903916, 2130903919 };

    public static final int[]    ATTRS_X3    = { 2130903104, 2130903393, 2130903692, 2130903860, 2130903892, 2130904068 };

    public static final int[]    ATTRS_Y3    = { 2130903410, 2130903693 };

    public static final int[]    ATTRS_Z3    = { 2130904179, 2130904180, 2130904181 };

    public static final int[]    ATTRS_a4    = { 16843093, 16843097, 16843173, 2130903783, 2130904048 };

    public static final int[]    ATTRS_b4    = { 2130903076, 2130903129, 2130903472, 2130903649, 2130903650, 2130903655, 2130903656, 2130903660,
                                              2130903661, 2130903662, 2130903674, 2130903675, 2130903676, 2130903677, 2130903687, 2130903845 };

    public static final int[]    ATTRS_c4    = { 2130903598, 2130903658, 2130903847, 2130903926, 2130903931, 2130903933, 2130904048, 2130904056 };

    /**
     * 36 ids. Many of them also occur in ATTRS_b4, but they sit at different positions, because
     * this array opens with four smaller ids and ATTRS_b4 with none.
     */
    public static final int[]    ATTRS_d4    = { 16842931, 16842964, 16842973, 16843039, 2130903168, 2130903436, 2130903437, 2130903460,
                                              2130903472, 2130903598, 2130903650, 2130903652, 2130903654, 2130903655, 2130903656, 2130903657,
                                              2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669,
                                              2130903673, 2130903675, 2130903677, 2130903678, 2130903845, 2130904048, 2130904056, 2130904123,
                                              2130904124, 2130904125, 2130904126, 2130904289 };

    public static final int[]    ATTRS_e4    = { 2130903254, 2130904178 };

    public static final int[]    ATTRS_f4    = { 2130903446, 2130903447, 2130903448, 2130903760, 2130903834, 2130903842, 2130903897, 2130903906,
                                              2130903920, 2130904290, 2130904291, 2130904293 };

    public static final int[]    ATTRS_g4    = { 16843126, 16843465, 2130903923 };

    public static final int[]    ATTRS_h4    = { 2130904108 };

    public static final int[]    ATTRS_i4    = { 16842972, 16843551, 2130903731, 2130903892, 2130904332 };

    /**
     * One id, 2130903815, which is also index 1 of ATTRS_h1.
     */
    public static final int[]    ATTRS_j4    = { 2130903815 };

    public static final int[]    ATTRS_l4    = { 2130903851, 2130904326 };

    public static final int[]    ATTRS_m4    = { 2130903925, 2130903932 };

    public static final int[]    ATTRS_n4    = { 16842948, 16842987, 16842993, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535,
                                              2130903694, 2130904014, 2130904089, 2130904099 };

    public static final int[]    ATTRS_p4    = { 2130903643 };

    public static final int[]    ATTRS_q4    = { 2130903159 };

    public static final int[]    ATTRS_s4    = { 16842804, 16843087, 16843088, 2130903129, 2130903414, 2130903416, 2130903472, 2130903588,
                                              2130903606, 2130903901, 2130904120, 2130904121, 2130904261 };

    /**
     * 29 ids. Positions 0 to 6 are the smaller group, so the first larger id, 2130903098, is at
     * index 7.
     */
    public static final int[]    ATTRS_t4    = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903098, 2130903099,
                                              2130903112, 2130903119, 2130903129, 2130903259, 2130903344, 2130903415, 2130903595, 2130903598,
                                              2130903606, 2130903627, 2130903691, 2130903984, 2130903985, 2130904026, 2130904027, 2130904029,
                                              2130904127, 2130904137, 2130904320, 2130904333 };

    public static final int[]    ATTRS_u4    = { 2130903372, 2130903373, 2130903374, 2130903375, 2130903376, 2130903378, 2130903379, 2130903380,
                                              2130903381, 2130903382 };

    /**
     * Eleven ids. Indexes 0 to 6 are the consecutive 2130903359 to 2130903365.
     */
    public static final int[]    ATTRS_F4    = { 2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364, 2130903365, 2130904048,
                                              2130904056, 2130904120, 2130904121 };

    public static final int[]    ATTRS_G4    = { 16843039, 16843040, 16843840, 2130903129, 2130903154, 2130903371, 2130904048, 2130904056 };

    /**
     * 30 ids. Its last id, 2130904304, also ends ATTRS_a2, as index 29 here and index 2 there.
     */
    public static final int[]    ATTRS_M4    = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130903596, 2130903597, 2130903685, 2130903686,
                                              2130903852, 2130904235, 2130904236, 2130904237, 2130904242, 2130904243, 2130904244, 2130904248,
                                              2130904249, 2130904250, 2130904251, 2130904252, 2130904256, 2130904257, 2130904258, 2130904295,
                                              2130904296, 2130904297, 2130904302, 2130904303, 2130904304 };

    public static final int[]    ATTRS_N4    = { 2130904085, 2130904086, 2130904087 };

    public static final int[]    ATTRS_O4    = { 16843039, 2130903074, 2130903101, 2130903126, 2130903129, 2130903130, 2130903472, 2130903835,
                                              2130904048, 2130904056 };

    public static final int[]    ATTRS_Z4    = { 16842930, 16843126, 16843131, 16843362, 2130903961 };

    /**
     * Two ids. 2130903350 is index 1 here and index 0 of ATTRS_b7.
     */
    public static final int[]    ATTRS_a5    = { 16842960, 2130903350 };

    /**
     * Duplicate content of ATTRS_h in a separate array object, so changing an element in either
     * one does not show up in the other.
     */
    public static final int[]    ATTRS_b5    = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    public static final int[]    ATTRS_c5    = { 16843161 };

    public static final int[]    ATTRS_d5    = { 2130903417 };

    public static final int[]    ATTRS_e5    = { 16843044, 16843045, 16843074, 2130904070, 2130904097, 2130904141, 2130904142, 2130904146,
                                              2130904245, 2130904246, 2130904247, 2130904294, 2130904306, 2130904307 };

    public static final int[]    ATTRS_f5    = { 2130904321 };

    public static final int[]    ATTRS_g5    = { 16842754, 16842994, 16843087 };

    /**
     * 27 ids. 2130904171 and 2130904174 are absent, so after index 21 (2130904170) the positions
     * no longer equal the offset from 2130904149.
     */
    public static final int[]    ATTRS_h5    = { 2130904149, 2130904150, 2130904151, 2130904152, 2130904153, 2130904154, 2130904155, 2130904156,
                                              2130904157, 2130904158, 2130904159, 2130904160, 2130904161, 2130904162, 2130904163, 2130904164,
                                              2130904165, 2130904166, 2130904167, 2130904168, 2130904169, 2130904170, 2130904172, 2130904173,
                                              2130904175, 2130904176, 2130904177 };

    /**
     * 16 ids. The last four also appear in ATTRS_D, at higher positions there.
     */
    public static final int[]    ATTRS_i5    = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                                              16843108, 16843692, 16844165, 2130903575, 2130903585, 2130904182, 2130904231 };

    public static final int[]    ATTRS_w5    = { 2130904226 };

    /**
     * The ascending order holds here as well. 2130904048 and 2130904056, which occur in many
     * arrays, sit near the end of this one, just before the final ten ids.
     */
    public static final int[]    ATTRS_y5    = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903173, 2130903174,
                                              2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182,
                                              2130903183, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903394,
                                              2130903395, 2130903480, 2130903481, 2130903482, 2130903483, 2130903484, 2130903485, 2130903486,
                                              2130903487, 2130903494, 2130903495, 2130903496, 2130903497, 2130903498, 2130903499, 2130903501,
                                              2130903502, 2130903505, 2130903600, 2130903601, 2130903602, 2130903603, 2130903609, 2130903610,
                                              2130903611, 2130903612, 2130903939, 2130903940, 2130903941, 2130903942, 2130903943, 2130903955,
                                              2130903956, 2130903957, 2130903974, 2130903975, 2130903976, 2130904048, 2130904056, 2130904101,
                                              2130904102, 2130904103, 2130904104, 2130904105, 2130904106, 2130904107, 2130904134, 2130904135,
                                              2130904136 };

    public static final int[]    ATTRS_T6    = { 16842804, 2130903488, 2130903489 };

    /**
     * 30 ids. Indexes 5 to 10 are the consecutive 2130903353 to 2130903358, which are ATTRS_a's
     * indexes 3 to 8.
     */
    public static final int[]    ATTRS_X6    = { 16842927, 16843072, 2130903192, 2130903267, 2130903268, 2130903353, 2130903354, 2130903355,
                                              2130903356, 2130903357, 2130903358, 2130903779, 2130903781, 2130903836, 2130903845, 2130903899,
                                              2130903900, 2130903961, 2130904129, 2130904131, 2130904132, 2130904262, 2130904266, 2130904267,
                                              2130904268, 2130904269, 2130904270, 2130904271, 2130904273, 2130904274 };

    public static final int[]    ATTRS_Y6    = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903129, 2130904066 };

    /**
     * Eleven ids. They equal ATTRS_S1's ids at indexes 1 to 11, so position i here holds the id
     * ATTRS_S1 holds at i + 1.
     */
    public static final int[]    ATTRS_Z6    = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                                              16843770, 16843840 };

    public static final int[]    ATTRS_a7    = { 16842960, 2130903118, 2130903347, 2130903348, 2130903466, 2130903693, 2130903889, 2130903944,
                                              2130904100, 2130904308, 2130904310 };

    public static final int[]    ATTRS_b7    = { 2130903350, 2130904009, 2130904010, 2130904011, 2130904012 };

    public static final int[]    ATTRS_c7    = { 16842752, 16842970, 2130903927, 2130903930, 2130904233 };

    /**
     * Three ids. 2130903129 is index 1 here and index 6 in ATTRS_m2, although both arrays start
     * with 16842964.
     */
    public static final int[]    ATTRS_d7    = { 16842964, 2130903129, 2130903130 };

    /**
     * One id, 16842948. It is index 0 of ATTRS_p1, ATTRS_q1, ATTRS_s1, ATTRS_X1 and ATTRS_n4, and
     * index 1 of ATTRS_Y1.
     */
    public static final int[]    ATTRS_e7 = { 16842948 };

    /**
     * Three ids. The last two, 16842994 and 16842995, are consecutive, and 16842994 alone is also
     * index 1 of ATTRS_g5 and index 0 of ATTRS_g.
     */
    public static final int[]    ATTRS_f7 = { 16842960, 16842994, 16842995 };
}
