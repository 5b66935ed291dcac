package com.RenveRex.PiSG_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameType=0,m_Paused=0,m_n=0;
	int[] m_High= new int[10*15];int m_v=0,m_b=0,m_r=0,m_a=0;
	int m_ScreenshotMode=0;
	int m_mdAll=0;
	int[] m_td=new int[10];int[] m_tx=new int[10];int[] m_ty=new int[10];
	int m_mdis=0,m_kdis=0,m_o=0,m_t=0,m_s=0,m_m=0,m_y=0,m_d=0;

	int m_Score=0;
	float m_scrx=0,m_aimx=0,m_scry=0,m_aimy=0;
	float[] m_tree=new float[64*8];
	float[] m_plr=new float[64*8];
	float[] m_obj=new float[51000];

	int m_f=0,m_q=0,m_e=0;
	int m_EndofGame=0,m_ShowScore=0;
	
	
	/**
	 * Returns "" outside 1..10.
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
public final int p_Game() {
		p_CLS2D(20,40,80,1);

		
	// The camera eases an eighth of the gap each frame: scrx 80, aimx 0 gives dx 10, scrx 70.
	float dx=(m_scrx-m_aimx)/8.0f;float dy=(m_scry-m_aimy)/8.0f;m_scrx-=dx;m_scry-=dy;
			p_ResetDraw();//reset drawing styles
			p_AnalogueControl();
			
			p_ResetDraw();//reset drawing styles
			
			p_ResetDraw();//reset drawing styles
			p_SetSize(8.0f, -3717.0f);
			//Tree background
			for (m_n=0; m_n<=10; m_n=m_n+1) {
						if (m_n<10) {
							// One bubble pass per frame over 11 trees, 10 floats each, ordered by
							// slot 3. Depth order settles over several frames.
							if (m_tree[m_n* 10  +3]>m_tree[(m_n+1)* 10  +3]) {
								for (m_m=0; m_m<=9; m_m=m_m+1) {
										dx= m_tree[m_n* 10  +m_m];
										m_tree[m_n* 10  +m_m]=m_tree[(m_n+1)* 10  +m_m];
										m_tree[(m_n+1)* 10  +m_m]=dx;
								}
							}
						}
						
						// A tree past -256 is recycled off the right edge with a new depth, which
						// also sets its speed.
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
			if (m_plr[100]>64){
				if ((m_mdAll>0)||(p_PlayKey(10,1,0)!=0)||(p_PlayKey(11,1,0)!=0)||(p_PlayKey(12,1,0)!=0)) {
					m_s=1;
					m_d=1;
				}
			}
			if (m_plr[99]==0) {
				if (m_plr[100]>64) {m_d=1;}
			}
			if (m_plr[100]<2){m_d=1;}
			if (m_plr[89]<1) { m_d=3;m_plr[100]=100;}
			p_DrawImg(1,64,bb_.g_jscrh-80,m_d);
			p_ResetDraw();
			p_SetCol(0,255,0,0.4f);
			p_Rect(15,bb_.g_jscrh-129,18,42);
			p_SetCol(0,0,0,0.6f);
			p_Rect(16,bb_.g_jscrh-128,16,40);
			
			if ((m_plr[100]>64)&&(m_d!=3)&&(m_plr[99]==1)) {
				// Power swings between 0 and 2, reversing at either end with a sound.
				m_plr[3]+=m_plr[4]/2.0f;
				if (m_plr[3]<0) { m_plr[4]=bb_random.g_Rnd2(0.09f,0.11f);p_PlaySFX(8,1,0.35f,0); }
				if (m_plr[3]>2) { m_plr[4]=-bb_random.g_Rnd2(0.09f,0.11f);p_PlaySFX(9,1,0.35f,0); }
				p_SetCol(100,255,100,0.6f);
				m_y=(int)(m_plr[3]*20);
				if (m_y<0) {m_y=1;}
				if (m_y>40){m_y=40;}
				p_Rect(16,bb_.g_jscrh-(m_y+88),16,m_y);
				
				// Needs m_kdis and m_mdis clear and sets both, so held input cannot fire again.
				if ( (m_s==1)&&(m_plr[100]>64)&&(m_plr[99]==1)&&(m_kdis==0)&&(m_mdis==0)) {
					m_plr[99]=0;m_kdis=1;m_mdis=1;
					// The bar value p in 0..2 becomes p*p*0.6+0.1, so p=1 gives 0.7 and p=2 gives
					// 2.5.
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
			
			if (m_plr[100]<100) {
				if (m_Paused==0){m_plr[100]+=1;}
			}
			
			
			// Once the throw is used and time remains, the cycle restarts. Frame 30 spawns ball
			// and pin, and frames 31..63 raise them, e.g. 57-(64-63)=56.
			if ((m_plr[100]>99)&&(m_plr[99]==0)&&(m_plr[89]>0)) {
				m_plr[100]=0;
			}
	
	
			//MAIN GAMEPLAY
			if (m_Paused==0) {
			
			m_s=0;if (m_plr[100]>10) {if (m_plr[100]<90) {m_s=1;}}
			if (m_plr[100]>20) {if (m_plr[100]<80) {m_s=2;}}
			
				if (m_plr[100]==30) {
					m_plr[101]=p_NewBall();m_plr[102]=p_NewPin();
					m_plr[99]=1;m_plr[3]=0;
				}
			if ((m_plr[100]>30)&&(m_plr[100]<64)) {
				m_obj[(int)(m_plr[101]+2)]=57-(64-m_plr[100]);
				m_obj[(int)(m_plr[102]+2)]=50-(64-m_plr[100]);
			}
		}//paused
		// At time up, held objects (types 3 and 4) are cleared and no throw is armed.
		if (m_plr[89]<1){
			if (m_obj[(int)m_plr[101]]==3){m_obj[(int)m_plr[101]]=0;}
			if (m_obj[(int)m_plr[102]]==4){m_obj[(int)m_plr[102]]=0;}
			m_plr[99]=0;
		}
			m_b=0;
			m_plr[88]=0;
			
			p_ResetDraw();
			//Start of sphere system
			for (m_n=0; m_n<=200; m_n=m_n+1) {
					
					m_o=m_n*10;
					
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
					
					
				if ((m_obj[m_o]>0)&&(m_obj[m_o]<5)) {
					if (m_Paused==0) {
						m_plr[88]+=1;
						
							if ((m_obj[m_o+2]<12)&&(m_obj[m_o]<3)) { m_obj[m_o]= 0; }
						
						//Movement
							if (m_obj[m_o]<3){
								
								m_obj[m_o+1]+=m_obj[m_o+3];
								m_obj[m_o+2]-=m_obj[m_o+4];
								m_obj[m_o+5]+=m_obj[m_o+6];
								// Type 1 falls at double gravity.
								m_obj[m_o+4]+=0.08f;if (m_obj[m_o]==1) { m_obj[m_o+4]+=0.08f;}
								// Drag moves horizontal speed 0.005 toward zero without crossing
								// it.
								if (m_obj[m_o+3]>0) {m_obj[m_o+3]-=0.005f; if (m_obj[m_o+3]<0) {m_obj[m_o+3]=0;}}
								if (m_obj[m_o+3]<0) {m_obj[m_o+3]+=0.005f; if (m_obj[m_o+3]>0) {m_obj[m_o+3]=0;}}
								
								for (m_f=0; m_f<=200; m_f=m_f+1) {
									if (m_obj[m_f*10]>9) {
										if (bb_math.g_Abs2(m_obj[m_f*10+1]-m_obj[m_o+1])<40) { if (bb_math.g_Abs2(m_obj[m_f*10+2]-4-m_obj[m_o+2])<20) {
										// Only an object falling faster than 0.5 onto a monster
										// whose slot 7 is above -1 bounces. Each bounce adds a hit
										// to slot 7, scored as hits*25, or hits*10 for type 2 or
										// 4.
										if ((m_obj[m_o+4]>0.5f)&&(m_obj[m_f*10+7]>-1)) { m_obj[m_o+4] = -bb_random.g_Rnd2(4.5f,6.5f); m_obj[m_f*10+7]=-bb_random.g_Rnd2(0.8f,1.3f); m_obj[m_o+7]+=1;
											m_v=25;
											// Pitch rises 0.2 per hit within 0.7..2, so 3 hits
											// play at 1.3.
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
						
						if (m_obj[m_o+1]<4){ m_obj[m_o+3]=bb_math.g_Abs2(m_obj[m_o+3]);}
						if (m_obj[m_o+1]>bb_.g_jscrw-4){m_obj[m_o+3]=-bb_math.g_Abs2(m_obj[m_o+3]); }
						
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
			// Adds at most one monster per frame until there are 5-m_GameType.
			if (m_b<5-(m_GameType)) { p_AddMonster(); }
			
			//end of  sphere system
			p_ResetDraw();
			//SIDE BOARD
			
			p_DrawImg(2,64+30,bb_.g_jscrh-64,m_s);
			p_ResetDraw();
			p_SetCol(0,180,0,1);
			p_Rect(32,bb_.g_jscrh-48,32+48,128);
			
			
			
			p_SetCol(100,60,0,0.5f);
			p_Rect(0,bb_.g_jscrh-34,bb_.g_jscrw,128);
			p_Rect(0,bb_.g_jscrh-33,bb_.g_jscrw,128);
			p_Rect(0,bb_.g_jscrh-32,bb_.g_jscrw,128);
			p_SetCol(100,60,0,1);
			p_Rect(0,bb_.g_jscrh-30,bb_.g_jscrw,128);
			
		p_DoStars(-0.25f,0);
		
			
			
			p_ResetDraw();
			
			p_DoParticles();
			

			p_ResetDraw();
			if (m_Paused==0) { m_plr[89]-=1;}
			if (m_plr[89]<0) {m_plr[89]=0;}
			
			
			// The game ends only when time is out, no throw is pending and no ball or pin remains.
			if ((m_plr[100]>99)&&(m_plr[99]==0)&&(m_plr[89]<1)) {if (m_plr[88]<1){
				m_EndofGame=1;
			}
			}
			m_t=(int)(m_plr[89]/60.0f);
			if (m_t>60) {m_t=60;}
			if (m_t<0) {m_t=0;}
			
			// Integer division moves the shown score a sixth of the gap each frame. A gap under 6
			// divides to 0 and would never close, hence the snap below.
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
				// Scans places 9 down to 1 so m_a ends at the highest place the score beats or
				// that is still empty. m_a can stay 10, giving p_Nth(11) = "", so only the 10th
				// score shows. m_GameType must be at least 1 or the index goes negative.
				m_a=10;m_b=m_High[((m_GameType-1)* 10  +9)];
				for (m_m=9; m_m>=1; m_m=m_m+-1) {
					if ((m_Score>m_High[((m_GameType-1)* 10  +m_m)])||(m_High[((m_GameType-1)* 10  +m_m)]==0)) {
						m_a=m_m-1;
					    m_b=m_High[((m_GameType-1)* 10  +(m_m-1))];
					}
				}
				p_SetSize(4f/4, -3717);
				p_Text(bb_.g_jscrw/2.0f,40/4.0f,p_Nth(m_a+1)+" "+ p_rstr(m_b,8,"0"),1,1 );
				
				p_ResetDraw();
				
				// m_r is the frame within each 60. The dot turns 6 degrees per frame and grows
				// from radius 2 to 8 as m_r goes 44..56.
				m_r=(int)(m_plr[89]%60);
				if (m_r==0) {
					if ((m_Paused==0)&&(m_plr[89]>0)) {p_PlaySFX(7,1f,0.15f,0);}
				}
				dx=(m_r-40)/2.0f;
				if (dx<2) {dx=2;}
				if (dx>8) {dx=8;}
				p_SetCol(100,180,255,1);
				p_Oval(bb_.g_jscrw-72+(float)Math.sin((m_r*6)*bb_std_lang.D2R)*32-dx,48-(float)Math.cos((m_r*6)*bb_std_lang.D2R)*32-dx,2*dx ,  2*dx);
				
				dx=(m_r-50)/10.0f;
				if (dx<0) {dx=0;}
				p_SetSize(3.0f +dx, -3717);
				p_SetCol(255,255,255,1);
				p_Text(bb_.g_jscrw-72,48,p_rstr(m_t,2,"0"),1,1);
				
			}//screenshot
			
			return 0;
}




		/**
		 * Returns 1 if any of the 10 touches lies strictly inside the box centred on x,y.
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
}
