// Stand-in for the engine's sound: only the path it was loaded from, as nothing is played here.
package com.RenveRex.PiSG_I15;

class c_Sound{
	String m_path="";
}
