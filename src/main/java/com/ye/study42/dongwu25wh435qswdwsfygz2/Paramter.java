/*
 * Layout tables in a 480x800 design space that Main scales to the real screen. Each row of
 * MAIN_ITEM, STUDY_ITEM and TEST_ITEM holds left, top, width and height in design pixels, then a
 * drawable resource and a view id. Row order is also drawing order when rows are added in
 * sequence, as Main does. BAIDU uses only the four geometry columns.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

public class Paramter {
	/**
	 * Reference size: a design x or width is scaled by screenWidth/480 and a y or height by
	 * screenHeight/800.
	 */
	public static final int DEFAULT_WIDTH = 480;
	public static final int DEFAULT_HEIGHT = 800;
	
	/**
	 * Stays -1 until Main's layout loop sets it to each id in turn.
	 */
	public static int SelectID = -1;

	/**
	 * Main addresses rows by index: rows 4 to 7 are the decorative images and rows 8 to 11 the
	 * four menu buttons.
	 */
	public static final int MAIN_ITEM[][] = { 
		{ 0, 0, DEFAULT_WIDTH, DEFAULT_HEIGHT, R.drawable.main_bg, 0 }, // the main bg
		{ 0, 0, DEFAULT_WIDTH, DEFAULT_HEIGHT, R.drawable.cherry , 1 },
		{ 238, 195, 39, 553, R.drawable.guidepost , 2 },
		{ 0, 0, DEFAULT_WIDTH, DEFAULT_HEIGHT, R.drawable.flowerbed , 3 },
		{ 317, 10, 110, 74, R.drawable.redflag1 , 4 },
		{ 0, 0, DEFAULT_WIDTH, DEFAULT_HEIGHT, R.drawable.btfly1 , 5 },
		{ 0, 0, DEFAULT_WIDTH, DEFAULT_HEIGHT, R.drawable.chery1 , 6 },
		{ 0, 0, DEFAULT_WIDTH, DEFAULT_HEIGHT, R.drawable.cloud1 , 7 },
		{ 40, 268, 204, 110, R.drawable.menu_study , 8 },
		{ 265, 169, 133, 138, R.drawable.menu_test , 9 },
		{ 143, 398, 101, 97, R.drawable.menu_memory , 10 },
		{ 277, 476, 154, 91, R.drawable.menu_more , 11 }
		
	};
	
	/**
	 * Row 1 starts 80 design pixels above the top edge, so on a 480x800 screen its top 80 pixels
	 * are cut off.
	 */
	public static final int[][] STUDY_ITEM = {
		{ 0, 0, DEFAULT_WIDTH, DEFAULT_HEIGHT, R.drawable.study_bg, 0 },
		{ 0, -80, DEFAULT_WIDTH, DEFAULT_HEIGHT, R.drawable.study_palette , 1 },
		{ 55, 92, 355, 410, R.drawable.a1 , 2 },
		{ 0, 0, DEFAULT_WIDTH, 233, R.drawable.butterfly1 , 3 },
		{ 5, 479, 138, 178, R.drawable.study_girl1 , 4 },
		{ 3, 262, 21, 35, R.drawable.study_left , 5 },
		{ 455, 262, 21, 35, R.drawable.study_right , 6 },
		{ 46, 656, 98, 74, R.drawable.study_btn1 , 7 },
		{ 194, 656, 98, 74, R.drawable.study_btn2 , 8 },
		{ 335, 656, 98, 74, R.drawable.study_btn3 , 9 },
		{ 401, 6, 70, 60, R.drawable.btn_all , 10 },
		{ 371, 656, 98, 74, R.drawable.study_btn4 , 11 }
	};
	
	/**
	 * Rows 1 to 3 and 5 to 7 are 12x18 cells set 17 to 18 pixels apart, three beside the right
	 * image and three beside the wrong image; rows 9 to 12 are card backgrounds and rows 13 to 16
	 * the pictures inset on them.
	 */
	public static final int TEST_ITEM[][] = {
		{ 25, 17, 148, 61, R.drawable.right, 0 },
		{ 100, 37, 12, 18, R.drawable.img_0, 1 },
		{ 117, 37, 12, 18, R.drawable.img_0, 2 },
		{ 135, 37, 12, 18, R.drawable.img_0, 3 },
		{ 294, 17, 148, 61, R.drawable.wrong , 4 },
		{ 372, 37, 12, 18, R.drawable.img_0, 5 },
		{ 390, 37, 12, 18, R.drawable.img_0, 6 },
		{ 408, 37, 12, 18, R.drawable.img_0, 7 },
		{ 0, 88, DEFAULT_WIDTH, 584, R.drawable.test_palette , 8 },
		{ 70, 147, 156, 167, R.drawable.small_card_bg, 9 },
		{ 241, 147, 156, 167, R.drawable.small_card_bg, 10 },
		{ 70, 328, 156, 167, R.drawable.small_card_bg, 11 },
		{ 241, 328, 156, 167, R.drawable.small_card_bg, 12 },
		{ 83, 156, 135, 135, R.drawable.c1 , 13},
		{ 253, 156, 135, 135, R.drawable.c1 , 14},
		{ 83, 338, 135, 135, R.drawable.c1 , 15},
		{ 253, 338, 135, 135, R.drawable.c1 , 16},
		{ 10, 502, 123, 159, R.drawable.girl_smil , 17},
		{ 46, 655, 73, 74, R.drawable.test_prev , 18},
		{ 361, 655, 73, 74, R.drawable.test_next , 19},
		{ 192, 594, 100, 100, R.drawable.btn_speaker , 20},
		{ 0, 0, DEFAULT_WIDTH, 233, R.drawable.butterfly1 , 21}
	};

	/**
	 * A single strip 73 design pixels tall whose top, 730, sits just above the 800 bottom edge.
	 */
	public static final int BAIDU[][] = { { 0, 730, 480, 73 } };

}
