package app.resource;

/**
 * The same rule as for the primary ids holds: these constants are copied into readers at compile
 * time, so a changed value needs those readers rebuilt. Every value shares the upper half 0x7f11,
 * which no other class here uses. Each letter has four plain and four small entries, one series
 * more than the primary ids.
 */
public final class ResourceIdsSecondary {
	/**
	 * There are eight series, each rising from A to Z in its own range: small 0x20–0x55, plain
	 * 0x57–0x81, small-0 0x82–0xac, 0 0xad–0xd7, small-1 0xd8–0x108, 1 0x109–0x12a, small-2
	 * 0x12b–0x15d, 2 0x15e–0x225. Because the ranges do not overlap, the order within one letter
	 * is always small, plain, small-0, 0, small-1, 1, small-2, 2, and no two fields share a value.
	 */
	public final static int secondaryA = 0x7f110057;
	/**
	 * Unlike the primary ids, every series here has gaps, so a value cannot be worked out from the
	 * letter: secondaryA0 ends in 0xad but secondaryB0 ends in 0xaf, skipping 0xae.
	 */
	public final static int secondaryA0 = 0x7f1100ad;
	public final static int secondaryA1 = 0x7f110109;
	/**
	 * This series ends with secondaryZ2 at 0x225, well above secondaryY2 at 0x186. No field in
	 * this class takes a value between them.
	 */
	public final static int secondaryA2 = 0x7f11015e;
	/**
	 * The small series jumps from A at 0x20 to B at 0x3a, and no field in this class uses the
	 * values in between.
	 */
	public final static int secondarySmallA = 0x7f110020;
	public final static int secondarySmallA0 = 0x7f110082;
	public final static int secondarySmallA1 = 0x7f1100d8;
	public final static int secondarySmallA2 = 0x7f11012b;
	public final static int secondaryB = 0x7f110059;
	public final static int secondaryB0 = 0x7f1100af;
	public final static int secondaryB1 = 0x7f11010a;
	public final static int secondaryB2 = 0x7f11015f;
	public final static int secondarySmallB = 0x7f11003a;
	public final static int secondarySmallB0 = 0x7f110084;
	public final static int secondarySmallB1 = 0x7f1100db;
	public final static int secondarySmallB2 = 0x7f11012f;
	public final static int secondaryC = 0x7f11005a;
	public final static int secondaryC0 = 0x7f1100b0;
	public final static int secondaryC1 = 0x7f11010b;
	public final static int secondaryC2 = 0x7f110160;
	public final static int secondarySmallC = 0x7f11003e;
	public final static int secondarySmallC0 = 0x7f110087;
	public final static int secondarySmallC1 = 0x7f1100dc;
	public final static int secondarySmallC2 = 0x7f110130;
	public final static int secondaryD = 0x7f11005c;
	public final static int secondaryD0 = 0x7f1100b1;
	public final static int secondaryD1 = 0x7f11010f;
	public final static int secondaryD2 = 0x7f110166;
	public final static int secondarySmallD = 0x7f11003f;
	public final static int secondarySmallD0 = 0x7f110089;
	public final static int secondarySmallD1 = 0x7f1100e4;
	public final static int secondarySmallD2 = 0x7f110131;
	public final static int secondaryE = 0x7f11005d;
	public final static int secondaryE0 = 0x7f1100b2;
	public final static int secondaryE1 = 0x7f110112;
	public final static int secondaryE2 = 0x7f110167;
	public final static int secondarySmallE = 0x7f110040;
	public final static int secondarySmallE0 = 0x7f11008a;
	public final static int secondarySmallE1 = 0x7f1100e5;
	public final static int secondarySmallE2 = 0x7f110134;
	public final static int secondaryF = 0x7f110060;
	public final static int secondaryF0 = 0x7f1100b3;
	public final static int secondaryF1 = 0x7f110113;
	public final static int secondaryF2 = 0x7f110168;
	public final static int secondarySmallF = 0x7f110041;
	public final static int secondarySmallF0 = 0x7f11008c;
	public final static int secondarySmallF1 = 0x7f1100e6;
	public final static int secondarySmallF2 = 0x7f110135;
	public final static int secondaryG = 0x7f110064;
	public final static int secondaryG0 = 0x7f1100b4;
	public final static int secondaryG1 = 0x7f110114;
	public final static int secondaryG2 = 0x7f11016a;
	public final static int secondarySmallG = 0x7f110042;
	public final static int secondarySmallG0 = 0x7f11008d;
	public final static int secondarySmallG1 = 0x7f1100e9;
	public final static int secondarySmallG2 = 0x7f110136;
	public final static int secondaryH = 0x7f110066;
	public final static int secondaryH0 = 0x7f1100b5;
	public final static int secondaryH1 = 0x7f110116;
	public final static int secondaryH2 = 0x7f11016b;
	public final static int secondarySmallH = 0x7f110043;
	public final static int secondarySmallH0 = 0x7f110091;
	public final static int secondarySmallH1 = 0x7f1100eb;
	public final static int secondarySmallH2 = 0x7f110137;
	public final static int secondaryI = 0x7f110068;
	public final static int secondaryI0 = 0x7f1100b8;
	public final static int secondaryI1 = 0x7f110117;
	public final static int secondaryI2 = 0x7f11016c;
	public final static int secondarySmallI = 0x7f110044;
	public final static int secondarySmallI0 = 0x7f110092;
	public final static int secondarySmallI1 = 0x7f1100ed;
	public final static int secondarySmallI2 = 0x7f110138;
	public final static int secondaryJ = 0x7f110069;
	public final static int secondaryJ0 = 0x7f1100ba;
	public final static int secondaryJ1 = 0x7f110118;
	public final static int secondaryJ2 = 0x7f11016d;
	public final static int secondarySmallJ = 0x7f110045;
	public final static int secondarySmallJ0 = 0x7f110094;
	public final static int secondarySmallJ1 = 0x7f1100ee;
	public final static int secondarySmallJ2 = 0x7f110139;
	public final static int secondaryK = 0x7f11006a;
	public final static int secondaryK0 = 0x7f1100c0;
	public final static int secondaryK1 = 0x7f110119;
	public final static int secondaryK2 = 0x7f11016e;
	public final static int secondarySmallK = 0x7f110046;
	public final static int secondarySmallK0 = 0x7f110095;
	public final static int secondarySmallK1 = 0x7f1100ef;
	public final static int secondarySmallK2 = 0x7f11013f;
	public final static int secondaryL = 0x7f11006e;
	public final static int secondaryL0 = 0x7f1100c1;
	public final static int secondaryL1 = 0x7f11011a;
	public final static int secondaryL2 = 0x7f110170;
	public final static int secondarySmallL = 0x7f110047;
	public final static int secondarySmallL0 = 0x7f110097;
	public final static int secondarySmallL1 = 0x7f1100f0;
	public final static int secondarySmallL2 = 0x7f110141;
	public final static int secondaryM = 0x7f110070;
	public final static int secondaryM0 = 0x7f1100c2;
	public final static int secondaryM1 = 0x7f11011b;
	public final static int secondaryM2 = 0x7f110172;
	public final static int secondarySmallM = 0x7f110048;
	public final static int secondarySmallM0 = 0x7f110099;
	public final static int secondarySmallM1 = 0x7f1100f1;
	public final static int secondarySmallM2 = 0x7f110143;
	public final static int secondaryN = 0x7f110071;
	public final static int secondaryN0 = 0x7f1100c3;
	public final static int secondaryN1 = 0x7f11011c;
	public final static int secondaryN2 = 0x7f110173;
	public final static int secondarySmallN = 0x7f110049;
	public final static int secondarySmallN0 = 0x7f11009b;
	public final static int secondarySmallN1 = 0x7f1100f3;
	public final static int secondarySmallN2 = 0x7f110145;
	public final static int secondaryO = 0x7f110073;
	public final static int secondaryO0 = 0x7f1100c4;
	public final static int secondaryO1 = 0x7f11011d;
	public final static int secondaryO2 = 0x7f110174;
	public final static int secondarySmallO = 0x7f11004a;
	public final static int secondarySmallO0 = 0x7f11009c;
	public final static int secondarySmallO1 = 0x7f1100f4;
	public final static int secondarySmallO2 = 0x7f110146;
	public final static int secondaryP = 0x7f110074;
	public final static int secondaryP0 = 0x7f1100c5;
	public final static int secondaryP1 = 0x7f11011f;
	public final static int secondaryP2 = 0x7f11017a;
	public final static int secondarySmallP = 0x7f11004b;
	public final static int secondarySmallP0 = 0x7f11009d;
	public final static int secondarySmallP1 = 0x7f1100f5;
	public final static int secondarySmallP2 = 0x7f110148;
	public final static int secondaryQ = 0x7f110076;
	public final static int secondaryQ0 = 0x7f1100c7;
	public final static int secondaryQ1 = 0x7f110120;
	public final static int secondaryQ2 = 0x7f11017b;
	public final static int secondarySmallQ = 0x7f11004c;
	public final static int secondarySmallQ0 = 0x7f11009e;
	public final static int secondarySmallQ1 = 0x7f1100f6;
	public final static int secondarySmallQ2 = 0x7f11014a;
	public final static int secondaryR = 0x7f110077;
	public final static int secondaryR0 = 0x7f1100c8;
	public final static int secondaryR1 = 0x7f110121;
	public final static int secondaryR2 = 0x7f11017c;
	public final static int secondarySmallR = 0x7f11004d;
	public final static int secondarySmallR0 = 0x7f11009f;
	public final static int secondarySmallR1 = 0x7f1100f7;
	public final static int secondarySmallR2 = 0x7f11014b;
	public final static int secondaryS = 0x7f11007a;
	public final static int secondaryS0 = 0x7f1100cb;
	public final static int secondaryS1 = 0x7f110122;
	public final static int secondaryS2 = 0x7f11017d;
	public final static int secondarySmallS = 0x7f11004e;
	public final static int secondarySmallS0 = 0x7f1100a0;
	public final static int secondarySmallS1 = 0x7f1100f8;
	public final static int secondarySmallS2 = 0x7f11014c;
	public final static int secondaryT = 0x7f11007b;
	public final static int secondaryT0 = 0x7f1100cc;
	public final static int secondaryT1 = 0x7f110123;
	public final static int secondaryT2 = 0x7f11017e;
	public final static int secondarySmallT = 0x7f11004f;
	public final static int secondarySmallT0 = 0x7f1100a1;
	public final static int secondarySmallT1 = 0x7f1100fd;
	public final static int secondarySmallT2 = 0x7f11014e;
	public final static int secondaryU = 0x7f11007c;
	public final static int secondaryU0 = 0x7f1100cd;
	public final static int secondaryU1 = 0x7f110125;
	public final static int secondaryU2 = 0x7f11017f;
	public final static int secondarySmallU = 0x7f110050;
	public final static int secondarySmallU0 = 0x7f1100a3;
	public final static int secondarySmallU1 = 0x7f1100fe;
	public final static int secondarySmallU2 = 0x7f110150;
	public final static int secondaryV = 0x7f11007d;
	public final static int secondaryV0 = 0x7f1100d1;
	public final static int secondaryV1 = 0x7f110126;
	public final static int secondaryV2 = 0x7f110183;
	public final static int secondarySmallV = 0x7f110051;
	public final static int secondarySmallV0 = 0x7f1100a6;
	public final static int secondarySmallV1 = 0x7f110100;
	public final static int secondarySmallV2 = 0x7f110154;
	public final static int secondaryW = 0x7f11007e;
	public final static int secondaryW0 = 0x7f1100d2;
	public final static int secondaryW1 = 0x7f110127;
	public final static int secondaryW2 = 0x7f110184;
	public final static int secondarySmallW = 0x7f110052;
	public final static int secondarySmallW0 = 0x7f1100a8;
	public final static int secondarySmallW1 = 0x7f110104;
	public final static int secondarySmallW2 = 0x7f110157;
	public final static int secondaryX = 0x7f11007f;
	public final static int secondaryX0 = 0x7f1100d3;
	public final static int secondaryX1 = 0x7f110128;
	public final static int secondaryX2 = 0x7f110185;
	public final static int secondarySmallX = 0x7f110053;
	public final static int secondarySmallX0 = 0x7f1100a9;
	public final static int secondarySmallX1 = 0x7f110105;
	public final static int secondarySmallX2 = 0x7f110158;
	public final static int secondaryY = 0x7f110080;
	public final static int secondaryY0 = 0x7f1100d4;
	public final static int secondaryY1 = 0x7f110129;
	public final static int secondaryY2 = 0x7f110186;
	public final static int secondarySmallY = 0x7f110054;
	public final static int secondarySmallY0 = 0x7f1100aa;
	public final static int secondarySmallY1 = 0x7f110107;
	public final static int secondarySmallY2 = 0x7f11015a;
	public final static int secondaryZ = 0x7f110081;
	public final static int secondaryZ0 = 0x7f1100d7;
	public final static int secondaryZ1 = 0x7f11012a;
	public final static int secondaryZ2 = 0x7f110225;
	public final static int secondarySmallZ = 0x7f110055;
	public final static int secondarySmallZ0 = 0x7f1100ac;
	public final static int secondarySmallZ1 = 0x7f110108;
	public final static int secondarySmallZ2 = 0x7f11015d;



}
