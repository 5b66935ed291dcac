/*
 * Resizes the surface to sizes on both sides of each threshold. Each case expects density 1, 2 or
 * 4 in m_J_Retina, its reciprocal in m_J_RetinaD, and image 97 at 32 times the density, both in
 * m_imgd and in the bitmap that was read.
 */
package com.RenveRex.PiSG_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** p_Loader's density: -hd past 630 pixels on either side, -hd2 past 1230. */
class LoaderTest extends GameHarness{
	@Test
	void theDensityFollowsTheLargerSide(){
		toMenu();
		int[][] t_cases={{630,630,1},{631,400,2},{400,631,2},{1230,1230,2},{1231,700,4},{700,1231,4}};
		for(int[] t_case:t_cases){
			bb_app.g_SetSurface(t_case[0],t_case[1]);
			frames(30);
			String t_size=t_case[0]+"x"+t_case[1];
			assertEquals(0,app.m_J_Loader,t_size);
			assertEquals(t_case[2],app.m_J_Retina,t_size);
			assertEquals(1.0f/t_case[2],app.m_J_RetinaD,t_size);
			assertEquals(32*t_case[2],app.m_imgd[97*3],t_size);
			assertEquals(32*t_case[2],app.m_img[97].m_frames[0].getWidth(),"the "+t_size+" file is the one read");
		}
	}
}
