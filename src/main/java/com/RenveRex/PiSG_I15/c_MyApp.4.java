package com.RenveRex.PiSG_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
	int m_KeyPadMouse = 0;
	int m_GameMode = 0;
	int[] m_imgd = new int[300];
	int m_J_Font = 0;
	int m_GameType = 0;
	int m_MenuIn = 0;
	int m_n = 0;
	/**
	 * Per game type there are two ten-entry blocks. The top ten starts at (GameType-1)*10 and the
	 * latest ten starts 30 further on. For example, GameType 2 uses 10..19 and 40..49.
	 */
	int[] m_High = new int[150];
	int m_c = 0;
	int m_b = 0;
	int m_g = 0;
	int m_Orientation = 0;
	int m_sprtup = 0;
	/**
	 * The queue holds 15-float records, so 37500 floats give room for 2500 records.
	 */
	float[] m_sprt = new float[37500];
	int m_a = 0;
	int m_mx = 0;
	int m_mwx = 0;
	int m_my = 0;
	int m_mwy = 0;
	int m_mdAll = 0;
	int m_mdis = 0;
	int m_kdis = 0;
	int m_CreditsOn = 0;
	int m_OptionsOn = 0;
	int m_BadgesOn = 0;
	float m_J_Scale_Y = 0.0f;
	float m_J_Rot = 0.0f;
	float m_J_R = 0.0f;
	float m_J_G = 0.0f;
	float m_J_B = 0.0f;
	float m_J_A = 0.0f;
	int m_J_Blend = 0;
	float m_BarWide = 0.0f;
	int m_t = 0;
	int m_s = 0;
	int m_l = 0;
	int m_m = 0;
	int m_MenuSelect = 0;
	float m_CogSpin = 0.0f;
	float m_MenuPush = 0.0f;
	float m_MenuScrollAim = 0.0f;
	float m_MenuAccel = 0.0f;
	float m_MenuScroll = 0.0f;
	int m_MenuOrientation = 0;
	int m_y = 0;
	int m_x = 0;
	int m_j = 0;
	int m_k = 0;
	int m_d = 0;
	int m_MenuFocus = 0;
	int m_PrimaryController = 0;
	int m_OptionsSelect = 0;
	int m_u = 0;
	int m_Score = 0;

public final int p_Menu(){
	String t_fX;

	p_CLS2D(0.0f, 80.0f, 140.0f, 1.0f);
	// Casting to int truncates toward zero, so a negative value moves one step toward 0 per frame.
	// For example, -3 + 0.25 gives -2.75, which becomes -2; -1 becomes 0.
	if (this.m_MenuIn < 0) {this.m_MenuIn = (int)(this.m_MenuIn + 0.25f);}
	int t_MenuExit = 1;
	if (bb_.g_isOuya == 1) {t_MenuExit = 0;}
	this.m_BarWide = 140.0f;
	if (this.m_kdis == 0 && this.m_mdis == 0 && this.p_PlayKeyAll(99, 1) != 0 && bb_.g_isOuya == 0) {
		bb_std_lang.error("");
	}
	if (this.m_kdis == 0 && this.m_mdis == 0 && (this.p_PlayKeyAll(98, 1) != 0 || bb_input.g_KeyDown(27) != 0) && bb_.g_isOuya == 1) {
		this.m_GameMode = 4;
		// Each accepted action sets kdis and/or mdis, so later checks in this method ignore the
		// same press.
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
	this.p_Rect(bb_.g_jscrw - this.m_BarWide - this.m_MenuIn * 4, 0.0f, this.m_BarWide, (float)(bb_.g_jscrh));
	this.p_ResetDraw();
	this.p_SetCol(255.0f, 255.0f, 255.0f, 0.75f);
	this.p_SetSize(1.0f, -3717.0f);
	this.p_SetCol(255.0f, 200.0f, 100.0f, 1.0f);
	this.p_SetSize(1.5f, -3717.0f);
	this.m_g = (this.m_GameType - 1) * 10;
	if (this.m_GameType > 0) {
		// The line height must come out at least 1, because m_s / m_t is an integer division. For
		// example, a 720-pixel screen gives 720 - 90 - 360 = 270; with a 24-pixel line that is 11
		// rows, clamped to 10.
		this.m_t = (int)((float)(this.m_imgd[this.m_J_Font * 3 + 1]) * this.m_J_Scale_Y);
		this.m_s = (int)((float)(bb_.g_jscrh) - 90.0f - (float)(bb_.g_jscrh) / 2);
		this.m_l = (int)(float)Math.floor((float)(this.m_s / this.m_t));
		// The range is 1 to 10 because each block holds ten scores.
		if (this.m_l < 1) {this.m_l = 1;}
		if (this.m_l > 10) {this.m_l = 10;}
		t_fX = "Top " + String.valueOf(this.m_l);
		if (this.m_l == 1) {t_fX = "Highscore";}
		this.m_m = 0;
		while (this.m_m <= this.m_l - 1) {
			// "\\n" is a backslash followed by n, not a newline character, and this marker is
			// passed to p_Text as the separator.
			t_fX = t_fX + "\\n" + this.p_rstr(this.m_High[this.m_g + this.m_m], 11, " ");
			this.m_m = this.m_m + 1;
		}
		if (this.m_CreditsOn == 0 && this.m_BadgesOn == 0 && this.m_OptionsOn == 0 && this.m_MenuSelect < 4 && this.m_MenuSelect > 0) {this.p_Text(20.0f + (bb_.g_jscrw - this.m_BarWide - this.m_MenuIn * 4), 60.0f, t_fX, 0.0f, 0.0f);}
		this.p_SetCol(200.0f, 255.0f, 100.0f, 1.0f);
		this.p_SetSize(1.5f, -3717.0f);
		// Adding 30 moves from the top-ten block to the latest-scores block of the same game type.
		this.m_g = this.m_g + 30;
		t_fX = "Last " + String.valueOf(this.m_l);
		if (this.m_l == 1) {t_fX = "Last";}
		this.m_m = 0;
		while (this.m_m <= this.m_l - 1) {
			t_fX = t_fX + "\\n" + this.p_rstr(this.m_High[this.m_g + this.m_m], 11, " ");
			this.m_m = this.m_m + 1;
		}
		if (this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0 && this.m_MenuSelect < 4 && this.m_MenuSelect > 0) {this.p_Text(20.0f + (bb_.g_jscrw - this.m_BarWide - this.m_MenuIn * 4), 20.0f + (float)(bb_.g_jscrh) / 2.0f, t_fX, 0.0f, 0.0f);}
	}
	if (this.m_MenuSelect < t_MenuExit || this.m_MenuSelect > 4) {this.m_MenuSelect = t_MenuExit;}
	if (this.m_MenuSelect == 4) {this.m_CogSpin = this.m_CogSpin + 0.5f;}
	// m_g is reused here as the 88-pixel spacing between menu items. It no longer holds the
	// high-score offset set above.
	this.m_g = 88;
	if (this.m_MenuSelect < 4 && this.m_MenuSelect > t_MenuExit) {this.m_GameType = this.m_MenuSelect;}
	if (this.m_mdAll == 0) {this.m_MenuPush = 0.0f;}
	this.m_MenuScrollAim = this.m_MenuScrollAim + this.m_MenuAccel;
	// Each frame the scroll closes one eighth of the gap to its aim. For example, from 0 toward
	// -88 it moves to -11.
	this.m_MenuScroll = this.m_MenuScroll - (this.m_MenuScroll - this.m_MenuScrollAim) / 8.0f;
	// The fling decays by a factor of 0.2 per frame and is zeroed under 3. For example, 20 becomes
	// 4, then 0.8, which is cut to 0.
	if (this.m_MenuAccel != 0.0f) {this.m_MenuAccel = this.m_MenuAccel * 0.2f;}
	if (bb_math.g_Abs2(this.m_MenuAccel) < 3.0f) {this.m_MenuAccel = 0.0f;}
	this.m_MenuOrientation = 1 - this.m_Orientation;
	// With the exit item present (t_MenuExit 0), the list is shifted back by one spacing. This
	// keeps item 1 on the anchor when the scroll is 0; item n sits on the anchor when the scroll
	// is -(n-1)*88.
	this.m_y = (int)(bb_.g_jscrh * 0.6f + (this.m_MenuScroll - this.m_g * (1 - t_MenuExit)));
	this.m_x = (int)((bb_.g_jscrw - this.m_BarWide) / 2.0f);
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
	this.m_c = -1;
	this.m_d = 1024;
	if (this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
		for(this.m_n = t_MenuExit; this.m_n <= 4; this.m_n = this.m_n + 1){
			
			if (this.m_MenuOrientation == 1) {
				// Past these screen edges the aim is pushed back 8 pixels per frame and the end
				// item is selected, keeping the list in view.
				if (this.m_n == t_MenuExit && (float)(this.m_y) > (float)(bb_.g_jscrh) * 0.75f) {this.m_MenuScrollAim = this.m_MenuScrollAim - 8.0f;this.m_MenuSelect = this.m_n;}
				if (this.m_n == 4 && (float)(this.m_y) < (float)(bb_.g_jscrh) * 0.45f) {this.m_MenuScrollAim = this.m_MenuScrollAim + 8.0f;this.m_MenuSelect = this.m_n;}
			}
			if (this.m_MenuOrientation == 0) {
				if (this.m_n == t_MenuExit && (float)(this.m_x) > (bb_.g_jscrw - this.m_BarWide) * 0.75f) {this.m_MenuScrollAim = this.m_MenuScrollAim - 8.0f;this.m_MenuSelect = this.m_n;}
				if (this.m_n == 4 && (float)(this.m_x) < (float)(bb_.g_jscrw) * 0.25f) {this.m_MenuScrollAim = this.m_MenuScrollAim + 8.0f;this.m_MenuSelect = this.m_n;}
			}
			this.p_SetSize(1.0f, -3717.0f);
			if (this.m_n == this.m_MenuSelect) {this.p_SetSize(1.75f, -3717.0f);}
			this.p_SetRot(0.0f);
			// Alpha falls with distance from the anchor, clamped between 0.5 and 1. For example,
			// 240 pixels away gives 1 - 0.5*... = 0.75.
			float t_falpha = (float)(Math.sqrt((float)((this.m_x - this.m_j) * (this.m_x - this.m_j) + (this.m_y - this.m_k) * (this.m_y - this.m_k))));
			if (t_falpha < (float)(this.m_d)) {this.m_d = (int)t_falpha;this.m_c = this.m_n;}
			t_falpha = t_falpha / 480.0f;
			if (t_falpha < 0.0f) {t_falpha = 0.0f;}
			if (t_falpha > 0.5f) {t_falpha = 0.5f;}
			t_falpha = 1.0f - t_falpha;
			this.p_Alpha(t_falpha);
			if (this.m_MenuSelect == this.m_n) {this.p_Alpha(1.0f);}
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
			// A tap on an unselected item only selects it and scrolls it to the anchor. A tap on
			// the already selected item activates it, as handled below. MenuFocus stops the
			// nearest-item snap until the scroll is within 32 pixels of its aim.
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
			// m_b limits the play button to one draw per frame. Adding its result to m_a makes a
			// press on it count as activating the selected item.
			if (this.m_MenuSelect == this.m_n && this.m_n < 4 && this.m_b == 0) {
				this.m_b = this.m_b + 1;
				this.p_SetSize(3.0f, 2.5f);
				this.p_SetCol(100.0f, 255.0f, 100.0f, 0.3f);
				this.m_a = this.m_a + this.p_Button(97, (float)(bb_.g_jscrw) - 70.0f, (float)(bb_.g_jscrh) - 48.0f - this.m_MenuIn * 4, 3);
				this.p_SetSize(1.0f, -3717.0f);
				this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
			}
			if (this.m_a != 0 && this.m_mdis == 0 && this.m_kdis == 0 && this.m_MenuSelect == this.m_n) {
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
		// When no keyed or tapped scroll is in progress, the selection follows whichever item lies
		// nearest the anchor. Only items closer than 1024 pixels can qualify.
		if (this.m_c > -1 && this.m_c != this.m_MenuSelect && this.m_MenuFocus == 0) {
			this.m_MenuSelect = this.m_c;
			this.p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
		}
		if (bb_math.g_Abs2(this.m_MenuScroll - this.m_MenuScrollAim) < 32.0f && this.m_MenuFocus > 0) {this.m_MenuFocus = 0;}
	}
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
	// && binds tighter than ||, so the g_isOuya == 0 test only gates key 13. Keys 10, 11, 12, 16
	// and 17 start the game on every platform.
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
			// The checks run from controller 3 down to -1, and each later match overwrites the
			// earlier one. When several controllers report the press, the lowest index wins, and a
			// match on -1 always ends with PrimaryController 0 and KeyPadMouse 0.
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
	if (this.m_kdis == 0 && this.p_PlayKeyAll(15, 1) != 0 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
		this.m_kdis = 1;
		this.p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
		this.m_CreditsOn = 1;
	}
	this.p_SetSize(0.35f, -3717.0f);
	if (this.p_Button(93, (float)(bb_.g_jscrw) - 70.0f, this.m_MenuIn * 4 + 32, 0) != 0 && this.m_mdis == 0 && this.m_CreditsOn == 0 && this.m_OptionsOn == 0 && this.m_BadgesOn == 0) {
		this.m_mdis = 1;
		this.p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
		this.m_CreditsOn = 1;
	}
	// mdis 2 marks a drag in progress, so the drag keeps updating while mdis is 2. Any push beyond
	// ±2 sets it, which blocks the button taps that require mdis 0.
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
 * GameType must be 1 or more, or m_g is negative. A score enters the top ten only if it is
 * strictly greater than an entry, so ties do not displace. Lower entries shift down and the tenth
 * is dropped.
 */
public final int p_LoadMenu(){
	this.m_g = (this.m_GameType - 1) * 10;
	this.m_u = -1;
	for(this.m_n = 0; this.m_n <= 9; this.m_n = this.m_n + 1){
		if (this.m_Score > this.m_High[this.m_g + this.m_n] && this.m_u == -1) {this.m_u = this.m_n;}
	}
	if (this.m_u > -1) {
		// The shift runs from the bottom up, so each entry is copied before it is overwritten.
		for(this.m_n = 9; this.m_n >= this.m_u + 1; this.m_n = this.m_n + -1){
			this.m_High[this.m_g + this.m_n] = this.m_High[this.m_g + this.m_n - 1];
		}
		this.m_High[this.m_g + this.m_u] = this.m_Score;
	}
	// This passes the best stored score, which need not be the score just recorded.
	this.p_GC_PostScore(this.m_GameType, this.m_High[this.m_g]);
	this.p_GC_Badges();
	this.m_g = this.m_g + 30;
	// The latest-scores block always takes the new score at the front and drops the oldest.
	for(this.m_n = 9; this.m_n >= 1; this.m_n = this.m_n + -1){
		this.m_High[this.m_g + this.m_n] = this.m_High[this.m_g + this.m_n - 1];
	}
	this.m_High[this.m_g] = this.m_Score;
	this.p_Save();
	return 0;
}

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
	p_Text((float)(this.m_x), (float)(this.m_y), "Isn\'t this fun?", 1.0f, 1.0f);
	this.m_y = this.m_y + 20;
	this.m_y = this.m_y + 18;
	p_Text((float)(this.m_x), (float)(this.m_y), "It'll be a shame to see you go.", 1.0f, 1.0f);
	this.m_y = this.m_y + 20;
	this.m_y = this.m_y + 18;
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

public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
	// 37485 is 37500 - 15, so a whole record always fits. When the queue is full the oval is
	// dropped without notice. Offsets 8, 9 and 14 are not written and keep older values.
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
}
