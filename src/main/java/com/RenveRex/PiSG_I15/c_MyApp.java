/*
 * Runs an arcade game as one application object whose lifecycle methods drive everything.
 * p_OnUpdate turns mouse, touch and key input into virtual screen coordinates and flags, then,
 * once loading has finished, dispatches on m_GameMode to the menu, the score-filing step, the quit
 * prompt, the start screen, the round setup or the round itself. Drawing is deferred: p_CLS2D
 * empties the m_sprt queue, and p_DrawImg, p_Rect, p_Oval and p_Text append 15-float entries using
 * the scale, rotation, colour and alpha last set by p_SetSize, p_SetRot, p_SetCol and p_Alpha;
 * p_OnRender replays that queue scaled to the device. Settings in m_Set, badge flags in m_Badge
 * and score tables in m_High persist through p_Save and p_Load as one '|'-separated string, with a
 * checksum after each block. While m_J_Loader is above zero, p_Loader loads one asset per update
 * in place of the normal dispatch, and the latches m_kdis and m_mdis stop one held key or touch
 * from acting on several frames or screens.
 */
package com.RenveRex.PiSG_I15;

/**
 * Application root: loads assets by screen density, restores and saves the '|'-separated state
 * string, and draws the queued sprite buffer every frame.
 *
 * The scratch fields m_x, m_y, m_q, m_w, m_e, m_r, m_b, m_c, m_d and m_f are shared by the draw
 * methods, so their values do not carry over between calls.
 * Fields such as m_x, m_y, m_a and m_o are reused as scratch by several methods, so their values
 * do not carry over between calls.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	/**
	 * Input-mode flag read by p_Text and p_InGame: 0 adds 16 to the icon glyph frames p_Text
	 * picks, and 2 keeps the in-game pause button fully opaque. p_Menu sets it from the device
	 * that started the round, and p_OnUpdate forces it to 1 every update when g_isOuya is 1.
	 */
	int m_KeyPadMouse = 0;
	int m_J_Fullscreen = 0;
	/**
	 * Set to 1 after the loader plays its jingle at step 4, so later reloads, after a resize or
	 * from the start screen, stay silent.
	 */
	int m_FirstLoad_Jingle = 0;
	/**
	 * Screen state: 1 menu, 2 files the score and returns to 1, 4 quit prompt, 5 start screen, 10
	 * round in play, 11 round setup, which switches to 10 at once. p_OnSuspend and p_OnResume
	 * treat 10 and above as in-round.
	 */
	int m_GameMode = 0;
	/**
	 * Last seen device width and height. p_OnRender compares them every frame and restarts the
	 * loader when either changes, so assets are reloaded for the matching density tier.
	 */
	int m_J_WW = 0;
	int m_J_WH = 0;
	/**
	 * Accelerometer readings captured by the calibrate button. Later readings are taken relative
	 * to them, and p_OnCreate starts both at 0, meaning no offset.
	 */
	float m_J_AX_Level = .0f;
	float m_J_AY_Level = .0f;
	/**
	 * Density tier 1, 2 or 4, picked from the device size. It chooses the file suffix in p_LoadImg
	 * and p_LoadFont and multiplies each frame size, while m_J_RetinaD holds its reciprocal so
	 * drawing can scale back down.
	 */
	int m_J_Retina = 0;
	/**
	 * Image slots indexed by the number callers pass to p_DrawImg. p_OnRender skips a null slot,
	 * so anything drawn before the loader fills that slot shows nothing.
	 */
	c_Image[] m_img = new c_Image[100];
	int m_J_Font = 0;
	/**
	 * Loader step: 0 means every asset is loaded and normal dispatch runs. Any positive value
	 * makes p_OnUpdate call p_Loader, which loads the asset for that step and advances the step.
	 */
	int m_J_Loader = 0;
	/**
	 * Selected game type, 1 to 3. It picks the score-table base (m_GameType-1)*10 in m_High, the
	 * round length and the tune, and it also sets the monster cap in p_Game.
	 */
	int m_GameType = 0;
	/**
	 * Menu slide-in offset. p_OnCreate and p_InGame set it to -32, p_Menu moves it toward 0, and
	 * the title, side bar and buttons are shifted by multiples of it.
	 */
	int m_MenuIn = 0;
	int m_ToSprites = 0;
	/**
	 * Pause panel state: m_Paused freezes gameplay, m_PausedMove is 1 while the panel slides in
	 * and -1 while it slides out, and m_PausedIn is the panel's vertical centre, which moves
	 * toward half the screen height or back past -32 where the pause ends.
	 */
	int m_Paused = 0;
	int m_PausedMove = 0;
	int m_PausedIn = 0;
	int m_n = 0;
	/**
	 * Badge popup queue of 15 slots: m_BadgeGet holds the badge id shown and m_BadgeTick counts
	 * frames since it appeared, with 0 meaning the slot is idle. p_ShowBadges animates slots 0 to
	 * 12.
	 */
	int[] m_BadgeGet = new int[15];
	int[] m_BadgeTick = new int[15];
	/**
	 * Earned flags for 256 badges. p_Save packs them 32 per int into eight words, and p_Load
	 * unpacks them bit by bit.
	 */
	boolean[] m_Badge = new boolean[256];
	int m_c = 0;
	int m_v = 0;
	int m_w = 0;
	int m_b = 0;
	int m_g = 0;
	int m_h = 0;
	/**
	 * Render timing: m_lmsr is the time of the last render, m_fpsr the frame rate from that gap,
	 * and m_fpsra a running average weighted 9 to 1 toward the old value.
	 */
	int m_lmsr = 0;
	int m_fpsr = 0;
	int m_fpsra = 0;
	/**
	 * Device pixels per virtual unit, recomputed each render and made equal on both axes.
	 * p_OnUpdate divides input positions by them to get virtual coordinates.
	 */
	float m_scaleX = .0f;
	float m_scaleY = .0f;
	int m_r = 0;
	/**
	 * 1 when the virtual screen is at least as wide as it is tall, 0 otherwise. The menu lays its
	 * items out along the other axis, and the pause panel changes shape.
	 */
	int m_Orientation = 0;
	int m_a = 0;
	/**
	 * Toggled by key code 113. While it is 1, the score, the timer and the pause button are not
	 * drawn.
	 */
	int m_ScreenshotMode = 0;
	int m_J_MusicPlaying = 0;
	/**
	 * Update timing, kept the same way as the render timing fields. The credits screen shows
	 * m_fpsua beside m_fpsra.
	 */
	int m_lmsu = 0;
	int m_fpsu = 0;
	int m_fpsua = 0;
	/**
	 * Mouse position in virtual units for this update and for the previous one. p_Menu and
	 * p_BadgesBox use the difference as a drag step.
	 */
	int m_mx = 0;
	int m_mwx = 0;
	int m_my = 0;
	int m_mwy = 0;
	/**
	 * m_md is the raw mouse-down state, m_mdAll is set by the mouse or any touch, and m_mdAll2 is
	 * a mouse click this update. m_mdis is a latch set when a click is consumed and cleared by
	 * p_OnUpdate once nothing is held; m_kdis does the same for keys.
	 */
	int m_md = 0;
	int m_mdAll2 = 0;
	int m_mdis = 0;
	int m_mdel = 0;
	int m_kdis = 0;
	/**
	 * Overlay flags for the credits, options and badges screens. While any of them is 1, the menu
	 * ignores its own navigation.
	 */
	int m_CreditsOn = 0;
	int m_OptionsOn = 0;
	int m_BadgesOn = 0;
	int m_J_Blend = 0;
	float m_BarWide = .0f;
	/**
	 * Badge list scroll: the shown offset eases toward the aimed offset by a sixth of the gap each
	 * frame, and the aim is kept at or below 0.
	 */
	float m_BadgesScr = .0f;
	float m_BadgesAimScr = .0f;
	int m_t = 0;
	int m_s = 0;
	int m_l = 0;
	int m_m = 0;
	int m_MenuSelect = 0;
	/**
	 * Angle counter for the options cog. Each use spins the cog's layers at a different fraction
	 * of it.
	 */
	float m_CogSpin = .0f;
	/**
	 * Menu drag physics: m_MenuPush is this frame's drag, m_MenuAccel the pending impulse,
	 * m_MenuScrollAim the target offset, and m_MenuScroll the shown offset, which eases toward the
	 * target.
	 */
	float m_MenuPush = .0f;
	float m_MenuScrollAim = .0f;
	float m_MenuAccel = .0f;
	float m_MenuScroll = .0f;
	int m_MenuOrientation = 0;
	int m_y = 0;
	int m_x = 0;
	int m_j = 0;
	int m_k = 0;
	int m_d = 0;
	/**
	 * Item the menu is scrolling to after a key press or tap. While it is nonzero, the item
	 * nearest the centre is not auto-selected; it returns to 0 once the scroll is within 32 units
	 * of its aim.
	 */
	int m_MenuFocus = 0;
	/**
	 * Controller index, 0 to 3, that started the round. p_Menu picks it from whichever
	 * controller's button was held.
	 */
	int m_PrimaryController = 0;
	int m_OptionsSelect = 0;
	int m_u = 0;
	int m_Score = 0;
	/**
	 * Spinner angle on the loading screen, advanced 16 degrees per call of p_WaitStart.
	 */
	int m_wr = 0;
	/**
	 * Camera offset and its target. The offset moves an eighth of the way to the target each frame
	 * and is subtracted from particle positions.
	 */
	float m_scrx = .0f;
	float m_aimx = .0f;
	float m_scry = .0f;
	float m_aimy = .0f;
	/**
	 * Analogue control output in -1 to 1 from p_AnalogueControl. m_mcx and m_mcy are the
	 * virtual-stick anchor, with m_mcx at -1 when nothing is pressed; m_ControlX2 and m_ControlY2
	 * hold the ramped key values.
	 */
	float m_ControlX = .0f;
	float m_ControlY = .0f;
	int m_mcx = 0;
	int m_mcy = 0;
	float m_ControlY2 = .0f;
	float m_ControlX2 = .0f;
	/**
	 * Eleven background trees of 10 floats each: [0] picture variant 0 to 3, [1] x position, and
	 * [3] speed, which also sets the draw order.
	 */
	float[] m_tree = new float[512];
	/**
	 * Launcher and round state read by p_Game: [3] power meter 0 to 2, [4] meter step, [88] count
	 * of live balls and pins, [89] frames left in the round, [99] 1 while a shot is loaded and
	 * ready, [100] launch cycle counter, and [101] and [102] the m_obj offsets of the loaded ball
	 * and pin.
	 */
	float[] m_plr = new float[512];
	/**
	 * Object pool of 10 floats per slot, with slots 0 to 200 scanned. [0] is the kind: 0 free, 1
	 * ball in flight, 2 pin in flight, 3 and 4 ball and pin on the launcher, 10 monster. [1] is x,
	 * [2] height above the bottom edge, [3] x speed, [4] fall speed, [5] angle, [6] spin, [7] hit
	 * count for balls and pins or vertical rate for monsters, and [8] and [9] monster wobble
	 * phases.
	 */
	float[] m_obj = new float[51000];
	int m_f = 0;
	/**
	 * Particle pool of 10 floats per slot, slots 0 to m_MostParticles: [0] type (0 free), [1] and
	 * [2] position, [3] and [4] velocity, [5] angle, [6] spin, [7] remaining life used as alpha,
	 * [8] ink index for p_Ink, and [9] frame or shown number.
	 */
	int m_MostParticles = 250;
	float[] m_Part = new float[5100];
	int m_q = 0;
	int m_e = 0;
	/**
	 * Star field of 10 floats per star, stars 0 to m_MostStars: [0] frame, [1] and [2] position,
	 * [3] speed factor, also used as alpha, [5] angle and [6] angle step.
	 */
	int m_MostStars = 100;
	float[] m_Star = new float[5100];
	/**
	 * Set to 1 when the round ends or is quit from the pause menu. p_OnUpdate then runs p_GameOver
	 * every update while in mode 10.
	 */
	int m_EndofGame = 0;
	/**
	 * Score shown on the HUD, which eases toward m_Score.
	 */
	int m_ShowScore = 0;
	/**
	 * Pause menu item chosen by keys: -1 quit round, 0 resume, 1 options.
	 */
	int m_PausedMenu = 0;
	/**
	 * Game-over animation counter. It counts up in mode 10 until 90, then restarts at 75 and falls
	 * by 2 per frame in the menu until it reaches 0.
	 */
	int m_Ending = 0;
	/**
	 * Credits slide counter, 0 to 30. It steps by one each update toward 30 while m_CreditsOn is 1
	 * and toward 0 otherwise.
	 */
	int m_CreditsIn = 0;
	int m_credx = 0;
	int m_credy = 0;
	int m_p = 0;
	int m_z = 0;
	/**
	 * Credits scroll: m_credscrA is the pixel offset within one 16-unit line, and m_credscrB is
	 * the index of the line at the centre.
	 */
	float m_credscrA = .0f;
	int m_credscrB = 0;
	/**
	 * Options slide counter, 0 to 30, handled like m_CreditsIn. m_Okdis and m_Omdis are the
	 * options screen's own key and touch latches, needed because p_OptionBox sets m_kdis and
	 * m_mdis every frame.
	 */
	int m_OptionsIn = 0;
	int m_Okdis = 0;
	int m_Omdis = 0;
	/**
	 * On-screen pad centre and size factor, derived each update from m_Set[10], m_Set[11] and
	 * m_Set[12].
	 */
	int m_DPadX = 0;
	int m_DPadY = 0;
	float m_DPadZ = .0f;
	/**
	 * Accelerometer values taken relative to the level point, plus the smoothed copies used for
	 * the on-screen dot.
	 */
	float m_J_AX = .0f;
	float m_J_AY = .0f;
	float m_J_AXU = .0f;
	float m_J_AYU = .0f;

	/**
	 * Initialiser run after construction. It calls the parent's initialiser and returns this, so
	 * creation and setup chain in one expression.
	 */
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Loads an image strip into slot t_fi with a suffix for the density tier, and records its
	 * pixel size and frame count in m_imgd. At tier 2, "gfx" with 64x64 frames loads "gfx-hd.png"
	 * as 128x128 frames and m_imgd holds 128; p_Button multiplies by m_J_RetinaD, 0.5, to get back
	 * to 64 virtual units.
	 */
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Loads a font strip of 128 glyph frames into slot t_fi, each cell 16x16 times the tier, and
	 * makes it the current font. Unlike p_LoadImg, it stores the unscaled glyph advance t_fw and
	 * line height t_fh in m_imgd, because p_Text reads those two values as spacing, not as frame
	 * size.
	 */
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Picks the density tier from the device size, loads only the logo and font so the loading
	 * screen can draw, and sets m_J_Loader to 1 so p_Loader reloads everything else one step per
	 * update. Either side above 630 selects tier 2 and above 1230 tier 4: 800x480 gives 2, and
	 * 1920x1080 gives 4.
	 */
	public final int p_Reload(){
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/shadow_editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	/**
	 * Parses the saved string in the layout p_Save writes: 25 settings and a checksum, eight badge
	 * words and a checksum, then three blocks of 20 score fields with a checksum each. m_c is the
	 * running field index. A block is read only if enough fields remain, and a block whose
	 * checksum fails is reset, so the values cleared by p_OnCreate stand in for anything missing
	 * or rejected.
	 */
	public final int p_Load(){
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		if(bb_std_lang.length(t_bits)>24){
			m_n=0;
			do{
				m_Set[m_n]=Integer.parseInt(t_bits[m_n].trim());
				// The settings checksum weights each value by its index. With only m_Set[5]=1 and
				// the rest 0, the expected sum is 5.
				t_sum=t_sum+m_Set[m_n]*m_n;
				m_n=m_n+1;
			}while(!(m_n>24));
			m_c+=25;
			m_v=Integer.parseInt(t_bits[m_c].trim());
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.print("Settings Loaded");
			}
			// On a mismatch every setting returns to 0 except m_Set[5], which turns sound back on.
			if(t_sum!=m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				m_n=0;
				do{
					m_Set[m_n]=0;
					m_n=m_n+1;
				}while(!(m_n>24));
				m_Set[5]=1;
			}
			m_v=0;
		}
		// Floors for the on-screen pad settings, whatever source filled them: a position field
		// below 64 becomes 64, and a size below 8 becomes 10.
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;
		}
		// The overscan setting applies only when g_isOuya is 1. Otherwise it is pinned to 1 and no
		// overscan margin is used.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		if(bb_std_lang.length(t_bits)>m_c+8){
			t_sum=0;
			m_w=0;
			do{
				m_v=Integer.parseInt(t_bits[m_c+m_w].trim());
				m_b=0;
				do{
					// Bit b of word w is badge w*32+b, so a word 1 value of 5 sets badges 32 and
					// 34.
					m_Badge[m_b+m_w*32]=(m_v>>m_b&1)!=0;
					m_b=m_b+1;
				}while(!(m_b>31));
				// The badge checksum is the plain sum of the eight words. int overflow wraps the
				// same way here as in p_Save, so large words still match.
				t_sum=t_sum+m_v;
				m_w=m_w+1;
			}while(!(m_w>7));
			m_c+=8;
			m_v=Integer.parseInt(t_bits[m_c].trim());
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum!=m_v){
				bb_std_lang.print("Badge Checksum Invalid");
				m_b=0;
				do{
					m_Badge[m_b]=false;
					m_b=m_b+1;
				}while(!(m_b>255));
			}
		}
		m_g=0;
		do{
			if(bb_std_lang.length(t_bits)>m_c+20){
				t_sum=0;
				m_h=0;
				do{
					// Fields alternate per rank: the even one is a top score, stored at g*10+h,
					// and the odd one a recent score, stored 30 further on.
					m_High[m_g*10+m_h]=Integer.parseInt(t_bits[m_c+m_h*2].trim());
					// The block checksum weights top scores by h+4 and recent scores by g+h+3. For
					// g=1, h=0, a top of 100 and a recent score of 50 add 400 and 200.
					t_sum=t_sum+m_High[m_g*10+m_h]*(m_h+4);
					m_High[m_g*10+m_h+30]=Integer.parseInt(t_bits[m_c+m_h*2+1].trim());
					t_sum=t_sum+m_High[m_g*10+m_h+30]*(m_g+m_h+3);
					m_h=m_h+1;
				}while(!(m_h>9));
				m_c+=20;
				m_v=Integer.parseInt(t_bits[m_c].trim());
				m_c+=1;
				if(t_sum==m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Loaded");
				}
				if(t_sum!=m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Checksum Invalid");
					m_h=0;
					do{
						m_High[m_g*10+m_h]=0;
						m_High[m_g*10+m_h+30]=0;
						m_h=m_h+1;
					}while(!(m_h>9));
				}
			}
			m_g=m_g+1;
		}while(!(m_g>2));
		return 0;
	}
	/**
	 * Sets up the first screen. It fixes the update rate, records the device size, loads the
	 * loading-screen assets, clears buttons, settings, badges and scores, and only then calls
	 * p_Load, so anything the saved string lacks keeps these defaults.
	 */
	@Override
	public final int p_OnCreate(){
		// With g_isOuya set, the start is a 64-unit overscan margin and key-driven input; p_Load
		// may then replace the margin with m_Set[14].
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
			m_KeyPadMouse=1;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_app.g_DeviceWidth();
		m_J_WH=bb_app.g_DeviceHeight();
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		p_Reload();
		m_GameType=2;
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		m_n=0;
		do{
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
			m_n=m_n+1;
		}while(!(m_n>14));
		m_n=0;
		do{
			m_Badge[m_n]=false;
			m_n=m_n+1;
		}while(!(m_n>127));
		m_n=0;
		do{
			m_but[m_n]=0;
			m_n=m_n+1;
		}while(!(m_n>18));
		m_n=0;
		do{
			m_Set[m_n]=0;
			m_n=m_n+1;
		}while(!(m_n>24));
		// Default sound mode 1, which enables both effects in p_PlaySFX and music in p_PlayTune.
		m_Set[5]=1;
		m_n=0;
		do{
			m_High[m_n]=0;
			m_n=m_n+1;
		}while(!(m_n>30));
		p_Load();
		m_n=0;
		do{
			// Identity map from the rotation index used by p_PlaySFX to the audio channel number.
			m_chan[m_n]=m_n;
			m_n=m_n+1;
		}while(!(m_n>32));
		return 0;
	}
	/**
	 * Replays the sprite queue built during the last update. Each frame it measures the frame
	 * rate, fills the whole device with the clear colour, chooses one uniform scale, derives the
	 * virtual screen size g_jscrw by g_jscrh, then draws each queued entry scaled and shifted by
	 * the overscan margin.
	 */
	@Override
	public final int p_OnRender(){
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		}
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// The clear rectangle overhangs the device by one pixel on each side.
		bb_graphics.g_DrawRect(-1,-1,bb_app.g_DeviceWidth()+2,bb_app.g_DeviceHeight()+2);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A size change restarts the loader so images are reloaded for the new density tier.
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		if(m_J_WW==1920 && m_J_WH!=1080){
		}
		// Scale per axis is the device size, minus the overscan on both sides, divided by the raw
		// virtual size.
		m_scaleX=(bb_app.g_DeviceWidth()-bb_.g_overscan*2.0f)/bb_.g_rawscrw;
		m_scaleY=(bb_app.g_DeviceHeight()-bb_.g_overscan*2.0f)/bb_.g_rawscrh;
		float t_rscaleX=bb_app.g_DeviceWidth()/bb_.g_rawscrw;
		float t_rscaleY=bb_app.g_DeviceHeight()/bb_.g_rawscrh;
		m_r=1;
		// The larger of the two scales is used on both axes. For a 1024x768 device with a 480x320
		// raw size and no overscan, scaleX is 2.13 and scaleY 2.4, so both become 2.4 and the
		// virtual screen is 426.7 by 320. This first test only decides ties, favouring the scale
		// nearer 1.
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		if(m_r==2){
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=bb_app.g_DeviceWidth()/t_rscaleX;
			bb_.g_jscrh=bb_app.g_DeviceHeight()/t_rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=bb_app.g_DeviceWidth()/t_rscaleX;
			bb_.g_jscrh=bb_app.g_DeviceHeight()/t_rscaleX;
		}
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// Vertical overscan offset scaled by the device's aspect: a 64-unit margin on a 1920x1080
		// device gives 36.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		float t_kind=0.0f;
		if(m_sprtup>0){
			m_n=0;
			// each sprite entry takes 15 floats: kind or image, x, y, frame, width, height, ..., alpha, ..., r, g, b
			while(m_n<=m_sprtup-15){
				// Alpha and colour are read from slots 7 and 10 to 12 of each entry before its
				// kind in slot 0 is checked.
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				t_kind=m_sprt[m_n];
				// Negative kinds are shapes: -3717 a rectangle, -3716 an ellipse, and -3715 a line
				// whose end point sits in slots 4 and 5. For shapes, those slots hold sizes or
				// coordinates in virtual units, not scale factors.
				if(t_kind==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else{
					if(t_kind==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
					}else{
						if(t_kind==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+t_o2);
						}else{
							// Any other kind is an image slot. Its scale is multiplied by
							// m_J_RetinaD to undo the tier enlargement, so a 128-pixel tier-2
							// frame at scale 1 draws at 64 virtual units times the device scale.
							if(m_sprt[m_n]> -1.0f && m_img[(int)(m_sprt[m_n])]!=null){
								bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[m_n])],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)(m_sprt[m_n+6]));
							}
						}
					}
				}
				m_n=m_n+15;
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Switches the key-character button mode. 1 enables keyboard input and discards every pending
	 * character, so old keystrokes are not read as presses; 0 disables it and clears on-screen
	 * buttons 0 to 18.
	 */
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			m_n=0;
			do{
				m_but[m_n]=0;
				m_n=m_n+1;
			}while(!(m_n>18));
		}
		return 0;
	}
	/**
	 * Writes settings, badges and all three score blocks into one '|'-separated string, in exactly
	 * the order and with the same checksum weights p_Load expects; any layout change must be made
	 * on both sides together. Every field, checksums included, is followed by '|'.
	 */
	public final int p_Save(){
		String t_out="";
		int t_sum=0;
		m_n=0;
		do{
			t_out=t_out+String.valueOf(m_Set[m_n])+"|";
			t_sum=t_sum+m_Set[m_n]*m_n;
			m_n=m_n+1;
		}while(!(m_n>24));
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		m_w=0;
		do{
			m_v=0;
			m_b=0;
			do{
				// Packs 32 flags into one int. Badge 31 of a word sets the sign bit, which still
				// round-trips because p_Load reads the same bits back.
				m_v=m_v+((m_Badge[m_b+m_w*32] ? 1 : 0)<<m_b);
				m_b=m_b+1;
			}while(!(m_b>31));
			t_out=t_out+String.valueOf(m_v)+"|";
			t_sum=t_sum+m_v;
			m_w=m_w+1;
		}while(!(m_w>7));
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		// Score fields are gathered in a string stack and joined once at the end instead of
		// growing the string field by field.
		c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
		m_g=0;
		do{
			m_h=0;
			do{
				t_buf.p_Push4(String.valueOf(m_High[m_g*10+m_h]));
				t_buf.p_Push4("|");
				t_sum=t_sum+m_High[m_g*10+m_h]*(m_h+4);
				t_buf.p_Push4(String.valueOf(m_High[m_g*10+m_h+30]));
				t_buf.p_Push4("|");
				t_sum=t_sum+m_High[m_g*10+m_h+30]*(m_g+m_h+3);
				m_h=m_h+1;
			}while(!(m_h>9));
			t_buf.p_Push4(String.valueOf(t_sum));
			t_buf.p_Push4("|");
			t_sum=0;
			m_g=m_g+1;
		}while(!(m_g>2));
		t_out=t_out+t_buf.p_Join("");
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}
	/**
	 * When the app goes to the background, key-character mode is turned off, a round in progress
	 * (mode 10 or above) is left with the pause panel fully shown, menus are left unpaused,
	 * updates drop to 5 per second and everything is saved.
	 */
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	/**
	 * Mirrors the suspend rules and restores 60 updates per second. It switches key-character mode
	 * off again, so that option does not survive a suspend.
	 */
	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	/**
	 * Returns 0 when no controller is given (-1 or less); otherwise returns that stick's axis
	 * reading.
	 */
	public final float p_StickY(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyY(t_fStick,t_fController);
		}
		return 0.0f;
	}
	public final float p_StickX(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyX(t_fStick,t_fController);
		}
		return 0.0f;
	}
	// Key and stick input queries, drawing state setters, and sprite and sound helpers.
	int[] m_imgd=new int[300];//three slots per image: width, height and frames
	int[] m_but=new int[20];//on-screen button states
	/**
	 * Returns 1 while any source for one function code is held, else 0: codes 0, 3, 5 and 8 are
	 * directions, 10 to 15 are actions, and 98 and 99 are back keys. Sources are keys, joypad
	 * buttons, the stick past 0.4 when t_fAllowStick is 1, and m_but entries. A code outside this
	 * list returns 0, and so does a controller index below -1, since neither branch runs.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		//track a key to see if it has been pressed
		//fn = function type
		//fAllowStick = controller option
		//fController = controller ID
		int t_fOut;
		t_fOut = 0;
		//controls keyboard-->Joystick
		if(t_fController>-1){
			// Keyboard keys are read in every controller branch, so a held key reports for
			// controllers 0 to 3 alike.
			if(bb_.g_iCadeControls==0){
				int t_2=t_fn;
				if(t_2==0){
					// up
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || (p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1) || m_but[0]!=0){
						t_fOut=1;
					}
				}else{
					if(t_2==3){
						// left
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || (p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1) || m_but[3]!=0){
							t_fOut=1;
						}
					}else{
						if(t_2==5){
							// right
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || (p_StickX(0,t_fController)>0.4f && t_fAllowStick==1) || m_but[5]!=0){
								t_fOut=1;
							}
						}else{
							if(t_2==8){
								// down
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || (p_StickY(0,t_fController)>0.4f && t_fAllowStick==1) || m_but[8]!=0){
									t_fOut=1;
								}
							}else{
								if(t_2==10){
									// action a
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										t_fOut=1;
									}
								}else{
									if(t_2==11){
										// action b
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											t_fOut=1;
										}
									}else{
										if(t_2==12){
											// action c
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												t_fOut=1;
											}
										}else{
											if(t_2==13){
												// action d
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													t_fOut=1;
												}
											}else{
												if(t_2==14){
													// action e
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														t_fOut=1;
													}
												}else{
													if(t_2==15){
														// action f
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															t_fOut=1;
														}
													}else{
														// Code 98 matches 99 except that, when g_isOuya is
														// 1, it does not accept joypad button 7.
														if(t_2==98){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	t_fOut=1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0){
																		t_fOut=1;
																	}
																}
															}
														}else{
															if(t_2==99){
																// back
																if(bb_.g_isOuya==0){
																	if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																		t_fOut=1;
																	}
																}else{
																	if(bb_.g_isOuya==1){
																		if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0){
																			t_fOut=1;
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// In key-character mode the letter keys arrive as button characters handled in
			// p_OnUpdate, so only arrows, a few other keys, joypad buttons and m_but count here.
			if(bb_.g_iCadeControls==1){
				//arcade controllers
				int t_3=t_fn;
				if(t_3==0){
					// up
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
						t_fOut=1;
					}
				}else{
					if(t_3==3){
						// left
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
							t_fOut=1;
						}
					}else{
						if(t_3==5){
							// right
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
								t_fOut=1;
							}
						}else{
							if(t_3==8){
								// down
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
									t_fOut=1;
								}
							}else{
								if(t_3==10){
									// action a
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										t_fOut=1;
									}
								}else{
									if(t_3==11){
										// action b
										if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											t_fOut=1;
										}
									}else{
										if(t_3==12){
											// action c
											if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												t_fOut=1;
											}
										}else{
											if(t_3==13){
												// action d
												if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													t_fOut=1;
												}
											}else{
												if(t_3==14){
													// action e
													if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														t_fOut=1;
													}
												}else{
													if(t_3==15){
														// action f
														if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															t_fOut=1;
														}
													}else{
														if(t_3==99){
															// back
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																t_fOut=1;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		//no controller: keyboard and on-screen buttons only
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				//keyboard-->Joystick
				int t_4=t_fn;
				if(t_4==0){
					// up
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						t_fOut=1;
					}
				}else{
					if(t_4==3){
						// left
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
							t_fOut=1;
						}
					}else{
						if(t_4==5){
							// right
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
								t_fOut=1;
							}
						}else{
							if(t_4==8){
								// down
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
									t_fOut=1;
								}
							}else{
								if(t_4==10){
									// action a
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										t_fOut=1;
									}
								}else{
									if(t_4==11){
										// action b
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											t_fOut=1;
										}
									}else{
										if(t_4==12){
											// action c
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												t_fOut=1;
											}
										}else{
											if(t_4==13){
												// action d
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
													t_fOut=1;
												}
											}else{
												if(t_4==14){
													// action e
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
														t_fOut=1;
													}
												}else{
													if(t_4==15){
														// action f
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
															t_fOut=1;
														}
													}else{
														if(t_4==99){
															// back
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	t_fOut=1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	// With g_isOuya set and no controller, only
																	// m_but[19] counts as back; p_OnUpdate fills it from
																	// joypad button 14.
																	t_fOut=m_but[19];
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				//arcade controllers with keyboard option
				int t_5=t_fn;
				if(t_5==0){
					// up
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						t_fOut=1;
					}
				}else{
					if(t_5==3){
						// left
						if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
							t_fOut=1;
						}
					}else{
						if(t_5==5){
							// right
							if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
								t_fOut=1;
							}
						}else{
							if(t_5==8){
								// down
								if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
									t_fOut=1;
								}
							}else{
								if(t_5==10){
									// action a
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										t_fOut=1;
									}
								}else{
									if(t_5==11){
										// action b
										if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											t_fOut=1;
										}
									}else{
										if(t_5==12){
											// action c
											if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												t_fOut=1;
											}
										}else{
											// Actions d to f have no key in this branch; only
											// m_but, set by key characters, can trigger them.
											if(t_5==13){
												// action d
												t_fOut=m_but[13];
											}else{
												if(t_5==14){
													// action e
													t_fOut=m_but[14];
												}else{
													if(t_5==15){
														// action f
														t_fOut=m_but[15];
													}else{
														if(t_5==99){
															// back
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																t_fOut=1;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_fOut;
	}
	/**
	 * Sums p_PlayKey over controllers 0 to 3, so a held key can give 4; callers only compare the
	 * result with 0. Controller -1 is not polled, but keys are already covered by the four
	 * controller calls.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		//check all controllers/keyboard for key-press
		int t_fout;
		t_fout = 0;
		for(int t_fstick = 0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout=t_fout+p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	float m_J_Scale_X=.0f;//holds current x-scale of images
	float m_J_Scale_Y=.0f;//holds current y-scale of images
	float m_J_Rot=.0f;//current rotation of images
	float m_J_R=.0f;//current red value of images
	float m_J_G=.0f;//current green value of images
	float m_J_B=.0f;//current blue value of images
	float m_J_A=.0f;//transparency of images
	float m_J_ClipA=.0f;//current scissor box offset x
	float m_J_ClipB=.0f;//current scissor box offset y
	float m_J_ClipC=.0f;//current scissor box width
	float m_J_ClipD=.0f;//current scissor box height
	/**
	 * Called before each group of queued drawing so scale, rotation, colour and alpha left by an
	 * earlier group do not leak into the next. The clip fields are left unchanged.
	 */
	public final int p_ResetDraw(){
		//resets drawing to default
		m_J_Scale_X = 1.0f;//size x
		m_J_Scale_Y = 1.0f;//size y
		m_J_Rot = 0.0f;//rotation
		m_J_R = 255.0f;//colour
		m_J_G = 255.0f;//colour
		m_J_B = 255.0f;//colour
		m_J_A=1.0f;//alpha level
		m_J_Blend=1;//alpha blend
		return 0;
	}
	float m_J_CLS_R=.0f;//cls red
	float m_J_CLS_G=.0f;//cls green
	float m_J_CLS_B=.0f;//cls blue
	float m_J_CLS_A=.0f;//cls alpha
	/**
	 * Must begin every screen's drawing for the update, because rewinding m_sprtup discards
	 * anything queued earlier. A t_fr of -3717 or less keeps the previous clear colour; otherwise
	 * all four values, alpha included, are taken.
	 */
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		//As cls (), but resets scissor to screen size as well and sets clear colour
		//r,g,b = clear colours
		//a = alpha clear or not
		m_J_ClipA = 0.0f;
		m_J_ClipB = 0.0f;
		m_J_ClipC = bb_.g_jscrw;
		m_J_ClipD = bb_.g_jscrh;
		if(t_fr>-3717.0f){
			m_J_CLS_R = t_fr;
			m_J_CLS_G = t_fg;
			m_J_CLS_B = t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup = 0;//start at first image in line
		return 0;
	}
	/**
	 * A t_fy of -3717 or less makes the scale uniform, which is how most callers use it.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		//sets sprite size
		//fx,fy = relative size values
		m_J_Scale_X = t_fx;
		m_J_Scale_Y = t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y = t_fy;
		}
		return 0;
	}
	public final int p_Alpha(float t_fa){
		//sets sprite alpha
		//fa = alpha value
		m_J_A = t_fa;
		return 0;
	}
	int m_sprtup=0;//current sprite positon in sprite array
	float[] m_sprt=new float[37500];//sprite array
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		//draw sprite from array
		//fi = image number
		//fx,fy = position
		//ff = frame number
		if(m_sprtup<37485){
			// The queue holds at most 2499 entries of 15 floats. Once m_sprtup reaches 37485,
			// further calls are dropped without notice.
			m_sprt[m_sprtup] = (float)t_fi;
			m_sprt[m_sprtup + 1] = t_fx;
			m_sprt[m_sprtup + 2] = t_fy;
			m_sprt[m_sprtup + 6] = t_ff;
			m_sprt[m_sprtup + 4] = m_J_Scale_X;
			m_sprt[m_sprtup + 5] = m_J_Scale_Y;
			m_sprt[m_sprtup + 3] = m_J_Rot;
			m_sprt[m_sprtup + 7] = m_J_A;
			m_sprt[m_sprtup + 10] = m_J_R;
			m_sprt[m_sprtup + 11] = m_J_G;
			m_sprt[m_sprtup + 12] = m_J_B;
			m_sprt[m_sprtup + 13] = (float)(m_J_Blend);
			m_sprtup = m_sprtup + 15;
		}
		return 0;
	}
	/**
	 * A t_fa of -3717 or less keeps the current alpha.
	 */
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		//set colour of sprite
		// r,g,b = colour values
		//fa = alpha value
		m_J_R = t_fr;
		m_J_G = t_fg;
		m_J_B = t_fb;
		if(t_fa>-3717.0f){
			m_J_A = t_fa;
		}
		return 0;
	}
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		//draw coloured rectangle of size w,h; -3717 marks the entry as a rectangle
		//fx,fy = position
		//fw,fh = size
		if(m_sprtup<37485){
			m_sprt[m_sprtup] = -3717.0f;
			m_sprt[m_sprtup + 1] = t_fx;
			m_sprt[m_sprtup + 2] = t_fy;
			m_sprt[m_sprtup + 6] = 0.0f;
			m_sprt[m_sprtup + 4] = t_fw;
			m_sprt[m_sprtup + 5] = t_fh;
			m_sprt[m_sprtup + 3] = m_J_Rot;
			m_sprt[m_sprtup + 7] = m_J_A;
			m_sprt[m_sprtup + 10] = m_J_R;
			m_sprt[m_sprtup + 11] = m_J_G;
			m_sprt[m_sprtup + 12] = m_J_B;
			m_sprt[m_sprtup + 13] = (float)(m_J_Blend);
			m_sprtup = m_sprtup + 15;
		}
		return 0;
	}
	float m_J_RetinaD=.0f;//display scale factor
	int m_mdAll=0;//touch or mouse down
	int[] m_tx=new int[10];//touch x positions
	int[] m_ty=new int[10];//touch y positions
	int m_o=0;//button hit result
	/**
	 * Queues the image and returns 1 when any touch lies inside its scaled box while the mouse or
	 * a touch is down. Half-width is the stored width times m_J_RetinaD times the x scale, halved:
	 * a 32-pixel icon at tier 2 is stored as 64, so at scale 2 it covers 32 units each side of
	 * t_fx. Rotation is ignored, and the result stays 1 while the touch is held, so callers gate
	 * it with m_mdis.
	 */
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		//draw image as button
		//fi = image number
		//fx,fy = position
		//ff = frame number
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		m_o=0;
		// Unused touch slots hold -3717 from p_OnUpdate and so never fall inside a box.
		for(int t_fn = 0;t_fn<=9;t_fn=t_fn+1){
			// 10 touch points to check
			if(m_tx[t_fn]>t_fx-((float)(m_imgd[t_fi*3]))*m_J_RetinaD*m_J_Scale_X*0.5f){
				//touch x-pos > image left edge
				if(m_tx[t_fn]<((float)(m_imgd[t_fi*3]))*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx){
					//touch x-pos < image right edge
					if(m_ty[t_fn]>t_fy-((float)(m_imgd[t_fi*3+1]))*m_J_RetinaD*m_J_Scale_Y*0.5f){
						//touch y-pos > image top edge
						if(m_ty[t_fn]<((float)(m_imgd[t_fi*3+1]))*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy){
							//touch y-pos < image bottom edge
							if(m_mdAll>0){
								//touch or mouse down
								m_o=1;
							}
						}
					}
				}
			}
		}
		return m_o;
	}
	int[] m_Set=new int[25];//game settings
	int[] m_chan=new int[33];//sound channels
	int m_LChan=0;//last channel used
	c_Sound[] m_sfx=new c_Sound[100];//sound effects
	/**
	 * Sound mode 1 or 2 enables effects. Channels rotate through indices 1 to 23 and then 0, and
	 * the chosen channel is stopped before reuse, so a new sound cuts off the one played 24 calls
	 * earlier.
	 */
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		//Plays sound effect from array of sounds
		/* fs = sound number
		 * fpitch = playback rate
		 * fvol = volume
		 * fpan = pan
		 */
		// only when setting 5 is 1 or 2
		if(m_Set[5]==1 || m_Set[5]==2){
			m_LChan = (m_LChan+1)%24;
			//cycle through the first 24 channels
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
    public final int p_Text(float x,float y,String s,float alignment,float lines){
        float fudge=0;
        // A space is prepended. It is measured and advanced like any glyph but never drawn,
        // because its frame works out to 0.
        String str=" "+s;
        // measure the total width of the text for alignment
        float amendX=0;
        // Measures as many glyphs as the original string has, with the added space in place of the
        // last character, and treats no line breaks, so the width used for alignment spans every
        // line together.
        for(int i=0;i<=str.length()-2;i=i+1){
            int codeString=str.charAt(i)-32;
            fudge=0;
            // The glyph frame is the character code minus 32. A value of 140 marks an icon; the
            // character after it is skipped here and the pair counts as one wider glyph.
            if(codeString==140){
                i+=1;
                fudge=2;
            }
            // Per-glyph spacing tweaks in font pixels, before scaling: +2 for 77 and 87, +1 for 45
            // and 55, -3 for 70, 73 and 76, and -1 for the others listed.
            if(codeString==77 || codeString==87){
                fudge=2;
            }
            if(codeString==45 || codeString==55){
                fudge=1;
            }
            if(codeString==70 || codeString==73 || codeString==76){
                fudge=-3;
            }
            if(codeString==83 || codeString==74 || codeString==75 || codeString==82 || codeString==84 || codeString==78 || codeString==90){
                fudge=-1;
            }
            amendX+=(m_imgd[m_J_Font*3]+fudge)*m_J_Scale_X;
        }
        float lineSpace=lines-1;
        // Shift along the text direction: with rotation 0 and alignment 1, x moves left by half of
        // amendX.
        x=x+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*amendX*(alignment/2.0f);
        y=y-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*amendX*(alignment/2.0f);
        x=x+(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(lineSpace/2.0f);
        y=y-(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(lineSpace/2.0f);
        float x1=x;
        float y1=y;
        int lineNumber=0;
        for(int i=0;i<=str.length()-1;i=i+1){
            int codeString=str.charAt(i)-32;
            fudge=0;
            if(codeString==140){
                // special glyph: the next character selects a button icon
                i+=1;
                fudge=4;
                // The character after the marker selects an icon frame from 96 to 108 by its raw
                // code, 16 higher when m_KeyPadMouse is 0: K gives 97, or 113. A character not
                // listed keeps its raw code as the frame.
                codeString=str.charAt(i);
                switch(codeString){
                    case 74:
                        codeString=64+32;
                        break;
                    case 75:
                        codeString=64+33;
                        break;
                    case 76:
                        codeString=64+34;
                        break;
                    case 73:
                        codeString=64+35;
                        break;
                    case 85:
                        codeString=64+36;
                        fudge=6;
                        break;
                    case 79:
                        codeString=64+37;
                        fudge=6;
                        break;
                    case 81:
                        codeString=64+38;
                        break;
                    case 69:
                        codeString=64+39;
                        break;
                    case 70:
                        codeString=64+40;
                        break;
                    case 87:
                        codeString=64+41;
                        break;
                    case 83:
                        codeString=64+42;
                        break;
                    case 65:
                        codeString=64+43;
                        break;
                    case 68:
                        codeString=64+44;
                        break;
                }
                if(m_KeyPadMouse==0){
                    codeString+=16;
                }
            }
            if(codeString==77 || codeString==87){
                fudge=2;
            }
            if(codeString==45 || codeString==55){
                fudge=1;
            }
            if(codeString==70 || codeString==73 || codeString==76){
                fudge=-3;
            }
            if(codeString==83 || codeString==74 || codeString==75 || codeString==82 || codeString==84 || codeString==78 || codeString==90){
                fudge=-1;
            }
            // "\n" in the text starts a new line
            if(str.charAt(i)=='\\' && i<str.length()-1 && str.charAt(i+1)=='n'){
                // The two characters backslash and n, not a newline character, break the line.
                // Setting -32 stops both drawing and advancing, and the pen restarts at the start
                // point moved down lineNumber line heights.
                i+=1;
                codeString=-32;
                lineNumber+=1;
                x1=x+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+fudge)*m_J_Scale_Y*lineNumber);
                y1=y-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+fudge)*m_J_Scale_Y*lineNumber);
            }
            // Only frames 1 to 127 exist in the 128-frame font strip, so other values are not
            // drawn but still advance the pen.
            if(codeString>0 && codeString<128){
                p_DrawImg(m_J_Font,x1,y1,codeString);
            }
            if(codeString>-32){
                x1=x1+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+fudge)*m_J_Scale_X);
                y1=y1-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+fudge)*m_J_Scale_X);
            }
        }
        return 0;
    }
    /**
     * Right-aligns a number in a field of length characters padded with s. length+1 copies of the
     * pad come first, and the slice keeps the last length characters: p_rstr(42,8,"0") gives
     * "00000042", and a longer number keeps only its last digits. It overwrites m_n.
     */
    public final String p_rstr(int number,int length,String s){
        String ret=s;
        m_n=1;
        while(m_n<=length){
            ret+=s;
            m_n+=1;
        }
        ret+=String.valueOf(number);
        return bb_std_lang.slice(ret,-length);
    }
    /**
     * Stores the angle negated. p_Text's direction math negates it again, so text follows the
     * angle the caller passed.
     */
    public final int p_SetRot(float angle){
        m_J_Rot=-angle;
        return 0;
    }
	/**
	 * Score tables: index (type-1)*10+rank holds the best ten per game type, highest first, and
	 * the index 30 higher holds the last ten results, newest first.
	 */
	int[] m_High = new int[150];

/**
 * Draws and runs the title menu for one update. It slides the title in, shows the score tables for
 * the highlighted game type, lays out items t_MenuExit to 4 along one axis with drag scrolling,
 * and turns taps and keys into a selection, a round start (mode 11) or the options screen. Items 1
 * to 3 are game types, 4 is options, and 0, shown only when g_isOuya is 1, is exit.
 */
public final int p_Menu(){
	String t_fX;

	p_CLS2D(0.0f, 80.0f, 140.0f, 1.0f);
	// Adding 0.25 and truncating toward zero moves a negative value up by one each call: -32
	// becomes -31, and it reaches 0 after 32 updates.
	if (this.m_MenuIn < 0) {this.m_MenuIn = (int)(this.m_MenuIn + 0.25f);}
	int t_MenuExit = 1;
	if (bb_.g_isOuya == 1) {t_MenuExit = 0;}
	this.m_BarWide = 140.0f;
	// Without g_isOuya, the back key calls bb_std_lang.error directly; with it, back opens the
	// quit prompt in mode 4.
	if (this.m_kdis == 0 && this.m_mdis == 0 && this.p_PlayKeyAll(99, 1) != 0 && bb_.g_isOuya == 0) {
		bb_std_lang.error("");
	}
	if (this.m_kdis == 0 && this.m_mdis == 0 && (this.p_PlayKeyAll(98, 1) != 0 || bb_input.g_KeyDown(27) != 0) && bb_.g_isOuya == 1) {
		this.m_GameMode = 4;
		this.m_kdis = 1;
		this.m_mdis = 1;
	}
	this.p_ResetDraw();
	this.p_SetSize(3.0f, -3717.0f);
	this.p_Alpha(1.0f);
	this.p_DrawImg(99, bb_.g_jscrw * 0.5f + this.m_MenuIn * 20, bb_.g_jscrh * 0.6f, 2.0f);
	this.p_SetSize(4.0f, -3717.0f);
	this.p_Alpha(1.0f);
	this.p_DrawImg(99, bb_.g_jscrw / 2.0f, bb_.g_jscrh * 0.4f - this.m_MenuIn * 24, 1.0f);
	this.p_SetSize(1.5f, -3717.0f);
	this.p_DrawImg(98, bb_.g_jscrw * 0.4f, this.m_MenuIn * 12 + 128, 0.0f);
	this.p_SetCol(0.0f, 0.0f, 0.0f, 0.4f);
	this.p_Rect(bb_.g_jscrw - this.m_BarWide - this.m_MenuIn * 4, 0.0f, this.m_BarWide, bb_.g_jscrh);
	this.p_ResetDraw();
	this.p_SetCol(255.0f, 255.0f, 255.0f, 0.75f);
	this.p_SetSize(1.0f, -3717.0f);
	this.p_SetCol(255.0f, 200.0f, 100.0f, 1.0f);
	this.p_SetSize(1.5f, -3717.0f);
	this.m_g = (this.m_GameType - 1) * 10;
	if (this.m_GameType > 0) {
		// Rows that fit in the lower half of the screen minus 90, clamped to 1 to 10. A 320-unit
		// screen with a 10-unit font at scale 1.5 gives 70/15, so 4 rows under the heading "Top
		// 4".
		this.m_t = (int)((float)(this.m_imgd[this.m_J_Font * 3 + 1]) * this.m_J_Scale_Y);
		this.m_s = (int)(bb_.g_jscrh - 90.0f - bb_.g_jscrh / 2);
		this.m_l = this.m_s / this.m_t;
		if (this.m_l < 1) {this.m_l = 1;}
		if (this.m_l > 10) {this.m_l = 10;}
		t_fX = "Top " + String.valueOf(this.m_l);
		if (this.m_l == 1) {t_fX = "Highscore";}
		this.m_m = 0;
		while (this.m_m <= this.m_l - 1) {
			// The literal backslash and n are the line break p_Text recognises.
			t_fX = t_fX + "\\n" + this.p_rstr(this.m_High[this.m_g + this.m_m], 11, " ");
			this.m_m = this.m_m + 1;
		}
		if (this.m_CreditsOn == 0 && this.m_BadgesOn == 0 && this.m_OptionsOn == 0 && this.m_MenuSelect < 4 && this.m_MenuSelect > 0) {this.p_Text(20.0f + (bb_.g_jscrw - this.m_BarWide - this.m_MenuIn * 4), 60.0f, t_fX, 0.0f, 0.0f);}
		this.p_SetCol(200.0f, 255.0f, 100.0f, 1.0f);
		this.p_SetSize(1.5f, -3717.0f);
		this.m_g = this.m_g + 30;
		t_fX = "Last " + String.valueOf(this.m_l);
		if (this.m_l == 1) {t_fX = "Last";}
		this.m_m = 0;
		while (this.m_m <= this.m_l - 1) {
			t_fX = t_fX + "\\n" + this.p_rstr(this.m_High[this.m_g + this.m_m], 11, " ");
			this.m_m = this.m_m + 1;
		}
		if (this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0 && this.m_MenuSelect < 4 && this.m_MenuSelect > 0) {this.p_Text(20.0f + (bb_.g_jscrw - this.m_BarWide - this.m_MenuIn * 4), 20.0f + bb_.g_jscrh / 2.0f, t_fX, 0.0f, 0.0f);}
	}
	if (this.m_MenuSelect < t_MenuExit || this.m_MenuSelect > 4) {this.m_MenuSelect = t_MenuExit;}
	if (this.m_MenuSelect == 4) {this.m_CogSpin = this.m_CogSpin + 0.5f;}
	this.m_g = 88;
	// Highlighting a game item switches the shown tables to that type.
	if (this.m_MenuSelect < 4 && this.m_MenuSelect > 0) {this.m_GameType = this.m_MenuSelect;}
	if (this.m_mdAll == 0) {this.m_MenuPush = 0.0f;}
	// The impulse decays to a fifth each frame and is dropped below 3: an impulse of 30 adds 30
	// and then 6 to the aim and stops. The shown offset closes an eighth of the gap per frame.
	this.m_MenuScrollAim = this.m_MenuScrollAim + this.m_MenuAccel;
	this.m_MenuScroll = this.m_MenuScroll - (this.m_MenuScroll - this.m_MenuScrollAim) / 8.0f;
	if (this.m_MenuAccel != 0.0f) {this.m_MenuAccel = this.m_MenuAccel * 0.2f;}
	if (bb_math.g_Abs2(this.m_MenuAccel) < 3.0f) {this.m_MenuAccel = 0.0f;}
	this.m_MenuOrientation = 1 - this.m_Orientation;
	// Item 1 sits at 60% of the height plus the scroll. When the exit item exists, the first slot
	// moves up one spacing so item 1 stays in place.
	this.m_y = (int)(bb_.g_jscrh * 0.6f + (this.m_MenuScroll - this.m_g * (1 - t_MenuExit)));
	this.m_x = (int)((bb_.g_jscrw - this.m_BarWide) / 2.0f);
	// Reference point at the list centre. The item nearest it becomes m_c and may take the
	// selection.
	this.m_j = this.m_x;
	this.m_k = (int)(bb_.g_jscrh * 0.6f);
	if (this.m_MenuOrientation == 0) {
		this.m_y = (int)((bb_.g_jscrh - 96.0f));
		this.m_x = (int)((bb_.g_jscrw - this.m_BarWide) * 0.5f + (this.m_MenuScroll - this.m_g * (1 - t_MenuExit)));
		this.m_j = (int)((bb_.g_jscrw - this.m_BarWide) * 0.5f);
		this.m_k = this.m_y;
	}
	this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
	this.m_b = 0;
	// m_c starts at none, and m_d starts at 1024 as the best distance so far.
	this.m_c = -1;
	this.m_d = 1024;
	if (this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
		for(this.m_n = t_MenuExit; this.m_n <= 4; this.m_n = this.m_n + 1){
			
			if (this.m_MenuOrientation == 1) {
				// Rubber banding: if the first item has moved past 75%, or the last before 45%, of
				// the height or width, the aim is pushed back 8 units per frame and that end item
				// is selected.
				if (this.m_n == t_MenuExit && (float)(this.m_y) > bb_.g_jscrh * 0.75f) {this.m_MenuScrollAim = this.m_MenuScrollAim - 8.0f;this.m_MenuSelect = this.m_n;}
				if (this.m_n == 4 && (float)(this.m_y) < bb_.g_jscrh * 0.45f) {this.m_MenuScrollAim = this.m_MenuScrollAim + 8.0f;this.m_MenuSelect = this.m_n;}
			}
			if (this.m_MenuOrientation == 0) {
				if (this.m_n == t_MenuExit && (float)(this.m_x) > (bb_.g_jscrw - this.m_BarWide) * 0.75f) {this.m_MenuScrollAim = this.m_MenuScrollAim - 8.0f;this.m_MenuSelect = this.m_n;}
				if (this.m_n == 4 && (float)(this.m_x) < bb_.g_jscrw * 0.25f) {this.m_MenuScrollAim = this.m_MenuScrollAim + 8.0f;this.m_MenuSelect = this.m_n;}
			}
			this.p_SetSize(1.0f, -3717.0f);
			if (this.m_n == this.m_MenuSelect) {this.p_SetSize(1.75f, -3717.0f);}
			this.p_SetRot(0.0f);
			// Items fade with distance from the centre: alpha is 1 minus the distance over 480,
			// reduced by at most a half, so 96 units away gives 0.8 and 240 or more gives 0.5.
			float t_falpha = (float)(Math.sqrt((float)((this.m_x - this.m_j) * (this.m_x - this.m_j) + (this.m_y - this.m_k) * (this.m_y - this.m_k))));
			if (t_falpha < (float)(this.m_d)) {this.m_d = (int)t_falpha;this.m_c = this.m_n;}
			t_falpha = t_falpha / 480.0f;
			if (t_falpha < 0.0f) {t_falpha = 0.0f;}
			if (t_falpha > 0.5f) {t_falpha = 0.5f;}
			t_falpha = 1.0f - t_falpha;
			this.p_Alpha(t_falpha);
			if (this.m_MenuSelect == this.m_n) {this.p_Alpha(1.0f);}
			// Game items use frame n-1. The options item draws two counter-rotating cog layers,
			// frames 8 and 9, and then frame 10 as its button.
			this.m_s = this.m_n - 1;
			if (this.m_n == 4) {
				this.p_SetRot(0.0f - this.m_CogSpin * 0.66f);
				this.p_DrawImg(95, this.m_x, this.m_y, 8.0f);
				this.p_SetRot(this.m_CogSpin * 0.33f);
				this.p_DrawImg(95, this.m_x, this.m_y, 9.0f);
				this.m_s = 10;
				this.p_SetRot(this.m_CogSpin);
			}
			if (this.m_n > 0) {this.m_a = this.p_Button(95, this.m_x, this.m_y, this.m_s);}
			if (this.m_n == 0) {this.m_a = this.p_Button(97, this.m_x, this.m_y, 1);}
			// Tapping an unselected item selects it and scrolls it to the centre. The latches it
			// sets stop the same tap from also starting the round.
			if (this.m_a != 0 && this.m_mdis == 0 && this.m_kdis == 0 && this.m_MenuSelect != this.m_n) {
				this.m_MenuSelect = this.m_n;
				this.m_MenuScrollAim = 0 - (this.m_n - 1) * this.m_g;
				this.m_MenuAccel = 0.0f;
				this.m_MenuPush = 0.0f;
				this.m_MenuFocus = this.m_n;
				this.m_mdis = 1;
				this.m_kdis = 1;
				this.p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			}
			// The start button is drawn once, in the pass for the selected game item, and its hit
			// is added to that item's hit, so tapping either one starts the round.
			if (this.m_MenuSelect == this.m_n && this.m_n < 4 && this.m_b == 0) {
				this.m_b = this.m_b + 1;
				this.p_SetSize(3.0f, 2.5f);
				this.p_SetCol(100.0f, 255.0f, 100.0f, 0.3f);
				this.m_a = this.m_a + this.p_Button(97, bb_.g_jscrw - 70.0f, bb_.g_jscrh - 48.0f - this.m_MenuIn * 4, 3);
				this.p_SetSize(1.0f, -3717.0f);
				this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
			}
			if (this.m_a != 0 && this.m_mdis == 0 && this.m_kdis == 0 && this.m_MenuSelect == this.m_n) {
				// Round start: mode 11 lets p_LoadGame reset the round on the next update, and a
				// touch start marks the input mode as 2.
				if (this.m_MenuSelect < 4) {
					this.m_GameType = this.m_MenuSelect;
					this.m_GameMode = 11;
					this.m_mdis = 1;
					this.m_kdis = 1;
					this.p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
					this.m_PrimaryController = 0;
					this.m_KeyPadMouse = 2;
				}
				if (this.m_MenuSelect == 4) {
					this.m_mdis = 1;
					this.m_kdis = 1;
					this.p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
					this.m_OptionsOn = 1;
					this.m_OptionsSelect = 0;
				}
				if (this.m_MenuSelect == 0) {bb_std_lang.error("");}
			}
			if (this.m_MenuOrientation == 1) {this.m_y = this.m_y + this.m_g;}
			if (this.m_MenuOrientation == 0) {this.m_x = this.m_x + this.m_g;}
		}
		// When no keyed or tapped move is in progress, the item nearest the centre after scrolling
		// becomes selected, with a click, so dragging alone changes the selection.
		if (this.m_c > -1 && this.m_c != this.m_MenuSelect && this.m_MenuFocus == 0) {
			this.m_MenuSelect = this.m_c;
			this.p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
		}
		if (bb_math.g_Abs2(this.m_MenuScroll - this.m_MenuScrollAim) < 32.0f && this.m_MenuFocus > 0) {this.m_MenuFocus = 0;}
	}
	// Up or left selects the previous item and aims the scroll so it sits at the centre, at
	// -(selection-1)*88 units.
	if ((this.p_PlayKeyAll(0, 1) != 0 || this.p_PlayKeyAll(3, 1) != 0) && this.m_MenuSelect > t_MenuExit && this.m_kdis == 0 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
		this.m_kdis = 1;
		this.m_MenuSelect = this.m_MenuSelect - 1;
		this.m_MenuFocus = this.m_MenuSelect;
		this.p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
		this.m_MenuScrollAim = 0 - (this.m_MenuSelect - 1) * this.m_g;
		this.m_MenuAccel = 0.0f;
		this.m_MenuPush = 0.0f;
	}
	if ((this.p_PlayKeyAll(8, 1) != 0 || this.p_PlayKeyAll(5, 1) != 0) && this.m_MenuSelect < 4 && this.m_kdis == 0 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
		this.m_kdis = 1;
		this.m_MenuSelect = this.m_MenuSelect + 1;
		this.m_MenuFocus = this.m_MenuSelect;
		this.p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
		this.m_MenuScrollAim = 0 - (this.m_MenuSelect - 1) * this.m_g;
		this.m_MenuAccel = 0.0f;
		this.m_MenuPush = 0.0f;
	}
	// The && on code 13 binds to that test alone, so only action d is limited to devices without
	// g_isOuya.
	if ((this.p_PlayKeyAll(10, 1) != 0 || this.p_PlayKeyAll(11, 1) != 0 || this.p_PlayKeyAll(12, 1) != 0 || this.p_PlayKeyAll(13, 1) != 0 && bb_.g_isOuya == 0 || this.p_PlayKeyAll(16, 1) != 0 || this.p_PlayKeyAll(17, 1) != 0) && this.m_kdis == 0 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
		if (this.m_MenuSelect == 0) {bb_std_lang.error("");}
		if (this.m_MenuSelect < 4 && this.m_MenuSelect > 0) {
			this.m_GameType = this.m_MenuSelect;
			this.m_GameMode = 11;
			this.m_mdis = 1;
			this.m_kdis = 1;
			this.p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
			this.m_PrimaryController = 0;
			this.m_KeyPadMouse = 0;
			if (bb_.g_isOuya == 1) {this.m_KeyPadMouse = 1;}
			// Finds which controller pressed by testing 3, 2, 1, 0 and then no controller, each
			// later match overwriting the earlier one. A joypad 2 button alone leaves controller 2
			// and mode 1. A keyboard press matches every test, so the last one sets controller 0
			// and mode 0.
			if (this.p_PlayKey(10, 1, 3) != 0 || this.p_PlayKey(11, 1, 3) != 0 || this.p_PlayKey(12, 1, 3) != 0 || this.p_PlayKey(13, 1, 3) != 0 && bb_.g_isOuya == 0 || this.p_PlayKey(16, 1, 3) != 0 || this.p_PlayKey(17, 1, 3) != 0) {this.m_PrimaryController = 3;this.m_KeyPadMouse = 1;}
			if (this.p_PlayKey(10, 1, 2) != 0 || this.p_PlayKey(11, 1, 2) != 0 || this.p_PlayKey(12, 1, 2) != 0 || this.p_PlayKey(13, 1, 2) != 0 && bb_.g_isOuya == 0 || this.p_PlayKey(16, 1, 2) != 0 || this.p_PlayKey(17, 1, 2) != 0) {this.m_PrimaryController = 2;this.m_KeyPadMouse = 1;}
			if (this.p_PlayKey(10, 1, 1) != 0 || this.p_PlayKey(11, 1, 1) != 0 || this.p_PlayKey(12, 1, 1) != 0 || this.p_PlayKey(13, 1, 1) != 0 && bb_.g_isOuya == 0 || this.p_PlayKey(16, 1, 1) != 0 || this.p_PlayKey(17, 1, 1) != 0) {this.m_PrimaryController = 1;this.m_KeyPadMouse = 1;}
			if (this.p_PlayKey(10, 1, 0) != 0 || this.p_PlayKey(11, 1, 0) != 0 || this.p_PlayKey(12, 1, 0) != 0 || this.p_PlayKey(13, 1, 0) != 0 && bb_.g_isOuya == 0 || this.p_PlayKey(16, 1, 0) != 0 || this.p_PlayKey(17, 1, 0) != 0) {this.m_PrimaryController = 0;this.m_KeyPadMouse = 1;}
			if (this.p_PlayKey(10, 1,  - 1) != 0 || this.p_PlayKey(11, 1,  - 1) != 0 || this.p_PlayKey(12, 1,  - 1) != 0 || this.p_PlayKey(13, 1,  - 1) != 0 && bb_.g_isOuya == 0 || this.p_PlayKey(16, 1,  - 1) != 0 || this.p_PlayKey(17, 1,  - 1) != 0) {this.m_PrimaryController = 0;this.m_KeyPadMouse = 0;}
		}
		if (this.m_MenuSelect == 4) {
			this.m_mdis = 1;
			this.m_kdis = 1;
			this.p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
			this.m_OptionsOn = 1;
			this.m_OptionsSelect = 0;
		}
	}
	this.p_ResetDraw();
	this.p_SetSize(0.5f, -3717.0f);
	// Action f, or the logo button below, opens the credits.
	if (this.m_kdis == 0 && this.p_PlayKeyAll(15, 1) != 0 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
		this.m_kdis = 1;
		this.p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
		this.m_CreditsOn = 1;
	}
	this.p_SetSize(0.35f, -3717.0f);
	if (this.p_Button(93, bb_.g_jscrw - 70.0f, this.m_MenuIn * 4 + 32, 0) != 0 && this.m_mdis == 0 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
		this.m_mdis = 1;
		this.p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
		this.m_CreditsOn = 1;
	}
	// Dragging moves the list by 1.5 times the pointer movement since the last update. Once a step
	// exceeds 2 units the latch becomes 2, so the drag is not also read as a tap, which needs the
	// latch at 0.
	if (this.m_mdis != 1 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0 && this.m_mdAll > 0) {
		if (this.m_MenuOrientation == 1) {this.m_MenuPush = (float)(this.m_my - this.m_mwy) * 1.5f;}
		if (this.m_MenuOrientation == 0) {this.m_MenuPush = (float)(this.m_mx - this.m_mwx) * 1.5f;}
		if (this.m_MenuPush < -2.0f || this.m_MenuPush > 2.0f) {this.m_MenuAccel = this.m_MenuAccel + this.m_MenuPush;this.m_mdis = 2;}
	}
	return 0;
}

public final int p_GC_PostScore(int t_fn,int t_fs){
	return 0;
}

public final int p_GC_Badges(){
	return 0;
}

/**
 * Files the finished round. It inserts m_Score into the type's top ten at the first rank it
 * strictly beats, shifting lower ranks down and dropping the tenth; pushes it onto the front of
 * the last-ten list unconditionally; and saves. With tops 500, 300, 100, 0 and a score of 200,
 * rank 2 takes 200 and 100 moves to rank 3; a score equal to an entry goes below it.
 */
public final int p_LoadMenu(){
	this.m_g = (this.m_GameType - 1) * 10;
	this.m_u = -1;
	for(this.m_n = 0; this.m_n <= 9; this.m_n = this.m_n + 1){
		if (this.m_Score > this.m_High[this.m_g + this.m_n] && this.m_u == -1) {this.m_u = this.m_n;}
	}
	if (this.m_u > -1) {
		for(this.m_n = 9; this.m_n >= this.m_u + 1; this.m_n = this.m_n - 1){
			this.m_High[this.m_g + this.m_n] = this.m_High[this.m_g + this.m_n - 1];
		}
		this.m_High[this.m_g + this.m_u] = this.m_Score;
	}
	this.p_GC_PostScore(this.m_GameType, this.m_High[this.m_g]);
	this.p_GC_Badges();
	this.m_g = this.m_g + 30;
	for(this.m_n = 9; this.m_n >= 1; this.m_n = this.m_n - 1){
		this.m_High[this.m_g + this.m_n] = this.m_High[this.m_g + this.m_n - 1];
	}
	this.m_High[this.m_g] = this.m_Score;
	// Saved at once, so the new tables survive even if the app is closed from the menu.
	this.p_Save();
	return 0;
}

/**
 * Quit confirmation for g_isOuya: action a returns to the menu, while b, c or back call
 * bb_std_lang.error. Input is read only once both latches are free, so the key that opened the
 * prompt does not also answer it.
 */
public final int p_OuyaQuit(){
	p_CLS2D(180.0f, 180.0f, 180.0f, -1.0f);
	p_SetSize(3.0f, -3717.0f);
	p_DrawImg(91, bb_.g_jscrw / 2.0f, bb_.g_jscrh / 2.0f, 0.0f);
	p_SetSize(2.0f, -3717.0f);
	this.m_x = (int)(bb_.g_jscrw * 0.65f);
	this.m_y = (int)(bb_.g_jscrh * 0.3f);
	p_SetSize(3.0f, -3717.0f);
	p_Text((float)(this.m_x), (float)(this.m_y), "It looks like you're", 1.0f, 1.0f);
	this.m_y = this.m_y + 32;
	p_Text((float)(this.m_x), (float)(this.m_y), "trying to QUIT!", 1.0f, 1.0f);
	this.m_y = this.m_y + 36;
	p_SetSize(2.0f, -3717.0f);
	p_Text((float)(this.m_x), (float)(this.m_y), "Are you absolutely sure", 1.0f, 1.0f);
	this.m_y = this.m_y + 20;
	p_Text((float)(this.m_x), (float)(this.m_y), "you want to quit the game?", 1.0f, 1.0f);
	this.m_y = this.m_y + 28;
	p_Text((float)(this.m_x), (float)(this.m_y), "Isn't this fun?", 1.0f, 1.0f);
	this.m_y = this.m_y + 20;
	this.m_y = this.m_y + 18;
	p_Text((float)(this.m_x), (float)(this.m_y), "It'll be a shame to see you go.", 1.0f, 1.0f);
	this.m_y = this.m_y + 20;
	this.m_y = this.m_y + 18;
	// The character before K and J is the icon marker, which p_Text turns into a button icon.
	p_Text((float)(this.m_x), (float)(this.m_y), "Press \u00acK to Quit", 1.0f, 1.0f);
	this.m_y = this.m_y + 20;
	p_Text((float)(this.m_x), (float)(this.m_y), "or \u00acJ to return to the fun!", 1.0f, 1.0f);
	this.m_y = this.m_y + 20;
	if (this.m_mdis == 0 && this.m_kdis == 0) {
		if (this.p_PlayKeyAll(10, 1) != 0) {
			this.m_GameMode = 1;
			this.m_kdis = 1;
			this.m_mdis = 1;
		}
		if (this.p_PlayKeyAll(11, 1) != 0 || this.p_PlayKeyAll(12, 1) != 0 || this.p_PlayKeyAll(99, 1) != 0) {bb_std_lang.error("");}
	}
	return 0;
}

/**
 * Queues an ellipse centred on t_fx,t_fy with width and height in virtual units, using the same
 * entry layout as p_Rect.
 */
public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
	if (this.m_sprtup < 37485) {
		this.m_sprt[this.m_sprtup] = -3716.0f;
		this.m_sprt[this.m_sprtup + 1] = t_fx;
		this.m_sprt[this.m_sprtup + 2] = t_fy;
		this.m_sprt[this.m_sprtup + 6] = 0.0f;
		this.m_sprt[this.m_sprtup + 4] = t_fw;
		this.m_sprt[this.m_sprtup + 5] = t_fh;
		this.m_sprt[this.m_sprtup + 3] = this.m_J_Rot;
		this.m_sprt[this.m_sprtup + 7] = this.m_J_A;
		this.m_sprt[this.m_sprtup + 10] = this.m_J_R;
		this.m_sprt[this.m_sprtup + 11] = this.m_J_G;
		this.m_sprt[this.m_sprtup + 12] = this.m_J_B;
		this.m_sprt[this.m_sprtup + 13] = (float)(this.m_J_Blend);
		this.m_sprtup = this.m_sprtup + 15;
	}
	return 0;
}
/**
 * Draws the loading screen (t_fn 1) or the start screen (t_fn 0): a yellow disc sized from the
 * shorter screen side, an orange band and the logo. During loading, two rings of 11 dots circle at
 * a quarter of that side, each dot 16 degrees further round and more opaque than the last. On the
 * start screen, a tap in the central half of the screen returns to the menu and reloads the
 * assets.
 */
public final int p_WaitStart(int t_fn){
	p_CLS2D(40.00f,40.00f,80.00f,1.00f);
	m_u=(int)(bb_.g_jscrw);
	if(bb_.g_jscrh<bb_.g_jscrw){
		m_u=(int)(bb_.g_jscrh);
	}
	// Grows by 16 degrees per call, so the dot rings turn with each loader step.
	m_wr+=16;
	if(t_fn==1){
		m_n=0;
		while(m_n<=10){
			p_SetCol(250.00f,250.00f,250.00f,(float)(m_n)/10.00f);
			p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((float)((m_wr+180+m_n*16))*bb_std_lang.D2R)*(float)(m_u)*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos((float)((m_wr+180+m_n*16))*bb_std_lang.D2R)*(float)(m_u)*0.25f,8.00f,8.00f);
			m_n+=1;
		}
	}
	p_SetCol(255.00f,255.00f,0.00f,0.80f);
	p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(m_u)*0.3f,(float)(m_u)*0.3f);
	p_SetCol(250.00f,160.00f,60.00f,0.70f);
	p_Rect(.0f,bb_.g_jscrh*0.4f,bb_.g_jscrw,bb_.g_jscrh*0.2f);
	p_ResetDraw();
	p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,.0f);
	if(t_fn==1){
		m_n=0;
		while(m_n<=10){
			p_SetCol(50.00f,50.00f,50.00f,(float)(m_n)/10.00f);
			p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((float)((m_wr+m_n*16))*bb_std_lang.D2R)*(float)(m_u)*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos((float)((m_wr+m_n*16))*bb_std_lang.D2R)*(float)(m_u)*0.25f,8.00f,8.00f);
			m_n+=1;
		}
	}
	if(t_fn==0){
		p_SetSize(1.00f,-3717.00f);
		p_SetCol(0.00f,0.00f,0.00f,0.20f);
		p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,136.00f,24.00f);
		p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,132.00f,20.00f);
		p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,128.00f,16.00f);
		p_SetSize(2.00f,-3717.00f);
		p_SetCol(255.00f,255.00f,255.00f,1.00f);
		p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,"Click to Start",1.00f,1.00f);
	}
	// Either a held press or a click counts, but only inside the middle half of the screen in both
	// directions.
	if(t_fn==0 && (m_mdAll2>0 || m_mdAll>0) && m_mx>bb_.g_jscrw*0.25f && m_my>bb_.g_jscrh*0.25f && m_mx<bb_.g_jscrw*0.75f && m_my<bb_.g_jscrh*0.75f){
		m_mdis=1;
		m_GameMode=1;
		p_Reload();
		bb_app.g_SetUpdateRate(60);
	}
	return 0;
}
/**
 * Builds a two-axis control value in -1 to 1 from three sources, each later one overriding the
 * earlier: a virtual stick whose anchor is set where a press starts, controller 0's stick past
 * 0.2, and controller 0's direction inputs ramped over several frames.
 */
public final int p_AnalogueControl(){
	m_ControlX=.0f;
	m_ControlY=.0f;
	if(m_mdAll==0){
		m_mcx=-1;
	}
	if(m_mdAll>0){
		if(m_mcx>-1){
			// The stick value is the pointer's offset from the anchor divided by 72, so 36 units
			// to the right gives 0.5. A dead zone zeroes it while both axes are under 0.1.
			m_ControlX=(float)(m_mx-m_mcx)/72.00f;
			m_ControlY=(float)(m_my-m_mcy)/72.00f;
			if(bb_math.g_Abs2(m_ControlX)<0.10f && bb_math.g_Abs2(m_ControlY)<0.10f){
				m_ControlX=.0f;
				m_ControlY=.0f;
			}
			// The anchor trails the pointer by 4 units per frame once it is more than 64 units
			// away, so the stick's range is never left far behind.
			if(m_mx<m_mcx-64){
				m_mcx-=4;
			}
			if(m_mx>m_mcx+64){
				m_mcx+=4;
			}
			if(m_my<m_mcy-64){
				m_mcy-=4;
			}
			if(m_my>m_mcy+64){
				m_mcy+=4;
			}
		}
		if(m_mcx<0){
			m_mcx=m_mx;
			m_mcy=m_my;
		}
		p_SetCol(0.00f,100.00f,250.00f,0.25f);
		p_Oval((float)(m_mcx),(float)(m_mcy),12.00f,12.00f);
		p_Oval((float)(m_mx),(float)(m_my),8.00f,8.00f);
	}
	if(bb_math.g_Abs2(p_StickX(0,0))>0.20f || bb_math.g_Abs2(p_StickY(0,0))>0.20f){
		m_ControlX=p_StickX(0,0);
		m_ControlY=p_StickY(0,0);
	}
	// Holding up subtracts 0.15 per frame and releasing adds 0.20 per frame back toward 0: four
	// held frames reach -0.6, and release then gives about -0.4, -0.2 and 0.
	if(p_PlayKey(0,0,0)!=0){
		m_ControlY2-=0.15f;
		m_ControlY=m_ControlY2;
	}
	if(p_PlayKey(0,0,0)==0 && m_ControlY2<.0f){
		m_ControlY2+=0.20f;
		if(m_ControlY2>.0f){
			m_ControlY2=.0f;
		}
	m_ControlY=m_ControlY2;
	}
	if(p_PlayKey(8,0,0)!=0){
		m_ControlY2+=0.15f;
		m_ControlY=m_ControlY2;
	}
	if(p_PlayKey(8,0,0)==0 && m_ControlY2>.0f){
		m_ControlY2-=0.20f;
		if(m_ControlY2<.0f){
			m_ControlY2=.0f;
		}
	m_ControlY=m_ControlY2;
	}
	if(p_PlayKey(3,0,0)!=0){
		m_ControlX2-=0.15f;
		m_ControlX=m_ControlX2;
	}
	if(p_PlayKey(3,0,0)==0 && m_ControlX2<.0f){
		m_ControlX2+=0.20f;
		if(m_ControlX2>.0f){
			m_ControlX2=.0f;
		}
	m_ControlX=m_ControlX2;
	}
	if(p_PlayKey(5,0,0)!=0){
		m_ControlX2+=0.15f;
		m_ControlX=m_ControlX2;
	}
	if(p_PlayKey(5,0,0)==0 && m_ControlX2>.0f){
		m_ControlX2-=0.20f;
		if(m_ControlX2<.0f){
			m_ControlX2=.0f;
		}
	m_ControlX=m_ControlX2;
	}
	// Clamping both the outputs and the ramp state stops long holds from building past full
	// deflection.
	if(m_ControlX<-1.00f){
		m_ControlX=-1.00f;
	}
	if(m_ControlX>1.00f){
		m_ControlX=1.00f;
	}
	if(m_ControlY<-1.00f){
		m_ControlY=-1.00f;
	}
	if(m_ControlY>1.00f){
		m_ControlY=1.00f;
	}
	if(m_ControlX2<-1.00f){
		m_ControlX2=-1.00f;
	}
	if(m_ControlX2>1.00f){
		m_ControlX2=1.00f;
	}
	if(m_ControlY2<-1.00f){
		m_ControlY2=-1.00f;
	}
	if(m_ControlY2>1.00f){
		m_ControlY2=1.00f;
	}
	if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f) && bb_.g_DebugMode==1){
		p_SetCol(0.00f,180.00f,250.00f,0.50f);
		p_Oval(bb_.g_jscrw-64.00f,bb_.g_jscrh-64.00f,12.00f,12.00f);
		p_Oval(bb_.g_jscrw-64.00f+m_ControlX*52.00f,bb_.g_jscrh-64.00f+m_ControlY*52.00f,8.00f,8.00f);
	}
	return 0;
}
/**
 * Random integer from t_fa to t_fb inclusive. The float draw runs up to t_fb+0.99, so p_Rand(0,3)
 * yields 0 to 3; floor, not truncation, rounds negatives down, so -255.5 gives -256.
 */
public final int p_Rand(float t_fa,float t_fb){
	return (int)((float)Math.floor(bb_random.g_Rnd2(t_fa,t_fb+0.99f)));
}
/**
 * Claims the highest-numbered free object slot for a ball waiting on the launcher (kind 3, at x 94
 * and height 0) and restarts the power meter at 0 with step 0.1. Returns the slot's base offset
 * into m_obj, or -1 when all 201 slots are busy.
 */
public final int p_NewBall(){
	int t_ff=-1;
	for(int t_fn=0;t_fn<=200;t_fn=t_fn+1){
		if(m_obj[t_fn*10]==0.0f){
			t_ff=t_fn*10;
		}
	}
	if(t_ff>-1){
		m_obj[t_ff]=3.0f;
		m_obj[t_ff+1]=94.00f;
		m_obj[t_ff+2]=.0f;
		m_plr[3]=.0f;
		m_plr[4]=0.10f;
		for(int t_fm=3;t_fm<=9;t_fm=t_fm+1){
			m_obj[t_ff+t_fm]=.0f;
		}
	}
	return t_ff;
}
/**
 * Like p_NewBall, but for a pin (kind 4), and it leaves the power meter alone.
 */
public final int p_NewPin(){
	int t_ff=-1;
	for(int t_fn=0;t_fn<=200;t_fn=t_fn+1){
		if(m_obj[t_fn*10]==0.0f){
			t_ff=t_fn*10;
		}
	}
	if(t_ff>-1){
		m_obj[t_ff]=4.0f;
		m_obj[t_ff+1]=94.00f;
		m_obj[t_ff+2]=.0f;
		for(int t_fm=3;t_fm<=9;t_fm=t_fm+1){
			m_obj[t_ff+t_fm]=.0f;
		}
	}
	return t_ff;
}
/**
 * Returns the base offset of the highest-numbered free particle, or -1 when all are live. Slots 0
 * to m_MostParticles inclusive are searched: 251 slots for the default 250.
 */
public final int p_FreeParticle(){
	int t_fc=-1;
	for(int t_fn=0;t_fn<=m_MostParticles;t_fn=t_fn+1){
		if(m_Part[t_fn*10]==0.0f){
			t_fc=t_fn*10;
		}
	}
	return t_fc;
}
/**
 * Starts a particle with the given velocity and a random angle and spin. Its life is t_flife+1, so
 * 0 gives full alpha fading over 100 frames. A full pool drops the particle.
 */
public final int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife){
	int t_ff=p_FreeParticle();
	if(t_ff>-1){
		m_Part[t_ff]=(float)(t_fType);
		m_Part[t_ff+1]=t_fx;
		m_Part[t_ff+2]=t_fy;
		m_Part[t_ff+3]=t_fgx;
		m_Part[t_ff+4]=t_fgy;
		m_Part[t_ff+5]=(float)(p_Rand(.0f,360.00f));
		m_Part[t_ff+6]=bb_random.g_Rnd2(-7.00f,7.00f);
		m_Part[t_ff+7]=(float)t_flife+1.00f;
		m_Part[t_ff+8]=(float)(t_fparam2);
		m_Part[t_ff+9]=(float)(t_fparam);
		}
	return 0;
}
/**
 * Adds the points and floats the amount upward as a type-99 text particle in ink 3.
 */
public final int p_Gimme(int t_fScore,float t_fx,float t_fy){
	m_Score+=t_fScore;
	p_AddParticle(99,t_fx,t_fy,.0f,-0.25f,t_fScore,3,0);
	return 0;
}
/**
 * Starts a particle of type t_ftype moving at t_fpower in direction t_fdirection, in degrees
 * clockwise from straight up: 0 moves up and 90 right. Passing -3717 for either picks a random
 * value. Life is 0.7 to 1.3, so the particle lasts 70 to 130 frames.
 */
public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
	if(t_fdirection==-3717.0f){
		t_fdirection=bb_random.g_Rnd2(.0f,360.00f);
	}
	if(t_fpower==-3717.0f){
		t_fpower=bb_random.g_Rnd2(3.00f,8.00f);
	}
	int t_ff=p_FreeParticle();
	if(t_ff>-1){
		m_Part[t_ff]=(float)(t_ftype);
		m_Part[t_ff+1]=t_fx;
		m_Part[t_ff+2]=t_fy;
		m_Part[t_ff+3]=(float)Math.sin(t_fdirection*bb_std_lang.D2R)*t_fpower;
		m_Part[t_ff+4]=-(float)Math.cos(t_fdirection*bb_std_lang.D2R)*t_fpower;
		m_Part[t_ff+5]=bb_random.g_Rnd2(.0f,360.00f);
		m_Part[t_ff+6]=bb_random.g_Rnd2(-8.00f,8.00f);
		m_Part[t_ff+7]=bb_random.g_Rnd2(0.70f,1.30f);
		m_Part[t_ff+8]=(float)(t_fink);
		m_Part[t_ff+9]=(float)(p_Rand(.0f,255.00f));
		}
	return 0;
}
/**
 * Places one monster (kind 10) rising from the bottom at a random x between 160 and 64 short of
 * the right edge. If any existing monster is within 64 units of that x, nothing is placed. The
 * return value is the free slot found either way.
 */
public final int p_AddMonster(){
	int t_ff=-1;
	int t_fn;
	for(t_fn=0;t_fn<=200;t_fn=t_fn+1){
		if(m_obj[t_fn*10]==0.0f){
			t_ff=t_fn*10;
		}
	}
	int t_fx=p_Rand(160.00f,bb_.g_jscrw-64.00f);
	for(t_fn=0;t_fn<=200;t_fn=t_fn+1){
		if(m_obj[t_fn*10]>9.0f && bb_math.g_Abs2(m_obj[t_fn*10+1]-(float)(t_fx))<64.0f){
			t_fx=-1;
		}
	}
	if(t_ff>-1 && t_fx>-1){
		for(int t_fm=0;t_fm<=9;t_fm=t_fm+1){
			m_obj[t_ff+t_fm]=.0f;
		}
		m_obj[t_ff]=10.00f;
		m_obj[t_ff+1]=(float)(t_fx);
		m_obj[t_ff+2]=.0f;
		m_obj[t_ff+7]=1.00f;
	}
	return t_ff;
}
/**
 * Moves every star by its speed times the given drift, and queues it with alpha equal to its
 * speed, so slower stars look fainter. Stars leaving either side wrap across the width plus
 * margins; any star higher than 32 units above the bottom, or below the bottom margin, is moved
 * back into the band near the bottom with a new speed and frame.
 */
public final int p_DoStars(float t_movex,float t_movey){
	p_ResetDraw();
	for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
		m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+m_Star[t_astar*10+3]*t_movex;
		m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+m_Star[t_astar*10+3]*t_movey;
		if(m_Star[t_astar*10+1]<-(16.00f+bb_.g_overscan)){
			m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+(bb_.g_jscrw+(bb_.g_overscan*2.0f+32.00f));
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(bb_.g_jscrh-32.00f,bb_.g_jscrh+8.00f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.20f,0.80f);
			m_Star[t_astar*10]=(float)(p_Rand(.0f,255.00f));
		}
		if(m_Star[t_astar*10+1]>bb_.g_jscrw+(16.00f+bb_.g_overscan)){
			m_Star[t_astar*10+1]=m_Star[t_astar*10+1]-(bb_.g_jscrw+(bb_.g_overscan*2.0f+32.00f));
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(bb_.g_jscrh-32.00f,bb_.g_jscrh+8.00f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.20f,0.80f);
			m_Star[t_astar*10]=(float)(p_Rand(.0f,255.00f));
		}
		if(m_Star[t_astar*10+2]<bb_.g_jscrh-32.00f){
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(bb_.g_jscrh-32.00f,bb_.g_jscrh+8.00f);
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.00f,bb_.g_jscrw+8.00f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.20f,0.80f);
			m_Star[t_astar*10]=(float)(p_Rand(.0f,255.00f));
		}
		if(m_Star[t_astar*10+2]>bb_.g_jscrh+(8.00f+8.00f+bb_.g_overscan)){
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(bb_.g_jscrh-32.00f,bb_.g_jscrh+8.00f);
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.00f,bb_.g_jscrw+8.00f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.20f,0.80f);
			m_Star[t_astar*10]=(float)(p_Rand(.0f,255.00f));
		}
		m_Star[t_astar*10+5]=m_Star[t_astar*10+5]+m_Star[t_astar*10+6];
		p_Alpha(m_Star[t_astar*10+3]);
		p_DrawImg(3,m_Star[t_astar*10+1],m_Star[t_astar*10+2],m_Star[t_astar*10]);
	}
	p_ResetDraw();
	return 0;
}
/**
 * Sets the drawing colour from palette index t_fn, 1 to 9, with any other index giving grey 0.3.
 * Each channel is multiplied by t_fd*255 and clamped to 0 to 255, so index 2 with t_fd 1 gives
 * 255, 127.5, 25.5. Alpha is not changed.
 */
public final int p_Ink(int t_fn,int t_fd){
	float t_fr=0.00f;
	float t_fg=0.00f;
	float t_fb=0.00f;
	if(t_fn==1){
		t_fr=1.00f;
		t_fg=0.10f;
		t_fb=0.10f;
	}else{
		if(t_fn==2){
			t_fr=1.00f;
			t_fg=0.50f;
			t_fb=0.10f;
		}else{
			if(t_fn==3){
				t_fr=1.00f;
				t_fg=1.00f;
				t_fb=0.10f;
			}else{
				if(t_fn==4){
					t_fr=0.10f;
					t_fg=1.00f;
					t_fb=0.10f;
				}else{
					if(t_fn==5){
						t_fr=0.10f;
						t_fg=1.00f;
						t_fb=1.00f;
					}else{
						if(t_fn==6){
							t_fr=0.10f;
							t_fg=0.10f;
							t_fb=1.00f;
						}else{
							if(t_fn==7){
								t_fr=0.50f;
								t_fg=0.10f;
								t_fb=1.00f;
							}else{
								if(t_fn==8){
									t_fr=1.00f;
									t_fg=0.10f;
									t_fb=0.50f;
								}else{
									if(t_fn==9){
										t_fr=1.00f;
										t_fg=1.00f;
										t_fb=1.00f;
									}else{
										t_fr=0.30f;
										t_fg=0.30f;
										t_fb=0.30f;
									}
								}
							}
						}
					}
				}
			}
		}
	}
	t_fr=(float)(t_fd)*t_fr*255.00f;
	t_fg=(float)(t_fd)*t_fg*255.00f;
	t_fb=(float)(t_fd)*t_fb*255.00f;
	if(t_fr<.0f){
		t_fr=0.00f;
	}
	if(t_fr>255.00f){
		t_fr=255.00f;
	}
	if(t_fg<.0f){
		t_fg=0.00f;
	}
	if(t_fg>255.00f){
		t_fg=255.00f;
	}
	if(t_fb<.0f){
		t_fb=0.00f;
	}
	if(t_fb>255.00f){
		t_fb=255.00f;
	}
	m_J_R=t_fr;
	m_J_G=t_fg;
	m_J_B=t_fb;
	return 0;
}
/**
 * Advances and queues every live particle. It moves the particle by its velocity, spins it unless
 * it is score text, and for types 2 and 3 applies 0.95 drag to x speed and 0.2 gravity. Life
 * serves as alpha capped at 1, drops 0.01 per frame and frees the slot below 0. Types 1 and 2 draw
 * from image 96, type 3 from image 3 and type 99 as its number, all offset by the camera.
 */
public final int p_DoParticles(){
	int t_apart=0;
	int t_ID2=0;
	p_ResetDraw();
	for(t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
		t_ID2=t_apart*10;
		if(m_Part[t_ID2]>0.0f){
			m_Part[t_ID2+1]=m_Part[t_ID2+1]+m_Part[t_ID2+3];
			m_Part[t_ID2+2]=m_Part[t_ID2+2]+m_Part[t_ID2+4];
			m_Part[t_ID2+5]=m_Part[t_ID2+5]+m_Part[t_ID2+6];
			p_SetRot(m_Part[t_ID2+5]);
			if(m_Part[t_ID2]==99.0f){
				p_SetRot(.0f);
			}
			if(m_Part[t_ID2]==2.0f || m_Part[t_ID2]==3.0f){
				m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.95f;
				m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.20f;
			}
			p_Alpha(m_Part[t_ID2+7]);
			if(m_Part[t_ID2+7]>1.0f){
				p_Alpha(1.00f);
			}
			p_SetSize(1.00f,-3717.00f);
			m_J_R=255.00f;
			m_J_G=255.00f;
			m_J_B=255.00f;
			p_Ink((int)(m_Part[t_ID2+8]),1);
			if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<3.0f){
				p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
			}
			if(m_Part[t_ID2]==3.0f){
				p_DrawImg(3,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
			}
			if(m_Part[t_ID2]==99.0f){
				p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)(m_Part[t_ID2+9])),1.00f,1.00f);
			}
			m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.01f;
			if(m_Part[t_ID2+7]<.0f){
				m_Part[t_ID2]=.0f;
			}
		}
	}
	p_ResetDraw();
	return 0;
}


	
	
	/**
	 * Ordinal label for 1 to 10; any other value gives an empty string.
	 */
	public final String p_Nth(int n){
		String RetVal="";
		if (n==1){RetVal="1st";}
		if (n==2){RetVal="2nd";}
		if (n==3){RetVal="3rd";}
		if (n==4){RetVal="4th";}
		if (n==5){RetVal="5th";}
		if (n==6){RetVal="6th";}
		if (n==7){RetVal="7th";}
		if (n==8){RetVal="8th";}
		if (n==9){RetVal="9th";}
		if (n==10){RetVal="10th";}
		return RetVal;
	}
/**
 * Runs one frame of a round. Background trees scroll and are depth-sorted. The launcher cycles
 * from 0 to 100, loading a ball and pin at 30 and raising them until 64, then swings a power meter
 * until a press fires them. Balls and pins fly under gravity, bounce off monsters for points and
 * splash on landing; monsters are topped up; and the HUD shows the score, the next rank to beat
 * and a countdown.
 */
public final int p_Game() {
		p_CLS2D(20,40,80,1);

		
	float dx=(m_scrx-m_aimx)/8.0f;float dy=(m_scry-m_aimy)/8.0f;m_scrx-=dx;m_scry-=dy;
			p_ResetDraw();//reset drawing styles
			p_AnalogueControl();
			
			p_ResetDraw();//reset drawing styles
			
			p_ResetDraw();//reset drawing styles
			p_SetSize(8.0f, -3717.0f);
			//Tree background
			for (m_n=0; m_n<=10; m_n=m_n+1) {
						// One bubble-sort pass per frame by speed: adjacent trees swap when the
						// earlier one is faster, so over a few frames slower trees come first and
						// are drawn behind faster ones.
						if (m_n<10) {
							if (m_tree[m_n* 10  +3]>m_tree[(m_n+1)* 10  +3]) {
								for (m_m=0; m_m<=9; m_m=m_m+1) {
										dx= m_tree[m_n* 10  +m_m];
										m_tree[m_n* 10  +m_m]=m_tree[(m_n+1)* 10  +m_m];
										m_tree[(m_n+1)* 10  +m_m]=dx;
								}
							}
						}
						
						// A tree more than 256 units off the left edge reappears 256 beyond the
						// right edge with a new speed and variant.
						if (m_tree[m_n* 10  +1]<-256) {
							m_tree[m_n* 10  +1]=256+bb_.g_jscrw;
							m_tree[m_n* 10  +3]=bb_random.g_Rnd2(0.2f,0.75f);
							m_tree[m_n* 10]=p_Rand(0,3);
						}
						
						m_tree[m_n* 10  +1]-=(m_tree[m_n* 10  +3]*0.25f);
						p_DrawImg(1,m_tree[m_n* 10  +1],bb_.g_jscrh-256,8+m_tree[m_n* 10]);
					}
				
			p_ResetDraw();
			m_s=0;
			m_d=0;
			// A press counts only after the loading rise ends at cycle 64, and only while not
			// paused.
			if (m_plr[100]>64){
				if (m_Paused==0&&((m_mdAll>0)||(p_PlayKey(10,1,0)!=0)||(p_PlayKey(11,1,0)!=0)||(p_PlayKey(12,1,0)!=0))) {
					m_s=1;
					m_d=1;
				}
			}
			if (m_plr[99]==0) {
				if (m_plr[100]>64) {m_d=1;}
			}
			if (m_plr[100]<2){m_d=1;}
			// Out of time: the launcher frame becomes 3 and the cycle is held at 100, so no new
			// ball is loaded.
			if (m_plr[89]<1) { m_d=3;m_plr[100]=100;}
			p_DrawImg(1,64,bb_.g_jscrh-80,m_d);
			p_ResetDraw();
			p_SetCol(0,255,0,0.4f);
			p_Rect(15,bb_.g_jscrh-129,18,42);
			p_SetCol(0,0,0,0.6f);
			p_Rect(16,bb_.g_jscrh-128,16,40);
			
			if ((m_plr[100]>64)&&(m_d!=3)&&(m_plr[99]==1)) {
				// The meter moves by half its step per frame and reverses at 0 and 2 with a tick
				// sound each way, about 40 frames per sweep.
				m_plr[3]+=m_plr[4]/2.0f;
				if (m_plr[3]<0) { m_plr[4]=bb_random.g_Rnd2(0.09f,0.11f);p_PlaySFX(8,1,0.35f,0); }
				if (m_plr[3]>2) { m_plr[4]=-bb_random.g_Rnd2(0.09f,0.11f);p_PlaySFX(9,1,0.35f,0); }
				p_SetCol(100,255,100,0.6f);
				m_y=(int)(m_plr[3]*20);
				if (m_y<0) {m_y=1;}
				if (m_y>40){m_y=40;}
				p_Rect(16,bb_.g_jscrh-(m_y+88),16,m_y);
				
				if ( (m_s==1)&&(m_plr[100]>64)&&(m_plr[99]==1)&&(m_kdis==0)&&(m_mdis==0)) {
					m_plr[99]=0;m_kdis=1;m_mdis=1;
					// Launch power is 0.6 times the meter squared plus 0.1: a meter of 1 gives
					// 0.7, and a full 2 gives 2.5. The ball gets four times that as x speed and an
					// upward speed of 8; the pin gets half the ball's x speed and a random upward
					// speed.
					m_plr[3]=m_plr[3]*(m_plr[3]*0.3f)*2.0f+0.1f;
					m_obj[(int)(m_plr[101]+3)]=m_plr[3]*4.0f;m_obj[(int)(m_plr[101]+4)]=-8;
					m_obj[(int)(m_plr[101]+6)]=bb_random.g_Rnd2(-6,6);
					m_obj[(int)(m_plr[101])]=1;
					
					m_obj[(int)(m_plr[102]+3)]=m_plr[3]*2.0f;m_obj[(int)(m_plr[102]+4)]=-bb_random.g_Rnd2(3,12);
					m_obj[(int)(m_plr[102]+6)]=bb_random.g_Rnd2(-6,6);
					m_obj[(int)(m_plr[102])]=2;
					p_PlaySFX(2,bb_random.g_Rnd2(0.8f,1.2f),1,0);
				}
				
				p_ResetDraw();
			}
			
			// The cycle advances one per unpaused frame and stops at 100.
			if (m_plr[100]<100) {
				if (m_Paused==0){m_plr[100]+=1;}
			}
			
			
			// After a shot, reaching 100 restarts the cycle at 0 while time remains, so the next
			// ball arrives at 30.
			if ((m_plr[100]>99)&&(m_plr[99]==0)&&(m_plr[89]>0)) {
				m_plr[100]=0;
			}
	
	
			//MAIN GAMEPLAY
			if (m_Paused==0) {
			
			m_s=0;if (m_plr[100]>10) {if (m_plr[100]<90) {m_s=1;}}
			if (m_plr[100]>20) {if (m_plr[100]<80) {m_s=2;}}
			
				// Cycle 30 loads a new ball and pin and arms the launcher.
				if (m_plr[100]==30) {
					m_plr[101]=p_NewBall();m_plr[102]=p_NewPin();
					m_plr[99]=1;m_plr[3]=0;
				}
			// From cycle 31 to 63 the ball rises from height 24 to 56, and the pin from 17 to 49.
			if ((m_plr[100]>30)&&(m_plr[100]<64)) {
				m_obj[(int)(m_plr[101]+2)]=57-(64-m_plr[100]);
				m_obj[(int)(m_plr[102]+2)]=50-(64-m_plr[100]);
			}
		}//paused
		// When time runs out, a ball or pin still on the launcher is freed and the launcher is
		// disarmed.
		if (m_plr[89]<1){
			if (m_obj[(int)m_plr[101]]==3){m_obj[(int)m_plr[101]]=0;}
			if (m_obj[(int)m_plr[102]]==4){m_obj[(int)m_plr[102]]=0;}
			m_plr[99]=0;
		}
			// During the pass below, m_b counts monsters and m_plr[88] counts balls and pins.
			m_b=0;
			m_plr[88]=0;
			
			p_ResetDraw();
			//Start of sphere system
			for (m_n=0; m_n<=200; m_n=m_n+1) {
					
					m_o=m_n*10;
					
					// Monster: it rises 2 units per frame at rate 1 until height 60, where it
					// stops. After a hit its rate is negative, so it sinks and is freed below -32.
					// Wobble phases drive a small bob and two side parts, drawn with frame 14
					// while the rate is at least 0 and with 15 once the monster sinks.
					if (m_obj[m_o]==10) {
						p_ResetDraw();
						
						m_b++;
						m_obj[m_o+2]+=(m_obj[m_o+7]*2);
						m_obj[m_o+8]+=bb_random.g_Rnd2(1,1.5f);
						m_obj[m_o+9]+=bb_random.g_Rnd2(1,2.5f);
						if (m_obj[m_o+2]>60) { m_obj[m_o+2]=60; m_obj[m_o+7]=0; }
						if (m_obj[m_o+2]<-32) { m_obj[m_o]=0; }
					
						dx=m_obj[m_o+1];dy=bb_.g_jscrh-(m_obj[m_o+2]+(float)Math.sin(m_obj[m_o+8]*4*bb_std_lang.D2R));
						p_DrawImg(1,dx,dy,12);
						p_DrawImg(1,dx,dy+26+(float)Math.sin(m_obj[m_o+8]*5*bb_std_lang.D2R)*2,13);
						m_s=14;if (m_obj[m_o+7]<0) {m_s=15;}
						p_DrawImg(1,dx-(17-(float)Math.sin(m_obj[m_o+9]*1.25f*bb_std_lang.D2R)*2),dy-(22-(float)Math.cos(m_obj[m_o+9]*0.75f*bb_std_lang.D2R)*2),m_s);
						p_DrawImg(1,dx+(13-(float)Math.sin(m_obj[m_o+9]*1.47f*bb_std_lang.D2R)*2),dy-(22-(float)Math.cos(m_obj[m_o+9]*0.9f*bb_std_lang.D2R)*2),m_s);

						
					}
					
					
				// Kinds 1 to 4 are balls and pins; only those in flight, kinds below 3, move.
				if ((m_obj[m_o]>0)&&(m_obj[m_o]<5)) {
					if (m_Paused==0) {
						m_plr[88]+=1;
						
							if ((m_obj[m_o+2]<12)&&(m_obj[m_o]<3)) { m_obj[m_o]= 0; }
						
						//Movement
							if (m_obj[m_o]<3){
								
								// Height falls by the fall speed, so a negative fall speed moves
								// upward. Gravity adds 0.08 per frame, doubled for balls.
								m_obj[m_o+1]+=m_obj[m_o+3];
								m_obj[m_o+2]-=m_obj[m_o+4];
								m_obj[m_o+5]+=m_obj[m_o+6];
								m_obj[m_o+4]+=0.08f;if (m_obj[m_o]==1) { m_obj[m_o+4]+=0.08f;}
								// x speed loses 0.005 per frame toward 0 without crossing it.
								if (m_obj[m_o+3]>0) {m_obj[m_o+3]-=0.005f; if (m_obj[m_o+3]<0) {m_obj[m_o+3]=0;}}
								if (m_obj[m_o+3]<0) {m_obj[m_o+3]+=0.005f; if (m_obj[m_o+3]>0) {m_obj[m_o+3]=0;}}
								
								// Hit test against every monster: within 40 units across and 20
								// vertically, while the object is falling faster than 0.5 and the
								// monster's rate is above -1. A hit throws the object back up,
								// sends the monster sinking and adds one to the object's hit
								// chain.
								for (m_f=0; m_f<=200; m_f=m_f+1) {
									if (m_obj[m_f*10]>9) {
										if (bb_math.g_Abs2(m_obj[m_f*10+1]-m_obj[m_o+1])<40) { if (bb_math.g_Abs2(m_obj[m_f*10+2]-4-m_obj[m_o+2])<20) {
										if ((m_obj[m_o+4]>0.5f)&&(m_obj[m_f*10+7]>-1)) { m_obj[m_o+4] = -bb_random.g_Rnd2(4.5f,6.5f); m_obj[m_f*10+7]=-bb_random.g_Rnd2(0.8f,1.3f); m_obj[m_o+7]+=1;
											m_v=25;
											// Points and pitch grow with the hit chain. The third
											// hit by a ball scores 3*25 = 75 at pitch 1.3; a pin
											// scores 10 per chain step. Pitch is kept between 0.7
											// and 2.
											float pp = 0.7f + (m_obj[m_o+7] / 5);
											if (pp<0.7f) {pp=0.7f;}
											if (pp>2) {pp=2;}
											
											p_PlaySFX(3,pp,1,0);
											if ((m_obj[m_o]==2)||(m_obj[m_o]==4)) {
												m_v=10;
												p_PlaySFX(4,pp,1,0);
											}
										
										    
											p_Gimme((int)(m_obj[m_o+7]*m_v) , m_obj[m_o+1] , bb_.g_jscrh - m_obj[m_o+2] - 32  );
											}
										}
									}
									}
								}
						
						// Side walls reflect x speed. Using abs keeps repeated frames at a wall
						// from flipping the speed back.
						if (m_obj[m_o+1]<4){ m_obj[m_o+3]=bb_math.g_Abs2(m_obj[m_o+3]);}
						if (m_obj[m_o+1]>bb_.g_jscrw-4){m_obj[m_o+3]=-bb_math.g_Abs2(m_obj[m_o+3]); }
						
						// Below height 32 the object has landed. A fast landing throws up a
						// splash, 9 particles for a ball or 4 for a pin; then the object drifts
						// left and sinks 0.15 per frame until the height test frees it below 12.
						if (m_obj[m_o+2]<32){
							
							if (m_obj[m_o+4]>0.2f){
							m_f=8;m_q=6;
							if (m_obj[m_o]==2) {m_f=3;m_q=4;}
							if (m_f==8) {p_PlaySFX(5,bb_random.g_Rnd2(0.8f,1.2f),1,0);}
							if (m_f==3) {p_PlaySFX(6,bb_random.g_Rnd2(0.8f,1.2f),1,0);}
							
								for (m_e=0; m_e<=m_f; m_e=m_e+1) {
									p_ThrowParticle(m_obj[m_o+1],bb_.g_jscrh-m_obj[m_o+2],3,9,bb_random.g_Rnd2(-35,35),bb_random.g_Rnd2(2,m_q));
								}
							}
							m_obj[m_o+3]=-0.15f;
							m_obj[m_o+4]=0;
							m_obj[m_o+6]=0;
							m_obj[m_o+2]-=0.15f;
							
						}
							}

					p_SetRot(m_obj[m_o+5]);
					if ((m_obj[m_o]==1)||(m_obj[m_o]==3)) {p_DrawImg(2,m_obj[m_o+1],bb_.g_jscrh-m_obj[m_o+2],4); }
					if ((m_obj[m_o]==2)||(m_obj[m_o]==4)) {p_DrawImg(2,m_obj[m_o+1],bb_.g_jscrh-m_obj[m_o+2],3); }
					}//Paused
					
				}		
				
			}//for
			// One monster is added per frame while fewer than 5 minus the game type are live,
			// giving up to 4 in type 1 and 2 in type 3, subject to the spacing rule in
			// p_AddMonster.
			if (m_b<5-(m_GameType)) { p_AddMonster(); }
			
			//end of  sphere system
			p_ResetDraw();
			//SIDE BOARD
			
			p_DrawImg(2,64+30,bb_.g_jscrh-64,m_s);
			p_ResetDraw();
			p_SetCol(0,180,0,1);
			p_Rect(32,bb_.g_jscrh-48,32+48,128);
			
			
			
			p_SetCol(100,60,0,0.5f);
			// Three translucent strips under a solid one give the ground a soft top edge.
			p_Rect(0,bb_.g_jscrh-34,bb_.g_jscrw,128);
			p_Rect(0,bb_.g_jscrh-33,bb_.g_jscrw,128);
			p_Rect(0,bb_.g_jscrh-32,bb_.g_jscrw,128);
			p_SetCol(100,60,0,1);
			p_Rect(0,bb_.g_jscrh-30,bb_.g_jscrw,128);
			
		p_DoStars(-0.25f,0);
		
			
			
			p_ResetDraw();
			
			p_DoParticles();
			

			p_ResetDraw();
			// Round time counts down one per unpaused frame and stops at 0.
			if (m_Paused==0) { m_plr[89]-=1;}
			if (m_plr[89]<0) {m_plr[89]=0;}
			
			
			// The round ends only when time is out, the launcher cycle is complete, nothing is
			// armed and no ball or pin is still in play.
			if ((m_plr[100]>99)&&(m_plr[99]==0)&&(m_plr[89]<1)) {if (m_plr[88]<1){
				m_EndofGame=1;
			}
			}
			// Whole seconds left, clamped to 0 to 60. 1259 frames shows 20, and 0 appears only in
			// the last 60 frames.
			m_t=(int)(m_plr[89]/60.0f);
			if (m_t>60) {m_t=60;}
			if (m_t<0) {m_t=0;}
			
			// The shown score closes a sixth of the gap each frame. Integer division stalls when
			// the gap is under 6, so it snaps to the score there.
			m_ShowScore-=((m_ShowScore-m_Score)/6);
			if (bb_math.g_Abs(m_ShowScore-m_Score)<6) {m_ShowScore=m_Score;}
			
			if (m_ScreenshotMode==0){
			//TEXT
				p_ResetDraw();
				p_SetCol(100,255,100,0.8f);
				p_SetSize(8.00f/4, -3717);
				p_Text(bb_.g_jscrw/2.0f,28,p_rstr(m_ShowScore,8,"0"),1,1);
				
				p_ResetDraw();
				p_SetCol(255,255,100,0.8f);
				// Finds the next place to beat: scanning ranks 9 down to 1, each rank the score
				// beats, or that is empty, moves the target to the rank above it. With tops 500,
				// 300, 100, 0 and a score of 150, the result is "2nd" and 300. If nothing
				// qualifies, rank 11 gives an empty label beside the tenth score.
				m_a=10;m_b=m_High[((m_GameType-1)* 10  +9)];
				for (m_m=9; m_m>=1; m_m=m_m-1) {
					if ((m_Score>m_High[((m_GameType-1)* 10  +m_m)])||(m_High[((m_GameType-1)* 10  +m_m)]==0)) {
						m_a=m_m-1;
					    m_b=m_High[((m_GameType-1)* 10  +(m_m-1))];
					}
				}
				p_SetSize(4f/4, -3717);
				p_Text(bb_.g_jscrw/2.0f,40/4.0f,p_Nth(m_a+1)+" "+ p_rstr(m_b,8,"0"),1,1 );
				
				p_ResetDraw();
				
				// Frame within the current second, counting down from 59. A tick sounds whenever
				// it reaches 0.
				m_r=(int)(m_plr[89]%60);
				if (m_r==0) {
					if ((m_Paused==0)&&(m_plr[89]>0)) {p_PlaySFX(7,1f,0.15f,0);}
				}
				// The clock dot's radius grows from 2 to 8 as the frame count goes from 44 to 56,
				// and the dot travels 6 degrees per frame round a 32-unit circle.
				dx=(m_r-40)/2.0f;
				if (dx<2) {dx=2;}
				if (dx>8) {dx=8;}
				p_SetCol(100,180,255,1);
				p_Oval(bb_.g_jscrw-72+(float)Math.sin((m_r*6)*bb_std_lang.D2R)*32-dx,48-(float)Math.cos((m_r*6)*bb_std_lang.D2R)*32-dx,2*dx ,  2*dx);
				
				// The timer text swells up to scale 3.9 in the first frames after each tick.
				dx=(m_r-50)/10.0f;
				if (dx<0) {dx=0;}
				p_SetSize(3.0f +dx, -3717);
				p_SetCol(255,255,255,1);
				p_Text(bb_.g_jscrw-72,48,p_rstr(m_t,2,"0"),1,1);
				
			}//screenshot
			
			return 0;
}




		/**
		 * Returns 1 when any active touch lies strictly inside the box of size w by h centred on
		 * x,y. Unlike p_Button, it reads m_td and ignores the mouse-down flag.
		 */
		public final int p_MouseIn_Centered(float x, float y, float w, float h) {
		int found=0;
		
		for (int i=0; i<=9; i=i+ 1) {
			if (m_td[i]!=0) {
				if (m_tx[i]>x-w*0.5f) { if (m_ty[i]>y-h*0.5f) {
				if (m_tx[i]<x+w*0.5f) { if (m_ty[i]<y+h*0.5f) {
					found=1;
				}
				}
				}
				}
			}
		}
		return found;
	}
	/**
	 * Draws the pause panel and handles its items. A backdrop darkens in proportion to the panel's
	 * travel; the panel slides 24 units per frame toward half the screen height or back out, and
	 * once it is back above -32 gameplay resumes. Keys move between quit, resume and options, and
	 * taps hit them directly.
	 */
	public final int p_PauseMenu(){
		p_ResetDraw();
		// At half-screen travel, the backdrop alpha is 0.5/0.8, or 0.625.
		p_SetCol(0,0,0,bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8f));
		p_Rect(0,0,bb_.g_jscrw,bb_.g_jscrh);
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){m_PausedIn+=24;}
		if(m_PausedMove==-1 && m_PausedIn>-64){m_PausedIn-=24;}
		if(m_PausedMove==-1 && m_PausedIn<-32){m_Paused=0;}
		p_ResetDraw();
		if(m_Orientation==1){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);p_Rect(bb_.g_jscrw/2.0f-128,m_PausedIn-64,256,8);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);p_Rect(bb_.g_jscrw/2.0f-140,m_PausedIn-52,280,104);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);p_Rect(bb_.g_jscrw/2.0f-128,m_PausedIn+56,256,8);
		}
		if(m_Orientation==0){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);p_Rect(bb_.g_jscrw/2.0f-96,m_PausedIn-92,192,8);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);p_Rect(bb_.g_jscrw/2.0f-128,m_PausedIn-80,256,160);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);p_Rect(bb_.g_jscrw/2.0f-96,m_PausedIn+84,192,8);
		}
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,m_PausedIn-150,"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw/2.0f-128,m_PausedIn-154,256,9);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// The knob sits at -132 plus 2.67 per unit of the setting, so 96 puts it at about 124,
			// the bar's right end.
			p_Rect(bb_.g_jscrw/2.0f-132+m_Set[14]*2.67f,m_PausedIn-158,8,16);
			// Tapping the bar toggles the margin: a current margin of 64 sets 1, and a margin of 1
			// sets 96. The second test still sees the old margin.
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,m_PausedIn-158,256,16)!=0){
				if(m_mdis==0){
					m_mdis=1;p_PlaySFX(98,1.0f,1.0f,0.0f);
					if(bb_.g_overscan>1){m_Set[14]=1;}
					if(bb_.g_overscan<32){m_Set[14]=96;}
				}
			}
			// The shoulder buttons, codes 14 and 15, step the margin by 16 within 1 to 96, applied
			// at once.
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){m_Set[14]-=16;m_kdis=1;}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){m_Set[14]+=16;m_kdis=1;}
			if(m_Set[14]<1){m_Set[14]=1;}
			if(m_Set[14]>96){m_Set[14]=96;}
			bb_.g_overscan = m_Set[14];
		}
		p_SetSize(2.0f,-3717.0f);
		// Resume keeps m_Paused at 1 and only starts the slide out; the pause clears once the
		// panel has left.
		p_SetCol(50,50,250,1);if(p_Button(97,bb_.g_jscrw/2.0f,m_PausedIn,3)!=0 && m_mdis==0){m_Paused=1;m_PausedMove=-1;m_mdis=1;p_PlaySFX(98,1.0f,0.5f,0.0f);}
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1);
			p_DrawImg(97,bb_.g_jscrw/2.0f,m_PausedIn,6);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){m_Paused=1;m_PausedMove=-1;m_kdis=1;p_PlaySFX(98,1.0f,0.5f,0.0f);}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(0,1)!=0) && m_kdis==0){m_PausedMenu=-1;m_kdis=1;p_PlaySFX(98,0.8f,0.5f,0.0f);}
			if(p_PlayKeyAll(5,1)!=0 && m_kdis==0){m_PausedMenu=1;m_kdis=1;p_PlaySFX(98,1.2f,0.5f,0.0f);}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255,50,50,1);
		m_x=(int)(bb_.g_jscrw/2.0f-140.0f);m_y=m_PausedIn-64;
		if(m_Orientation==0){m_x=(int)(bb_.g_jscrw/2.0f-96.0f);m_y=m_PausedIn-96;}
		// Quitting the round hides the panel at once and flags the end, so the game-over sequence
		// runs on the following frames.
		if(p_Button(97,m_x,m_y,1)!=0 && m_mdis==0){m_Paused=0;m_PausedMove=-1;m_PausedIn=-64;m_EndofGame=1;m_mdis=1;p_PlaySFX(98,0.5f,0.5f,0.0f);}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1);
			p_DrawImg(97,m_x,m_y,6);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){m_Paused=0;m_PausedMove=-1;m_PausedIn=-64;m_EndofGame=1;m_mdis=1;m_kdis=1;p_PlaySFX(98,0.5f,0.5f,0.0f);}
			if((p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){m_PausedMenu=0;m_kdis=1;p_PlaySFX(98,0.8f,0.5f,0.0f);}
		}
		p_SetSize(1,-3717.0f);
		p_SetCol(255,255,255,1);
		m_x=(int)(bb_.g_jscrw/2.0f+140.0f);m_y=m_PausedIn-64;
		if(m_Orientation==0){m_x=(int)(bb_.g_jscrw/2.0f+96.0f);m_y=m_PausedIn-96;}
		if(m_OptionsOn==0){m_CogSpin+=0.2f;}p_SetRot(0.0f-m_CogSpin*0.66f);p_DrawImg(95,m_x,m_y,8);p_SetRot(m_CogSpin*0.33f);p_DrawImg(95,m_x,m_y,9);if(p_Button(95,m_x,m_y,10)!=0 && m_mdis==0){m_OptionsOn=1;m_mdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1);
			p_DrawImg(97,m_x,m_y,6);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){m_OptionsOn=1;m_kdis=1;p_PlaySFX(98,1.0f,0.5f,0.0f);}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){m_PausedMenu=0;m_kdis=1;p_PlaySFX(98,0.8f,0.5f,0.0f);}
		}
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){m_kdis=1;m_Paused=1;m_PausedMove=-1;p_PlaySFX(98,1.0f,0.5f,0.0f);}
		return 0;
	}
	/**
	 * Round overlay: keeps the menu slide reset; opens the pause panel on back, on action d when
	 * g_isOuya is 1, or on the corner button; and draws the panel while paused.
	 */
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		if((p_PlayKeyAll(99,1)!=0 || (p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1)) && m_Paused==0 && m_kdis==0){m_kdis=1;m_Paused=1;m_PausedMove=1;m_PausedMenu=0;p_PlaySFX(98,1.0f,0.5f,0.0f);}
		if(m_ScreenshotMode==0){
			// The corner pause button stays faint except after a touch start, input mode 2.
			if(m_KeyPadMouse!=2){p_Alpha(0.2f);}
			if(p_Button(97,16,16,0)!=0 && m_Paused==0){m_Paused=1;m_PausedMove=1;m_mdis=1;m_PausedMenu=0;p_PlaySFX(98,1.0f,0.5f,0.0f);}
			p_Alpha(1.0f);
		}
		if(m_Paused==1){p_PauseMenu();}
		return 0;
	}
	/**
	 * Scatters stars 0 to m_MostStars over the whole screen. A count from 1 to 499 replaces
	 * m_MostStars, which keeps the highest star offset, 4996, within the 5100-float array.
	 */
	public final int p_ResetStars(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){m_MostStars=t_newfigure;}
		for(int t_astar=0;t_astar<=m_MostStars;t_astar++){
			m_Star[(t_astar)*10]=p_Rand(0,255);
			m_Star[(t_astar)*10 + 1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw + 8.0f);
			m_Star[(t_astar)*10 + 2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh + 8.0f);
			m_Star[(t_astar)*10 + 3]=bb_random.g_Rnd2(0.2f,0.8f);
			m_Star[(t_astar)*10 + 5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[(t_astar)*10 + 6]=bb_random.g_Rnd2(-0.5f,0.5f);
		}
		return 0;
	}
	/**
	 * Frees particles 0 to m_MostParticles. Only the type slot is cleared, since p_AddParticle and
	 * p_ThrowParticle both set all ten fields when they start a particle.
	 */
	public final int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){m_MostParticles=t_newfigure;}
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart++){
			m_Part[(t_apart)*10]=0;
		}
		return 0;
	}
	/**
	 * Zeroes the first 500 player fields, including the launcher and timer fields p_Game reads.
	 */
	public final int p_ResetPlayers(){
		for(m_n=0;m_n<=499;m_n+=1){
			m_plr[m_n]=0;
		}
		return 0;
	}
	/**
	 * Plays "sfx/<name>.ogg", stopping any tune first, but only when the sound mode is 1 or 3, the
	 * modes that include music.
	 */
	public final int p_PlayTune(String t_fname,int t_floop){
		t_fname="sfx/"+String.valueOf(t_fname);
		t_fname+=".ogg";
		if(m_J_MusicPlaying!=0){bb_audio.g_StopMusic();m_J_MusicPlaying=0;}
		if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
			bb_audio.g_PlayMusic(t_fname,t_floop);
			m_J_MusicPlaying=1;
		}
		return 0;
	}
	/**
	 * Resets everything for a new round and switches to mode 10 at once, so the round starts on
	 * the next update.
	 */
	public final int p_LoadGame(){
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_GameMode=10;
		m_scrx=0;
		m_scry=0;
		m_aimx=0;
		m_aimy=0;
		if(bb_.g_HasMusicStream==1){
		}
		p_ResetStars(50);
		p_ResetParticles(250);
		p_ResetPlayers();
		// Writes four player records at offsets 100 to 400. The first is then cleared, because
		// field 100 doubles as the launcher cycle, which has to start from 0.
		for(m_n=1;m_n<=4;++m_n){m_plr[m_n*100]=1;
			m_plr[m_n*100+1]=128.0f;
			m_plr[m_n*100+2]=bb_.g_jscrh/5.0f*m_n;
		}
		for(m_n=0;m_n<=10;++m_n){m_tree[m_n*10]=p_Rand(0,3);
			m_tree[m_n*10+1]=p_Rand(-256,bb_.g_jscrw+256);
			m_tree[m_n*10+3]=bb_random.g_Rnd2(0.2f,0.75f);
		}
		// Clears the first 251 object slots, which covers the 201 that p_Game scans.
		for(m_n=0;m_n<=2500;++m_n){
			m_obj[m_n]=0;
		}
		m_plr[1*100]=0;
		
		// round length in seconds per game type
		m_t=30;if(m_GameType==1){m_t=30;p_PlayTune("30",0);}
		if(m_GameType==2){m_t=20;p_PlayTune("20",0);}
		if(m_GameType==3){m_t=10;p_PlayTune("10",0);}
		// Round length in frames is the seconds times 60 plus 59, so the countdown shows the full
		// figure for a whole second: 20 seconds gives 1259.
		m_plr[89]=m_t*60+59;
		return 0;
	}
	public final int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}
	/**
	 * Returns the ordinal of the first rank whose entry the score meets or beats. Using >= means
	 * empty zero entries count, and a score of 300 against 500, 300 gives "2nd". It leaves that
	 * rank, or 0 for none, in m_n, which p_GameOver reads.
	 */
	public final String p_MyNth(){String t_fout="";
		m_n=0;
		for(m_m=0;m_m<=9;++m_m){
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=(m_m+1);
			}
		}
		if(m_n==1){
			t_fout="1st!";
		}else if(m_n==2){
			t_fout="2nd";
		}else if(m_n==3){
			t_fout="3rd";
		}else if(m_n==4){
			t_fout="4th";
		}else if(m_n==5){
			t_fout="5th";
		}else if(m_n==6){
			t_fout="6th";
		}else if(m_n==7){
			t_fout="7th";
		}else if(m_n==8){
			t_fout="8th";
		}else if(m_n==9){
			t_fout="9th";
		}else if(m_n==10){
			t_fout="10th";
		}
		return t_fout;
	}
	/**
	 * Runs the game-over overlay. In mode 10 the counter rises each frame, darkening the screen to
	 * 0.7 by frame 28 and sweeping in bars and the two words at 12 units per frame; at 90 it
	 * switches to mode 2 to file the score and drops to 75. In menu modes it falls by 2 per frame,
	 * fading the same picture out over about 38 frames.
	 */
	public final int p_GameOver(){
		if(m_Ending>0){
		// Both latches are held while the overlay shows, so no menu input acts until it has faded.
		m_kdis=1;m_mdis=1;
			float t_floaty=m_Ending/40.0f;if(t_floaty>0.7f){t_floaty=0.7f;}
			p_SetCol(0,0,0,t_floaty);
			p_Rect(-1,-1,bb_.g_jscrw+2,bb_.g_jscrh+2);
			m_y=m_Ending*12;if(m_y>bb_.g_jscrh*0.45f){m_y=(int)(bb_.g_jscrh*0.45f);}
			p_ResetDraw();
			p_SetCol(255,255,0,0.5f);p_Rect(-1,bb_.g_jscrh*0.45f-8.0f,(float)m_y*2.0f,16);
			p_SetCol(255,128,0,0.5f);p_Rect(bb_.g_jscrw-m_y*2,bb_.g_jscrh*0.55f-8.0f,(float)m_y*2.0f+1,16);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			p_Text(0.35f*bb_.g_jscrw,m_y,"GAME",1.0f,1.0f);
			p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-m_y,"OVER",1.0f,1.0f);
			String t_myNTH=p_MyNth();
			// The new-record banner appears only when p_MyNth found a rank.
			if(m_n>0){p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-m_y/1.5f-16,bb_.g_jscrw*0.3f,32);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1);
				p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-m_y/1.5f,"New Highscore\\n           "+t_myNTH,0.5f,2.0f);
			}
		}
		
		if(m_GameMode==10){m_Ending+=1;
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				if(bb_.g_HasMusicStream==1){p_StopTune();}
			}
		}
		if(m_GameMode<10){m_Ending-=2;if(m_Ending<0){m_Ending=0;}}
		return 0;
	}
    /**
     * Draws the credits screen as a grid of square cells, each side the larger of a twelfth of the
     * width and a twelfth of the height, centred on screen. While sliding in, cells are pushed
     * outward by 30 minus m_CreditsIn times their squared distance from the centre, and they
     * shrink while that counter is under 20. Border cells get coloured gradient bars, a scrolling
     * column shows g_CreditText, and two corner discs show device size, virtual size and both
     * frame rates.
     */
    public final int p_CreditBox() {
        p_ResetDraw();
        m_credx = 9;
        m_credy = 9;
        float t_gw = bb_.g_jscrw/12;
        float t_gh = bb_.g_jscrh/12;
        if (t_gh>t_gw) {
            t_gw = t_gh;
        }
        if (t_gw>t_gh) {
            t_gh = t_gw;
        }
        m_credx = (int)(bb_.g_jscrw/t_gw);
        m_credy = (int)(bb_.g_jscrh/t_gh);
        float t_cx = bb_.g_jscrw/2 - m_credx*t_gw*0.5f;
        float t_cy = bb_.g_jscrh/2 - m_credy*t_gh*0.5f;
        m_p = 30-m_CreditsIn;
        p_Alpha(((float)m_CreditsIn)/30.0f);
        float t_gz = t_gw;
        if (m_CreditsIn<20) {
            t_gz *= ((float)m_CreditsIn)/20.0f;
        }
        for(m_x=0;m_x<=m_credx;m_x=m_x+1){
            for(m_y=0;m_y<=m_credy;m_y=m_y+1){
                // Column offset from the centre. Offsets below 1 drop by one more, so the centre
                // column and those left of it move left.
                m_q = m_x-m_credx/2;
                if (m_q<1) {
                    m_q -= 1;
                }
                // The spread grows with the square of the offset: with m_p at 10, a column two
                // right of centre moves 40 units further right.
                float t_dx=m_x*t_gw + m_p*m_q*bb_math.g_Abs(m_q) + t_cx;
                t_dx = t_dx - t_gz/2;
                m_q = m_y-m_credy/2;
                if (m_q<1) {
                    m_q -= 1;
                }
                float t_dy=m_y*t_gh + m_p*m_q*bb_math.g_Abs(m_q) + t_cy;
                t_dy = t_dy - t_gz/2;
                p_SetCol(255.0f, 255.0f, 255.0f, -3717);
                if (m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy) {
                    p_SetCol(0.0f, 0.0f, 0.0f, -3717);
                }
                p_Rect(t_dx, t_dy, 1+t_gz, 1+t_gz);
                if (m_x<=0 || m_y<=0 || m_x>=m_credx || m_y>=m_credy) {
                } else {
                    p_SetCol(128, 128, 128, -3717);
                    m_q = 2;
                    m_w = 2;
                    m_e = 4;
                    m_r = 4;
                    // In the second-to-last row, inner cells between column 4 and three columns
                    // before the end get an inner rectangle 6 units further left and 24 wider;
                    // column m_credx-3 uses a width adjustment of -4 instead.
                    if (m_y==m_credy-1) {
                        if (m_x>3 && m_x<m_credx-2) {
                            m_q = -6;
                            m_e = -24;
                        }
                        if (m_x==m_credx-3) {
                            m_e = -4;
                        }
                    }
                    p_Rect(m_q + t_dx, m_w + t_dy, t_gz-m_e, t_gz-m_r);
                }
                if (m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy) {
                    p_SetCol(255.0f, 0.0f, 0.0f,-3717);
                    // Gradient values run from 0 at column 1 and reach the 255 clamp halfway
                    // across, while m_d falls the other way, so one colour fades out as the other
                    // fades in along each border.
                    m_b = (int)(512.0f/(m_credx-2)*(m_x-1));
                    if (m_b<0) {
                        m_b = 0;
                    }
                    if (m_b>255) {
                        m_b = 255;
                    }
                    m_d = (int)(512.0f-512.0f/(m_credx-2)*(m_x-1));
                    if (m_d<0) {
                        m_d = 0;
                    }
                    if (m_d>255) {
                        m_d = 255;
                    }
                    m_c = (int)(512.0f/(m_credy-2)*(m_y-1));
                    if (m_c<0) {
                        m_c = 0;
                    }
                    if (m_c>255) {
                        m_c = 255;
                    }
                    m_e = (int)(512.0f-512.0f/(m_credy-2)*(m_y-1));
                    if (m_e<0) {
                        m_e = 0;
                    }
                    if (m_e>255) {
                        m_e = 255;
                    }
                    m_f = (int)(255.0f/(m_credx-2)*(m_x-1));
                    if (m_f<0) {
                        m_f = 0;
                    }
                    if (m_f>255) {
                        m_f = 255;
                    }
                    if (m_y==0) {
                        p_SetCol(m_b, m_d, 0.0f, -3717);
                    }
                    if (m_x==0) {
                        p_SetCol(0.0f, m_e, m_c, -3717);
                    }
                    if (m_x==m_credx) {
                        p_SetCol(m_e, 0.0f, m_c, -3717);
                    }
                    if (m_y==m_credy) {
                        p_SetCol(m_f, m_f, m_f, -3717);
                    }
                    m_q = 8;
                    m_w = 8;
                    m_e = 16;
                    m_r = 16;
                    if (m_x==0 || m_x==m_credx) {
                        m_q = 0;
                        m_e = 0;
                    }
                    if (m_y==0 || m_y==m_credy) {
                        m_w = 0;
                        m_r = 0;
                    }
                    // Corner cells get no bar.
                    m_c = 1;
                    if ((m_x==0 && m_y==0) || (m_x==m_credx && m_y==0)) {
                        m_c = 0;
                    }
                    if ((m_x==0 && m_y==m_credy) || (m_x==m_credx && m_y==m_credy)) {
                        m_c = 0;
                    }
                    if (m_c==1) {
                        p_Rect(m_q + t_dx, m_w + t_dy, t_gz-m_e, t_gz-m_r);
                    }
                }
            }
        }
        m_z = m_credx;
        if (m_Orientation==0) {
            m_z = m_credy;
        }
        p_Alpha(m_CreditsIn/30.0f);
        p_SetSize(1.0f, -3717);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_DrawImg(91, bb_.g_jscrw/2, bb_.g_jscrh/2-m_p*24, 0);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        // Text scrolls up 0.3 per frame, or 1.8 while up or down is held; each 16 units moves the
        // centre line index on by one.
        m_credscrA -= 0.3f;
        if (p_PlayKeyAll(8, 1)!=0 || p_PlayKeyAll(0, 1)!=0) {
            m_credscrA -= 1.5f;
        }
        if (m_credscrA<-16) {
            m_credscrA += 16.0f;
            m_credscrB += 1;
        }
        m_t = bb_std_lang.length(bb_.g_CreditText)-1;
        for(m_n=-3;m_n<=4;m_n=m_n+1){
            // Lines fade out with distance from the middle, starting beyond 12 units and fully
            // hidden at 52.
            float t_fp = bb_math.g_Abs2((m_n*16 + m_credscrA)/40.0f)-0.3f;
            if (t_fp<0) {
                t_fp = 0;
            }
            if (t_fp>1) {
                t_fp = 1;
            }
            p_Alpha(1-t_fp);
            // The line index wraps over the text list length minus one, and negative remainders
            // are moved back into range.
            m_m = (m_n + m_credscrB) % m_t;
            if (m_m<0) {
                m_m = m_t+m_m;
            }
            p_Text(bb_.g_jscrw/2+24.0f, bb_.g_jscrh/2-m_p*24+m_n*16+m_credscrA, bb_.g_CreditText[m_m], 0.8f, 0.8f);
        }
        p_Alpha(m_CreditsIn/30.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_SetSize(0.4f, -3717);
        float t_dy = t_cy+(m_credy-1)*t_gh+m_p*4;
        p_DrawImg(98, bb_.g_jscrw/2, t_dy, 0);
        p_ResetDraw();
        p_Alpha(m_CreditsIn/30.0f);
        float t_dx = t_cx+1.5f*t_gw-m_p*6;
        t_dy = t_cy+1.5f*t_gh-m_p*3;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128, 128, 128, -3717);
        p_Oval(t_dx, t_dy, t_gz-3, t_gz-3);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_Text(t_dx, t_dy-16, String.valueOf(bb_app.g_DeviceWidth()), 0.8f, 0.8f);
        p_Text(t_dx, t_dy, String.valueOf(bb_app.g_DeviceHeight()), 0.8f, 0.8f);
        p_Text(t_dx, t_dy+16, String.valueOf(m_fpsua), 0.8f, 0.8f);
        t_dx = t_cx+(m_credx-1.5f)*t_gw+m_p*6;
        t_dy = t_cy+1.5f*t_gh-m_p*3;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128, 128, 128, -3717);
        p_Oval(t_dx, t_dy, t_gz-3, t_gz-3);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_Text(t_dx, t_dy-16, String.valueOf((int)Math.floor(bb_.g_jscrw)), 0.8f, 0.8f);
        p_Text(t_dx, t_dy, String.valueOf((int)Math.floor(bb_.g_jscrh)), 0.8f, 0.8f);
        p_Text(t_dx, t_dy+16, String.valueOf(m_fpsra), 0.8f, 0.8f);
        t_dx = t_cx+1.5f*t_gw-m_p*6;
        t_dy = t_cy+(m_credy-1.5f)*t_gh+m_p*3;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128, 128, 128, -3717);
        p_Oval(t_dx, t_dy, t_gz-3, t_gz-3);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_SetSize(1.0f, -3717);
        p_DrawImg(95, t_dx, t_dy, 12);
        t_dx = t_cx+(m_credx-1.5f)*t_gw+m_p*6;
        t_dy = t_cy+(m_credy-1.5f)*t_gh+m_p*3;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128, 128, 128, -3717);
        p_Oval(t_dx, t_dy, t_gz-3, t_gz-3);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_SetSize(0.3f, -3717);
        p_DrawImg(93, t_dx, t_dy, 0);
        // Any tap or action key closes the credits; the counter then slides them out.
        if (m_mdAll>0 && m_mdis==0) {
            m_mdis = 1;
            m_CreditsOn = 0;
            p_PlaySFX(99, 1.0f, 1.0f, 0);
        }
        if (m_kdis==0) {
            if (p_PlayKeyAll(15, 1)!=0 || p_PlayKeyAll(10, 1)!=0 || p_PlayKeyAll(11, 1)!=0) {
                m_kdis = 1;
                m_CreditsOn = 0;
                p_PlaySFX(99, 1.0f, 1.0f, 0);
            }
        }
        return 0;
    }
    /**
     * Badge text as "name|detail"; only badge 0 has text.
     */
    public final String p_BadgeID(int t_fn) {
        if (t_fn==0) {
            return "Test Badge|This is a Test Badge which has no purpose.";
        } else {
            return "";
        }
    }
    public final String p_BadgeName(int t_fn) {
        return bb_std_lang.split(p_BadgeID(t_fn), "|")[0];
    }
    public final String p_BadgeDetail(int t_fn) {
        return bb_std_lang.split(p_BadgeID(t_fn), "|")[1];
    }
    /**
     * Draws the badge panel and manages its scroll. Up and down move the aim by 16 units, a drag
     * moves it 1.5 times the pointer step, the aim never goes above 0, and the shown offset eases
     * toward it. A detail panel for badge m_q is drawn only when m_q is 0 or more.
     */
    public final int p_BadgesBox() {
        p_ResetDraw();
        p_SetCol(255.0f, 125.0f, 0.0f, 0.8f);
        p_Rect(bb_.g_jscrw*0.1f, -1, bb_.g_jscrw*0.8f, bb_.g_jscrh+2);
        p_SetCol(100.0f, 0.0f, 0.0f, 0.8f);
        p_Rect(bb_.g_jscrw*0.12f, -1, bb_.g_jscrw*0.76f, bb_.g_jscrh+2);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        m_y = (int)m_BadgesScr;
        m_q = -1;
        if (p_PlayKeyAll(8, 1)!=0) {
            m_BadgesAimScr -= 16.0f;
        }
        if (p_PlayKeyAll(0, 1)!=0) {
            m_BadgesAimScr += 16.0f;
        }
        if (m_BadgesAimScr>0) {
            m_BadgesAimScr = 0.0f;
        }
        if (m_md>0) {
            if (m_mx>bb_.g_jscrw*0.12f) {
                m_d = (m_mwy-m_my);
                m_BadgesAimScr -= m_d * 1.5f;
            }
        }
        m_BadgesScr -= (m_BadgesScr - m_BadgesAimScr)/6.0f;
        if (bb_math.g_Abs2((m_BadgesScr - m_BadgesAimScr))<6.0f) {
            m_BadgesScr = m_BadgesAimScr;
        }
        for(m_b=0;m_b<=-1;m_b=m_b+1){
            if (m_y>-72 && m_y<72 + bb_.g_jscrh) {
                p_SetSize(2.0f, -3717);
                p_Alpha(0.5f);
                if (m_Badge[m_b]) {
                    p_Alpha(1.0f);
                }
                p_Text(0.18f *bb_.g_jscrw, m_y+16, p_BadgeName(m_b), 0.0f, 0.0f);
                if (m_Badge[m_b]) {
                    p_SetSize(1.0f, -3717);
                    if (p_Button(80, bb_.g_jscrw*0.8f, m_y+32, m_b)!=0) {
                        m_q = m_b;
                    }
                }
            }
            m_y += 72;
        }
        if (m_q>-1) {
            p_SetCol(0.0f, 40.0f, 80.0f, 0.7f);
            p_Rect(-1, bb_.g_jscrh*0.5f-120, bb_.g_jscrw+2, 320.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(3.0f, -3717);
            p_DrawImg(80, bb_.g_jscrw*0.5f, bb_.g_jscrh*0.5f, m_q);
            p_SetSize(1.5f, -3717);
            p_Text(0.15f *bb_.g_jscrw, 120+bb_.g_jscrh*0.5f, p_BadgeDetail(m_q), 0.0f, 0.0f);
        }
        return 0;
    }
    /**
     * Queues a rectangle and returns 1 if an active touch lies inside it, with the box widened 6
     * units to the left and top and extended 12 units beyond its width and height.
     */
    public final int p_Touch(float t_fx, float t_fy, float t_fw, float t_fh) {
        p_Rect(t_fx, t_fy, t_fw, t_fh);
        int t_fo=0;
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if (m_td[t_fn]!=0) {
                if (m_tx[t_fn]>t_fx-6 && m_ty[t_fn]>t_fy-6) {
                    if (m_tx[t_fn]<t_fx+t_fw+12 && m_ty[t_fn]<t_fy+t_fh+12) {
                        t_fo = 1;
                    }
                }
            }
        }
        return t_fo;
    }
    int[] m_td = new int[10];
	public final int p_LoadSFX(int t_fs)
	{
		// sound files are numbered with three digits, zero-padded
		if(t_fs<10){
			// Loads effect sound t_fs from a three-digit, zero-padded file name: 7 loads
			// "sfx/007.wav" and 42 loads "sfx/042.wav".
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9 && t_fs<100){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	/**
	 * One loader step per update: it recomputes the density tier, loads the asset for the current
	 * step from 1 to 25, and advances the step, which becomes 0 after the list ends. The loading
	 * screen is drawn at every step.
	 */
	public final int p_Loader()
	{
		int t_lx=0;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=.25f;
		}
		// loads one asset per call, stepping through the list until done
		t_lx=m_J_Loader;
		// Sound 96 is loaded at step 1 so it is ready when step 4 plays it as the jingle.
		if(t_lx==1){
			p_LoadImg(97,"common/icons",32,32,16,1);
			p_LoadSFX(96);
		}else{
			if(t_lx==2){
				p_LoadImg(95,"common/Buttons",64,64,16,1);
			}else{
				if(t_lx==3){
					p_LoadImg(94,"common/dpad",32,32,16,1);
				}else{
					if(t_lx==4){
						p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
						if(m_FirstLoad_Jingle==0){
							p_PlaySFX(96,1.0f,1.0f,0.0f);
							m_FirstLoad_Jingle=1;
						}
					}else{
						if(t_lx==5){
							p_LoadImg(91,"common/Testcard_Circle",256,256,1,1);
						}else{
							if(t_lx==6){
								p_LoadFont(90,"fonts/shadow_editundo",7,10);
							}else{
								if(t_lx==7){
									p_LoadSFX(1);
								}else{
									if(t_lx==8){
										p_LoadSFX(95);
									}else{
										if(t_lx==9){
											p_LoadSFX(98);
										}else{
											if(t_lx==10){
												p_LoadSFX(99);
											}else{
												if(t_lx==11){
													p_LoadImg(99,"menu",256,256,4,1);
												}else{
													if(t_lx==12){
														p_LoadImg(98,"logo",256,128,1,1);
													}else{
														if(t_lx==13){
															p_LoadImg(96,"parts",8,8,256,1);
														}else{
															if(t_lx==14){
																p_LoadImg(80,"BadgesA",64,64,64,1);
															}else{
																if(t_lx==15){
																	p_LoadImg(1,"gfx",64,64,16,1);
																}else{
																	if(t_lx==16){
																		p_LoadImg(2,"gfxb",32,32,64,1);
																	}else{
																		if(t_lx==17){
																			p_LoadImg(3,"swamp",8,8,256,1);
																		}else{
																			if(t_lx==18){
																				p_LoadSFX(2);
																			}else{
																				if(t_lx==19){
																					p_LoadSFX(3);
																				}else{
																					if(t_lx==20){
																						p_LoadSFX(4);
																					}else{
																						if(t_lx==21){
																							p_LoadSFX(5);
																						}else{
																							if(t_lx==22){
																								p_LoadSFX(6);
																							}else{
																								if(t_lx==23){
																									p_LoadSFX(7);
																								}else{
																									if(t_lx==24){
																										p_LoadSFX(8);
																									}else{
																										if(t_lx==25){
																											p_LoadSFX(9);
																										}else{
																											m_J_Loader=0;
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Advancing after the load means each step loads once; after the last step m_J_Loader is
		// already 0 and stays there.
		if(m_J_Loader>0){
			m_J_Loader+=1;
		}
		p_WaitStart(1);
		return 0;
	}
	/**
	 * Like p_Button, but it tests only touch 0 and combines the five comparisons with a bitwise
	 * and, giving 1 or 0. p_OnUpdate uses it to drag the on-screen pad.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff)
	{
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		return ((m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*.5f)?1:0)&((m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*.5f+t_fx)?1:0)&((m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*.5f)?1:0)&((m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*.5f+t_fy)?1:0)&((m_mdAll>0)?1:0);
	}
	/**
	 * Draws and handles the options panel. It sets the main latches every frame so the screen
	 * below ignores input, and uses its own latches instead, which are forced on while the panel
	 * is still sliding. Rows appear only where they apply: sound always, the key-character option
	 * when g_isOuya is 0, credits when not paused, and quit when not paused and g_isOuya is 1. m_o
	 * counts the rows shown and bounds keyed selection.
	 */
	public final int p_OptionBox()
	{
		p_ResetDraw();
		// Marks the four corners of the virtual screen, which the overscan margin insets on the
		// device.
		if(bb_.g_isOuya==1){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
		m_kdis=1;
		m_mdis=1;
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		// The panel starts 720 units down and rises 24 units per frame as the counter reaches 30.
		p_Rect(50.0f,(30-m_OptionsIn)*24,bb_.g_jscrw-100.0f,bb_.g_jscrh);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin+=0.2f;
		p_SetSize(1.5f,-3717.0f);
		if(m_OptionsSelect==0){
			p_SetSize(2.0f,-3717.0f);
		}
		m_x=100-(30-m_OptionsIn)*12;
		m_y=60;
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		m_s=10;
		p_SetRot(m_CogSpin);
		m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
		// Back acts like tapping the cog: it closes the panel and saves.
		if(p_PlayKeyAll(99,1)!=0){
			m_a=1;
		}
		if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x+76),(float)(m_y),"<[BACK]",0.0f,1.0f);
		if(bb_.g_isOuya==1){
			m_y=92-(30-m_OptionsIn)*12;
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw*0.6f,(float)(m_y),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw*0.6f-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(bb_.g_jscrw*0.6f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]-16;
				m_Okdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]+16;
				m_Okdis=1;
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		m_o=1;
		m_x=100;
		m_y=(30-m_OptionsIn)*24+130;
		p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if(m_OptionsSelect==m_o){
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		m_a=p_Touch((float)(m_x-16),(float)(m_y-2),bb_.g_jscrw-(float)(m_x-16)*2.0f,24.0f);
		if(m_a==1){
			m_OptionsSelect=m_o;
		}
		// Any action key on the selected row activates it, like a tap.
		if((m_OptionsSelect==m_o) && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || (p_PlayKeyAll(12,1)!=0) || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || (p_PlayKeyAll(15,1)!=0))){
			m_a=1;
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		if(bb_.g_HasMusicStream==0){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : On",0.0f,0.0f);
			}
			if(m_Set[5]<0 || m_Set[5]>1){
				m_Set[5]=0;
			}
		}
		if(bb_.g_HasMusicStream==1){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX + Music",0.0f,0.0f);
			}
			if(m_Set[5]==2){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX",0.0f,0.0f);
			}
			if(m_Set[5]==3){
				p_Text((float)(m_x),(float)(m_y),"Sound : Music",0.0f,0.0f);
			}
			if(m_Set[5]<0 || m_Set[5]>3){
				m_Set[5]=0;
			}
		}
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			if(bb_.g_HasMusicStream==1){
				// With a music stream, the mode cycles 0 off, 1 effects and music, 2 effects, 3
				// music. Switching to a music mode during a round restarts the round's tune.
				m_Set[5]=(m_Set[5]+1) % 4;
				if(m_Set[5]==2 || m_Set[5]==0){
					p_StopTune();
				}
				if((m_Set[5]==1 || m_Set[5]==3) && m_GameMode>9){
					if(m_GameType==1){
						p_PlayTune("30",0);
					}
					if(m_GameType==2){
						p_PlayTune("20",0);
					}
					if(m_GameType==3){
						p_PlayTune("10",0);
					}
				}
			}
			if(bb_.g_HasMusicStream==0){
				// Without a music stream, the mode only toggles between 0 and 1.
				m_Set[5]=1-m_Set[5];
				if(m_Set[5]<0 || m_Set[5]>1){
					m_Set[5]=0;
				}
			}
			m_Okdis=1;
			m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(bb_.g_isOuya==0){
			m_o+=1;
			m_x=100;
			m_y+=40;
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),bb_.g_jscrw-(float)(m_x-16)*2.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if((m_OptionsSelect==m_o) && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || (p_PlayKeyAll(12,1)!=0) || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || (p_PlayKeyAll(15,1)!=0))){
				m_a=1;
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			if(bb_.g_iCadeControls==0){
				p_Text((float)(m_x),(float)(m_y),"iCade : Off",0.0f,0.0f);
			}
			if(bb_.g_iCadeControls==1){
				p_Text((float)(m_x),(float)(m_y),"iCade : On",0.0f,0.0f);
			}
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				// Button states are cleared so nothing stays held across the mode switch.
				for(m_n=0;m_n<=19;m_n=m_n+1){
					m_but[m_n]=0;
				}
			}
		}
		if(m_Paused==0){
			m_o+=1;
			m_x=100;
			m_y+=50;
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if((m_OptionsSelect==m_o) && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || (p_PlayKeyAll(12,1)!=0) || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || (p_PlayKeyAll(15,1)!=0))){
				m_a=1;
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Credits",0.0f,0.0f);
			// Credits replaces the options panel. Its own latches are freed, while the main
			// latches, set earlier in this call, keep the same tap or key from acting on the
			// credits screen until it is released.
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				m_CreditsOn=1;
				m_Okdis=0;
				m_Omdis=0;
				m_OptionsOn=0;
			}
		}
		if(m_Paused==0 && bb_.g_isOuya==1){
			m_o+=1;
			m_x=(int)(bb_.g_jscrw-264.0f);
			if(m_Orientation==0){
				m_y+=40;
			}
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if((m_OptionsSelect==m_o) && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || (p_PlayKeyAll(12,1)!=0) || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || (p_PlayKeyAll(15,1)!=0))){
				m_a=1;
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Quit Game",0.0f,0.0f);
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_std_lang.error("");
			}
		}
		// Action keys with the cog row selected close the panel and save.
		if(m_Okdis==0 && ((p_PlayKeyAll(15,1)!=0) || (p_PlayKeyAll(10,1)!=0) || (p_PlayKeyAll(11,1)!=0)) && m_OptionsSelect==0){
			m_Okdis=1;
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
		}
		if(m_Okdis==0 && (p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_OptionsSelect>0){
			m_OptionsSelect-=1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_Okdis==0 && (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
			m_OptionsSelect+=1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// The options latches are released only when nothing is held: no touch for m_Omdis, no
		// tracked key for m_Okdis.
		if(m_mdAll==0){
			m_Omdis=0;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && (p_PlayKeyAll(5,1)==0) && p_PlayKeyAll(8,1)==0 && (p_PlayKeyAll(10,1)==0) && p_PlayKeyAll(11,1)==0 && (p_PlayKeyAll(12,1)==0) && p_PlayKeyAll(13,1)==0 && (p_PlayKeyAll(14,1)==0) && (p_PlayKeyAll(15,1)==0) && (p_PlayKeyAll(16,1)==0) && p_PlayKeyAll(17,1)==0 && (p_PlayKeyAll(99,1)==0)){
			m_Okdis=0;
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Animates badge popups in slots 0 to 12, stacked upward from the bottom edge 34 units apart.
	 * Each tick slides a popup 16 units, from -160 to 0; after tick 230 it slides back out, and at
	 * 240 the slot is freed. At tick 5 a popup sits at x -80.
	 */
	public final int p_ShowBadges()
	{
		p_ResetDraw();
		m_w=160;
		m_b=0;
		for(m_b=0;m_b<=12;m_b=m_b+1){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]=m_BadgeTick[m_b]+1;
				m_x=-m_w+m_BadgeTick[m_b]*16;
				if(m_BadgeTick[m_b]>240-m_w/16){
					m_x=-m_w+(240-m_BadgeTick[m_b])*16;
				}
				if(m_x>0){
					m_x=0;
				}
				if(m_BadgeTick[m_b]>240){
					m_BadgeTick[m_b]=0;
				}
				p_SetCol(0.0f,0.0f,80.0f,0.8f);
				p_Rect((float)(m_x),bb_.g_jscrh-(m_b+1)*34,160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(m_x+16),4+(bb_.g_jscrh-(m_b+1)*34),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f);
				// Only ids under 64 have a frame in the badge strip.
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);
					p_DrawImg(80,(float)(m_x+(m_w-16)),16+(bb_.g_jscrh-(m_b+1)*34),(float)(m_BadgeGet[m_b]));
					p_SetSize(1.0f,-3717.0f);
				}
			}
		}
		return 0;
	}

	/**
	 * Runs once per update. It reads special keys, refreshes mouse and touch state in virtual
	 * units, releases latches, dispatches the current mode, runs the loader, decodes key-character
	 * buttons, draws the on-screen pad and tilt controls, and shows debug text and badge popups.
	 * Input is read before dispatch so every screen sees this update's state.
	 */
	@Override
	public final int p_OnUpdate()
	{
		float t_o2=0.0f; 
		if(bb_.g_isOuya == 0)
		{
			// Back button from key code 416, or, when g_isOuya is 1, from joypad button 14 on
			// controller 0.
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya == 1)
		{
			m_but[19]=0;
			if(bb_input.g_JoyHit(14,0) > 0)
			{
				m_but[19]=1;
			}
		}
		// Key codes 112, 113, 122 and 432 toggle debug text, toggle screenshot mode, call
		// p_FullscreenFlip and call bb_std_lang.error, in that order.
		if(bb_input.g_KeyHit(112) != 0)
		{
			bb_.g_DebugMode = 1-bb_.g_DebugMode;
		}
		if(bb_input.g_KeyHit(113) != 0)
		{
			m_ScreenshotMode = 1-m_ScreenshotMode;
		}
		if(bb_input.g_KeyHit(122) != 0)
		{
			p_FullscreenFlip();
		}
		if(bb_input.g_KeyHit(432) != 0)
		{
			bb_std_lang.error("");
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		if(bb_.g_HasMusicStream == 1)
		{
			if(m_Paused != 0 && m_J_MusicPlaying == 1)
			{
				bb_audio.g_PauseMusic();
			}
			if(m_Paused == 0 && m_J_MusicPlaying == 1)
			{
				bb_audio.g_ResumeMusic();
			}
		}
		if(bb_app.g_Millisecs() - m_lmsu > 0)
		{
			m_fpsu = 1000 / (bb_app.g_Millisecs() - m_lmsu);
		}
		m_fpsua = (m_fpsua * 9 + m_fpsu) / 10;
		m_lmsu = bb_app.g_Millisecs();
		// The previous position is saved before the new one is read, so drags use the step between
		// updates.
		m_mwx = m_mx;
		m_mwy = m_my;
		t_o2 = bb_.g_overscan * ((float)bb_app.g_DeviceHeight() / (float)bb_app.g_DeviceWidth());
		// Reverses the render transform by subtracting the overscan and dividing by the scale: at
		// scale 2.4 with no overscan, a mouse x of 240 becomes 100.
		m_mx = (int)((bb_input.g_MouseX() - bb_.g_overscan) / m_scaleX);
		m_my = (int)((bb_input.g_MouseY() - t_o2) / m_scaleY);
		// On a fresh press, the previous position is set to the current one, so the first frame of
		// a drag moves nothing.
		if(m_md == 0 && bb_input.g_MouseDown(0) != 0)
		{
			m_mwx = m_mx;
			m_mwy = m_my;
		}
		m_mdAll = bb_input.g_MouseDown(0);
		m_mdAll2 = bb_input.g_MouseHit(0);
		m_n = 0;
		while(m_n <= 9)
		{
			// Every touch slot is reset each update, unused ones to -3717, so a lifted finger
			// cannot still hit a button.
			m_td[m_n] = 0;
			m_tx[m_n] = -3717;
			m_ty[m_n] = -3717;
			if(bb_input.g_TouchDown(m_n) != 0)
			{
				m_td[m_n] = 1;
				m_tx[m_n] = (int)((bb_input.g_TouchX(m_n) - bb_.g_overscan) / m_scaleX);
				m_ty[m_n] = (int)((bb_input.g_TouchY(m_n) - t_o2) / m_scaleY);
				m_mdAll = 1;
			}
			m_n = m_n + 1;
		}
		m_md = bb_input.g_MouseDown(0);
		// The touch latch is released only once nothing is held.
		if(m_mdAll == 0)
		{
			m_mdis = 0;
		}
		if(m_mdel > 0)
		{
			m_mdel -= 1;
		}
		// With g_isOuya set, mouse and touch are ignored entirely.
		if(bb_.g_isOuya == 1)
		{
			m_md = 0;
			m_mdAll = 0;
			m_mdis = 0;
			m_mdel = 0;
			m_KeyPadMouse = 1;
		}
		// The key latch is released only when every tracked function is up.
		if(p_PlayKeyAll(0,1) == 0 && p_PlayKeyAll(3,1) == 0 && p_PlayKeyAll(5,1) == 0 && p_PlayKeyAll(8,1) == 0 && p_PlayKeyAll(10,1) == 0 && p_PlayKeyAll(11,1) == 0 && p_PlayKeyAll(12,1) == 0 && p_PlayKeyAll(13,1) == 0 && p_PlayKeyAll(14,1) == 0 && p_PlayKeyAll(15,1) == 0 && p_PlayKeyAll(16,1) == 0 && p_PlayKeyAll(17,1) == 0 && p_PlayKeyAll(99,1) == 0)
		{
			m_kdis = 0;
		}
		// Back on the menu closes the credits and badges screens; options close through their own
		// panel.
		if(m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99,1) != 0 && m_GameMode == 1 && (m_CreditsOn == 1 || m_OptionsOn == 1 || m_BadgesOn == 1))
		{
			m_CreditsOn = 0;
			m_BadgesOn = 0;
			m_kdis = 1;
			m_mdis = 1;
		}
		if(m_OptionsOn == 1)
		{
			m_kdis = 1;
			m_mdis = 1;
		}
		// Screens run only after loading finishes. Mode 2 runs once: it files the score, plays the
		// jingle and returns to the menu.
		if(m_J_Loader == 0)
		{
			switch(m_GameMode)
			{
				case 1:
					p_Menu();
					break;
				case 2:
					p_LoadMenu();
					p_PlaySFX(96,1.0f,1.0f,0.0f);
					m_GameMode = 1;
					break;
				case 4:
					p_OuyaQuit();
					break;
				case 5:
					p_WaitStart(0);
					break;
				case 10:
					p_Game();
					p_InGame();
					break;
				case 11:
					p_LoadGame();
					break;
			}
			if(m_GameMode == 10 && m_EndofGame > 0)
			{
				p_GameOver();
			}
			// In menu modes p_GameOver runs so the overlay can fade out.
			if(m_GameMode == 1 || m_GameMode == 2)
			{
				p_GameOver();
			}
			if(m_GameMode == 1)
			{
				if(m_CreditsOn == 1 || m_CreditsIn > 0)
				{
					p_CreditBox();
				}
			}
			// The slide counters step once per update, between 0 and 30.
			if(m_CreditsOn == 0 && m_CreditsIn > 0)
			{
				m_CreditsIn -= 1;
			}
			if(m_CreditsOn == 1 && m_CreditsIn < 30)
			{
				m_CreditsIn += 1;
			}
			if(m_GameMode == 1)
			{
				if(m_BadgesOn == 1)
				{
					p_BadgesBox();
				}
			}
			if(m_OptionsOn == 1 || m_OptionsIn > 0)
			{
				p_OptionBox();
			}
			if(m_OptionsOn == 0 && m_OptionsIn > 0)
			{
				m_OptionsIn -= 1;
			}
			if(m_OptionsOn == 1 && m_OptionsIn < 30)
			{
				m_OptionsIn += 1;
			}
		}
		if(m_J_Loader > 0)
		{
			p_Loader();
		}
		// Decodes every pending key character. Each letter pair sets one button to 2 on press and
		// back to 0 on release, so the state lasts until the release letter arrives.
		if(bb_.g_iCadeControls == 1)
		{
			do
			{
				m_a = bb_input.g_GetChar();
				if(m_a > 0)
				{
					String t_13 = String.valueOf((char)m_a);
					if(t_13.compareTo("W")==0 || t_13.compareTo("w")==0)
					{
						m_but[0] = 2;
					}
					else
					{
						if(t_13.compareTo("E")==0 || t_13.compareTo("e")==0)
						{
							m_but[0] = 0;
						}
						else
						{
							if(t_13.compareTo("X")==0 || t_13.compareTo("x")==0)
							{
								m_but[8] = 2;
							}
							else
							{
								if(t_13.compareTo("Z")==0 || t_13.compareTo("z")==0)
								{
									m_but[8] = 0;
								}
								else
								{
									if(t_13.compareTo("A")==0 || t_13.compareTo("a")==0)
									{
										m_but[3] = 2;
									}
									else
									{
										if(t_13.compareTo("Q")==0 || t_13.compareTo("q")==0)
										{
											m_but[3] = 0;
										}
										else
										{
											if(t_13.compareTo("D")==0 || t_13.compareTo("d")==0)
											{
												m_but[5] = 2;
											}
											else
											{
												if(t_13.compareTo("C")==0 || t_13.compareTo("c")==0)
												{
													m_but[5] = 0;
												}
												else
												{
													if(t_13.compareTo("Y")==0 || t_13.compareTo("y")==0)
													{
														m_but[13] = 2;
													}
													else
													{
														if(t_13.compareTo("T")==0 || t_13.compareTo("t")==0)
														{
															m_but[13] = 0;
														}
														else
														{
															if(t_13.compareTo("U")==0 || t_13.compareTo("u")==0)
															{
																m_but[14] = 2;
															}
															else
															{
																if(t_13.compareTo("F")==0 || t_13.compareTo("f")==0)
																{
																	m_but[14] = 0;
																}
																else
																{
																	if(t_13.compareTo("I")==0 || t_13.compareTo("i")==0)
																	{
																		m_but[15] = 2;
																	}
																	else
																	{
																		if(t_13.compareTo("M")==0 || t_13.compareTo("m")==0)
																		{
																			m_but[15] = 0;
																		}
																		else
																		{
																			if(t_13.compareTo("O")==0 || t_13.compareTo("o")==0)
																			{
																				m_but[16] = 2;
																			}
																			else
																			{
																				if(t_13.compareTo("G")==0 || t_13.compareTo("g")==0)
																				{
																					m_but[16] = 0;
																				}
																				else
																				{
																					if(t_13.compareTo("H")==0 || t_13.compareTo("h")==0)
																					{
																						m_but[10] = 2;
																					}
																					else
																					{
																						if(t_13.compareTo("R")==0 || t_13.compareTo("r")==0)
																						{
																							m_but[10] = 0;
																						}
																						else
																						{
																							if(t_13.compareTo("J")==0 || t_13.compareTo("j")==0)
																							{
																								m_but[11] = 2;
																							}
																							else
																							{
																								if(t_13.compareTo("N")==0 || t_13.compareTo("n")==0)
																								{
																									m_but[11] = 0;
																								}
																								else
																								{
																									if(t_13.compareTo("K")==0 || t_13.compareTo("k")==0)
																									{
																										m_but[12] = 2;
																									}
																									else
																									{
																										if(t_13.compareTo("P")==0 || t_13.compareTo("p")==0)
																										{
																											m_but[12] = 0;
																										}
																										else
																										{
																											if(t_13.compareTo("L")==0 || t_13.compareTo("l")==0)
																											{
																												m_but[17] = 2;
																											}
																											else
																											{
																												if(t_13.compareTo("V")==0 || t_13.compareTo("v")==0)
																												{
																													m_but[17] = 0;
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			while(m_a != 0);
		}
		// On-screen buttons set to 1 last for one update; a value of 2 is kept.
		m_n = 0;
		while(m_n <= 18)
		{
			if(m_but[m_n] == 1)
			{
				m_but[m_n] = 0;
			}
			m_n = m_n + 1;
		}
		if(bb_.g_OnScreenControls == 1 && m_GameMode > 5)
		{
			if(bb_.g_iCadeControls == 0)
			{
				if(m_Set[10] < 32)
				{
					m_Set[10] = 32;
				}
				if((float)m_Set[10] > bb_.g_jscrw - 32.0f)
				{
					m_Set[10] = (int)(bb_.g_jscrw - 32.0f);
				}
				if(m_Set[11] < 32)
				{
					m_Set[11] = 32;
				}
				if((float)m_Set[11] > bb_.g_jscrh - 32.0f)
				{
					m_Set[11] = (int)(bb_.g_jscrh - 32.0f);
				}
				if(m_Set[12] < 8)
				{
					m_Set[12] = 8;
				}
				if(m_Set[12] > 25)
				{
					m_Set[12] = 25;
				}
				m_DPadX = m_Set[10];
				m_DPadY = (int)(bb_.g_jscrh - (float)m_Set[11]);
				m_DPadZ = (float)m_Set[12] / 10.0f;
				p_ResetDraw();
				p_SetCol(255.0f,255.0f,255.0f,0.6f);
				p_SetSize(m_DPadZ,-3717.0f);
				if(p_Button(94,(float)m_DPadX - 32.0f * m_DPadZ, (float)m_DPadY, 4) != 0 && m_Paused == 0)
				{
					m_but[3] = 1;
				}
				if(p_Button(94,(float)m_DPadX, (float)m_DPadY - 32.0f * m_DPadZ, 1) != 0  && m_Paused == 0)
				{
					m_but[0] = 1;
				}
				if(p_Button(94,(float)m_DPadX, (float)m_DPadY + 32.0f * m_DPadZ, 9) != 0  && m_Paused == 0)
				{
					m_but[8] = 1;
				}
				if(p_Button(94,(float)m_DPadX + 32.0f * m_DPadZ, (float)m_DPadY, 6) != 0  && m_Paused == 0)
				{
					m_but[5] = 1;
				}
				p_DrawImg(94,(float)m_DPadX, (float)m_DPadY,5.0f);
				if(m_Paused > 0)
				{
					p_SetSize(3.0f,-3717.0f);
					if(p_Button0(94,(float)m_DPadX, (float)m_DPadY,0) != 0 && m_td[1] == 0)
					{
						m_Set[10] = m_tx[0];
						m_Set[11] = (int)(bb_.g_jscrh - (float)m_ty[0]);
					}
					if(m_td[1] == 0)
					{
						m_e = 0;
						m_f = 0;
					}
					if(m_td[0] != 0 && m_td[1] != 0)
					{
						m_d = m_tx[0] - m_tx[1];
						if(m_tx[1] < m_tx[0])
						{
							m_d = m_tx[1] - m_tx[0];
						}
						m_d = m_d / 16;
						if(m_e == 1)
						{
							m_Set[12] = m_Set[12] - (m_d - m_f);
						}
						m_f = m_d;
						m_e = 1;
					}
				}
				p_SetSize(1.5f * m_DPadZ,-3717.0f);
				if(p_Button(94,bb_.g_jscrw - ((float)m_DPadX - 24.0f * m_DPadZ), (float)m_DPadY - 24.0f * m_DPadZ,0) != 0)
				{
					m_but[10] = 1;
				}
				if(p_Button(94,bb_.g_jscrw - ((float)m_DPadX + 24.0f * m_DPadZ), (float)m_DPadY + 24.0f * m_DPadZ,0) != 0)
				{
					m_but[11] = 1;
				}
			}
		}
		if(bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0)
		{
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			m_J_AX = -(m_J_AX_Level - bb_input.g_AccelX());
			m_J_AY = -(m_J_AY_Level - bb_input.g_AccelY());
			m_J_AXU = m_J_AXU - ((m_J_AXU - m_J_AX) / 4.0f);
			m_J_AYU = m_J_AYU - ((m_J_AYU - m_J_AY) / 4.0f);
			if(bb_math.g_Abs2(m_J_AXU - m_J_AX) < 0.005f)
			{
				m_J_AXU = m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU - m_J_AY) < 0.005f)
			{
				m_J_AYU = m_J_AY;
			}
			if(p_Button(97,24.0f,bb_.g_jscrh - 24.0f,7) != 0)
			{
				m_J_AX_Level = bb_input.g_AccelX();
				m_J_AY_Level = bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			p_Oval(24.0f + m_J_AXU * 20.0f,bb_.g_jscrh - 24.0f + m_J_AYU * 20.0f,4.0f,4.0f);
		}
		if(bb_.g_iCadeControls == 1)
		{
			m_J_AX = 0.0f;
			m_J_AXU = 0.0f;
			m_J_AY = 0.0f;
			m_J_AYU = 0.0f;
		}
		if(bb_.g_DebugMode == 1)
		{
			if(m_GameMode != 5)
			{
				p_ResetDraw();
				if(bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0)
				{
					p_Text(16.0f,0.5f * bb_.g_jscrh,String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY),0.0f,0.0f);
				}
				if(bb_.g_AccelerometerControls == 0 || bb_.g_iCadeControls == 1)
				{
					p_Text(16.0f,bb_.g_jscrh - 16.0f,String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY),0.0f,0.0f);
				}
			}
		}
		p_ShowBadges();
		return 0;
	}
}
