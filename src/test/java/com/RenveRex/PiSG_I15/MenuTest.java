/*
 * Feeds clicks, drags and Ouya key presses through GameHarness, then checks m_MenuSelect,
 * m_GameMode and the drawn text.
 */
package com.RenveRex.PiSG_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The menu's pointer rules and its tables on Ouya. */
class MenuTest extends GameHarness{
	@Test
	void aClickSelectsAndAClickOnTheSelectedItemStarts(){
		toMenu();
		// At y 624, item 3 sits at x 746 while item 1 is selected. After 60 frames it has scrolled
		// to x 570, and a click there starts it.
		click(746,624);
		assertEquals(3,app.m_MenuSelect);
		assertEquals(1,app.m_GameMode,"the first click only selects");
		frames(60);
		click(570,624);
		assertEquals(10,app.m_GameMode);
		assertEquals(3,app.m_GameType);
		assertEquals(2,app.m_KeyPadMouse);
	}

	@Test
	void aDragScrollsTheList(){
		toMenu();
		bb_input.g_OnMouseMove(400,300);
		bb_input.g_OnMouseDown(0);
		// Ten steps of 10 pixels drag the pointer 100 to the left. After release the list settles
		// with m_MenuScrollAim below -88 and without starting a round.
		for(int t_step=1;t_step<=10;t_step++){
			frames(1);
			bb_input.g_OnMouseMove(400-10*t_step,300);
		}
		frames(1);
		assertEquals(2,app.m_mdis,"a drag blocks the taps");
		bb_input.g_OnMouseUp(0);
		frames(60);
		assertTrue(app.m_MenuScrollAim<-88.0f);
		assertTrue(app.m_MenuSelect>1,"the item dragged to the anchor is selected");
		assertEquals(1,app.m_GameMode);
	}

	@Test
	void onOuyaTheExitItemHasNoTables(){
		toMenu("ouya");
		app.m_High[0]=111;
		press(UP);
		frames(30);
		assertEquals(0,app.m_MenuSelect);
		assertFalse(screenText().contains("Top"));
		press(DOWN);
		frames(30);
		assertEquals(1,app.m_MenuSelect);
		assertEquals(1,app.m_GameType);
		assertTrue(screenText().contains("Top10111"),screenText());
	}
}
