/*
 * Holds named integer values and integer arrays as public static final fields, with no methods and
 * no logic, for other code to read by name. The scalar constants form short counting runs that
 * restart at zero, so many names share a value. Each array element lies either in a band near
 * 16.84 million or in a band just above 2.13 billion. No field refers to another and the class
 * never reads its own fields, so no call order applies. The only shared state is that each array
 * is one instance seen by every reader.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one. Every member is static, so an instance would carry nothing. Code reads
 * the fields through the class name.
 */
public final class ResourceIds {
    /**
     * Each scalar here is a compile-time constant, so Java copies its value into every class that
     * uses it. Changing a number here has no effect on those users until they are recompiled.
     * Reading one of these constants also does not trigger class initialization; only touching an
     * array field does that.
     */
    public static final int resIdA1 = 1;
    public static final int resIdA3 = 14;
    /**
     * Values repeat across names: resIdA4, resIdB0 and resIdB2 are all 0. Using two such names as
     * case labels in one switch is a duplicate-label compile error. Looking up a name from a value
     * cannot give a single answer.
     */
    public static final int resIdA4 = 0;
    public static final int resIdA6 = 3;
    public static final int resIdA7 = 39;
    /**
     * The uppercase names ending in 0 run without a gap from resIdB0 = 0 up to resIdZ0 = 24, one
     * value per letter B through Z. Renumbering one of them leaves a hole or a clash in that run.
     */
    public static final int resIdB0 = 0;
    public static final int resIdB1 = 2;
    public static final int resIdB2 = 0;
    public static final int resIdB3 = 15;
    public static final int resIdB4 = 1;
    public static final int resIdB6 = 4;
    public static final int resIdB7 = 40;
    public static final int resIdC0 = 1;
    public static final int resIdC3 = 16;
    public static final int resIdC4 = 2;
    public static final int resIdC6 = 5;
    public static final int resIdC7 = 41;
    public static final int resIdD0 = 2;
    public static final int resIdD1 = 0;
    public static final int resIdD2 = 0;
    /**
     * This breaks the run that the names ending in 3 follow. resIdLower_m3 through resIdLower_z3
     * give 0 to 13, and resIdA3, resIdB3 and resIdC3 continue with 14, 15 and 16. resIdD3 then
     * jumps to 19 and resIdE3 to 20, so 17 and 18 go unused in that chain.
     */
    public static final int resIdD3 = 19;
    public static final int resIdD6 = 6;
    public static final int resIdD7 = 42;
    /**
     * The bare single-letter names count from resIdE = 0 to resIdP = 11 with no gap. resIdQ is
     * absent, and resIdR starts a second run at 1.
     */
    public static final int resIdE = 0;
    public static final int resIdE0 = 3;
    public static final int resIdE1 = 1;
    public static final int resIdE2 = 1;
    public static final int resIdE3 = 20;
    public static final int resIdE4 = 0;
    public static final int resIdE5 = 0;
    public static final int resIdE6 = 7;
    public static final int resIdE7 = 43;
    public static final int resIdF = 1;
    public static final int resIdF0 = 4;
    public static final int resIdF4 = 1;
    public static final int resIdF5 = 1;
    public static final int resIdF6 = 8;
    public static final int resIdF7 = 44;
    public static final int resIdG = 2;
    public static final int resIdG0 = 5;
    public static final int resIdG1 = 0;
    public static final int resIdG3 = 0;
    public static final int resIdG4 = 2;
    public static final int resIdG5 = 2;
    public static final int resIdG6 = 9;
    public static final int resIdG7 = 45;
    public static final int resIdH = 3;
    public static final int resIdH0 = 6;
    public static final int resIdH1 = 1;
    public static final int resIdH3 = 1;
    public static final int resIdH5 = 3;
    public static final int resIdH6 = 10;
    public static final int resIdH7 = 46;
    public static final int resIdI = 4;
    public static final int resIdI0 = 7;
    public static final int resIdI1 = 2;
    public static final int resIdI2 = 0;
    public static final int resIdI3 = 2;
    public static final int resIdI5 = 4;
    /**
     * In the uppercase names ending in 6, resIdE6 to resIdH6 run from 7 to 10. resIdI6 skips to 12
     * and resIdJ6 to 14. A separate run then begins at resIdL6 = 0 and resIdN6 = 0.
     */
    public static final int resIdI6 = 12;
    public static final int resIdI7 = 47;
    public static final int resIdJ = 5;
    public static final int resIdJ0 = 8;
    public static final int resIdJ2 = 1;
    public static final int resIdJ4 = 0;
    public static final int resIdJ5 = 5;
    public static final int resIdJ6 = 14;
    public static final int resIdJ7 = 48;
    public static final int resIdK = 6;
    public static final int resIdK0 = 9;
    public static final int resIdK1 = 0;
    public static final int resIdK2 = 2;
    public static final int resIdK3 = 1;
    public static final int resIdK4 = 1;
    public static final int resIdK5 = 6;
    public static final int resIdK7 = 49;
    public static final int resIdL = 7;
    public static final int resIdL0 = 10;
    public static final int resIdL1 = 1;
    public static final int resIdL3 = 2;
    public static final int resIdL4 = 2;
    public static final int resIdL5 = 7;
    public static final int resIdL6 = 0;
    public static final int resIdL7 = 50;
    public static final int resIdM = 8;
    public static final int resIdM0 = 11;
    public static final int resIdM1 = 2;
    public static final int resIdM3 = 3;
    public static final int resIdM4 = 3;
    public static final int resIdM7 = 51;
    public static final int resIdN = 9;
    public static final int resIdN0 = 12;
    public static final int resIdN1 = 3;
    public static final int resIdN3 = 4;
    public static final int resIdN4 = 4;
    public static final int resIdN6 = 0;
    public static final int resIdN7 = 52;
    public static final int resIdO = 10;
    public static final int resIdO0 = 13;
    public static final int resIdO1 = 4;
    public static final int resIdO3 = 6;
    public static final int resIdO6 = 1;
    public static final int resIdO7 = 53;
    public static final int resIdP = 11;
    public static final int resIdP0 = 14;
    public static final int resIdP1 = 5;
    public static final int resIdP3 = 7;
    public static final int resIdP6 = 2;
    public static final int resIdP7 = 54;
    /**
     * Values are not unique even inside one suffix: resIdQ0 = 15 and resIdB3 = 15 coincide. Only
     * the full name tells these constants apart.
     */
    public static final int resIdQ0 = 15;
    public static final int resIdQ1 = 6;
    public static final int resIdQ3 = 8;
    public static final int resIdQ6 = 3;
    public static final int resIdQ7 = 55;
    /**
     * The second bare-letter run goes from resIdR = 1 to resIdY = 8, with no name taking 0. Its
     * values overlap the first run: resIdR and resIdF are both 1.
     */
    public static final int resIdR = 1;
    public static final int resIdR0 = 16;
    public static final int resIdR1 = 7;
    public static final int resIdR3 = 9;
    public static final int resIdR6 = 4;
    public static final int resIdR7 = 56;
    public static final int resIdS = 2;
    public static final int resIdS0 = 17;
    public static final int resIdS1 = 8;
    public static final int resIdS6 = 5;
    /**
     * The names ending in 7 form one long chain. resIdLower_a7 through resIdLower_z7 give 13 to
     * 38, and resIdA7 through resIdR7 give 39 to 56. resIdS7 resumes at 59, so 57 and 58 are
     * skipped before the chain ends at resIdZ7 = 66.
     */
    public static final int resIdS7 = 59;
    public static final int resIdT = 3;
    public static final int resIdT0 = 18;
    public static final int resIdT1 = 9;
    public static final int resIdT3 = 0;
    public static final int resIdT5 = 0;
    public static final int resIdT6 = 6;
    public static final int resIdT7 = 60;
    public static final int resIdU = 4;
    public static final int resIdU0 = 19;
    public static final int resIdU1 = 10;
    public static final int resIdU3 = 1;
    public static final int resIdU6 = 7;
    public static final int resIdU7 = 61;
    public static final int resIdV = 5;
    public static final int resIdV0 = 20;
    public static final int resIdV1 = 11;
    public static final int resIdV3 = 2;
    public static final int resIdV6 = 8;
    public static final int resIdV7 = 62;
    public static final int resIdW = 6;
    public static final int resIdW0 = 21;
    public static final int resIdW1 = 12;
    public static final int resIdW3 = 3;
    /**
     * The uppercase names ending in 5 hold two runs: resIdE5 to resIdL5 cover 0 to 7, and resIdW5
     * to resIdZ5 cover 0 to 3. resIdT5 is a lone 0 between them.
     */
    public static final int resIdW5 = 0;
    public static final int resIdW6 = 9;
    public static final int resIdW7 = 63;
    public static final int resIdX = 7;
    public static final int resIdX0 = 22;
    public static final int resIdX1 = 13;
    public static final int resIdX3 = 4;
    public static final int resIdX5 = 1;
    public static final int resIdX6 = 10;
    public static final int resIdX7 = 64;
    public static final int resIdY = 8;
    public static final int resIdY0 = 23;
    public static final int resIdY1 = 14;
    public static final int resIdY3 = 5;
    public static final int resIdY5 = 2;
    public static final int resIdY6 = 11;
    public static final int resIdY7 = 65;
    public static final int resIdZ0 = 24;
    public static final int resIdZ1 = 15;
    public static final int resIdZ3 = 6;
    public static final int resIdZ5 = 3;
    public static final int resIdZ6 = 12;
    public static final int resIdZ7 = 66;
    /**
     * The lowercase names ending in 1 count up from resIdLower_a1 = 25 to resIdLower_m1 = 37.
     * resIdLower_n1 then takes 39, skipping 38, and resIdLower_o1 and resIdLower_p1 follow with 40
     * and 41.
     */
    public static final int resIdLower_a1 = 25;
    public static final int resIdLower_a2 = 16;
    public static final int resIdLower_a4 = 7;
    public static final int resIdLower_a6 = 4;
    public static final int resIdLower_a7 = 13;
    public static final int resIdLower_b1 = 26;
    public static final int resIdLower_b2 = 17;
    public static final int resIdLower_b4 = 8;
    public static final int resIdLower_b6 = 5;
    public static final int resIdLower_b7 = 14;
    public static final int resIdLower_b8 = 0;
    public static final int resIdLower_c0 = 0;
    public static final int resIdLower_c1 = 27;
    public static final int resIdLower_c2 = 18;
    public static final int resIdLower_c3 = 0;
    public static final int resIdLower_c4 = 9;
    public static final int resIdLower_c6 = 6;
    public static final int resIdLower_c7 = 15;
    public static final int resIdLower_c8 = 1;
    public static final int resIdLower_d0 = 1;
    public static final int resIdLower_d1 = 28;
    public static final int resIdLower_d2 = 19;
    public static final int resIdLower_d3 = 1;
    public static final int resIdLower_d6 = 7;
    public static final int resIdLower_d7 = 16;
    public static final int resIdLower_d8 = 2;
    public static final int resIdLower_e0 = 2;
    public static final int resIdLower_e1 = 29;
    public static final int resIdLower_e2 = 20;
    public static final int resIdLower_e3 = 2;
    public static final int resIdLower_e4 = 0;
    public static final int resIdLower_e6 = 8;
    public static final int resIdLower_e7 = 17;
    public static final int resIdLower_f0 = 3;
    public static final int resIdLower_f1 = 30;
    public static final int resIdLower_f2 = 21;
    public static final int resIdLower_f3 = 3;
    public static final int resIdLower_f4 = 1;
    public static final int resIdLower_f6 = 9;
    public static final int resIdLower_f7 = 18;
    public static final int resIdLower_g0 = 4;
    public static final int resIdLower_g1 = 31;
    public static final int resIdLower_g2 = 22;
    public static final int resIdLower_g4 = 2;
    public static final int resIdLower_g6 = 10;
    public static final int resIdLower_g7 = 19;
    public static final int resIdLower_h0 = 5;
    public static final int resIdLower_h1 = 32;
    public static final int resIdLower_h4 = 3;
    public static final int resIdLower_h5 = 0;
    public static final int resIdLower_h6 = 11;
    public static final int resIdLower_h7 = 20;
    public static final int resIdLower_i0 = 6;
    public static final int resIdLower_i1 = 33;
    public static final int resIdLower_i2 = 0;
    public static final int resIdLower_i3 = 0;
    public static final int resIdLower_i4 = 4;
    public static final int resIdLower_i6 = 12;
    public static final int resIdLower_i7 = 21;
    public static final int resIdLower_j0 = 7;
    public static final int resIdLower_j1 = 34;
    public static final int resIdLower_j2 = 1;
    public static final int resIdLower_j3 = 1;
    public static final int resIdLower_j4 = 5;
    public static final int resIdLower_j6 = 13;
    public static final int resIdLower_j7 = 22;
    public static final int resIdLower_k0 = 8;
    public static final int resIdLower_k1 = 35;
    public static final int resIdLower_k3 = 2;
    public static final int resIdLower_k4 = 6;
    public static final int resIdLower_k6 = 14;
    public static final int resIdLower_k7 = 23;
    /**
     * The _plain names run from resIdL_plain = 0 to resIdS_plain = 7. A fresh run starts at
     * resIdV_plain = 0 and ends at resIdX_plain = 2.
     */
    public static final int resIdL_plain = 0;
    public static final int resIdLower_l0 = 9;
    public static final int resIdLower_l1 = 36;
    public static final int resIdLower_l4 = 7;
    public static final int resIdLower_l6 = 15;
    public static final int resIdLower_l7 = 24;
    public static final int resIdM_plain = 1;
    public static final int resIdLower_m0 = 10;
    public static final int resIdLower_m1 = 37;
    public static final int resIdLower_m3 = 0;
    public static final int resIdLower_m4 = 11;
    public static final int resIdLower_m6 = 16;
    public static final int resIdLower_m7 = 25;
    public static final int resIdN_plain = 2;
    public static final int resIdLower_n0 = 11;
    public static final int resIdLower_n1 = 39;
    public static final int resIdLower_n3 = 1;
    public static final int resIdLower_n4 = 12;
    public static final int resIdLower_n5 = 0;
    public static final int resIdLower_n6 = 17;
    public static final int resIdLower_n7 = 26;
    public static final int resIdO_plain = 3;
    public static final int resIdLower_o0 = 12;
    public static final int resIdLower_o1 = 40;
    public static final int resIdLower_o3 = 2;
    public static final int resIdLower_o6 = 18;
    public static final int resIdLower_o7 = 27;
    public static final int resIdP_plain = 4;
    public static final int resIdLower_p0 = 13;
    public static final int resIdLower_p1 = 41;
    public static final int resIdLower_p3 = 3;
    public static final int resIdLower_p4 = 0;
    public static final int resIdLower_p6 = 19;
    public static final int resIdLower_p7 = 28;
    public static final int resIdQ_plain = 5;
    public static final int resIdLower_q0 = 14;
    public static final int resIdLower_q3 = 4;
    public static final int resIdLower_q4 = 1;
    public static final int resIdLower_q5 = 0;
    public static final int resIdLower_q6 = 20;
    public static final int resIdLower_q7 = 29;
    public static final int resIdR_plain = 6;
    public static final int resIdLower_r0 = 15;
    /**
     * The lowercase names ending in 1 also hold a second run: resIdLower_r1 to resIdLower_x1 count
     * 0 to 6, and resIdLower_z1 is another 0.
     */
    public static final int resIdLower_r1 = 0;
    public static final int resIdLower_r3 = 5;
    public static final int resIdLower_r4 = 2;
    public static final int resIdLower_r5 = 1;
    public static final int resIdLower_r6 = 21;
    public static final int resIdLower_r7 = 30;
    public static final int resIdS_plain = 7;
    /**
     * Within the lowercase names ending in 0, the run goes from resIdLower_c0 = 0 to resIdLower_w0
     * = 20 in letter order.
     */
    public static final int resIdLower_s0 = 16;
    public static final int resIdLower_s1 = 1;
    public static final int resIdLower_s3 = 6;
    public static final int resIdLower_s5 = 2;
    public static final int resIdLower_s6 = 22;
    public static final int resIdLower_s7 = 31;
    public static final int resIdLower_t0 = 17;
    public static final int resIdLower_t1 = 2;
    public static final int resIdLower_t3 = 7;
    public static final int resIdLower_t5 = 3;
    public static final int resIdLower_t6 = 23;
    public static final int resIdLower_t7 = 32;
    public static final int resIdLower_u0 = 18;
    public static final int resIdLower_u1 = 3;
    public static final int resIdLower_u3 = 8;
    public static final int resIdLower_u4 = 0;
    public static final int resIdLower_u5 = 4;
    public static final int resIdLower_u6 = 24;
    public static final int resIdLower_u7 = 33;
    public static final int resIdV_plain = 0;
    public static final int resIdLower_v0 = 19;
    public static final int resIdLower_v1 = 4;
    public static final int resIdLower_v3 = 9;
    public static final int resIdLower_v4 = 1;
    public static final int resIdLower_v5 = 5;
    public static final int resIdLower_v6 = 25;
    public static final int resIdLower_v7 = 34;
    public static final int resIdW_plain = 1;
    public static final int resIdLower_w0 = 20;
    public static final int resIdLower_w1 = 5;
    public static final int resIdLower_w3 = 10;
    public static final int resIdLower_w5 = 6;
    public static final int resIdLower_w7 = 35;
    public static final int resIdX_plain = 2;
    public static final int resIdLower_x1 = 6;
    public static final int resIdLower_x2 = 0;
    public static final int resIdLower_x3 = 11;
    public static final int resIdLower_x4 = 0;
    public static final int resIdLower_x5 = 7;
    public static final int resIdLower_x6 = 0;
    public static final int resIdLower_x7 = 36;
    public static final int resIdLower_y2 = 1;
    public static final int resIdLower_y3 = 12;
    public static final int resIdLower_y4 = 1;
    public static final int resIdLower_y5 = 8;
    public static final int resIdLower_y6 = 1;
    public static final int resIdLower_y7 = 37;
    /**
     * resIdLower_z0 is 3, outside the lowercase 0-suffix run that stopped at 20. It equals
     * resIdLower_f0, so the two names cannot be told apart by value.
     */
    public static final int resIdLower_z0 = 3;
    public static final int resIdLower_z1 = 0;
    public static final int resIdLower_z3 = 13;
    /**
     * The lowercase names ending in 5 from resIdLower_q5 to resIdLower_z5 run 0 to 9 without a
     * gap. resIdLower_h5 and resIdLower_n5 are separate 0 values.
     */
    public static final int resIdLower_z5 = 9;
    public static final int resIdLower_z6 = 2;
    public static final int resIdLower_z7 = 38;
    /**
     * final fixes only the field's reference. The elements can still be written, and any write is
     * seen by every reader, because all users share this one array. These 29 elements are in
     * ascending order. Inserting or removing an element shifts the position of every later one, so
     * code that reads a fixed position would see a different value.
     */
    public static final int[] attrSetA = new int[]{2130968655, 2130968662, 2130968663, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968942, 2130968984, 2130968985, 2130969022, 2130969151, 2130969158, 2130969167, 2130969168, 2130969172, 2130969194, 2130969221, 2130969362, 2130969532, 2130969593, 2130969610, 2130969611, 2130969758, 2130969762, 2130969905, 2130969919};
    /**
     * A one-element array, so the only valid index is 0. Its single value 16842931 also opens
     * attrSetR2 and attrSetUpperY2.
     */
    public static final int[] attrSetB = new int[]{16842931};
    public static final int[] attrSetC = new int[]{16843071};
    /**
     * Length 0: a loop over it runs no iterations, and any index access throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrSetD = new int[0];
    public static final int[] attrSetE = new int[]{2130968655, 2130968662, 2130968808, 2130969151, 2130969762, 2130969919};
    public static final int[] attrSetF = new int[]{2130969048, 2130969201};
    public static final int[] attrSetG = new int[]{16842994, 2130968718, 2130968719, 2130969348, 2130969349, 2130969528, 2130969702, 2130969709};
    /**
     * Same six values in the same order as attrSetUpperO5, but built from a separate array
     * literal, so they are two distinct objects. == between them is false while Arrays.equals is
     * true, and writing into one leaves the other unchanged.
     */
    public static final int[] attrSetH = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] attrSetI = new int[]{16842960, 16843161};
    public static final int[] attrSetJ = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] attrSetK = new int[]{16842964, 16843919, 16844096, 2130969022, 2130969049, 2130969336, 2130969337, 2130969745};
    /**
     * The elements step by one except between 2130969740 and 2130969742. The missing 2130969741
     * appears in attrSetD4 instead.
     */
    public static final int[] attrSetT = new int[]{2130969739, 2130969740, 2130969742, 2130969743};
    public static final int[] attrSetU = new int[]{2130969331, 2130969332, 2130969333};
    public static final int[] attrSetY = new int[]{16843033, 2130969730, 2130969903, 2130969904};
    public static final int[] attrSetZ = new int[]{16843074, 2130969895, 2130969896, 2130969897};
    public static final int[] attrSetUpperA = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * The leading 16842804 is also the first element of attrSetUpperA, attrSetUpperA0, attrSetA8,
     * attrSetF8 and attrSetUpperD4. One value can sit at the same or different positions in many
     * arrays.
     */
    public static final int[] attrSetUpperB = new int[]{16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130969001, 2130969002, 2130969003, 2130969004, 2130969006, 2130969007, 2130969008, 2130969009, 2130969026, 2130969084, 2130969118, 2130969127, 2130969251, 2130969339, 2130969813, 2130969871};
    /**
     * The two small-band values come first, then the large-band values in ascending order. There
     * are gaps in that order, such as 2130968594 followed by 2130968596.
     */
    public static final int[] attrSetUpperC = new int[]{16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968618, 2130968622, 2130968623, 2130968624, 2130968625, 2130968647, 2130968692, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968721, 2130968722, 2130968755, 2130968765, 2130968821, 2130968823, 2130968825, 2130968828, 2130968829, 2130968830, 2130968832, 2130968849, 2130968851, 2130968862, 2130968910, 2130968974, 2130968979, 2130968980, 2130968990, 2130968995, 2130969013, 2130969014, 2130969018, 2130969019, 2130969021, 2130969167, 2130969187, 2130969344, 2130969345, 2130969346, 2130969347, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969562, 2130969563, 2130969564, 2130969592, 2130969594, 2130969619, 2130969622, 2130969623, 2130969624, 2130969659, 2130969667, 2130969669, 2130969670, 2130969722, 2130969723, 2130969775, 2130969839, 2130969841, 2130969842, 2130969843, 2130969845, 2130969846, 2130969847, 2130969848, 2130969859, 2130969860, 2130969922, 2130969923, 2130969925, 2130969926, 2130969971, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025};
    public static final int[] attrSetUpperD = new int[]{2130968656, 2130968666, 2130968667, 2130968669, 2130968670, 2130968671, 2130969169, 2130969170, 2130969429, 2130969540, 2130969969, 2130969970};
    public static final int[] attrSetUpperQ = new int[]{16843065, 2130969156, 2130969196, 2130969471, 2130969687, 2130969689, 2130969936, 2130969939, 2130969941};
    public static final int[] attrSetUpperZ = new int[]{2130968664, 2130969022, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969159, 2130969531, 2130969554, 2130969556, 2130969557};
    public static final int[] attrSetA0 = new int[]{16843072, 2130969215};
    public static final int[] attrSetB0 = new int[]{16843039, 16843040, 16843840, 2130968664, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968685, 2130968686, 2130968687, 2130969142, 2130969385, 2130969386, 2130969387, 2130969554, 2130969556, 2130969557, 2130969560, 2130969680, 2130969683};
    public static final int[] attrSetX0 = new int[]{2130968633};
    public static final int[] attrSetY0 = new int[]{16843071, 16843072, 2130968727, 2130968728, 2130968729, 2130968731, 2130968732, 2130968733, 2130968900, 2130968901, 2130968903, 2130968904, 2130968906};
    public static final int[] attrSetUpperA0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968758, 2130968759, 2130968763, 2130968764, 2130968766, 2130968767, 2130968768, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968781, 2130968782, 2130968783, 2130968785, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130969038, 2130969157, 2130969173, 2130969178, 2130969638, 2130969680, 2130969683, 2130969697, 2130969861, 2130969876};
    public static final int[] attrSetQ1 = new int[]{2130968757, 2130968777, 2130968778, 2130968779, 2130969674, 2130969710, 2130969712};
    public static final int[] attrSetY1 = new int[]{2130969197, 2130969199, 2130969200};
    public static final int[] attrSetC1 = new int[]{2130968797, 2130968800};
    public static final int[] attrSetF1 = new int[]{2130968798, 2130969416, 2130969675};
    public static final int[] attrSetJ1 = new int[]{2130968812, 2130968813, 2130968814, 2130968908, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969065, 2130969135, 2130969433, 2130969647, 2130969649, 2130969746, 2130969905, 2130969907, 2130969908, 2130969916, 2130969921};
    public static final int[] attrSetH2 = new int[]{2130969261, 2130969262};
    public static final int[] attrSetK2 = new int[]{16843173, 16843551, 16844359, 2130968634, 2130969245};
    public static final int[] attrSetL2 = new int[]{16843015, 2130968716, 2130968723, 2130968724};
    /**
     * attrSetM2, attrSetN2 and attrSetP2 share a long run starting at 2130969263, but they differ
     * in single elements. For example, attrSetP2 lacks 2130969281 and 2130969304, which attrSetM2
     * has. Positions therefore do not line up across these arrays, and they are not
     * interchangeable.
     */
    public static final int[] attrSetM2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968638, 2130968674, 2130968675, 2130968676, 2130968750, 2130968889, 2130968890, 2130969000, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969144, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969324, 2130969335, 2130969509, 2130969510, 2130969573, 2130969582, 2130969590, 2130969613, 2130969614, 2130969615, 2130969944, 2130969946, 2130969948, 2130969976};
    public static final int[] attrSetN2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968674, 2130968675, 2130968676, 2130968750, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968886, 2130968889, 2130968890, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969144, 2130969254, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969324, 2130969329, 2130969335};
    public static final int[] attrSetO2 = new int[]{2130968892, 2130969586};
    public static final int[] attrSetP2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968638, 2130968674, 2130968675, 2130968676, 2130968750, 2130968885, 2130968889, 2130968890, 2130968973, 2130969000, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969144, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969324, 2130969335, 2130969509, 2130969510, 2130969573, 2130969582, 2130969590, 2130969615, 2130969946, 2130969948};
    public static final int[] attrSetQ2 = new int[]{2130969244, 2130969744};
    public static final int[] attrSetR2 = new int[]{16842931, 2130969258, 2130969259, 2130969260, 2130969309, 2130969322, 2130969323};
    public static final int[] attrSetS2 = new int[]{2130968645, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968943, 2130968944, 2130968945, 2130969468};
    public static final int[] attrSetT2 = new int[]{2130968643, 2130968644, 2130968672, 2130968820, 2130969005, 2130969140, 2130969721, 2130969883};
    /**
     * A single-element array. Its value 2130969022 also appears inside larger arrays such as
     * attrSetA, attrSetK and attrSetZ2.
     */
    public static final int[] attrSetU2 = new int[]{2130969022};
    public static final int[] attrSetV2 = new int[]{2130968811, 2130969022, 2130969059, 2130969157, 2130969697, 2130969705};
    public static final int[] attrSetW2 = new int[]{2130968677, 2130968678};
    public static final int[] attrSetZ2 = new int[]{16842766, 2130968664, 2130968665, 2130968691, 2130969022, 2130969038, 2130969071, 2130969072, 2130969157, 2130969171, 2130969431, 2130969609, 2130969638, 2130969680, 2130969683, 2130969697, 2130969960};
    /**
     * Holds only 2130968677, which is also the first element of attrSetW2.
     */
    public static final int[] attrSetUpperA2 = new int[]{2130968677};
    public static final int[] attrSetUpperC2 = new int[]{2130969232, 2130969341};
    public static final int[] attrSetUpperF2 = new int[]{2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125};
    public static final int[] attrSetUpperG2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969117, 2130969126, 2130969127, 2130969128, 2130969955};
    public static final int[] attrSetUpperH2 = new int[]{16843017, 16843264, 2130969136};
    /**
     * attrSetUpperM2 is this array without its middle element. So 16842961 sits at index 2 here
     * and at index 1 there, while 16842755 is at index 0 in both.
     */
    public static final int[] attrSetUpperL2 = new int[]{16842755, 16842960, 16842961};
    public static final int[] attrSetUpperM2 = new int[]{16842755, 16842961};
    public static final int[] attrSetUpperN2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrSetUpperO2 = new int[]{16843173, 16844052};
    public static final int[] attrSetUpperP2 = new int[]{2130968636, 2130968688, 2130968709, 2130968909, 2130968932, 2130969188, 2130969189, 2130969190, 2130969191, 2130969552, 2130969640, 2130969641, 2130969642, 2130969998};
    public static final int[] attrSetUpperQ2 = new int[]{2130969385, 2130969386, 2130969387, 2130969554, 2130969556, 2130969557, 2130969560};
    public static final int[] attrSetUpperR2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968934, 2130969138, 2130969509, 2130969511, 2130969944, 2130969946, 2130969948};
    /**
     * attrSetUpperS2 and attrSetUpperU2 are nearly the same. attrSetUpperS2 ends with 2130970013,
     * while attrSetUpperU2 instead has 2130970002 just before 2130970006. Their lengths match at
     * 21, but elements from index 16 onward differ in value.
     */
    public static final int[] attrSetUpperS2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968934, 2130969138, 2130969509, 2130969511, 2130969946, 2130969948, 2130970006, 2130970007, 2130970008, 2130970012, 2130970013};
    public static final int[] attrSetUpperT2 = new int[]{2130968934, 2130969000, 2130969138, 2130969242, 2130969511, 2130969573, 2130969576, 2130969577, 2130969578, 2130969579, 2130969713, 2130969946};
    public static final int[] attrSetUpperU2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968934, 2130969138, 2130969509, 2130969511, 2130969946, 2130969948, 2130970002, 2130970006, 2130970007, 2130970008, 2130970012};
    public static final int[] attrSetUpperV2 = new int[]{2130969138, 2130969511, 2130969512, 2130969513, 2130969542, 2130969544, 2130969545, 2130969951, 2130969952, 2130969953, 2130969973, 2130969974, 2130969975};
    public static final int[] attrSetUpperW2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968674, 2130968675, 2130968676, 2130968750, 2130968889, 2130968890, 2130969144, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969324, 2130969335, 2130969430, 2130969435, 2130969470, 2130969474};
    public static final int[] attrSetUpperX2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968985, 2130968993, 2130969465, 2130969693};
    public static final int[] attrSetUpperY2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] attrSetUpperZ2 = new int[]{2130969193, 2130969198};
    public static final int[] attrSetA3 = new int[]{16843436, 16843437};
    public static final int[] attrSetB3 = new int[]{2130968657, 2130968658, 2130968659, 2130968660};
    public static final int[] attrSetG3 = new int[]{2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393};
    public static final int[] attrSetH3 = new int[]{16843296, 2130969707, 2130969708};
    public static final int[] attrSetL3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665, 2130968918, 2130969022, 2130969172, 2130969174, 2130969175, 2130969176, 2130969179, 2130969180, 2130969638, 2130969680, 2130969683, 2130969749, 2130969750};
    public static final int[] attrSetUpperF3 = new int[]{2130968756, 2130969674, 2130969712};
    /**
     * 2130970028 is the largest element in the class and lies below Integer.MAX_VALUE of
     * 2147483647. Every element stays a positive int, so signed int ordering matches the plain
     * numeric order of the values.
     */
    public static final int[] attrSetUpperJ3 = new int[]{16843277, 2130968957, 2130968958, 2130968959, 2130968961, 2130969538, 2130969621, 2130970026, 2130970027, 2130970028};
    public static final int[] attrSetUpperS3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969213, 2130969225, 2130969226, 2130969233, 2130969234, 2130969238};
    public static final int[] attrSetD4 = new int[]{16843237, 2130968730, 2130968758, 2130968760, 2130968761, 2130968762, 2130968763, 2130969638, 2130969680, 2130969683, 2130969741, 2130969749, 2130969750};
    public static final int[] attrSetO4 = new int[]{2130968723, 2130968745, 2130969961};
    public static final int[] attrSetS4 = new int[]{2130968986, 2130968991, 2130968992, 2130968994, 2130969252};
    public static final int[] attrSetT4 = new int[]{2130968723, 2130969961};
    /**
     * This pair also sits as adjacent elements inside larger arrays, for example near the end of
     * attrSetB0 and inside attrSetUpperA5.
     */
    public static final int[] attrSetW4 = new int[]{2130969680, 2130969683};
    public static final int[] attrSetZ4 = new int[]{16843958, 16844159, 2130969339};
    public static final int[] attrSetUpperD4 = new int[]{16842804, 16844159, 2130969339};
    public static final int[] attrSetUpperH4 = new int[]{2130968799, 2130969243};
    public static final int[] attrSetUpperI4 = new int[]{2130969363, 2130969365, 2130969531, 2130969759, 2130969906};
    public static final int[] attrSetUpperO4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] attrSetUpperP4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617, 2130968635, 2130968893, 2130969179, 2130969180, 2130969541, 2130969688, 2130969928};
    public static final int[] attrSetUpperQ4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969608, 2130969751};
    public static final int[] attrSetUpperR4 = new int[]{2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480};
    public static final int[] attrSetUpperS4 = new int[]{2130968637, 2130968638, 2130969000, 2130969508, 2130969510, 2130969573, 2130969613, 2130969614, 2130969615, 2130969946};
    public static final int[] attrSetUpperT4 = new int[]{2130969543, 2130969546};
    public static final int[] attrSetUpperU4 = new int[]{2130968641, 2130968933, 2130969254, 2130969486, 2130969509, 2130969698};
    public static final int[] attrSetUpperV4 = new int[]{2130968962, 2130969255};
    public static final int[] attrSetUpperW4 = new int[]{2130969810, 2130969811, 2130969812};
    public static final int[] attrSetUpperX4 = new int[]{16843093, 16843097, 16843173, 2130969384, 2130969680};
    public static final int[] attrSetUpperY4 = new int[]{2130968664, 2130969022, 2130969211, 2130969212, 2130969217, 2130969218, 2130969222, 2130969223, 2130969224, 2130969236, 2130969237, 2130969238, 2130969249, 2130969466};
    public static final int[] attrSetUpperZ4 = new int[]{2130969147, 2130969220, 2130969467, 2130969554, 2130969560};
    public static final int[] attrSetA5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968694, 2130968991, 2130968992, 2130969011, 2130969022, 2130969147, 2130969212, 2130969214, 2130969216, 2130969217, 2130969218, 2130969219, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969235, 2130969238, 2130969239, 2130969466, 2130969680, 2130969683, 2130969752, 2130969753, 2130969754, 2130969755, 2130969929};
    public static final int[] attrSetB5 = new int[]{2130968795, 2130969809};
    public static final int[] attrSetC5 = new int[]{2130968646, 2130968997, 2130968998, 2130968999, 2130969338, 2130969426, 2130969434, 2130969514, 2130969536, 2130969548, 2130969639, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969931, 2130969932, 2130969933};
    public static final int[] attrSetD5 = new int[]{16843126, 16843465, 2130969551};
    public static final int[] attrSetE5 = new int[]{2130969738};
    public static final int[] attrSetF5 = new int[]{16842972, 16843551, 2130969297, 2130969509, 2130969976};
    public static final int[] attrSetG5 = new int[]{2130969416};
    public static final int[] attrSetI5 = new int[]{2130969472, 2130969968};
    /**
     * Two values three apart, 2130969553 and 2130969559. Both bands are sparse here, so adjacent
     * positions do not imply consecutive values.
     */
    public static final int[] attrSetJ5 = new int[]{2130969553, 2130969559};
    public static final int[] attrSetK5 = new int[]{16842948, 16842987, 16842993, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969256, 2130969636, 2130969720, 2130969731};
    public static final int[] attrSetL5 = new int[]{2130969204};
    public static final int[] attrSetM5 = new int[]{2130968684};
    public static final int[] attrSetO5 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968801, 2130968884, 2130968966, 2130969143, 2130969181, 2130969253, 2130969616, 2130969617, 2130969656, 2130969657, 2130969756, 2130969766, 2130969977};
    public static final int[] attrSetP5 = new int[]{2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923};
    public static final int[] attrSetUpperA5 = new int[]{2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969680, 2130969683, 2130969749, 2130969750};
    public static final int[] attrSetUpperB5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969145, 2130969146, 2130969247, 2130969248, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969892, 2130969893, 2130969894, 2130969898, 2130969936, 2130969937, 2130969938, 2130969940};
    public static final int[] attrSetUpperC5 = new int[]{2130969715, 2130969716, 2130969717};
    public static final int[] attrSetUpperD5 = new int[]{16843039, 2130968616, 2130968639, 2130968661, 2130968664, 2130968665, 2130969022, 2130969427};
    public static final int[] attrSetUpperM5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969593};
    public static final int[] attrSetUpperN5 = new int[]{16842960, 2130968891};
    public static final int[] attrSetUpperO5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Holds only 16843161, which is index 1 of attrSetI and index 0 of attrSetJ. The same value
     * occupies a different position in each array.
     */
    public static final int[] attrSetUpperP5 = new int[]{16843161};
    public static final int[] attrSetUpperQ5 = new int[]{2130968967};
    public static final int[] attrSetUpperR5 = new int[]{16843044, 16843045, 16843074, 2130969701, 2130969724, 2130969771, 2130969772, 2130969776, 2130969889, 2130969890, 2130969891, 2130969935, 2130969942, 2130969943};
    public static final int[] attrSetUpperS5 = new int[]{2130969961};
    public static final int[] attrSetUpperU5 = new int[]{16842754, 16842994, 16843087};
    /**
     * Mostly consecutive values with a few holes: 2130969793, 2130969803 and 2130969805 are
     * absent. Each hole shifts the position of the values after it.
     */
    public static final int[] attrSetUpperV5 = new int[]{2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969804, 2130969806, 2130969807, 2130969808};
    public static final int[] attrSetW6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969118, 2130969127, 2130969813, 2130969871};
    public static final int[] attrSetUpperK6 = new int[]{2130969866};
    /**
     * The seven small-band values come first, then a long ascending large-band run. 2130969680 and
     * 2130969683 appear here as well, so changing a value that is shared between arrays means
     * finding each array that holds it.
     */
    public static final int[] attrSetUpperM6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969050, 2130969152, 2130969153, 2130969154, 2130969155, 2130969163, 2130969164, 2130969165, 2130969166, 2130969567, 2130969568, 2130969570, 2130969571, 2130969572, 2130969583, 2130969584, 2130969585, 2130969605, 2130969606, 2130969607, 2130969680, 2130969683, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969763, 2130969764, 2130969765};
    public static final int[] attrSetA8 = new int[]{16842804, 2130969036, 2130969037};
    public static final int[] attrSetE8 = new int[]{16842927, 16843072, 2130968717, 2130968809, 2130968810, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130969362, 2130969364, 2130969428, 2130969466, 2130969529, 2130969530, 2130969593, 2130969758, 2130969760, 2130969761, 2130969905, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969917, 2130969918};
    public static final int[] attrSetF8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664};
    public static final int[] attrSetG8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969944};
    public static final int[] attrSetH8 = new int[]{16842960, 2130968653, 2130968887, 2130968888, 2130969016, 2130969255, 2130969506, 2130969573, 2130969732, 2130969945, 2130969947};
    public static final int[] attrSetI8 = new int[]{2130968891, 2130969630, 2130969631, 2130969632, 2130969633};
    public static final int[] attrSetJ8 = new int[]{16842752, 16842970, 2130969555, 2130969558, 2130969881};
    public static final int[] attrSetK8 = new int[]{16842964, 2130968664, 2130968665};
    public static final int[] attrSetL8 = new int[]{16842948};
    /**
     * Three small-band values, the last two consecutive.
     */
    public static final int[] attrSetM8 = new int[]{16842960, 16842994, 16842995};
}
