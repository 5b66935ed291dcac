/*
 * Gives every test fresh statics: resetGlobals restores bb_'s flags and clears keyboard, mouse,
 * touch, pad, tilt and audio state, all of which are static and would otherwise carry over from
 * the previous test. It also seeds bb_random with 1234 so that spawns repeat. start runs bb_.main
 * and takes the app from bb_app.g_app. toMenu and toArmedRound then step whole frames through
 * bb_app.g_Frame. press and click hold an input for a few frames so that both the down and the up
 * edge are seen.
 */
package com.RenveRex.PiSG_I15;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Random;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the real game as bb_.main joins it, windowless on the host's 1280x720 surface, with the
 * state file in a temporary folder, and feeds input through bb_input's entry points.
 */
abstract class GameHarness{
	static final int ENTER=13,ESCAPE=27,LEFT=37,UP=38,RIGHT=39,DOWN=40;
	@TempDir
	Path dir;
	c_MyApp app;

	@BeforeEach
	void resetGlobals(){
		// Points the state file at this test's temporary folder, so saves never reach the working
		// directory or another test.
		System.setProperty("pisg.state",dir.resolve("state.txt").toString());
		bb_.g_DebugMode=0;
		bb_.g_isOuya=0;
		bb_.g_iCadeControls=0;
		bb_.g_HasMusicStream=1;
		bb_.g_OnScreenControls=0;
		bb_.g_AccelerometerControls=0;
		bb_.g_overscan=0.0f;
		bb_.g_jscrw=1280.0f;
		bb_.g_jscrh=720.0f;
		Arrays.fill(bb_input.g_keyDown,0);
		Arrays.fill(bb_input.g_mouseDown,0);
		Arrays.fill(bb_input.g_touchDown,0);
		bb_input.g_EndFrame();
		for(int[] t_unit:bb_input.g_joyDown){
			Arrays.fill(t_unit,0);
		}
		bb_input.g_DisableKeyboard();
		bb_input.g_accelX=0.0f;
		bb_input.g_accelY=0.0f;
		Arrays.fill(bb_audio.g_channelSound,null);
		Arrays.fill(bb_audio.g_channelPlaying,0);
		bb_audio.g_music="";
		bb_audio.g_musicPlaying=0;
		bb_random.g_Seed=new Random(1234);
	}
	c_MyApp start(String... words){
		bb_.main(words);
		app=(c_MyApp)bb_app.g_app;
		return app;
	}
	// Starts and runs the loader through to the menu.
	c_MyApp toMenu(String... words){
		start(words);
		frames(30);
		return app;
	}
	// From the menu, the selected round (item 1: 30 s) until a throw is armed.
	c_MyApp toArmedRound(String... words){
		toMenu(words);
		press(ENTER);
		// Steps one frame at a time until m_plr[100] is above 64, the point the tests treat as a
		// throw being armed. The loop has no frame cap.
		while(app.m_plr[100]<=64){
			frames(1);
		}
		return app;
	}
	void frames(int n){
		for(int t_i=0;t_i<n;t_i++){
			bb_app.g_Frame();
		}
	}
	// A key held for a few frames, then let go.
	void press(int key){
		bb_input.g_OnKeyDown(key);
		frames(3);
		bb_input.g_OnKeyUp(key);
		frames(3);
	}
	void click(float x,float y){
		bb_input.g_OnMouseMove(x,y);
		bb_input.g_OnMouseDown(0);
		frames(2);
		bb_input.g_OnMouseUp(0);
		frames(2);
	}
	// The text drawn this frame: the glyphs of the font in the sprite queue (spaces are not drawn).
	String screenText(){
		StringBuilder t_text=new StringBuilder();
		// Each queued sprite takes 15 floats: slot 0 is the image and slot 6 the frame. For the
		// font, the frame is the character code minus 32, so 'A' (65) is frame 33.
		for(int t_n=0;t_n<app.m_sprtup;t_n+=15){
			if(app.m_sprt[t_n]==app.m_J_Font){
				t_text.append((char)(app.m_sprt[t_n+6]+32));
			}
		}
		return t_text.toString();
	}
	// The paths of the sounds playing on any channel.
	String playing(){
		StringBuilder t_out=new StringBuilder();
		// Scans channels 0 to 32 and lists the path of each one whose playing flag is 1.
		for(int t_c=0;t_c<33;t_c++){
			if(bb_audio.g_channelPlaying[t_c]==1){
				t_out.append(bb_audio.g_channelSound[t_c].m_path).append(' ');
			}
		}
		return t_out.toString();
	}
}
