// Stand-in for the engine's image: the frames cut from a strip, and the handle they are drawn by.
package com.RenveRex.PiSG_I15;

import java.awt.image.BufferedImage;

/**
 * Has no methods, unlike the engine's image, which reports size and frames.
 */
class c_Image{
	BufferedImage[] m_frames;
	float m_handleX=0.0f;
	float m_handleY=0.0f;
}
