package com.RenveRex.PiSG_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse=0;
	int m_GameMode=0;
	float m_J_AX_Level=0.0f;
	float m_J_AY_Level=0.0f;
	int m_J_Loader=0;
	int m_Paused=0;
	int m_n=0;
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_fpsra=0;
	float m_scaleX=0.0f;
	float m_scaleY=0.0f;
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	int m_d=0;
	int m_f=0;
	int m_e=0;
	int m_EndofGame=0;
	int m_CreditsIn=0;
	int m_OptionsIn=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=0.0f;
	float m_J_AX=0.0f;
	float m_J_AY=0.0f;
	float m_J_AXU=0.0f;
	float m_J_AYU=0.0f;

	@Override
	public final int p_OnUpdate()
	{
		float t_o2=0.0f; 
		// Index 19 is outside the 0..18 clear loop, so it is rewritten here every frame instead.
		if(bb_.g_isOuya == 0)
		{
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
		// This guard skips the division when no millisecond has passed. For example, a 20 ms gap
		// gives 50.
		if(bb_app.g_Millisecs() - m_lmsu > 0)
		{
			m_fpsu = 1000 / (bb_app.g_Millisecs() - m_lmsu);
		}
		// Integer running average weighted 9:1 toward the old value. For example, 60 and 50 give
		// (540+50)/10 = 59.
		m_fpsua = (m_fpsua * 9 + m_fpsu) / 10;
		m_lmsu = bb_app.g_Millisecs();
		m_mwx = m_mx;
		m_mwy = m_my;
		// Vertical overscan is the horizontal overscan scaled by the screen's aspect ratio; for
		// example, 10 on a 1920x1080 device gives 10*1080/1920 = 5.625.
		t_o2 = bb_.g_overscan * ((float)bb_app.g_DeviceHeight() / (float)bb_app.g_DeviceWidth());
		m_mx = (int)(((float)bb_input.g_MouseX() - bb_.g_overscan) / m_scaleX);
		m_my = (int)(((float)bb_input.g_MouseY() - t_o2) / m_scaleY);
		// m_md still holds last frame's state here. On the first frame of a press, the previous
		// position is reset so that the press starts with zero movement.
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
			m_td[m_n] = 0;
			// Touches that are up report -3717 rather than 0, so they never match a real position.
			m_tx[m_n] = -3717;
			m_ty[m_n] = -3717;
			if(bb_input.g_TouchDown(m_n) != 0)
			{
				m_td[m_n] = 1;
				m_tx[m_n] = (int)(((float)bb_input.g_TouchX(m_n) - bb_.g_overscan) / m_scaleX);
				m_ty[m_n] = (int)(((float)bb_input.g_TouchY(m_n) - t_o2) / m_scaleY);
				m_mdAll = 1;
			}
			m_n = m_n + 1;
		}
		m_md = bb_input.g_MouseDown(0);
		if(m_mdAll == 0)
		{
			m_mdis = 0;
		}
		if(m_mdel > 0)
		{
			m_mdel -= 1;
		}
		// On Ouya, pointer state is discarded every frame and keypad-driven pointer mode is
		// forced.
		if(bb_.g_isOuya == 1)
		{
			m_md = 0;
			m_mdAll = 0;
			m_mdis = 0;
			m_mdel = 0;
			m_KeyPadMouse = 1;
		}
		// kdis is released only once every listed key is up, so a held key cannot fire again.
		if(p_PlayKeyAll(0,1) == 0 && p_PlayKeyAll(3,1) == 0 && p_PlayKeyAll(5,1) == 0 && p_PlayKeyAll(8,1) == 0 && p_PlayKeyAll(10,1) == 0 && p_PlayKeyAll(11,1) == 0 && p_PlayKeyAll(12,1) == 0 && p_PlayKeyAll(13,1) == 0 && p_PlayKeyAll(14,1) == 0 && p_PlayKeyAll(15,1) == 0 && p_PlayKeyAll(16,1) == 0 && p_PlayKeyAll(17,1) == 0 && p_PlayKeyAll(99,1) == 0)
		{
			m_kdis = 0;
		}
		// The back key closes credits and badges only. Options stay open and keep input blocked by
		// the check below.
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
		if(m_J_Loader == 0)
		{
			switch(m_GameMode)
			{
				case 1:
					p_Menu();
					break;
				// Mode 2 loads the menu once, then hands over to mode 1 on the same frame.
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
			// CreditsIn and OptionsIn ramp between 0 and 30, one step per frame. The box keeps
			// drawing while the value ramps down after closing.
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
		if(bb_.g_iCadeControls == 1)
		{
			// Each mapped button has a press letter (sets 2) and a release letter (sets 0). The
			// loop drains the character queue until GetChar returns 0.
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
		// A value of 1 is a one-frame press and is cleared here, while 2 (set by the iCade
		// letters) persists until its release letter arrives. The on-screen buttons below set 1
		// after this clear, so the game logic sees the press on the next frame and it is cleared
		// after that.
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
				// Clamp the stored pad layout: position within 32 of each edge, and scale 8..25,
				// which becomes a DPadZ of 0.8..2.5.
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
				// Set[11] is stored as a distance from the bottom edge.
				m_DPadY = (int)(bb_.g_jscrh - (float)m_Set[11]);
				m_DPadZ = (float)m_Set[12] / 10.0f;
				p_ResetDraw();
				p_SetCol(255.0f,255.0f,255.0f,0.6f);
				p_SetSize(m_DPadZ,-3717.0f);
				// Directional buttons sit 32*DPadZ from the pad centre and are ignored while
				// paused.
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
					// While paused, a single-finger drag moves the pad; a second finger disables
					// the move so that pinching can resize it.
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
					// Pinch to resize works on horizontal finger distance only: m_d is -|dx|/16,
					// truncated. The first pinch frame only records a baseline (m_e); after that,
					// spreading grows Set[12]. For example, dx 160 then 192 gives -10 then -12, so
					// Set[12] rises by 2.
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
				// Action buttons mirror the pad's X position from the right edge.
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
			// Eases the displayed tilt a quarter of the remaining gap each frame. For example, 0
			// toward 0.4 gives 0.1, then 0.175.
			m_J_AXU = m_J_AXU - ((m_J_AXU - m_J_AX) / 4.0f);
			m_J_AYU = m_J_AYU - ((m_J_AYU - m_J_AY) / 4.0f);
			// Snap once within 0.005 so the easing settles exactly.
			if(bb_math.g_Abs2(m_J_AXU - m_J_AX) < 0.005f)
			{
				m_J_AXU = m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU - m_J_AY) < 0.005f)
			{
				m_J_AYU = m_J_AY;
			}
			// This button recalibrates: the current tilt becomes the new zero.
			if(p_Button(97,24.0f,bb_.g_jscrh - 24.0f,7) != 0)
			{
				m_J_AX_Level = bb_input.g_AccelX();
				m_J_AY_Level = bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			// The indicator dot moves 20 pixels per unit of tilt.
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
