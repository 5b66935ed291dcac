// Stand-in for the language runtime's math module.
package com.RenveRex.PiSG_I15;

class bb_math{
	static int g_Abs(int t_x){
		return Math.abs(t_x);
	}
	static float g_Abs2(float t_x){
		return Math.abs(t_x);
	}
}
