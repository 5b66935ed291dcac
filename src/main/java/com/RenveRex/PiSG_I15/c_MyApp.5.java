package com.RenveRex.PiSG_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
int m_GameMode=0;
int m_n=0;
int m_mx=0;
int m_my=0;
int m_mdAll=0;
int m_mdAll2=0;
int m_mdis=0;
float m_J_R=.0f;
float m_J_G=.0f;
float m_J_B=.0f;
int m_u=0;
int m_Score=0;
int m_wr=0;
float m_scrx=.0f;
float m_scry=.0f;
float m_ControlX=.0f;
float m_ControlY=.0f;
int m_mcx=0;
int m_mcy=0;
float m_ControlY2=.0f;
float m_ControlX2=.0f;
float[] m_plr=new float[512];
float[] m_obj=new float[51000];
int m_MostParticles=250;
float[] m_Part=new float[5100];
int m_MostStars=100;
float[] m_Star=new float[5100];
public final int p_WaitStart(int t_fn){
	p_CLS2D(40.00f,40.00f,80.00f,1.00f);
	// The spinner radius is a quarter of the smaller screen side.
	m_u=(int)(bb_.g_jscrw);
	if(bb_.g_jscrh<bb_.g_jscrw){
		m_u=(int)(bb_.g_jscrh);
	}
	m_wr+=16;
	if(t_fn==1){
		m_n=0;
		// Eleven dots 16 degrees apart, with the most opaque dot leading. m_wr advances 16 per
		// frame, so each dot steps into the place of the one ahead.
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
	// A click starts the game only inside the central half of the screen, and only in start mode
	// (t_fn 0).
	if(t_fn==0 && (m_mdAll2>0 || m_mdAll>0) && m_mx>bb_.g_jscrw*0.25f && m_my>bb_.g_jscrh*0.25f && m_mx<bb_.g_jscrw*0.75f && m_my<bb_.g_jscrh*0.75f){
		m_mdis=1;
		m_GameMode=1;
		p_Reload();
		bb_app.g_SetUpdateRate(60);
	}
	return 0;
}
/**
 * Virtual stick: the first touch frame only records an anchor (m_mcx of -1 means no anchor), so
 * output starts on the next frame. A 72 px drag gives full deflection, and anything under 0.1
 * (about 7 px) is zeroed.
 */
public final int p_AnalogueControl(){
	m_ControlX=.0f;
	m_ControlY=.0f;
	if(m_mdAll==0){
		m_mcx=-1;
	}
	if(m_mdAll>0){
		if(m_mcx>-1){
			m_ControlX=(float)(m_mx-m_mcx)/72.00f;
			m_ControlY=(float)(m_my-m_mcy)/72.00f;
			if(bb_math.g_Abs2(m_ControlX)<0.10f && bb_math.g_Abs2(m_ControlY)<0.10f){
				m_ControlX=.0f;
				m_ControlY=.0f;
			}
			// When the finger is more than 64 px from the anchor, the anchor follows it by 4 px
			// per frame.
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
	// A gamepad stick tilted past 0.2 overrides the touch value.
	if(bb_math.g_Abs2(p_StickX(0,0))>0.20f || bb_math.g_Abs2(p_StickY(0,0))>0.20f){
		m_ControlX=p_StickX(0,0);
		m_ControlY=p_StickY(0,0);
	}
	// Held keys ramp the axis by 0.15 per frame, so full deflection takes 7 frames. On release it
	// eases back by 0.20 per frame and still overrides touch and pad until it reaches zero.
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
	// The clamp comes after every input source, so each axis leaves in the range -1..1.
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
 * Widening the upper bound by 0.99 before the floor lets t_fb itself be returned, so Rand(0,255)
 * gives a whole number from 0 to 255.
 */
public final int p_Rand(float t_fa,float t_fb){
	return (int)((float)Math.floor(bb_random.g_Rnd2(t_fa,t_fb+0.99f)));
}
/**
 * Objects are 10-float records and a type of 0 marks a free slot. The scan keeps the last free
 * slot, so the highest free one in slots 0..200 wins. Returns -1 when all are taken.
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
public final int p_FreeParticle(){
	int t_fc=-1;
	for(int t_fn=0;t_fn<=m_MostParticles;t_fn=t_fn+1){
		if(m_Part[t_fn*10]==0.0f){
			t_fc=t_fn*10;
		}
	}
	return t_fc;
}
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
		// Life counts down by 0.01 per frame, so a life of 0 still lasts about 100 frames.
		m_Part[t_ff+7]=(float)t_flife+1.00f;
		m_Part[t_ff+8]=(float)(t_fparam2);
		m_Part[t_ff+9]=(float)(t_fparam);
		}
	return 0;
}
public final int p_Gimme(int t_fScore,float t_fx,float t_fy){
	m_Score+=t_fScore;
	p_AddParticle(99,t_fx,t_fy,.0f,-0.25f,t_fScore,3,0);
	return 0;
}
public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
	// -3717 means pick at random: direction 0..360 degrees and power 3..8.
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
		// 0 degrees points up, because screen y grows downward. Direction 90 with power 5 gives
		// velocity (5, 0).
		m_Part[t_ff+3]=(float)Math.sin((float)(t_fdirection)*bb_std_lang.D2R)*t_fpower;
		m_Part[t_ff+4]=-(float)Math.cos((float)(t_fdirection)*bb_std_lang.D2R)*t_fpower;
		m_Part[t_ff+5]=bb_random.g_Rnd2(.0f,360.00f);
		m_Part[t_ff+6]=bb_random.g_Rnd2(-8.00f,8.00f);
		m_Part[t_ff+7]=bb_random.g_Rnd2(0.70f,1.30f);
		m_Part[t_ff+8]=(float)(t_fink);
		m_Part[t_ff+9]=(float)(p_Rand(.0f,255.00f));
		}
	return 0;
}
public final int p_AddMonster(){
	int t_ff=-1;
	int t_fn;
	for(t_fn=0;t_fn<=200;t_fn=t_fn+1){
		if(m_obj[t_fn*10]==0.0f){
			t_ff=t_fn*10;
		}
	}
	// A monster spawns at a whole-number x from 160 to screen width minus 64, and never within 64
	// px of any object whose type is above 9.
	int t_fx=p_Rand(160.00f,bb_.g_jscrw-64.00f);
	for(t_fn=0;t_fn<=200;t_fn=t_fn+1){
		if(m_obj[t_fn*10]>9.0f && bb_math.g_Abs2(m_obj[t_fn*10+1]-(float)(t_fx))<64.0f){
			t_fx=-1;
		}
	}
	// The return value comes only from the free-slot search, so it can be >-1 even when the
	// spacing check blocked the spawn.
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
public final int p_DoStars(float t_movex,float t_movey){
	p_ResetDraw();
	for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
		m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+m_Star[t_astar*10+3]*t_movex;
		m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+m_Star[t_astar*10+3]*t_movey;
		// Stars wrap horizontally by the full width plus overscan and margin, and stay in a band
		// from 32 px above to 8 px below the bottom edge.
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
 * Colours 1..9 pick a hue and anything else gives grey. Each channel is scaled by t_fd*255 and
 * clamped to 0..255, so Ink(2,1) sets 255, 127.5, 25.5.
 */
public final int p_Ink(int t_fn,int t_fd){
	float t_fr=0.00f;
	float t_fg=0.00f;
	float t_fb=0.00f;
	int t_6=t_fn;
	if(t_6==1){
		t_fr=1.00f;
		t_fg=0.10f;
		t_fb=0.10f;
	}else{
		if(t_6==2){
			t_fr=1.00f;
			t_fg=0.50f;
			t_fb=0.10f;
		}else{
			if(t_6==3){
				t_fr=1.00f;
				t_fg=1.00f;
				t_fb=0.10f;
			}else{
				if(t_6==4){
					t_fr=0.10f;
					t_fg=1.00f;
					t_fb=0.10f;
				}else{
					if(t_6==5){
						t_fr=0.10f;
						t_fg=1.00f;
						t_fb=1.00f;
					}else{
						if(t_6==6){
							t_fr=0.10f;
							t_fg=0.10f;
							t_fb=1.00f;
						}else{
							if(t_6==7){
								t_fr=0.50f;
								t_fg=0.10f;
								t_fb=1.00f;
							}else{
								if(t_6==8){
									t_fr=1.00f;
									t_fg=0.10f;
									t_fb=0.50f;
								}else{
									if(t_6==9){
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
			// Types 2 and 3 fall with 0.2 gravity per frame, and their x speed decays by 5% per
			// frame.
			if(m_Part[t_ID2]==2.0f || m_Part[t_ID2]==3.0f){
				m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.95f;
				m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.20f;
			}
			p_Alpha(m_Part[t_ID2+7]);
			// Lives above 1, up to 1.3 from ThrowParticle, are drawn opaque until they drop below
			// 1.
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
}
