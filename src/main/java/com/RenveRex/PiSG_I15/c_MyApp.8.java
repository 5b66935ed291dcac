package com.RenveRex.PiSG_I15;

/**
 * The scratch fields m_x, m_y, m_q, m_w, m_e, m_r, m_b, m_c, m_d and m_f are shared by the draw
 * methods, so their values do not carry over between calls.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    public final int p_CreditBox() {
        p_ResetDraw();
        m_credx = 9;
        m_credy = 9;
        // Cells are square and take the larger of width/12 and height/12, so the longer side gets
        // 12 cells. At 1280x720 the size is 106.67, credx is 12, credy is 6, and the offsets are
        // cx=0 and cy=40.
        float t_gw = bb_.g_jscrw/12;
        float t_gh = bb_.g_jscrh/12;
        if (t_gh>t_gw) {
            t_gw = t_gh;
        }
        if (t_gw>t_gh) {
            t_gh = t_gw;
        }
        m_credx = (int)(bb_.g_jscrw/t_gw);
        m_credy = (int)(bb_.g_jscrh/t_gh);
        float t_cx = bb_.g_jscrw/2 - m_credx*t_gw*0.5f;
        float t_cy = bb_.g_jscrh/2 - m_credy*t_gh*0.5f;
        // m_p is 0 when CreditsIn reaches 30, which puts the grid in place. Larger values push
        // each cell outward by p*q*|q|, so outer cells travel quadratically farther.
        m_p = 30-m_CreditsIn;
        p_Alpha(((float)m_CreditsIn)/30.0f);
        float t_gz = t_gw;
        // Below 20 the cells also shrink. At CreditsIn=10 they are drawn at half size.
        if (m_CreditsIn<20) {
            t_gz *= ((float)m_CreditsIn)/20.0f;
        }
        for(m_x=0;m_x<=m_credx;m_x=m_x+1){
            for(m_y=0;m_y<=m_credy;m_y=m_y+1){
                m_q = m_x-m_credx/2;
                // Zero is pushed to -1 so that no column or row has q=0 and every cell moves. With
                // credx=12, x=6 gives -1 and x=7 gives 1.
                if (m_q<1) {
                    m_q -= 1;
                }
                float t_dx=(float)(m_x*t_gw + m_p*m_q*bb_math.g_Abs(m_q) + t_cx);
                t_dx = t_dx - t_gz/2;
                m_q = m_y-m_credy/2;
                if (m_q<1) {
                    m_q -= 1;
                }
                float t_dy=(float)(m_y*t_gh + m_p*m_q*bb_math.g_Abs(m_q) + t_cy);
                t_dy = t_dy - t_gz/2;
                p_SetCol(255.0f, 255.0f, 255.0f, -3717);
                if (m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy) {
                    p_SetCol(0.0f, 0.0f, 0.0f, -3717);
                }
                p_Rect(t_dx, t_dy, 1+t_gz, 1+t_gz);
                if (m_x<=0 || m_y<=0 || m_x>=m_credx || m_y>=m_credy) {
                } else {
                    p_SetCol(128, 128, 128, -3717);
                    m_q = 2;
                    m_w = 2;
                    m_e = 4;
                    m_r = 4;
                    // On the second-to-last row, the negative offsets widen the inner cells so
                    // that they overlap into one continuous bar.
                    if (m_y==m_credy-1) {
                        if (m_x>3 && m_x<m_credx-2) {
                            m_q = -6;
                            m_e = -24;
                        }
                        if (m_x==m_credx-3) {
                            m_e = -4;
                        }
                    }
                    p_Rect(m_q + t_dx, m_w + t_dy, t_gz-m_e, t_gz-m_r);
                }
                if (m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy) {
                    p_SetCol(255.0f, 0.0f, 0.0f,-3717);
                    // This is a gradient along the edge, clamped to 0..255, and it needs more than
                    // two cells across. With credx=12 each step is 51.2: x=1 gives 0, and x=6
                    // already clamps to 255.
                    m_b = (int)(512.0f/(m_credx-2)*(m_x-1));
                    if (m_b<0) {
                        m_b = 0;
                    }
                    if (m_b>255) {
                        m_b = 255;
                    }
                    m_d = (int)(512.0f-512.0f/(m_credx-2)*(m_x-1));
                    if (m_d<0) {
                        m_d = 0;
                    }
                    if (m_d>255) {
                        m_d = 255;
                    }
                    m_c = (int)(512.0f/(m_credy-2)*(m_y-1));
                    if (m_c<0) {
                        m_c = 0;
                    }
                    if (m_c>255) {
                        m_c = 255;
                    }
                    m_e = (int)(512.0f-512.0f/(m_credy-2)*(m_y-1));
                    if (m_e<0) {
                        m_e = 0;
                    }
                    if (m_e>255) {
                        m_e = 255;
                    }
                    m_f = (int)(255.0f/(m_credx-2)*(m_x-1));
                    if (m_f<0) {
                        m_f = 0;
                    }
                    if (m_f>255) {
                        m_f = 255;
                    }
                    // m_e and m_c are read here as colour values before they are reused below as
                    // an inset and a flag. Moving these SetCol calls after that reuse would change
                    // the colours.
                    if (m_y==0) {
                        p_SetCol(m_b, m_d, 0.0f, -3717);
                    }
                    if (m_x==0) {
                        p_SetCol(0.0f, m_e, m_c, -3717);
                    }
                    if (m_x==m_credx) {
                        p_SetCol(m_e, 0.0f, m_c, -3717);
                    }
                    if (m_y==m_credy) {
                        p_SetCol(m_f, m_f, m_f, -3717);
                    }
                    m_q = 8;
                    m_w = 8;
                    m_e = 16;
                    m_r = 16;
                    // The inset is 8px on the sides that face inward and 0 on the screen edge. The
                    // four corner cells are skipped.
                    if (m_x==0 || m_x==m_credx) {
                        m_q = 0;
                        m_e = 0;
                    }
                    if (m_y==0 || m_y==m_credy) {
                        m_w = 0;
                        m_r = 0;
                    }
                    m_c = 1;
                    if ((m_x==0 && m_y==0) || (m_x==m_credx && m_y==0)) {
                        m_c = 0;
                    }
                    if ((m_x==0 && m_y==m_credy) || (m_x==m_credx && m_y==m_credy)) {
                        m_c = 0;
                    }
                    if (m_c==1) {
                        p_Rect(m_q + t_dx, m_w + t_dy, t_gz-m_e, t_gz-m_r);
                    }
                }
            }
        }
        m_z = m_credx;
        if (m_Orientation==0) {
            m_z = m_credy;
        }
        p_Alpha(((Float)(m_CreditsIn/30.0f)).floatValue());
        p_SetSize(1.0f, -3717);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_DrawImg(91, bb_.g_jscrw/2, bb_.g_jscrh/2-m_p*24, 0);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        // Scrolling speeds up from 0.3 to 1.8 per frame while either key is held. Whenever 16px
        // scroll past, m_credscrA wraps and m_credscrB advances one line, so m_credscrA stays
        // within (-16,0].
        m_credscrA -= 0.3f;
        if (p_PlayKeyAll(8, 1)!=0 || p_PlayKeyAll(0, 1)!=0) {
            m_credscrA -= 1.5f;
        }
        if (m_credscrA<-16) {
            m_credscrA += 16.0f;
            m_credscrB += 1;
        }
        // Indices cycle through the first length-1 entries of CreditText, so the array needs at
        // least two entries.
        m_t = bb_std_lang.length(bb_.g_CreditText)-1;
        for(m_n=-3;m_n<=4;m_n=m_n+1){
            // The fade depends on the distance from the middle line. For n=0 and A=0 the value is
            // clamped to 0, which is opaque. For n=4 it is 1.3, clamped to 1, which is invisible.
            float t_fp = bb_math.g_Abs2((m_n*16 + m_credscrA)/40.0f)-0.3f;
            if (t_fp<0) {
                t_fp = 0;
            }
            if (t_fp>1) {
                t_fp = 1;
            }
            p_Alpha(1-t_fp);
            m_m = (m_n + m_credscrB) % m_t;
            // Java's % keeps the sign of the dividend, so a negative remainder is wrapped back
            // into range.
            if (m_m<0) {
                m_m = m_t+m_m;
            }
            float f = bb_.g_jscrw/2+24.0f;
            float f1 = bb_.g_jscrh/2-m_p*24+m_n*16;
            p_Text(f, f1+m_credscrA, bb_.g_CreditText[m_m], Float.valueOf(0.8f), Float.valueOf(0.8f));
        }
        p_Alpha(((Float)(m_CreditsIn/30.0f)).floatValue());
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_SetSize(0.4f, -3717);
        float t_dy = t_cy+(m_credy-1)*t_gh+m_p*4;
        p_DrawImg(98, bb_.g_jscrw/2, t_dy, 0);
        p_ResetDraw();
        p_Alpha(((Float)(m_CreditsIn/30.0f)).floatValue());
        float t_dx = t_cx+1.5f*t_gw-m_p*6;
        t_dy = t_cy+1.5f*t_gh-m_p*3;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128, 128, 128, -3717);
        p_Oval(t_dx, t_dy, t_gz-3, t_gz-3);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_Text(t_dx, t_dy-16, String.valueOf((int)(float)Math.floor((float)bb_app.g_DeviceWidth())), Float.valueOf(0.8f), Float.valueOf(0.8f));
        p_Text(t_dx, t_dy, String.valueOf((int)(float)Math.floor((float)bb_app.g_DeviceHeight())), Float.valueOf(0.8f), Float.valueOf(0.8f));
        p_Text(t_dx, t_dy+16, String.valueOf((int)(float)Math.floor((float)m_fpsua)), Float.valueOf(0.8f), Float.valueOf(0.8f));
        t_dx = t_cx+(m_credx-1.5f)*t_gw+m_p*6;
        t_dy = t_cy+1.5f*t_gh-m_p*3;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128, 128, 128, -3717);
        p_Oval(t_dx, t_dy, t_gz-3, t_gz-3);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_Text(t_dx, t_dy-16, String.valueOf((int)(float)Math.floor(bb_.g_jscrw)), Float.valueOf(0.8f), Float.valueOf(0.8f));
        p_Text(t_dx, t_dy, String.valueOf((int)(float)Math.floor(bb_.g_jscrh)), Float.valueOf(0.8f), Float.valueOf(0.8f));
        p_Text(t_dx, t_dy+16, String.valueOf((int)(float)Math.floor((float)m_fpsra)), Float.valueOf(0.8f), Float.valueOf(0.8f));
        t_dx = t_cx+1.5f*t_gw-m_p*6;
        t_dy = t_cy+(m_credy-1.5f)*t_gh+m_p*3;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128, 128, 128, -3717);
        p_Oval(t_dx, t_dy, t_gz-3, t_gz-3);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_SetSize(1.0f, -3717);
        p_DrawImg(95, t_dx, t_dy, 12);
        t_dx = t_cx+(m_credx-1.5f)*t_gw+m_p*6;
        t_dy = t_cy+(m_credy-1.5f)*t_gh+m_p*3;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128, 128, 128, -3717);
        p_Oval(t_dx, t_dy, t_gz-3, t_gz-3);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717);
        p_SetSize(0.3f, -3717);
        p_DrawImg(93, t_dx, t_dy, 0);
        // m_mdis and m_kdis latch at 1 here and this method never clears them, so a close is
        // triggered at most once per latch.
        if (m_mdAll>0 && m_mdis==0) {
            m_mdis = 1;
            m_CreditsOn = 0;
            p_PlaySFX(99, 1.0f, 1.0f, 0);
        }
        if (m_kdis==0) {
            if (p_PlayKeyAll(15, 1)!=0 || p_PlayKeyAll(10, 1)!=0 || p_PlayKeyAll(11, 1)!=0) {
                m_kdis = 1;
                m_CreditsOn = 0;
                p_PlaySFX(99, 1.0f, 1.0f, 0);
            }
        }
        return 0;
    }
    public final String p_BadgeID(int t_fn) {
        // The entry format is "name|detail", which BadgeName and BadgeDetail split on the pipe.
        int t_4 = t_fn;
        if (t_4==0) {
            return "Test Badge|This is a Test Badge which has no purpose.";
        } else {
            return "";
        }
    }
    public final String p_BadgeName(int t_fn) {
        return bb_std_lang.split(p_BadgeID(t_fn), "|")[0];
    }
    public final String p_BadgeDetail(int t_fn) {
        return bb_std_lang.split(p_BadgeID(t_fn), "|")[1];
    }
    public final int p_BadgesBox() {
        p_ResetDraw();
        p_SetCol(255.0f, 125.0f, 0.0f, 0.8f);
        p_Rect(bb_.g_jscrw*0.1f, -1, bb_.g_jscrw*0.8f, bb_.g_jscrh+2);
        p_SetCol(100.0f, 0.0f, 0.0f, 0.8f);
        p_Rect(bb_.g_jscrw*0.12f, -1, bb_.g_jscrw*0.76f, bb_.g_jscrh+2);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        m_y = (int)((Float)m_BadgesScr).floatValue();
        // m_q stays -1 unless a badge button is pressed, and -1 keeps the detail panel hidden.
        m_q = -1;
        if (p_PlayKeyAll(8, 1)!=0) {
            m_BadgesAimScr -= 16.0f;
        }
        if (p_PlayKeyAll(0, 1)!=0) {
            m_BadgesAimScr += 16.0f;
        }
        // The aim is capped at 0, so the list cannot scroll above its first row.
        if (m_BadgesAimScr>0) {
            m_BadgesAimScr = 0.0f;
        }
        // Drag-scrolling only counts presses to the right of the left border at 12% of the screen
        // width.
        if (m_md>0) {
            if (m_mx>bb_.g_jscrw*0.12f) {
                m_d = (m_mwy-m_my);
                m_BadgesAimScr -= m_d * 1.5f;
            }
        }
        // Each frame the scroll eases 1/6 of the way toward its aim, then snaps once it is within
        // 6. A gap of 60 becomes 50 on the next frame.
        m_BadgesScr -= (m_BadgesScr - m_BadgesAimScr)/6.0f;
        if (bb_math.g_Abs2((m_BadgesScr - m_BadgesAimScr))<6.0f) {
            m_BadgesScr = m_BadgesAimScr;
        }
        for(m_b=0;m_b<=-1;m_b=m_b+1){
            if (m_y>-72 && m_y<72 + bb_.g_jscrh) {
                p_SetSize(2.0f, -3717);
                p_Alpha(0.5f);
                if (m_Badge[m_b]) {
                    p_Alpha(1.0f);
                }
                p_Text(0.18f *bb_.g_jscrw, m_y+16, p_BadgeName(m_b), Float.valueOf(0.0f), Float.valueOf(0.0f));
                if (m_Badge[m_b]) {
                    p_SetSize(1.0f, -3717);
                    if (p_Button(80, bb_.g_jscrw*0.8f, m_y+32, m_b)!=0) {
                        m_q = m_b;
                    }
                }
            }
            m_y += 72;
        }
        if (m_q>-1) {
            p_SetCol(0.0f, 40.0f, 80.0f, 0.7f);
            p_Rect(-1, bb_.g_jscrh*0.5f-120, bb_.g_jscrw+2, 320.0f);
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(3.0f, -3717);
            p_DrawImg(80, bb_.g_jscrw*0.5f, bb_.g_jscrh*0.5f, m_q);
            p_SetSize(1.5f, -3717);
            p_Text(0.15f *bb_.g_jscrw, 120+bb_.g_jscrh*0.5f, p_BadgeDetail(m_q), Float.valueOf(0.0f), Float.valueOf(0.0f));
        }
        return 0;
    }
    /**
     * This draws the area and returns 1 if any of the 10 touch slots is down inside it. The hit
     * box reaches 6px before the left and top edges and 12px past the right and bottom edges.
     */
    public final int p_Touch(float t_fx, float t_fy, float t_fw, float t_fh) {
        p_Rect(t_fx, t_fy, t_fw, t_fh);
        int t_fo=0;
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if (m_td[t_fn]!=0) {
                if (m_tx[t_fn]>t_fx-6 && m_ty[t_fn]>t_fy-6) {
                    if (m_tx[t_fn]<t_fx+t_fw+12 && m_ty[t_fn]<t_fy+t_fh+12) {
                        t_fo = 1;
                    }
                }
            }
        }
        return t_fo;
    }
    int m_n = 0;
    boolean[] m_Badge = new boolean[256];
    int m_c = 0;
    int m_w = 0;
    int m_b = 0;
    int m_fpsra = 0;
    int m_r = 0;
    int m_Orientation = 0;
    int m_fpsua = 0;
    int m_mx = 0;
    int m_my = 0;
    int m_mwy = 0;
    int m_md = 0;
    int m_mdAll = 0;
    /**
     * The size 10 here must match the 0..9 loop in p_Touch.
     */
    int[] m_td = new int[10];
    int[] m_tx = new int[10];
    int[] m_ty = new int[10];
    int m_mdis = 0;
    int m_kdis = 0;
    int m_CreditsOn = 0;
    float m_BadgesScr = 0.0f;
    float m_BadgesAimScr = 0.0f;
    int m_t = 0;
    int m_m = 0;
    int m_y = 0;
    int m_x = 0;
    int m_d = 0;
    int m_f = 0;
    int m_q = 0;
    int m_e = 0;
    int m_CreditsIn = 0;
    int m_credx = 0;
    int m_credy = 0;
    int m_p = 0;
    int m_z = 0;
    float m_credscrA = 0.0f;
    int m_credscrB = 0;
}
