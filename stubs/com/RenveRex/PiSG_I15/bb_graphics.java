// Stand-in for the engine's graphics module: draws with Java2D on the host's off-screen surface
// while p_OnRender runs. Images are PNG strips read from data/ on the classpath; they are drawn
// at the current alpha, not tinted.
package com.RenveRex.PiSG_I15;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import javax.imageio.ImageIO;

class bb_graphics{
	static Graphics2D g_canvas;
	static float[] g_rgb={255.0f,255.0f,255.0f};
	static float g_alpha=1.0f;

	static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		URL t_url=bb_graphics.class.getResource("/data/"+t_path);
		if(t_url==null){
			return null;
		}
		BufferedImage t_strip;
		try{
			t_strip=ImageIO.read(t_url);
		}catch(IOException t_e){
			return null;
		}
		c_Image t_image=new c_Image();
		t_image.m_frames=new BufferedImage[t_frameCount];
		for(int t_i=0;t_i<t_frameCount;t_i++){
			t_image.m_frames[t_i]=t_strip.getSubimage(t_i*t_frameWidth,0,t_frameWidth,t_frameHeight);
		}
		if((t_flags&1)!=0){
			t_image.m_handleX=t_frameWidth/2.0f;
			t_image.m_handleY=t_frameHeight/2.0f;
		}
		return t_image;
	}
	static int g_SetColor(float t_r,float t_g,float t_b){
		g_rgb=new float[]{t_r,t_g,t_b};
		return 0;
	}
	static int g_SetAlpha(float t_a){
		g_alpha=t_a;
		return 0;
	}
	static float g_Unit(float t_value){
		return Math.max(0.0f,Math.min(1.0f,t_value));
	}
	static int g_Paint(){
		g_canvas.setColor(new Color(g_Unit(g_rgb[0]/255.0f),g_Unit(g_rgb[1]/255.0f),g_Unit(g_rgb[2]/255.0f),g_Unit(g_alpha)));
		return 0;
	}
	static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_Paint();
		g_canvas.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g_Paint();
		g_canvas.fill(new Ellipse2D.Float(t_x-t_xr,t_y-t_yr,t_xr*2.0f,t_yr*2.0f));
		return 0;
	}
	static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_Paint();
		g_canvas.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	// The frame's handle goes on x,y; rotation is in degrees, counter-clockwise on screen.
	static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		AffineTransform t_at=new AffineTransform();
		t_at.translate(t_x,t_y);
		t_at.rotate(-Math.toRadians(t_rotation));
		t_at.scale(t_scaleX,t_scaleY);
		t_at.translate(-t_image.m_handleX,-t_image.m_handleY);
		Composite t_old=g_canvas.getComposite();
		g_canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_Unit(g_alpha)));
		g_canvas.drawImage(t_image.m_frames[t_frame],t_at,null);
		g_canvas.setComposite(t_old);
		return 0;
	}
}
