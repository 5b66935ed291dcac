/*
 * write empties the sprite queue with p_CLS2D, sets size and rotation, and draws text at 100,50
 * with p_Text. glyph then reads back the x, y and frame of a queued glyph. At size 1 most glyphs
 * step 7 and i steps 4.
 */
package com.RenveRex.PiSG_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** p_Text: glyph placement, the width measured for alignment, line breaks and button icons. */
class TextTest extends GameHarness{
	float size=1.0f;
	// x, y and frame of the n-th glyph queued since the queue was emptied.
	float[] glyph(int n){
		int t_at=n*15;
		assertEquals(app.m_J_Font,(int)app.m_sprt[t_at]);
		return new float[]{app.m_sprt[t_at+1],app.m_sprt[t_at+2],app.m_sprt[t_at+6]};
	}
	void write(String text,float alignment,float lines){
		app.p_CLS2D(-3717.0f,0.0f,0.0f,0.0f);
		app.p_SetSize(size,-3717.0f);
		app.p_SetRot(0.0f);
		app.p_Text(100.0f,50.0f,text,alignment,lines);
	}

	@Test
	void alignmentShiftsByTheMeasuredWidth(){
		toMenu();
		// Left-aligned, the first glyph is at 100+7. The narrow i then advances 4, which puts A at
		// 111.
		write("iA",0.0f,1.0f);
		assertArrayEquals(new float[]{107.0f,50.0f,'i'-32},glyph(0),1e-3f,"one glyph step in, for the leading space");
		assertArrayEquals(new float[]{111.0f,50.0f,'A'-32},glyph(1),1e-3f,"a narrow i steps 3 less");
		// AB measures 7+7 = 14. Centred, the text moves back 7 from 107 to 100; right-aligned, it
		// moves back 14 to 93.
		write("AB",1.0f,1.0f);
		assertEquals(100.0f,glyph(0)[0],1e-3f,"centred: back by half of 7+7");
		write("AB",2.0f,1.0f);
		assertEquals(93.0f,glyph(0)[0],1e-3f);
		size=2.0f;
		// At size 2 every step doubles: 100+14 = 114 and 114+14 = 128.
		write("AB",0.0f,1.0f);
		assertEquals(114.0f,glyph(0)[0],1e-3f,"steps follow the size");
		assertEquals(128.0f,glyph(1)[0],1e-3f);
	}

	@Test
	void backslashNBreaksTheLine(){
		toMenu();
		// With two lines, y moves 5 up and 5 down to 45 and 55, and the second line's first glyph
		// is at x 100.
		write("A\\nB",0.0f,2.0f);
		assertEquals(2,app.m_sprtup/15,"the marker is not drawn");
		assertArrayEquals(new float[]{107.0f,45.0f},new float[]{glyph(0)[0],glyph(0)[1]},1e-3f,"two lines centre on y");
		assertArrayEquals(new float[]{100.0f,55.0f},new float[]{glyph(1)[0],glyph(1)[1]},1e-3f);
	}

	@Test
	void aButtonIconFollowsTheControls(){
		toMenu();
		app.m_KeyPadMouse=0;
		// The ¬ marker followed by K draws one icon glyph, whose frame depends on m_KeyPadMouse:
		// 113 for 0 and 97 for 1.
		write("\u00acK",0.0f,1.0f);
		assertEquals(113.0f,glyph(0)[2]);
		app.m_KeyPadMouse=1;
		write("\u00acK",0.0f,1.0f);
		assertEquals(97.0f,glyph(0)[2]);
	}
}
