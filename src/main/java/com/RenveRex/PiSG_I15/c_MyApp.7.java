package com.RenveRex.PiSG_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse=0;
	int m_GameMode=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int[] m_Set=new int[25];
	int[] m_High=new int[150];
	int m_Orientation=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_mdis=0,m_kdis=0;
	int m_OptionsOn=0;
	int m_t=0;
	int m_m=0;
	float m_CogSpin=0;
	int m_y=0;
	int m_x=0;
	int m_Score=0;
	float m_scrx=0,m_aimx=0,m_scry=0,m_aimy=0;
	float[] m_tree=new float[512];
	float[] m_plr=new float[512];
	float[] m_obj=new float[51000];
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	int m_EndofGame=0;
	int m_PausedMenu=0;
	int m_Ending=0;
	/**
	 * Draws the sliding pause panel. While m_Paused is 1, m_PausedMove 1 slides it in and -1
	 * slides it out. m_mdis and m_kdis are set on every action so one press fires only once.
	 */
	public final int p_PauseMenu(){
		p_ResetDraw();
		// Overlay darkness follows the panel's distance from the top. At half the screen height
		// the alpha is 0.5/0.8 = 0.625.
		p_SetCol(0,0,0,bb_math.g_Abs(m_PausedIn)/((float)bb_.g_jscrh*0.8f));
		p_Rect(0,0,(float)bb_.g_jscrw,(float)bb_.g_jscrh);
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){m_PausedIn+=24;}
		if(m_PausedMove==-1 && m_PausedIn>-64){m_PausedIn-=24;}
		// The game only unpauses once the panel has slid above -32. Resume just starts the slide
		// out.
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
			// The knob spans the 256-wide bar: 1 puts it at centre-129.3 and 96 at centre+124.3.
			p_Rect(bb_.g_jscrw/2.0f-132+m_Set[14]*2.67f,m_PausedIn-158,8,16);
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,m_PausedIn-158,256,16)!=0){
				if(m_mdis==0){
					m_mdis=1;p_PlaySFX(98,1.0f,1.0f,0.0f);
					// A tap on the bar jumps between the extremes. From 32 or more it goes to 1,
					// and from below 32 it goes to 96.
					if(bb_.g_overscan>1){m_Set[14]=1;}
					if(bb_.g_overscan<32){m_Set[14]=96;}
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){{m_Set[14]-=16;}m_kdis=1;}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){{m_Set[14]+=16;}m_kdis=1;}
			// Key steps of 16 can overshoot, so this clamps back into 1..96 before the value is
			// applied to the overscan.
			if(m_Set[14]<1){m_Set[14]=1;}
			if(m_Set[14]>96){m_Set[14]=96;}
			bb_.g_overscan = m_Set[14];
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(50,50,250,1);if(p_Button(97,bb_.g_jscrw/2.0f,m_PausedIn,3)!=0 && m_mdis==0){m_Paused=1;m_PausedMove=-1;m_mdis=1;p_PlaySFX(98,1.0f,0.5f,0.0f);}
		// m_PausedMenu is the keyboard highlight. -1 is quit on the left, 0 is resume in the
		// centre and 1 is options on the right.
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1);
			p_DrawImg(97,bb_.g_jscrw/2.0f,m_PausedIn,6);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){{m_Paused=1;m_PausedMove=-1;}m_kdis=1;p_PlaySFX(98,1.0f,0.5f,0.0f);}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(0,1)!=0) && m_kdis==0){m_PausedMenu=-1;m_kdis=1;p_PlaySFX(98,0.8f,0.5f,0.0f);}
			if(p_PlayKeyAll(5,1)!=0 && m_kdis==0){m_PausedMenu=1;m_kdis=1;p_PlaySFX(98,1.2f,0.5f,0.0f);}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255,50,50,1);
		m_x=(int)((float)bb_.g_jscrw/2.0f-140.0f);m_y=m_PausedIn-64;
		if(m_Orientation==0){m_x=(int)((float)bb_.g_jscrw/2.0f-96.0f);m_y=m_PausedIn-96;}
		// Quitting drops the pause at once and parks the panel at -64 instead of sliding it out.
		if(p_Button(97,m_x,m_y,1)!=0 && m_mdis==0){m_Paused=0;m_PausedMove=-1;m_PausedIn=-64;m_EndofGame=1;m_mdis=1;p_PlaySFX(98,0.5f,0.5f,0.0f);}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1);
			p_DrawImg(97,m_x,m_y,6);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){{m_Paused=0;m_PausedMove=-1;m_PausedIn=-64;m_EndofGame=1;}m_mdis=1;m_kdis=1;p_PlaySFX(98,0.5f,0.5f,0.0f);}
			if((p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){m_PausedMenu=0;m_kdis=1;p_PlaySFX(98,0.8f,0.5f,0.0f);}
		}
		p_SetSize(1,-3717.0f);
		p_SetCol(255,255,255,1);
		m_x=(int)((float)bb_.g_jscrw/2.0f+140.0f);m_y=m_PausedIn-64;
		if(m_Orientation==0){m_x=(int)((float)bb_.g_jscrw/2.0f+96.0f);m_y=m_PausedIn-96;}
		// The two cog layers turn in opposite directions at different speeds, and they stop while
		// options are open.
		if(m_OptionsOn==0){m_CogSpin+=0.2f;}p_SetRot(0.0f-m_CogSpin*0.66f);p_DrawImg(95,m_x,m_y,8);p_SetRot(1.0f*m_CogSpin*0.33f);p_DrawImg(95,m_x,m_y,9);if(p_Button(95,m_x,m_y,10)!=0 && m_mdis==0){m_OptionsOn=1;m_mdis=1;p_PlaySFX(99,1.0f,1.0f,0.0f);}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1);
			p_DrawImg(97,m_x,m_y,6);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){{m_OptionsOn=1;}m_kdis=1;p_PlaySFX(98,1.0f,0.5f,0.0f);}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){m_PausedMenu=0;m_kdis=1;p_PlaySFX(98,0.8f,0.5f,0.0f);}
		}
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){m_kdis=1;m_Paused=1;m_PausedMove=-1;p_PlaySFX(98,1.0f,0.5f,0.0f);}
		return 0;
	}
	public final int p_InGame(){
		p_ResetDraw();
		// Keeps the main menu hidden so it slides in again when it next opens.
		m_MenuIn=-32;
		if((p_PlayKeyAll(99,1)!=0 || (p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1)) && m_Paused==0 && m_kdis==0){m_kdis=1;m_Paused=1;m_PausedMove=1;m_PausedMenu=0;p_PlaySFX(98,1.0f,0.5f,0.0f);}
		if(m_ScreenshotMode==0){
			if(m_KeyPadMouse!=2){p_Alpha(0.2f);}
			if(p_Button(97,16,16,0)!=0 && m_Paused==0){{m_Paused=1;m_PausedMove=1;}m_mdis=1;m_PausedMenu=0;p_PlaySFX(98,1.0f,0.5f,0.0f);}
			p_Alpha(1.0f);
		}
		if(m_Paused==1){p_PauseMenu();}
		return 0;
	}
	/**
	 * Star slots are 10 floats wide and the loop is inclusive. The 499 cap keeps the last write at
	 * 4996, inside the 5100 array. A count out of range keeps the previous one.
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
	public final int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){m_MostParticles=t_newfigure;}
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart++){
			// Only each slot's first float is zeroed.
			m_Part[(t_apart)*10]=0;
		}
		return 0;
	}
	public final int p_ResetPlayers(){
		for(m_n=0;m_n<=499;m_n+=1){
			m_plr[m_n]=0;
		}
		return 0;
	}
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
		// Players 1 to 4 use 100-float blocks and are spread down the screen at fifths of its
		// height. Player 1 is switched off again below.
		for(m_n=1;m_n<=4;++m_n){m_plr[m_n*100]=1;
			m_plr[m_n*100+1]=128.0f;
			m_plr[m_n*100+2]=bb_.g_jscrh/5.0f*m_n;
		}
		for(m_n=0;m_n<=10;++m_n){m_tree[m_n*10]=p_Rand(0,3);
			m_tree[m_n*10+1]=p_Rand(-256,bb_.g_jscrw+256);
			m_tree[m_n*10+3]=bb_random.g_Rnd2(0.2f,0.75f);
		}
		// Only the first 2501 object floats are cleared.
		for(m_n=0;m_n<=2500;++m_n){
			m_obj[m_n]=0;
		}
		m_plr[1*100]=0;
		
		// round length in seconds per game type
		m_t=30;if(m_GameType==1){m_t=30;p_PlayTune("30",0);}
		if(m_GameType==2){m_t=20;p_PlayTune("20",0);}
		if(m_GameType==3){m_t=10;p_PlayTune("10",0);}
		// The round length is stored as a frame count, so 30 gives 1859.
		m_plr[89]=m_t*60+59;
		return 0;
	}
	public final int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}
	/**
	 * Gives the rank as the first table entry the score meets or beats, reading ten entries per
	 * game type. It leaves that rank in m_n, or 0 when there is none, and then returns "".
	 */
	public final String p_MyNth(){String t_fout="";
		m_n=0;
		m_m=0;
		for(m_m=0;m_m<=9;++m_m){
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=(m_m+1);
			}
		}
		int t_3=m_n;
		if(t_3==1){
			t_fout="1st!";
		}else if(t_3==2){
			t_fout="2nd";
		}else if(t_3==3){
			t_fout="3rd";
		}else if(t_3==4){
			t_fout="4th";
		}else if(t_3==5){
			t_fout="5th";
		}else if(t_3==6){
			t_fout="6th";
		}else if(t_3==7){
			t_fout="7th";
		}else if(t_3==8){
			t_fout="8th";
		}else if(t_3==9){
			t_fout="9th";
		}else if(t_3==10){
			t_fout="10th";
		}
		return t_fout;
	}
	public final int p_GameOver(){
		if(m_Ending>0){
		m_kdis=1;m_mdis=1;
			// Input stays locked while the ending plays. The overlay reaches its 0.7 cap at frame
			// 28.
			float t_floaty=m_Ending/40.0f;if(t_floaty>0.7f){t_floaty=0.7f;}
			p_SetCol(0,0,0,t_floaty);
			p_Rect(-1,-1,(float)bb_.g_jscrw+2,(float)bb_.g_jscrh+2);
			m_y=m_Ending*12;if(m_y>(float)bb_.g_jscrh*0.45f){m_y=(int)((float)bb_.g_jscrh*0.45f);}
			p_ResetDraw();
			p_SetCol(255,255,0,0.5f);p_Rect(-1,(float)bb_.g_jscrh*0.45f-8.0f,(float)m_y*2.0f,16);
			p_SetCol(255,128,0,0.5f);p_Rect(bb_.g_jscrw-m_y*2,(float)bb_.g_jscrh*0.55f-8.0f,(float)m_y*2.0f+1,16);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			p_Text(0.35f*bb_.g_jscrw,m_y,"GAME",1.0f,1.0f);
			p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-m_y,"OVER",1.0f,1.0f);
			String t_myNTH=p_MyNth();
			if(m_n>0){p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-m_y/1.5f-16,bb_.g_jscrw*0.3f,32);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1);
				p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-m_y/1.5f,"New Highscore\\n           "+t_myNTH,0.5f,2.0f);
			}
		}
		
		if(m_GameMode==10){m_Ending+=1;
			// At 90 the game hands over to mode 2 and restarts the fade from 75. Counting down by
			// 2 then clears it in 38 frames.
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				if(bb_.g_HasMusicStream==1){p_StopTune();}
			}
		}
		if(m_GameMode<10){m_Ending-=2;if(m_Ending<0){m_Ending=0;}}
		return 0;
	}
}
