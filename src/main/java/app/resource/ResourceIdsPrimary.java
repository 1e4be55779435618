package app.resource;

/**
 * Every field is a constant expression, so javac copies its number into each class that reads it.
 * Changing a value here does not reach those classes until they are recompiled. All values share
 * the upper half 0x7f0c, which no other class in this package uses, so none can equal a value from
 * those classes.
 */
public final class ResourceIdsPrimary {
	/**
	 * There are seven series, each rising from A to Z in its own range: small 0x1d–0x5d, plain
	 * 0x5e–0x78, small-0 0x79–0x93, 0 0x94–0xad, small-1 0xae–0xc7, 1 0xc8–0xe1, small-2
	 * 0xe2–0xfb. The ranges do not overlap, so no two fields share a value and all can stand as
	 * case labels in one switch, where a duplicate would not compile.
	 */
	public final static int primaryA = 0x7f0c005e;
	/**
	 * The 0, 1, small-1 and small-2 series have no gaps, so a letter's value is the series start
	 * plus its place in the alphabet: primaryE0 = 0x94 + 4 = 0x98, and primarySmallE2 = 0xe2 + 4 =
	 * 0xe6.
	 */
	public final static int primaryA0 = 0x7f0c0094;
	public final static int primaryA1 = 0x7f0c00c8;
	/**
	 * The small series has uneven gaps that no field in this class uses, such as 0x2a to 0x42
	 * between G and H.
	 */
	public final static int primarySmallA = 0x7f0c001d;
	/**
	 * This series is gap-free only up to M0 at 0x85. 0x86 is unused and N0 takes 0x87, so from N
	 * onward the value is one more than start plus place: primarySmallZ0 = 0x79 + 25 + 1 = 0x93.
	 */
	public final static int primarySmallA0 = 0x7f0c0079;
	public final static int primarySmallA1 = 0x7f0c00ae;
	public final static int primarySmallA2 = 0x7f0c00e2;
	/**
	 * 0x5f is skipped after primaryA, so from B onward the plain value is 0x5f plus the letter's
	 * place: primaryZ = 0x5f + 25 = 0x78.
	 */
	public final static int primaryB = 0x7f0c0060;
	public final static int primaryB0 = 0x7f0c0095;
	public final static int primaryB1 = 0x7f0c00c9;
	public final static int primarySmallB = 0x7f0c0024;
	public final static int primarySmallB0 = 0x7f0c007a;
	public final static int primarySmallB1 = 0x7f0c00af;
	public final static int primarySmallB2 = 0x7f0c00e3;
	public final static int primaryC = 0x7f0c0061;
	public final static int primaryC0 = 0x7f0c0096;
	public final static int primaryC1 = 0x7f0c00ca;
	public final static int primarySmallC = 0x7f0c0025;
	public final static int primarySmallC0 = 0x7f0c007b;
	public final static int primarySmallC1 = 0x7f0c00b0;
	public final static int primarySmallC2 = 0x7f0c00e4;
	public final static int primaryD = 0x7f0c0062;
	public final static int primaryD0 = 0x7f0c0097;
	public final static int primaryD1 = 0x7f0c00cb;
	public final static int primarySmallD = 0x7f0c0026;
	public final static int primarySmallD0 = 0x7f0c007c;
	public final static int primarySmallD1 = 0x7f0c00b1;
	public final static int primarySmallD2 = 0x7f0c00e5;
	public final static int primaryE = 0x7f0c0063;
	public final static int primaryE0 = 0x7f0c0098;
	public final static int primaryE1 = 0x7f0c00cc;
	public final static int primarySmallE = 0x7f0c0027;
	public final static int primarySmallE0 = 0x7f0c007d;
	public final static int primarySmallE1 = 0x7f0c00b2;
	public final static int primarySmallE2 = 0x7f0c00e6;
	public final static int primaryF = 0x7f0c0064;
	public final static int primaryF0 = 0x7f0c0099;
	public final static int primaryF1 = 0x7f0c00cd;
	public final static int primarySmallF = 0x7f0c0028;
	public final static int primarySmallF0 = 0x7f0c007e;
	public final static int primarySmallF1 = 0x7f0c00b3;
	public final static int primarySmallF2 = 0x7f0c00e7;
	public final static int primaryG = 0x7f0c0065;
	public final static int primaryG0 = 0x7f0c009a;
	public final static int primaryG1 = 0x7f0c00ce;
	public final static int primarySmallG = 0x7f0c0029;
	public final static int primarySmallG0 = 0x7f0c007f;
	public final static int primarySmallG1 = 0x7f0c00b4;
	public final static int primarySmallG2 = 0x7f0c00e8;
	public final static int primaryH = 0x7f0c0066;
	public final static int primaryH0 = 0x7f0c009b;
	public final static int primaryH1 = 0x7f0c00cf;
	public final static int primarySmallH = 0x7f0c0043;
	public final static int primarySmallH0 = 0x7f0c0080;
	public final static int primarySmallH1 = 0x7f0c00b5;
	public final static int primarySmallH2 = 0x7f0c00e9;
	public final static int primaryI = 0x7f0c0067;
	public final static int primaryI0 = 0x7f0c009c;
	public final static int primaryI1 = 0x7f0c00d0;
	public final static int primarySmallI = 0x7f0c0046;
	public final static int primarySmallI0 = 0x7f0c0081;
	public final static int primarySmallI1 = 0x7f0c00b6;
	public final static int primarySmallI2 = 0x7f0c00ea;
	public final static int primaryJ = 0x7f0c0068;
	public final static int primaryJ0 = 0x7f0c009d;
	public final static int primaryJ1 = 0x7f0c00d1;
	public final static int primarySmallJ = 0x7f0c004b;
	public final static int primarySmallJ0 = 0x7f0c0082;
	public final static int primarySmallJ1 = 0x7f0c00b7;
	public final static int primarySmallJ2 = 0x7f0c00eb;
	public final static int primaryK = 0x7f0c0069;
	public final static int primaryK0 = 0x7f0c009e;
	public final static int primaryK1 = 0x7f0c00d2;
	public final static int primarySmallK = 0x7f0c004c;
	public final static int primarySmallK0 = 0x7f0c0083;
	public final static int primarySmallK1 = 0x7f0c00b8;
	public final static int primarySmallK2 = 0x7f0c00ec;
	public final static int primaryL = 0x7f0c006a;
	public final static int primaryL0 = 0x7f0c009f;
	public final static int primaryL1 = 0x7f0c00d3;
	public final static int primarySmallL = 0x7f0c004e;
	public final static int primarySmallL0 = 0x7f0c0084;
	public final static int primarySmallL1 = 0x7f0c00b9;
	public final static int primarySmallL2 = 0x7f0c00ed;
	public final static int primaryM = 0x7f0c006b;
	public final static int primaryM0 = 0x7f0c00a0;
	public final static int primaryM1 = 0x7f0c00d4;
	public final static int primarySmallM = 0x7f0c004f;
	public final static int primarySmallM0 = 0x7f0c0085;
	public final static int primarySmallM1 = 0x7f0c00ba;
	public final static int primarySmallM2 = 0x7f0c00ee;
	public final static int primaryN = 0x7f0c006c;
	public final static int primaryN0 = 0x7f0c00a1;
	public final static int primaryN1 = 0x7f0c00d5;
	public final static int primarySmallN = 0x7f0c0050;
	public final static int primarySmallN0 = 0x7f0c0087;
	public final static int primarySmallN1 = 0x7f0c00bb;
	public final static int primarySmallN2 = 0x7f0c00ef;
	public final static int primaryO = 0x7f0c006d;
	public final static int primaryO0 = 0x7f0c00a2;
	public final static int primaryO1 = 0x7f0c00d6;
	public final static int primarySmallO = 0x7f0c0051;
	public final static int primarySmallO0 = 0x7f0c0088;
	public final static int primarySmallO1 = 0x7f0c00bc;
	public final static int primarySmallO2 = 0x7f0c00f0;
	public final static int primaryP = 0x7f0c006e;
	public final static int primaryP0 = 0x7f0c00a3;
	public final static int primaryP1 = 0x7f0c00d7;
	public final static int primarySmallP = 0x7f0c0052;
	public final static int primarySmallP0 = 0x7f0c0089;
	public final static int primarySmallP1 = 0x7f0c00bd;
	public final static int primarySmallP2 = 0x7f0c00f1;
	public final static int primaryQ = 0x7f0c006f;
	public final static int primaryQ0 = 0x7f0c00a4;
	public final static int primaryQ1 = 0x7f0c00d8;
	public final static int primarySmallQ = 0x7f0c0053;
	public final static int primarySmallQ0 = 0x7f0c008a;
	public final static int primarySmallQ1 = 0x7f0c00be;
	public final static int primarySmallQ2 = 0x7f0c00f2;
	public final static int primaryR = 0x7f0c0070;
	public final static int primaryR0 = 0x7f0c00a5;
	public final static int primaryR1 = 0x7f0c00d9;
	public final static int primarySmallR = 0x7f0c0055;
	public final static int primarySmallR0 = 0x7f0c008b;
	public final static int primarySmallR1 = 0x7f0c00bf;
	public final static int primarySmallR2 = 0x7f0c00f3;
	public final static int primaryS = 0x7f0c0071;
	public final static int primaryS0 = 0x7f0c00a6;
	public final static int primaryS1 = 0x7f0c00da;
	public final static int primarySmallS = 0x7f0c0056;
	public final static int primarySmallS0 = 0x7f0c008c;
	public final static int primarySmallS1 = 0x7f0c00c0;
	public final static int primarySmallS2 = 0x7f0c00f4;
	public final static int primaryT = 0x7f0c0072;
	public final static int primaryT0 = 0x7f0c00a7;
	public final static int primaryT1 = 0x7f0c00db;
	public final static int primarySmallT = 0x7f0c0057;
	public final static int primarySmallT0 = 0x7f0c008d;
	public final static int primarySmallT1 = 0x7f0c00c1;
	public final static int primarySmallT2 = 0x7f0c00f5;
	public final static int primaryU = 0x7f0c0073;
	public final static int primaryU0 = 0x7f0c00a8;
	public final static int primaryU1 = 0x7f0c00dc;
	public final static int primarySmallU = 0x7f0c0058;
	public final static int primarySmallU0 = 0x7f0c008e;
	public final static int primarySmallU1 = 0x7f0c00c2;
	public final static int primarySmallU2 = 0x7f0c00f6;
	public final static int primaryV = 0x7f0c0074;
	public final static int primaryV0 = 0x7f0c00a9;
	public final static int primaryV1 = 0x7f0c00dd;
	public final static int primarySmallV = 0x7f0c0059;
	public final static int primarySmallV0 = 0x7f0c008f;
	public final static int primarySmallV1 = 0x7f0c00c3;
	public final static int primarySmallV2 = 0x7f0c00f7;
	public final static int primaryW = 0x7f0c0075;
	public final static int primaryW0 = 0x7f0c00aa;
	public final static int primaryW1 = 0x7f0c00de;
	public final static int primarySmallW = 0x7f0c005a;
	public final static int primarySmallW0 = 0x7f0c0090;
	public final static int primarySmallW1 = 0x7f0c00c4;
	public final static int primarySmallW2 = 0x7f0c00f8;
	public final static int primaryX = 0x7f0c0076;
	public final static int primaryX0 = 0x7f0c00ab;
	public final static int primaryX1 = 0x7f0c00df;
	public final static int primarySmallX = 0x7f0c005b;
	public final static int primarySmallX0 = 0x7f0c0091;
	public final static int primarySmallX1 = 0x7f0c00c5;
	public final static int primarySmallX2 = 0x7f0c00f9;
	public final static int primaryY = 0x7f0c0077;
	public final static int primaryY0 = 0x7f0c00ac;
	public final static int primaryY1 = 0x7f0c00e0;
	public final static int primarySmallY = 0x7f0c005c;
	public final static int primarySmallY0 = 0x7f0c0092;
	public final static int primarySmallY1 = 0x7f0c00c6;
	public final static int primarySmallY2 = 0x7f0c00fa;
	public final static int primaryZ = 0x7f0c0078;
	public final static int primaryZ0 = 0x7f0c00ad;
	public final static int primaryZ1 = 0x7f0c00e1;
	public final static int primarySmallZ = 0x7f0c005d;
	public final static int primarySmallZ0 = 0x7f0c0093;
	public final static int primarySmallZ1 = 0x7f0c00c7;
	public final static int primarySmallZ2 = 0x7f0c00fb;


}
