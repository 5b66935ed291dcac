// Stand-in for the engine's audio module: there is no sound device here, so nothing is played.
// It keeps the state the game sets: each channel's sound, whether it plays, its rate, volume and
// pan, and the music's path and whether it plays or is paused.
package com.RenveRex.PiSG_I15;

class bb_audio{
	static c_Sound[] g_channelSound=new c_Sound[33];
	static int[] g_channelPlaying=new int[33];
	static float[] g_channelRate=new float[33];
	static float[] g_channelVolume=new float[33];
	static float[] g_channelPan=new float[33];
	static String g_music="";
	static int g_musicPlaying=0;
	static int g_musicPaused=0;

	static c_Sound g_LoadSound(String t_path){
		if(bb_audio.class.getResource("/data/"+t_path)==null){
			return null;
		}
		c_Sound t_sound=new c_Sound();
		t_sound.m_path=t_path;
		return t_sound;
	}
	/**
	 * The flags are ignored here, while in the engine flag 1 makes the sound loop.
	 */
	static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		g_channelSound[t_channel]=t_sound;
		g_channelPlaying[t_channel]=t_sound==null ? 0 : 1;
		return 0;
	}
	static int g_StopChannel(int t_channel){
		g_channelPlaying[t_channel]=0;
		return 0;
	}
	static int g_SetChannelRate(int t_channel,float t_rate){
		g_channelRate[t_channel]=t_rate;
		return 0;
	}
	static int g_SetChannelVolume(int t_channel,float t_volume){
		g_channelVolume[t_channel]=t_volume;
		return 0;
	}
	static int g_SetChannelPan(int t_channel,float t_pan){
		g_channelPan[t_channel]=t_pan;
		return 0;
	}
	/**
	 * The flags are ignored here, while in the engine flag 1 loops the music.
	 */
	static int g_PlayMusic(String t_path,int t_flags){
		if(bb_audio.class.getResource("/data/"+t_path)!=null){
			g_music=t_path;
			g_musicPlaying=1;
			g_musicPaused=0;
		}
		return 0;
	}
	static int g_StopMusic(){
		g_musicPlaying=0;
		g_musicPaused=0;
		return 0;
	}
	static int g_PauseMusic(){
		g_musicPaused=g_musicPlaying;
		return 0;
	}
	static int g_ResumeMusic(){
		g_musicPaused=0;
		return 0;
	}
}
