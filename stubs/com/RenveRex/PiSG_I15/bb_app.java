// Stand-in for the engine's host and app module: a Swing window and the frame loop that runs the
// app (p_OnCreate once, then p_OnUpdate and p_OnRender on an off-screen surface every frame), and
// the device size, update rate, clock and saved-state calls. With no display (tests) the app is
// started on the off-screen surface alone and g_Frame steps it.
package com.RenveRex.PiSG_I15;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

class bb_app{
	static c_App g_app;
	static BufferedImage g_surface;
	static int g_rate=60;
	static Timer g_timer;
	static final long g_start=System.currentTimeMillis();

	static int g_DeviceWidth(){
		return g_surface.getWidth();
	}
	static int g_DeviceHeight(){
		return g_surface.getHeight();
	}
	static int g_SetUpdateRate(int t_hz){
		g_rate=t_hz;
		if(g_timer!=null){
			g_timer.setDelay(1000/t_hz);
		}
		return 0;
	}
	static int g_Millisecs(){
		return (int)(System.currentTimeMillis()-g_start);
	}
	// The saved state is kept in the file that the property pisg.state names.
	static Path g_StateFile(){
		return Paths.get(System.getProperty("pisg.state","pisg.state"));
	}
	static String g_LoadState(){
		try{
			return Files.readString(g_StateFile());
		}catch(IOException t_e){
			return "";
		}
	}
	static int g_SaveState(String t_state){
		try{
			Files.writeString(g_StateFile(),t_state);
		}catch(IOException t_e){
			bb_std_lang.print("State not saved: "+t_e.getMessage());
		}
		return 0;
	}
	// A surface of a new size is what a window resize gives the app.
	static int g_SetSurface(int t_w,int t_h){
		g_surface=new BufferedImage(t_w,t_h,BufferedImage.TYPE_INT_RGB);
		return 0;
	}
	static int g_Start(int t_w,int t_h){
		g_SetSurface(t_w,t_h);
		g_app.p_OnCreate();
		return 0;
	}
	// One frame; the exception of bb_std_lang.error leaves it.
	static int g_Frame(){
		g_app.p_OnUpdate();
		Graphics2D t_canvas=g_surface.createGraphics();
		bb_graphics.g_canvas=t_canvas;
		try{
			g_app.p_OnRender();
		}finally{
			t_canvas.dispose();
			bb_input.g_EndFrame();
		}
		return 0;
	}
	static int g_KeyCode(KeyEvent t_e){
		int t_key=t_e.getKeyCode();
		if(t_key==KeyEvent.VK_ENTER){
			return 13;
		}
		if(t_key==KeyEvent.VK_DELETE){
			return 46;
		}
		return t_key;
	}
	static int g_Button(MouseEvent t_e){
		if(t_e.getButton()==MouseEvent.BUTTON3){
			return 1;
		}
		return t_e.getButton()==MouseEvent.BUTTON2 ? 2 : 0;
	}
	// Runs the app made with m_App_new in a window whose content is t_w x t_h.
	static int g_Run(int t_w,int t_h){
		if(GraphicsEnvironment.isHeadless()){
			return g_Start(t_w,t_h);
		}
		SwingUtilities.invokeLater(()->{
			JFrame t_frame=new JFrame();
			JPanel t_view=new JPanel(){
				@Override
				protected void paintComponent(Graphics t_g){
					t_g.drawImage(g_surface,0,0,null);
				}
			};
			t_view.setPreferredSize(new Dimension(t_w,t_h));
			t_view.setFocusable(true);
			t_view.setFocusTraversalKeysEnabled(false);
			t_view.addKeyListener(new KeyAdapter(){
				@Override
				public void keyPressed(KeyEvent t_e){
					bb_input.g_OnKeyDown(g_KeyCode(t_e));
				}
				@Override
				public void keyReleased(KeyEvent t_e){
					bb_input.g_OnKeyUp(g_KeyCode(t_e));
				}
				@Override
				public void keyTyped(KeyEvent t_e){
					bb_input.g_OnKeyChar(t_e.getKeyChar());
				}
			});
			MouseAdapter t_mouse=new MouseAdapter(){
				@Override
				public void mousePressed(MouseEvent t_e){
					bb_input.g_OnMouseMove(t_e.getX(),t_e.getY());
					bb_input.g_OnMouseDown(g_Button(t_e));
				}
				@Override
				public void mouseReleased(MouseEvent t_e){
					bb_input.g_OnMouseUp(g_Button(t_e));
				}
				@Override
				public void mouseMoved(MouseEvent t_e){
					bb_input.g_OnMouseMove(t_e.getX(),t_e.getY());
				}
				@Override
				public void mouseDragged(MouseEvent t_e){
					bb_input.g_OnMouseMove(t_e.getX(),t_e.getY());
				}
			};
			t_view.addMouseListener(t_mouse);
			t_view.addMouseMotionListener(t_mouse);
			t_frame.addWindowListener(new WindowAdapter(){
				@Override
				public void windowIconified(WindowEvent t_e){
					g_app.p_OnSuspend();
				}
				@Override
				public void windowDeiconified(WindowEvent t_e){
					g_app.p_OnResume();
				}
			});
			t_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			t_frame.add(t_view);
			t_frame.pack();
			t_frame.setVisible(true);
			t_view.requestFocusInWindow();
			g_Start(t_view.getWidth(),t_view.getHeight());
			g_timer=new Timer(1000/g_rate,t_tick->{
				if(t_view.getWidth()>0 && t_view.getHeight()>0 && (t_view.getWidth()!=g_DeviceWidth() || t_view.getHeight()!=g_DeviceHeight())){
					g_SetSurface(t_view.getWidth(),t_view.getHeight());
				}
				try{
					g_Frame();
				}catch(bb_std_lang.c_Error t_end){
					System.exit(0);
				}
				t_view.repaint();
			});
			g_timer.start();
		});
		return 0;
	}
}
