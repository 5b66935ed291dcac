/*
 * Reads the command-line words before any game object exists and sets the matching flag to 1. It
 * then builds c_MyApp and passes the logical size to bb_app.g_Run. All the values here are plain
 * statics that other classes and the tests read and reset, so these initial values are the
 * defaults a fresh start sees.
 */
package com.RenveRex.PiSG_I15;

/**
 * The game's globals, with their starting values, and its start. The words ouya, touch and tilt
 * pick the platform that the code branches on; then the app is handed to the host.
 */
public class bb_{
	/**
	 * The flags are ints used as booleans, with 0 for off and 1 for on.
	 */
	static int g_DebugMode=0;
	static int g_isOuya=0;
	static int g_iCadeControls=0;
	static int g_HasMusicStream=1;
	static int g_OnScreenControls=0;
	static int g_AccelerometerControls=0;
	static float g_overscan=0.0f;
	// The logical screen is 1280x720; p_OnRender recomputes jscrw and jscrh from the device.
	static float g_rawscrw=1280.0f;
	static float g_rawscrh=720.0f;
	static float g_jscrw=1280.0f;
	static float g_jscrh=720.0f;
	// The credits screen cycles through all lines but the last.
	static String[] g_CreditText=new String[]{"Thanks for playing!","Design and code: the developers","Art and sound: the developers","Throw the ball, bounce the monsters","Made with Java and Swing",""};
	public static void main(String[] args){
		// Words must match exactly, including case. Unknown words are ignored, and a repeated word
		// just sets its flag again.
		for(String t_word:args){
			if(t_word.equals("ouya")){
				g_isOuya=1;
			}
			if(t_word.equals("touch")){
				g_OnScreenControls=1;
			}
			if(t_word.equals("tilt")){
				g_AccelerometerControls=1;
			}
		}
		new c_MyApp().m_MyApp_new();
		// The float sizes are truncated to int, which gives 1280 by 720 with the defaults.
		bb_app.g_Run((int)g_rawscrw,(int)g_rawscrh);
	}
}
