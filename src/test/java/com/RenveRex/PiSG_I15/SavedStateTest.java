/*
 * saved makes a real save with chosen values and splits it on |. restart writes a token array back
 * as the state file and starts a new app, whose load reads it. The tests then spoil one checksum
 * or cut the array short, and check which blocks keep their values.
 */
package com.RenveRex.PiSG_I15;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** The saved state: blocks of settings, badges and high scores, each with its checksum. */
class SavedStateTest extends GameHarness{
	// The state saved by a game with known settings, badges and scores.
	String[] saved(){
		toMenu();
		app.m_Set[3]=7;
		app.m_Badge[33]=true;
		// With 32 badges per word, badge 33 is bit 1 of word 1 and badge 255 is bit 31 of word 7.
		app.m_Badge[255]=true;
		app.m_High[0]=500;
		app.m_High[30]=400;
		// High[21] lies in group 2, so it is checked separately from group 0's slots 0 and 30.
		app.m_High[21]=300;
		app.p_Save();
		return bb_std_lang.split(bb_app.g_LoadState(),"|");
	}
	void restart(String[] bits){
		bb_app.g_SaveState(String.join("|",bits));
		start();
	}

	@Test
	void aGoodStringRoundTrips(){
		String[] t_bits=saved();
		restart(t_bits);
		assertEquals(7,app.m_Set[3]);
		assertTrue(app.m_Badge[33]);
		assertTrue(app.m_Badge[255],"the sign bit of the last badge word");
		assertFalse(app.m_Badge[32]);
		assertEquals(500,app.m_High[0]);
		assertEquals(400,app.m_High[30]);
		assertEquals(300,app.m_High[21]);
		app.p_Save();
		assertEquals(String.join("|",t_bits),bb_app.g_LoadState());
	}

	@Test
	void aBadChecksumResetsJustThatBlock(){
		String[] t_bits=saved();
		String[] t_bad=t_bits.clone();
		// Token 25 is the settings checksum, right after the 25 settings. Token 34 is the badge
		// checksum, after the badge words at 26..33.
		t_bad[25]="1";
		restart(t_bad);
		assertEquals(0,app.m_Set[3],"settings back to their defaults");
		assertEquals(1,app.m_Set[5]);
		assertTrue(app.m_Badge[33]);
		assertEquals(500,app.m_High[0]);
		t_bad=t_bits.clone();
		t_bad[34]="1";
		restart(t_bad);
		assertEquals(7,app.m_Set[3]);
		assertFalse(app.m_Badge[33],"badges cleared");
		assertEquals(500,app.m_High[0]);
		// The high-score groups follow at 35, 21 tokens each: group 0's checksum is at 55.
		t_bad=t_bits.clone();
		t_bad[55]="1";
		restart(t_bad);
		assertEquals(0,app.m_High[0],"group 0 cleared");
		assertEquals(0,app.m_High[30]);
		assertEquals(300,app.m_High[21],"group 2 kept");
		assertTrue(app.m_Badge[33]);
	}

	@Test
	void missingBlocksKeepTheDefaults(){
		String[] t_bits=saved();
		// 26 tokens keep only the settings and their checksum. 56 tokens add the badges and score
		// group 0.
		restart(Arrays.copyOf(t_bits,26));
		assertEquals(7,app.m_Set[3]);
		assertFalse(app.m_Badge[33]);
		assertEquals(0,app.m_High[0]);
		restart(Arrays.copyOf(t_bits,56));
		assertTrue(app.m_Badge[33]);
		assertEquals(500,app.m_High[0]);
		assertEquals(0,app.m_High[21],"groups past the end keep their defaults");
		// A state with nothing in it leaves every block at its default.
		restart(new String[]{""});
		assertEquals(1,app.m_Set[5]);
		assertEquals(64,app.m_Set[10],"the pad layout defaults");
		assertEquals(10,app.m_Set[12]);
	}
}
