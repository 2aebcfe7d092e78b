package elvelor.core.dexbuild.org;

/**
 * Table of Android view IDs held as plain int literals rather than read from a generated R class.
 * Each value is only meaningful against the resource table of the build it matches. If layouts are
 * added, removed or reordered, entry numbers can shift, and every affected literal has to be
 * updated by hand. The class is abstract and has only static members, so nothing needs an instance
 * of it.
 */
public abstract class ViewIds
{
	/**
	 * Each value splits as 0xPPTTEEEE: package byte 0x7f (the app's own resources), type byte 0x0a
	 * shared by every field here, and a 16-bit entry index. For example, 0x7f0a02f5 is entry
	 * 0x02f5, i.e. 757. The fields are static but not final, so they are not compile-time
	 * constants. They cannot serve as switch case labels, and any code may reassign them at
	 * runtime.
	 */
	public static int id_a = 0x7f0a0001;
	/**
	 * The lower-case fields run in strictly ascending order of value. The larger jumps after id_z,
	 * id_z0, id_z1, id_z2 and id_z3 are covered by the upper-case blocks below, so a new
	 * lower-case ID placed in one of those ranges may collide with an upper-case one.
	 */
	public static int id_b = 0x7f0a000b;
	public static int id_c = 0x7f0a000c;
	public static int id_d = 0x7f0a000d;
	public static int id_e = 0x7f0a000e;
	public static int id_f = 0x7f0a000f;
	public static int id_g = 0x7f0a0010;
	public static int id_h = 0x7f0a0011;
	public static int id_i = 0x7f0a0012;
	public static int id_j = 0x7f0a0013;
	public static int id_k = 0x7f0a001c;
	public static int id_l = 0x7f0a001e;
	public static int id_m = 0x7f0a005e;
	public static int id_n = 0x7f0a006a;
	public static int id_o = 0x7f0a006b;
	public static int id_p = 0x7f0a006c;
	public static int id_q = 0x7f0a006d;
	public static int id_r = 0x7f0a006e;
	public static int id_s = 0x7f0a006f;
	public static int id_t = 0x7f0a0070;
	public static int id_u = 0x7f0a0079;
	public static int id_v = 0x7f0a007a;
	public static int id_w = 0x7f0a0088;
	public static int id_x = 0x7f0a008a;
	public static int id_y = 0x7f0a008b;
	public static int id_z = 0x7f0a008c;
	public static int id_a0 = 0x7f0a00b4;
	public static int id_b0 = 0x7f0a00b9;
	public static int id_c0 = 0x7f0a00bb;
	public static int id_d0 = 0x7f0a00bd;
	public static int id_e0 = 0x7f0a00be;
	public static int id_f0 = 0x7f0a00c0;
	public static int id_g0 = 0x7f0a00c2;
	public static int id_h0 = 0x7f0a00c3;
	public static int id_i0 = 0x7f0a00c4;
	public static int id_j0 = 0x7f0a00c5;
	public static int id_k0 = 0x7f0a00c6;
	public static int id_l0 = 0x7f0a00c7;
	public static int id_m0 = 0x7f0a00c9;
	public static int id_n0 = 0x7f0a00e0;
	public static int id_o0 = 0x7f0a00e2;
	public static int id_p0 = 0x7f0a00ea;
	public static int id_q0 = 0x7f0a00eb;
	public static int id_r0 = 0x7f0a00ec;
	public static int id_s0 = 0x7f0a00ed;
	public static int id_t0 = 0x7f0a00f8;
	public static int id_u0 = 0x7f0a00f9;
	public static int id_v0 = 0x7f0a00fd;
	public static int id_w0 = 0x7f0a0102;
	public static int id_x0 = 0x7f0a0103;
	public static int id_y0 = 0x7f0a0104;
	public static int id_z0 = 0x7f0a0105;
	public static int id_a1 = 0x7f0a0126;
	public static int id_b1 = 0x7f0a0127;
	public static int id_c1 = 0x7f0a0128;
	public static int id_d1 = 0x7f0a0129;
	public static int id_e1 = 0x7f0a012a;
	public static int id_f1 = 0x7f0a012b;
	public static int id_g1 = 0x7f0a012c;
	public static int id_h1 = 0x7f0a012d;
	public static int id_i1 = 0x7f0a012e;
	public static int id_j1 = 0x7f0a012f;
	public static int id_k1 = 0x7f0a0130;
	public static int id_l1 = 0x7f0a0131;
	public static int id_m1 = 0x7f0a0132;
	public static int id_n1 = 0x7f0a0133;
	public static int id_o1 = 0x7f0a0134;
	public static int id_p1 = 0x7f0a0135;
	public static int id_q1 = 0x7f0a0136;
	public static int id_r1 = 0x7f0a0137;
	public static int id_s1 = 0x7f0a0138;
	public static int id_t1 = 0x7f0a0139;
	public static int id_u1 = 0x7f0a013a;
	public static int id_v1 = 0x7f0a013b;
	public static int id_w1 = 0x7f0a013c;
	public static int id_x1 = 0x7f0a013d;
	public static int id_y1 = 0x7f0a013e;
	public static int id_z1 = 0x7f0a013f;
	public static int id_a2 = 0x7f0a0188;
	public static int id_b2 = 0x7f0a0189;
	public static int id_c2 = 0x7f0a018a;
	public static int id_d2 = 0x7f0a018b;
	public static int id_e2 = 0x7f0a018c;
	public static int id_f2 = 0x7f0a018d;
	public static int id_g2 = 0x7f0a018e;
	public static int id_h2 = 0x7f0a018f;
	public static int id_i2 = 0x7f0a0190;
	public static int id_j2 = 0x7f0a0191;
	public static int id_k2 = 0x7f0a0192;
	public static int id_l2 = 0x7f0a0193;
	public static int id_m2 = 0x7f0a0197;
	public static int id_n2 = 0x7f0a0198;
	public static int id_o2 = 0x7f0a0199;
	public static int id_p2 = 0x7f0a019a;
	public static int id_q2 = 0x7f0a019b;
	public static int id_r2 = 0x7f0a01a2;
	public static int id_s2 = 0x7f0a01a6;
	public static int id_t2 = 0x7f0a01b1;
	public static int id_u2 = 0x7f0a01b3;
	public static int id_v2 = 0x7f0a01b4;
	public static int id_w2 = 0x7f0a01b8;
	public static int id_x2 = 0x7f0a01b9;
	public static int id_y2 = 0x7f0a01ba;
	public static int id_z2 = 0x7f0a01bb;
	public static int id_a3 = 0x7f0a0206;
	public static int id_b3 = 0x7f0a0209;
	public static int id_c3 = 0x7f0a020a;
	public static int id_d3 = 0x7f0a020c;
	public static int id_e3 = 0x7f0a020f;
	public static int id_f3 = 0x7f0a0210;
	public static int id_g3 = 0x7f0a0212;
	public static int id_h3 = 0x7f0a021d;
	public static int id_i3 = 0x7f0a021e;
	public static int id_j3 = 0x7f0a021f;
	public static int id_k3 = 0x7f0a0220;
	public static int id_l3 = 0x7f0a0223;
	public static int id_m3 = 0x7f0a0228;
	public static int id_n3 = 0x7f0a0229;
	public static int id_o3 = 0x7f0a022f;
	public static int id_p3 = 0x7f0a023e;
	public static int id_q3 = 0x7f0a023f;
	public static int id_r3 = 0x7f0a0240;
	public static int id_s3 = 0x7f0a0241;
	public static int id_t3 = 0x7f0a0244;
	public static int id_u3 = 0x7f0a0247;
	public static int id_v3 = 0x7f0a0251;
	public static int id_w3 = 0x7f0a0264;
	public static int id_x3 = 0x7f0a0265;
	public static int id_y3 = 0x7f0a0266;
	public static int id_z3 = 0x7f0a0267;
	public static int id_a4 = 0x7f0a028c;
	public static int id_b4 = 0x7f0a0293;
	public static int id_c4 = 0x7f0a0294;
	public static int id_d4 = 0x7f0a02a6;
	public static int id_e4 = 0x7f0a02a7;
	public static int id_f4 = 0x7f0a02ae;
	public static int id_g4 = 0x7f0a02af;
	public static int id_h4 = 0x7f0a02b6;
	public static int id_i4 = 0x7f0a02b8;
	public static int id_j4 = 0x7f0a02c9;
	public static int id_k4 = 0x7f0a02d5;
	public static int id_l4 = 0x7f0a02d7;
	public static int id_m4 = 0x7f0a02d9;
	public static int id_n4 = 0x7f0a02da;
	public static int id_o4 = 0x7f0a02db;
	public static int id_p4 = 0x7f0a02dc;
	public static int id_q4 = 0x7f0a02dd;
	public static int id_r4 = 0x7f0a02e0;
	public static int id_s4 = 0x7f0a02e2;
	public static int id_t4 = 0x7f0a02e3;
	public static int id_u4 = 0x7f0a02e4;
	public static int id_v4 = 0x7f0a02f1;
	public static int id_w4 = 0x7f0a02f2;
	public static int id_x4 = 0x7f0a02f3;
	public static int id_y4 = 0x7f0a02f4;
	public static int id_z4 = 0x7f0a02f5;
	/**
	 * Each upper-case block of 26 names fills one jump in the lower-case sequence. For example,
	 * ID_A..ID_Z lie in 0x008d..0x00b3, between id_z (0x008c) and id_a0 (0x00b4). Merged, the two
	 * sequences stay ascending with no value repeated. Keep that when adding an ID, so two names
	 * never resolve to the same view.
	 */
	public static int ID_A = 0x7f0a008d;
	public static int ID_B = 0x7f0a008e;
	public static int ID_C = 0x7f0a008f;
	public static int ID_D = 0x7f0a0090;
	public static int ID_E = 0x7f0a0091;
	public static int ID_F = 0x7f0a0093;
	public static int ID_G = 0x7f0a0094;
	public static int ID_H = 0x7f0a0097;
	public static int ID_I = 0x7f0a0098;
	public static int ID_J = 0x7f0a0099;
	public static int ID_K = 0x7f0a009a;
	public static int ID_L = 0x7f0a009c;
	public static int ID_M = 0x7f0a00a0;
	public static int ID_N = 0x7f0a00a4;
	public static int ID_O = 0x7f0a00a5;
	public static int ID_P = 0x7f0a00a6;
	public static int ID_Q = 0x7f0a00a7;
	public static int ID_R = 0x7f0a00a8;
	public static int ID_S = 0x7f0a00a9;
	public static int ID_T = 0x7f0a00aa;
	public static int ID_U = 0x7f0a00ab;
	public static int ID_V = 0x7f0a00ac;
	public static int ID_W = 0x7f0a00b0;
	public static int ID_X = 0x7f0a00b1;
	public static int ID_Y = 0x7f0a00b2;
	public static int ID_Z = 0x7f0a00b3;
	/**
	 * ID_A0..ID_Z0 occupy 0x0106..0x0125, between id_z0 (0x0105) and id_a1 (0x0126).
	 */
	public static int ID_A0 = 0x7f0a0106;
	public static int ID_B0 = 0x7f0a0107;
	public static int ID_C0 = 0x7f0a0108;
	public static int ID_D0 = 0x7f0a0109;
	public static int ID_E0 = 0x7f0a010a;
	public static int ID_F0 = 0x7f0a010b;
	public static int ID_G0 = 0x7f0a010c;
	public static int ID_H0 = 0x7f0a010d;
	public static int ID_I0 = 0x7f0a010e;
	public static int ID_J0 = 0x7f0a010f;
	public static int ID_K0 = 0x7f0a0110;
	public static int ID_L0 = 0x7f0a0111;
	public static int ID_M0 = 0x7f0a0112;
	public static int ID_N0 = 0x7f0a0119;
	public static int ID_O0 = 0x7f0a011a;
	public static int ID_P0 = 0x7f0a011b;
	public static int ID_Q0 = 0x7f0a011c;
	public static int ID_R0 = 0x7f0a011d;
	public static int ID_S0 = 0x7f0a011e;
	public static int ID_T0 = 0x7f0a011f;
	public static int ID_U0 = 0x7f0a0120;
	public static int ID_V0 = 0x7f0a0121;
	public static int ID_W0 = 0x7f0a0122;
	public static int ID_X0 = 0x7f0a0123;
	public static int ID_Y0 = 0x7f0a0124;
	public static int ID_Z0 = 0x7f0a0125;
	/**
	 * ID_A1..ID_Z1 occupy 0x0140..0x0187, between id_z1 (0x013f) and id_a2 (0x0188).
	 */
	public static int ID_A1 = 0x7f0a0140;
	public static int ID_B1 = 0x7f0a0141;
	public static int ID_C1 = 0x7f0a0142;
	public static int ID_D1 = 0x7f0a0143;
	public static int ID_E1 = 0x7f0a0145;
	public static int ID_F1 = 0x7f0a014e;
	public static int ID_G1 = 0x7f0a0153;
	public static int ID_H1 = 0x7f0a0154;
	public static int ID_I1 = 0x7f0a0155;
	public static int ID_J1 = 0x7f0a0156;
	public static int ID_K1 = 0x7f0a0157;
	public static int ID_L1 = 0x7f0a0158;
	public static int ID_M1 = 0x7f0a015a;
	public static int ID_N1 = 0x7f0a015b;
	public static int ID_O1 = 0x7f0a015c;
	public static int ID_P1 = 0x7f0a0161;
	public static int ID_Q1 = 0x7f0a0162;
	public static int ID_R1 = 0x7f0a0165;
	public static int ID_S1 = 0x7f0a0174;
	public static int ID_T1 = 0x7f0a0175;
	public static int ID_U1 = 0x7f0a0176;
	public static int ID_V1 = 0x7f0a017d;
	public static int ID_W1 = 0x7f0a017e;
	public static int ID_X1 = 0x7f0a0180;
	public static int ID_Y1 = 0x7f0a0185;
	public static int ID_Z1 = 0x7f0a0187;
	/**
	 * ID_A2..ID_Z2 occupy 0x01bc..0x0203, between id_z2 (0x01bb) and id_a3 (0x0206).
	 */
	public static int ID_A2 = 0x7f0a01bc;
	public static int ID_B2 = 0x7f0a01bd;
	public static int ID_C2 = 0x7f0a01bf;
	public static int ID_D2 = 0x7f0a01c0;
	public static int ID_E2 = 0x7f0a01c1;
	public static int ID_F2 = 0x7f0a01c2;
	public static int ID_G2 = 0x7f0a01c3;
	public static int ID_H2 = 0x7f0a01c5;
	public static int ID_I2 = 0x7f0a01c8;
	public static int ID_J2 = 0x7f0a01cc;
	public static int ID_K2 = 0x7f0a01d0;
	public static int ID_L2 = 0x7f0a01d2;
	public static int ID_M2 = 0x7f0a01d3;
	public static int ID_N2 = 0x7f0a01d8;
	public static int ID_O2 = 0x7f0a01d9;
	public static int ID_P2 = 0x7f0a01da;
	public static int ID_Q2 = 0x7f0a01db;
	public static int ID_R2 = 0x7f0a01dc;
	public static int ID_S2 = 0x7f0a01dd;
	public static int ID_T2 = 0x7f0a01df;
	public static int ID_U2 = 0x7f0a01ea;
	public static int ID_V2 = 0x7f0a01f2;
	public static int ID_W2 = 0x7f0a01f3;
	public static int ID_X2 = 0x7f0a01f4;
	public static int ID_Y2 = 0x7f0a01f5;
	public static int ID_Z2 = 0x7f0a0203;
	/**
	 * ID_A3..ID_Z3 occupy 0x0268..0x0289, between id_z3 (0x0267) and id_a4 (0x028c).
	 */
	public static int ID_A3 = 0x7f0a0268;
	public static int ID_B3 = 0x7f0a0269;
	public static int ID_C3 = 0x7f0a026a;
	public static int ID_D3 = 0x7f0a026b;
	public static int ID_E3 = 0x7f0a026c;
	public static int ID_F3 = 0x7f0a026d;
	public static int ID_G3 = 0x7f0a026e;
	public static int ID_H3 = 0x7f0a026f;
	public static int ID_I3 = 0x7f0a0270;
	public static int ID_J3 = 0x7f0a0271;
	public static int ID_K3 = 0x7f0a0272;
	public static int ID_L3 = 0x7f0a0273;
	public static int ID_M3 = 0x7f0a0274;
	public static int ID_N3 = 0x7f0a0275;
	public static int ID_O3 = 0x7f0a0276;
	public static int ID_P3 = 0x7f0a0277;
	public static int ID_Q3 = 0x7f0a0278;
	public static int ID_R3 = 0x7f0a0279;
	public static int ID_S3 = 0x7f0a027a;
	public static int ID_T3 = 0x7f0a027b;
	public static int ID_U3 = 0x7f0a027c;
	public static int ID_V3 = 0x7f0a027d;
	public static int ID_W3 = 0x7f0a027e;
	public static int ID_X3 = 0x7f0a0285;
	public static int ID_Y3 = 0x7f0a0288;
	public static int ID_Z3 = 0x7f0a0289;
	/**
	 * ID_A4 to ID_Q4 continue above id_z4 (0x7f0a02f5) rather than filling a jump, so this is the
	 * highest-valued block. It has 17 names and ends at 0x7f0a0324.
	 */
	public static int ID_A4 = 0x7f0a02f6;
	public static int ID_B4 = 0x7f0a02f8;
	public static int ID_C4 = 0x7f0a0304;
	public static int ID_D4 = 0x7f0a0305;
	public static int ID_E4 = 0x7f0a0307;
	public static int ID_F4 = 0x7f0a0308;
	public static int ID_G4 = 0x7f0a0313;
	public static int ID_H4 = 0x7f0a0314;
	public static int ID_I4 = 0x7f0a0315;
	public static int ID_J4 = 0x7f0a0316;
	public static int ID_K4 = 0x7f0a0317;
	public static int ID_L4 = 0x7f0a0318;
	public static int ID_M4 = 0x7f0a0319;
	public static int ID_N4 = 0x7f0a031a;
	public static int ID_O4 = 0x7f0a0320;
	public static int ID_P4 = 0x7f0a0322;
	public static int ID_Q4 = 0x7f0a0324;
}
