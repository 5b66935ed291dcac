// Stand-in for the game language's runtime: the helpers that the translated code calls.
package com.RenveRex.PiSG_I15;

import java.util.ArrayList;

class bb_std_lang{
	static final double D2R=Math.PI/180.0;
	// What error throws; the host ends the program when one leaves a frame.
	static class c_Error extends RuntimeException{
		c_Error(String t_message){
			super(t_message);
		}
	}
	static int print(String t_s){
		System.out.println(t_s);
		return 0;
	}
	static int error(String t_s){
		throw new c_Error(t_s);
	}
	// The separator is taken literally; empty pieces, a trailing one included, are kept.
	static String[] split(String t_s,String t_sep){
		ArrayList<String> t_parts=new ArrayList<String>();
		int t_from=0;
		int t_at=t_s.indexOf(t_sep);
		while(t_at>-1){
			t_parts.add(t_s.substring(t_from,t_at));
			t_from=t_at+t_sep.length();
			t_at=t_s.indexOf(t_sep,t_from);
		}
		t_parts.add(t_s.substring(t_from));
		return t_parts.toArray(new String[0]);
	}
	static int length(Object[] t_array){
		return t_array.length;
	}
	// A negative start counts from the end, clamped to 0.
	static String slice(String t_s,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_s.length()+t_from);
		}
		return t_s.substring(Math.min(t_from,t_s.length()));
	}
}
