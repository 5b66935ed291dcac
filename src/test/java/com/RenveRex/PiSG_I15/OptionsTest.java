/*
 * Opens the options from the pause panel or the menu and moves to the sound row with toSoundRow.
 * It then checks m_Set[5] and the bb_audio music globals after each press. The last test uses
 * Ouya's keys for the overscan slider and the quit row.
 */
package com.RenveRex.PiSG_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The options: the sound row with and without a music stream, and Ouya's rows. */
class OptionsTest extends GameHarness{
	void toSoundRow(){
		// The 30 frames let the options open before Down moves to row 1.
		frames(30);
		press(DOWN);
		assertEquals(1,app.m_OptionsSelect);
	}

	@Test
	void withAMusicStreamItCyclesFourWaysAndDrivesTheMusic(){
		toArmedRound();
		press(ESCAPE);
		frames(20);
		press(RIGHT);
		press(ENTER);
		toSoundRow();
		// From 1 the setting cycles through 2, 3, 0 and 1, and the round's music plays only at 1
		// and 3.
		int[] t_expected={2,3,0,1};
		int[] t_music={0,1,0,1};
		for(int t_i=0;t_i<4;t_i++){
			press(ENTER);
			assertEquals(t_expected[t_i],app.m_Set[5]);
			assertEquals(t_music[t_i],bb_audio.g_musicPlaying,"music at setting "+t_expected[t_i]);
		}
		assertEquals("sfx/30.ogg",bb_audio.g_music);
		assertFalse(screenText().contains("Credits"),"no credits row while paused");
	}

	@Test
	void withoutAMusicStreamItIsOffOrOn(){
		// This is set after resetGlobals has already run, so it holds for this start.
		bb_.g_HasMusicStream=0;
		toMenu();
		app.m_OptionsOn=1;
		toSoundRow();
		assertTrue(screenText().contains("Sound:On"),screenText());
		press(ENTER);
		assertEquals(0,app.m_Set[5]);
		assertTrue(screenText().contains("Sound:Off"),screenText());
		press(ENTER);
		assertEquals(1,app.m_Set[5]);
		// A two-way row cannot show 3, so the next frame turns the setting to 0.
		app.m_Set[5]=3;
		frames(1);
		assertEquals(0,app.m_Set[5],"a setting it cannot show turns the sound off");
	}

	@Test
	void onOuyaTheOverscanSliderAndQuitGame(){
		toMenu("ouya");
		assertEquals(64.0f,bb_.g_overscan);
		press(RIGHT);
		press(RIGHT);
		press(RIGHT);
		press(ENTER);
		frames(30);
		// On Ouya the slider starts at 64. U lowers it by 16 to 48, and four Os would reach 112,
		// but it stops at 96.
		press('U');
		assertEquals(48,app.m_Set[14]);
		assertEquals(48.0f,bb_.g_overscan);
		for(int t_i=0;t_i<4;t_i++){
			press('O');
		}
		assertEquals(96,app.m_Set[14],"the slider stops at 96");
		assertEquals(1,app.m_OptionsOn);
		assertFalse(screenText().contains("iCade"),"no iCade row on Ouya");
		press(DOWN);
		press(DOWN);
		press(DOWN);
		assertEquals(3,app.m_OptionsSelect);
		bb_input.g_OnKeyDown(ENTER);
		assertThrows(bb_std_lang.c_Error.class,()->frames(1),"the Quit Game row quits");
	}
}
