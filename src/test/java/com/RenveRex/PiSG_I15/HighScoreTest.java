/*
 * Fills score tables directly, sets m_Score and calls p_LoadMenu, the step that records a finished
 * round, then compares slices of m_High. In the layout used here, game type t keeps its Top ten at
 * 10(t-1) and its Last ten 30 further on, so type 2 uses 10..19 and 40..49. p_MyNth, p_Nth and
 * p_rstr are called as plain functions.
 */
package com.RenveRex.PiSG_I15;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** The Top ten and Last ten tables and how ranks and scores are written. */
class HighScoreTest extends GameHarness{
	@Test
	void aScoreEntersTheTopTenOnlyWhenStrictlyGreater(){
		toMenu();
		app.m_GameType=2;
		for(int t_i=0;t_i<10;t_i++){
			app.m_High[10+t_i]=1000-100*t_i;
		}
		// 750 falls between 800 and 700, so it enters fourth and the old 200 drops off the end.
		app.m_Score=750;
		app.p_LoadMenu();
		assertArrayEquals(new int[]{1000,900,800,750,700,600,500,400,300,200},Arrays.copyOfRange(app.m_High,10,20));
		app.m_Score=200;
		app.p_LoadMenu();
		assertArrayEquals(new int[]{1000,900,800,750,700,600,500,400,300,200},Arrays.copyOfRange(app.m_High,10,20),"a tie with the tenth does not enter");
		// The Last ten puts the newest score first: 200, then the earlier 750, then an empty 0.
		assertArrayEquals(new int[]{200,750,0},Arrays.copyOfRange(app.m_High,40,43),"the Last ten takes every score");
		assertEquals(0,app.m_High[0],"other types' tables are untouched");
		assertTrue(bb_app.g_LoadState().contains("|1000|"));
	}

	@Test
	void theRankCountsTies(){
		toMenu();
		app.m_GameType=1;
		for(int t_i=0;t_i<10;t_i++){
			app.m_High[t_i]=500-10*t_i;
		}
		// 490 ties the second entry. The rank is one more than the number of entries strictly
		// above it, which gives 2nd, and m_n holds 2.
		app.m_Score=490;
		assertEquals("2nd",app.p_MyNth());
		assertEquals(2,app.m_n);
		app.m_Score=501;
		assertEquals("1st!",app.p_MyNth());
		app.m_Score=100;
		assertEquals("",app.p_MyNth());
		assertEquals(0,app.m_n);
	}

	@Test
	void placesAndPadding(){
		toMenu();
		assertEquals("1st",app.p_Nth(1));
		assertEquals("3rd",app.p_Nth(3));
		assertEquals("10th",app.p_Nth(10));
		assertEquals("",app.p_Nth(11));
		assertEquals("00042",app.p_rstr(42,5,"0"));
		assertEquals("456",app.p_rstr(123456,3,"0"),"the last digits are kept");
		assertEquals("          7",app.p_rstr(7,11," "));
	}
}
