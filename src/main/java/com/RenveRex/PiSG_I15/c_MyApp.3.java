package com.RenveRex.PiSG_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_KeyPadMouse=0;
    int[] m_imgd=new int[300];
    int m_J_Font=0;
    int m_n=0;
    float m_J_Scale_X=0.0f;
    float m_J_Scale_Y=0.0f;
    float m_J_Rot=0.0f;
    public final int p_Text(float x,float y,String s,float alignment,float lines){
        float fudge=0;
        // The leading space is measured and advanced but never drawn, so the text starts one glyph
        // advance along.
        String str=" "+s;
        // measure the total width of the text for alignment
        int amendX=0;
        for(int i=0;i<=str.length()-2;i=i+1){
            int codeString=(int)str.charAt(i)-32;
            fudge=(float)(0);
            if(codeString==140){
                i+=1;
                fudge=(float)(1+1);
            }
            if(codeString==77 || codeString==87){
                fudge=(float)(2);
            }
            if(codeString==45 || codeString==55){
                fudge=(float)(1);
            }
            if(codeString==70 || codeString==73 || codeString==76){
                fudge=(float)(0-3);
            }
            if(codeString==83 || codeString==74 || codeString==75 || codeString==82 || codeString==84 || codeString==78 || codeString==90){
                fudge=(float)(0-1);
            }
            // amendX is an int, so each glyph's scaled advance is truncated as it is added, and
            // the measured width can fall short of the drawn width.
            amendX+=((float)m_imgd[m_J_Font*3]+fudge)*m_J_Scale_X;
        }
        float lineSpace=(float)(lines-1);
        // The shift is width times alignment/2, against the writing direction: with width 100,
        // alignment 1 centres (moves back 50) and 2 right-aligns (moves back 100).
        x=(float)(x+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)amendX*(alignment/2.0f));
        y=(float)(y-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)amendX*(alignment/2.0f));
        // Moves the start back by half the block height so several lines centre on y: 3 lines of
        // height 20 at scale 1 shift 20.
        x=(float)(x+(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*((float)m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(lineSpace/2.0f));
        y=(float)(y-(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*((float)m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(lineSpace/2.0f));
        float x1=x;
        float y1=y;
        int lineNumber=0;
        for(int i=0;i<=str.length()-1;i=i+1){
            int codeString=(int)str.charAt(i)-32;
            fudge=(float)(0);
            if(codeString==140){
                // special glyph: the next character selects a button icon
                i+=1;
                fudge=(float)(2+2);
                // The raw character after code 140 picks the icon. Mapped icons take codes 96 to
                // 108, or 112 to 124 when m_KeyPadMouse is 0. A code-140 character must not come
                // last in the text.
                codeString=(int)str.charAt(i);
                int switch_var=(int)(codeString);
                switch(switch_var){
                    case 74:
                        codeString=64+32;
                        break;
                    case 75:
                        codeString=64+33;
                        break;
                    case 76:
                        codeString=64+34;
                        break;
                    case 73:
                        codeString=64+35;
                        break;
                    case 85:
                        codeString=64+36;
                        fudge=(float)(3+3);
                        break;
                    case 79:
                        codeString=64+37;
                        fudge=(float)(3+3);
                        break;
                    case 81:
                        codeString=64+38;
                        break;
                    case 69:
                        codeString=64+39;
                        break;
                    case 70:
                        codeString=64+40;
                        break;
                    case 87:
                        codeString=64+41;
                        break;
                    case 83:
                        codeString=64+42;
                        break;
                    case 65:
                        codeString=64+43;
                        break;
                    case 68:
                        codeString=64+44;
                        break;
                }
                if(m_KeyPadMouse==0){
                    codeString+=16;
                }
            }
            if(codeString==77 || codeString==87){
                fudge=(float)(2);
            }
            if(codeString==45 || codeString==55){
                fudge=(float)(1);
            }
            if(codeString==70 || codeString==73 || codeString==76){
                fudge=(float)(0-3);
            }
            if(codeString==83 || codeString==74 || codeString==75 || codeString==82 || codeString==84 || codeString==78 || codeString==90){
                fudge=(float)(0-1);
            }
            // "\n" in the text starts a new line
            if(str.charAt(i)==(char)(92) && str.charAt(i+1)==(char)(110)){
                i+=1;
                // -32 stops this pair from being drawn and from advancing. The next line restarts
                // from x, lineNumber heights down.
                codeString=0-32;
                lineNumber+=1;
                x1=x+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3+1]+fudge)*m_J_Scale_Y*(float)(lineNumber));
                y1=y-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3+1]+fudge)*m_J_Scale_Y*(float)(lineNumber));
            }
            if(codeString>0 && codeString<128){
                p_DrawImg(m_J_Font,x1,y1,codeString);
            }
            if(codeString>0-32){
                x1=x1+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3]+fudge)*m_J_Scale_X);
                y1=y1-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3]+fudge)*m_J_Scale_X);
            }
        }
        return 0;
    }
    public final String p_rstr(int number,int length,String s){
        String ret=s;
        m_n=1;
        // Pads with length+1 copies of s and keeps the last length characters: 42, 5, "0" gives
        // "00042", and 123456, 3, "0" gives "456".
        while(m_n<=length){
            ret+=s;
            m_n+=1;
        }
        ret+=String.valueOf(number);
        return bb_std_lang.slice(ret,-length);
    }
    public final int p_SetRot(float angle){
        // p_Text negates m_J_Rot again, so the text is drawn at the given angle.
        m_J_Rot=-angle;
        return 0;
    }
}
