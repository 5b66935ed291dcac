package com.RenveRex.PiSG_I15;

/**
 * Fields such as m_x, m_y, m_a and m_o are reused as scratch by several methods, so their values
 * do not carry over between calls.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_FirstLoad_Jingle=0;
	int m_GameMode=0;
	int m_J_Retina=0;
	float m_J_RetinaD=.0f;
	int[] m_imgd=new int[300];
	int m_J_Loader=0;
	int m_GameType=0;
	int m_Paused=0;
	int m_n=0;
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_w=0;
	int m_b=0;
	int m_Orientation=0;
	int m_a=0;
	int m_mdAll=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	int m_o=0;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_s=0;
	float m_CogSpin=.0f;
	int m_y=0;
	int m_x=0;
	int m_OptionsSelect=0;
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	public final int p_LoadSFX(int t_fs)
	{
		// sound files are numbered with three digits, zero-padded
		if(t_fs<10){
			// For example, 7 gives "sfx/007.wav" and 42 gives "sfx/042.wav".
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
	public final int p_Loader()
	{
		int t_lx=0;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// The second size check must run after this one so that screens over 1230 override to 4.
		// m_J_RetinaD always stays the reciprocal of m_J_Retina.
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
						// Sound 96 was loaded at step 1, so it can play here. The flag keeps the
						// jingle to the first pass even if the loader is restarted.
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
																											// Any step past 25, or a zero step, parks the loader
																											// at 0. The increment below is then skipped, so
																											// loading stops until m_J_Loader is set positive
																											// again.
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
		if(m_J_Loader>0){
			m_J_Loader+=1;
		}
		p_WaitStart(1);
		return 0;
	}
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff)
	{
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		// This tests only the first touch point, and only while something is pressed. The
		// half-size is the stored image size times m_J_RetinaD and scale: a width of 64 at 0.5 and
		// scale 2 gives 32 pixels on each side of t_fx.
		return ((m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*.5f)?1:0)&((m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*.5f+t_fx)?1:0)&((m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*.5f)?1:0)&((m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*.5f+t_fy)?1:0)&((m_mdAll>0)?1:0);
	}
	public final int p_OptionBox()
	{
		p_ResetDraw();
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
		// Setting these marks this frame's input as used, so screens drawn under the options box
		// ignore it.
		m_kdis=1;
		m_mdis=1;
		// Options are locked while the panel slides in (m_OptionsIn below 30), so nothing triggers
		// mid-animation.
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		p_Rect(50.0f,(float)((30-m_OptionsIn)*24)+0.0f,bb_.g_jscrw-100.0f,bb_.g_jscrh);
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
			m_y=(int)((float)(92)-(float)((30-m_OptionsIn)*12));
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw*0.6f,(float)(m_y),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw*0.6f-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// The knob offset is m_Set[14] times 2.67, so 96 gives about 256, the full width of
			// the track drawn above.
			p_Rect(bb_.g_jscrw*0.6f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				// Both checks read the old overscan, so a click maps any value below 32 to 96 and
				// anything from 32 up to 1. For example, 16 passes both tests and ends at 96,
				// while 50 ends at 1.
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
			// The overscan setting is kept within 1 to 96 before it is copied into g_overscan.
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
		m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(float)(bb_.g_jscrw)-(float)(m_x-16)*2.0f,24.0f);
		if(m_a==1){
			m_OptionsSelect=m_o;
		}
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
				// With a music stream the setting cycles 0 Off, 1 SFX + Music, 2 SFX, 3 Music,
				// then back to 0. Music restarts only when it is on again and m_GameMode is above
				// 9.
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
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(float)(bb_.g_jscrw)-(float)(m_x-16)*2.0f,24.0f);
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
			if(m_a!=0 && m_Omdis==0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				// Clearing the button states keeps no button stuck held when the control scheme
				// changes.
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
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				m_CreditsOn=1;
				m_Okdis=0;
				m_Omdis=0;
				m_OptionsOn=0;
			}
		}
		if(m_Paused==0 && bb_.g_isOuya==1){
			m_o+=1;
			m_x=(int)((float)(bb_.g_jscrw)-264.0f);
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
		// m_o now holds the last row number, so the selection stays between 0 (the back cog) and
		// m_o.
		if(m_Okdis==0 && (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
			m_OptionsSelect+=1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_mdAll==0){
			m_Omdis=0;
		}
		// Keyboard input stays locked after a press until every listed key is released, so a held
		// key acts only once.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && (p_PlayKeyAll(5,1)==0) && p_PlayKeyAll(8,1)==0 && (p_PlayKeyAll(10,1)==0) && p_PlayKeyAll(11,1)==0 && (p_PlayKeyAll(12,1)==0) && p_PlayKeyAll(13,1)==0 && (p_PlayKeyAll(14,1)==0) && (p_PlayKeyAll(15,1)==0) && (p_PlayKeyAll(16,1)==0) && p_PlayKeyAll(17,1)==0 && (p_PlayKeyAll(99,1)==0)){
			m_Okdis=0;
		}
		p_ResetDraw();
		return 0;
	}
	public final int p_ShowBadges()
	{
		p_ResetDraw();
		m_w=160;
		m_b=0;
		for(m_b=0;m_b<=12;m_b=m_b+1){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]=m_BadgeTick[m_b]+1;
				m_x=-m_w+m_BadgeTick[m_b]*16;
				// A badge slides in 16 pixels per tick from x = -160, holds at 0, and starts
				// sliding out at tick 230 (240 - 160/16). It is cleared after tick 240. Tick 5 and
				// tick 235 both give x = -80.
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
				p_Rect((float)(m_x),(float)(bb_.g_jscrh-(m_b+1)*34),160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(m_x+16),(float)(4+(bb_.g_jscrh-(m_b+1)*34)),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f);
				// Only indices below 64 get an icon, matching the 64 passed when image 80 is
				// loaded.
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);
					p_DrawImg(80,(float)(m_x+(m_w-16)),(float)(16+(bb_.g_jscrh-(m_b+1)*34)),(float)(m_BadgeGet[m_b]));
					p_SetSize(1.0f,-3717.0f);
				}
			}
		}
		return 0;
	}
}
