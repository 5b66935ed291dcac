/*
 * Sets raw input in bb_input, or the app's m_but array, directly and then reads what p_PlayKey
 * returns. The third argument is -1 for no controller or a pad index from 0 to 3. The second
 * argument decides whether an analogue stick counts as well as buttons and keys. p_PlayKeyAll adds
 * up the result over every controller.
 */
package com.RenveRex.PiSG_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** p_PlayKey's bindings: keyboard and on-screen buttons for no controller, pads for 0..3. */
class ControlsTest extends GameHarness{
	@Test
	void aControllerAddsItsPadToTheKeyboard(){
		toMenu();
		// Pad 2's button 9 answers only when controller 2 is asked, not for -1 and not for pad 1.
		bb_input.g_joyDown[2][9]=1;
		assertEquals(0,app.p_PlayKey(0,1,-1));
		assertEquals(1,app.p_PlayKey(0,1,2));
		assertEquals(0,app.p_PlayKey(0,1,1));
		bb_input.g_joyDown[2][9]=0;
		// A stick at -0.5 on pad 3 counts as key 0 when the second argument is 1, but not when it
		// is 0.
		bb_input.g_joyY[3][0]=-0.5f;
		assertEquals(1,app.p_PlayKey(0,1,3),"the stick counts when allowed");
		assertEquals(0,app.p_PlayKey(0,0,3));
		assertEquals(0,app.p_PlayKey(0,1,-1));
		bb_input.g_joyY[3][0]=0.0f;
		bb_input.g_OnKeyDown('W');
		assertEquals(1,app.p_PlayKey(0,1,-1));
		// With W held and nothing else, the sum over the four pads is 4, one for each.
		assertEquals(4,app.p_PlayKeyAll(0,1),"a key counts for every controller");
		bb_input.g_OnKeyUp('W');
		app.m_but[11]=1;
		assertEquals(1,app.p_PlayKey(11,1,-1),"the on-screen buttons");
		assertEquals(1,app.p_PlayKey(11,1,0));
	}

	@Test
	void iCadeLeavesOnlyTheArrowsAndItsButtons(){
		toMenu();
		bb_input.g_OnKeyDown('W');
		bb_input.g_OnKeyDown('Z');
		bb_input.g_OnKeyDown(192);
		assertEquals(1,app.p_PlayKey(99,1,-1));
		// Before p_iCade(1), the held backquote answers as back (99). Afterwards the same held W,
		// Z and backquote no longer answer, and only the Up arrow and space give keys 0 and 10.
		app.p_iCade(1);
		assertEquals(0,app.p_PlayKey(0,1,-1));
		assertEquals(0,app.p_PlayKey(0,1,0));
		assertEquals(0,app.p_PlayKey(10,1,-1));
		assertEquals(0,app.p_PlayKey(99,1,-1),"backquote is not back with iCade");
		bb_input.g_OnKeyDown(UP);
		bb_input.g_OnKeyDown(' ');
		assertEquals(1,app.p_PlayKey(0,1,-1));
		assertEquals(1,app.p_PlayKey(10,1,1));
		// The value stored in m_but is returned as it is, here 2, not squashed to 1.
		app.m_but[13]=2;
		assertEquals(2,app.p_PlayKey(13,1,-1),"the held iCade button itself");
		app.p_iCade(0);
		assertEquals(0,app.m_but[13],"turning iCade off lets its buttons go");
	}

	@Test
	void backOnOuya(){
		start("ouya");
		bb_input.g_OnKeyDown(BACKSPACE);
		// On Ouya, Backspace is not back, and Escape counts as back only when a controller index
		// is given.
		assertEquals(0,app.p_PlayKey(99,1,0),"only Escape and the pad's back");
		bb_input.g_OnKeyDown(ESCAPE);
		assertEquals(0,app.p_PlayKey(99,1,-1),"no controller: only the on-screen back");
		assertEquals(1,app.p_PlayKey(99,1,0));
		bb_input.g_OnKeyUp(ESCAPE);
		bb_input.g_joyDown[0][7]=1;
		assertEquals(1,app.p_PlayKey(99,1,0));
		assertEquals(0,app.p_PlayKey(98,1,0),"98 leaves out button 7 on Ouya");
	}
	static final int BACKSPACE=8;
}
