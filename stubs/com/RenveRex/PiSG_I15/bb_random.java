// Stand-in for the language runtime's random module: one generator with a fixed starting seed, so
// a run repeats.
package com.RenveRex.PiSG_I15;

import java.util.Random;

class bb_random{
	static Random g_Seed=new Random(1234);
	/**
	 * Java's generator, so values differ from the runtime's.
	 */
	static float g_Rnd2(float t_low,float t_high){
		return t_low+g_Seed.nextFloat()*(t_high-t_low);
	}
}
