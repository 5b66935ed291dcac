package com.RenveRex.PiSG_I15;

// Key and stick input queries, drawing state setters, and sprite and sound helpers.
// p_StickX and p_StickY are declared elsewhere in this class.
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int[] m_imgd=new int[300];//three slots per image: width, height and one more
	int[] m_but=new int[20];//on-screen button states
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		//track a key to see if it has been pressed
		//fn = function type
		//fAllowStick = controller option
		//fController = controller ID
		int t_fOut;
		t_fOut = 0;
		//controls keyboard-->Joystick
		if(t_fController>-1){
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
														// Code 98 matches 99 except on Ouya, where it leaves
														// out joystick button 7. Code 98 is only recognised
														// in this branch and returns 0 with iCadeControls 1
														// or with no controller.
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
																	// Returns the raw button state, not a forced 1.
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
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		//check all controllers/keyboard for key-press
		int t_fout;
		t_fout = 0;
		// Sums over controllers 0 to 3 only, not -1. Keyboard keys and on-screen buttons are
		// checked in every call, so one key press returns 4, while a joystick press returns 1.
		// Test for nonzero, not for 1.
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
	/**
	 * Values of t_fr, t_fy or t_fa at or below -3717 mean "not given": the previous clear colour,
	 * y scale or alpha is kept.
	 */
	float m_J_ClipA=.0f;//current scissor box offset x
	float m_J_ClipB=.0f;//current scissor box offset y
	float m_J_ClipC=.0f;//current scissor box width
	float m_J_ClipD=.0f;//current scissor box height
	int m_J_Blend=0;
	/**
	 * Scissor box and sprite queue are left untouched.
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
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		//As cls (), but resets scissor to screen size as well and sets clear colour
		//r,g,b = clear colours
		//a = alpha clear or not
		m_J_ClipA = 0.0f;
		m_J_ClipB = 0.0f;
		// The scissor box goes back to the full screen.
		m_J_ClipC = (float)(bb_.g_jscrw);
		m_J_ClipD = (float)(bb_.g_jscrh);
		if(t_fr>-3717.0f){
			m_J_CLS_R = t_fr;
			m_J_CLS_G = t_fg;
			m_J_CLS_B = t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		// This empties the sprite queue by rewinding only. Old entries stay in the array until
		// they are overwritten.
		m_sprtup = 0;//start at first image in line
		return 0;
	}
	public final int p_SetSize(float t_fx,float t_fy){
		//sets sprite size
		//fx,fy = relative size values
		m_J_Scale_X = t_fx;
		// With only one size given, both axes use fx.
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
			// The -3717 image number tells this entry apart from an image entry. Slots 4-5 hold
			// width and height here, not scale factors.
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
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		//draw image as button
		//fi = image number
		//fx,fy = position
		//ff = frame number
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		m_o=0;
		// The hit box is centred on (fx,fy) and uses the current scale, so SetSize must come
		// before the call. With width 64, RetinaD 2 and scale 1 the half-width is 64, so x must
		// lie strictly between fx-64 and fx+64. Edges do not count. m_mdAll is one flag for all
		// touches, not per touch point.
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
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		//Plays sound effect from array of sounds
		/* fs = sound number
		 * fpitch = playback rate
		 * fvol = volume
		 * fpan = pan
		 */
		// only when setting 5 is 1 or 2
		if(m_Set[5]==1 || m_Set[5]==2){
			// Round robin over 24 channels: the first call uses index 1, and the 25th sound in a
			// row reuses the first slot. Java's % keeps the sign, so the check below catches a
			// negative starting value.
			m_LChan = (m_LChan+1)%24;
			//cycle through the first 24 channels
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			// Whatever is still playing on the reused channel is stopped first, so the oldest
			// sound is the one cut off.
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
}
