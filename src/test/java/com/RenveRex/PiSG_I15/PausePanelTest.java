/*
 * Opens the pause panel on an armed round, with Escape or with the icon. It clicks the panel's
 * buttons at fixed points and checks that none of them uses the armed throw, so m_plr[99] stays 1.
 */
package com.RenveRex.PiSG_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The pause panel's buttons, with a throw armed. */
class PausePanelTest extends GameHarness{
	@Test
	void theButtonsActWithoutAThrow(){
		toArmedRound();
		press(ESCAPE);
		frames(20);
		click(640,360);
		frames(20);
		assertEquals(0,app.m_Paused,"the middle button resumes");
		assertEquals(1.0f,app.m_plr[99],"and throws nothing");
		press(ESCAPE);
		frames(20);
		click(780,296);
		assertEquals(1,app.m_OptionsOn,"the cog opens the options");
		frames(30);
		// A click at 100,60 closes the options and leaves the panel open.
		click(100,60);
		assertEquals(0,app.m_OptionsOn);
		frames(30);
		assertEquals(1,app.m_Paused);
		click(500,296);
		assertEquals(1,app.m_EndofGame,"the left button quits the round");
		assertEquals(0,app.m_Paused);
		assertEquals(1.0f,app.m_plr[99]);
		// 100 frames take the ended round through game over and back to the menu.
		frames(100);
		assertEquals(1,app.m_GameMode,"through game over to the menu");
	}

	@Test
	void thePauseIconOpensThePanel(){
		toArmedRound();
		click(16,16);
		assertEquals(1,app.m_Paused);
		frames(20);
		assertTrue(app.m_PausedIn>=360,"slid in to the middle");
	}
}
