/*
 * Drives the whole game from bb_.main through GameHarness, feeding keys, clicks, pads and tilt and
 * stepping frames. Each test then checks fields of c_MyApp, the bb_audio globals and the saved
 * state. Text is read from the sprite queue through screenText, so it reflects only the frame
 * drawn last. Extra frames between inputs give sliding panels and screens time to settle before
 * the next input.
 */
package com.RenveRex.PiSG_I15;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** One test for each job in the jobs list, through the game as the player runs it. */
class JobsTest extends GameHarness{
	@Test
	void startAndLoad(){
		start();
		// Before any frame runs, only the loader job is on. About 30 frames then bring the menu,
		// with m_GameMode 1.
		assertEquals(1,app.m_J_Loader);
		frames(3);
		assertTrue(app.m_sprtup>0,"the spinner screen is drawn while loading");
		frames(27);
		assertEquals(1,app.m_GameMode);
		assertEquals(0,app.m_J_Loader);
		assertTrue(playing().contains("sfx/096.wav"),"the jingle played: "+playing());
		// Loading must fill these image slots and sound slot 9.
		for(int t_slot:new int[]{1,2,3,80,90,91,93,94,95,96,97,98,99}){
			assertNotNull(app.m_img[t_slot],"image slot "+t_slot);
		}
		assertNotNull(app.m_sfx[9]);
	}

	@Test
	void mainMenu(){
		toMenu();
		// Sets a first Top and Last entry for type 1 (slots 0 and 30) and a Top entry for type 2
		// (slot 10), then draws a frame so the tables show them.
		app.m_High[0]=111;
		app.m_High[30]=333;
		app.m_High[10]=222;
		frames(1);
		assertEquals(1,app.m_MenuSelect);
		assertEquals(1,app.m_GameType);
		// screenText leaves out spaces, so the table reads as Top10111.
		assertTrue(screenText().contains("Top10111"),screenText());
		assertTrue(screenText().contains("Last10333"),screenText());
		press(DOWN);
		assertEquals(2,app.m_MenuSelect);
		assertTrue(screenText().contains("Top10222"),screenText());
		press(UP);
		assertEquals(1,app.m_GameType,"item 1 shows the 30-second tables at once");
		assertTrue(screenText().contains("Top10111"),screenText());
		// From item 1, two Rights reach item 3, and Enter starts a round of that type.
		press(RIGHT);
		press(RIGHT);
		press(ENTER);
		assertEquals(10,app.m_GameMode);
		assertEquals(3,app.m_GameType);
	}

	@Test
	void playARound(){
		toArmedRound();
		assertEquals(1,app.m_GameType);
		assertEquals("sfx/30.ogg",bb_audio.g_music);
		assertEquals(1,bb_audio.g_musicPlaying);
		// m_plr[89] is the round clock. For the 30-second round it must lie strictly between 1740
		// and 1859.
		float t_clock=app.m_plr[89];
		assertTrue(t_clock<30*60+59 && t_clock>29*60);
		int t_monsters=0;
		// Objects take 10 floats each, and slot 0 is 10 for a monster. Objects 0 to 200 are
		// scanned.
		for(int t_n=0;t_n<=200;t_n++){
			t_monsters+=app.m_obj[t_n*10]==10.0f ? 1 : 0;
		}
		assertTrue(t_monsters>0,"monsters spawn");
		// A row of monsters along the whole swamp, so the ball lands on one.
		for(int t_n=100;t_n<=130;t_n++){
			// Slot 1 steps by 40 from 0 to 1200, spanning the 1280-wide screen, so the throw
			// cannot miss.
			app.m_obj[t_n*10]=10.0f;
			app.m_obj[t_n*10+1]=40.0f*(t_n-100);
			app.m_obj[t_n*10+2]=60.0f;
			app.m_obj[t_n*10+7]=0.0f;
		}
		press(ENTER);
		assertEquals(0.0f,app.m_plr[99],"the throw is used");
		// m_plr[101] is the ball's object index. Its slot 0 is 3 while the throw is armed (see
		// pause) and 1 once the ball is flying.
		assertEquals(1.0f,app.m_obj[(int)app.m_plr[101]],"the ball flies");
		int t_frames=0;
		// Waits at most about 400 frames for the first score.
		while(app.m_Score==0 && t_frames++<400){
			frames(1);
		}
		assertTrue(app.m_Score>0,"a bounce scores");
		// Every score must be a multiple of 5.
		assertEquals(0,app.m_Score%5);
		boolean t_floating=false;
		for(int t_p=0;t_p<=app.m_MostParticles;t_p++){
			// A particle whose slot 0 is 99 is the floating score.
			t_floating|=app.m_Part[t_p*10]==99.0f;
		}
		assertTrue(t_floating,"the score floats up");
		assertTrue(app.m_plr[89]<t_clock,"the clock counts down");
	}

	@Test
	void gameOverAndHighScores(){
		toMenu();
		// Type-1 Top entries of 900 and 100 leave room for 500 to come second.
		app.m_High[0]=900;
		app.m_High[1]=100;
		press(ENTER);
		app.m_Score=500;
		// Only 2 is left on the clock, so the round ends within the next frames.
		app.m_plr[89]=2;
		frames(40);
		assertEquals(1,app.m_EndofGame);
		String t_shown=screenText();
		assertTrue(t_shown.contains("GAME") && t_shown.contains("OVER"),t_shown);
		assertTrue(t_shown.contains("NewHighscore2nd"),t_shown);
		// Clearing the channels means the later check sees only a jingle started after game over.
		Arrays.fill(bb_audio.g_channelPlaying,0);
		frames(60);
		assertEquals(1,app.m_GameMode);
		assertArrayEquals(new int[]{900,500,100,0},Arrays.copyOfRange(app.m_High,0,4));
		assertEquals(500,app.m_High[30],"the Last ten starts with the score");
		assertTrue(playing().contains("sfx/096.wav"),"the jingle plays on return");
		assertEquals(0,bb_audio.g_musicPlaying);
		assertTrue(bb_app.g_LoadState().contains("|900|"));
	}

	@Test
	void pause(){
		toArmedRound();
		// Escape opens the pause panel and Enter resumes. The armed throw (m_plr[99] 1, ball state
		// 3) must survive both.
		press(ESCAPE);
		assertEquals(1,app.m_Paused);
		frames(20);
		float t_clock=app.m_plr[89];
		press(ENTER);
		frames(20);
		assertEquals(0,app.m_Paused,"action resumes");
		assertEquals(1.0f,app.m_plr[99],"no throw was made while paused");
		assertEquals(3.0f,app.m_obj[(int)app.m_plr[101]]);
		assertTrue(app.m_plr[89]<t_clock);
		// A second Escape while paused also resumes.
		press(ESCAPE);
		frames(20);
		press(ESCAPE);
		frames(20);
		assertEquals(0,app.m_Paused,"Escape resumes");
		// In the panel, Right then Enter opens the options and Escape goes back to the panel. Two
		// Lefts then Enter end the round.
		press(ESCAPE);
		frames(20);
		press(RIGHT);
		press(ENTER);
		assertEquals(1,app.m_OptionsOn,"Right then action opens the options");
		frames(30);
		press(ESCAPE);
		frames(40);
		assertEquals(0,app.m_OptionsOn);
		press(LEFT);
		press(LEFT);
		press(ENTER);
		assertEquals(0,app.m_Paused);
		assertEquals(1,app.m_EndofGame,"Left then action quits the round");
		assertEquals(1.0f,app.m_plr[99]);
	}

	@Test
	void options(){
		toMenu();
		// From item 1, three Rights reach the menu's options entry.
		press(RIGHT);
		press(RIGHT);
		press(RIGHT);
		press(ENTER);
		assertEquals(1,app.m_OptionsOn);
		frames(30);
		press(DOWN);
		assertEquals(1,app.m_OptionsSelect);
		assertTrue(screenText().contains("Sound:SFX+Music"),screenText());
		// Enter on the sound row steps m_Set[5] from its default of 1 to 2.
		press(ENTER);
		assertEquals(2,app.m_Set[5]);
		assertTrue(screenText().contains("Sound:SFX"),screenText());
		press(DOWN);
		assertTrue(screenText().contains("iCade:Off"),screenText());
		// Enter is held for four frames but iCade flips only once, so the toggle acts on the
		// press, not on every held frame.
		bb_input.g_OnKeyDown(ENTER);
		frames(4);
		bb_input.g_OnKeyUp(ENTER);
		frames(2);
		assertEquals(1,bb_.g_iCadeControls,"a held action toggles iCade once");
		assertTrue(screenText().contains("iCade:On"),screenText());
		press(ENTER);
		assertEquals(0,bb_.g_iCadeControls);
		press(ESCAPE);
		assertEquals(0,app.m_OptionsOn,"back closes");
		// The saved tokens start with m_Set[0], m_Set[1] and so on in order, so the 2 in sixth
		// place is the new m_Set[5].
		assertTrue(bb_app.g_LoadState().startsWith("0|0|0|0|0|2|"),"and saves");
		frames(40);
		assertEquals(1,app.m_GameMode,"the menu stays");
	}

	@Test
	void credits(){
		toMenu();
		// N opens the credits from the menu, and m_CreditsIn then counts up to 30 as they come in.
		press('N');
		assertEquals(1,app.m_CreditsOn);
		frames(30);
		assertEquals(30,app.m_CreditsIn);
		String t_shown=screenText();
		assertTrue(t_shown.contains("Thanksforplaying!"),t_shown);
		assertTrue(t_shown.contains("1280") && t_shown.contains("720"),"device and screen size");
		// m_credscrB moves on by itself. With Down held, its advance over the next 60 frames must
		// be more than three times the plain 60-frame advance.
		int t_line=app.m_credscrB;
		frames(60);
		int t_slow=app.m_credscrB-t_line;
		bb_input.g_OnKeyDown(DOWN);
		frames(60);
		bb_input.g_OnKeyUp(DOWN);
		assertTrue(app.m_credscrB-t_line-t_slow>3*t_slow,"Down speeds the lines");
		frames(2);
		press('X');
		assertEquals(0,app.m_CreditsOn);
		frames(30);
		// 1210,32 lies near the top-right corner, where the logo button sits.
		click(1210,32);
		assertEquals(1,app.m_CreditsOn,"the logo button opens them");
		frames(30);
		click(400,300);
		assertEquals(0,app.m_CreditsOn,"a click closes them");
		frames(30);
		// Whatever O does here, Escape must leave the credits closed and must not end the program,
		// as it does on the bare menu in quit.
		press('O');
		press(ESCAPE);
		assertEquals(0,app.m_CreditsOn,"Escape closes them and does not quit");
	}

	@Test
	void savedState(){
		toMenu();
		app.m_Set[5]=3;
		app.m_Badge[40]=true;
		app.m_High[20]=4321;
		app.m_High[59]=77;
		// p_OnSuspend writes the state that the checks below read.
		app.p_OnSuspend();
		app.p_OnResume();
		String t_state=bb_app.g_LoadState();
		// 25 settings and their checksum, 8 badge words and theirs, three score groups of 21
		// tokens each (20 scores and a checksum), and one token more make 99 tokens.
		assertEquals(25+1+8+1+3*21+1,bb_std_lang.split(t_state,"|").length);
		c_MyApp t_before=app;
		// A second start builds a new app, which must read back what the first one saved.
		start();
		assertNotSame(t_before,app);
		assertEquals(3,app.m_Set[5]);
		assertTrue(app.m_Badge[40]);
		assertFalse(app.m_Badge[41]);
		assertEquals(4321,app.m_High[20]);
		assertEquals(77,app.m_High[59]);
	}

	@Test
	void suspendAndResume(){
		toArmedRound();
		app.p_OnSuspend();
		assertEquals(1,app.m_Paused,"in a round the pause panel opens");
		// Suspend drops the update rate to 5 and resume restores 60. The pause panel stays open
		// across the resume.
		assertEquals(5,bb_app.g_rate);
		assertFalse(bb_app.g_LoadState().isEmpty(),"the state is saved");
		frames(5);
		assertEquals(1,app.m_Paused);
		assertEquals(1,bb_audio.g_musicPaused);
		app.p_OnResume();
		assertEquals(60,bb_app.g_rate);
		assertEquals(1,app.m_Paused);
	}

	@Test
	void quit(){
		toMenu();
		bb_input.g_OnKeyDown(ESCAPE);
		// Ending the program shows up as a bb_std_lang.c_Error leaving g_Frame, so assertThrows
		// takes the place of the exit. The windowed loop in bb_app turns the same exception into
		// System.exit.
		assertThrows(bb_std_lang.c_Error.class,()->frames(1),"Escape on the menu ends the program");
		// resetGlobals is called by hand because this test starts the game four times, and it also
		// lets go of the held keys.
		resetGlobals();
		toArmedRound();
		bb_input.g_OnKeyDown(432);
		assertThrows(bb_std_lang.c_Error.class,()->frames(1),"key 432 quits anywhere");
		resetGlobals();
		toMenu("ouya");
		press(ESCAPE);
		assertEquals(4,app.m_GameMode,"on Ouya Escape opens the quit screen");
		press('Z');
		assertEquals(1,app.m_GameMode,"action a returns");
		press(ESCAPE);
		bb_input.g_OnKeyDown('X');
		assertThrows(bb_std_lang.c_Error.class,()->frames(1),"action b quits");
		resetGlobals();
		toMenu("ouya");
		// On Ouya, Up from item 1 reaches item 0, the exit item.
		press(UP);
		frames(30);
		assertEquals(0,app.m_MenuSelect);
		bb_input.g_OnKeyDown(ENTER);
		assertThrows(bb_std_lang.c_Error.class,()->frames(1),"the exit item quits");
	}

	@Test
	void debugAndScreenshotModes(){
		toArmedRound();
		// At the start of a round the score shows as eight zeros.
		assertTrue(screenText().contains("00000000"),"the score shows");
		press(112);
		assertEquals(1,bb_.g_DebugMode);
		assertTrue(screenText().contains(":1.0,1.0"),"fps and scale: "+screenText());
		press(112);
		assertEquals(0,bb_.g_DebugMode);
		press(113);
		assertEquals(1,app.m_ScreenshotMode);
		assertFalse(screenText().contains("00000000"),"score and clock are hidden");
		// 16,16 is the pause icon's place in normal play (see PausePanelTest), so a click there
		// that does not pause shows the icon is gone.
		click(16,16);
		assertEquals(0,app.m_Paused,"the pause icon is hidden");
	}

	@Test
	void iCadeControls(){
		toMenu();
		app.p_iCade(1);
		// With iCade on, buttons arrive as characters. d holds button 5 at 2 and moves the
		// selection to 2, c lets it go, and h starts the selected item as type 2.
		bb_input.g_OnKeyChar('d');
		frames(2);
		assertEquals(2,app.m_but[5]);
		assertEquals(2,app.m_MenuSelect,"a held iCade right moves the selection");
		bb_input.g_OnKeyChar('c');
		frames(2);
		assertEquals(0,app.m_but[5]);
		bb_input.g_OnKeyDown('Z');
		frames(2);
		bb_input.g_OnKeyUp('Z');
		assertEquals(1,app.m_GameMode,"letters are not keys with iCade on");
		bb_input.g_OnKeyChar('h');
		frames(3);
		assertEquals(10,app.m_GameMode);
		assertEquals(2,app.m_GameType);
	}

	@Test
	void onScreenControls(){
		toArmedRound("touch");
		// 32,656 is on the left arm of the on-screen d-pad at its default place.
		bb_input.g_OnMouseMove(32,656);
		bb_input.g_OnMouseDown(0);
		frames(1);
		assertEquals(1,app.m_but[3],"the d-pad's left");
		bb_input.g_OnMouseUp(0);
		frames(2);
		// The pad is dragged with the round paused.
		press(ESCAPE);
		bb_input.g_OnMouseMove(64,656);
		bb_input.g_OnMouseDown(0);
		// Eight steps of 17 and 19.5 move the pointer from 64,656 to 200,500. The pad's x,
		// m_Set[10], goes from its default of 64 to 200, the same 136 as the pointer.
		for(int t_step=1;t_step<=8;t_step++){
			frames(1);
			bb_input.g_OnMouseMove(64+17*t_step,656-19.5f*t_step);
		}
		frames(2);
		bb_input.g_OnMouseUp(0);
		frames(1);
		assertEquals(200,app.m_Set[10],"a drag moves the pad");
		assertEquals(220,app.m_Set[11]);
		bb_input.g_OnMouseMove(300,400);
		bb_input.g_OnMouseDown(0);
		// With the pointer at x 300, the second touch moves from 460 to 492. Their gap grows from
		// 160 to 192, a factor of 1.2, which takes the size setting from its default of 10 to 12.
		bb_input.g_touchDown[1]=1;
		bb_input.g_touchX[1]=460;
		bb_input.g_touchY[1]=400;
		frames(1);
		bb_input.g_touchX[1]=492;
		frames(1);
		assertEquals(12,app.m_Set[12],"a pinch resizes the pad");
		assertEquals(200,app.m_Set[10]);
		bb_input.g_OnMouseUp(0);
		bb_input.g_touchDown[1]=0;
		app.p_OnSuspend();
		// Settings 10, 11 and 12 come tenth to twelfth in the saved string. Setting 5 is still 1.
		assertTrue(bb_app.g_LoadState().startsWith("0|0|0|0|0|1|0|0|0|0|200|220|12|"));
	}

	@Test
	void tilt(){
		toMenu("tilt");
		// A click at 24,696 stores the present x tilt, 0.5, in m_J_AX_Level.
		bb_input.g_accelX=0.5f;
		bb_input.g_accelY=-0.25f;
		frames(40);
		assertEquals(0.5f,app.m_J_AXU,1e-4f);
		assertEquals(-0.25f,app.m_J_AYU,1e-4f);
		click(24,696);
		frames(40);
		assertEquals(0.5f,app.m_J_AX_Level);
		assertEquals(0.0f,app.m_J_AXU,1e-4f,"the present tilt is the new zero");
	}

	@Test
	void windowResize(){
		toArmedRound();
		// m_imgd[97*3] holds image 97's width, which is 32 times the density. That is 128 for the
		// 1280x720 surface, where the density is 4, and 64 at 800x600, where it is 2.
		assertEquals(128,app.m_imgd[97*3]);
		bb_app.g_SetSurface(800,600);
		frames(2);
		assertTrue(app.m_J_Loader>0,"the assets reload");
		frames(30);
		assertEquals(0,app.m_J_Loader);
		assertEquals(64,app.m_imgd[97*3],"-hd at 800x600");
		assertEquals(10,app.m_GameMode,"the round goes on");
		// The height stays 720 and the width follows the device's aspect: 720*800/600 = 960.
		assertEquals(960.0f,bb_.g_jscrw);
		assertEquals(720.0f,bb_.g_jscrh);
	}

	@Test
	void gamepads(){
		toMenu();
		// Pushing pad 2's stick down for two frames moves the selection one item.
		bb_input.g_joyY[2][0]=0.8f;
		frames(2);
		bb_input.g_joyY[2][0]=0.0f;
		assertEquals(2,app.m_MenuSelect,"a stick moves the selection");
		frames(3);
		// Button 0 on pad 1 starts the round and makes pad 1 the primary controller, with
		// m_KeyPadMouse 1; MenuTest expects 2 after a click.
		bb_input.g_joyDown[1][0]=1;
		frames(2);
		assertEquals(10,app.m_GameMode);
		assertEquals(1,app.m_PrimaryController);
		assertEquals(1,app.m_KeyPadMouse);
	}
}
