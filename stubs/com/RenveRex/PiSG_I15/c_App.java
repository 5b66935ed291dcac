// Stand-in for the engine's application class: m_App_new makes this the app that the host in
// bb_app runs; the host calls the On* hooks, which c_MyApp overrides.
package com.RenveRex.PiSG_I15;

class c_App{
	public c_App m_App_new(){
		bb_app.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
