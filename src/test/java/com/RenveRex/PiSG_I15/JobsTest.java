package com.RenveRex.PiSG_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** One test for each job in the jobs list, through the game as the player runs it. */
class JobsTest extends GameHarness{
	@Test
	void startAndLoad(){
		start();
		assertEquals(1,app.m_J_Loader);
		frames(3);
		assertTrue(app.m_sprtup>0,"the spinner screen is drawn while loading");
		frames(27);
		assertEquals(1,app.m_GameMode);
		assertEquals(0,app.m_J_Loader);
		assertTrue(playing().contains("sfx/096.wav"),"the jingle played: "+playing());
		for(int t_slot:new int[]{1,2,3,80,90,91,93,94,95,96,97,98,99}){
			assertNotNull(app.m_img[t_slot],"image slot "+t_slot);
		}
		assertNotNull(app.m_sfx[9]);
	}
}
