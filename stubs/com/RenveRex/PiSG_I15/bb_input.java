// Stand-in for the engine's input module: the keyboard and mouse as the window's listeners feed
// them through the On* entry points (tests call the same ones). No gamepad, touch screen or
// accelerometer is read here: their state is plain fields that stay 0 unless a test sets them.
package com.RenveRex.PiSG_I15;

import java.util.ArrayDeque;
import java.util.Arrays;

class bb_input{
	static int[] g_keyDown=new int[512];
	static int[] g_keyHits=new int[512];
	static float g_mouseX=0.0f;
	static float g_mouseY=0.0f;
	static int[] g_mouseDown=new int[3];
	static int[] g_mouseHits=new int[3];
	// Touch 0 is the mouse; 1..9 are down only where set.
	static int[] g_touchDown=new int[10];
	static float[] g_touchX=new float[10];
	static float[] g_touchY=new float[10];
	static int[][] g_joyDown=new int[4][32];
	static int[][] g_joyHits=new int[4][32];
	static float[][] g_joyX=new float[4][2];
	static float[][] g_joyY=new float[4][2];
	static float g_accelX=0.0f;
	static float g_accelY=0.0f;
	static boolean g_keyboard=false;
	static ArrayDeque<Integer> g_chars=new ArrayDeque<Integer>();

	static int g_KeyDown(int t_key){
		return g_keyDown[t_key];
	}
	static int g_KeyHit(int t_key){
		return g_keyHits[t_key];
	}
	static float g_MouseX(){
		return g_mouseX;
	}
	static float g_MouseY(){
		return g_mouseY;
	}
	static int g_MouseDown(int t_button){
		return g_mouseDown[t_button];
	}
	static int g_MouseHit(int t_button){
		return g_mouseHits[t_button];
	}
	static int g_TouchDown(int t_index){
		return t_index==0 ? g_mouseDown[0] : g_touchDown[t_index];
	}
	static float g_TouchX(int t_index){
		return t_index==0 ? g_mouseX : g_touchX[t_index];
	}
	static float g_TouchY(int t_index){
		return t_index==0 ? g_mouseY : g_touchY[t_index];
	}
	static int g_JoyDown(int t_button,int t_unit){
		return g_joyDown[t_unit][t_button];
	}
	static int g_JoyHit(int t_button,int t_unit){
		return g_joyHits[t_unit][t_button];
	}
	static float g_JoyX(int t_stick,int t_unit){
		return g_joyX[t_unit][t_stick];
	}
	static float g_JoyY(int t_stick,int t_unit){
		return g_joyY[t_unit][t_stick];
	}
	static float g_AccelX(){
		return g_accelX;
	}
	static float g_AccelY(){
		return g_accelY;
	}
	static int g_GetChar(){
		Integer t_char=g_chars.poll();
		return t_char==null ? 0 : t_char;
	}
	static int g_EnableKeyboard(){
		g_keyboard=true;
		return 0;
	}
	static int g_DisableKeyboard(){
		g_keyboard=false;
		g_chars.clear();
		return 0;
	}
	// Entry points: key codes are the game's (AWT's, but Enter 13 and Delete 46).
	static int g_OnKeyDown(int t_key){
		if(t_key>=0 && t_key<512){
			if(g_keyDown[t_key]==0){
				g_keyHits[t_key]+=1;
			}
			g_keyDown[t_key]=1;
		}
		return 0;
	}
	static int g_OnKeyUp(int t_key){
		if(t_key>=0 && t_key<512){
			g_keyDown[t_key]=0;
		}
		return 0;
	}
	static int g_OnKeyChar(int t_char){
		if(g_keyboard){
			g_chars.add(t_char);
		}
		return 0;
	}
	static int g_OnMouseMove(float t_x,float t_y){
		g_mouseX=t_x;
		g_mouseY=t_y;
		return 0;
	}
	static int g_OnMouseDown(int t_button){
		g_mouseDown[t_button]=1;
		g_mouseHits[t_button]+=1;
		return 0;
	}
	static int g_OnMouseUp(int t_button){
		g_mouseDown[t_button]=0;
		return 0;
	}
	// The host clears the hit counts after each frame.
	static int g_EndFrame(){
		Arrays.fill(g_keyHits,0);
		Arrays.fill(g_mouseHits,0);
		for(int[] t_unit:g_joyHits){
			Arrays.fill(t_unit,0);
		}
		return 0;
	}
}
